/*
 * Response carrying a UserInfos payload; toString shows only the payload, leaving inherited
 * Response fields out of the output.
 */
package com.zalrator.game.response;

import com.zalrator.game.model.UserInfos;

public class LoginResponse extends Response {
    UserInfos data;

    public UserInfos getData() {
        return data;
    }

    public void setData(UserInfos data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "data=" + data +
                '}';
    }
}
