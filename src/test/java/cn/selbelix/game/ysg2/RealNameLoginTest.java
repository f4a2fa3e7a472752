package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalrator.game.sdk.manage.UserInfoManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The real-name job: an account the server holds as not real-named gives a name and ID number in the login. */
public class RealNameLoginTest extends GameSession {
    @Test
    public void notRealNamedLoginAsksNameAndIdThenReachesTheGame() {
        login("player2", "123456");
        // A login that is not real-named stops at the real-name form, and the game gets nothing.
        assertNull(gameCall("goToLogin"));

        run("tap btn_real_name");
        // An empty name is refused first.
        assertEquals("姓名不可以为空", ShadowToast.getTextOfLatestToast());

        // The ID number gives a birth year of 2015, so the account is a minor.
        run("type et_real_name 王五", "type et_card_id 110101201501011234", "tap btn_real_name", "wait 1000");
        assertTrue(gameCall("goToLogin").contains("\"uid\":\"10002\""));
        // After the form is sent, the account is held as real-named.
        assertEquals(1, UserInfoManage.getInstance().getIsreal());
        // born 2015: the heartbeat's first report tells the minor the time left
        assertEquals("您游戏游玩剩余时间只剩下5分钟了，请尽快下线", ShadowToast.getTextOfLatestToast());
    }
}
