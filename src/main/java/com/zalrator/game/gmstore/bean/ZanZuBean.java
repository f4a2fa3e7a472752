/*
 * Holds one sponsor-pack reply as a three-level tree. The outer object carries the status code and
 * message. SponseData carries the activity's title, intro, end time, price, flags and id, and
 * hangs two goods lists off it, Rootlist and Sublist. The nested classes are static and
 * Serializable, so the whole tree can be written out along with the outer object. Each method only
 * reads or writes one field, so all state lives in the fields and calls may come in any order.
 */
package com.zalrator.game.gmstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Sponsor pack (zzlb) from /v1/game/sponsoractinfo. Filled by Gson in Biz and by hand in
 * UserConnectManage, so the field names are the JSON keys. Serializable because GMStoreView
 * passes it in its arguments Bundle.
 */
public class ZanZuBean implements Serializable {

    /**
     * Status code exactly as the server sent it; nothing here checks it, and it stays 0 when the
     * key is missing from the JSON.
     */
    private int code;
    private String msg;
    /**
     * Null when the reply has no data key, so callers must check it before reading any SponseData
     * field.
     */
    private SponseData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SponseData getData() {
        return data;
    }

    public void setData(SponseData data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; it must stay Serializable, or
     * writing out the outer bean fails with NotSerializableException.
     */
    public static class SponseData implements Serializable {

        private String title;
        /**
         * End of the activity in epoch seconds.
         */
        private long endtime;
        private String intro;
        /**
         * Kept as int rather than boolean to mirror the JSON number; Gson will not read 0 or 1
         * into a boolean field.
         */
        private int isbuy;
        private int hasgift;
        private int activityid;
        /**
         * Text as sent, not a number, so any arithmetic on it needs parsing first.
         */
        private String price;
        /**
         * Null rather than empty when the key is absent; otherwise Gson fills it with the JSON
         * array's items in their order.
         */
        private List<Sublist> sublist;
        private List<Rootlist> rootlist;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Seconds, not milliseconds: DensityTool.getDateToString multiplies by 1000, so an endtime
         * of 100 becomes 100000 ms minus the current time.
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

        public void setIsbuy(int isbuy) {
            this.isbuy = isbuy;
        }

        public int getHasgift() {
            return hasgift;
        }

        public void setHasgift(int hasgift) {
            this.hasgift = hasgift;
        }

        public int getActivityid() {
            return activityid;
        }

        public void setActivityid(int activityid) {
            this.activityid = activityid;
        }

        public String getPrice() {
            return price;
        }

        public List<Sublist> getSublist() {
            return sublist;
        }

        public void setSublist(List<Sublist> sublist) {
            this.sublist = sublist;
        }

        public List<Rootlist> getRootlist() {
            return rootlist;
        }

        public void setRootlist(List<Rootlist> rootlist) {
            this.rootlist = rootlist;
        }

        /**
         * One root entry of the pack, with goods id, name, count and icon, plus its own price,
         * title, parent id and isbuy and isreceive flags that Sublist lacks.
         */
        public static class Rootlist implements Serializable {

            private int goodsid;
            private int isreceive;
            private String goodsname;
            /**
             * A String, unlike the int goodsid, so whatever id format the server sends is kept as
             * text.
             */
            private String cpgoodsid;
            private int goodsnum;
            private String icon;
            private String price;
            private String title;
            private int parentid;
            private int isbuy;

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

            public int getIsreceive() {
                return isreceive;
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

            public void setCpgoodsid(String cpgoodsid) {
                this.cpgoodsid = cpgoodsid;
            }

            public int getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(int goodsnum) {
                this.goodsnum = goodsnum;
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

            public int getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(int isbuy) {
                this.isbuy = isbuy;
            }
        }

        /**
         * Sub entry with the same goods fields as Rootlist, but without cpgoodsid or the buy and
         * receive flags.
         */
        public static class Sublist implements Serializable {

            private int goodsid;
            private String goodsname;
            private String icon;
            private int parentid;
            private String price;
            private String title;
            private int goodsnum;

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
