package org.egret.runtime.launcherInterface;

/**
 * Stand-in for the Egret Native runtime's INativePlayer (not served; the runtime needs native
 * code). Only the callback interface that MainActivity registers.
 */
public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
