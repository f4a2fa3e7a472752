/*
 * Plain holder filled through its setters: the reply's code and msg, and in data a title with the
 * list of goods it grants.
 */
package com.zalrator.game.gmstore.bean;

import java.util.List;

/**
 * Free gift of the box (/v1/game/receiveFreeGift), parsed by hand in UserConnectManage.
 */
public class GiftBean {

    private int code;
    private String msg;
    /**
     * null until setData is called, so readers should check it before going into the goods.
     */
    private GiftData data;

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

    public GiftData getData() {
        return data;
    }

    public void setData(GiftData data) {
        this.data = data;
    }

    /**
     * Unlike LimitTimeData, these classes are not Serializable, so they cannot be put into a
     * Bundle with putSerializable.
     */
    public static class GiftData {

        private String title;
        /**
         * null until setGoodslist is called; the parser's list is stored as given.
         */
        private List<Goodslist> goodslist;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Goodslist> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<Goodslist> goodslist) {
            this.goodslist = goodslist;
        }

        /**
         * Carries the same keys as LimitTimeData.Rootlist and SponseGiftBean.Goodslist, but as its
         * own class, so a change to one does not reach the others.
         */
        public static class Goodslist {

            /**
             * Only goodsname, goodsnum and icon can be read back; the other fields are written by
             * their setters but have no getter here.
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

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }
        }
    }
}
