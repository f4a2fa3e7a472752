/*
 * Drives the turntable store's resource pavilion through the game session. Before any role report,
 * turntableGift only toasts. After the report, the second left-list entry is a free pack that is
 * claimed once, and the first is a paid pack whose tap makes an order that is left unpaid.
 */
package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The turntable store's resource pavilion: no store before a role, a free pack claimed, a pack's payment left unpaid. */
public class TurntablePavilionTest extends GameSession {
    @Test
    public void freePackIsClaimedOnceAndPaidPackGoesToPayment() {
        login("player1", "123456");
        run("js turntableGift x", "wait 500");
        assertEquals("暂无角色信息", ShadowToast.getTextOfLatestToast());

        // The role report is the one TurntableWheelsTest defines; the store is opened again after
        // it.
        run("tap gm_resource_close", TurntableWheelsTest.ROLE, "wait 1000", "js turntableGift x", "wait 1000",
                "item zyg_left_listview 1", "wait 500");
        assertEquals("一键领取", button().getText().toString());
        run("tap zygjh_button", "wait 500");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Selecting the entry again reloads it, and the button then shows the claim as taken and
        // disabled.
        run("item zyg_left_listview 1", "wait 500");
        assertEquals("已领取", button().getText().toString());
        assertFalse(button().isEnabled());

        run("item zyg_left_listview 0", "wait 500");
        Button buy = button();
        assertEquals("6元激活", buy.getText().toString());
        // No markPaid follows, so the order stays unpaid.
        run("tap zygjh_button", "wait 1500");
        assertNotNull(server.lastOrderId());
        // buy is the button found before the tap, so this checks that the same view kept its price
        // label.
        assertEquals("6元激活", buy.getText().toString());
    }

    private Button button() {
        return (Button) device.find("zygjh_button");
    }
}
