/*
 * Checks that users and user groups exported by the IdM services can be imported again. Export
 * services answer a file name, and file reads it back from UtilsProxy's debug folder; imports take
 * the content as a base64 JSON data URL built by dataUrl. Before import, the quoted id in the
 * exported JSON is renamed by plain string replacement so new records are created, and repeat
 * imports and empty files check the error codes.
 */
package com.renriza.nic.idm;

import static com.renriza.nic.idm.IdMLoginTest.admin;
import static com.renriza.nic.idm.IdMLoginTest.errCode;
import static com.renriza.nic.idm.IdMLoginTest.login;
import static com.renriza.nic.idm.IdMLoginTest.svc;
import static com.renriza.nic.idm.IdMLoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import org.codehaus.jackson.JsonNode;
import org.junit.BeforeClass;
import org.junit.Test;

import com.firstapex.fic.utils.UtilsProxy;
import com.renriza.nic.NicServer;

/** exportUser/importUser and exportUserGroup/importUserGroup: a file written by the export is read back by the import. */
public class IdMImportExportTest {
    private static NicServer admin;

    @BeforeClass
    public static void users() throws Exception {
        admin = admin();
        // expusr gets an extension with free text and a base64 blob, checked after import.
        assertNull(errCode(svc(admin, "createUser", user("expusr", "Exp#1", ",\"userExtnVO\":{\"free_text1\":\"Desk 9\",\"user_defined_blob1\":\"cGhvdG8=\"}"))));
    }

    private static String file(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get(UtilsProxy.getDebugFolderPath() + name)), "UTF-8");
    }

    private static String dataUrl(String json) throws Exception {
        return "data:application/json;base64," + Base64.getEncoder().encodeToString(json.getBytes("UTF-8"));
    }

    @Test
    public void usersExportedAndImported() throws Exception {
        // A named user exports one user; the file content is read straight away.
        String one = file(svc(admin, "exportUser", "[{\"user_id\":\"expusr\"}]"));
        // An empty user_id exports every user into a file named All_users_data_ and a suffix.
        String all = svc(admin, "exportUser", "[{\"user_id\":\"\"}]");
        assertTrue(all, all.startsWith("All_users_data_") && file(all).contains("\"expusr\""));

        // the user of the one-user file and of the all-users file under new ids: both are created, can log in with the exported
        // password and keep their extension
        JsonNode u = NicServer.json(one).get(0);
        String fromAll = null;
        // Picks expusr's record out of the all-users file so both export forms are imported.
        for (JsonNode each : NicServer.json(file(all))) {
            if ("expusr".equals(each.get("user_id").getTextValue())) {
                fromAll = each.toString();
            }
        }
        // Replacing the quoted "expusr" renames only values equal to that id, giving impusr1 from
        // one file and impusr2 from the other.
        String two = "[" + u.toString().replace("\"expusr\"", "\"impusr1\"") + "," + fromAll.replace("\"expusr\"", "\"impusr2\"") + "]";
        assertNull(errCode(svc(admin, "importUser", "[{\"userFile\":\"" + dataUrl(two) + "\"}]")));
        // Logging in with the original password shows the exported password is carried over
        // usable.
        login("impusr2", "Exp#1");
        assertEquals("Desk 9", NicServer.json(svc(admin, "getUserDetails", "[{\"user_id\":\"impusr1\",\"userExtnVO\":{\"free_text1\":\"\"}}]"))
                .get("userExtnVO").get("free_text1").getTextValue());
        assertEquals("cGhvdG8=", NicServer.json(svc(admin, "getUserDetails", "[{\"user_id\":\"impusr2\",\"userExtnVO\":{\"user_defined_blob1\":\"\"}}]"))
                .get("userExtnVO").get("user_defined_blob1").getTextValue());
        // The same file again is expected to give IDM_ERR_85, since both users now exist; an empty
        // file gives IDM_ERR_23.
        assertEquals("IDM_ERR_85", errCode(svc(admin, "importUser", "[{\"userFile\":\"" + dataUrl(two) + "\"}]")));
        assertEquals("IDM_ERR_23", errCode(svc(admin, "importUser", "[{\"userFile\":\"\"}]")));
    }

    @Test
    public void userGroupsExportedAndImported() throws Exception {
        // The create's answer is not checked; the export below depends on EXPG existing.
        svc(admin, "createUserGroup", "[{\"user_group_id\":\"EXPG\",\"user_group_desc\":\"Exported\",\"user_group_menu\":\"ADMIN\"}]");
        String one = file(svc(admin, "exportUserGroup", "[{\"user_group_id\":\"EXPG\"}]"));
        String all = svc(admin, "exportUserGroup", "[{\"user_group_id\":\"\"}]");
        // An empty id exports all groups into a file named All_UsersGroup_Data_ and a suffix.
        assertTrue(all, all.startsWith("All_UsersGroup_Data_") && file(all).contains("\"EXPG\""));

        assertNull(errCode(svc(admin, "importUserGroup", "[{\"userGroupFile\":\"" + dataUrl(one.replace("\"EXPG\"", "\"IMPG1\"")) + "\"}]")));
        assertEquals("Exported", NicServer.json(svc(admin, "getUserGroupDetails", "[{\"user_group_id\":\"IMPG1\"},{\"user_group_desc\":\"\"}]"))
                .get("user_group_desc").getTextValue());
        String group = NicServer.json(one).get(0).toString();
        // IMPG3 is new but IMPG1 already exists, so the file is expected to be refused with
        // IDM_ERR_86.
        String half = "[" + group.replace("\"EXPG\"", "\"IMPG3\"") + "," + group.replace("\"EXPG\"", "\"IMPG1\"") + "]";
        assertEquals("IDM_ERR_86", errCode(svc(admin, "importUserGroup", "[{\"userGroupFile\":\"" + dataUrl(half) + "\"}]")));
        assertEquals("IDM_ERR_23", errCode(svc(admin, "importUserGroup", "[{\"userGroupFile\":\"\"}]")));
    }
}
