/*
 * Reads mail from per-domain IMAP servers listed in MailConfig.xml and turns messages into EmailVO
 * objects, either as a paged list or by filling one EmailVO with its body or an attachment. A
 * static block loads the server settings once into a shared map keyed by host id. fetchEmails
 * picks an entry using the part of the email ID after '@', connects with the given access token,
 * and then either pages through the folder or fetches one message's content. The chosen host is
 * kept in a thread-local during the call so that populateHTMLBodyData, reached from
 * fetchEmailContent, can find the HTML template. Bodies and attachments are written under a
 * NEP_IMAP folder in the temp directory.
 */
package com.renriza.nic.nep.widget.helper.email;

import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.nep.widget.factory.CommonWidgetFactory;
import com.renriza.nic.nep.widget.vo.EmailVO;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.UIDFolder;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.FileUtils;
import org.jsoup.Jsoup;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * This class is used to fetch the email messages from user's mail box & to fetch
 * the particular message content from user's mail box
 */
public class IMAPHelper {

	private static FICLogger log = FICLogger.getLogger(IMAPHelper.class);
	private CommonWidgetFactory widgetFactory;
	/**
	 * Maps each IMAP "id" attribute to a map with keys serverProperties, IMAPHtmlBodyTemplate and
	 * DefaultFolderName. The static block fills it, and fetchEmails and populateHTMLBodyData only
	 * read it.
	 */
	private static HashMap oIMAPServerDetailMap = null;
	/**
	 * Holds the last host resolved by any thread; populateHTMLBodyData uses it only when the
	 * thread-local is empty.
	 */
	private static String hostIMAP;
	/**
	 * Holds the host for the current fetchEmails call on this thread; it is set before the mailbox
	 * is opened and removed in that method's finally block.
	 */
	private static ThreadLocal<String> requestHostIMAP = new ThreadLocal<String>();
	private static String directoryPath;
	
	public IMAPHelper() {
		widgetFactory = new CommonWidgetFactory();
	}

	static {
		log.debug("IMAPHelper--> :: Static Block");
		
		try {
			directoryPath = UtilsProxy.getTempFolderPath();
		
			File file = new File(FICConfigUtils.getConfigProp("PRODUCT", "UTILS/ConfigFilePath") + "MailConfig.xml");
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// With external entities disabled, the parser does not pull in content that
			// MailConfig.xml references from elsewhere.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(file);
			if (oIMAPServerDetailMap == null) {
				// For storing the Inward/IMAP details from xml
				oIMAPServerDetailMap = new HashMap();
				// Only the first Inward element is read. An IMAP element missing one of the three
				// child tags throws at item(0).getTextContent(), which ends loading with only the
				// hosts added so far.
				Node inwardNode = doc.getElementsByTagName("Inward").item(0);
				NodeList oIMAPNodeList = ((Element) inwardNode).getElementsByTagName("IMAP");
				for (int i = 0; i < oIMAPNodeList.getLength(); i++) {
					HashMap hostDetailMap = new HashMap();
					Node oIMAPNode = oIMAPNodeList.item(i);

					if (oIMAPNode.getNodeType() == Node.ELEMENT_NODE) {
						Element oIMAPElement = (Element) oIMAPNode;
						String host = oIMAPElement.getAttribute("id");

						// For saving the MailServer Data
						hostDetailMap.put("serverProperties",oIMAPElement.getElementsByTagName("serverProperties").item(0).getTextContent().trim());
						
						// For saving the HTMLBOdyTemplete file name
						hostDetailMap.put("IMAPHtmlBodyTemplate",
								oIMAPElement.getElementsByTagName("IMAPHtmlBodyTemplate").item(0).getTextContent().trim());
						
						// For saving the DefaultFolderName 
						hostDetailMap.put("DefaultFolderName",
								oIMAPElement.getElementsByTagName("DefaultFolderName").item(0).getTextContent().trim());
						
						oIMAPServerDetailMap.put(host, hostDetailMap);
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including a missing file, is only printed. The map then stays null or
			// partial, and lookups in fetchEmails fail later.
			e.printStackTrace();
		}
		log.debug("<--IMAPHelper :: Static Block");
	}

	/**
	 * This method fetches the email message from user's mail box using IMAP
	 * mail server
	 * 
	 * @param emailFilterMap
	 * @return
	 * @throws IOException
	 */
	public List fetchEmails(Map emailFilterMap) throws IOException {
		// Expects emailFilterMap keys emailID and accessToken, plus an optional folderName. It
		// then needs either startIndex with recordSize to get a page, or requestedContent with
		// emailDetailVO to get one message. Returns the page list, or null for a content request,
		// whose result goes into that EmailVO. It also returns null when a MessagingException is
		// caught. A null map, or an emailID without '@' followed by a '.', throws a runtime
		// exception that is not caught here.
		log.debug("IMAPHelper :: fetchEmails()-->");

		String emailFolderName = null;
		String accessToken = null;
		String emailID = null;
		List<EmailVO> emailVOList = null;
		Store store = null;
		Folder folderName = null;
		try {
			if (emailFilterMap != null) {
				emailID = (String) emailFilterMap.get("emailID");
				accessToken = (String) emailFilterMap.get("accessToken");
				emailFolderName = (String) emailFilterMap.get("folderName");
			}

			// For getting the Host
			String requestHost = emailID.substring(emailID.indexOf("@") + 1, emailID.indexOf(".", emailID.indexOf("@")));
			// The host is the text between '@' and the first '.' after it, so a domain part
			// "abc.def" gives "abc". It must equal an IMAP id in MailConfig.xml, or hostDetailMap
			// is null and the next lookup throws.
			hostIMAP = requestHost;
			requestHostIMAP.set(requestHost);

			HashMap hostDetailMap = (HashMap) oIMAPServerDetailMap.get(requestHost);

			if(FICStringUtils.isNullOrEmpty(emailFolderName)) {
				emailFolderName = (String) hostDetailMap.get("DefaultFolderName");
			}
			
			Properties properties = new Properties();
			// The serverProperties text is parsed in Java properties format and becomes the whole
			// JavaMail session configuration.
			properties.load(new StringReader((String) hostDetailMap.get("serverProperties")));

			Session session = Session.getInstance(properties);
			store = session.getStore("imap");
			store.connect(emailID, accessToken);

			folderName = store.getFolder(emailFolderName);
			// Opened read-only; it is closed below with false, so nothing is expunged.
			folderName.open(Folder.READ_ONLY);

			// When both keys are present, startIndex wins.
			if (emailFilterMap != null && emailFilterMap.containsKey("startIndex")) {
				// Fetches the mails depending on the startIndex & recordSize
				Integer startIndex = (Integer) emailFilterMap.get("startIndex");
				// recordSize must be present whenever startIndex is, because a null value fails
				// when unboxed into the int parameter.
				Integer paginationSize = (Integer) emailFilterMap.get("recordSize");
				emailVOList = readMessagesUsingIMAP(startIndex, paginationSize, folderName);
			} else if (emailFilterMap != null && emailFilterMap.containsKey("requestedContent")) {
				// Fetches the particular mail message depending on the requestedContent
				String requestedContent = (String) emailFilterMap.get("requestedContent");
				EmailVO emailVO = (EmailVO) emailFilterMap.get("emailDetailVO");
				fetchEmailContent(emailVO, requestedContent, folderName);
			}

		} catch (MessagingException e) {
			e.printStackTrace();
		} finally {
			// Cleared after any populateHTMLBodyData call made during this fetch, so the thread
			// does not keep this host for a later, unrelated call.
			requestHostIMAP.remove();
			// Close connection
			try {
				if (folderName != null && folderName.isOpen()) {
					folderName.close(false);
				}
			} catch (MessagingException e) {
				e.printStackTrace();
			}
			try {
				if (store != null) {
					store.close();
				}
			} catch (MessagingException e) {
				e.printStackTrace();
			}
		}

		log.debug("<-- IMAPHelper :: fetchEmails()");
		return emailVOList;
	}

	/**
	 * This method reads the messages from User's mail box using IMAP mail server
	 * 
	 * @param startIndex
	 * @param paginationSize
	 * @param folderName
	 * @return List
	 * @throws MessagingException
	 * @throws IOException
	 */
	private List<EmailVO> readMessagesUsingIMAP(int startIndex, int paginationSize, Folder folderName) throws MessagingException, IOException {
		// startIndex is the number of messages to skip, and message numbers start at 1. Each
		// message becomes an EmailVO with quote-free addresses, dates as Date.toString text, a
		// composite id and a comma-separated list of attachment names.
		List<EmailVO> emailVOList = new ArrayList<EmailVO>();
		// The cast needs a folder that implements UIDFolder. UIDs, unlike message numbers, are
		// what fetchEmailContent later uses to find the message again.
		UIDFolder uf = (UIDFolder) folderName;
		// To get the exact message count on last page if number of messages is
		// not a multiple of the pagination size.
		int lastIndex = folderName.getMessageCount() % paginationSize;
		// Example: with 25 messages and a page size of 10, the remainder is 5. A startIndex of 20
		// equals 25 - 5, so lastIndex becomes 25 and messages 21 to 25 are read. A startIndex of
		// 10 gives lastIndex 20, so messages 11 to 20 are read. A paginationSize of 0 throws
		// ArithmeticException at the remainder.
		if ((folderName.getMessageCount() - lastIndex) == startIndex) {
			lastIndex = startIndex + lastIndex;
		} else {
			lastIndex = startIndex + paginationSize;
		}
		Message[] messages = folderName.getMessages(startIndex + 1, lastIndex);
		for (int i = 0; i < messages.length; i++) {
			EmailVO emailVO = widgetFactory.getEmailVO();
			// Unique message id as per the Mail Folder 
			Long msgUniqueIDInFolder = uf.getUID(messages[i]);
			log.debug("IMAPHelper :: UID - Folder Unique ID: " + msgUniqueIDInFolder);
			log.debug("IMAPHelper :: MessageID as per MailFolder: " + messages[i].getMessageNumber());
			
			String emailFrom = getEmailAddress(messages[i], "FROM");
			String emailTo = getEmailAddress(messages[i], "TO");
			String cc = getEmailAddress(messages[i], "CC");
			String bcc = getEmailAddress(messages[i], "BCC");
			
			emailVO.setMessageType("EMAIL");
			emailVO.setReceivedDateTime((messages[i].getReceivedDate()).toString());
			Date sentDate = messages[i].getSentDate();
			if (sentDate != null) {
				emailVO.setSentDateTime(sentDate.toString());
			}
			emailVO.setSubject(messages[i].getSubject());
			
			emailFrom = removeQuotes(emailFrom);
			emailVO.setFrom(emailFrom);
			
			emailTo = removeQuotes(emailTo);
			emailVO.setTo(emailTo);
			
			if (FICStringUtils.isNotEmpty(cc)) {
				cc = removeQuotes(cc);
				emailVO.setCc(cc);
			}
			
			if (FICStringUtils.isNotEmpty(bcc)) {
				bcc = removeQuotes(bcc);
				emailVO.setBcc(bcc);
			}
			
			// Unique Message ID for message retrieval from mail folder
			String emailUniqueID = Integer.toString(Math.abs(String.valueOf(emailVO.getTo()).hashCode())) + "_"
					+ Long.toString(Math.abs((sentDate != null ? sentDate : messages[i].getReceivedDate()).getTime()) ) + "-" + msgUniqueIDInFolder;

			// The id is abs(hash of the To text), then "_", then the epoch millis of the sent date
			// (or the received date when there is no sent date), then "-", then the folder UID,
			// e.g. "1234_5678-42". fetchEmailContent parses the UID from after the first '-' and
			// the directory name from before it, so this layout must not change.
			emailVO.setMessageId(emailUniqueID);

			String contentType = messages[i].getContentType();
			String attachFiles = "";
			// check whether it's attached or not
			if (contentType.contains("multipart")) {
				// this message may contain attachment
				Multipart multiPart = (Multipart) messages[i].getContent();
				int numberOfParts = multiPart.getCount();
				for (int partCount = 0; partCount < numberOfParts; partCount++) {
					MimeBodyPart mimeBodyPart = (MimeBodyPart) multiPart.getBodyPart(partCount);
					if (Part.ATTACHMENT.equalsIgnoreCase(mimeBodyPart.getDisposition())) {
						//	For getting File Name
						emailVO.setAttachmentExists(true);
						String fileName = mimeBodyPart.getFileName();
						attachFiles += fileName + ",";
					}
				}

				// Drops the trailing comma, so "a.pdf" and "b.png" give "a.pdf,b.png". With no
				// attachments the string stays empty and attachmentFiles is left unset.
				if (attachFiles.length() > 1) {
					attachFiles = attachFiles.substring(0, attachFiles.length() - 1);
					emailVO.setAttachmentFiles(attachFiles);
				}
			}
			emailVOList.add(emailVO);
		}
		return emailVOList;
	}

	/**
	 * This method retrieves the message depending on the request specified by
	 * the user
	 * 
	 * @param emailVO
	 * @param requestedContent
	 * @param folderName
	 * @throws MessagingException
	 * @throws IOException
	 */
	private static void fetchEmailContent(EmailVO emailVO, String requestedContent, Folder folderName)
			throws MessagingException, IOException {
		// Finds the message again by the UID at the end of emailVO's messageId. For
		// requestedContent "ATTACHMENT" it saves the matching part; for "BODY" it fills
		// messageContent and writes htmlBody.html. The folder must still be open.
		UIDFolder uf = (UIDFolder) folderName;
		String fileName = emailVO.getAttachmentFiles();
		// "1234_5678-42" gives "42". A messageId with no number after its first '-' throws
		// NumberFormatException.
		String uid = emailVO.getMessageId().substring(emailVO.getMessageId().indexOf("-") + 1, (emailVO.getMessageId()).length());
		long uniqueMessageID = Long.parseLong(uid);
		Message message = uf.getMessageByUID(uniqueMessageID);

		// Creates or checks for Directory for NEP_IMAP
		File oNEP_IMAPDir = new File(directoryPath + "NEP_IMAP");
		// mkdir creates one level only, so directoryPath itself must already exist.
		if (!oNEP_IMAPDir.exists()) 
			oNEP_IMAPDir.mkdir();
		
		// Cuts before the character that precedes the '-', so "1234_5678-42" gives "1234_567".
		// populateHTMLBodyData derives the name the same way, so both use this directory.
		String uniqueFolderID = emailVO.getMessageId().substring(0, emailVO.getMessageId().indexOf("-")-1);
		
		// Creates a unique folder
		File mailDirectory = new File(oNEP_IMAPDir + File.separator + uniqueFolderID);
		if (!mailDirectory.exists()) 
			mailDirectory.mkdir();
		
		String contentType = message.getContentType();
		// check whether the message contains any attachment or not
		if (contentType.contains("multipart")) {
			// this message may contain attachment
			Multipart multiPart = (Multipart) message.getContent();
			int numberOfParts = multiPart.getCount();
			for (int partCount = 0; partCount < numberOfParts; partCount++) {
				MimeBodyPart mimeBodyPart = (MimeBodyPart) multiPart.getBodyPart(partCount);
				
				// Parts are saved only for ATTACHMENT requests. Every non-attachment part sets
				// messageContent for any request type, and each later part overwrites the earlier
				// one.
				if (Part.ATTACHMENT.equalsIgnoreCase(mimeBodyPart.getDisposition())
						&& requestedContent.equalsIgnoreCase("ATTACHMENT")) {
					// this part is attachment
					// save attachment into the particular folder
					
					// This will be used for confirmation for same name of file will not download repeatedly
					String attachmentFileName = mimeBodyPart.getFileName();
					// The whole attachmentFiles value is compared case-insensitively with this
					// part's name, so a match needs that value to hold exactly this one name. An
					// existing file is kept, and getName() keeps only the last path segment of the
					// name.
					if (attachmentFileName.equalsIgnoreCase(fileName)) {
						File attachment = new File(mailDirectory, new File(fileName).getName());
						if (!attachment.exists()) {
							mimeBodyPart.saveFile(attachment);	
						}
					}
				} else if (!Part.ATTACHMENT.equalsIgnoreCase(mimeBodyPart.getDisposition())) {
					emailVO.setMessageContent(getPartText(mimeBodyPart));
				}
			}
		} else if (contentType.contains("text/plain")
				|| (contentType.contains("text/html") && requestedContent.equalsIgnoreCase("BODY"))) {
			// Plain text is read for any request, HTML only for BODY; other single-part types
			// leave messageContent unchanged.
			Object content = message.getContent();
			if (content != null) {
				emailVO.setMessageContent(content.toString());
			}
		}

		// populateHTMLBodyData needs the thread-local host that fetchEmails set before this call.
		if (requestedContent.equalsIgnoreCase("BODY")) {
			// To generate the HTMLBody File
			populateHTMLBodyData(emailVO);
		}
	}

	/**
	 * This method is used for creating a html body content from html body
	 * template
	 * 
	 * @param emailVO
	 * @throws IOException
	 */
	public static void populateHTMLBodyData(EmailVO emailVO) throws IOException {
		// Fills the host's template by plain text replacement of the markers eMailVO.subject,
		// .from, .to, .cc, .bcc and .body. The result is written to htmlBody.html in the message's
		// directory unless that file already exists.
		String bodyTag = "";

		String requestHost = requestHostIMAP.get();
		// Called outside fetchEmails, the thread-local is empty and the host last resolved by any
		// thread is used.
		HashMap hostDetailMap = (HashMap) oIMAPServerDetailMap.get(requestHost != null ? requestHost : hostIMAP);
				
		File bodyTemplate = new File((UtilsProxy.getFilePath() + File.separator), (String) hostDetailMap
				.get("IMAPHtmlBodyTemplate"));
		String HTMLStr = FileUtils.readFileToString(bodyTemplate, "UTF-8");
		HTMLStr = HTMLStr.replace("eMailVO.subject", org.jsoup.nodes.Entities.escape(emailVO.getSubject()));
		// Turning '<' and '>' into '(' and ')' keeps "Name <address>" from being read as a tag.
		// The changed from, to, cc and bcc values stay on emailVO. Only the subject is
		// entity-escaped.
		emailVO.setFrom(emailVO.getFrom().replace("<", "(").replace(">", ")"));
		HTMLStr = HTMLStr.replace("eMailVO.from", emailVO.getFrom());
		if (FICStringUtils.isNotEmpty(emailVO.getTo())) {
			emailVO.setTo(emailVO.getTo().replace("<", "(").replace(">", ")"));
			HTMLStr = HTMLStr.replace("eMailVO.to", emailVO.getTo());
		} else {
			HTMLStr = HTMLStr.replace("eMailVO.to", "");
		}
		
		if (FICStringUtils.isNotEmpty(emailVO.getCc())) {
			emailVO.setCc(emailVO.getCc().replace("<", "(").replace(">", ")"));
			HTMLStr = HTMLStr.replace("eMailVO.cc", emailVO.getCc());
		} else {
			HTMLStr = HTMLStr.replace("eMailVO.cc", "");
		}
		
		if (FICStringUtils.isNotEmpty(emailVO.getBcc())) {
			emailVO.setBcc(emailVO.getBcc().replace("<", "(").replace(">", ")"));
			HTMLStr = HTMLStr.replace("eMailVO.bcc", emailVO.getBcc());
		} else {
			HTMLStr = HTMLStr.replace("eMailVO.bcc", "");
		}
		
		// messageContent must be non-null. Text containing "html" anywhere is parsed as a
		// document, cleaned with the relaxed safelist and reduced to its body element; any other
		// text goes through Jsoup.clean with the same safelist.
		if (emailVO.getMessageContent().contains("html")) {
			org.jsoup.nodes.Document doc = new Cleaner(Safelist.relaxed()).clean(Jsoup.parse(emailVO.getMessageContent()));
			Elements element = doc.getElementsByTag("BODY".toLowerCase()); // To make string case insensitive
			bodyTag = element.toString();
		} else {
			bodyTag = Jsoup.clean(emailVO.getMessageContent(), Safelist.relaxed());
		}
		HTMLStr = HTMLStr.replace("eMailVO.body", bodyTag);

		String uniqueFolderID = emailVO.getMessageId().substring(0, emailVO.getMessageId().indexOf("-")-1);
		
		File htmlTemplate = new File(directoryPath + "NEP_IMAP" + File.separator + uniqueFolderID + File.separator + "htmlBody.html");
		// An existing file is never overwritten, so the first body generated for a directory is
		// reused. Write errors are only printed.
		if (!htmlTemplate.exists()) {
			htmlTemplate.createNewFile();
			// Writes into htmlBody.html file
			BufferedWriter writer = null;
			try {
				writer = new BufferedWriter(new FileWriter(htmlTemplate));
				writer.write(HTMLStr);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (writer != null) {
						writer.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * For FROM, joins every From address with no separator and returns null when the header is
	 * absent. TO, CC and BCC are comma-separated by InternetAddress.toString, which gives null
	 * when there are no such recipients. Any other type gives an empty string.
	 */
	private static String getEmailAddress(Message javaMailMessage, String addressType)
			throws MessagingException {
		String emailAddress = "";
		if (addressType.equals("FROM")) {

			Address[] addresses = javaMailMessage.getFrom();
			if (addresses == null)
				return null;

			for (int i = 0; i < addresses.length; i++) {
				Address address = addresses[i];
				emailAddress += address.toString();
			}
		} else if (addressType.equals("TO")) {
			emailAddress = InternetAddress.toString(javaMailMessage.getRecipients(Message.RecipientType.TO));
		} else if (addressType.equals("CC")) {
			emailAddress = InternetAddress.toString(javaMailMessage.getRecipients(Message.RecipientType.CC));
		} else if (addressType.equals("BCC")) {
			emailAddress = InternetAddress.toString(javaMailMessage.getRecipients(Message.RecipientType.BCC));
		}

		return emailAddress;
	}
	
	/**
	 * Recurses through nested multiparts, skipping attachments, and returns the last non-null text
	 * found. So for a plain part followed by an HTML part, the HTML text is returned; it returns
	 * null when there is no text.
	 */
	private static String getPartText(Part part) throws MessagingException, IOException {
		Object content = part.getContent();
		if (!(content instanceof Multipart)) {
			return content == null ? null : content.toString();
		}
		Multipart multipart = (Multipart) content;
		String text = null;
		for (int i = 0; i < multipart.getCount(); i++) {
			Part bodyPart = multipart.getBodyPart(i);
			if (!Part.ATTACHMENT.equalsIgnoreCase(bodyPart.getDisposition())) {
				String partText = getPartText(bodyPart);
				if (partText != null) {
					text = partText;
				}
			}
		}
		return text;
	}

	/**
	 * Removes every double quote and apostrophe, so "\"Sales Desk\"" becomes "Sales Desk", and an
	 * apostrophe inside a name goes too. Returns null for null.
	 */
	private static String removeQuotes(String stringToModify) {
		if (stringToModify == null) {
			return null;
		}
		
		int indexOfFind = stringToModify.indexOf(stringToModify);

		if (indexOfFind < 0) {
			return stringToModify;
		}

		StringBuffer oldStringBuffer = new StringBuffer(stringToModify);
		StringBuffer newStringBuffer = new StringBuffer();

		int length = oldStringBuffer.length();

		for (int i = 0; i < length; i++) {
			char c = oldStringBuffer.charAt(i);
			if (c != '"' && c != '\'') {
				newStringBuffer.append(c);
			}
		}

		return new String(newStringBuffer);

	}
}
