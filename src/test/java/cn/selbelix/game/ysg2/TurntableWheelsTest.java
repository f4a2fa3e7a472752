/*
 * Drives the turntable store's two wheels through the game session. The welfare wheel gets one
 * draw and then five. After each, its rotation at rest is matched to the first prize's place in
 * WELFARE, and once its six draws are spent a further draw is refused. The super wheel then gets
 * one draw, after which its claim is refused. The helpers read views found by id name through the
 * device.
 */
package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The turntable store's two wheels: each drawn, the welfare wheel's draws of 1 and 5, the super wheel's draw and claim. */
public class TurntableWheelsTest extends GameSession {
    /**
     * The role report that TurntablePavilionTest and TurntablePrivilegeTest reuse as well.
     */
    static final String ROLE = "js reportRole {\"type\":1,\"server_id\":\"s1\",\"server_name\":\"S1\",\"role_id\":\"r1\","
            + "\"role_name\":\"Hero\",\"role_balance\":\"0\",\"role_level\":\"10\",\"role_time\":\"1700000000\","
            + "\"role_vip_level\":\"1\",\"party_id\":\"p\",\"party_name\":\"P\",\"role_gender\":\"m\",\"role_power\":\"100\","
            + "\"party_roleid\":\"1\",\"party_rolename\":\"x\",\"profession\":\"war\",\"friendlist\":\"\",\"profession_id\":\"1\"}";
    /** Activity 401's prizes in the order of the wheel (the server's prop_list). */
    static final List<String> WELFARE = Arrays.asList("铜币", "元宝", "体力", "强化石", "神兵", "经验书", "银两", "宝箱");

    @Test
    public void welfareWheelTurnsToEachDrawAndSuperWheelClaimWaitsForTarget() {
        login("player1", "123456");
        run(ROLE, "wait 1000", "js turntableGift x", "wait 1000", "tap gm_resource_linear_button", "wait 1500");
        // Opening the welfare tab hides its own button in the tab bar and shows
        // gm_resource_linear_button_2.
        assertEquals(View.GONE, tab("gm_resource_linear_button"));
        assertEquals(View.VISIBLE, tab("gm_resource_linear_button_2"));
        // Six draws to start with: one draw and then five spend them all, as the "0" below checks.
        assertEquals("6", text("turntable_num"));
        draw("pieview_layout");

        run("tap gm_resource_five_dj_button", "wait 5500");
        List<String> won = prizes();
        assertEquals(1, won.size());
        run("tap prop_close");
        // The expected angle is five full turns (1800°) less 45° for each prize before the won
        // one, since WELFARE's eight prizes split the wheel into 45° slices. For example, 强化石 at
        // index 3 gives 1800 − 135 = 1665.
        assertEquals(1800f - 45 * WELFARE.indexOf(won.get(0)), wheelTurn(), 0.01f);
        run("tap gm_resource_five_wlj_button", "wait 5500");
        won = prizes();
        assertEquals(5, won.size());
        run("tap prop_close", "wait 500");
        // Still 1800-based after a second spin, so each spin sets the rotation afresh rather than
        // adding to the last. With five prizes, the wheel rests on the first one listed.
        assertEquals(1800f - 45 * WELFARE.indexOf(won.get(0)), wheelTurn(), 0.01f);
        assertEquals("0", text("turntable_num"));
        run("tap gm_resource_five_dj_button", "wait 500");
        // No draws are left, so the draw is refused with a toast.
        assertEquals("抽奖次数不够", ShadowToast.getTextOfLatestToast());

        run("tap gm_resource_linear_button_4", "wait 1500");
        // Moving to the super wheel's tab shows the welfare tab's button again.
        assertEquals(View.VISIBLE, tab("gm_resource_linear_button"));
        draw("pieview_cjzp_layout");
        run("tap gm_resource_five_dj_button_cjzp", "wait 5500");
        assertEquals(1, prizes().size());
        run("tap prop_close", "wait 500", "tap cjzp_img_lq", "wait 500");
        // A single super-wheel draw leaves nothing to claim, so the claim is refused.
        assertEquals("暂无可领奖品", ShadowToast.getTextOfLatestToast());
        assertEquals("3/1", text("p_max_min_text"));
    }

    /** The welfare wheel's rotation at rest. */
    private float wheelTurn() {
        // Child 0 of the layout is the wheel view whose rotation a spin sets.
        return ((ViewGroup) device.find("pieview_layout")).getChildAt(0).getRotation();
    }

    /** Draws the wheel in the layout on a bitmap, as the screen would. */
    private void draw(String layout) {
        View wheel = ((ViewGroup) device.find(layout)).getChildAt(0);
        // Math.max(1, …) keeps createBitmap from throwing when the wheel has not been laid out and
        // its width or height is 0.
        wheel.draw(new Canvas(Bitmap.createBitmap(Math.max(1, wheel.getWidth()), Math.max(1, wheel.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** A tab's visibility in the store's tab bar. */
    private int tab(String id) {
        View tabs = device.find("gm_turntable_tabs");
        // The search stays inside the tab bar because device.find only returns shown views, so it
        // would fail on a GONE tab that this helper must report.
        return tabs.findViewById(tabs.getResources().getIdentifier(id, "id", tabs.getContext().getPackageName())).getVisibility();
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** The names the prize popup lists. */
    private List<String> prizes() {
        // Only the grid's laid-out children are read, so the list holds one name per prize view
        // shown: one after a single draw, five after a five-draw.
        GridView grid = (GridView) device.find("propGridView");
        String[] names = new String[grid.getChildCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) grid.getChildAt(i).findViewById(grid.getResources().getIdentifier(
                    "xslb_item_porp_name", "id", grid.getContext().getPackageName()))).getText().toString();
        }
        return Arrays.asList(names);
    }
}
