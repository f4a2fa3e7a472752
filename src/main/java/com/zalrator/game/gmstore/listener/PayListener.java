/*
 * Pay result callbacks; both Success and Fail carry a code and a message.
 */
package com.zalrator.game.gmstore.listener;

public interface PayListener {
    void Success(int code, String msg);

    void Fail(int code, String msg);
}
