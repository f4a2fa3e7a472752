package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalrator.game.sdk.manage.UserInfoManage;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;

/** The game's own exit closes it at once, without the SDK's dialog. */
public class ExitGameTest extends GameSession {
    @Test
    public void exitGameClosesWithoutTheDialog() {
        login("player1", "123456");
        Activity game = device.activity();
        // The game's own exit call, not the back key, so no exit dialog is expected.
        run("js exitGame {}", "wait 300");
        assertTrue(game.isDestroyed());
        assertThrows(IllegalStateException.class, device::top); // no window left, no exit dialog
        // Once the game is closed, the bridge no longer delivers messages to it.
        assertFalse(EgretNativeAndroid.deliver("sendToNative", "x"));
        // The login state is cleared as well.
        assertFalse(UserInfoManage.getInstance().isLogin());
    }
}
