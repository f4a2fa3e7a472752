/*
 * A singleton that collects SDK data, flattens it into string parameters and hands them to Api
 * requests. Each sending method works the same way: it runs a model's buildJson output through
 * JsonMapHelper into a HashMap, getParams turns that map into AjaxParams, and the params go to an
 * Api call tagged with a request code. The static fields mCallbackInfo, curPlatformInfo,
 * mELSession and mDeviceProperties are shared state, and getUrl reads them to build the signed
 * common parameters. getIntance must receive an Activity, because each request casts mCtx to
 * Activity.
 */
package com.zalrator.game.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import cn.shumaguo.net.http.AjaxParams;

import com.zalrator.game.constants.Constants;
import com.zalrator.game.model.Args;
import com.zalrator.game.model.CallbackInfo;
import com.zalrator.game.model.ChargeData;
import com.zalrator.game.model.DeviceProperties;
import com.zalrator.game.model.ELGameRoleInfo;
import com.zalrator.game.model.ELPlatform;
import com.zalrator.game.model.ELSession;
import com.zalrator.game.model.ExceptionLog;
import com.zalrator.game.model.PayResult;
import com.zalrator.game.request.Api;
import com.zalrator.game.request.NetWorkUtil;
import com.zalrator.game.sdk.utils.DeviceUtils;
import com.zalrator.game.utils.ContextUtil;
import com.zalrator.game.utils.JsonMapHelper;
import com.zalrator.game.utils.LogUtil;
import com.zalrator.game.utils.MD5Utils;
import com.zalrator.game.utils.SDKLog;
import com.zalrator.game.utils.SdUtils;
import com.zalrator.game.utils.SharedPreferencesUtils;
import com.zalrator.game.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 从sdkApi获取数据   拼装数据  交给发送服务器的工具类
 */
public class GetDataImpl implements IGetDataImpl {
	private static String CLASS_NAME = "GetDataImpl";
	/**
	 * Request codes passed as the last Api argument: SDK_INIT for init, SDK_LOGIN for checkToken,
	 * SDK_UPDATE_ROLE for submitRoleInfo, SDK_PAY for both order requests, and SDK_CHARGE for the
	 * pay result.
	 */
	private static final int SDK_INIT = 1;
	private static final int SDK_LOGIN = 2;
	private static final int SDK_UPDATE_ROLE = 4;
	private static final int SDK_PAY = 5;
	private static final int SDK_CHARGE = 6;
	private static GetDataImpl instance;
	private Context mCtx;
	private Constants constants;
	/**
	 * getSignInfofromSever sets this from platform.time, while submitArgs2Server and getUrl reload
	 * it from the "repeat_time" preference; getUrl subtracts it from the current seconds.
	 */
	private long serviceTime;

	/**
	 * 私有化
	 */
	private GetDataImpl(Context context) {
		// The context is kept for the lifetime of the singleton and is later cast to Activity, so
		// it must be an Activity.
		this.mCtx = context;
		// 获取全局的Context对象
		ContextUtil.init(mCtx);
		// 获取设备的属性值
		mDeviceProperties = new DeviceProperties(context);

		// Constants is a shared singleton; recyle calls destory on it.
		constants = Constants.getInstance();

	}

	/**
	 * 单例
	 * @param context
	 * @return
	 */
	public static GetDataImpl getIntance(Context context) {
		// The check is not synchronized, and a context passed on later calls is ignored until
		// recyle sets instance back to null.
		if (instance == null) {
			instance = new GetDataImpl(context);
		}
		return instance;
	}

	/**
	 * 渠道版本号，写入设备属性的area字段
	 * @param platfromVersion
	 */
	public void setPlatFromVersion(String platfromVersion) {

		SDKLog.d("platfromVersion==" + platfromVersion);
		// Each constructor run replaces mDeviceProperties, so this area value lasts only until the
		// next new instance is built.
		mDeviceProperties.setArea(platfromVersion);
	}

	/**
	 * 发送sdk初始化信息到服务器
	 * @param platform  已存储 已收到的用户信息 （平台用户UID username token）
	 */
	@SuppressLint("WrongConstant")
	@Override
	public void getPlatformInfofromSdkServe( ELPlatform platform) {

		SDKLog.p("是否测试服务器  Debug ",constants.isDebug()+"");
		SDKLog.p("是否为Log模式 ",constants.isLogFlag()+"");

		// When log mode is on, a toast reminds that logging is still enabled.
		if (constants.isLogFlag()){


			Toast.makeText(mCtx,"尚未关闭Log,请勿上线",1000).show();

		}

		// 将获取的设备属性信息转化为Map
		HashMap<String, Object> map = getPlatformInfoAndDevicesPropertiesMap(platform);

		// The init request receives only the activity and SDK_INIT.
		Api.create().inti((Activity) mCtx, SDK_INIT);
	}
	/**
	 * Every key and value is turned into a String by concatenation, so a null value becomes "null"
	 * and the integer source 2 becomes "2"; each pair is logged and the full params are printed to
	 * standard output.
	 */
	private AjaxParams getParams(HashMap<String, Object> map) {
		AjaxParams params = new AjaxParams();
		Iterator iter = map.entrySet().iterator();
		System.out.println("=================================================================");
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			Object key = entry.getKey();
			Object val = entry.getValue();
			LogUtil.log( key + " : " + val + "   ");
			params.put(key + "", val + "");
		}
		System.out.println("==========================" + params.toString() + "=======================================");
		return params;
	}

	/**
	 * 用于发送订单
	 * @param platform  已存储 已登陆的用户信息 （登陆后Callback获得的平台用户UID username token）
	 * @param chargeData 充值信息
	 */
	@Override
	public void getOrderIdfromSdkServe(ELPlatform platform,// 获取渠道用户信息.
									   ChargeData chargeData// 充值数据
	) {
		// 发送充值订单数据

		Map<String, String> map = new HashMap<String, String>();

		// Only chargeData's flattened fields are sent; when chargeData is null the order request
		// goes out with empty params.
		HashMap<String, Object> mapJson = getPlatformInfoAndDevicesPropertiesandChargeDataMap( chargeData);
		Map mapType = mapJson;
		// The org.json copy is built only so the payload can be logged.
		JSONObject jsonObject = new JSONObject(mapType);
		LogUtil.log("getOrderIdfromSdkServe" + jsonObject.toString());
		Api.create().getOrderInfo((Activity) mCtx, getParams(mapJson), SDK_PAY);

	}
	@Override
	public void getOrderGiftfromSdkServe(ELPlatform platform,// 获取渠道用户信息.
										 ChargeData chargeData// 充值数据
	) {
		// 发送充值订单数据

		Map<String, String> map = new HashMap<String, String>();

		HashMap<String, Object> mapJson = getPlatformInfoAndDevicesPropertiesandChargeDataMap( chargeData);
		Map mapType = mapJson;
		JSONObject jsonObject = new JSONObject(mapType);
		jsonObject.toString();
		// Builds the same payload as getOrderIdfromSdkServe but sends it to getorderGift, also
		// under SDK_PAY.
		Api.create().getorderGift((Activity) mCtx, getParams(mapJson), SDK_PAY);


	}

	/**
	 * 用于发送支付结果
	 */
	@Override
	public void saveChargeData2Sever(String orderNumber, int payResult) {

		HashMap<String, Object> map = new HashMap<>();
		map.put("orderid",orderNumber);
		// Every branch stores payResult itself, so source always equals payResult: 0 gives 0, and
		// 7 falls through to the last branch and gives 7.
		if (payResult == 0) {
			map.put("source", 0);
		} else if (payResult == 1) {
			map.put("source",1);
		} else if (payResult == 2) {
            map.put("source",2);
		} else {
            map.put("source",payResult);
		}


		Api.create().submitChargeResult((Activity) mCtx, getParams(map), SDK_CHARGE);
	}



	/**
	 * 直接获取这几个数据
	 */
	public static CallbackInfo mCallbackInfo;
	/**
	 * These statics are not cleared by recyle, so their values stay after the singleton is
	 * dropped.
	 */
	public static ELPlatform curPlatformInfo;
	public static String curSessionId;
	/**
	 * Every JSON builder in this class reads this, so a GetDataImpl must have been constructed
	 * before any of them run.
	 */
	public static DeviceProperties mDeviceProperties;

	private static SQLiteDatabase mDb;

	/**
	 * Each part is nested under its getShortName key, and device properties are always added; the
	 * other JSON builders below follow this pattern and skip any null part.
	 */
	private net.sf.json.JSONObject getDevicesPropertiesAndPayResult(PayResult payResult) {
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		if (payResult != null)
			jsonObject.put(payResult.getShortName(), payResult.buildJson());
		jsonObject.put(mDeviceProperties.getShortName(),
				mDeviceProperties.buildJson());
		return jsonObject;
	}

	/**
	 * Unlike the JSON variant, only the payResult fields are flattened in, with no device
	 * properties, and a null payResult yields an empty map.
	 */
	private HashMap<String, Object> getDevicesPropertiesAndPayResultMap(PayResult payResult) {
		HashMap<String, Object> poupMap = new HashMap<>();
		if (payResult != null) {
			poupMap.putAll( JsonMapHelper.parseJSONObject(payResult.buildJson()));
		}
		return poupMap;
	}

	/**
	 * 获取渠道、充值和设备信息的json
	 *
	 * @param platform
	 * @return
	 */
	private net.sf.json.JSONObject getPlatformInfoAndDevicesPropertiesandChargeData(
			ELPlatform platform, ChargeData chargeData) {
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		if (platform != null)      // 渠道信息
			jsonObject.put(platform.getShortName(), platform.buildJson());
		if (chargeData != null)    // 充值信息
			jsonObject.put(chargeData.getShortName(), chargeData.buildJson());
		jsonObject.put(mDeviceProperties.getShortName(),
				mDeviceProperties.buildJson());
		return jsonObject;
	}
	private HashMap<String, Object> getPlatformInfoAndDevicesPropertiesandChargeDataMap( ChargeData chargeData) {
		HashMap<String, Object> poupMap = new HashMap<>();
		if (chargeData != null) {

			poupMap.putAll( JsonMapHelper.parseJSONObject(chargeData.buildJson()));
		}
		return poupMap;
	}
	private net.sf.json.JSONObject getPlatformInfoAndDevicesPropertiesJson(
			ELPlatform platform) {
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		if (platform != null)
			jsonObject.put(platform.getShortName(), platform.buildJson());
		jsonObject.put(mDeviceProperties.getShortName(),
				mDeviceProperties.buildJson());
		return jsonObject;
	}
	/**
	 * Device property fields are added only when platform is non-null, and the platform's own
	 * fields are never copied; if parsing throws, the map stays empty and the trace is printed
	 * only in log mode.
	 */
	private HashMap<String, Object> getPlatformInfoAndDevicesPropertiesMap(ELPlatform platform) {
		HashMap<String, Object> poupMap = new HashMap<>();
		if (platform != null) {

			try {
				poupMap.putAll( JsonMapHelper.parseJSONObject(mDeviceProperties.buildJson()));
			} catch (Exception e) {

				if(Constants.getInstance().isLogFlag()){

					e.printStackTrace();
				}
			}
		}
		return poupMap;

	}
	private net.sf.json.JSONObject getPlatformInfoAndSessionAndDevicesPropertiesJson(
			ELPlatform platform, ELSession session) {
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		if (platform != null)
			jsonObject.put(platform.getShortName(), platform.buildJson());
		if (session != null)
			jsonObject.put(session.getShortName(), session.buildJson());
		jsonObject.put(mDeviceProperties.getShortName(),
				mDeviceProperties.buildJson());
		return jsonObject;
	}

	/**
	 * Only the platform's flattened fields go in, with no session or device properties.
	 */
	private HashMap<String, Object> getPlatformInfoAndSessionAndDevicesPropertiesJsonMap(
			ELPlatform platform) {
		HashMap<String, Object> poupMap = new HashMap<>();
		if (platform != null) {

			poupMap.putAll( JsonMapHelper.parseJSONObject(platform.buildJson()));
		}
		return poupMap;

	}

	private net.sf.json.JSONObject getExceptionandDevicesPropertiesJson(
			ExceptionLog exceptionLog) {
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		if (exceptionLog != null)
			jsonObject.put(exceptionLog.getShortName(),
					exceptionLog.buildJson());
		jsonObject.put(mDeviceProperties.getShortName(),
				mDeviceProperties.buildJson());
		return jsonObject;
	}

	private net.sf.json.JSONObject getGameRoleInfoAndDevicesPropertiesJsonandplatformInfo(
			ELGameRoleInfo gameRoleInfo, ELPlatform platformInfo) {
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		if (gameRoleInfo != null)
			jsonObject.put(gameRoleInfo.getShortName(),
					gameRoleInfo.buildJson());
		if (platformInfo != null)
			jsonObject.put(platformInfo.getShortName(),
					platformInfo.buildJson());
		jsonObject.put(mDeviceProperties.getShortName(),
				mDeviceProperties.buildJson());
		return jsonObject;
	}
	/**
	 * Only gameRoleInfo's fields are flattened, and platformInfo is not read.
	 */
	private HashMap<String, Object> getGameRoleInfoAndDevicesPropertiesJsonandplatformInfoMap(
			ELGameRoleInfo gameRoleInfo, ELPlatform platformInfo) {
		HashMap<String, Object> poupMap = new HashMap<>();
		if (gameRoleInfo != null) {

			poupMap.putAll( JsonMapHelper.parseJSONObject(gameRoleInfo.buildJson()));
		}


		return poupMap;
	}

	private net.sf.json.JSONObject getArgsAndDevicesPropertiesJsonandPlatformInfo(
			Args args, ELPlatform platform) {
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		if (args != null)
			jsonObject.put(args.getShortName(), args.buildJson());
		if (platform != null)
			jsonObject.put(platform.getShortName(), platform.buildJson());
		jsonObject.put(mDeviceProperties.getShortName(),
				mDeviceProperties.buildJson());
		return jsonObject;
	}

	private HashMap<String, Object> getArgsAndDevicesPropertiesJsonandPlatformInfoMap(
			Args args) {

		HashMap<String, Object> poupMap = new HashMap<>();
		if (args != null) {

			poupMap.putAll( JsonMapHelper.parseJSONObject(args.buildJson()));
		}
		// args is logged even when null, which prints "null".
		LogUtil.log("submitArgs2Server" + args);
		return poupMap;
	}

	/**
	 * The combined JSON string is written to the "exception" preferences under "exception_MSG",
	 * replacing any earlier value.
	 */
	public void saveExceptionAndDevicesPropertiesToXML(
			ExceptionLog exceptionLog) {

		net.sf.json.JSONObject json = getExceptionandDevicesPropertiesJson(exceptionLog);
		String exceptionMSG = json.toString();
		SharedPreferencesUtils.setString(mCtx, "exception", "exception_MSG",
				exceptionMSG);
	}



	private net.sf.json.JSONObject getDevicesPropertiesJson() {
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		jsonObject.put(mDeviceProperties.getShortName(),
				mDeviceProperties.buildJson());
		return jsonObject;
	}

	private net.sf.json.JSONObject getExceptionLogAndDevicesPropertiesJson(
			ExceptionLog exceptionLog) {
		net.sf.json.JSONObject jsonObject = new net.sf.json.JSONObject();
		if (exceptionLog != null)
			jsonObject.put(exceptionLog.getShortName(),
					exceptionLog.buildJson());
		jsonObject.put(mDeviceProperties.getShortName(),
				mDeviceProperties.buildJson());
		return jsonObject;
	}

	@Override
	public void sendException2Server(ExceptionLog ex) {
	}

	@Override
	public void sendException2Server(String msg) {
		if (msg == null)
			return;
	}

	@Override
	public void getSignInfofromSever(ELPlatform platform) {


		// A fresh ELPlatform carries only gameid, platformId, platformUserId, platformUsername and
		// ext, so other fields of the caller's platform are not sent.
		ELPlatform mElPlatform  = new ELPlatform();
		mElPlatform.gameid = platform.gameid;
		mElPlatform.platformId = platform.platformId;
		mElPlatform.platformUserId = platform.platformUserId;
		mElPlatform.platformUsername = platform.platformUsername;
		// A null or empty ext is replaced by the literal "ext".
		if (platform.ext !=null && !platform.ext.equals("")) {
			mElPlatform.ext  = platform.ext;
		}else {
			mElPlatform.ext  = "ext";
		}
		HashMap<String, Object> map = getPlatformInfoAndSessionAndDevicesPropertiesJsonMap(mElPlatform);
		Map<String, String> params = new HashMap<String, String>();
		AjaxParams params1 = getParams(map);
		// parseLong throws NumberFormatException when time is null or not numeric, and in that
		// case the sign request below is never sent.
		serviceTime = Long.parseLong(platform.time);
		LogUtil.log("serviceTime"+serviceTime);
		//获取签名信息
		Api.create().getSignInfo((Activity) mCtx, getParams(map), 3);
	}

	@Override
	public void recyle() {

		// Releases the shared context and constants and drops the singleton so that the next
		// getIntance builds a new one.
		ContextUtil.getInstance().destory();
		constants.destory();
		instance = null;

	}

	@Override
	public void submitArgs2Server(Args args) {


		Map<String, String> map = new HashMap<String, String>();

		HashMap<String, Object> mapJson = getArgsAndDevicesPropertiesJsonandPlatformInfoMap(args);

		LogUtil.log("submitGameRoleInfo" + mapJson.toString() );
		// serviceTime is reloaded from preferences here and is not taken from args.
		serviceTime =	SharedPreferencesUtils.getLong(mCtx,"token_refersh_time","repeat_time");

		LogUtil.log("serviceTime" + serviceTime );
		//检查token信息
		Api.create().checkToken((Activity) mCtx, getParams(mapJson), SDK_LOGIN);
	}



	@Override
	public void submitGameRoleInfo(ELGameRoleInfo gameRoleInfo,
								   ELPlatform platformInfo) {
		// An empty ELPlatform is passed on, and the map builder ignores it anyway.
		ELPlatform elPlatform = new ELPlatform();
		// 发送gameRole信息
		LogUtil.log("mCallbackInfo"+mCallbackInfo.toString());
		HashMap<String, Object> mapJson = getGameRoleInfoAndDevicesPropertiesJsonandplatformInfoMap(gameRoleInfo,elPlatform);

		LogUtil.log("submitGameRoleInfo"+mapJson.toString() );
        //上报玩家信息
		Api.create().submitRoleInfo((Activity) mCtx, getParams(mapJson), SDK_UPDATE_ROLE);
	}

	private net.sf.json.JSONObject getSessionAndDevicesPropertiesJson() {
		net.sf.json.JSONObject json = new net.sf.json.JSONObject();
		if (mELSession != null)
			json.put(mELSession.getShortName(), mELSession.buildJson());
		json.put(mDeviceProperties.getShortName(),
				mDeviceProperties.buildJson());
		return json;
	}

	public static ELSession mELSession;

	/**
	 * 拼装设备及用户公共参数并生成签名后的参数串
	 */
	@SuppressLint("NewApi")
	public String getUrl() {
		int mWidth = 0;
		int mHeight = 0;
		long time = 0;

		WindowManager windowManager = (WindowManager) mCtx
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		// mWidth 取较短边，mHeight 取较长边
		if (metrics.widthPixels > metrics.heightPixels) {
			mWidth = metrics.heightPixels;
			mHeight = metrics.widthPixels;
		} else {
			mWidth = metrics.widthPixels;
			mHeight = metrics.heightPixels;
		}

		long stateCurrenTime = System.currentTimeMillis();
		// The time is in whole seconds since the epoch.
		time = stateCurrenTime / 1000;

//可能为空 判断是否为空 再进行赋值

		String imei  = DeviceUtils.getIMEI();

		String oaid  = DeviceUtils.getUniquePsuedoID();
		String aid  = DeviceUtils.getPhoneId();
		String schl =Constants.getSchlgameId();

		// A non-empty stored uuid is used as the uuid value; otherwise DeviceUtils.getDeviceId is
		// used.
		String uuid = SharedPreferencesUtils.getString(mCtx,"token_refersh_time","uuid");
		String  androidId ="";
		if (!uuid.equals("") && uuid != null) {
			androidId = SharedPreferencesUtils.getString(mCtx, "token_refersh_time", "uuid");

		}else{
			androidId  = DeviceUtils.getDeviceId();

		}

		HashMap<String,Object> mapJson = new HashMap<>();
		mapJson.put("gameid",  Utils.getMeTaData(mCtx, "el_game_id") + "");
		mapJson.put("plat", "1");
		serviceTime =	SharedPreferencesUtils.getLong(mCtx,"token_refersh_time","repeat_time");

		// Without curPlatformInfo the raw seconds are sent as a String; otherwise the Long time
		// minus serviceTime is sent, so a time of 1000 with a serviceTime of 40 gives 960.
		mapJson.put("time", curPlatformInfo == null?time+"":time-serviceTime);
		mapJson.put("chl", Utils.getMeTaData(mCtx,"chl_game_id")  + "");

		// The version code and name are fixed strings.
		mapJson.put("pvc",  "311");
		mapJson.put("pvn", "3.1.1");
		mapJson.put("model", DeviceUtils.getPhoneType());
		// uid and token are empty strings until mCallbackInfo is set.
		mapJson.put("uid", mCallbackInfo == null? "":mCallbackInfo.uid);
		// A null schl defaults to "1".
		mapJson.put("schl",  schl == null ? "1":schl);
		mapJson.put("os", "Android" + DeviceUtils.getSystemNum());
		mapJson.put("net",  NetWorkUtil.getNetworkType(mCtx));
		mapJson.put("dph",  mHeight);
		mapJson.put("dpw", mWidth);
		mapJson.put("ram", DeviceUtils.getAvailMemory());
		// An empty string is sent when getTotalSize returns null.
		mapJson.put("store", SdUtils.getTotalSize(mCtx,null)==null?"": SdUtils.getTotalSize(mCtx,null));
		mapJson.put("token", mCallbackInfo == null ?"" : mCallbackInfo.token);
		mapJson.put("uuid",androidId);

		// imei, oaid and aid are added only when non-empty, so the key set, and with it the signed
		// input, differs between devices.
		if (imei != null && !imei.equals("")) {

			mapJson.put("imei",imei);
		}
		if (oaid != null && !oaid.equals("")) {
			mapJson.put("oaid",oaid);


		}

		if (aid != null && !aid.equals("")) {

			mapJson.put("aid",aid);
		}

		String  sign  = null;
		String sortParams = null;
//  进行url拼接 注 优先级   先进行url拼接 装载到map中
		sortParams = MD5Utils.getSortParams(mCtx, mapJson);
//  得到封装好的sign
		sign = MD5Utils.getEncodeParams(mCtx, mapJson, sortParams);

		return  sign;
	}

}
