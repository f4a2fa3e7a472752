package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalrator.game.ELManager;

import org.junit.Test;

/**
 * The gift store job: after login and the role report, the SDK's public gift() asks for both
 * packs and opens the two-tab store (no game interface calls it; a game calls
 * ELManager.getInstace().gift()).
 */
public class GiftStoreTest extends GameSession {

    @Test
    public void giftOpensTheTwoTabStore() {
        login("player1", "123456");
        // The role report comes before gift(), after login.
        run(SponsorshipStoreTest.ROLE, "wait 800");
        ELManager.getInstace().gift();
        run("wait 1000");
        // The texts and the 60 come from the server's gift data.
        assertEquals("限时礼包", text("xslb_title"));
        assertEquals("60", text("xslb_item_num_1"));
        // Only the prefix is checked because the countdown keeps running.
        assertTrue(text("xslb_time").startsWith("倒计时 ：06 天"));

        run("tap gm_limit_button", "wait 1000");
        assertEquals("限时免费礼包", text("gift_title"));
        // The free gift is closed before the sponsorship tab is opened.
        run("tap prop_close");

        run("tap gm_framelayout_zz", "wait 300");
        assertEquals("赞助礼包", text("zzlb_title"));
        assertTrue(text("zzlb_subtitle").startsWith("倒计时 ：06 天"));
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }
}
