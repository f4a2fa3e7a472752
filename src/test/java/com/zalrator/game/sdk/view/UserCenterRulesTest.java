/*
 * Checks two user-centre rules on a bare Robolectric activity, without a game session. The float
 * ball is shown through FloatWindowManager, and its view is taken from the last window
 * WindowManagerGlobal holds. A 600 ms press must leave the fragment tagged floatWebFragment
 * absent, while a press with no pause must open it. The password form comes from the popup window
 * of a shown UserCenterFragment, and five field combinations are submitted in turn, each judged by
 * the latest toast.
 */
package com.zalrator.game.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.zalrator.game.sdk.floatwindow.FloatWindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.selbelix.game.ysg2.R;

/** The float ball opens the user centre on a tap, not on a long press; the password form's checks. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterRulesTest {
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Both events carry the same down and event time, so only the real sleep separates them.
     * Idling the main looper afterwards runs whatever the touch posted.
     */
    private void press(View v, long ms) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(ms);
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTapOnTheBallOpensTheUserCentreALongPressDoesNot() throws Exception {
        FloatWindowManager.getInstance().applyOrShowFloatWindow(game);
        // The window list is read by reflection. Its last entry is taken as the window most
        // recently added, which holds the ball.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View ball = windows.get(windows.size() - 1).findViewById(R.id.iv_float);
        press(ball, 600);
        assertNull(game.getFragmentManager().findFragmentByTag("floatWebFragment"));
        press(ball, 0);
        assertNotNull(game.getFragmentManager().findFragmentByTag("floatWebFragment"));
    }

    @Test
    public void thePasswordFormChecksEachFieldInTurn() {
        UserCenterFragment centre = new UserCenterFragment();
        centre.show(game.getFragmentManager(), "uc");
        // Idling lets the show transaction run, so that getView is available on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        centre.getView().findViewById(R.id.ppx_layout_my_gift).performClick();
        View form = shadowOf(game.getApplication()).getLatestPopupWindow().getContentView();
        // Each row gives the old, new and repeated password and then the expected toast. The rows
        // fill one more field each, until the last two rows reach the rules that compare fields.
        String[][] cases = {
                {"", "", "", "请输入原密码"},
                {"123456", "", "", "请输入新密码"},
                {"123456", "654321", "", "请再次输入新密码"},
                {"123456", "654321", "123456", "新密码不能与原密码相同，请重新输入"},
                {"123456", "654321", "654320", "两次输入的密码不一致，请重新输入"}};
        for (String[] c : cases) {
            ((TextView) form.findViewById(R.id.pas_old)).setText(c[0]);
            ((TextView) form.findViewById(R.id.pas_new)).setText(c[1]);
            ((TextView) form.findViewById(R.id.pas_new_again)).setText(c[2]);
            form.findViewById(R.id.submit).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // After the mismatch case the form has emptied the repeat field.
        assertEquals("", ((TextView) form.findViewById(R.id.pas_new_again)).getText().toString());
    }
}
