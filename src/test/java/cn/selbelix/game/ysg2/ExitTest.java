package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalrator.game.sdk.manage.UserInfoManage;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;

import java.security.Permission;

/** Back in the game opens the SDK's exit dialog; OK ends the session and closes the game. */
public class ExitTest extends GameSession {
    /** Refuses the process's exit and keeps its status, so the test run goes on. */
    static class NoExit extends SecurityManager {
        Integer status;

        /**
         * Every other permission check passes, so only the process's exit is refused.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The status is kept before the refusal, so the test can check it after the exception.
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void backThenOkClosesTheGame() {
        login("player1", "123456");
        Activity game = device.activity();
        run("back");
        // Finding the dialog's cancel button shows that back opened the exit dialog.
        device.find("btn_cancel");
        NoExit noExit = new NoExit();
        // The manager is installed only around the tap, and finally removes it even when the exit
        // throws.
        System.setSecurityManager(noExit);
        try {
            run("tap btn_ok");
        } finally {
            System.setSecurityManager(null);
        }
        // OK exits the process with status 0.
        assertEquals(Integer.valueOf(0), noExit.status);
        assertFalse(EgretNativeAndroid.deliver("sendToNative", "x"));
        assertFalse(UserInfoManage.getInstance().isLogin());
        assertTrue(game.isFinishing());
    }
}
