/*
 * Calls DkwInternal.doPay with orders built here and reads three results: the callback calls
 * collected through a proxy, the latest toast, and the activity doPay started. An empty goods
 * number or a zero amount fails with 13001. Not being logged in, or lacking real name while the
 * heartbeat is on, gives a toast. Otherwise AlipayActivity opens with the order as JSON.
 */
package com.zalrator.game.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.manage.UserInfoManage;
import com.zalrator.game.sdk.view.AlipayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The SDK's pay checks before the payment screen opens. */
@RunWith(RobolectricTestRunner.class)
public class DkwInternalPayTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> fails = new ArrayList<>();
    /**
     * The proxy implements every DkwSdkCallback method by recording its name and first argument,
     * so a failure shows as "onFail 13001" and any callback call lands in fails.
     */
    private final DkwSdkCallback callback = (DkwSdkCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{DkwSdkCallback.class}, (p, m, a) -> fails.add(m.getName() + " " + a[0]));

    /**
     * Role and server fields get fixed values; the goods number and amount are what the tests
     * vary.
     */
    private static ELPayInfo order(String goodsNum, float amount) {
        ELPayInfo info = new ELPayInfo();
        info.setGoods_num(goodsNum);
        info.setRole_id("r1");
        info.setRole_name("Hero");
        info.setServer_name("S1");
        info.setAmount(amount);
        return info;
    }

    private Intent pay(ELPayInfo info) {
        DkwInternal.doPay(activity, info, callback);
        // Null when doPay started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void emptyFieldOrZeroAmountFails13001AndOpensNothing() {
        // Logged in and real-named, so only the order's own fields can make it fail.
        UserInfoManage.getInstance().setLogin(true);
        UserInfoManage.getInstance().setReanName(true);
        assertNull(pay(order("", 6)));
        assertNull(pay(order("1", 0)));
        // Both orders, one with an empty goods number and one with zero amount, reached onFail
        // with 13001, and no other callback was called.
        assertEquals("[onFail 13001, onFail 13001]", fails.toString());
    }

    @Test
    public void realNameIsNeededOnlyWhileTheHeartbeatIsOn() throws Exception {
        UserInfoManage.getInstance().setLogin(false);
        assertNull(pay(order("1", 6)));
        // Not logged in: refused with a toast and without any callback call.
        assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());

        UserInfoManage.getInstance().setLogin(true);
        UserInfoManage.getInstance().setReanName(false);
        // With the heartbeat on, a missing real name blocks payment.
        DkwSdkSetting.getInstance().setOpenHeartbeat(true);
        assertNull(pay(order("1", 6)));
        assertEquals("未实名，请先实名", ShadowToast.getTextOfLatestToast());

        // With the heartbeat off, the same order without real name opens the payment screen.
        DkwSdkSetting.getInstance().setOpenHeartbeat(false);
        Intent screen = pay(order("1", 6));
        assertEquals(AlipayActivity.class.getName(), screen.getComponent().getClassName());
        // The order reaches the screen as JSON in the extra ordrInfo, carrying the role id set in
        // order.
        assertEquals("r1", new JSONObject(screen.getStringExtra("ordrInfo")).getString("role_id"));
        // A missing extra would read as the default 0 here, so 1 shows paytype was set.
        assertEquals(1, screen.getIntExtra("paytype", 0));
        // The two refusals above only toasted, so the callback was never called.
        assertEquals("[]", fails.toString());
    }
}
