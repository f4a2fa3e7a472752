/*
 * Logs in, clears the recorded game calls and triggers repeatLogin from the game side. It then
 * checks the reload call and logs in again through the dialog.
 */
package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;

/** The game's repeatLogin reloads it, logs the SDK out and leads to a new login. */
public class RepeatLoginTest extends GameSession {
    @Test
    public void repeatLoginReloadsAndLogsInAgain() {
        login("player1", "123456");
        String first = gameCall("goToLogin");
        EgretNativeAndroid.CALLS.clear();
        run("js repeatLogin {}");
        // Recorded calls are name, a space, then the message, so "reloadWin " is a reload with an
        // empty message.
        assertTrue(EgretNativeAndroid.CALLS.contains("reloadWin "));
        run("js egretIsReady ok", "type et_username player1", "type et_password 123456", "tap btn_login", "wait 1500");
        String second = gameCall("goToLogin");
        assertTrue(second.contains("\"uid\":\"10001\""));
        // Same uid but a different goToLogin message, so the second login yields new data rather
        // than a replay.
        assertNotEquals(first, second);
    }
}
