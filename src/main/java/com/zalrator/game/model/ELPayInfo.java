/*
 * A plain mutable holder for the values a game passes in to start a payment: player and server
 * identity, role state, goods, amount, sign and pass-through data. Each field is reached only
 * through its getter and setter, with no checks, so null, empty or inconsistent values are stored
 * as given. Any validation must happen in the code that reads the object. toString builds a
 * brace-wrapped listing of most fields for logging.
 */
package com.zalrator.game.model;

/**
 * @desc 游戏支付需要的参数
 */
public class ELPayInfo {
    private String chl_uid;//渠道uid
    private String cp_orderid;//游戏订单号
    private String role_id;//角色id
    private String role_name;//角色名称
    private String server_id;//服务器id
    private String server_name;//服务器名称
    private String role_balance;//角色余额
    private String role_level;//角色等级
    private String vip_level;//vip等级
    private String party_name;//角色帮派
    /**
     * Integer count, unlike most role and goods values here, which are kept as strings; no
     * conversion or range check is done.
     */
    private int coin;

    public String getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(String payinfo) {
        this.payinfo = payinfo;
    }

    /**
     * Free-form string that the class neither derives nor reads beyond its accessors; toString
     * leaves it out.
     */
    private String payinfo;
    /**
     * Any integer is accepted without a range check; toString does not print it.
     */
    private int acttype;

    public int getActtype() {
        return acttype;
    }

    public void setActtype(int acttype) {
        this.acttype = acttype;
    }

    /**
     * Kept as an int rather than a boolean, so any integer can be set; toString does not print it.
     */
    private int is_free;


    /**
     * Held as a float, so decimal amounts carry binary rounding: 0.1f prints as 0.1 but is not
     * exact, which matters if callers convert it to cents.
     */
    private float amount;//充值金额
    private String goods_name;//商品名称
    /**
     * The quantity is a string, so nothing here checks that it is numeric or positive.
     */
    private String goods_num;//商品数量
    private String goods_id;//商品id
    private String goods_desc;//商品描述
    /**
     * Set by the caller; this class computes nothing from the other fields to produce it.
     */
    private String sign;//签名串

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    private String activityid;//活动id
    private String subids;//子订单id
    private String extra;//透传参数

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getChl_uid() {
        return chl_uid;
    }

    public void setChl_uid(String chl_uid) {
        this.chl_uid = chl_uid;
    }

    public String getCp_orderid() {
        return cp_orderid;
    }

    public void setCp_orderid(String cp_orderid) {
        this.cp_orderid = cp_orderid;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getRole_balance() {
        return role_balance;
    }

    public void setRole_balance(String role_balance) {
        this.role_balance = role_balance;
    }

    public String getRole_level() {
        return role_level;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getParty_name() {
        return party_name;
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getSubids() {
        return subids;
    }

    public void setSubids(String subids) {
        this.subids = subids;
    }

    /**
     * Strings are printed in single quotes, except activityid and subids, which are printed bare;
     * numbers are unquoted and null fields show as null. payinfo, acttype and is_free are not
     * included. Example: coin 6 and amount 6.0 give "coin=6, amount=6.0".
     */
    @Override
    public String toString() {
        return "{" +
                "chl_uid='" + chl_uid + '\'' +
                ", cp_orderid='" + cp_orderid + '\'' +
                ", role_id='" + role_id + '\'' +
                ", role_name='" + role_name + '\'' +
                ", activityid=" + activityid +
                ", subids=" + subids +
                ", server_id='" + server_id + '\'' +
                ", server_name='" + server_name + '\'' +
                ", role_balance='" + role_balance + '\'' +
                ", role_level='" + role_level + '\'' +
                ", vip_level='" + vip_level + '\'' +
                ", party_name='" + party_name + '\'' +
                ", coin=" + coin +
                ", amount=" + amount +
                ", goods_name='" + goods_name + '\'' +
                ", goods_num='" + goods_num + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", goods_desc='" + goods_desc + '\'' +

                ", sign='" + sign + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
