/*
 * Drives one logged-in session from a payment request sent on the game's script side to the float
 * ball's user centre. The test changes the password there, then retries the form with only the old
 * password filled in, and checks each result by the latest toast. It then switches the account and
 * follows the login dialog through two attempts. Logins are counted from the game calls recorded
 * in EgretNativeAndroid.CALLS, which GameSession clears before each test.
 */
package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalrator.game.sdk.view.UserCenterFragment;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The float ball after a payment attempt: its user centre shows the account, changes its password,
 * and switches the account (the game reloads and logs in again).
 */
public class FloatBallTest extends GameSession {
    /**
     * Counts recorded calls named goToLogin. The trailing space in the prefix keeps names that
     * only begin with goToLogin out of the count.
     */
    private int logins() {
        int n = 0;
        for (String call : EgretNativeAndroid.CALLS) {
            if (call.startsWith("goToLogin ")) n++;
        }
        return n;
    }

    /** A finger held still on the view's centre for 150 ms, a little longer than a quick tap. */
    private void press(String id) throws InterruptedException {
        View v = device.find(id);
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        long down = SystemClock.uptimeMillis();
        // Both events share the down time, so the UP ends the same gesture. The 150 ms pause comes
        // only before UP.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            if (action == MotionEvent.ACTION_UP) Thread.sleep(150);
            // The event is built at screen coordinates of the view's centre and then shifted to
            // view-local ones. For example, a view at (100, 200) that is 80 wide gets x = 140, and
            // the shift makes it 40.
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            e.offsetLocation(-at[0], -at[1]);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void userCentreChangesPasswordThenSwitchesAccount() throws InterruptedException {
        login("player1", "123456");
        run("js pay {\"cp_orderid\":\"c1\",\"server_id\":\"s1\",\"server_name\":\"S1\",\"role_id\":\"r1\",\"role_name\":\"Hero\","
                + "\"role_level\":\"10\",\"role_vip_level\":\"1\",\"amount\":\"6\",\"goods_id\":\"g1\",\"goods_name\":\"Gem\","
                + "\"goods_num\":\"1\",\"sign\":\"x\"}", "wait 1000");
        press("iv_float");
        run("wait 300");
        assertEquals("player1", ((TextView) device.find("ppx_tv_nickname")).getText().toString());

        run("tap ppx_layout_my_gift", "type pas_old 123456", "type pas_new 654321", "type pas_new_again 654321",
                "tap submit", "wait 1000");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertFalse(threadRunsIn(UserCenterFragment.class));
        // Only the old password is typed here, so the form's checks stop at the missing new
        // password.
        run("tap reset_password", "tap ppx_layout_my_gift", "type pas_old 654321", "tap submit");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());

        run("tap reset_password", "tap user_phone_switch", "wait 300");
        assertEquals("", gameCall("reloadWin"));
        run("tap btn_change_user", "js egretIsReady ok", "type et_username player1", "type et_password 123456", "tap btn_login", "wait 1000");
        // The count reads 1 after the retry with the old password and reaches 2 only after the
        // login with the new one.
        assertEquals(1, logins());
        run("type et_password 654321", "tap btn_login", "wait 1000");
        assertEquals(2, logins());
    }
}
