package com.zalrator.game.gmstore.bean;

import java.io.Serializable;

/**
 * Reply to claiming a resource pavilion gift (receiveSourceGift); code 1 is success.
 */
public class ZygOneBean implements Serializable {

    /**
     * Reads 0 when the reply has no code key, so that is not success.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
