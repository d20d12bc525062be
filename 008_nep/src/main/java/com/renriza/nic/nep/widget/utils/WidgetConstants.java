/*
 * Holds the shared string and integer constants for the widget module. These include Spring
 * context paths and bean names used by NEPWidgetProxy, canned JSON status bodies, series and
 * source codes, email and IMAP keys, and action labels. There is no behavior here. All values are
 * compile-time constants that get inlined, so changing one means recompiling every class that uses
 * it.
 */
package com.renriza.nic.nep.widget.utils;

public class WidgetConstants {
	
	/**
	 * These are classpath locations of Spring XML contexts. NEPWidgetProxy pairs APP_CTX_WEB with
	 * EJB_NEP and APP_CTX_DAO with DAO_NEP, so each name must match a bean id in its paired file.
	 */
	public static final String APP_CTX_WEB		= "com/firstapex/fic/resource/applicationContext-NEP-web.xml";
	public static final String APP_CTX_DAO		= "com/firstapex/fic/resource/applicationContext-NEP.xml";
	public static final String EJB_NEP			= "NEPWidgetService";
	public static final String DAO_NEP			= "WidgetDAO";
	
	/**
	 * Each is a complete JSON object text with a single boolean status member, unlike
	 * STATUS_SUCCESS and STATUS_ERROR below, which are bare words.
	 */
	public static final String STATUS_TRUE		= "{\"status\":true}";
	public static final String STATUS_FALSE		= "{\"status\":false}";
	/*SERVICE NAME*/
	public static final String WIDGET = "WIDGET";
	public static final String NEP_APPLICATION_ID = "NEP";
	/**
	 * The series and source constants share values such as TASK and NOTE but are separate
	 * constants, so changing one set leaves the other unchanged.
	 */
	public static final String NEP_TASK_SERIES = "TASK";
	public static final String NEP_NOTE_SERIES = "NOTE";
	public static final String NEP_ATTACHMENT_SERIES = "ATTACHMENT";
	public static final String NEP_MESSAGE_SERIES = "MESSAGE";
	public static final String SOURCE_TASK = "TASK";
	public static final String SOURCE_NOTE = "NOTE";
	public static final String SOURCE_ATTACHMENT = "ATTACHMENT";
	public static final String SOURCE_MESSAGE = "MESSAGE";
	public static final String SOURCE_EMAIL = "EMAIL";
	public static final String SOURCE_SMS = "SMS";
	public static final String SOURCE_DASHBOARD = "DASHBOARD";
	public static final String STATUS_SUCCESS = "SUCCESS";
	public static final String STATUS_ERROR = "ERROR";
	public static final String EMAIL_OUTGOING="O";
	public static final String EMAIL_INCOMING="I";
	public static final String Attribute_Id="id";
	public static final String NODE_INWARD="Inward";
	public static final String PROTOCOL_IMAP="imap";
	public static final String NODE_IMAP="IMAP";
	public static final String SERVER_PROPERTIES="serverProperties";
	public static final String NEP_IMAP="NEP_IMAP";
	public static final String EMAIL_FROM ="FROM";
	public static final String EMAIL_CC ="CC";
	public static final String EMAIL_BCC ="BCC";
	public static final String EMAIL_TO ="TO";
	public static final String EMAIL_BODY ="BODY";
	public static final String IMAP_BODY_TEMPLATE = "IMAPHtmlBodyTemplate";
	public static final String DEFAULT_FOLDER_NAME = "DefaultFolderName";
	/**
	 * Both offsets are 12 as independent constants; editing one does not change the other.
	 */
	public static final int UPCOMING_OFFSET = 12;
	public static final int OVERDUE_OFFSET = 12;
	public static final String File_Type = "application/octet-stream";
	public static final String CASE_REFERRED = "CREF";
	/**
	 * These labels are readable phrases containing spaces, unlike the short codes above, so any
	 * comparison against them must match the exact text character for character.
	 */
	public static final String NEP_TASK_CREATE = "CREATE TASK";
	public static final String NEP_TASK_UPDATE = "UPDATE TASK";
	public static final String NEP_TASK_COMPLETED = "TASK COMPLETED";
	public static final String NEP_TASK_ENQUIRY = "TASK ENQUIRY";
	public static final String NEP_STATUS = "TASK STATUS";
	public static final String NEP_EMAIL_HISTORY = "MAIL HISTORY";
	public static final String NEP_EMAIL_CREATE = "MAIL SENT";
	public static final String NEP_EMAIL_UNSUCCESSFULL = "MAIL SENT UNSUCCESSFULL";
	public static final String NEP_EMAIL_HISTORY_VIEW = "Mail History Viewed unsuccessfully";
	public static final String NEP_DMS_UPLOAD = "DMS UPLOAD";
	public static final String NEP_NOTE_CREATE = "NOTE CREATED";
	public static final String NEP_NOTE_UPDATE = "NOTE UPDATED";
	public static final String NEP_DMS_DELETE = "DMS DOCUMENT DELETE";
	public static final String NEP_NOTE_ATTACHMENT = "NOTE ATTACHMENT";
	
    /**
     * Members of a nested interface are implicitly public, static and final, so the modifiers here
     * add nothing. Code reaches them as WidgetConstants.NIPQueueConstants followed by the name.
     */
    public interface NIPQueueConstants {
        public static final String NIP_BDAY_LIST_QUEUE = "GET_BDAY_DETAILS_QUEUE";
        public static final String NIP_BDAY_NOTIFICATION_QUEUE = "SEND_BDAY_NOTIFICATION_QUEUE";
    }

}
