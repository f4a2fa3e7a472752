package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;

/**
 * The sponsorship store job: after login and the role report the game opens the store; the user
 * picks three items and buys the limited-time pack, claims its free gift, buys the sponsor pack and,
 * once paid, claims it. The server keeps each claim: the reopened store shows it spent.
 */
public class SponsorshipStoreTest extends GameSession {
    /**
     * Carries "type":1, which RoleReportTest shows the server needs before it keeps the role.
     */
    static final String ROLE = "js reportRole {\"type\":1,\"server_id\":\"s1\",\"server_name\":\"S1\",\"role_id\":\"r1\","
            + "\"role_name\":\"Hero\",\"role_balance\":\"0\",\"role_level\":\"10\",\"role_time\":\"1700000000\","
            + "\"role_vip_level\":\"1\",\"party_id\":\"p\",\"party_name\":\"P\",\"role_gender\":\"m\",\"role_power\":\"100\","
            + "\"party_roleid\":\"1\",\"party_rolename\":\"x\",\"profession\":\"war\",\"friendlist\":\"\",\"profession_id\":\"1\"}";
    static final String OPEN = "js sponsorshipGift {}";

    @Test
    public void picksBuysClaimsAndSwitchesPacks() {
        login("player1", "123456");
        // Each of the three slots takes its first offered item. Paying then opens the payment and
        // leaves an order on the server.
        run(ROLE, "wait 800", OPEN, "wait 500", "tap gm_store_2", "tap xslb_item_porp_icon", "tap gm_store_3",
                "tap xslb_item_porp_icon", "tap gm_store_4", "tap xslb_item_porp_icon", "tap xslb_pay_button", "wait 1000");
        assertNotNull(server.lastOrderId());

        // The payment screen leaves the float ball on top of the store: the game opens it again.
        run(OPEN, "wait 500", "tap gm_mflb_right", "wait 1000");
        assertEquals("限时免费礼包", text("gift_title"));
        run("tap gift_btn", OPEN, "wait 500");
        // The reopened store keeps the free gift's button unclickable, because the server kept the
        // claim.
        assertFalse(device.find("gm_mflb_right").isClickable());

        run("tap btn_zzlb", "wait 500");
        assertEquals("购买领取", text("buton_isbuy"));
        assertEquals(Color.WHITE, ((TextView) device.find("text_zzlb")).getCurrentTextColor());
        // Kept to show that buying the sponsor pack makes a new order rather than reusing this
        // one.
        String limited = server.lastOrderId();
        run("tap buton_isbuy", "wait 1000");
        // Marks the sponsor order paid on the server, as a payer would, so the reopened store
        // offers the claim.
        assertTrue(server.markPaid(server.lastOrderId()));
        assertNotEquals(limited, server.lastOrderId());
        run(OPEN, "wait 500", "tap btn_zzlb", "wait 500", "tap zzlb_get_button", "wait 1000");
        assertEquals("赞助礼包", text("gift_title"));
        run("tap gift_btn", "wait 500");
        assertEquals("已领取", text("zzlb_get_button"));
        assertFalse(device.find("zzlb_get_button").isClickable());
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }
}
