/*
 * Holds the initialisation response: a result code, a message, a nested DataBean of switches and
 * settings, and a string a. One shared instance is created lazily by getInstance, and the setters
 * fill it in so other code can read the same values later.
 */
package com.zalrator.game.sdk.bean;

public class InitBean {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static InitBean initBean;
    public static InitBean getInstance() {
        // The check outside the lock avoids locking once the instance exists; the check inside
        // stops two threads that both saw null from each creating one.
        if (initBean == null) {
            synchronized (InitBean.class) {
                if (initBean == null) {
                    initBean = new InitBean();
                }
            }
        }
        return initBean;
    }

    private int code; //定义返回码
    private String message;
    /**
     * Null until setData is called, so getData().get... fails before the data has been filled in.
     */
    private DataBean data;
    private String a;

    /**************内部类******************/
    public static class DataBean {

        /**
         * Every int here stays 0 and every String stays null until its setter is called.
         */
        private int enable_activity;    //是否开启渠道的活动
        private int enable_source;      //是否开启渠道整合的功能
        private int timestamp;          //当前服务器的时间戳
        private int heartbeat_frequency;    //心跳刷新的频率
        private int anti_indulgence;        //是否开启防沉迷
        private int visible_float;          //是否显示悬浮框
        private String visible_float_url;   //悬浮框显示的位置
        private int real_name;              //是否开启实名认证

        private String teenageTips; //（防沉迷）提示语
        private String customerTips; //（防沉迷）提示语


        public int getEnable_activity() {
            return enable_activity;
        }

        public void setEnable_activity(int enable_activity) {
            this.enable_activity = enable_activity;
        }

        public int getEnable_source() {
            return enable_source;
        }

        public void setEnable_source(int enable_source) {
            this.enable_source = enable_source;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public int getHeartbeat_frequency() {
            return heartbeat_frequency;
        }

        public void setHeartbeat_frequency(int heartbeat_frequency) {
            this.heartbeat_frequency = heartbeat_frequency;
        }

        public int getAnti_indulgence() {
            return anti_indulgence;
        }

        public void setAnti_indulgence(int anti_indulgence) {
            this.anti_indulgence = anti_indulgence;
        }

        public int getVisible_float() {
            return visible_float;
        }

        public void setVisible_float(int visible_float) {
            this.visible_float = visible_float;
        }

        public String getVisible_float_url() {
            return visible_float_url;
        }

        public void setVisible_float_url(String visible_float_url) {
            this.visible_float_url = visible_float_url;
        }

        public int getReal_name() {
            return real_name;
        }

        public void setReal_name(int real_name) {
            this.real_name = real_name;
        }

        public String getTeenageTips() {
            return teenageTips;
        }

        public void setTeenageTips(String teenageTips) {
            this.teenageTips = teenageTips;
        }

        public String getCustomerTips() {
            return customerTips;
        }

        public void setCustomerTips(String customerTips) {
            this.customerTips = customerTips;
        }
    }

    /**
     * Stays 0 until setCode is called.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }
}
