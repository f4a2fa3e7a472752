/*
 * Carries a payment error code, a message and the amount to be paid, with a toString for logging.
 */
package com.zalrator.game.sdk.bean;

public class PaymentErrorMsg {

    // 日志标志
    private static final String TAG = "-----PaymentErrorMsg-----";
    public int code;
    public String msg;
    public int money;

    @Override
    public String toString() {
        // The output starts with "code = " and ends with a closing brace.
        return new StringBuilder()
                .append("code = ").append(code)
                .append(", 消息提示 = '").append(msg).append('\'')
                .append(", 预充值的金额 = ").append(money)
                .append('}').toString();
    }
}
