/*
 * Gson in Biz and the hand parser in UserConnectManage fill the same fields, and Gson skips keys
 * that match no field, so a renamed field stops receiving its value from Gson without an error.
 * data holds the activity: its title and intro, end time, activity id, a hasgift flag, and two
 * goods lists, rootlist and sublist. Each nested class is Serializable as well, because
 * GMStoreView serializes the whole object graph into its Bundle.
 */
package com.zalrator.game.gmstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Limited-time pack (xslb) from /v1/game/timeactinfo. Filled by Gson in Biz and by hand in
 * UserConnectManage, so the field names are the JSON keys. Serializable because GMStoreView
 * passes it in its arguments Bundle.
 */
public class LimitTimeData implements Serializable {

    /**
     * There is no getMsg, so msg is written but cannot be read back through this class.
     */
    private int code;
    private String msg;
    private LimitData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public LimitData getData() {
        return data;
    }

    public void setData(LimitData data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; it and everything in its
     * lists must stay Serializable, or writing the Bundle throws.
     */
    public static class LimitData implements Serializable {

        /**
         * End of the activity in epoch seconds.
         */
        private long endtime;
        private String intro;
        private String title;
        private int activityid;
        private int hasgift;
        /**
         * rootlist and sublist stay null when their key is missing, since Gson leaves the field of
         * an absent key unset.
         */
        private List<Rootlist> rootlist;
        private List<Sublist> sublist;

        /**
         * In seconds, not milliseconds: with now taken as System.currentTimeMillis() / 1000, the
         * seconds left are endtime minus now, so an endtime 3600 above now leaves one hour.
         */
        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getActivityid() {
            return activityid;
        }

        public void setActivityid(int activityid) {
            this.activityid = activityid;
        }

        public int getHasgift() {
            return hasgift;
        }

        public void setHasgift(int hasgift) {
            this.hasgift = hasgift;
        }

        public List<Rootlist> getRootlist() {
            return rootlist;
        }

        public void setRootlist(List<Rootlist> rootlist) {
            this.rootlist = rootlist;
        }

        public List<Sublist> getSublist() {
            return sublist;
        }

        public void setSublist(List<Sublist> sublist) {
            this.sublist = sublist;
        }

        /**
         * Rootlist has a setter for each field but no getter for isreceive or parentid, so those
         * two values are stored but not readable here.
         */
        public static class Rootlist implements Serializable {

            /**
             * The int fields read as 0 when their key is missing, since Gson and the hand parser
             * otherwise leave them at Java's default.
             */
            private int goodsid;
            private int isreceive;
            private String goodsname;
            private String cpgoodsid;
            private int goodsnum;
            private String icon;
            private String price;
            private String title;
            private int parentid;

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

            public void setIsreceive(int isreceive) {
                this.isreceive = isreceive;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getCpgoodsid() {
                return cpgoodsid;
            }

            public void setCpgoodsid(String cpgoodsid) {
                this.cpgoodsid = cpgoodsid;
            }

            public int getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(int goodsnum) {
                this.goodsnum = goodsnum;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }
        }

        /**
         * Sublist has a getter for parentid but none for price or title, which are only written.
         */
        public static class Sublist implements Serializable {

            private int goodsid;
            private String goodsname;
            private String icon;
            private int parentid;
            private String price;
            private String title;
            private int goodsnum;

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getParentid() {
                return parentid;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(int goodsnum) {
                this.goodsnum = goodsnum;
            }
        }
    }
}
