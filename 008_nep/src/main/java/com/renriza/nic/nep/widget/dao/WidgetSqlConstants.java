/*
 * Gives each statement a key made of the prefix "Widget." and a statement name, held in a public
 * static String field. In every field but deleteReferralReferrals, the text after the prefix
 * equals the field name. getUpcomingTasks is the only key built at runtime: it takes a suffix from
 * a system property when the class is initialised. The fields share no other state, so callers
 * just read them by name.
 */
package com.renriza.nic.nep.widget.dao;

import com.firstapex.fic.utils.framework.SqlConstants;

/**
 * WidgetSqlConstants
 * Named SQL statement keys used by the widget DAO
 */
public class WidgetSqlConstants implements SqlConstants {
	
	/**
	 * Each value is assigned once during class initialisation. The text after "Widget." is the key
	 * itself, so renaming a field changes nothing, but editing the string does.
	 */
	public static String updateUserReportData ="Widget.updateUserReportData";

	public static String getReportDetails ="Widget.getReportDetails";

	/**
	 * Shortcut details and sticky notes each have a delete key, an insert key and a get key but no
	 * update key, while calendar events below have insert, update and delete keys.
	 */
	public static String deleteUserShortcutDetails ="Widget.deleteUserShortcutDetails";

	public static String insertUserShortcutDetails ="Widget.insertUserShortcutDetails";

	public static String getUserShortcutDetails ="Widget.getUserShortcutDetails";

	public static String deleteUserStickyNotes ="Widget.deleteUserStickyNotes";

	public static String insertUserStickyNotes ="Widget.insertUserStickyNotes";

	public static String getUserStickyNotes ="Widget.getUserStickyNotes";

	/**
	 * These two keys spell "Calender", while the event keys spell "Calendar". Keep each spelling
	 * as written, because altering the text gives a different key.
	 */
	public static String deleteUserCalender ="Widget.deleteUserCalender";

	public static String insertUserCalender ="Widget.insertUserCalender";

	public static String insertUserCalendarEvent ="Widget.insertUserCalendarEvent";

	public static String updateUserCalendarEvent ="Widget.updateUserCalendarEvent";

	public static String deleteUserCalendarEvent ="Widget.deleteUserCalendarEvent";

	public static String getUserCalendar ="Widget.getUserCalendar";

	public static String deleteBdayNotificationDetails ="Widget.deleteBdayNotificationDetails";

	public static String insertBdayNotificationDetails ="Widget.insertBdayNotificationDetails";

	public static String getBdayNotificationDetails ="Widget.getBdayNotificationDetails";

	public static String getUserAnnouncementDetails ="Widget.getUserAnnouncementDetails";

	public static String insertAnnouncementDetails ="Widget.insertAnnouncementDetails";

	public static String getAgencyAnnouncementDetails ="Widget.getAgencyAnnouncementDetails";

	public static String deleteAnnouncementDetails ="Widget.deleteAnnouncementDetails";

	public static String updateAnnouncementDetails ="Widget.updateAnnouncementDetails";

	public static String searchAgencyVisitDetails ="Widget.searchAgencyVisitDetails";

	public static String updateAgencyVisitDetails ="Widget.updateAgencyVisitDetails";

	public static String deleteAgencyVisitDetails ="Widget.deleteAgencyVisitDetails";

	public static String insertAgencyVisitDetails ="Widget.insertAgencyVisitDetails";

	/**
	 * Task keys cover create, update, an id check and a history insert. deleteTask and
	 * deleteTaskHistory further down mirror the create pair.
	 */
	public static String createTask ="Widget.createTask";
	
	public static String checkTaskId ="Widget.checkTaskId";

	public static String createTaskHistory ="Widget.createTaskHistory";
	
	public static String sendEmail ="Widget.sendEmail";

	public static String updateTask ="Widget.updateTask";

	public static String createNote ="Widget.createNote";

	public static String updateNote ="Widget.updateNote";
	
	public static String addAttachment ="Widget.addAttachment";
	public static String checkAttachFile ="Widget.checkAttachFile";
	public static String addAttachmentDetails ="Widget.addAttachmentDetails";
	
	public static String getAttachmentListWithContent ="Widget.getAttachmentListWithContent";
	
	public static String getTaskVOList ="Widget.getTaskVOList";

	public static String getNoteVOList ="Widget.getNoteVOList";
	
	
	public static String getAttachments = "Widget.getAttachments";
	
	public static String deleteAttachment = "Widget.deleteAttachment";		
	
	public static String deleteTask = "Widget.deleteTask";	
	
	public static String deleteTaskHistory = "Widget.deleteTaskHistory";	
	
	public static String deleteAllAttachmentsLinked = "Widget.deleteAllAttachmentsLinked";	

	public static String deleteNote = "Widget.deleteNote";	
	
	public static String checkNoteId = "Widget.checkNoteId";	
	
	public static String saveMessageDetails = "Widget.saveMessageDetails";
	
	public static String saveEmailDetails = "Widget.saveEmailDetails";
	
	/**
	 * Bulk removal keys come in id-list and delete-all pairs for tasks, notes and messages. Email
	 * has only a delete-all key.
	 */
	public static String getTaskIdList = "Widget.getTaskIdList";
	
	public static String deleteAllTasks = "Widget.deleteAllTasks";
	
	public static String getNoteIdList = "Widget.getNoteIdList";
	
	public static String deleteAllNotes = "Widget.deleteAllNotes";
	
	public static String getMessageIdList = "Widget.getMessageIdList";
	
	public static String deleteAllMessages = "Widget.deleteAllMessages";
	
	public static String deleteAllEmail = "Widget.deleteAllEmail";
	
	public static String getMessageVOList = "Widget.getMessageVOList";
	
	public static String getEmailVOList = "Widget.getEmailVOList";
	
	/**
	 * The system property is read once, when the class is initialised, and later changes to it are
	 * not seen. For example, a value of "abc" gives "Widget.getUpcomingTasksabc". If the property
	 * is unset, Java string concatenation appends the text "null" instead.
	 */
	public static String getUpcomingTasks = "Widget.getUpcomingTasks" + System.getProperty("nic.dbName");
	
	/**
	 * Unlike getUpcomingTasks, the active and overdue task keys have no suffix.
	 * getOverdueTasksList further down is a separate key.
	 */
	public static String getActiveTasks = "Widget.getActiveTasks";
	
	public static String getOverdueTasks = "Widget.getOverdueTasks";
	
	public static String saveUserPreferences = "Widget.saveUserPreferences"; // To save user preferences
	
	public static String getUserPreferences  = "Widget.getUserPreferences"; // To fetch user preferences
	
	public static String updateUserPreferences  = "Widget.updateUserPreferences"; // To update user preferences
	
	public static String getAttachmentCount  = "Widget.getAttachmentCount"; // To get attachment count.
	
	public static String getMessageIdCount  = "Widget.getMessageIdCount"; // To get message id count.
	
	public static String getUserEmailVOList = "Widget.getUserEmailVOList"; // To get email details
	
	public static String getEmailContent = "Widget.getEmailContent"; // To get mail content

	public static String getIncomingMessageIdList = "Widget.getIncomingMessageIdList"; // To get incoming message details
	
	public static String updateTaskRef = "Widget.updateTaskRef"; // To update task reference.
	
	public static String  insertReferrals= "Widget.insertReferrals"; 
	
	/**
	 * This is the one field whose name differs from its key: the key text is
	 * "Widget.deleteReferrals".
	 */
	public static String  deleteReferralReferrals= "Widget.deleteReferrals";
	
	public static String getReferralDetails = "Widget.getReferralDetails";
	
	/**
	 * The referral group insert and the internal, external and active-flag update keys are
	 * separate statements from insertReferrals.
	 */
	public static String insertReferralGroup = "Widget.insertReferralGroup";
	
	public static String updateInternalStatus = "Widget.updateInternalStatus";
	
	public static String updateExternalStatus = "Widget.updateExternalStatus";
	
	public static String updateIsReferralActive = "Widget.updateIsReferralActive";

	public static String  getReferralCountForPolicy= "Widget.getReferralCountForPolicy";
	
	public static String  getReferralActiveFlag= "Widget.getReferralActiveFlag";
	
	/**
	 * Licensing has insert, list, update and count keys, plus a key for the highest license
	 * version count.
	 */
	public static String  insertLicensingDetails= "Widget.insertLicensingDetails";
	
	public static String  getLicensingDetailsList= "Widget.getLicensingDetailsList";
	
	public static String  getMaxLicenseVersionCount= "Widget.getMaxLicenseVersionCount";
	
	public static String  updateLicensingDetails= "Widget.updateLicensingDetails";
	
	public static String  getCountLicensingDetails= "Widget.getCountLicensingDetails";
	
	public static String getUserList	= "Widget.getUserList";
	
	public static String getOverdueTasksList = "Widget.getOverdueTasksList";
	
	public static String updateNotesDMSInfo = "Widget.updateNotesDMSInfo";
	
	public static String updateLastActionBy = "Widget.updateLastActionBy";
	
	public static String getNoteCount  = "Widget.getNoteCount";
	
	public static String addOutboundDocInDMS  = "Widget.addOutboundDocInDMS";
}
