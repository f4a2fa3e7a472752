/*
 * Response whose payload is a PayResult; toString prints only that payload, not any fields
 * inherited from Response.
 */
package com.zalrator.game.response;

import com.zalrator.game.model.PayResult;

public class ActionsResponse extends Response {
    PayResult data;

    public PayResult getData() {
        return data;
    }

    public void setData(PayResult data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PayResult{" +
                "data=" + data +
                '}';
    }
}
