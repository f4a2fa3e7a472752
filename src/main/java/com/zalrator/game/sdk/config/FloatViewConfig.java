/*
 * Holds one mutable static flag that any code in the process can read or set.
 */
package com.zalrator.game.sdk.config;

public class FloatViewConfig {
    // 控制动画是否正在执行中
    public static boolean ANIMATOR_RUNNING = false;
}
