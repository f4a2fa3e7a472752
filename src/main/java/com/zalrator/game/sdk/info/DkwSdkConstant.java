/*
 * The fields have getters but no setters, so outside code can fill them only through reflection,
 * as a JSON mapper does.
 */
package com.zalrator.game.sdk.info;

/**
 * 游戏对应sdk中配置的常量，包括是否是测试环境、game、serverKey
 */
public class DkwSdkConstant {

    private boolean debug;
    private String game;
    private String serverKey;

    public boolean isDebug() {
        return debug;
    }

    public String getGame() {
        return game;
    }

    public String getServerKey() {
        return serverKey;
    }
}
