/*
 * Decodes a response object with single-letter keys: "a" result code, "b" result text, "d" charge
 * text and "e" log flag. buildJson writes the same four keys back. args is never filled, written
 * or printed here.
 */
package com.zalrator.game.model;

import com.zalrator.game.interfaces.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc request 成功，JSON数据返回
 */
public class Result extends JsonParseInterface {
	private static String CLASS_NAME = "Result";
	//解析操作
	public int resultCode;
	public String resultDescr;
	public String chargeDescr;
	public int exlogFlag;
	public Args args;
	
	@Override
	public void parseJson(JSONObject json) {
		
		if(json == null) return;
		this.json = json;
		// Both ints fall back to 1 when absent, so {"b":"ok"} gives resultCode 1 and exlogFlag 1.
		this.resultCode = getInt("a", 1);
		this.resultDescr = getString("b");
		this.chargeDescr = getString("d");
		this.exlogFlag = getInt("e", 1);
	}

	@Override
	public JSONObject buildJson(){
		try
		{
			json = new JSONObject();
			put("a", resultCode);
			put("b", resultDescr);
			put("d", chargeDescr);
			put("e", exlogFlag);
		}
		catch (JSONException e)
		{
			// On failure the partly built object is still returned rather than null.
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public String toString() {
		return "Result [resultCode=" + resultCode + ", resultDescr="
				+ resultDescr + ", chargeDescr=" + chargeDescr + "]";
	}

	@Override
	public String getShortName() {
        return "r";
	}


}
