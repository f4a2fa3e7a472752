/*
 * Order-result model that only serializes. buildJson writes fourteen fields under keys equal to
 * their names, leaving out ext, and parseJson does nothing. amount and coin are strings here,
 * unlike in ChargeData, so they are omitted when empty.
 */
package com.zalrator.game.model;

import com.zalrator.game.interfaces.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeResult extends JsonParseInterface {
    public String orderid;
    public String uid;
    public String chl;
    public String gameid;
    public String server_id;
    public String role_id;
    public String goods_id;
    public String goods_name;
    public String cp_orderid;
    public String amount;
    public String coin;
    public String extra;
    public int is_free;
    public String notify_url;
    public String ext;

    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("orderid", orderid);
            put("uid", uid);
            put("chl", chl);
            put("gameid", gameid);
            put("server_id", server_id);
            put("role_id", role_id);
            put("goods_id", goods_id);
            put("goods_name", goods_name);
            put("cp_orderid", cp_orderid);
            put("amount", amount);
            put("coin", coin);
            // The only numeric field, so an unset is_free still appears as 0.
            put("is_free", is_free);
            put("extra", extra);
            put("notify_url", notify_url);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty body: the argument is not stored in json and no field changes, so fields must be
     * assigned directly.
     */
    @Override
    public void parseJson(JSONObject json) {

    }

    /**
     * Prints is_free in quotes like the string fields, for example is_free='1'.
     */
    @Override
    public String toString() {
        return "ChargeResult{" +
                "orderid='" + orderid + '\'' +
                ", uid='" + uid + '\'' +
                ", chl='" + chl + '\'' +
                ", gameid='" + gameid + '\'' +
                ", server_id='" + server_id + '\'' +
                ", role_id='" + role_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", cp_orderid='" + cp_orderid + '\'' +
                ", amount='" + amount + '\'' +
                ", coin='" + coin + '\'' +
                ", extra='" + extra + '\'' +
                ", is_free='" + is_free + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }

    @Override
    public String getShortName() {
        return "chargeResult";
    }


}
