/* Stand-in for the NIP integration platform's HTTP services that NEP calls under PRODUCT /UTILS/NIPURL (this servlet, mapped
   at /NIP/* in web.xml): the mail service (mail/getEmails, mail/getMessage, mail/getAttachment) reads the user's mailbox on
   the IMAP server of MailConfig /Inward/NIP and writes each listed mail as <PRODUCT /UTILS/NIPMailPath><messageId>.eml; the
   document service (restDms/dms/storeDocuments, restDms/dms/getDocumentLatestVersion) keeps versions of documents in table
   NIP_DMS_DOCUMENT. On start it also starts the NIP birthday responder (NIPResponder) on the JMS broker. */
package com.firstapex.nip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.UIDFolder;
import javax.mail.internet.InternetAddress;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.dao.orm.NICSqlSessionFactory;

public class NIPServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static final JsonNodeFactory NODES = JsonNodeFactory.instance;
	private final NIPResponder responder = new NIPResponder();

	@Override
	public void init() {
		responder.start();
	}

	@Override
	public void destroy() {
		responder.stop();
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String path = req.getPathInfo() == null ? "" : req.getPathInfo();
		JsonNode in = new ObjectMapper().readTree(req.getInputStream());
		JsonNode out;
		try {
			if (path.endsWith("/mail/getEmails")) {
				out = listMails(in);
			} else if (path.endsWith("/mail/getMessage") || path.endsWith("/mail/getAttachment")) {
				out = message(in, path.endsWith("/mail/getAttachment") ? in.path("attachmentName").asText() : null);
			} else if (path.endsWith("/dms/storeDocuments")) {
				out = store(in);
			} else if (path.endsWith("/dms/getDocumentLatestVersion")) {
				out = latest(in.path("documentInfo").path("objectId").asText());
			} else {
				resp.sendError(404, "No NIP service " + path);
				return;
			}
		} catch (javax.mail.AuthenticationFailedException e) {
			resp.sendError(401, "Mailbox login failed");
			return;
		} catch (Exception e) {
			resp.sendError(500, String.valueOf(e));
			return;
		}
		resp.setContentType("application/json;charset=UTF-8");
		resp.getOutputStream().write(new ObjectMapper().writeValueAsBytes(out));
	}

	// ---------------------------------------------------------------- mail

	private static Store mailbox(JsonNode in) throws Exception {
		Properties p = new Properties();
		p.put("mail.imap.host", config("MailConfig", "/MailConfig/Inward/NIP/IMAPHost", "localhost"));
		p.put("mail.imap.port", config("MailConfig", "/MailConfig/Inward/NIP/IMAPPort", "143"));
		Store store = Session.getInstance(p).getStore("imap");
		store.connect(in.path("userEmail").asText(), in.path("password").asText());
		return store;
	}

	/** {"Email":[one object per mail of the folder]} or {"Status":"NO_MAIL"}; each mail is written to the NIP mail folder. */
	private static JsonNode listMails(JsonNode in) throws Exception {
		String user = in.path("userEmail").asText();
		try (Store store = mailbox(in)) {
			Folder folder = store.getFolder(text(in.path("Email_Folder"), "INBOX"));
			folder.open(Folder.READ_ONLY);
			ArrayNode mails = NODES.arrayNode();
			File dir = new File(config("PRODUCT", "/UTILS/NIPMailPath", "./work/nipmail/"));
			dir.mkdirs();
			for (Message m : folder.getMessages()) {
				long uid = ((UIDFolder) folder).getUID(m);
				Date sent = m.getSentDate() != null ? m.getSentDate() : m.getReceivedDate();
				String id = Math.abs(user.hashCode()) + "_" + sent.getTime() + "-" + uid;
				try (OutputStream out = new FileOutputStream(new File(dir, id + ".eml"))) {
					m.writeTo(out);
				}
				ObjectNode mail = mails.addObject();
				mail.put("messageId", id);
				mail.put("from", InternetAddress.toString(m.getFrom()));
				mail.put("senderName", m.getFrom() == null ? "" : ((InternetAddress) m.getFrom()[0]).getPersonal());
				mail.put("RecievedDate", new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy")
						.format(m.getReceivedDate() != null ? m.getReceivedDate() : sent));
				mail.put("CC", InternetAddress.toString(m.getRecipients(Message.RecipientType.CC)));
				mail.put("BCC", InternetAddress.toString(m.getRecipients(Message.RecipientType.BCC)));
				mail.put("subject", m.getSubject());
				mail.put("messageContentType", "eml");
				mail.put("Attachments", String.join(",", attachmentNames(m)));
				mail.put("msgUniqueIDInFolder", String.valueOf(uid));
			}
			folder.close(false);
			if (mails.size() == 0) {
				return obj("Status", "NO_MAIL");
			}
			ObjectNode out = NODES.objectNode();
			out.put("Email", mails);
			return out;
		}
	}

	private static java.util.List<String> attachmentNames(Part m) throws Exception {
		java.util.List<String> names = new java.util.ArrayList<>();
		if (m.isMimeType("multipart/*")) {
			Multipart mp = (Multipart) m.getContent();
			for (int i = 0; i < mp.getCount(); i++) {
				if (Part.ATTACHMENT.equalsIgnoreCase(mp.getBodyPart(i).getDisposition())) {
					names.add(mp.getBodyPart(i).getFileName());
				}
			}
		}
		return names;
	}

	/** The mail of MessageID.messageItemID (its UID): {subject, from, to, cc, body, attachments:[{fileName, content}]}, or
	 *  {fileName, content} of its attachment named only. Contents are Base64. */
	private static JsonNode message(JsonNode in, String only) throws Exception {
		try (Store store = mailbox(in)) {
			Folder folder = store.getFolder(text(in.path("Email_Folder"), "INBOX"));
			folder.open(Folder.READ_ONLY);
			Message m = ((UIDFolder) folder).getMessageByUID(Long.parseLong(in.path("MessageID").path("messageItemID").asText()));
			if (m == null) {
				throw new IllegalArgumentException("No mail " + in.path("MessageID"));
			}
			ObjectNode out = NODES.objectNode();
			out.put("subject", m.getSubject());
			out.put("from", InternetAddress.toString(m.getFrom()));
			out.put("to", InternetAddress.toString(m.getRecipients(Message.RecipientType.TO)));
			out.put("cc", InternetAddress.toString(m.getRecipients(Message.RecipientType.CC)));
			ArrayNode files = out.putArray("attachments");
			String body = m.isMimeType("text/*") ? String.valueOf(m.getContent()) : "";
			if (m.isMimeType("multipart/*")) {
				Multipart mp = (Multipart) m.getContent();
				for (int i = 0; i < mp.getCount(); i++) {
					Part p = mp.getBodyPart(i);
					if (Part.ATTACHMENT.equalsIgnoreCase(p.getDisposition())) {
						ObjectNode f = obj("fileName", p.getFileName(), "content",
								Base64.getEncoder().encodeToString(p.getInputStream().readAllBytes()));
						if (p.getFileName().equals(only)) {
							return f;
						}
						files.add(f);
					} else if (p.isMimeType("text/*") && body.isEmpty()) {
						body = String.valueOf(p.getContent());
					}
				}
			}
			if (only != null) {
				throw new IllegalArgumentException("No attachment " + only);
			}
			out.put("body", body);
			folder.close(false);
			return out;
		}
	}

	// ---------------------------------------------------------------- documents

	/** Stores each document as the next version of the document of the same name and module. */
	private static JsonNode store(JsonNode in) throws Exception {
		ArrayNode data = NODES.arrayNode();
		try (Connection con = NICSqlSessionFactory.getDataSource().getConnection()) {
			for (JsonNode d : in.isArray() ? in : java.util.List.of(in)) {
				JsonNode info = d.path("documentInfo");
				String name = info.path("documentName").asText(), module = d.path("metaDataInfo").path("module").asText();
				String objectId = null;
				int version = 1;
				try (PreparedStatement ps = con.prepareStatement("SELECT OBJECT_ID, MAX(VERSION_NO) FROM NIP_DMS_DOCUMENT"
						+ " WHERE DOCUMENT_NAME = ? AND MODULE = ? GROUP BY OBJECT_ID")) {
					ps.setString(1, name);
					ps.setString(2, module);
					try (ResultSet rs = ps.executeQuery()) {
						if (rs.next()) {
							objectId = rs.getString(1);
							version = rs.getInt(2) + 1;
						}
					}
				}
				if (objectId == null) {
					try (ResultSet rs = con.createStatement().executeQuery("SELECT 'DMS-' || NEXT VALUE FOR NIP_DMS_SEQ")) {
						rs.next();
						objectId = rs.getString(1);
					}
				}
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO NIP_DMS_DOCUMENT (OBJECT_ID, VERSION_NO, DOCUMENT_NAME,"
						+ " MODULE, MIME_TYPE, CONTENT, META_DATA, CREATED_BY) VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
					ps.setString(1, objectId);
					ps.setInt(2, version);
					ps.setString(3, name);
					ps.setString(4, module);
					ps.setString(5, info.path("mimeType").asText());
					ps.setBytes(6, Base64.getDecoder().decode(info.path("fileContent").asText()));
					ps.setString(7, d.path("metaDataInfo").toString());
					ps.setString(8, info.path("userCode").asText());
					ps.executeUpdate();
				}
				ObjectNode doc = data.addObject();
				doc.put("documentInfo", obj("objectId", objectId, "versionNo", String.valueOf(version)));
			}
		}
		return dmsOutput("0", data);
	}

	/** The newest version of a document; errorCode 1 when there is none. */
	private static JsonNode latest(String objectId) throws Exception {
		try (Connection con = NICSqlSessionFactory.getDataSource().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT CONTENT, VERSION_NO, DOCUMENT_NAME FROM NIP_DMS_DOCUMENT"
						+ " WHERE OBJECT_ID = ? ORDER BY VERSION_NO DESC LIMIT 1")) {
			ps.setString(1, objectId);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					return dmsOutput("1", NODES.objectNode());
				}
				ObjectNode data = NODES.objectNode();
				data.put("documentInfo", obj("objectId", objectId, "versionNo", rs.getString(2), "documentName", rs.getString(3),
						"fileContent", Base64.getEncoder().encodeToString(rs.getBytes(1))));
				return dmsOutput("0", data);
			}
		}
	}

	private static JsonNode dmsOutput(String errorCode, JsonNode data) {
		ObjectNode root = NODES.objectNode();
		ObjectNode out = root.putObject("DMSOutput");
		out.put("Message", obj("errorCode", errorCode, "errorMessage", "0".equals(errorCode) ? "" : "Document not found"));
		out.put("Data", data);
		return root;
	}

	private static ObjectNode obj(String... keyValues) {
		ObjectNode o = NODES.objectNode();
		for (int i = 0; i < keyValues.length; i += 2) {
			o.put(keyValues[i], keyValues[i + 1]);
		}
		return o;
	}

	private static String text(JsonNode n, String dflt) {
		return n.isMissingNode() || n.isNull() || n.asText().isEmpty() ? dflt : n.asText();
	}

	static String config(String section, String path, String dflt) {
		String v = FICConfigUtils.getConfigProp(section, path);
		return v == null || v.isEmpty() ? dflt : v;
	}
}
