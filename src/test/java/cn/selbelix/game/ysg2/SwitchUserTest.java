package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertTrue;

import com.zalrator.game.ELManager;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;

/** The user centre's account switch reaches the game as a logout, and the game logs in again. */
public class SwitchUserTest extends GameSession {
    @Test
    public void switchUserLogsTheGameInAgain() {
        login("player1", "123456");
        EgretNativeAndroid.CALLS.clear();
        ELManager.getInstace().sdkSwitchUser(); // as the user centre's switch item does
        run("wait 300", "tap btn_change_user", "js egretIsReady ok",
                "type et_username player3", "type et_password 123456", "tap btn_login", "wait 1500");
        assertTrue(EgretNativeAndroid.CALLS.contains("reloadWin "));
        assertTrue(gameCall("goToLogin").contains("\"uid\":\"10003\""));
    }
}
