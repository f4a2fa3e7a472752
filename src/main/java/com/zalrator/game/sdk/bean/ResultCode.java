/*
 * Holds the decoded reply of a server request. Each parse method reads one reply shape from a
 * JSONObject into a subset of these public fields, and callers read the fields afterward. Replies
 * use one of two key styles: single letters (a, b, c and so on), whose meaning changes from method
 * to method, or named keys such as code and msg. A missing key or a JSON null falls back to 0,
 * false or an empty string; any other JSONException is printed and swallowed, so the object can
 * end up partly parsed. Fields the chosen method does not name keep whatever values they already
 * held.
 */
package com.zalrator.game.sdk.bean;

import com.zalrator.game.interfaces.JsonParseInterface;
import com.zalrator.game.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultCode extends JsonParseInterface{
	private static final String TAG = "-----ResultCode-----";
	/**
	 * 标识
	 */
	public int code;
	/**
	 * 用户名
	 */
	public String username;
	/**
	 * 密码
	 */
	public String password;
	/**
	 * 签名
	 */
	public String sign;
	/**
	 * 登录时间
	 */
	public long logintime;
	/**
	 * 平台币数量
	 */
	public int ptb;
	/**
	 * key
	 */
	public String ptbkey;
	/**
	 * 游戏币数量
	 */
	public int yxb;
	/**
	 * 提示信息
	 */
	public String msg;
	/**
	 * 手机号
	 */
	public String phone;
	/**
	 * 登录成功
	 */
	public boolean isok = false;
	/**
	 * 点击页面
	 */
	public String choice;
	/**
	 * 邮箱
	 */
	public String email;
	/**
	 * 游戏名字
	 */
	public String gameName;
	/**
	 * 个人头像
	 */
	public String userIcon;
	/**
	 * 用户id
	 */
	public String userid;
	/**
	 * 交易号
	 */
	public String orderid;
	
	
	/**
	 * sessionid
	 */
	public String sessionId;
	/**
	 * 短信验证码
	 */
	public String smscode;
	/**
	 * 邮箱验证码
	 */
	public String emailCode;
	/**
	 * 授权Key
	 */
	public String partner;
	/**
	 * 卖家邮箱
	 */
	public String seller_email;
	/**
	 * 授权私有key
	 */
	public String private_key;
	/**
	 * 分享的链接地址
	 */
	public String share_url;
	/**
	 * 分享的提示信息
	 */
	public String share_tip;
	/**
	 * 分享地址
	 */
	public String share;	
	/**
	 * 红包的总数
	 */
	public int redNoticesCount;
	/**
	 * 交易单
	 */
	public List<Order> orders;
	/**
	 * 支付宝令牌
	 */
	public String token;
	/**
	 * 支付宝支付串
	 */
	public String pay;
	/**
	 * http地址
	 */
	public String url;
	/**
	 * 微信key
	 */
	public String wechat_key;
	/**
	 * 回调数据
	 */
	public String data;
	
	@Override
	public void parseJson(JSONObject json) {
		// In this reply a is the code, b the username, c the password, d the sign, e the login
		// time and f the message; the other letter-keyed methods map the same letters differently.
		try {
			this.code = json.isNull("a")?0:json.getInt("a");
			this.username = json.isNull("b")?"":json.getString("b");
			this.password = json.isNull("c")?"":json.getString("c");
			this.sign = json.isNull("d")?"":json.getString("d");
			// An empty string under e is treated like a missing key, because getLong on "" would
			// throw and abort the remaining reads. For example, e = "" gives 0 and f is still
			// read, while e = "12345" gives 12345.
			this.logintime = json.isNull("e") || "".equals(json.getString("e")) ? 0 : json.getLong("e");
			this.msg = json.isNull("f")?"":json.getString("f");
		} catch (JSONException e) {
			// On failure, fields already assigned keep their new values and later fields keep
			// their old ones; the caller is not told.
			e.printStackTrace();
		}
	}
	
	/**
	 * Letter-keyed reply with only two keys: a is the code and b the message, whereas in parseJson
	 * b is the username.
	 */
	public void loginoutJson(JSONObject json) {
		try {
			this.code = json.isNull("a")?0:json.getInt("a");
			this.msg = json.isNull("b")?"":json.getString("b");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Balance reply: a is the code, b the platform coin count stored in ptb, c the game coin count
	 * stored in yxb, and d the message. A missing count reads as 0.
	 */
	public void parseYXBJson(JSONObject json) {
		try {
			this.code = json.isNull("a")?0:json.getInt("a");
			this.ptb = json.isNull("b")?0:json.getInt("b");
			this.yxb = json.isNull("c")?0:json.getInt("c");
			this.msg = json.isNull("d")?"":json.getString("d");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void parseNowPayJson(JSONObject json) {
		try {
			this.code = json.isNull("a")?0:json.getInt("a");
			this.msg = json.isNull("b")?"":json.getString("b");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Named-key code and msg pair; several methods below perform the same two reads and differ
	 * only in the reply they are called for.
	 */
	public void weChatPayJson(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void isDiscountJson(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Letter-keyed order reply: a is the code, b the order id and c the message.
	 */
	public void parseTTBJson(JSONObject json) {
		try {
			this.code = json.isNull("a")?0:json.getInt("a");
			this.orderid = json.isNull("b")?"":json.getString("b");
			this.msg = json.isNull("c")?"":json.getString("c");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void getUserPwdMobile(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void getUserPwdEmail(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.email = json.isNull("email")?"":json.getString("email");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reply keys and field names differ here: mobile goes to phone and sessionid goes to
	 * sessionId.
	 */
	public void getMobileSms(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.phone = json.isNull("mobile")?"":json.getString("mobile");
			this.sessionId = json.isNull("sessionid")?"":json.getString("sessionid");
			this.smscode = json.isNull("smscode")?"":json.getString("smscode");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void getUserGameInfo(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void getWxInfo(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			// The appid key is stored in wechat_key.
			this.wechat_key = json.isNull("appid")?"":json.getString("appid");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	public void userLogin(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.username = json.isNull("username")?"":json.getString("username");
			this.sign = json.isNull("sign")?"":json.getString("sign");
			// Unlike parseJson, no empty-string check comes before this read, so a login_time of
			// "" raises JSONException and every later key, from memkey on, keeps its old value.
			this.logintime = json.isNull("login_time") ? 0 :json.getInt("login_time");
			// The memkey key is stored in ptbkey.
			this.ptbkey = json.isNull("memkey")?"":json.getString("memkey");
			this.phone = json.isNull("mobile")?"":json.getString("mobile");
			this.email=json.isNull("email")?"":json.getString("email");
			this.gameName=json.isNull("gameName")?"":json.getString("gameName");
			this.userIcon=json.isNull("usericon")?"":json.getString("usericon");
			this.userid=json.isNull("userid")?"":json.getString("userid");
			this.choice=json.isNull("choice")?"":json.getString("choice");
			// When isok is absent the flag becomes false, so a reply without it reads as not ok.
			this.isok=json.isNull("isok")?false:json.getBoolean("isok");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same mapping as userLogin plus password, but choice is not read, so it keeps any value set
	 * earlier.
	 */
	public void smsLogin(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.username = json.isNull("username")?"":json.getString("username");
			this.password = json.isNull("password")?"":json.getString("password");
			this.sign = json.isNull("sign")?"":json.getString("sign");
			this.logintime = json.isNull("login_time") ? 0 :json.getInt("login_time");
			this.ptbkey = json.isNull("memkey")?"":json.getString("memkey");
			this.phone = json.isNull("mobile")?"":json.getString("mobile");
			this.email=json.isNull("email")?"":json.getString("email");
			this.gameName=json.isNull("gameName")?"":json.getString("gameName");
			this.userIcon=json.isNull("usericon")?"":json.getString("usericon");
			this.userid=json.isNull("userid")?"":json.getString("userid");
			this.isok=json.isNull("isok")?false:json.getBoolean("isok");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void shareLink(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.share_url = json.isNull("share_url")?"":json.getString("share_url");
			// The tip key is stored in share_tip.
			this.share_tip = json.isNull("tip")?"":json.getString("tip");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void EditPas(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void PhoneBound(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void uploadfile(JSONObject json) {
		try {
			this.code = json.isNull("code")?0:json.getInt("code");
			// Reads userIcon with exactly this casing, whereas userLogin and smsLogin read
			// lowercase usericon.
			this.userIcon = json.isNull("userIcon")?"":json.getString("userIcon");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void getAlipayInfo(JSONObject json) {
		try {
			LogUtil.d("支付宝");
			this.code = json.isNull("code")?0:json.getInt("code");
			this.partner = json.isNull("partner")?"":json.getString("partner");
			this.seller_email = json.isNull("seller_email")?"":json.getString("seller_email");
			this.private_key = json.isNull("private_key")?"":json.getString("private_key");
			this.token = json.isNull("token")?"":json.getString("token");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void goAlipay(JSONObject json) {
		try {
			LogUtil.d("支付宝");
			this.code = json.isNull("code")?0:json.getInt("code");
			this.pay = json.isNull("pay")?"":json.getString("pay");
			this.msg = json.isNull("msg")?"":json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Records reply: code and msg first, then one Order per element of the records array, with
	 * each Order field falling back to an empty string.
	 */
	public void payRecords(JSONObject json) {
		try {
			LogUtil.d("消费记录---充值----Record");
			this.code = json.isNull("code")?0:json.getInt("code");
			this.msg = json.isNull("msg")?"":json.getString("msg");
			// getJSONArray throws when records is missing or is not an array; the list is then
			// never created, so orders stays null or keeps a previous list.
			JSONArray array = json.getJSONArray("records");
			LogUtil.d("消费记录---充值---Record---array = " + array.toString());
			// A fresh list replaces any earlier one before filling starts; if an element fails
			// partway through the loop, the list holds only the orders added before that element.
			this.orders = new ArrayList<Order>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject record = array.getJSONObject(i);
				
				Order order = new Order();
				order.game = record.isNull("game_name")?"":record.getString("game_name");
				order.orderid = record.isNull("orderid")?"":record.getString("orderid");
				order.amount = record.isNull("amount")?"":record.getString("amount");
				order.status = record.isNull("status")?"":record.getString("status");
				order.create_time = record.isNull("create_time")?"":record.getString("create_time");
				// The payname key is stored in paytype, just as game_name is stored in game.
				order.paytype = record.isNull("payname")?"":record.getString("payname");
				
				orders.add(order);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public JSONObject buildJson() {
		return null;
	}
	
	@Override
	public String getShortName() {
		return null;
	}
	
}
