/*
 * Robolectric tests that call DkwInternal directly, without the launched app, and record in
 * results what the SDK's callbacks report. One clicks cancel in the exit dialog and checks that
 * the login, dialog and activity come out right. The other logs out with nobody logged in and
 * checks the false result and the toast.
 */
package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.callback.DkwExitCallback;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.internal.DkwInternal;
import com.zalrator.game.sdk.manage.UserInfoManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The rules the exit and logout jobs rest on, on the SDK classes that hold them. */
@RunWith(RobolectricTestRunner.class)
public class ExitRulesTest {
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty list.
     */
    private final List<Object> results = new ArrayList<>();

    @Test
    public void cancelInTheExitDialogKeepsTheGame() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Marks a user as logged in so the check after cancel shows the login state was left
        // untouched.
        UserInfoManage.getInstance().setLogin(true);
        DkwInternal.onExit1(game, new DkwExitCallback() {
            @Override
            public void onExitResult(boolean success) {
                results.add(success);
            }
        });
        // Assumes onExit1 shows the exit dialog, making it the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(List.of(false), results);
        assertFalse(dialog.isShowing());
        assertTrue(UserInfoManage.getInstance().isLogin());
        assertFalse(game.isFinishing());
    }

    @Test
    public void logoutWithNobodyLoggedInReportsFalse() {
        // Clears any user so logout surely sees nobody logged in, whatever an earlier test left in
        // the singleton.
        UserInfoManage.getInstance().clearUserData();
        // A dynamic proxy implements DkwSdkCallback without writing out each method; only
        // onLogoutResult's first argument is recorded, and every call returns null.
        DkwGameSdk.getInstance().setZySdkCallback((DkwSdkCallback) Proxy.newProxyInstance(
                DkwSdkCallback.class.getClassLoader(), new Class<?>[]{DkwSdkCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onLogoutResult")) results.add(args[0]);
                    return null;
                }));
        DkwInternal.logout();
        assertEquals(List.of(false), results);
        assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
    }
}
