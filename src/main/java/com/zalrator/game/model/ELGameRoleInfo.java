/*
 * Role-report model that only serializes: buildJson writes its fields under the report's key
 * names, and parseJson does nothing. Most keys are snake_case, but several fields are renamed on
 * the way out. infoType is the only int, so it is written even when 0.
 */
package com.zalrator.game.model;

import com.zalrator.game.interfaces.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ELGameRoleInfo extends JsonParseInterface {
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String serverName;
    public String serverId;
    /**
     * Sent under the key type; as an int it is always present, so an unset value gives "type":0.
     */
    public int infoType;
    public String createRoleTime;
    public String roleUpLevelTime;
    /**
     * Separate from party_name: this goes out under the key partyName and the other under
     * party_name, so both keys can appear with different values.
     */
    public String partyName;
    /**
     * vip and balance are written as vip_level and role_balance.
     */
    public String vip;
    public String balance;
    public String party_id;
    public String party_name;
    public String role_gender;
    public String role_power;
    public String party_roleid;
    public String party_rolename;
    public String profession_id;
    public String profession;
    public String friendlist;
    public String chl_uid;

    /**
     * Renames fields on output: roleId becomes role_id, roleLevel becomes role_level and
     * createRoleTime becomes role_time, while roleUpLevelTime and partyName keep camelCase keys;
     * empty strings are omitted. For example, roleId "9" and roleName "" give role_id "9", no
     * role_name key, and type 0.
     */
    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("chl_uid", chl_uid);
            put("role_id", roleId);
            put("role_name", roleName);
            put("role_level", roleLevel);
            put("server_name", serverName);
            put("server_id", serverId);
            put("type",  infoType);
            put("role_time", createRoleTime);
            put("roleUpLevelTime", roleUpLevelTime);

            put("partyName", partyName);
            put("vip_level", vip);
            put("role_balance", balance);
            put("party_id", party_id);
            put("party_name", party_name);
            put("role_gender", role_gender);
            put("role_power", role_power);
            put("party_roleid", party_roleid);
            put("party_rolename", party_rolename);
            put("profession_id", profession_id);
            put("profession", profession);
            put("friendlist", friendlist);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty body: neither json nor any field changes.
     */
    @Override
    public void parseJson(JSONObject json) {

    }

    /**
     * Lists all twenty-one fields; infoType is the only one printed without quotes.
     */
    @Override
    public String toString() {
        return "ELGameRoleInfo{" +
                "roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", serverName='" + serverName + '\'' +
                ", serverId='" + serverId + '\'' +
                ", infoType=" + infoType +
                ", createRoleTime='" + createRoleTime + '\'' +
                ", roleUpLevelTime='" + roleUpLevelTime + '\'' +
                ", partyName='" + partyName + '\'' +
                ", vip='" + vip + '\'' +
                ", balance='" + balance + '\'' +
                ", party_id='" + party_id + '\'' +
                ", party_name='" + party_name + '\'' +
                ", role_gender='" + role_gender + '\'' +
                ", role_power='" + role_power + '\'' +
                ", party_roleid='" + party_roleid + '\'' +
                ", party_rolename='" + party_rolename + '\'' +
                ", profession_id='" + profession_id + '\'' +
                ", profession='" + profession + '\'' +
                ", friendlist='" + friendlist + '\'' +
                ", chl_uid='" + chl_uid + '\'' +
                '}';
    }

    @Override
    public String getShortName() {
        return "roleInfo";
    }


}
