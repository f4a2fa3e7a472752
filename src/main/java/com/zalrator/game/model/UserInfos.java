/*
 * Holds a player's login result: id, names, token and its time, channel ids, and real-name and
 * adult flags. buildJson writes all nine fields into a new JSON object, but parseJson reads back
 * only uid, username, nickname, token and time. getShortName gives the name "userInfos".
 */
package com.zalrator.game.model;

import com.zalrator.game.interfaces.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfos extends JsonParseInterface {

	/**
	 * 玩家id
	 */
	public String uid;

	/**
	 * 玩家username
	 */
	public String username;

	/**
	 * 玩家nickname
	 */
	public String nickname;

	/**
	 * token
	 */
	public String token;

	/**
	 * token时间
	 */
	public String time;

	/**
	 * 渠道unionid
	 */
	public String chl_uid;

	/**
	 * 渠道code码
	 */
	public String chl_code;

	/**
	 * 是否实名
	 */
	public int isreal;

	/**
	 * 是否成年
	 */
	public int isadult;

	@Override
	public JSONObject buildJson() {
		try {
			json = new JSONObject();
			put("uid", uid);
			put("username", username);
			put("nickname", nickname);
			put("token", token);
			put("time", time);
			put("chl_uid", chl_uid);
			put("chl_code", chl_code);
			put("isreal", isreal);
			put("isadult", isadult);
			return json;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only when a put fails, so callers get null instead of a partial object.
		return null;
	}

	@Override
	public void parseJson(JSONObject json) {
		// There is no null guard here, so a null argument is stored as json before the reads
		// below.
		this.json = json;
		uid = getString("uid");
		username = getString("username");
		nickname = getString("nickname");
		token = getString("token");
		// chl_uid, chl_code, isreal and isadult are not read, so they keep their previous values
		// after parsing.
		time = getString("time");
	}

	@Override
	public String getShortName() {
		return "userInfos";
	}

	@Override
	public String toString() {
		return "UserInfos{" +
				"uid='" + uid + '\'' +
				", username='" + username + '\'' +
				", nickname='" + nickname + '\'' +
				", token='" + token + '\'' +
				", time='" + time + '\'' +
				", chl_uid='" + chl_uid + '\'' +
				", chl_code='" + chl_code + '\'' +
				", isreal=" + isreal +
				", isadult=" + isadult +
				'}';
	}
}
