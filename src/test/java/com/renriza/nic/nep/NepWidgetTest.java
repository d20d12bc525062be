/*
 * Drives the NEP dashboard and widget services end to end. Each test makes its own user through
 * Nep.as and sends request strings to named service paths. Replies are read as raw strings with
 * call or as parsed trees with json, and error replies are checked through NicServer.errCode. Many
 * requests follow a template pattern: the caller sends an object or array with empty fields, and
 * the reply comes back in that shape with the fields filled in. Each test uses a distinct user
 * name, and several assertions depend on that user starting with nothing saved.
 */
package com.renriza.nic.nep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;

import com.renriza.nic.NicServer;

/** NEP dashboard and widget jobs, through the running web app. */
public class NepWidgetTest {

    /**
     * The dashboard is saved as an array holding one object keyed "1", whose widgets0 and widgets1
     * members are the slots. A read without a slot name returns an object with both slots (size
     * 2), and a read naming a slot returns just that slot's array.
     */
    @Test
    public void dashboardIsSavedReadWholeOrBySlotAndCountsSlides() throws Exception {
        Nep u = Nep.as("nepw1");
        // A user with no saved dashboard gets an empty string back, not an empty JSON value.
        assertEquals("", u.call("DashboardServices/getUserDashboardDetails", ""));
        u.call("DashboardServices/saveUserDashboardDetails", "[{\"1\":{\"widgets0\":[{\"id\":\"W_TASKS\"}],\"widgets1\":[{\"id\":\"W_NOTES\"},{\"id\":\"W_CLAIMS\"}]}}]");
        assertEquals(2, u.json("DashboardServices/getUserDashboardDetails", "").size());
        assertEquals("[{\"id\":\"W_NOTES\"},{\"id\":\"W_CLAIMS\"}]", u.call("DashboardServices/getUserDashboardDetails", "widgets1"));
        // Asking for a slot that was never saved, widgets7 here, gives error NEP_ERR_060 rather
        // than an empty result.
        assertEquals("NEP_ERR_060", NicServer.errCode(u.json("DashboardServices/getUserDashboardDetails", "widgets7")));
        // The slide count comes back as the plain string "2", not as a JSON number.
        assertEquals("2", u.call("DashboardServices/getSlideDetails", ""));
    }

    @Test
    public void widgetListFollowsTheGroupAndDetailsCarryAttributes() throws Exception {
        Nep u = Nep.as("nepw2");
        // The request is a template of one object with empty widget_id and widget_name fields, and
        // the reply has one entry per widget the user may see.
        JsonNode list = u.json("DashboardServices/getWidgetList", "[{\"widget_id\":\"\",\"widget_name\":\"\"}]");
        assertEquals(4, list.size()); // W_CLAIMS and W_PREMIUM are for ADMIN, W_TASKS and W_NOTES for ALL
        JsonNode w = u.json("DashboardServices/getWidgetDetails", "[{\"widget_id\":\"W_CLAIMS\"}]");
        // Each widget's details carry a widgetAttributeList; for W_CLAIMS the first attribute
        // value is the graph id that the chart test below requests.
        assertEquals("CLAIMS_BY_BRANCH", w.get("widgetAttributeList").get(0).get("attribute_value").getTextValue());
        // An unknown widget id gives NEP_ERR_063.
        assertEquals("NEP_ERR_063", NicServer.errCode(u.json("DashboardServices/getWidgetDetails", "[{\"widget_id\":\"NONE\"}]")));
    }

    @Test
    public void chartsFillSingleAndMultiSeriesTemplates() throws Exception {
        Nep u = Nep.as("nepw3");
        // Shared tail of both chart requests: it supplies empty data, labels and seriesArray
        // arrays and closes both the object and the outer array, so only graphId and chartType
        // differ between the calls.
        String t = "\"data\":[],\"labels\":[],\"seriesArray\":[]}]";
        JsonNode one = u.json("WidgetServices/getChartsJson", "[{\"graphId\":\"PREMIUM_BY_MONTH\",\"chartType\":\"BAR\"," + t);
        // A single-series chart still nests its values, so three monthly amounts arrive as one
        // inner array inside data.
        assertEquals("[[1200.5,980,1430.25]]", one.get("data").toString());
        assertEquals("[\"Jan\",\"Feb\",\"Mar\"]", one.get("labels").toString());
        JsonNode multi = u.json("WidgetServices/getChartsJson", "[{\"graphId\":\"CLAIMS_BY_BRANCH\",\"chartType\":\"BAR_MULTISERIES\"," + t);
        // The multi-series reply holds two inner arrays of two values each, matching the two
        // labels and the two series names checked below.
        assertEquals("[[500,300],[700,250]]", multi.get("data").toString());
        assertEquals("[\"HO\",\"BR1\"]", multi.get("labels").toString());
        assertEquals("[\"Paid\",\"Reserved\"]", multi.get("seriesArray").toString());
        // A request cut off in the middle of an object cannot be parsed and yields NEP_ERR_066.
        assertEquals("NEP_ERR_066", NicServer.errCode(u.json("WidgetServices/getChartsJson", "[{\"graphId\":")));
    }

    @Test
    public void shortcutsAndStickyNotesAreEmptyForANewUserThenKept() throws Exception {
        Nep u = Nep.as("nepw4");
        // Before anything is saved, both reads return an empty string.
        assertEquals("", u.call("WidgetServices/getUserShortcutDetails", ""));
        assertEquals("", u.call("WidgetServices/getUserStickyNotes", ""));
        u.call("WidgetServices/updateUserShortcutDetails", "[{\"menu\":\"101\"}]");
        // This update replaces the earlier list rather than adding to it, which is why the read
        // below holds 101 only once.
        u.call("WidgetServices/updateUserShortcutDetails", "[{\"menu\":\"101\"},{\"menu\":\"102\"}]");
        u.call("WidgetServices/updateUserStickyNotes", "[{\"text\":\"Call the broker\"}]");
        assertEquals("[{\"menu\":\"101\"},{\"menu\":\"102\"}]", u.call("WidgetServices/getUserShortcutDetails", ""));
        assertEquals("[{\"text\":\"Call the broker\"}]", u.call("WidgetServices/getUserStickyNotes", ""));
    }

    @Test
    public void calendarEventsAreAddedUpdatedDeletedAndListed() throws Exception {
        Nep u = Nep.as("nepw5");
        u.call("WidgetServices/addUserCalendarEvent", "[{\"eventId\":\"E1\",\"title\":\"Broker meeting\",\"start\":\"2026-12-14T10:00\"}]");
        u.call("WidgetServices/addUserCalendarEvent", "[{\"eventId\":\"E2\",\"title\":\"Renewals\",\"start\":\"2026-12-15\"}]");
        // Adding an event whose eventId already exists gives NEP_ERR_071.
        assertEquals("NEP_ERR_071", NicServer.errCode(u.json("WidgetServices/addUserCalendarEvent", "[{\"eventId\":\"E2\",\"title\":\"twice\"}]")));
        u.call("WidgetServices/updateUserCalendarEvent", "[{\"eventId\":\"E1\",\"title\":\"Moved\",\"start\":\"2026-12-16T10:00\"}]");
        u.call("WidgetServices/deleteUserCalendarEvent", "[{\"eventId\":\"E2\"}]");
        // The read takes a template with only eventId and title, so start is left out of the
        // reply. E2 is gone and E1 shows its updated title.
        assertEquals("[{\"eventId\":\"E1\",\"title\":\"Moved\"}]", u.call("WidgetServices/getUserCalendar", "[{\"eventId\":\"\",\"title\":\"\"}]"));
    }

    @Test
    public void birthdaysComeFromNipForNcpUntilADashboardIsSaved() throws Exception {
        // The product property is set only around Nep.as. The finally block clears it even if user
        // creation fails, so later tests in the same JVM run without it.
        System.setProperty("nic.product", "NCP");
        Nep u;
        try {
            u = Nep.as("nepw6");
        } finally {
            System.clearProperty("nic.product");
        }
        JsonNode nip = u.json("WidgetServices/getBdayNotificationDetails", "{}");
        assertEquals(2, nip.get("birthdays").size()); // the NIP staff born today (seed)
        String wishes = "{\"wishes\":[{\"empId\":\"E001\",\"message\":\"Happy birthday\"}]}";
        // The update echoes back exactly the wishes document it was given.
        assertEquals(wishes, u.call("WidgetServices/updateBdayNotificationDetails", wishes));
        // Once wishes are saved, the read returns them instead of the birthday list it gave
        // before.
        assertEquals(wishes, u.call("WidgetServices/getBdayNotificationDetails", "{}"));
    }

    @Test
    public void announcementsAreCreatedSavedListedAndDeletedByIndex() throws Exception {
        Nep u = Nep.as("nepw7");
        // The first announcement has a startDate; the second has neither startDate nor message.
        u.call("WidgetServices/createAnnouncement", "[{\"userGroup\":\"ADMIN\",\"title\":\"Upgrade nepw7\",\"startDate\":\"01/01/2026\"}]");
        u.call("WidgetServices/createAnnouncement", "[{\"userGroup\":\"UW\",\"title\":\"UW nepw7\"}]");
        // An announcement with no title gives NEP_ERR_078.
        assertEquals("NEP_ERR_078", NicServer.errCode(u.json("WidgetServices/createAnnouncement", "[{\"userGroup\":\"ADMIN\"}]")));
        String tpl = "{\"announcementId\":\"\",\"title\":\"\",\"userGroup\":\"\"}";
        // The read takes a two-element array: an empty filter object first, then a template naming
        // the fields to return.
        JsonNode mine = u.json("WidgetServices/getAgencyAnnouncement", "[{}," + tpl + "]");
        assertEquals(2, mine.size());
        String id = mine.get(0).get("announcementId").getTextValue();
        // This save sends no startDate, and the read below shows startDate null. Fields left out
        // of a save therefore end up null rather than keeping the earlier 01/01/2026.
        u.call("WidgetServices/saveAnnouncement", "[{\"announcementId\":\"" + id + "\",\"userGroup\":\"ADMIN\",\"title\":\"Upgrade moved nepw7\"}]");
        assertTrue(u.call("WidgetServices/getUserAnnouncement", "[{}]").contains("\"title\":\"Upgrade moved nepw7\",\"message\":null,\"startDate\":null"));
        // Deletion takes the list the caller holds plus the index as a string, and returns the
        // list that remains. Index 0 removes the first announcement.
        JsonNode left = u.json("WidgetServices/deleteAnnouncement", "[" + mine + ",\"0\"]");
        assertEquals("[{\"announcementId\":\"" + mine.get(1).get("announcementId").getTextValue() + "\",\"title\":\"UW nepw7\",\"userGroup\":\"UW\"}]", left.toString());
        // Index 3 is past the end of the one-item list, giving NEP_ERR_080.
        assertEquals("NEP_ERR_080", NicServer.errCode(u.json("WidgetServices/deleteAnnouncement", "[" + left + ",\"3\"]")));
        // A fresh read shows one announcement left, so the deletion reached stored data and not
        // only the returned list.
        assertEquals(1, u.json("WidgetServices/getAgencyAnnouncement", "[{}," + tpl + "]").size());
    }

    @Test
    public void agencyVisitsAreCreatedUpdatedSearchedAndDeletedByIndex() throws Exception {
        Nep u = Nep.as("nepw8");
        u.call("WidgetServices/createAgencyVisitDetails", "[{\"agencyCode\":\"AG1\",\"visitDate\":\"10/12/2026\",\"purpose\":\"Renewals\"}]");
        u.call("WidgetServices/createAgencyVisitDetails", "[{\"agencyCode\":\"AG2\",\"visitDate\":\"12/12/2026\"}]");
        // Only agencyCode is given here, and creation is refused with NEP_ERR_083.
        assertEquals("NEP_ERR_083", NicServer.errCode(u.json("WidgetServices/createAgencyVisitDetails", "[{\"agencyCode\":\"AG3\"}]")));
        String tpl = "{\"visitId\":\"\",\"agencyCode\":\"\",\"visitDate\":\"\",\"remarks\":\"\"}";
        JsonNode visits = u.json("WidgetServices/getAgencyVisitDetails", "[{}," + tpl + "]");
        String first = visits.get(0).get("visitId").getTextValue();
        u.call("WidgetServices/updateAgencyVisitDetails", "[{\"visitId\":\"" + first + "\",\"agencyCode\":\"AG1\",\"visitDate\":\"11/12/2026\",\"remarks\":\"Met\"}]");
        // The filter object narrows the read to AG1, and its visitDate shows that the update took
        // effect.
        assertEquals("11/12/2026", u.json("WidgetServices/getAgencyVisitDetails", "[{\"agencyCode\":\"AG1\"}," + tpl + "]").get(0).get("visitDate").getTextValue());
        // Removing index 1 from the two visits read earlier leaves one, and the next read shows
        // that AG1 is the one kept.
        assertEquals(1, u.json("WidgetServices/deleteAgencyVisitDetails", "[" + visits + ",\"1\"]").size());
        assertEquals("AG1", u.json("WidgetServices/getAgencyVisitDetails", "[{}," + tpl + "]").get(0).get("agencyCode").getTextValue());
    }

    @Test
    public void preferencesAreInsertedThenUpdatedPerUserAndSource() throws Exception {
        Nep u = Nep.as("nepw9");
        // This row names another user explicitly. The GRID read below still returns nepw9's own
        // value 5, so the read does not pick up this row.
        u.call("WidgetServices/saveUserPreferences", "[{\"userId\":\"someoneelse\",\"source\":\"GRID\",\"preference\":\"3\"}]");
        // Without a userId the caller's own id is stored, as the read below shows with
        // "userId":"nepw9".
        u.call("WidgetServices/saveUserPreferences", "[{\"source\":\"GRID\",\"preference\":\"5\"}]");
        u.call("WidgetServices/saveUserPreferences", "[{\"source\":\"NOTES\",\"preference\":\"compact\"}]");
        assertEquals("{\"userId\":\"nepw9\",\"source\":\"GRID\",\"preference\":\"5\"}", u.call("WidgetServices/getUserPreferences", "[{\"source\":\"GRID\"}]"));
        // NOTES is kept beside GRID for the same user, so preferences are keyed by user and source
        // together.
        assertEquals("compact", u.json("WidgetServices/getUserPreferences", "[{\"source\":\"NOTES\"}]").get("preference").getTextValue());
    }

    @Test
    public void referralsCarryTheIntermediaryNameAndTheirActiveFlag() throws Exception {
        Nep u = Nep.as("nepw10");
        // Both referrals for PROP1001 come back, and each carries intermediaryDesc with the
        // intermediary's name.
        JsonNode all = u.json("WidgetServices/getReferralDetails", "{\"referralTransactionKey\":\"PROP1001\",\"filterCondition\":\"\"}");
        assertEquals(2, all.size());
        assertEquals("Sunrise Insurance Brokers", all.get(0).get("intermediaryDesc").getTextValue());
        // Filtering with ACTIVE keeps only one of the two.
        assertEquals(1, u.json("WidgetServices/getReferralDetails", "{\"referralTransactionKey\":\"PROP1001\",\"filterCondition\":\"ACTIVE\"}").size());
        // A body that is not JSON gives an empty array, not an error code.
        assertEquals("[]", u.call("WidgetServices/getReferralDetails", "no json"));
        // The active check answers per referral id with a Y or N flag.
        assertEquals("{\"isReferralActive\":\"Y\"}", u.call("WidgetServices/isReferralActiveForThisID", "{\"referralID\":\"REF001\"}"));
        assertEquals("{\"isReferralActive\":\"N\"}", u.call("WidgetServices/isReferralActiveForThisID", "{\"referralID\":\"REF002\"}"));
    }

    @Test
    public void licensingAddsAVersionPerApproverUntilApproved() throws Exception {
        Nep u = Nep.as("nepw11");
        u.call("WidgetServices/insertLicensingDetails", "{\"TRAN_REF_NO\":\"LIC-W11\",\"APPROVER_ID\":\"nepw11\",\"APPROVER_STATUS_CD\":\"PENDING\"}");
        // LIC-W11B is a second reference, so the loop below must pick LIC-W11 out of a list with
        // more than one entry.
        u.call("WidgetServices/insertLicensingDetails", "{\"TRAN_REF_NO\":\"LIC-W11B\",\"APPROVER_ID\":\"nepw11\",\"APPROVER_STATUS_CD\":\"PENDING\"}");
        // A second insert for the same reference with a new status is accepted and, per the
        // assertions below, stored as version 2.
        assertTrue(u.call("WidgetServices/insertLicensingDetails", "{\"TRAN_REF_NO\":\"LIC-W11\",\"APPROVER_ID\":\"nepw11\",\"APPROVER_STATUS_CD\":\"REFERRED\"}").contains("LIC-W11 accepted"));
        String mine = u.call("WidgetServices/getLicensingDetails", "[{}]");
        JsonNode w11 = null;
        // The loop keeps the last node whose TRAN_REF_NO is LIC-W11; path is used so that entries
        // without the field give null instead of throwing.
        for (JsonNode n : new org.codehaus.jackson.map.ObjectMapper().readTree(mine)) {
            w11 = "LIC-W11".equals(n.path("TRAN_REF_NO").getTextValue()) ? n : w11;
        }
        // The whole listing is passed as the failure message, so a mismatch shows what the service
        // returned.
        assertEquals(mine, "REFERRED", w11.get("APPROVER_STATUS_CD").getTextValue());
        assertEquals(2, w11.get("VERSION_NO").getIntValue());
        u.call("WidgetServices/insertLicensingDetails", "{\"TRAN_REF_NO\":\"LIC-W11\",\"APPROVER_ID\":\"nepw11\",\"APPROVER_STATUS_CD\":\"APPROVED\"}");
        // After APPROVED the reference no longer appears in the listing.
        assertTrue(!u.call("WidgetServices/getLicensingDetails", "[{}]").contains("\"LIC-W11\""));
        // An insert with no APPROVER_STATUS_CD returns an empty string.
        assertEquals("", u.call("WidgetServices/insertLicensingDetails", "{\"TRAN_REF_NO\":\"LIC-W11C\",\"APPROVER_ID\":\"nepw11\"}"));
    }
}
