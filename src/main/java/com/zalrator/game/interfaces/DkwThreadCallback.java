/*
 * Generic one-method callback that hands a single result value of type T to its receiver.
 */
package com.zalrator.game.interfaces;

/**
 * Description: 子线程向主线程传递数据的回调
 */
public interface DkwThreadCallback<T> {
    void onResult(T data);
}
