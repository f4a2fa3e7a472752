/*
 * Formats epoch milliseconds, or the current clock, into date and time strings, parses two fixed
 * patterns back into milliseconds, places a moment relative to today's local midnight, and spells
 * a duration out as days, hours, minutes and seconds. Most formatters pass a pattern to
 * getDateByType, either directly or through getDateByType2, which supplies the current time. The
 * class keeps no state, and each call builds its own SimpleDateFormat in the default locale and
 * time zone.
 */
package com.zalrator.game.gmstore.weidget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 将当前时间按指定格式转为字符串
     *
     * @return 时间
     */
    public static String getDateByType2(String type) {
        // Reads the clock once, so every field in the result comes from the same instant.
        long millis = System.currentTimeMillis();
        return getDateByType(millis, type);
    }

    public static String getDateByType(long millis, String type) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads; a
        // malformed pattern throws IllegalArgumentException here.
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(new Date(millis));
    }

    /**
     * 获取年份
     *
     * @return 年份
     */
    public static String getYear() {
        String type = "yyyy";
        return getDateByType2(type);
    }

    /**
     * 获取年份+月
     *
     * @return 年月
     */
    public static String getYear_Month() {
        String type = "yyyy年MM月";
        return getDateByType2(type);
    }



    public static String getY_M_D() {
        String type = "yyyy-MM-dd";
        return getDateByType2(type);
    }

    public static String getYear_Month_Daty() {
        String type = "yyyy年MM月dd日";
        return getDateByType2(type);
    }

    public static String getCurrentTime() {
        String type = "HH:mm:ss";
        return getDateByType2(type);
    }


    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 将时间戳转为yyyy年MM月dd日格式字符串
     *
     * @return 时间
     */
    public static String getYMD(long millis) {
        String type = "yyyy年MM月dd日";
        return getDateByType(millis, type);
    }

    /**
     * 将时间戳转为yyyy-MM-dd格式字符串
     *
     * @return 时间
     */
    public static String getY_M_D(long millis) {
        // Same output as getDateByType(millis, "yyyy-MM-dd"), built inline.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(millis));
    }

    /**
     * 将时间戳转为yyyy-MM-dd HH:mm格式字符串
     *
     * @return 时间
     */
    public static String getYMD_HM(long millis) {
        String type = "yyyy-MM-dd HH:mm";
        return getDateByType(millis, type);
    }

    public static long getTimeMillisByDate(String str1) {
        // Parses to local midnight of that day; default lenient parsing rolls out-of-range fields
        // over instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date d = null;
        long time = 0;
        try {
            d = sdf.parse(str1);
            time = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Stays 0 when parsing fails, which is also the value for the epoch itself.
        return time;

    }

    /**
     * 将时间戳转为yyyy-MM-dd HH:mm:ss格式字符串
     *
     * @return 时间
     */
    public static String getYMD_HMS(long millis) {
        String type = "yyyy-MM-dd HH:mm:ss";
        return getDateByType(millis, type);
    }


    public static String getYMD_HMS() {
        return getYMD_HMS(System.currentTimeMillis());
    }

    public static int getDateStrByymdhm(String str1) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = null;

        try {
            d = sdf.parse(str1);
            // The parsed minute is classified by getDateType, so for example a time later today
            // yields 1.
            return getDateType(d.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns 0, the same code getDateType gives for times three or more
            // days ahead.
            return 0;
        }
    }

    /**
     * 返回的时间类型
     */
    public static int getDateType(long time) {// 如果要控制一个时间是不是今天，可以先把时间的时分秒去掉，然后与今天的Date值比较//时间转化

        // Local midnight of today in the device default time zone, daylight saving included.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long currentTime = cal.getTimeInMillis();//今天0点时间戳

        // Days after today are fixed steps of 86,400,000 ms, not calendar days; for example
        // midnight plus 30 hours gives 108,000,000, which is at least one day but under two, so
        // the result is 2.
        long value = time - currentTime;
        if (value < 0) {
            return -1;//今天之前
        } else if (value < (1000 * 60 * 60 * 24)) {
            return 1;//今日
        } else if (value < 2 * (1000 * 60 * 60 * 24)) {
            return 2;//明日
        } else if (value < 3 * (1000 * 60 * 60 * 24)) {
            return 3;//两日后
        } else {
            return 0;
        }

    }

    /**
     * 根据时间差转换成天时分秒
     */
    public static String formatTime(long ms) {
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;


        // Each unit takes what remains after the larger ones; 90,061,000 ms splits into 1 day, 1
        // hour, 1 minute and 1 second, giving "01 天 01小时01 分钟 01 秒".
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;


        // Values under 10 get one leading zero; days of 100 or more print all their digits.
        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        return strDay + " 天 " + strHour + "小时" + strMinute + " 分钟 " + strSecond + " 秒";
    }


}
