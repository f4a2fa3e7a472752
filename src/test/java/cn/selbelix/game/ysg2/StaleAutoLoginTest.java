/*
 * Seeds the SDK's local store with a saved login and starts the SDK as the game does. It then
 * checks that goToLogin never reaches the game and that MainActivity logs the server's refusal as
 * a failed login.
 */
package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalrator.game.sdk.db.DkwSdkSqliteUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** An auto-login the server refuses reaches the game as a failed login. */
public class StaleAutoLoginTest extends GameSession {
    @Test
    public void refusedAutoLoginIsReportedToTheGame() {
        DkwSdkSqliteUtils.getInstance().saveUserLoginInfo("10001", "stale", "0", "player1");
        // The 4.5 s wait lets init and the auto-login's round trip to the server finish before the
        // checks.
        run("js egretIsReady ok", "js initSdk {}", "wait 4500");
        assertNull(gameCall("goToLogin"));
        boolean told = false;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("MainActivity")) {
            told |= l.msg.equals("onLogin: sdk登录失败：登录已失效，请重新登录");
        }
        assertTrue(told);
    }
}
