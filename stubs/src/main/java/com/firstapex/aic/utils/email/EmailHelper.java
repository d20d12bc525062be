/* Stand-in for the vendor framework class com.firstapex.aic.utils.email.EmailHelper: sends a mail described by a HashMap through the SMTP server of config PRODUCT /UTILS/SMTPHost and /UTILS/SMTPPort. */
package com.firstapex.aic.utils.email;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICStringUtils;

public class EmailHelper {

	/**
	 * Keys: To, CC, BCC (addresses separated by ',' or ';'), From (default PRODUCT /UTILS/SMTPFrom), Subject, Body (sent as HTML
	 * when it contains markup), AttachmentList (file names) in folder AttachmentPath.
	 */
	public void sendEmail(HashMap details) throws Exception {
		Properties props = new Properties();
		props.put("mail.smtp.host", config("/UTILS/SMTPHost", "localhost"));
		props.put("mail.smtp.port", config("/UTILS/SMTPPort", "25"));
		Session session = Session.getInstance(props);
		MimeMessage msg = new MimeMessage(session);
		String from = text(details, "From");
		msg.setFrom(new InternetAddress(FICStringUtils.isNotEmpty(from) ? from : config("/UTILS/SMTPFrom", "nic@localhost")));
		msg.setRecipients(Message.RecipientType.TO, addresses(text(details, "To")));
		msg.setRecipients(Message.RecipientType.CC, addresses(text(details, "CC")));
		msg.setRecipients(Message.RecipientType.BCC, addresses(text(details, "BCC")));
		msg.setSubject(text(details, "Subject"), "UTF-8");

		String body = text(details, "Body");
		MimeMultipart content = new MimeMultipart();
		MimeBodyPart text = new MimeBodyPart();
		text.setText(body, "UTF-8", body.matches("(?s).*<[a-zA-Z/][^>]*>.*") ? "html" : "plain");
		content.addBodyPart(text);
		Object files = details.get("AttachmentList");
		if (files instanceof List) {
			for (Object name : (List) files) {
				MimeBodyPart file = new MimeBodyPart();
				file.attachFile(new File(text(details, "AttachmentPath"), String.valueOf(name)));
				content.addBodyPart(file);
			}
		}
		msg.setContent(content);
		Transport.send(msg);
	}

	private static InternetAddress[] addresses(String list) throws Exception {
		return InternetAddress.parse(list.replace(';', ','));
	}

	private static String text(HashMap details, String key) {
		Object value = details.get(key);
		return value == null ? "" : value.toString().trim();
	}

	private static String config(String path, String dflt) {
		return FICConfigUtils.getConfigProp("PRODUCT", path, dflt);
	}
}
