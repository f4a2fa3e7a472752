/*
 * Response carrying an ELPlatform payload; toString shows only the payload, so inherited Response
 * fields stay out of the output.
 */
package com.zalrator.game.response;

import com.zalrator.game.model.ELPlatform;

public class InitResponse extends Response {
    ELPlatform data;

    public ELPlatform getData() {
        return data;
    }

    public void setData(ELPlatform data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "InitResponse{" +
                "data=" + data +
                '}';
    }
}
