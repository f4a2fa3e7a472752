package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;

/** With the account saved by a login, the next login is the auto-login, which reaches the game. */
public class AutoLoginTest extends GameSession {
    @Test
    public void savedAccountLogsInAgainWithoutTheDialog() {
        login("player1", "123456");
        String first = gameCall("goToLogin");
        // The test clears the recorded calls so that only the auto-login's goToLogin is seen
        // afterwards.
        EgretNativeAndroid.CALLS.clear();
        run("js javaToSDKLogin {}", "wait 500");
        assertEquals("player1", ((TextView) device.find("tv_auto_user")).getText().toString());
        // The auto-login shows the saved account first and logs in only after a delay; 3500 ms
        // covers it.
        run("wait 3500");
        assertEquals(first, gameCall("goToLogin"));
    }
}
