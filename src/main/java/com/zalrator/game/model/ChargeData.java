/*
 * Payment request model that parseJson fills from camelCase keys and buildJson writes under
 * snake_case keys, so the two directions use different key sets. Being Serializable, it carries
 * its own fields through Java serialization. The inherited json field belongs to a
 * non-serializable superclass, so it comes back null after deserialization.
 */
package com.zalrator.game.model;

import com.zalrator.game.interfaces.JsonParseInterface;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeData extends JsonParseInterface implements Serializable {

    public String roleId;
    public String roleName;
    public String serverId;
    public String serverName;
    /**
     * money and paymentId are read by parseJson from keys of the same name, but buildJson writes
     * neither.
     */
    public int money;
    public int paymentId;
    public String callBackInfo;
    public String syncGameUrl;

    /**
     * Neither of these two fields is read or written by the JSON methods; they appear only in
     * toString.
     */
    public String yeepayAccount;
    public String yeepayPwd;

    public String chl_uid;
    public String role_balance;
    public String role_level;
    public String vip_level;
    public String party_name;
    /**
     * amount, coin and is_free go through the numeric put overloads, so they are written even when
     * 0, whereas empty string fields are left out.
     */
    public float amount;
    public int coin;
    public String goods_id;
    public String goods_name;
    public String goods_num;
    public String goods_desc;
    public String extra;

    public int is_free;

    public String sign;
    public String operatorType;
    public int isfmm;
    public String spCode;
    public String cmdUp;
    public String attr;

    public String cpOrderId;
    public String activityid;
    public String subids;


    /**
     * Builds a fresh object on each call. For example, roleId "r1" and amount 6.0 with everything
     * else unset give role_id "r1", amount 6.0, coin 0 and is_free 0.
     */
    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();

            put("role_id", roleId);
            put("role_id", roleId);
            put("role_name", roleName);
            put("server_id", serverId);
            put("server_name", serverName);
            put("role_balance", role_balance);
            put("role_level", role_level);
            put("vip_level", vip_level);
            put("party_name", party_name);
            put("chl_uid", chl_uid);
            // A NaN or infinite amount makes org.json throw here; the catch prints the trace and
            // buildJson returns null.
            put("amount", amount);
            put("coin", coin);
            put("is_free", is_free);
            put("goods_id", goods_id);
            put("goods_name", goods_name);
            put("goods_num", goods_num);
            put("goods_desc", goods_desc);
            put("cp_orderid", cpOrderId);
            put("extra", extra);

            put("sign", sign);
            put("activityid", activityid);
            put("subids", subids);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null argument changes nothing. Otherwise the listed fields are overwritten, with missing
     * string keys becoming "" and missing numbers 0, while serverName, amount, coin and the goods
     * and role-detail fields keep their previous values.
     */
    @Override
    public void parseJson(JSONObject json) {
        if (null == json) {
            return;
        }
        this.json = json;
        // JSON produced by buildJson holds role_id, not roleId, so parsing it sets roleId to "".
        roleId = getString("roleId");
        roleName = getString("roleName");
        serverId = getString("serverId");
        money = getInt("money", 0);
        paymentId = getInt("paymentId", 0);
        callBackInfo = getString("callBackInfo");
        syncGameUrl = getString("syncGameUrl");
        is_free = getInt("is_free", 0);
        operatorType = getString("operatorType");
        isfmm = getInt("isfmm", 0);
        spCode = getString("spCode");
        cmdUp = getString("cmdUp");
        attr = getString("attr");
        cpOrderId= getString("cpOrderId");
        sign= getString("sign");
        subids = getString("subids");


    }

    @Override
    public String toString() {
        return "ChargeData{" +
                "roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", money=" + money +
                ", paymentId=" + paymentId +
                ", callBackInfo='" + callBackInfo + '\'' +
                ", syncGameUrl='" + syncGameUrl + '\'' +
                ", yeepayAccount='" + yeepayAccount + '\'' +
                ", yeepayPwd='" + yeepayPwd + '\'' +
                ", chl_uid='" + chl_uid + '\'' +
                ", role_balance='" + role_balance + '\'' +
                ", role_level='" + role_level + '\'' +
                ", vip_level='" + vip_level + '\'' +
                ", party_name='" + party_name + '\'' +
                ", amount=" + amount +
                ", coin=" + coin +
                ", goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_num='" + goods_num + '\'' +
                ", goods_desc='" + goods_desc + '\'' +
                ", extra='" + extra + '\'' +
                ", sign='" + sign + '\'' +
                ", operatorType='" + operatorType + '\'' +
                ", isfmm=" + isfmm +
                ", spCode='" + spCode + '\'' +
                ", cmdUp='" + cmdUp + '\'' +
                ", attr='" + attr + '\'' +
                ", cpOrderId='" + cpOrderId + '\'' +
                ", activityid=" + activityid +
                ", subids='" + subids + '\'' +
                '}';
    }

    @Override
    public String getShortName() {
        return "g";
    }
}
