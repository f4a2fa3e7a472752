/*
 * Holds the outcome of a payment: payment method id, order id, status, description and SDK order
 * id. buildJson sends only the order id, and parseJson ignores its input. The other fields must
 * therefore be set directly, and they appear only in toString. The model's short name is
 * "chargeresult".
 */
package com.zalrator.game.model;

import com.zalrator.game.interfaces.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果
 *
 */
public class PayResult extends JsonParseInterface
{
    /**
     * 支付方式ID
     */
    public int paymentId;
   
    /**
     * 订单ID
     */
    public String orderid;
   
    /**
     * 订单状态
     */
    public int status;
   
    /**
     * 订单描述 
     */
    public String orderDescr;
    
    /**
     * SDK订单号
     */
    public String Sdkorderid;

    /**
     * Does nothing, not even storing the given json.
     */
    @Override
    public void parseJson(JSONObject json)
    {
    }

    @Override
    public JSONObject buildJson()
    {
        try
        {
            json = new JSONObject();
            // Only the order id is written; paymentId, status, orderDescr and Sdkorderid are left
            // out.
            put("orderid", orderid);
            return json;
        } catch (JSONException e)
        {
            e.printStackTrace();
            // Null on failure, so callers must check the result.
            return null;
        }
    }

    @Override
    public String toString()
    {
        return "PayResult{paymentId=" + paymentId + ", orderid='"
                + orderid + "', status=" + status + ", orderDescr='"
                + orderDescr + "', Sdkorderid='" + Sdkorderid + "'}";
    }

    @Override
    public String getShortName()
    {
        return "chargeresult";
    }

}
