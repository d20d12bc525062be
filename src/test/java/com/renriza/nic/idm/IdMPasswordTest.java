/*
 * Tests password change with history, recovery through a mailed link, and the password-expiry
 * batch jobs. The batch jobs are called directly on the Spring bean. GreenMail listens on SMTP
 * port 3025 to catch the program's outgoing mail. @BeforeClass starts it and creates the four
 * users pwusr, recusr, expusr1 and expusr2 with password Pw#0 before any test runs. sql() writes
 * straight into the program's H2 database to age stored dates. The tests share one mailbox, so
 * mail checks read the latest message or count from a number taken beforehand.
 */
package com.renriza.nic.idm;

import static com.renriza.nic.idm.IdMLoginTest.admin;
import static com.renriza.nic.idm.IdMLoginTest.errCode;
import static com.renriza.nic.idm.IdMLoginTest.login;
import static com.renriza.nic.idm.IdMLoginTest.svc;
import static com.renriza.nic.idm.IdMLoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.renriza.nic.NicServer;
import com.renriza.nic.idm.idmservice.IdMService;
import com.renriza.nic.idm.vo.UserVO;

/** Password change and history, recovery by mailed link (GreenMail on PRODUCT's SMTP port), password expiry through IdMBean. */
public class IdMPasswordTest {
    /**
     * NepTaskMailTest starts its own GreenMail on port 3025, so the two classes' mail servers must
     * not be running at the same time.
     */
    private static final GreenMail MAIL = new GreenMail(new ServerSetup(3025, "localhost", "smtp"));
    private static NicServer admin;

    @BeforeClass
    public static void start() throws Exception {
        MAIL.start();
        admin = admin();
        for (String id : new String[] {"pwusr", "recusr", "expusr1", "expusr2"}) {
            // A null error code means createUser succeeded.
            assertNull(errCode(svc(admin, "createUser", user(id, "Pw#0", ""))));
        }
    }

    @AfterClass
    public static void stop() {
        MAIL.stop();
    }

    /** Runs an UPDATE on the program's H2 database (same JVM). */
    private static void sql(String update) throws Exception {
        // The program's database URL comes from the nic.db.url system property. Since the web app
        // runs in this JVM, the update is visible to the next service call.
        try (Connection c = DriverManager.getConnection(System.getProperty("nic.db.url"), "sa", "")) {
            c.createStatement().executeUpdate(update);
        }
    }

    private static String change(NicServer b, String current, String next) throws Exception {
        // The second array element is the answer template.
        return svc(b, "updatePassword", "[{\"user_id\":\"pwusr\",\"current_password\":\"" + current + "\",\"user_password\":\"" + next
                + "\",\"confirm_password\":\"" + next + "\"},{\"user_id\":\"\",\"user_password\":\"\"}]");
    }

    @Test
    public void updatePasswordKeepsAHistory() throws Exception {
        NicServer b = login("pwusr", "Pw#0");
        // A wrong current password gives IDM_ERR_25, and the stored password stays Pw#0.
        assertEquals("IDM_ERR_25", errCode(change(b, "wrong", "Pw#1")));
        assertNull(errCode(change(b, "Pw#0", "Pw#1")));
        assertNull(errCode(change(b, "Pw#1", "Pw#2")));
        // After moving Pw#0 → Pw#1 → Pw#2, both earlier passwords are refused with IDM_ERR_111. So
        // the history holds at least the last two.
        assertEquals("IDM_ERR_111", errCode(change(b, "Pw#2", "Pw#1")));
        assertEquals("IDM_ERR_111", errCode(change(b, "Pw#2", "Pw#0")));
        // the administrator's update of the user follows the same history
        assertEquals("IDM_ERR_111", errCode(svc(admin, "updateUser", "[{\"user_id\":\"pwusr\",\"upadateRecovery\":\"N\",\"updateNewPassword\":\"Pw#0\",\"updateConfirmPassword\":\"Pw#0\"},{}]")));
        // A new password that differs from its confirmation gives IDM_ERR_110.
        assertEquals("IDM_ERR_110", errCode(svc(admin, "updateUser", "[{\"user_id\":\"pwusr\",\"upadateRecovery\":\"N\",\"updateNewPassword\":\"Pw#3\",\"updateConfirmPassword\":\"Pw#4\"},{}]")));
        // Logging in with Pw#2 proves the refused changes left the password untouched.
        login("pwusr", "Pw#2");
    }

    private static String recover(String a2) throws Exception {
        // The first answer is always sent as "a1". Only the second varies: "A2" succeeds and
        // "wrong" gives IDM_ERR_115.
        return svc(new NicServer(), "validatePasswordRecovery", "[{\"user_id\":\"recusr\",\"recoveryAnswer1\":\"a1\",\"recoveryAnswer2\":\"" + a2 + "\"},{\"user_id\":\"\"}]");
    }

    private static String link(String body) throws Exception {
        // body is spliced in after user_id, so it must be comma-joined JSON members without
        // braces.
        return svc(new NicServer(), "validateRecoveryLink", "[{\"user_id\":\"\"," + body + "}]");
    }

    @Test
    public void recoveryByMailedLink() throws Exception {
        NicServer anonymous = new NicServer();
        assertEquals("{\"user_id\":\"recusr\",\"recoveryQuestion1\":\"Q1\",\"recoveryQuestion2\":\"Q2\"}", svc(anonymous, "fetchPasswordRecoveryQuestions",
                "[{\"user_id\":\"recusr\",\"recoveryQuestion1\":\"\",\"recoveryQuestion2\":\"\"}]"));
        assertEquals("IDM_ERR_78", errCode(svc(anonymous, "fetchPasswordRecoveryQuestions", "[{\"user_id\":\"nobody\"},{\"user_id\":\"\"}]")));
        assertEquals("IDM_ERR_115", errCode(recover("wrong")));

        assertNull(errCode(recover("A2")));
        // Waits up to five seconds until the mailbox holds at least one message.
        assertTrue(MAIL.waitForIncomingEmail(5000, 1));
        MimeMessage[] mails = MAIL.getReceivedMessages();
        // Takes the last message because the mailbox is shared with the other tests.
        MimeMessage mail = mails[mails.length - 1];
        assertEquals("recusr@localhost", mail.getAllRecipients()[0].toString());
        // The recovery code is the hex string after "link=" in the mail body.
        Matcher m = Pattern.compile("link=([0-9a-f]+)").matcher(GreenMailUtil.getBody(mail));
        assertTrue(m.find());
        String code = "\"passwordRecoveryString\":\"" + m.group(1) + "\"";

        // Sending only the code checks it and answers the owning user_id, without changing the
        // password.
        assertEquals("recusr", NicServer.json(link(code)).get("user_id").getTextValue());
        // Mismatched passwords give IDM_ERR_110 and do not use up the code; the next call with
        // matching passwords succeeds.
        assertEquals("IDM_ERR_110", errCode(link(code + ",\"user_password\":\"New#1\",\"confirm_password\":\"New#2\"")));
        assertNull(errCode(link(code + ",\"user_password\":\"New#1\",\"confirm_password\":\"New#1\"")));
        login("recusr", "New#1");
        // After a successful reset, the same code is refused with IDM_ERR_116, as is a code never
        // issued.
        assertEquals("used once", "IDM_ERR_116", errCode(link(code)));
        assertEquals("IDM_ERR_116", errCode(link("\"passwordRecoveryString\":\"0123abcd\"")));

        // a link older than IDM.xml RecoveryLinkTimeout (60 minutes) is refused
        assertNull(errCode(recover("A2")));
        // Moves the recovery date back 61 minutes, one past the 60-minute timeout. The newest link
        // mailed by the recover call above is then refused.
        sql("UPDATE IDM_U_USER_DETAILS SET PASSWORD_RECOVERY_DATE = DATEADD('MINUTE', -61, CURRENT_TIMESTAMP) WHERE USER_ID = 'recusr'");
        m = Pattern.compile("link=([0-9a-f]+)").matcher(GreenMailUtil.getBody(MAIL.getReceivedMessages()[MAIL.getReceivedMessages().length - 1]));
        assertTrue(m.find());
        assertEquals("IDM_ERR_116", errCode(link("\"passwordRecoveryString\":\"" + m.group(1) + "\"")));
    }

    @Test
    public void passwordExpiryThroughTheBean() throws Exception {
        // Fetches the service bean from the Spring context, so these calls bypass the HTTP layer
        // and its session filter.
        IdMService bean = (IdMService) FICServiceLocator.getInstance().getSpringBean("com/firstapex/fic/resource/applicationContext-NICIdM-web.xml", "IdMService");
        SecureAPEXCTXT ctx = new SecureAPEXCTXT();
        // expusr1 changed his password 100 days ago, expusr2 85 days ago (by default a password expires after 90 days, reminded 7 days before)
        sql("UPDATE IDM_U_PASSWORD_HIST SET ENTRY_DATE = DATEADD('DAY', -100, CURRENT_TIMESTAMP) WHERE USER_ID = 'expusr1'");
        sql("UPDATE IDM_U_PASSWORD_HIST SET ENTRY_DATE = DATEADD('DAY', -85, CURRENT_TIMESTAMP) WHERE USER_ID = 'expusr2'");
        UserVO u = new UserVO();
        u.setUser_id("expusr2");
        // 90 days minus 85 days already used leaves 5 days for expusr2.
        assertEquals(5, bean.getPasswordExpiryReminderDays(u, ctx));
        // At least the four users created in start() have passwords; other tests may add more.
        assertTrue(bean.getUserPasswordExpiryList(new BatchHeaderVO(), ctx).size() >= 4);

        HashMap expired = bean.userPasswordExpiry(new BatchHeaderVO(), ctx);
        // expusr1 is at 90 − 100 = −10 days, so it appears as expired with that value. expusr2 is
        // still inside its 90 days.
        assertEquals(-10, expired.get("expusr1"));
        assertFalse(expired.containsKey("expusr2"));
        assertEquals("Y", bean.getUserDetails("expusr1", ctx).getUser_password_expiry_flag());

        // Counting first lets the wait below expect exactly the reminders this call sends.
        int before = MAIL.getReceivedMessages().length;
        HashMap reminded = bean.userPasswordExpiryNotification(new BatchHeaderVO(), ctx);
        // expusr2's 5 remaining days fall within the 7-day reminder window. expusr1 is already
        // expired, so it gets no reminder.
        assertEquals(5, reminded.get("expusr2"));
        assertFalse(reminded.containsKey("expusr1"));
        assertTrue(MAIL.waitForIncomingEmail(5000, before + reminded.size()));
        boolean mailed = false;
        for (MimeMessage mail : MAIL.getReceivedMessages()) {
            // Passes if any received message went to expusr2 with the five-day text, whatever its
            // position in the shared mailbox.
            mailed |= mail.getAllRecipients()[0].toString().equals("expusr2@localhost") && GreenMailUtil.getBody(mail).contains("expires in 5 day(s)");
        }
        assertTrue(mailed);

        com.firstapex.fic.utils.batchframework.vo.BatchDetailVO detail = new com.firstapex.fic.utils.batchframework.vo.BatchDetailVO();
        detail.setUserId("expusr2");
        // Runs the per-user batch steps for expusr2 through a BatchDetailVO that carries the user
        // id.
        bean.doUserPasswordExpiryNotificationEmail(new BatchHeaderVO(), detail, ctx);
        assertTrue(MAIL.waitForIncomingEmail(5000, MAIL.getReceivedMessages().length));
        bean.doUserPasswordExpiryFlagSet(new BatchHeaderVO(), detail, ctx);
        // The flag step sets the expiry flag even though expusr2's password has five days left.
        assertEquals("Y", bean.getUserDetails("expusr2", ctx).getUser_password_expiry_flag());
    }
}
