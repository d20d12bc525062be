/*
 * Drives the user-group, authorisation-group and menu services through one administrator session
 * opened before the tests. Group tests check duplicate and invalid-input error codes, that
 * renaming a group carries through to users assigned to it, and that deletion answers the
 * remaining groups matching a search. Menu tests import a master menu tree, load French
 * descriptions from a spreadsheet built in memory with POI, export files that are read back from
 * UtilsProxy's debug folder or imported again, and finally read the administrator's own menu.
 */
package com.renriza.nic.idm;

import static com.renriza.nic.idm.IdMLoginTest.admin;
import static com.renriza.nic.idm.IdMLoginTest.errCode;
import static com.renriza.nic.idm.IdMLoginTest.svc;
import static com.renriza.nic.idm.IdMLoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.codehaus.jackson.JsonNode;
import org.junit.BeforeClass;
import org.junit.Test;

import com.renriza.nic.NicServer;

/** User groups, authorisation groups and menus, through the running web app as the administrator. */
public class IdMGroupMenuTest {
    private static NicServer admin;

    @BeforeClass
    public static void login() throws Exception {
        admin = admin();
    }

    private static String field(String json, String name) throws Exception {
        // Parses the answer and gives the text of one top-level field.
        return NicServer.json(json).get(name).getTextValue();
    }

    @Test
    public void userGroups() throws Exception {
        assertEquals("TRUE", field(svc(admin, "createUserGroup", "[{\"user_group_id\":\"GRPA\",\"user_group_desc\":\"Group A\",\"user_group_menu\":\"ADMIN\"}]"), "SUCCESS"));
        // GRPB also sets business hours, 09:00 to 18:00.
        assertEquals("TRUE", field(svc(admin, "createUserGroup", "[{\"user_group_id\":\"GRPB\",\"user_group_desc\":\"Group B\",\"user_group_menu\":\"ADMIN\","
                + "\"userGroupBizTimeFlg\":\"Y\",\"userGroupBizTimeStart\":\"09:00\",\"userGroupBizTimeEnd\":\"18:00\"}]"), "SUCCESS"));
        // A repeated group id is expected to give IDM_ERR_118, and a menu that does not exist
        // IDM_ERR_119.
        assertEquals("IDM_ERR_118", errCode(svc(admin, "createUserGroup", "[{\"user_group_id\":\"GRPA\",\"user_group_menu\":\"ADMIN\"}]")));
        assertEquals("IDM_ERR_119", errCode(svc(admin, "createUserGroup", "[{\"user_group_id\":\"GRPC\",\"user_group_menu\":\"NOMENU\"}]")));
        assertEquals("Group A", field(svc(admin, "getUserGroupDetails", "[{\"user_group_id\":\"GRPA\"},{\"user_group_desc\":\"\"}]"), "user_group_desc"));
        // Searching for GRP from record 0 is expected to find GRPA and GRPB; the template asks
        // only for the id of each.
        String list = svc(admin, "getUserGroupList", "[{\"user_group_id\":\"GRP\",\"currentStartRecordNo\":0},{\"user_group_id\":\"\"}]");
        assertEquals("[{\"user_group_id\":\"GRPA\"},{\"user_group_id\":\"GRPB\"}]", list);

        assertNull(errCode(svc(admin, "createUser", user("grpusr", "Grp#1", ",\"user_group\":\"GRPA\""))));
        // current_user_group_id names the existing group and user_group_id its new id, so GRPA
        // becomes GRPA2.
        assertEquals("TRUE", field(svc(admin, "updateUserGroupDetails", "[{\"user_group_id\":\"GRPA2\",\"current_user_group_id\":\"GRPA\",\"user_group_desc\":\"Group A2\",\"user_group_menu\":\"ADMIN\"}]"), "SUCCESS"));
        // grpusr, created in GRPA, is expected to follow the rename to GRPA2.
        assertEquals("GRPA2", field(svc(admin, "getUserInformation", "[{\"user_id\":\"grpusr\"},{\"user_group\":\"\"}]"), "user_group"));

        // Arguments are the group to delete, the answer template, then the search; the answer is
        // the list left after deletion.
        list = svc(admin, "deleteUserGroup", "[{\"user_group_id\":\"GRPB\"},{\"user_group_id\":\"\"},{\"user_group_id\":\"GRP\",\"currentStartRecordNo\":0}]");
        assertEquals("[{\"user_group_id\":\"GRPA2\"}]", list);
    }

    @Test
    public void authorisationGroups() throws Exception {
        // createAuthGroup answers the created record, so its id can be read back.
        assertEquals("AGA", field(svc(admin, "createAuthGroup", "[{\"auth_group_id\":\"AGA\",\"auth_group_desc\":\"Auth A\"}]"), "auth_group_id"));
        assertEquals("AGB", field(svc(admin, "createAuthGroup", "[{\"auth_group_id\":\"AGB\",\"auth_group_desc\":\"Auth B\"}]"), "auth_group_id"));
        assertEquals("IDM_ERR_122", errCode(svc(admin, "createAuthGroup", "[{\"auth_group_id\":\"AGA\",\"auth_group_desc\":\"again\"}]")));
        assertEquals("Auth A", field(svc(admin, "getAuthGroupDetails", "[{\"auth_group_id\":\"AGA\"},{\"auth_group_desc\":\"\"}]"), "auth_group_desc"));
        assertEquals("[{\"auth_group_id\":\"AGA\"},{\"auth_group_id\":\"AGB\"}]",
                svc(admin, "getAuthGroupList", "[{\"auth_group_id\":\"AG\",\"currentStartRecordNo\":0},{\"auth_group_id\":\"\"}]"));

        // agusr gets AGA as its primary authorisation group and AGB in its list.
        assertNull(errCode(svc(admin, "createUser", user("agusr", "Ag#1", ",\"user_authgroup\":\"AGA\",\"authGroupList\":[{\"auth_group_id\":\"AGB\"}]"))));
        // The rename's answer is not checked; its effect is checked through agusr below.
        svc(admin, "updateAuthGroupDetails", "[{\"auth_group_id\":\"AGA2\",\"current_auth_group_id\":\"AGA\",\"auth_group_desc\":\"Auth A2\"}]");
        JsonNode u = NicServer.json(svc(admin, "getUserInformation", "[{\"user_id\":\"agusr\"},{\"user_authgroup\":\"\",\"authGroupList\":[{\"auth_group_id\":\"\"}]}]"));
        assertEquals("AGA2", u.get("user_authgroup").getTextValue());
        // The primary group appears in the list with the rename applied, ahead of AGB, although
        // only AGB was listed at creation.
        assertEquals("[{\"auth_group_id\":\"AGA2\"},{\"auth_group_id\":\"AGB\"}]", u.get("authGroupList").toString());

        // Unlike deleteUserGroup, the search comes second and the template third; AGB is deleted,
        // leaving AGA2.
        assertEquals("[{\"auth_group_id\":\"AGA2\"}]",
                svc(admin, "deleteAuthGroup", "[{\"auth_group_id\":\"AGB\"},{\"auth_group_id\":\"AG\",\"currentStartRecordNo\":0},{\"auth_group_id\":\"\"}]"));
    }

    /**
     * Root holds Administration (100) with Users 101, User Groups 102 and Leaves 103, then Enquiry
     * (200); these ids are used below.
     */
    private static final String MASTER = "[{\"menuId\":\"Root\",\"title\":\"Root\",\"nodes\":["
            + "{\"menuId\":\"100\",\"title\":\"Administration\",\"nodes\":[{\"menuId\":\"101\",\"title\":\"Users\",\"menuRef\":\"#/idm/users\",\"nodes\":[]},"
            + "{\"menuId\":\"102\",\"title\":\"User Groups\",\"menuRef\":\"#/idm/userGroups\",\"nodes\":[]},{\"menuId\":\"103\",\"title\":\"Leaves\",\"menuRef\":\"#/idm/leaves\",\"nodes\":[]}]},"
            + "{\"menuId\":\"200\",\"title\":\"Enquiry\",\"menuRef\":\"#/enquiry\",\"nodes\":[]}]}]";

    @Test
    public void masterMenuImportReadAndDescriptions() throws Exception {
        assertEquals("{\"status\":true}", svc(admin, "importMasterMenu", MASTER));
        // Text that is not valid JSON is expected to give IDM_ERR_39.
        assertEquals("IDM_ERR_39", errCode(svc(admin, "importMasterMenu", "[{\"menuId\":\"Root\",\"nodes\":}]")));
        JsonNode root = NicServer.json(svc(admin, "getMasterMenu", "[]")).get(0);
        // Root, then its first child 100, then that node's third child: Leaves 103, so child order
        // is kept.
        assertEquals("Leaves", root.get("nodes").get(0).get("nodes").get(2).get("title").getTextValue());
        assertEquals("200", root.get("nodes").get(1).get("menuId").getTextValue());

        // French descriptions from a sheet whose menu ids are numeric cells
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet();
        // Row 0 is a header; row 1 gives the id as a numeric cell in column 0 and the description
        // in column 3.
        sheet.createRow(0).createCell(0).setCellValue("MENU_ID");
        Row row = sheet.createRow(1);
        row.createCell(0).setCellValue(103);
        row.createCell(3).setCellValue("Congés");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        // The workbook goes up as a base64 data URL, the form importMasterMenuDesc reads.
        String file = "data:application/vnd.ms-excel;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        assertEquals("{\"status\":true}", svc(admin, "importMasterMenuDesc", "[{\"menuLang\":\"fr\",\"masterMenuFile\":\"" + file + "\"}]"));
        // Another base64 payload is expected to be refused with IDM_ERR_99.
        assertEquals("IDM_ERR_99", errCode(svc(admin, "importMasterMenuDesc", "[{\"menuLang\":\"fr\",\"masterMenuFile\":\"data:application/vnd.ms-excel;base64,aGVsbG8=\"}]")));

        // The export answers a file name, which is then opened from the debug folder.
        String name = svc(admin, "exportMasterMenuDesc", "[{\"menuLang\":\"fr\"},{\"exportType\":\"A\"}]");
        assertTrue(name, name.startsWith("ExportMasterMenu_") && name.endsWith("_fr.xls"));
        Sheet exported = new HSSFWorkbook(new java.io.FileInputStream(com.firstapex.fic.utils.UtilsProxy.getDebugFolderPath() + name)).getSheetAt(0);
        boolean found = false;
        for (Row r : exported) {
            // getStringCellValue throws on numeric cells, so the export must write ids as text; |=
            // keeps found true once a row matches.
            found |= "103".equals(r.getCell(0).getStringCellValue()) && r.getCell(3) != null && "Congés".equals(r.getCell(3).getStringCellValue());
        }
        assertTrue(found);
    }

    private static String group(String id, String nodes) {
        // Wraps the nodes in a Root node carrying the group id, inside two arrays as
        // saveMenuGroupDetails takes it.
        return "[[{\"menuId\":\"Root\",\"title\":\"Root\",\"menuGroupId\":\"" + id + "\",\"nodes\":[" + nodes + "]}]]";
    }

    @Test
    public void menuGroupsAndTheUserMenu() throws Exception {
        String enquiry = "{\"menuId\":\"200\",\"title\":\"Enquiry\",\"nodes\":[]}";
        assertEquals("{\"status\":true}", svc(admin, "saveMenuGroupDetails", group("MGA", enquiry)));
        assertEquals("{\"status\":true}", svc(admin, "saveMenuGroupDetails", group("MGB", enquiry)));
        // A repeated group id gives IDM_ERR_121, a top node other than Root IDM_ERR_101, and a
        // missing menuGroupId IDM_ERR_102.
        assertEquals("IDM_ERR_121", errCode(svc(admin, "saveMenuGroupDetails", group("MGA", enquiry))));
        assertEquals("IDM_ERR_101", errCode(svc(admin, "saveMenuGroupDetails", "[[{\"menuId\":\"X\",\"title\":\"Top\",\"menuGroupId\":\"MGC\",\"nodes\":[]}]]")));
        assertEquals("IDM_ERR_102", errCode(svc(admin, "saveMenuGroupDetails", "[[{\"menuId\":\"Root\",\"title\":\"Root\",\"nodes\":[]}]]")));

        // The update replaces MGA's nodes with Enquiry and Administration, hence 2 nodes below.
        assertEquals("{\"status\":true}", svc(admin, "updateMenugroupDetails", group("MGA", enquiry + ",{\"menuId\":\"100\",\"title\":\"Admin\",\"nodes\":[]}")));
        JsonNode mga = NicServer.json(svc(admin, "getMenuGroupDetails", "[{\"menuGroupId\":\"MGA\"}]")).get(0);
        assertEquals(2, mga.get("nodes").size());
        // menuRef was never sent for 200, so it is expected to come from the master menu.
        assertEquals("#/enquiry", mga.get("nodes").get(0).get("menuRef").getTextValue());
        String list = svc(admin, "getMenuGroupList", "[{\"menuGroupId\":\"\",\"currentStartRecordNo\":0},{\"menuGroupId\":\"\"}]");
        assertTrue(list, list.contains("\"MGA\"") && list.contains("\"MGB\""));

        String name = svc(admin, "exportMenu", "[{\"menuGroupId\":\"MGA\"}]");
        assertTrue(name, name.startsWith("MGA_"));
        String file = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(com.firstapex.fic.utils.UtilsProxy.getDebugFolderPath() + name)), "UTF-8");
        // Renaming the quoted group id in the exported file lets the same content import as a new
        // group MGD.
        String menuFile = "data:application/json;base64," + Base64.getEncoder().encodeToString(file.replace("\"MGA\"", "\"MGD\"").getBytes("UTF-8"));
        assertEquals("MGD", NicServer.json(svc(admin, "importMenuGroup", "[{\"menuFile\":\"" + menuFile + "\"}]")).get("menuGroupId").getTextValue());
        assertEquals(2, NicServer.json(svc(admin, "getMenuGroupDetails", "[{\"menuGroupId\":\"MGD\"}]")).get(0).get("nodes").size());
        // Importing it again is expected to give IDM_ERR_121, and an empty file IDM_ERR_23.
        assertEquals("IDM_ERR_121", errCode(svc(admin, "importMenuGroup", "[{\"menuFile\":\"" + menuFile + "\"}]")));
        assertEquals("IDM_ERR_23", errCode(svc(admin, "importMenuGroup", "[{\"menuFile\":\"\"}]")));

        // MGB is deleted; searching MG is expected to leave MGA and MGD.
        list = svc(admin, "deleteMenuGroupDetails", "[{\"menuGroupId\":\"MGB\"},{\"menuGroupId\":\"MG\",\"currentStartRecordNo\":0},{\"menuGroupId\":\"\"}]");
        assertEquals("[{\"menuGroupId\":\"MGA\"},{\"menuGroupId\":\"MGD\"}]", list);

        // Element 0 of the user menu carries the administrator's menu group, element 1 the tree
        // starting at Root.
        JsonNode menu = NicServer.json(svc(admin, "getUserMenu", "[{}]"));
        assertEquals("ADMIN", menu.get(0).get("menugroupid").getTextValue());
        assertEquals("Root", menu.get(1).get(0).get("title").getTextValue());
        // Reading the user menu is expected to leave menu_ADMIN_en.html under the templates
        // folder.
        assertTrue(new java.io.File(com.firstapex.fic.utils.UtilsProxy.getFilePath() + "SWTemplates/WebUI/views/menu_ADMIN_en.html").isFile());
    }
}
