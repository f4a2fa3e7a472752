/*
 * Response carrying a ChargeResult payload in data, with no toString of its own.
 */
package com.zalrator.game.response;

import com.zalrator.game.model.ChargeResult;

public class PayResponse extends Response {
    ChargeResult data;

    public ChargeResult getData() {
        return data;
    }

    public void setData(ChargeResult data) {
        this.data = data;
    }

}
