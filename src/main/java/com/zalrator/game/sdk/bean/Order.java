/*
 * Carries one order's game, id, amount, payment type, creation time and status as public strings,
 * with a toString for logging.
 */
package com.zalrator.game.sdk.bean;

public class Order {

    // 日志标志
    private static final String TAG = "-----Order-----";
    public String game;
    public String orderid;
    public String amount;
    public String paytype;
    public String create_time;
    public String status;

    @Override
    public String toString() {
        // The output starts with TAG and leaves out the game field.
        return new StringBuilder().append(TAG)
                .append("Order{orderid='").append(orderid).append('\'')
                .append(", amount='").append(amount).append('\'')
                .append(", paytype='").append(paytype).append('\'')
                .append(", create_time='").append(create_time).append('\'')
                .append(", status='").append(status).append('\'')
                .append('}').toString();
    }
}
