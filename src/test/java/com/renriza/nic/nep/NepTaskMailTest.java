/*
 * Exercises the NEP widget services over HTTP: tasks, notes, attachments, DMS documents, sending
 * mail, and reading mail over IMAP and NIP. NEPTaskProxy is also called directly. Each test logs
 * in as its own user through Nep.as and uses its own reference numbers, so the tests do not share
 * rows. GreenMail provides SMTP on 3025 and IMAP on 3143 for the whole class. It starts before any
 * test and stops after all of them. Task and note requests are JSON arrays whose later elements
 * carry templates or confirmations.
 */
package com.renriza.nic.nep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.codehaus.jackson.JsonNode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.firstapex.fic.utils.UtilsProxy;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.renriza.nic.NicServer;
import com.renriza.nic.nep.task.utils.NEPTaskProxy;
import com.renriza.nic.nep.widget.vo.AttachmentVO;
import com.renriza.nic.nep.widget.vo.NoteVO;

/** NEP tasks, notes, attachments, DMS documents and mail, through the running web app; SMTP and IMAP on GreenMail. */
public class NepTaskMailTest {
    private static GreenMail mail;

    @BeforeClass
    public static void mailServer() {
        // A null bind address is passed to both servers. The IMAP port serves the mailboxes the
        // app reads in fetchEmails.
        mail = new GreenMail(new ServerSetup[] {new ServerSetup(3025, null, "smtp"), new ServerSetup(3143, null, "imap")});
        mail.start();
    }

    @AfterClass
    public static void stop() {
        mail.stop();
    }

    private static String task(String id, String ref, String start, String due, String extra) {
        // Every task built here has source POLICY, is assigned to nept1, and starts with status
        // OPEN and priority H. extra must begin with a comma and is appended last, so a repeated
        // key such as ",\"taskStatus\":\"COMP\"" comes after the default OPEN. The test then
        // expects Completed to be the stored status.
        return "{\"taskId\":\"" + id + "\",\"source\":\"POLICY\",\"referenceNo\":\"" + ref + "\",\"taskTitle\":\"T " + id + "\",\"taskAssignedTo\":\"nept1\","
                + "\"startDate\":\"" + start + "\",\"dueDate\":\"" + due + "\",\"taskStatus\":\"OPEN\",\"taskPriority\":\"H\"" + extra + "}";
    }

    @Test
    public void tasksAreCheckedForHolidaysLeavesAndDatesThenListedMovedAndDeleted() throws Exception {
        Nep u = Nep.as("nept1");
        // initTask generates the task id that createTask then uses.
        String id = u.json("WidgetServices/initTask", "[{\"source\":\"POLICY\",\"referenceNo\":\"T1\"}]").get("taskId").getTextValue();
        // The second element of a createTask request lists the warnings the user confirms; "[]"
        // confirms none.
        assertEquals("{\"SUCCESS\":\"TRUE\"}", u.call("WidgetServices/createTask", "[" + task(id, "T1", "14/12/2026", "15/12/2026", "") + ",[]]"));
        JsonNode holiday = u.json("WidgetServices/createTask", "[" + task("T1-B", "T1", "24/12/2026", "28/12/2026", "") + ",[]]");
        // 24 to 28 December 2026 contains one holiday, so the task is held back with a warning
        // text at index 1 of the error array.
        assertEquals("1 holiday(s) fall between 24/12/2026 and 28/12/2026.", holiday.get("error").get(1).get("errDesc").getTextValue());
        // Resending with NEP_ERR_027 marked selected confirms the holiday warning, and the task is
        // stored.
        u.call("WidgetServices/createTask", "[" + task("T1-B", "T1", "24/12/2026", "28/12/2026", "") + ",[{\"errCode\":\"NEP_ERR_027\",\"selected\":true}]]");
        u.call("IdMServices/insertUserLeaves", "[{\"strFromDate\":\"05/01/2027\",\"strToDate\":\"08/01/2027\"}]");
        String leave = "[" + task("T1-C", "T1", "06/01/2027", "07/01/2027", "") + ",";
        // A task inside the user's leave from 5 to 8 January 2027 gives NEP_ERR_021. It stays
        // refused when that warning is sent with selected false, and is stored only with selected
        // true.
        assertEquals("NEP_ERR_021", NicServer.errCode(u.json("WidgetServices/createTask", leave + "[]]")));
        assertEquals("NEP_ERR_021", NicServer.errCode(u.json("WidgetServices/createTask", leave + "[{\"errCode\":\"NEP_ERR_021\",\"selected\":false}]]")));
        u.call("WidgetServices/createTask", leave + "[{\"errCode\":\"NEP_ERR_021\",\"selected\":true}]]");
        // A due date before the start date gives NEP_ERR_029, sent without any confirmations.
        assertEquals("NEP_ERR_029", NicServer.errCode(u.json("WidgetServices/createTask", "[" + task("T1-D", "T1", "20/12/2026", "18/12/2026", "") + ",[]]")));
        // A completed percentage of 120 is refused with NEP_ERR_030.
        assertEquals("NEP_ERR_030", NicServer.errCode(u.json("WidgetServices/updateTask", "[" + task(id, "T1", "", "15/12/2026", ",\"completedPercentage\":\"120\"") + ",[]]")));
        u.call("WidgetServices/updateTask", "[" + task(id, "T1", "14/12/2026", "15/12/2026", ",\"taskStatus\":\"COMP\"") + ",[]]");

        JsonNode list = u.json("WidgetServices/getTaskVOList", "[{\"source\":\"POLICY\",\"referenceNo\":\"T1\"}]");
        // Three tasks are stored under T1: the generated one, T1-B and T1-C. T1-D was refused, and
        // the completed task is listed first.
        assertEquals(3, list.size());
        assertEquals("Completed", list.get(0).get("taskStatusDesc").getTextValue());
        assertEquals("High", list.get(0).get("taskPriorityDesc").getTextValue());
        assertEquals(3, u.json("WidgetServices/getTaskVOList", "[{\"source\":\"CAL\",\"startDate\":\"20/12/2026\",\"taskAssignedTo\":\"nept1\"}]").size());
        // Only the two tasks that are not completed count as pending.
        assertEquals(2, u.json("WidgetServices/retrieveSubordinatePendingTask", "[{\"source\":\"POLICY\",\"referenceNo\":\"T1\"}]").size());

        // updateTaskRef moves T1-C to the CLAIM reference T1-CLM, which then lists exactly one
        // task.
        u.call("WidgetServices/updateTaskRef", "[{\"taskId\":\"T1-C\",\"source\":\"CLAIM\",\"referenceNo\":\"T1-CLM\"}]");
        assertEquals(1, u.json("WidgetServices/getTaskVOList", "[{\"source\":\"CLAIM\",\"referenceNo\":\"T1-CLM\"}]").size());
        u.call("WidgetServices/addAttachment", "[{\"attachment\":[{\"source\":\"TASK\",\"referenceNo\":\"T1-B\",\"fileName\":\"a.txt\",\"type\":\"text/plain\",\"content\":\"YQ==\"}]}]");
        // deleteTask answers the tasks left under POLICY/T1. Only the generated task remains,
        // since T1-C was moved.
        assertEquals(1, u.json("WidgetServices/deleteTask", "[{\"taskId\":\"T1-B\",\"source\":\"POLICY\",\"referenceNo\":\"T1\"}]").size());
        // The replace turns "[]" into "[[]]", so this passes only when the attachment list is
        // empty, meaning the attachment left with its task.
        assertEquals("[[]]", u.call("WidgetServices/getAttachments", "[{\"source\":\"TASK\",\"referenceNo\":\"T1-B\"}]").replace("[]", "[[]]"));
    }

    @Test
    public void notificationsSplitUpcomingActiveAndOverdueTasks() throws Exception {
        Nep u = Nep.as("nept2");
        // These are offsets in hours from now. Each pick row takes a start window and a due
        // window: UP runs from +2h to +30h, ACT from −1h to +24h, OVD from −30h to −2h.
        String[][] w = {Nep.at(2), Nep.at(30), Nep.at(-1), Nep.at(24), Nep.at(-30), Nep.at(-2)};
        String[] rows = {"{\"taskId\":\"N2-UP\",\"startDate\":\"%s\",\"startTime\":\"%s\",\"dueDate\":\"%s\",\"dueTime\":\"%s\"",
            "{\"taskId\":\"N2-ACT\",\"startDate\":\"%s\",\"startTime\":\"%s\",\"dueDate\":\"%s\",\"dueTime\":\"%s\"",
            "{\"taskId\":\"N2-OVD\",\"startDate\":\"%s\",\"startTime\":\"%s\",\"dueDate\":\"%s\",\"dueTime\":\"%s\""};
        int[][] pick = {{0, 1}, {2, 3}, {4, 5}};
        for (int i = 0; i < 3; i++) {
            String t = String.format(rows[i], w[pick[i][0]][0], w[pick[i][0]][1], w[pick[i][1]][0], w[pick[i][1]][1]);
            // The formatted row leaves its object open, and the remaining fields close it.
            // NEP_ERR_027 is confirmed in advance in case a holiday falls inside the window.
            assertTrue(u.call("WidgetServices/createTask", "[" + t + ",\"source\":\"POLICY\",\"referenceNo\":\"N2\",\"taskAssignedTo\":\"nept2\",\"taskTitle\":\"n\"},[{\"errCode\":\"NEP_ERR_027\",\"selected\":true}]]").contains("TRUE"));
        }
        // The answer holds three lists in order: upcoming, active and overdue.
        JsonNode n = u.json("WidgetServices/getTasksForNotification", "");
        assertEquals("N2-UP", n.get(0).get(0).get("taskId").getTextValue());
        assertEquals("N2-ACT", n.get(1).get(0).get("taskId").getTextValue());
        assertEquals("N2-OVD", n.get(2).get(0).get("taskId").getTextValue());
        // The overdue task is also found through getOverDueTasks and through the OverDueDateTasks
        // status filter.
        assertEquals("N2-OVD", u.json("WidgetServices/getOverDueTasks", "[{\"source\":\"\",\"referenceNo\":\"\"}]").get(0).get(0).get("taskId").getTextValue());
        assertEquals("N2-OVD", u.json("WidgetServices/getTaskVOList", "[{\"taskStatus\":\"OverDueDateTasks\",\"source\":\"\",\"referenceNo\":\"\"}]").get(0).get("taskId").getTextValue());
    }

    @Test
    public void autoTasksFollowTheTaskDefinitionsAndAbandonRemovesTheirNotesMailsAndFiles() throws Exception {
        Nep u = Nep.as("nept3");
        u.call("WidgetServices/createAutoTask", "[{\"businessProcess\":\"CL\",\"subProcess\":\"REG\",\"source\":\"CL\",\"referenceNo\":\"AUTO3\",\"attachment\":[{\"fileName\":\"c.txt\",\"type\":\"text/plain\",\"content\":\"Yw==\"}]}]");
        JsonNode tasks = u.json("WidgetServices/getTaskVOList", "[{\"source\":\"CL\",\"referenceNo\":\"AUTO3\"}]");
        // The task definitions for process CL/REG create two tasks. The first is a Survey due 48
        // hours from now, compared by date only.
        assertEquals(2, tasks.size());
        assertEquals("Survey", tasks.get(0).get("taskTypeDesc").getTextValue());
        assertEquals(Nep.at(48)[0], tasks.get(0).get("dueDate").getTextValue());
        // An undefined process pair gives NEP_ERR_003.
        assertEquals("NEP_ERR_003", NicServer.errCode(u.json("WidgetServices/createAutoTask", "[{\"businessProcess\":\"XX\",\"subProcess\":\"YY\",\"source\":\"XX\",\"referenceNo\":\"AUTO3\",\"attachment\":[]}]")));

        String taskId = tasks.get(1).get("taskId").getTextValue();
        String onTask = u.json("WidgetServices/createNote", "[{\"source\":\"TASK\",\"referenceNo\":\"" + taskId + "\",\"noteTitle\":\"t\",\"externalCall\":\"Y\",\"attachment\":[{\"fileName\":\"t.txt\",\"content\":\"dA==\"}]}]").get("noteId").getTextValue();
        u.call("WidgetServices/sendEmail", "[{\"To\":\"x3@nicmail.test\",\"Subject\":\"s\",\"From\":\"nept3@nicmail.test\",\"Body\":\"b\",\"sendAttachedFiles\":\"Y\",\"source\":\"NOTE\",\"referenceNo\":\"" + onTask + "\"}]");
        // Abandoning the reference removes its tasks together with the notes on them, the mails
        // sent from those notes and the attachments of both.
        assertEquals("{\"SUCCESS\":\"TRUE\"}", u.call("WidgetServices/abandonTaskAndNotes", "[{\"source\":\"CL\",\"referenceNo\":\"AUTO3\"}]"));
        assertEquals("[]", u.call("WidgetServices/getTaskVOList", "[{\"source\":\"CL\",\"referenceNo\":\"AUTO3\"}]"));
        assertEquals("[]", u.call("WidgetServices/getMessageVOList", "[{\"source\":\"NOTE\",\"referenceNo\":\"" + onTask + "\",\"messageType\":\"EMAIL\"}]"));
        for (String ref : new String[] {"\"source\":\"TASK\",\"referenceNo\":\"" + taskId, "\"source\":\"NOTE\",\"referenceNo\":\"" + onTask}) {
            assertEquals("[]", u.call("WidgetServices/getAttachments", "[{" + ref + "\"}]"));
        }
    }

    @Test
    public void notesKeepTheirAttachmentsInTheDatabaseAndInDms() throws Exception {
        Nep u = Nep.as("nept4");
        // initNote reports whether notes are stored in DMS.
        assertEquals("Y", u.json("WidgetServices/initNote", "[{\"source\":\"POLICY\",\"referenceNo\":\"N4\"}]").get("enableNotesDMS").getTextValue());
        u.call("WidgetServices/createNote", "[{\"noteId\":\"N4-A\",\"source\":\"POLICY\",\"referenceNo\":\"N4\",\"noteTitle\":\"Call\",\"noteType\":\"GEN\"}]");
        String id = u.json("WidgetServices/createNote", "[{\"source\":\"POLICY\",\"referenceNo\":\"N4\",\"noteTitle\":\"Docs\",\"externalCall\":\"Y\",\"attachment\":["
                + "{\"fileName\":\"one.txt\",\"type\":\"text/plain\",\"content\":\"b25l\"},{\"fileName\":\"two.txt\",\"type\":\"text/plain\",\"content\":\"dHdv\"}]}]").get("noteId").getTextValue();
        // The update replaces the note's title and adds report.final.txt. getNoteDetails then
        // answers that attachment first.
        u.call("WidgetServices/updateNote", "[{\"noteId\":\"" + id + "\",\"source\":\"POLICY\",\"referenceNo\":\"N4\",\"noteTitle\":\"Docs v2\",\"externalCall\":\"Y\",\"attachment\":[{\"fileName\":\"report.final.txt\",\"type\":\"text/plain\",\"content\":\"djI=\"}]}]");
        JsonNode notes = u.json("WidgetServices/getNoteVOList", "[{\"source\":\"POLICY\",\"referenceNo\":\"N4\"}]");
        assertEquals(2, notes.size());
        assertEquals(true, notes.get(0).get("doesNoteHasAttachments").getBooleanValue());
        JsonNode detail = u.json("WidgetServices/getNoteDetails", "[{\"noteId\":\"" + id + "\"}]");
        assertEquals("djI=", detail.get("attachments").get(0).get("strContent").getTextValue());

        String att = detail.get("attachments").get(0).get("attachmentId").getTextValue();
        JsonNode file = u.json("WidgetServices/viewAttachmentContent", "[{\"attachmentId\":\"" + att + "\"}]");
        // The file written for viewing keeps the .txt extension of a name that contains two dots.
        assertTrue(file.get("filepath").getTextValue().endsWith(".txt"));
        // The first element names the attachment; the second gives the DMS business process,
        // sub-process and document type.
        String dms = "[{\"attachmentId\":\"" + att + "\",\"type\":\"text/plain\"},{\"businessProcess\":\"CL\",\"subProcess\":\"REG\",\"type\":\"LETTER\"}]";
        // The first upload answers a DMS object id starting with DMS-. Uploading the same
        // attachment again keeps that id as a new version, and the viewed file then holds the
        // latest content, "v2".
        String objectId = u.json("WidgetServices/updateNotesDMSInfo", dms).get(0).get("externalReferenceNo").getTextValue();
        assertTrue(objectId.startsWith("DMS-"));
        assertEquals(objectId, u.json("WidgetServices/updateNotesDMSInfo", dms).get(0).get("externalReferenceNo").getTextValue()); // version 2
        file = u.json("WidgetServices/viewAttachmentContent", "[{\"attachmentId\":\"" + att + "\"}]");
        assertEquals("v2", new String(Files.readAllBytes(new File(file.get("filepath").getTextValue()).toPath())));
        // "plain" is not a MIME type, so the upload is refused with NEP_ERR_059.
        assertEquals("NEP_ERR_059", NicServer.errCode(u.json("WidgetServices/updateNotesDMSInfo", dms.replace("text/plain", "plain"))));

        u.call("WidgetServices/addAttachment", "[{\"attachment\":[{\"source\":\"NOTE\",\"referenceNo\":\"" + id + "\",\"fileName\":\"x.txt\",\"content\":\"eA==\"}]}]");
        // After x.txt is added, getAttachments lists it second. deleteAttachment answers the
        // attachments left, which is only report.final.txt.
        assertEquals("[{\"attachmentId\":\"" + att + "\",\"type\":\"text/plain\",\"fileName\":\"report.final.txt\"}]",
                u.call("WidgetServices/deleteAttachment", "[{\"attachmentId\":\"" + u.json("WidgetServices/getAttachments", "[{\"source\":\"NOTE\",\"referenceNo\":\"" + id + "\"}]").get(1).get("attachmentId").getTextValue() + "\"}]"));
        for (String none : new String[] {"NONE", ""}) {
            // An unknown id and an empty id get the same error codes from all three services.
            assertEquals("NEP_ERR_011", NicServer.errCode(u.json("WidgetServices/deleteAttachment", "[{\"attachmentId\":\"" + none + "\"}]")));
            assertEquals("NEP_ERR_010", NicServer.errCode(u.json("WidgetServices/viewAttachmentContent", "[{\"attachmentId\":\"" + none + "\"}]")));
            assertEquals("NEP_ERR_007", NicServer.errCode(u.json("WidgetServices/getNoteDetails", "[{\"noteId\":\"" + none + "\"}]")));
        }
        // deleteNote answers the notes left under N4, which is only N4-A, and the deleted note's
        // attachments go with it.
        assertEquals(1, u.json("WidgetServices/deleteNote", "[{\"noteId\":\"" + id + "\",\"source\":\"POLICY\",\"referenceNo\":\"N4\"}]").size());
        assertEquals("[]", u.call("WidgetServices/getAttachments", "[{\"source\":\"NOTE\",\"referenceNo\":\"" + id + "\"}]"));
    }

    @Test
    public void mailsAreSentRecordedAndReadOverImapAndNip() throws Exception {
        // The mailbox login is the address and its password is tok-nept6, the access token Nep
        // gives nept6. This is how the app signs in to IMAP for that user.
        mail.setUser("nept6@nicmail.test", "nept6@nicmail.test", "tok-nept6");
        Nep u = Nep.as("nept5");
        // The file is attached to NOTE M5 before sending, so sendAttachedFiles "Y" has something
        // to send.
        u.call("WidgetServices/addAttachment", "[{\"attachment\":[{\"source\":\"NOTE\",\"referenceNo\":\"M5\",\"fileName\":\"quote.txt\",\"type\":\"text/plain\",\"content\":\"cXVvdGU=\"}]}]");
        String send = "[{\"To\":\"nept6@nicmail.test\",\"Cc\":\"\",\"Bcc\":\"\",\"From\":\"nept5@nicmail.test\",\"source\":\"NOTE\",\"referenceNo\":\"M5\",";
        assertEquals("{\"status\":true}", u.call("WidgetServices/sendEmail", send + "\"Subject\":\"Quote\",\"Body\":\"<p>The quote</p>\",\"sendAttachedFiles\":\"Y\"}]"));
        assertEquals("{\"status\":true}", u.call("WidgetServices/sendEmail", send + "\"Subject\":\"Reminder\",\"Body\":\"Call us\",\"sendAttachedFiles\":\"N\"}]"));
        // A malformed recipient answers status false, yet the attempt is still recorded, as ERROR.
        assertEquals("{\"status\":false}", u.call("WidgetServices/sendEmail", send.replace("nept6@", "bad address@@") + "\"Subject\":\"x\",\"Body\":\"x\",\"sendAttachedFiles\":\"N\"}]"));
        JsonNode history = u.json("WidgetServices/getMessageVOList", "[{\"source\":\"NOTE\",\"referenceNo\":\"M5\",\"messageType\":\"EMAIL\"}]");
        assertEquals("[SUCCESS, SUCCESS, ERROR]", history.findValuesAsText("status").toString());
        // The first mail's attachment is copied under source EMAIL with the message's id.
        assertEquals(1, u.json("WidgetServices/getAttachments", "[{\"source\":\"EMAIL\",\"referenceNo\":\"" + history.get(0).get("messageId").getTextValue() + "\"}]").size());

        Nep r = Nep.as("nept6");
        String tpl = ",{\"messageId\":\"\",\"From\":\"\",\"Subject\":\"\",\"attachmentFiles\":\"\"}]";
        // Start 1 with size 1 returns only the second message, Reminder. An empty folder name is
        // answered from the inbox.
        JsonNode page = r.json("WidgetServices/fetchEmails", "[{\"currentStartRecordNo\":\"1\",\"recordSize\":\"1\",\"folderName\":\"\"}" + tpl);
        assertEquals("Reminder", page.get(0).get("Subject").getTextValue());
        JsonNode first = r.json("WidgetServices/fetchEmails", "[{\"currentStartRecordNo\":\"0\",\"recordSize\":\"5\",\"folderName\":\"INBOX\"}" + tpl).get(0);
        assertEquals("quote.txt", first.get("attachmentFiles").getTextValue());
        // An unknown folder gives E_AC_0064.
        assertEquals("E_AC_0064", NicServer.errCode(r.json("WidgetServices/fetchEmails", "[{\"currentStartRecordNo\":\"0\",\"recordSize\":\"5\",\"folderName\":\"Archive\"}" + tpl)));
        String msg = "[{\"messageId\":\"" + first.get("messageId").getTextValue() + "\",\"From\":\"nept5@nicmail.test\",\"To\":\"nept6@nicmail.test\",\"Subject\":\"Quote\"},";
        assertEquals("{\"status\":true}", r.call("WidgetServices/fetchEmailContent", msg + "{\"requestedContent\":\"ATTACHMENT\",\"fileName\":\"quote.txt\"}]"));
        assertEquals("{\"status\":true}", r.call("WidgetServices/fetchEmailContent", msg + "{\"requestedContent\":\"BODY\"}]"));
        String id = first.get("messageId").getTextValue();
        // The folder name is the message id up to two characters before its first '-'. For
        // example, "ab12-x" gives "ab1".
        File body = new File(UtilsProxy.getTempFolderPath() + "NEP_IMAP" + File.separator + id.substring(0, id.indexOf('-') - 1), "htmlBody.html");
        assertTrue(new String(Files.readAllBytes(body.toPath())).contains("<p>The quote</p>"));
        // Asking for an attachment the mail does not hold answers status false.
        assertEquals("{\"status\":false}", r.call("WidgetServices/fetchEmailContent", msg + "{\"requestedContent\":\"ATTACHMENT\",\"fileName\":\"none.txt\"}]"));
        // A null Session is enough to build the message, which is then delivered straight into
        // nept8's mailbox.
        MimeMessage bcc = new MimeMessage((Session) null); // a mail its reader got as Bcc: no To, no Date header
        bcc.setFrom("nept5@nicmail.test");
        bcc.setSubject("Undisclosed");
        bcc.setText("hi");
        mail.setUser("nept8@nicmail.test", "nept8@nicmail.test", "tok-nept8").deliver(bcc);
        assertEquals("Undisclosed", Nep.as("nept8").json("WidgetServices/fetchEmails", "[{\"currentStartRecordNo\":\"0\",\"recordSize\":\"5\",\"folderName\":\"INBOX\"}" + tpl).get(0).get("Subject").getTextValue());

        // NIP is read for nept6 in ascending order. The empty Password is accepted, and a wrong
        // one is refused with E_WS_HTTP_401.
        String nip = "[{\"folderName\":\"\",\"userEmail\":\"\",\"Password\":\"\",\"userName\":\"nept6\",\"ascend\":\"Y\",\"currentStartRecordNo\":\"0\"}]";
        JsonNode stored = r.json("WidgetServices/fetchNIPEmails", nip);
        assertEquals("[Quote, Reminder]", stored.findValuesAsText("Subject").toString());
        // A second fetch still answers two mails, so already stored messages are not stored again.
        assertEquals(2, r.json("WidgetServices/fetchNIPEmails", nip).size()); // nothing stored twice
        assertEquals("E_WS_HTTP_401", NicServer.errCode(r.json("WidgetServices/fetchNIPEmails", nip.replace("\"Password\":\"\"", "\"Password\":\"wrong\""))));
        String key = stored.get(0).get("messageId").getTextValue();
        assertEquals(1, r.json("WidgetServices/getAttachments", "[{\"source\":\"EMAIL\",\"referenceNo\":\"" + key + "\"}]").size());
        // Item 1 of the stored mail can be fetched, while item 99 gives E_WS_HTTP_500.
        assertEquals("{\"status\":true}", r.call("WidgetServices/fetchNIPEmailsAttachments", "[{\"key\":\"" + key + "\",\"messageItemID\":\"1\"}]"));
        assertEquals("E_WS_HTTP_500", NicServer.errCode(r.json("WidgetServices/fetchNIPEmailsAttachments", "[{\"key\":\"" + key + "\",\"messageItemID\":\"99\"}]")));
        // viewEmailContent writes the whole message to a file whose text contains the Subject
        // header.
        String eml = r.json("WidgetServices/viewEmailContent", "[{\"messageId\":\"" + key + "\"}]").get("filepath").getTextValue();
        assertTrue(new String(Files.readAllBytes(new File(eml).toPath())).contains("Subject: Quote"));
    }

    @Test
    public void taskProxyServesOtherParts() throws Exception {
        Nep.as("nept7");
        // Nep.as creates nept7 first, and the context carries that id as the operator.
        SecureAPEXCTXT ctx = new SecureAPEXCTXT();
        ctx.setWebOprId("nept7");
        NEPTaskProxy proxy = new NEPTaskProxy();
        NoteVO note = new NoteVO();
        note.setSource("CLAIM");
        note.setReferenceNo("P7");
        note.setNoteTitle("from claims");
        AttachmentVO a = new AttachmentVO();
        a.setSource("NOTE");
        a.setAttachmentId("P7-ATT");
        a.setFileName("p7.txt");
        a.setContent("p7".getBytes());
        note.setAttachments(new java.util.ArrayList(List.of(a)));
        // true creates the note and puts the new id into the NoteVO. The same object is then
        // passed with false to update that note.
        proxy.createUpdateNote(note, ctx, true);
        String id = note.getNoteId();
        note.setNoteTitle("from claims, updated");
        proxy.createUpdateNote(note, ctx, false);
        List notes = proxy.getNotes(note, ctx);
        assertEquals("from claims, updated", ((NoteVO) notes.get(0)).getNoteTitle());
        assertEquals(id, ((NoteVO) notes.get(0)).getNoteId());
        // A count of 1 shows that the update did not add a second note.
        assertEquals(1, proxy.getNoteCount(note, ctx));
        AttachmentVO find = new AttachmentVO();
        find.setAttachmentId("P7-ATT");
        assertEquals("p7", new String(proxy.viewAttachmentContent(find, ctx).getContent()));
        proxy.deleteAttachment(find, ctx);
        // Through the proxy, a deleted attachment reads back as null rather than as an error code.
        assertNull(proxy.viewAttachmentContent(find, ctx));
    }
}
