/*
 * Response carrying an ELSession payload in data, without a toString override.
 */
package com.zalrator.game.response;

import com.zalrator.game.model.ELSession;

public class SignInfoResponse extends Response{
    ELSession data;

    public ELSession getData() {
        return data;
    }

    public void setData(ELSession data) {
        this.data = data;
    }
}
