package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A wrong password or an empty field keeps the user in the dialog with the reason; the game gets nothing. */
public class LoginRulesTest extends GameSession {
    @Test
    public void wrongPasswordAndEmptyFieldStayInTheDialog() {
        // The wrong password comes from the server, which sends back its own reason.
        login("player1", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // An empty password is caught in the dialog, before any request.
        run("type et_password ", "tap btn_login");
        assertEquals("用户名或密码不可为空", ShadowToast.getTextOfLatestToast());
        // Neither failure sends goToLogin to the game.
        assertNull(gameCall("goToLogin"));
        assertNotNull(device.find("btn_login"));
    }
}
