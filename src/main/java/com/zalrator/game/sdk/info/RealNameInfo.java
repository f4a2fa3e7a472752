/*
 * Holds an age and a boolean real-name flag. Until they are set, age is 0 and the flag is false.
 * toString prints both.
 */
package com.zalrator.game.sdk.info;

/**
 * 实名信息
 */
public class RealNameInfo {

    private int age;
    private boolean reanName;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isReanName() {
        return reanName;
    }

    public void setReanName(boolean reanName) {
        this.reanName = reanName;
    }

    @Override
    public String toString() {
        return "RealNameInfo{age=" + age + ", reanName=" + reanName + "}";
    }
}
