package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.zalrator.game.sdk.internal.DkwSdkSetting;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The heartbeat of a real-named minor (server data: a report every 5 s, 5 minutes a day): the login
 * report tells 5 minutes are left, the timer's next report that less are left.
 */
public class HeartbeatTest extends GameSession {
    @Test
    public void minorsHeartbeatReportsPlayTimeAndTellsTimeLeft() {
        login("player3", "123456");
        assertNotNull(gameCall("goToLogin"));
        assertEquals("您游戏游玩剩余时间只剩下5分钟了，请尽快下线", ShadowToast.getTextOfLatestToast());

        run("wait 5500");
        assertEquals("您游戏游玩剩余时间小于5分钟了，请尽快下线", ShadowToast.getTextOfLatestToast());
        assertFalse(threadRunsIn(DkwSdkSetting.class));
    }
}
