/*
 * Runs SdkConnectManage and the limited-time pack adapter directly on a bare Robolectric activity,
 * outside any game session. It checks three rules: getGift refused within five seconds of its last
 * call, sponsorshipGift starting the sponsorship activity only while enable_activity is 1, and the
 * pay button waiting for all three slots, each slot's popup leaving out what earlier slots took.
 */
package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalrator.game.frame.SdkConnectManage;
import com.zalrator.game.frame.ZalraTorManager;
import com.zalrator.game.gmstore.SponsorshipPortraltActivitie;
import com.zalrator.game.gmstore.adapter.LimitTimePortraAdapter;
import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.model.RoleInfos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the stores rest on: the gift store's 5 s throttle, init's enable_activity, the three-slot pick. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {
    /**
     * A plain Activity is enough: each test calls the SDK or builds the adapter against it, then
     * reads toasts and started intents through Robolectric's shadows.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void giftRepeatedWithinFiveSecondsIsRefused() {
        // With no role reported, each getGift call that passes the throttle toasts the role-report
        // message, so that toast marks a passed call and the frequency toast marks a refused one.
        ZalraTorManager.sdkgameinfo = null;
        SdkConnectManage.getInstance().getGift(activity);
        assertEquals("请接入角色上报接口", ShadowToast.getTextOfLatestToast());
        // Called again at once, within five seconds of the first call, so it is refused.
        SdkConnectManage.getInstance().getGift(activity);
        assertEquals("访问过于频繁请稍后重试", ShadowToast.getTextOfLatestToast());

        SharedPreferences last = activity.getSharedPreferences("phone_info_init", 0);
        // Moving the stored time of the last call back by only 5 is enough for the next call to
        // pass, so the throttle compares this value in seconds.
        last.edit().putLong("time", last.getLong("time", 0) - 5).commit();
        SdkConnectManage.getInstance().getGift(activity);
        assertEquals("请接入角色上报接口", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sponsorshipStoreOpensOnlyWhenInitEnabledIt() {
        // With the flag at 0 the call starts nothing, so the shadow has no started intent.
        ZalraTorManager.enable_activity = 0;
        SdkConnectManage.getInstance().sponsorshipGift(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ZalraTorManager.enable_activity = 1;
        // With the flag at 1 the same call starts SponsorshipPortraltActivitie, read here from the
        // intent's component.
        SdkConnectManage.getInstance().sponsorshipGift(activity);
        assertEquals(SponsorshipPortraltActivitie.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payWaitsForThreePicksEachLeftOutOfTheNextSlot() {
        ZalraTorManager.sdkgameinfo = new RoleInfos();
        // One root pack, 1011, whose three sub items 1013, 1014 and 1015 (parentid 1011) are the
        // candidates for the three slots.
        LimitTimeData data = new Gson().fromJson("{\"code\":1,\"data\":{\"activityid\":101,\"rootlist\":[{\"goodsid\":1011,"
                + "\"goodsname\":\"元宝礼包\",\"goodsnum\":60,\"price\":\"6\"}],\"sublist\":[{\"goodsid\":1013,\"parentid\":1011,"
                + "\"goodsname\":\"铜币\"},{\"goodsid\":1014,\"parentid\":1011,\"goodsname\":\"强化石\"},{\"goodsid\":1015,"
                + "\"parentid\":1011,\"goodsname\":\"经验书\"}]}}", LimitTimeData.class);
        View row = new LimitTimePortraAdapter(activity, data, null).getView(0, null, null);
        // Setting the row as content gives it a window, which the slot popups are shown against.
        activity.setContentView(row);
        // Runs the layout and other work posted to the main looper before the first click.
        shadowOf(Looper.getMainLooper()).idle();

        // Slot 2 offers all three items. Once 铜币 is picked, slot 3 offers the other two, and once
        // 强化石 is picked, slot 4 offers only 经验书.
        assertEquals("[铜币, 强化石, 经验书]", pickFirst(row, "gm_store_2"));
        assertEquals("[强化石, 经验书]", pickFirst(row, "gm_store_3"));
        // Only two slots are filled here, so pay is refused with the choose-three toast.
        view(row, "xslb_pay_button").performClick();
        assertEquals("请选择三个物品", ShadowToast.getTextOfLatestToast());
        assertEquals("[经验书]", pickFirst(row, "gm_store_4"));
        // The last pick shows in slot 4's name label.
        assertEquals("经验书", ((TextView) view(row, "xslb_item_name_4")).getText().toString());
    }

    /** Opens the slot's popup, picks its first item and tells what the popup offered. */
    private String pickFirst(View row, String slot) {
        view(row, slot).performClick();
        // The latest popup window the application's shadow recorded, which is the one the slot
        // click just opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = (GridView) view(popup, "propGridView");
        Adapter offered = grid.getAdapter();
        StringBuilder names = new StringBuilder();
        // Builds "[a, b, c]" from the popup adapter's items rather than the grid's laid-out
        // children, so every offered item is listed.
        for (int i = 0; i < offered.getCount(); i++) {
            names.append(i == 0 ? "[" : ", ").append(((TextView) view(offered.getView(i, null, grid), "xslb_item_porp_name")).getText());
        }
        // The pick is a click on the icon of a fresh view from getView for position 0.
        view(offered.getView(0, null, grid), "xslb_item_porp_icon").performClick();
        return names.append("]").toString();
    }

    private View view(View in, String id) {
        // Resolves the id by its resource name in the package of the view's context.
        return in.findViewById(in.getResources().getIdentifier(id, "id", in.getContext().getPackageName()));
    }
}
