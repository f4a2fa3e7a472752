/*
 * Packs an error report into a JSON object whose keys are the single letters "a" to "g", in field
 * order: message, file, method, line, request url, request JSON and platform id. Only the building
 * direction exists, because parseJson is empty. buildJson returns null if a put fails.
 */
package com.zalrator.game.model;

import com.zalrator.game.interfaces.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常日志
 *
 */
public class ExceptionLog extends JsonParseInterface
{
    /**
     * 错误信息
     */
    public String msg;
   
    /**
     * 文件名字
     */
    public String fileName;
   
    /**
     * 方法的名字
     */
    public String methodName;
   
    /**
     * 行数
     */
    public String LineNum;
    
    /**
     * 当前请求的url
     */
    public String requestUrl;
    
    /**
     * URL的 Json参数串
     */
    public String requestJson;
    
    /**
     * 平台ID、游戏渠道ID
     */
    public String platfromId;

	/**
	 * Empty, so incoming JSON never fills these fields; they have to be assigned directly.
	 */
	@Override
	public void parseJson(JSONObject json) {
	}

	@Override
	public JSONObject buildJson() {
		try
		{
			json = new JSONObject();
			// Keys follow field order, from msg as "a" through platfromId as "g".
			put("a",msg);
			put("b",fileName);
			put("c",methodName);
			put("d",LineNum);
			put("e",requestUrl);
			put("f",requestJson);
			put("g",platfromId);
			return json;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String getShortName() {
		return "s";
	}
	

}
