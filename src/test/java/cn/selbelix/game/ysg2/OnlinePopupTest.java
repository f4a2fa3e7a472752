package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.zalrator.game.gmstore.utils.executeFixedRate;

import org.junit.Test;

/**
 * The online-time popup job: the role report starts the online-time poller; at the server's first
 * threshold (1 minute) the popup shows its goods, and its button opens the sponsorship store.
 */
public class OnlinePopupTest extends GameSession {

    @Test
    public void firstThresholdShowsThePopupThatOpensTheStore() {
        login("player1", "123456");
        // The online-time poller starts only after the role report.
        run(SponsorshipStoreTest.ROLE, "wait 500");
        executeFixedRate.mOnlineDuration = 58; // 58 s of the minute already played
        // 2500 ms carries the 58 s past the 60 s threshold.
        run("wait 2500");
        assertEquals("元宝", text("xslb_item_porp_name"));
        run("tap btn_global_pop", "wait 1000");
        assertEquals("限时礼包", text("xslb_fu_title"));
        assertNotNull(device.find("btn_wxdc")); // the popup's store, with its infinite-pay tab
        // The free gift shows only once the claim's reply has come.
        run("tap gm_mflb_right", "wait 1000"); // its free gift, shown once the claim's reply is in
        assertEquals("限时免费礼包", text("gift_title"));
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }
}
