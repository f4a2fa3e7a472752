/*
 * Single callback given a whole ZygRigthBean; it declares no error path.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.bean.ZygRigthBean;

public interface ZygRigthListener {
    void onSuccessZYGRigth(ZygRigthBean bean);
}
