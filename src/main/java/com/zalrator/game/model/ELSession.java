/*
 * Holds the locally kept login state for a user as public fields: account, credentials, balance,
 * profile, payment flags and token. buildJson writes them into a new JSON object, adds gmUid and
 * productId only when they are non-null, and returns null if any put fails. parseJson reads the
 * same keys back, and uses the current accountType and apexp as fallbacks. getShortName names the
 * model "session".
 */
package com.zalrator.game.model;

import com.zalrator.game.interfaces.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 本地登录的model
 */
public class ELSession extends JsonParseInterface {
    private static String CLASS_NAME = "ELSession";
    // 钱包ID
    @Deprecated
    public String userId;
    public String platformUserId;
    // 账号
    public String userAccount;
    // 密码
    public String password;
    // 帐户余额
    public double money;
    // 登陆时间
    public String loginTime;
    // 校验值
    public String sign;
    // 新密码
    public String newPassword;
    // 账户类型
    public int accountType;
    // 昵称
    public String nickName;
    // 性别
    public String sex;
    // 生日
    public String birthday;
    // 绑定手机
    public String bindMobile;
    // 绑定邮箱
    public String bindEmail;
    // QQ帐号
    public String qq;
    // 是否代理人
    public int isAgentPubeit;
    // 是否直接支付
    public int isfastPay;
    public int noLoginPay;
    public int isShowBind;
    // token_id
    public String tokenId;
    public int apexp;
    public int getapexp() {
        return apexp;
    }
    public void setapexp(int apexp) {
        this.apexp = apexp;
    }
    public String gmUid;
    /**
     * Boxed so it can be null, which makes buildJson skip the key; parseJson always assigns a
     * value, though, so after a parse it is written.
     */
    public Integer productId;
	
	@Override
	public JSONObject buildJson() {
		try {
			json = new JSONObject();
			put("userId", userId);
			put("platformUserId", platformUserId);
			put("userAccount", userAccount);
			put("password", password);
			put("money", money);
			put("loginTime", loginTime);
			put("sign", sign);
			put("newPassword", newPassword);
			put("accountType", accountType);
			put("nickName", nickName);
			put("sex", sex);
			put("birthday", birthday);
			put("bindMobile", bindMobile);
			put("bindEmail", bindEmail);
			put("qq", qq);
			put("isAgentPubeit", isAgentPubeit);
			put("isfastPay", isfastPay);
            put("noLoginPay", noLoginPay);
			put("isShowBind", isShowBind);
			put("tokenId", tokenId);
            put("apexp", apexp);
            // Optional keys are left out while null, rather than being written as null.
            if(null != gmUid){
                put("gmUid", gmUid);
            }

            if(null != productId) {
                put("productId", productId.intValue());
            }

		} catch (JSONException e) {
			e.printStackTrace();
			// Returns null instead of the partial object, so callers must check the result.
			return null;
		}
		
		return json;
	}
	
	@Override
	public String getShortName() {	
		return "session";
	}

	@Override
	public void parseJson(JSONObject json) {
		if(json == null) return;
		this.json = json;
		userId = getString("userId");
		platformUserId = getString("platformUserId");
		userAccount = getString("userAccount");
		password = getString("password");
		money = getDouble("money", 0.0);
		loginTime = getString("loginTime");
		sign = getString("sign");
		newPassword = getString("newPassword");
		// The current value is the fallback, so a missing "accountType" key leaves accountType
		// unchanged; apexp below works the same way.
		accountType = getInt("accountType", accountType);
		nickName = getString("nickName");
		sex = getString("sex");
		birthday = getString("birthday");
		bindMobile = getString("bindMobile");
		bindEmail = getString("bindEmail");
		qq = getString("qq");
		isAgentPubeit = getInt("isAgentPubeit", 0);
		isfastPay = getInt("isfastPay", 0);
        noLoginPay = getInt("noLoginPay", 0);
		isShowBind = getInt("isShowBind", 0);
		tokenId = getString("tokenId");
        apexp = getInt("apexp", apexp);
        gmUid = getString("gmUid");
        // The int result is autoboxed, so with no "productId" key the fallback 0 is stored, and
        // buildJson then writes productId 0.
        productId = getInt("productId", 0);
	}
	
	@Override
	public String toString() {
		// gmUid and apexp are not printed; password and sign are printed as stored.
		return "Session [userId=" + userId
				+ ", userAccount=" + userAccount + ", password=" + password
				+ ", money=" + money + ", loginTime=" + loginTime + ", sign="
				+ sign + ", newPassword=" + newPassword + ", accountType="
				+ accountType + ", nickName=" + nickName + ", sex=" + sex
				+ ", birthday=" + birthday + ", bindMobile=" + bindMobile
				+ ", bindEmail=" + bindEmail + ", qq=" + qq
				+ ", isAgentPubeit=" + isAgentPubeit + ", isfastPay="
				+ isfastPay + ", noLoginPay=" + noLoginPay + ", isShowBind="
				+ isShowBind + ", tokenId=" + tokenId + ", platformUserId=" + platformUserId
                +", productId=" + productId +"]";
	}

}
