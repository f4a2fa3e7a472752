package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The turntable store's privilege packs: one bought and claimed, whose draws feed the super wheel,
 * whose cumulative reward is claimed once the draws reach its target.
 */
public class TurntablePrivilegeTest extends GameSession {
    /** The billing back end: the payment reaches the server as the payer pays. */
    public class Billing {
        /**
         * Priority 1 puts this subscriber ahead of default-priority String subscribers, so the
         * order is paid before the app handles the same message.
         */
        @Subscribe(priority = 1)
        public void onGetMessage(String msg) {
            server.markPaid(server.lastOrderId());
        }
    }

    @Test
    public void boughtPackIsClaimedAndSuperWheelRewardFollowsItsDraws() {
        // Every String event posted on the default bus marks the latest order paid, for the whole
        // test.
        EventBus.getDefault().register(new Billing());
        login("player1", "123456");
        run(TurntableWheelsTest.ROLE, "wait 1000", "js turntableGift x", "wait 1000",
                "tap gm_resource_linear_button_5", "wait 1000");
        assertEquals("购买领取", text(device.find("zztq_btn")));
        // Lets the payment screen finish as paid.
        PayTask.setPaidForTest(true);
        run("tap zztq_btn", "wait 1500");
        // the float ball is back on top of the game after the payment screen: touch the store beneath it
        assertEquals("一键领取", text(store("zztq_btn")));
        tap("zztq_btn");
        assertEquals("获得 元宝*300 每日元宝*100", ShadowToast.getTextOfLatestToast());
        assertEquals("已领取", text(store("zztq_btn")));

        tap("gm_resource_linear_button_4");
        assertEquals("7", text(store("cjzp_turntable_num")));
        tap("gm_resource_five_wlj_button_cjzp");
        run("wait 5500");
        // A five-draw lists five prizes in the popup.
        assertEquals(5, ((GridView) device.find("propGridView")).getChildCount());
        run("tap prop_close", "wait 500");
        assertTrue(store("gm_store_xslb_red_point_cjzp").isShown());
        tap("cjzp_img_lq");
        assertEquals("元宝", text(device.find("xslb_item_porp_name")));
        assertEquals("100", text(device.find("xslb_item_porp_num")));
        run("tap prop_close", "wait 500");
        assertEquals("10/5", text(store("p_max_min_text")));
    }

    /** A view of the store's window. */
    private View store(String id) {
        // Looks only in the store dialog's window, so a view with the same id in another window
        // cannot be picked up.
        View root = ((DialogFragment) device.activity().getFragmentManager().findFragmentByTag("TurntableView"))
                .getDialog().getWindow().getDecorView();
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    private void tap(String id) {
        // performClick skips touch dispatch, so the float ball's window above the store cannot
        // take the tap.
        store(id).performClick();
        run("wait 1000");
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
