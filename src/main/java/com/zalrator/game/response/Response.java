package com.zalrator.game.response;

import com.google.gson.annotations.SerializedName;

/**
 * Common reply of the SDK server: a code (1 means success) and a message; the subclasses add the
 * data part. The server sends the message as "message" or as "msg".
 */
public class Response {
    /**
     * A missing code stays 0, which is not success.
     */
    private int code;
    /**
     * Either key fills message. If both appear, the one read last wins.
     */
    @SerializedName(value = "message", alternate = {"msg"})
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
