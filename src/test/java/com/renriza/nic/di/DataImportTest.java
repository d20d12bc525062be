/*
 * Exercises the data-import service end to end against a running server, in one admin session
 * opened once. CSV rows under a fixed header are Base64-encoded into a data URL and posted to
 * importData. The returned batch id is then polled through getBatchDetails until the background
 * run reports Completed. Tests check the counts, the per-row errors, exports read back through
 * getFile, batch id numbering, refusal codes, queueing behind a long batch, file type checks and
 * the error CSV writer. A shared counter gives each upload its own file name.
 */
package com.renriza.nic.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.codehaus.jackson.JsonNode;
import org.junit.BeforeClass;
import org.junit.Test;

import com.renriza.nic.NicServer;

/** DataImportServices jobs through the running web app, module IDMUSER (IdM users); the batch runs in the background. */
public class DataImportTest {
    private static final String DI = "/services/DataImportServices/";
    /**
     * Header prepended to every upload; row() fills its twelve columns in the same order.
     */
    private static final String TITLES = "Record No,Module ID,Process ID,Sub Process ID,User ID,User Name,Password,User Group,Language,Branch,Status,Email\n";
    private static NicServer b;
    private static int files; // each upload a file of its own: a batch reads its file while it runs

    @BeforeClass
    public static void login() throws Exception {
        b = NicServer.asAdmin();
    }

    /**
     * Each job takes a JSON array of arguments as its body and answers JSON, parsed here.
     */
    private static JsonNode call(String job, String body) throws Exception {
        return NicServer.json(b.call(DI + job, body).body());
    }

    /** getFile: the file of the path, as the UI fetches it. */
    private static String file(String path) throws Exception {
        // The path is URL-encoded so it travels as one query parameter, and the session's XSRF
        // token goes along as a header.
        return b.get(DI + "getFile?fileName=" + URLEncoder.encode(path, "UTF-8"), "X-XSRF-TOKEN", b.token()).body();
    }

    private static JsonNode upload(String module, String rows) throws Exception {
        String file = Base64.getEncoder().encodeToString((TITLES + rows).getBytes(StandardCharsets.UTF_8));
        // The counter is pre-incremented, so the first upload is di-test1.csv; filter11 carries
        // the module, and an empty batchId lets the server assign one.
        return call("importData", "[{\"uploadFile\":\"data:text/csv;base64," + file + "\",\"uploadFileName\":\"di-test" + (++files) + ".csv\",\"filter11\":\""
                + module + "\",\"filter4\":\"test\",\"batchId\":\"\"}]");
    }

    /** Uploads the rows and waits until the batch is processed; answers its getBatchDetails. */
    private static JsonNode importAndWait(String rows) throws Exception {
        return waitFor(upload("IDMUSER", rows).get("batchId").getTextValue());
    }

    private static JsonNode details(String batchId) throws Exception {
        // The second element is a zeroed template naming the fields the answer should fill in.
        return call("getBatchDetails", "[{\"batchId\":\"" + batchId + "\"},{\"batchId\":\"\",\"totalCount\":0,\"processCount\":0,\"sucessCount\":0,\"errorCount\":0,\"uploadStatusCode\":\"\"}]");
    }

    private static JsonNode waitFor(String batchId) throws Exception {
        // Polls for at most 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        JsonNode n;
        // Both conditions must hold to stop early: a Completed status while processCount is still
        // 0 keeps polling.
        do {
            Thread.sleep(100);
            n = details(batchId);
        } while (!("Completed".equals(n.get("uploadStatusCode").getTextValue()) && n.get("processCount").getLongValue() > 0)
                && System.currentTimeMillis() < end);
        // On timeout this fails with the full details as its message.
        assertEquals(n.toString(), "Completed", n.get("uploadStatusCode").getTextValue());
        return n;
    }

    private static String row(int no, String subProcess, String user, String name) {
        // Only record number, sub-process, user id and name vary; for example, row(2, "NEW",
        // "diuser2", "") leaves the User Name column empty and gives the email diuser2@localhost.
        return no + ",IDMUSER,USER," + subProcess + "," + user + "," + name + ",Secret#1,ADMIN,en,HO,A," + user + "@localhost\n";
    }

    @Test
    public void importCreatesGoodRowsAndListsTheErrorsOfBadRows() throws Exception {
        // Row 1 is valid, row 2 lacks a name, row 3 uses sub-process OLD, and row 4 reuses the
        // existing admin id, so one succeeds and three fail.
        JsonNode batch = importAndWait(row(1, "NEW", "diuser1", "DI User") + row(2, "NEW", "diuser2", "") + row(3, "OLD", "diuser3", "X")
                + row(4, "NEW", "admin", "Again"));
        assertEquals(4, batch.get("totalCount").getLongValue());
        assertEquals(1, batch.get("sucessCount").getLongValue());
        assertEquals(3, batch.get("errorCount").getLongValue());

        JsonNode errors = call("getBatchErrorDetails", "[{\"batchId\":\"" + batch.get("batchId").getTextValue() + "\"}]");
        assertEquals(errors.toString(), 3, errors.size());
        assertEquals("User Name is mandatory", errors.get(0).get("key9").getTextValue());
        assertEquals("User Name", errors.get(0).get("key19").getTextValue());
        // key17 is the column number: User Name sits at zero-based position 5 of TITLES.
        assertEquals("5", errors.get(0).get("key17").getTextValue());
        // no format for sub-process OLD: error with a column name but no column number
        assertEquals("3", errors.get(1).get("key10").getTextValue());
        assertEquals("The mapping XML set-up is missing.", errors.get(1).get("key9").getTextValue());
        assertEquals("", errors.get(1).get("key17").getTextValue());
        assertEquals("The user id already exists.", errors.get(2).get("key9").getTextValue());

        JsonNode export = call("exportData", "[{\"batchId\":\"EXP\"},{\"fileType\":\"IDMUSER\",\"downLoadFileName\":\"\"}]");
        String csv = file(export.get("downLoadFileName").getTextValue());
        // The export header differs from the import header: it has no process or sub-process
        // columns.
        assertTrue(csv, csv.startsWith("Record No,Module ID,User ID"));
        assertTrue(csv, csv.contains(",IDMUSER,diuser1,DI User,ADMIN,en,HO,A,diuser1@localhost,"));
        // admin is listed because it is an existing user, even though its import row failed.
        assertTrue(csv, csv.contains(",IDMUSER,admin,"));
    }

    @Test
    public void aQueuedBatchAnswersItsRecordCountAndCompletesOnlyAfterItsRun() throws Exception {
        // A thousand rows, each failing for its empty name.
        StringBuilder refused = new StringBuilder(); // no user names: a batch that keeps the queue busy for a while
        for (int i = 1; i <= 1000; i++) {
            refused.append(row(i, "NEW", "dib" + i, ""));
        }
        upload("IDMUSER", refused.toString());
        // This batch is uploaded right behind the long one, so it should still be waiting when
        // first read.
        String batchId = upload("IDMUSER", row(1, "NEW", "diq1", "One") + row(2, "NEW", "diq2", "Two")).get("batchId").getTextValue();
        JsonNode queued = details(batchId);
        // Before its run, the batch already reports its 2 records, with 0 processed and status IP.
        assertEquals(queued.toString(), "2 0 IP", queued.get("totalCount") + " " + queued.get("processCount") + " " + queued.get("uploadStatusCode").getTextValue());
        assertEquals(2, waitFor(batchId).get("sucessCount").getLongValue());
    }

    @Test
    public void batchIdsNumberPerModuleAndDayAndRefusedUploadsQueueNothing() throws Exception {
        // Expected prefix: "B", the module, today's yyyyMMdd date, then a dash.
        String day = "BIDMUSER" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-";
        String first = importAndWait(row(1, "NEW", "diuser4", "Four")).get("batchId").getTextValue();
        assertTrue(first, first.startsWith(day));
        // The row's module column says OTHER, which does not match filter11.
        assertEquals("E_DI_ERR_6", NicServer.errCode(upload("IDMUSER", "1,OTHER,USER,NEW,diuser5,Five,Secret#1,ADMIN,en,HO,A,x\n")));
        // An empty file is refused with E_DI_ERR_1.
        assertEquals("E_DI_ERR_1", NicServer.errCode(call("importData", "[{\"uploadFile\":\"\",\"uploadFileName\":\"\",\"filter11\":\"IDMUSER\"}]")));
        String noModule = Base64.getEncoder().encodeToString((TITLES + row(1, "NEW", "diuser5", "Five")).getBytes(StandardCharsets.UTF_8));
        // An upload without filter11 is refused with E_DI_ERR_11.
        assertEquals("E_DI_ERR_11", NicServer.errCode(call("importData", "[{\"uploadFile\":\"data:text/csv;base64," + noModule + "\",\"uploadFileName\":\"di-nomodule.csv\"}]")));
        String next = importAndWait(row(1, "NEW", "diuser6", "Six")).get("batchId").getTextValue();
        // The suffix is three digits and rises by one across the refused uploads, for example 007
        // then 008, so refusals take no number.
        assertEquals(day + String.format("%03d", Integer.parseInt(first.substring(day.length())) + 1), next);

        // Row 0 is expected to be the newest batch of the module.
        JsonNode monitor = call("searchBatchMonitor", "[{\"startRow\":0,\"uploadType\":\"IDMUSER\"},{\"batchId\":\"\",\"uploadType\":\"\",\"batchStatus\":\"\",\"successCount\":0}]");
        assertEquals(next, monitor.get(0).get("batchId").getTextValue());
        assertEquals("IdM Users", monitor.get(0).get("uploadType").getTextValue());
        // The monitor shows the short code CP where getBatchDetails says Completed.
        assertEquals("CP", monitor.get(0).get("batchStatus").getTextValue());
        assertEquals(1, monitor.get(0).get("successCount").getLongValue());
    }

    @Test
    public void checkFileTypeAcceptsCsvOnly() throws Exception {
        JsonNode ok = call("checkFileType", "[{\"uploadFileName\":\"users.csv\",\"filter11\":\"IDMUSER\"}]");
        // The answer splits the name: uploadFileName loses its extension, and filter3 holds the
        // extension.
        assertEquals("users", ok.get("uploadFileName").getTextValue());
        assertEquals("csv", ok.get("filter3").getTextValue());
        // For this check, errCode yields the message text rather than an E_DI code.
        assertEquals("Data format should be CSV", NicServer.errCode(call("checkFileType", "[{\"uploadFileName\":\"users.xls\"}]")));
    }

    @Test
    public void downloadErrorRecordsWritesTheErrorCsv() throws Exception {
        // The second argument is a list of error rows shaped like the getBatchErrorDetails answer;
        // B1 need not be a real batch.
        JsonNode r = call("downloadErrorRecords", "[{\"fileName\":\"di-errors.csv\"},[{\"key15\":\"IDMUSER\",\"batchId\":\"B1\",\"key9\":\"User Name is mandatory\","
                + "\"key10\":\"2\",\"key17\":\"5\",\"key19\":\"User Name\"}]]");
        assertEquals("di-errors.csv", r.get("filename").getTextValue());
        String csv = file(r.get("filepath").getTextValue());
        assertTrue(csv, csv.contains("\"IDMUSER\",\"B1\""));
        // The column number and column name are joined by a colon inside one line of quoted
        // fields.
        assertTrue(csv, csv.contains("\"2\",\"5\":\"User Name\",\"User Name is mandatory\""));
    }
}
