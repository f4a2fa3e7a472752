package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalrator.game.sdk.internal.DkwSdkSetting;

import org.json.JSONObject;
import org.junit.Test;

/** The login job: the game starts the SDK, the user logs in in the dialog, the game gets goToLogin. */
public class LoginTest extends GameSession {
    @Test
    public void initSdkThenDialogLoginReachesTheGame() throws Exception {
        login("player1", "123456");
        // the SDK's own init fetched the runtime configuration
        assertTrue(DkwSdkSetting.getInstance().isInitSuccess());
        JSONObject go = new JSONObject(gameCall("goToLogin"));
        // player1's uid and show_activity come from the server's account data.
        assertEquals("10001", go.getString("uid"));
        assertFalse(go.getString("token").isEmpty());
        assertEquals(1, go.getJSONObject("params").getInt("show_activity"));
    }
}
