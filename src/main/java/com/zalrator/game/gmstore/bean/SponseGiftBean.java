/*
 * Plain holder that the hand parser fills through setters: the code and msg of the claim reply,
 * and in data the pack's title with the goods it granted.
 */
package com.zalrator.game.gmstore.bean;

import java.util.List;

/**
 * Claimed sponsor pack (/v1/game/receiveGift), parsed by hand in UserConnectManage.
 */
public class SponseGiftBean {

    private int code;
    private String msg;
    /**
     * Stays null when the parser never calls setData, so check it before reading the goods.
     */
    private SponseGiftData data;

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

    public SponseGiftData getData() {
        return data;
    }

    public void setData(SponseGiftData data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike LimitTimeData, so it cannot travel in a Bundle through
     * putSerializable.
     */
    public static class SponseGiftData {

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
         * Same keys as GiftBean.GiftData.Goodslist, kept as a separate class.
         */
        public static class Goodslist {

            private int goodsid;
            private int isreceive;
            private String goodsname;
            private String cpgoodsid;
            private int goodsnum;
            private String icon;
            private String price;
            private String title;
            private int parentid;

            /**
             * Of all the fields, only goodsname and icon have getters; goodsnum, price and the
             * rest are written but not readable here.
             */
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
