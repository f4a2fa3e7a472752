/*
 * Defines the single callback that reports whether the SDK permission check passed.
 */
package com.zalrator.game.sdk.activity;

public interface CheckPermissionCallback {
    void callback(boolean isOk);
}
