package com.renriza.nic.nep.widget.helper.email;

import com.firstapex.aic.utils.wshelper.WSHelper;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.logger.FICLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jettison.json.JSONObject;
import org.jsoup.nodes.Entities;

/**
 * 
 * This class fetches the content of a mail of the user's mail box through the
 * NIP mail service (PRODUCT UTILS/NIPURL + MailConfig Inward/NIP paths)
 */
public class NIPMailHelper {

	private static FICLogger log = FICLogger.getLogger(NIPMailHelper.class);

	/**
	 * Writes the attachments of the mail and its body (htmlBody.html) into the
	 * target folder
	 * 
	 * @param inputJson {userName, userEmail, password, MessageID:{key, messageItemID}}
	 * @param targetDir
	 * @return the folder path, "" when the mail has nothing to write
	 */
	public String fetchNIPEmailsAttachments(String inputJson, String targetDir) throws Exception {
		log.debug("NIPMailHelper :: fetchNIPEmailsAttachments()-->");
		// The URL is the NIP base from PRODUCT followed by the service path from MailConfig, both
		// read on every call.
		JsonNode mail = post("MailConfig/Inward/NIP/NIPMailMessage", inputJson);
		File dir = new File(targetDir);
		dir.mkdirs();
		// getName() keeps only the last path element of fileName, so every attachment lands
		// directly in dir. A name repeated in the list overwrites the earlier file.
		for (JsonNode file : (ArrayNode) mail.path("attachments")) {
			Files.write(new File(dir, new File(file.path("fileName").asText()).getName()).toPath(), Base64.getDecoder().decode(file.path("content").asText()));
		}
		// Subject, To and Cc are HTML-escaped, and angle brackets in From become parentheses. The
		// body is inserted as received.
		String body = "<html><body><p><b>Subject:</b> " + Entities.escape(mail.path("subject").asText()) + "<br/><b>From:</b> " + mail.path("from").asText().replace("<", "(").replace(">", ")")
				+ "<br/><b>To:</b> " + Entities.escape(mail.path("to").asText()) + "<br/><b>Cc:</b> " + Entities.escape(mail.path("cc").asText()) + "</p><div>" + mail.path("body").asText() + "</div></body></html>";
		// Written after the attachments, so a failed attachment write leaves no htmlBody.html.
		Files.write(new File(dir, "htmlBody.html").toPath(), body.getBytes(StandardCharsets.UTF_8));
		log.debug("<-- NIPMailHelper :: fetchNIPEmailsAttachments()");
		return dir.getPath();
	}

	/**
	 * The content of one attachment of a mail
	 * 
	 * @param inputJson {userName, userEmail, password, attachmentName, MessageID:{key, messageItemID}}
	 * @return the attachment's bytes
	 */
	public byte[] fetchNIPAttachments(String inputJson) throws Exception {
		JsonNode file = post("MailConfig/Inward/NIP/NIPMailAttachment", inputJson);
		return Base64.getDecoder().decode(file.path("content").asText());
	}

	private JsonNode post(String pathKey, String inputJson) throws Exception {
		String targetURL = FICConfigUtils.getConfigProp("PRODUCT", "UTILS/NIPURL") + FICConfigUtils.getConfigProp("MailConfig", pathKey);
		JSONObject parameters = new JSONObject("{\"Accept\": \"application/json\",\"Content-Type\": \"application/json\"}");
		return new ObjectMapper().readTree((String) new WSHelper().invokePostService(targetURL, inputJson, parameters));
	}
}
