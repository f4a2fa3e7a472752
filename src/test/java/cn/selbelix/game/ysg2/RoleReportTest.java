/*
 * Logs in, sends reportRole twice through the game interface, and checks what the server and
 * ZalraTorManager hold after each report.
 */
package cn.selbelix.game.ysg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalrator.game.frame.ZalraTorManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The role report job: the game reports its role after login; the server keeps it. */
public class RoleReportTest extends GameSession {
    /**
     * Role fields without the opening brace, so each report adds its own "{" and any extra leading
     * fields.
     */
    private static final String ROLE = "\"server_id\":\"s1\",\"server_name\":\"S1\",\"role_id\":\"r1\","
            + "\"role_name\":\"Hero\",\"role_balance\":\"0\",\"role_level\":\"10\",\"role_time\":\"1700000000\","
            + "\"role_vip_level\":\"1\",\"party_id\":\"p1\",\"party_name\":\"P\",\"role_gender\":\"1\","
            + "\"role_power\":\"100\",\"party_roleid\":\"1\",\"party_rolename\":\"L\",\"profession\":\"war\","
            + "\"friendlist\":\"\",\"profession_id\":\"1\"}";

    @Test
    public void reportedRoleIsStoredAndTheGameToldSo() {
        login("player1", "123456");
        // Without a type field the server stores no role for the user.
        run("js reportRole {" + ROLE, "wait 1000");
        assertNull(server.role("10001"));

        // With type 1 the role is kept both by the server under uid 10001 and by the SDK as the
        // game role info.
        run("js reportRole {\"type\":1," + ROLE, "wait 1000");
        assertEquals("r1", server.role("10001").get("role_id").getAsString());
        assertEquals("r1", ZalraTorManager.getGameRoleInfo().getRole_id());
        // Exactly one success line across both reports, so the typeless report does not log
        // success.
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").stream().filter(l -> l.msg.equals("角色上报成功")).count());
    }
}
