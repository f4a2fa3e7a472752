/*
 * Drives the pay job through the launched app. A Store subscriber on the default EventBus records
 * String events while the test logs in and sends the same pay call twice. It follows each order
 * and payment through the MainActivity log lines that start with 请求.
 */
package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The pay job: the game pays for an item; the payment screen answers unpaid, then paid. */
public class PayTest extends GameSession {
    /**
     * One pay request from the game, sent unchanged in both rounds.
     */
    private static final String PAY = "js pay {\"cp_orderid\":\"c1\",\"server_id\":\"s1\",\"server_name\":\"S1\","
            + "\"role_id\":\"r1\",\"role_name\":\"Hero\",\"role_level\":\"10\",\"role_vip_level\":\"1\",\"amount\":\"6\","
            + "\"goods_id\":\"g1\",\"goods_name\":\"Gem\",\"goods_num\":\"1\",\"sign\":\"x\"}";

    /** A gift store waiting for the payment. */
    public static class Store {
        final List<String> events = new ArrayList<>();

        /**
         * Only String events reach this subscriber, since EventBus matches on the parameter type.
         */
        @Subscribe
        public void onGetMessage(String msg) {
            events.add(msg);
        }
    }

    @Test
    public void unpaidThenPaidReachTheGame() {
        Store store = new Store();
        EventBus.getDefault().register(store);
        login("player1", "123456");
        run(PAY, "wait 1000");
        // First round: the order reply and the payment failure give exactly two lines, and nothing
        // is posted to the store.
        assertEquals("[请求下单code = 3, 请求支付失败:msg = 充值失败]", payLogs().toString());
        assertTrue(store.events.isEmpty());

        // From here the next payment answers paid.
        PayTask.setPaidForTest(true);
        run(PAY, "wait 1000");
        // payLogs returns the lines of both rounds in order, so the second round's lines sit at
        // indexes 2 and 3.
        assertEquals("请求下单code = 0", payLogs().get(2));
        assertEquals("请求支付成功", payLogs().get(3));
        assertEquals("[paysuccess]", store.events.toString());
    }

    /**
     * Collects every MainActivity message starting with 请求 logged so far, in log order.
     */
    private static List<String> payLogs() {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("MainActivity")) {
            if (l.msg.startsWith("请求")) found.add(l.msg);
        }
        return found;
    }
}
