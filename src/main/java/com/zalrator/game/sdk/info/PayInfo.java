/*
 * Holds the reply to placing an order: code, msg, and a Data block that echoes the order's goods,
 * amount, role and server, along with the platform order id, the game's cp_orderid and the payinfo
 * string. Only code, data, payinfo and orderid can be read back. The other fields are set, but in
 * this class only toString reads them. PayInfo.toString prints data through Data.toString, which
 * covers the ids, goods id, name and count, amount, role id and server id. It leaves out payinfo,
 * notify_url, ext and the other names and descriptions.
 */
package com.zalrator.game.sdk.info;

/**
 * 支付下单结果，data.payinfo 为支付宝的订单串
 */
public class PayInfo {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PayInfo{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }

    public static class Data {
        /**
         * The amount is held as text, so its digits pass through unchanged with no floating-point
         * rounding.
         */
        private String amount;
        private String goods_desc;
        private String role_name;
        private String ext;
        private String goods_id;
        private String role_id;
        private String goods_name;
        /**
         * goods_num is the only numeric field in Data; every other field is a String.
         */
        private int goods_num;
        private String payinfo;
        private String party_name;
        private String role_level;
        private String server_id;
        private String server_name;
        private String notify_url;
        /**
         * orderid and cp_orderid are separate ids. Only orderid has a getter; cp_orderid can only
         * be set and is printed by toString.
         */
        private String orderid;
        private String cp_orderid;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getPayinfo() {
            return payinfo;
        }

        public void setPayinfo(String payinfo) {
            this.payinfo = payinfo;
        }

        public void setParty_name(String party_name) {
            this.party_name = party_name;
        }

        public void setRole_level(String role_level) {
            this.role_level = role_level;
        }

        public void setServer_id(String server_id) {
            this.server_id = server_id;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setCp_orderid(String cp_orderid) {
            this.cp_orderid = cp_orderid;
        }

        @Override
        public String toString() {
            return "Data{orderid=" + orderid + ", cp_orderid=" + cp_orderid + ", goods_id=" + goods_id + ", goods_name=" + goods_name
                    + ", goods_num=" + goods_num + ", amount=" + amount + ", role_id=" + role_id + ", server_id=" + server_id + "}";
        }
    }
}
