/*
 * A contract for handing SDK data (init, orders, pay results, role info, args, sign requests and
 * exceptions) to the server; GetDataImpl implements it.
 */
package com.zalrator.game.frame;

import com.zalrator.game.model.Args;
import com.zalrator.game.model.ChargeData;
import com.zalrator.game.model.ELGameRoleInfo;
import com.zalrator.game.model.ELPlatform;
import com.zalrator.game.model.ExceptionLog;

/**
 * 从sdkApi获取数据   拼装数据  交给发送服务器的工具接口
 *
 */
public interface IGetDataImpl {

	// sdk渠道初始化通道
	void getPlatformInfofromSdkServe( ELPlatform elPlatform );

	// 下单支付通道
	void getOrderIdfromSdkServe(ELPlatform elPlatform,
	    ChargeData chargeData);

	/**
	 * It takes the same inputs as the order call, and the implementation sends them to a
	 * gift-order request.
	 */
	void getOrderGiftfromSdkServe(ELPlatform elPlatform,
							ChargeData chargeData);
	// 发送支付结果回调
	void saveChargeData2Sever(String orderNumber, int payResult);
	// 发送gameRole信息
	void submitGameRoleInfo(ELGameRoleInfo elplatform,
			ELPlatform elPlatform);
	
	/**
	 * The implementation releases shared state and clears its singleton.
	 */
	void recyle();



	/**
	 * 发送sdk异常信息到服务器
	 */
	void sendException2Server( ExceptionLog elPlatform );
	void sendException2Server( String errorMsg );



	void submitArgs2Server(Args args);
    
    void getSignInfofromSever(ELPlatform platform);
}
