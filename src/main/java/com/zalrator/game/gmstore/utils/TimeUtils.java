/*
 * Formats a duration in milliseconds as text by splitting it into whole hours, minutes and seconds
 * with integer division, subtracting each part before computing the next. Each shown unit is
 * zero-padded to two digits when below 10, and leftover milliseconds are dropped.
 */
package com.zalrator.game.gmstore.utils;

public class TimeUtils {
    /**
     * 时分秒的方式显示时间时长
     *
     * @param time 以毫秒为单位
     * @return
     */
    public static String getHourMinuteSecond(long time) {
        //换算成小时
        long hour = time / 1000 / 60 / 60;
        String h = null;
        if (hour == 0) { //0小时时
            h = "00";
        } else if (hour < 10) {
            h = "0" + hour;
        } else {
            // Hours are not capped, so 100 or more hours print with three or more digits.
            h = hour + "";
        }

        // Removing the hours first keeps minutes in 0–59: for 3,725,000 ms, hour is 1 and 125,000
        // ms remain, giving minute 2 and second 5, so the result is "01:02:05".
        time = time - hour * 60 * 60 * 1000;
        long minute = time / 1000 / 60;
        String m = null;
        if (minute == 0) {
            m = "00";
        } else if (minute < 10) {
            m = "0" + minute;
        } else {
            m = minute + "";
        }
        time = time - minute * 60 * 1000;
        long second = time / 1000;
        String s = null;
        if (second == 0) {
            s = "00";
        } else if (second < 10) {
            s = "0" + second;
        } else {
            s = second + "";
        }
        return h + ":" + m + ":" + s;
    }

    /**
     * 分秒的方式显示时间时长
     *
     * @param time 以毫秒为单位
     * @return
     */
    public static String getMinuteSecond(long time) {
        //换算成小时
        long hour = time / 1000 / 60 / 60;

        // Hours are subtracted but not shown, so 3,725,000 ms yields "02:05".
        time = time - hour * 60 * 60 * 1000;
        long minute = time / 1000 / 60;
        String m = null;
        if (minute == 0) {
            m = "00";
        } else if (minute < 10) {
            m = "0" + minute;
        } else {
            m = minute + "";
        }
        time = time - minute * 60 * 1000;
        long second = time / 1000;
        String s = null;
        if (second == 0) {
            s = "00";
        } else if (second < 10) {
            s = "0" + second;
        } else {
            s = second + "";
        }
        return m + ":" + s;
    }

    /**
     * 以秒的方式显示时间时长
     *
     * @param time 以毫秒为单位
     * @return
     */
    public static String getSecond(long time) {
        //换算成小时
        long hour = time / 1000 / 60 / 60;

        time = time - hour * 60 * 60 * 1000;
        long minute = time / 1000 / 60;
        String m = null;
        if (minute == 0) {
            m = "00";
        } else if (minute < 10) {
            m = "0" + minute;
        } else {
            m = minute + "";
        }
        time = time - minute * 60 * 1000;

        long second = time / 1000;

        // Only the seconds left within the current minute are returned, without padding: 3,725,000
        // ms gives "5".
        String s = "" + second;
        return s;
    }
}
