/*
 * Gives the widget screens one entry point for their data operations. Most methods look up
 * NEPWidgetService through NEPWidgetProxy on every call, forward their arguments and return the
 * service's result unchanged. A few fill in value objects first: task, note and message saves
 * stamp the current time, task and note saves also record the web operator id from the APXCTXT,
 * and task saves turn date and time strings into Date fields. The mail methods skip the service
 * and use helpers instead: an IMAP helper, a NIP mail helper, a JSON POST to a configured NIP URL,
 * and an email sender. No method depends on another, so callers need no particular call order.
 */
package com.renriza.nic.nep.widget.delegate;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.utils.email.EmailHelper;
import com.firstapex.aic.utils.wshelper.WSHelper;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsProxy;
import com.renriza.nic.nep.widget.ejb.NEPWidgetService;
import com.renriza.nic.nep.widget.factory.CommonWidgetFactory;
import com.renriza.nic.nep.widget.helper.email.IMAPHelper;
import com.renriza.nic.nep.widget.helper.email.NIPMailHelper;
import com.renriza.nic.nep.widget.utils.NEPWidgetProxy;
import com.renriza.nic.nep.widget.vo.AgencyVisitVO;
import com.renriza.nic.nep.widget.vo.AnnouncementVO;
import com.renriza.nic.nep.widget.vo.AttachmentVO;
import com.renriza.nic.nep.widget.vo.BdayNotificationVO;
import com.renriza.nic.nep.widget.vo.CalendarVO;
import com.renriza.nic.nep.widget.vo.EmailVO;
import com.renriza.nic.nep.widget.vo.GraphDetailVO;
import com.renriza.nic.nep.widget.vo.MessageVO;
import com.renriza.nic.nep.widget.vo.NoteVO;
import com.renriza.nic.nep.widget.vo.ReferralVO;
import com.renriza.nic.nep.widget.vo.ShortcutDetailsVO;
import com.renriza.nic.nep.widget.vo.StickyNotesVO;
import com.renriza.nic.nep.widget.vo.TaskFilterVO;
import com.renriza.nic.nep.widget.vo.TaskVO;
import com.renriza.nic.nep.widget.vo.UserLicenseVO;
import com.renriza.nic.nep.widget.vo.UserPreferenceVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jettison.json.JSONObject;

public class WidgetDelegate
{
	/**
	 * Returns whatever the service hands back, so callers should use the returned reference rather
	 * than expect the argument to change in place.
	 */
	public GraphDetailVO populateGraphDetailVO(GraphDetailVO graphDetailVO) throws Exception 
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		graphDetailVO= nepWidgetService.populateGraphDetailVO(graphDetailVO);
		return graphDetailVO;
		
	}
	private CommonWidgetFactory widgetFactory = new CommonWidgetFactory();

	/**
	 * Same pattern as the graph call: the parameter is reassigned to the service result, and that
	 * result is returned.
	 */
	public ShortcutDetailsVO updateUserShortcutDetails(ShortcutDetailsVO shortcutDetailsVO) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		shortcutDetailsVO= nepWidgetService.updateUserShortcutDetails(shortcutDetailsVO);
		return shortcutDetailsVO;
		
	}
	
	/**
	 * The service result is returned as is, so a null from the service reaches the caller as null.
	 */
	public ShortcutDetailsVO getUserShortcutDetails(APXCTXT apexCtx) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		ShortcutDetailsVO shortcutDetailsVO=new ShortcutDetailsVO();
		shortcutDetailsVO= nepWidgetService.getUserShortcutDetails(apexCtx);
		return shortcutDetailsVO;
	}
	
	
	/**
	 * Sends the edited notes to the service and returns the service's VO.
	 */
	public StickyNotesVO updateUserStickyNotes(StickyNotesVO stickyNotesVO) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		stickyNotesVO= nepWidgetService.updateUserStickyNotes(stickyNotesVO);
		return stickyNotesVO;
		
	}
	
	/**
	 * Loads the notes for the user identified by the context.
	 */
	public StickyNotesVO getUserStickyNotes(APXCTXT apexCtx) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		StickyNotesVO stickyNotesVO=null;
		stickyNotesVO= nepWidgetService.getUserStickyNotes(apexCtx);
		return stickyNotesVO;
	
	}

	
	/**
	 * Returns the service's VO, which may carry values the service filled in when adding the
	 * event.
	 */
	public CalendarVO addUserCalendarEvent(CalendarVO calendarVO) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		calendarVO= nepWidgetService.addUserCalendarEvent(calendarVO);
		return calendarVO;
	}
	
	/**
	 * Same pass-through as add; the service's VO is returned.
	 */
	public CalendarVO updateUserCalendarEvent(CalendarVO calendarVO) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		calendarVO= nepWidgetService.updateUserCalendarEvent(calendarVO);
		return calendarVO;
	}
	
	/**
	 * Deletion also returns the service's VO rather than void.
	 */
	public CalendarVO deleteUserCalendarEvent(CalendarVO calendarVO) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		calendarVO= nepWidgetService.deleteUserCalendarEvent(calendarVO);
		return calendarVO;
	}
	
	/**
	 * Returns the service's list of calendar entries for the filter VO and context user. The raw
	 * List type means element types are not checked at compile time.
	 */
	public List getUserCalendar(CalendarVO calendarVO,APXCTXT apexCtx) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		List CalendarVOList=null;
		CalendarVOList= nepWidgetService.getUserCalendar(calendarVO,apexCtx);
		return CalendarVOList;
	}
	
	/**
	 * Passes both the VO and the context, and returns the service's VO.
	 */
	public BdayNotificationVO getBdayNotificationDetails(BdayNotificationVO bdayNotificationVO,APXCTXT apexCtx) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		bdayNotificationVO= nepWidgetService.getBdayNotificationDetails(bdayNotificationVO, apexCtx);
		return bdayNotificationVO;
	}
	
	/**
	 * Unlike the read call, the update takes no context.
	 */
	public BdayNotificationVO updateBdayNotificationDetails(BdayNotificationVO bdayNotificationVO) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		bdayNotificationVO= nepWidgetService.updateBdayNotificationDetails(bdayNotificationVO);
		return bdayNotificationVO;
	}
	
	/**
	 * Exchanges JSON as plain text: inputjson is forwarded unparsed, and the service's string is
	 * returned without being parsed.
	 */
	public String getBdayNotificationDetailsFromNIP(String inputjson,APXCTXT apexCtx) throws Exception
	{
		String outputjson="";
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		outputjson= nepWidgetService.getBdayNotificationDetailsFromNIP(inputjson, apexCtx);
		return outputjson;
	}
	
	/**
	 * Returns nothing, so any failure reaches the caller only as an exception thrown by the
	 * service.
	 */
	public void sendBdayNotificationFromNIP(String inputjson,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.sendBdayNotificationFromNIP(inputjson, apxctxt);
	}

	/**
	 * The initial empty ArrayList is discarded and the service's list is returned as is.
	 */
	public List getUserAnnouncement(AnnouncementVO announcementVO,APXCTXT apxctxt) throws Exception
	{
		List announcementList = new ArrayList();
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		announcementList = nepWidgetService.getUserAnnouncement(announcementVO, apxctxt);
		return announcementList;
	}
	
	/**
	 * Creation returns nothing; the caller gets no generated identifiers back through this call.
	 */
	public void createAnnouncement(AnnouncementVO announcementVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.createAnnouncement(announcementVO, apxctxt);
	}
	
	/**
	 * Same shape as getUserAnnouncement, but calls the agency-level query.
	 */
	public List getAgencyAnnouncement(AnnouncementVO announcementVO,APXCTXT apxctxt) throws Exception
	{
		List announcementList = new ArrayList();
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		announcementList = nepWidgetService.getAgencyAnnouncement(announcementVO, apxctxt);
		return announcementList;
		
	}
	
	/**
	 * Delete is forwarded with the context and returns nothing.
	 */
	public void deleteAnnouncement(AnnouncementVO announcementVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.deleteAnnouncement(announcementVO, apxctxt);
	}
	
	/**
	 * Save is a separate service operation from create; both take the same arguments.
	 */
	public void saveAnnouncement(AnnouncementVO announcementVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.saveAnnouncement(announcementVO, apxctxt);
	}
	
	/**
	 * Returns the service's list; the pre-built empty list is overwritten.
	 */
	public List getAgencyVisitDetails(AgencyVisitVO agencyVisitVO,APXCTXT apxctxt) throws Exception
	{
		List agencyVisitList = new ArrayList();
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		agencyVisitList = nepWidgetService.getAgencyVisitDetails(agencyVisitVO, apxctxt);
		return agencyVisitList;
	}
	
	/**
	 * Creation returns nothing to the caller.
	 */
	public void createAgencyVisitDetails(AgencyVisitVO agencyVisitVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.createAgencyVisitDetails(agencyVisitVO, apxctxt);
	}
	
	/**
	 * Unlike create and delete, update returns the service's VO.
	 */
	public AgencyVisitVO updateAgencyVisitDetails(AgencyVisitVO agencyVisitVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		agencyVisitVO = nepWidgetService.updateAgencyVisitDetails(agencyVisitVO, apxctxt);
		return agencyVisitVO;
	}
	
	/**
	 * Deletion is forwarded with the context and returns nothing.
	 */
	public void deleteAgencyVisitDetails(AgencyVisitVO agencyVisitVO,APXCTXT apxctxt)throws Exception 
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.deleteAgencyVisitDetails(agencyVisitVO, apxctxt);
	}
	
	
	
	
	/**
	 * Fills in the task's Date fields from their separate date and time strings, stamps the entry
	 * time and the entry user, then hands the task to the service.
	 */
	public void createUpdateTask(TaskVO taskVO, APXCTXT apxctxt, boolean isNewTask) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		// One Calendar variable is reused: first it holds the current time for the entry stamp,
		// then each date-time built below replaces it.
		Calendar cal = Calendar.getInstance();
		taskVO.setEntryDateTime(cal.getTime());
		
		
		// The start date-time is built only when a start date string is present. Otherwise the
		// field keeps whatever the caller set.
		if (FICStringUtils.isNotEmpty(taskVO.getStartDate()))
		{
			cal = FICDateUtils.getDateTime(taskVO.getStartDate(),taskVO.getStartTime());
			taskVO.setStartDateTime(cal.getTime());
		}
		
		// The due date has no emptiness check, unlike the other dates, so every task passed here
		// is expected to carry one.
		cal = FICDateUtils.getDateTime(taskVO.getDueDate(),taskVO.getDueTime());
		taskVO.setDueDateTime(cal.getTime());
		
		// The notify-on time is built only when a notify date is given.
		if (FICStringUtils.isNotEmpty(taskVO.getNotifyDate()))
		{
			cal = FICDateUtils.getDateTime(taskVO.getNotifyDate(),taskVO.getNotifyTime());
			taskVO.setNotifyOn(cal.getTime());
		}
		
		
		
		if (FICStringUtils.isNotEmpty(taskVO.getNotifyDate()))
		{
			cal = FICDateUtils.getDateTime(taskVO.getNotifyDate(),taskVO.getNotifyTime());
			taskVO.setNotifyOn(cal.getTime());
		}
		
		// The actual start is built only when its date is present.
		if (FICStringUtils.isNotEmpty(taskVO.getActualStartDate()))
		{
			cal = FICDateUtils.getDateTime(taskVO.getActualStartDate(),taskVO.getActualStartTime());
			taskVO.setActualStartDateTime(cal.getTime());
		}
		
		// The actual end is treated the same way: it is built only when its date is present.
		if (FICStringUtils.isNotEmpty(taskVO.getActualEndDate()))
		{
			cal = FICDateUtils.getDateTime(taskVO.getActualEndDate(),taskVO.getActualEndTime());
			taskVO.setActualEndDateTime(cal.getTime());
		}
		
		
		
		
		// Taken from the context's web operator id, so any entry-by value the caller set is
		// overwritten.
		taskVO.setEntryBy(apxctxt.getWebOprId());
		// isNewTask is passed straight through; the delegate does not branch on create versus
		// update.
		nepWidgetService.createUpdateTask(taskVO, apxctxt, isNewTask);
	}
	
	/**
	 * Stamps the entry time and entry user from the context, overwriting caller values, and passes
	 * isNewNote to the service.
	 */
	public void createUpdateNote(NoteVO noteVO, APXCTXT apxctxt, boolean isNewNote) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		Calendar cal = Calendar.getInstance();
		noteVO.setEntryDateTime(cal.getTime());
		noteVO.setEntryBy(apxctxt.getWebOprId());
		nepWidgetService.createUpdateNote(noteVO, apxctxt, isNewNote);
	}
	
	/**
	 * Passes the whole collection in one service call with the context.
	 */
	public void addAttachment(Collection<AttachmentVO> attachmantsVOList,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.addAttachment(attachmantsVOList, apxctxt);
	}
	
	
	/**
	 * The start record number is read from the VO itself, while size comes from the caller. The VO
	 * also goes along as the filter.
	 */
	public List getTaskVOList(TaskVO taskVO, int size, APXCTXT apexCtx) throws Exception
	{
		List TaskVOList=null;
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		TaskVOList= nepWidgetService.getTaskVOList(taskVO, taskVO.getCurrentStartRecordNo(), size, apexCtx);
		return TaskVOList;
	}
	
	/**
	 * Paging follows the same scheme as tasks: the start comes from noteVO and the size from the
	 * argument.
	 */
	public List getNoteVOList(NoteVO noteVO, int size, APXCTXT apexCtx) throws Exception
	{
		List NoteVOList=null;
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		NoteVOList= nepWidgetService.getNoteVOList(noteVO, noteVO.getCurrentStartRecordNo(), size, apexCtx);
		return NoteVOList;
	}
	
	/**
	 * The task to remove is identified by whatever the VO carries, and the service does the
	 * deletion.
	 */
	public void deleteTask(TaskVO taskVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.deleteTask(taskVO, apxctxt);
	}
	
	/**
	 * Note deletion is forwarded the same way.
	 */
	public void deleteNote(NoteVO noteVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.deleteNote(noteVO, apxctxt);
	}
	
	
	
	/**
	 * The initial empty list is replaced by the service's list, which is returned as is.
	 */
	public List getAttachments(AttachmentVO attachmentVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		List attachmentVOList = new ArrayList();
		attachmentVOList = nepWidgetService.getAttachments(attachmentVO, apxctxt);
		return attachmentVOList;
	}
	
	/**
	 * Returns the service's list directly, with no local variable.
	 */
	public List getAttachmentListWithContent(AttachmentVO attachmentVO, APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		return nepWidgetService.getAttachmentListWithContent(attachmentVO, apxctxt);
	}
	
	/**
	 * Removal is forwarded with the context and returns nothing.
	 */
	public void deleteAttachment(AttachmentVO attachmentVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.deleteAttachment(attachmentVO, apxctxt);
	}
	
	
	/**
	 * Sends through a new EmailHelper with the map exactly as given. The keys it needs are set by
	 * EmailHelper, and no service lookup takes place.
	 */
	public void sendEmail(HashMap emailDetailsMap, APXCTXT apxctxt) throws Exception
	{
		EmailHelper emailHelper = new EmailHelper();
		emailHelper.sendEmail(emailDetailsMap);
	}
	
	
	public void saveMessageDetails(MessageVO messageVO,APXCTXT apxctxt) throws Exception
	{
		// The entry time is stamped here, overwriting any value the caller set, before the service
		// is called.
		Calendar cal = Calendar.getInstance();
		messageVO.setEntryDateTime(cal.getTime());
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.saveMessageDetails(messageVO,apxctxt);
	}
	
	/**
	 * Forwards the task and context in one call; the service decides which notes are affected.
	 */
	public void abandonTaskAndNotes(TaskVO taskVO, APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.abandonTaskAndNotes(taskVO,apxctxt);
	}
	
	
	/**
	 * Returns the service's message list for the filter VO.
	 */
	public List getMessageVOList(MessageVO messageVO,APXCTXT apxctxt) throws Exception
	{
		
		List messageVOList=null;
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		messageVOList = nepWidgetService.getMessageVOList(messageVO,apxctxt);
		return messageVOList;
	}
	
	
	
	/**
	 * Returns the service's map as built by the service; the delegate adds nothing beyond the
	 * TaskFilterVO.
	 */
	public HashMap getTasksForNotification(TaskFilterVO taskFilterVO, APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		return nepWidgetService.getTasksForNotification(taskFilterVO, apxctxt);
	}
	
	
	/**
	 * Saves the preferences through the service; nothing is returned.
	 */
	public void saveUserPreferences(UserPreferenceVO userPreferenceVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.saveUserPreferences(userPreferenceVO, apxctxt);
	}
	
	/**
	 * The incoming VO acts as the lookup key, and the service's VO is returned.
	 */
	public UserPreferenceVO getUserPreferences(UserPreferenceVO userPreferenceVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		return nepWidgetService.getUserPreferences(userPreferenceVO, apxctxt);
	}
	
	
	
	

	/**
	 * Each call creates a new IMAPHelper and forwards the filter map to it.
	 */
	public List fetchEmails(HashMap emailFilterMap) throws Exception
	{
		IMAPHelper oIMAPHelper = new IMAPHelper();
		return oIMAPHelper.fetchEmails(emailFilterMap);
		
	}
	
	
	/**
	 * Posts the JSON request to the NIP mail endpoint and returns the response body.
	 */
	public String fetchNIPEmails(String inputJson) throws Exception
	{
		// The target is the NIP base URL with the inward NIP mail path appended as-is from a
		// second config entry. The two values must therefore join without a missing or doubled
		// separator.
		String targetURL = FICConfigUtils.getConfigProp("PRODUCT", "UTILS/NIPURL")+FICConfigUtils.getConfigProp("MailConfig", "MailConfig/Inward/NIP/NIPMail");
		// These headers declare JSON for both the request and the response, and they are passed to
		// WSHelper together with the body.
		JSONObject parameters=new JSONObject("{\"Accept\": \"application/json\",\"Content-Type\": \"application/json\"}");
		WSHelper wsHelper = new WSHelper();
		// The POST result is cast to String, so a response of any other type would throw
		// ClassCastException.
		return (String) wsHelper.invokePostService(targetURL, inputJson, parameters);
	}
	public String fetchNIPEmailsAttachments(String inputJson,String uniqueFolderID) throws Exception
	{
		// No separator is added between the temp path and NEP_IMAP, so the configured temp path
		// must end with one for the folder to sit inside it.
		String directoryPath = UtilsProxy.getTempFolderPath();
		File oNEP_IMAPDir= new File(directoryPath+"NEP_IMAP");			 
		// mkdir creates only this last level, so the temp folder itself must already exist.
		if (!oNEP_IMAPDir.exists())
			oNEP_IMAPDir.mkdir();

		NIPMailHelper nipMailHelper=new NIPMailHelper();
		// Appending the File to a string uses its path, so the helper's target is the NEP_IMAP
		// folder joined with uniqueFolderID. The helper's returned location is passed back to the
		// caller.
		String loc=nipMailHelper.fetchNIPEmailsAttachments(inputJson,oNEP_IMAPDir+File.separator+uniqueFolderID);
		return loc;
	}
	
	/**
	 * Returns the service's boolean for the message id. Unlike most methods here, it declares no
	 * checked exception.
	 */
	public boolean getEmailCount(String messageID)
	{
		boolean isExists = false;
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		isExists = 	nepWidgetService.getEmailCount(messageID);			
		return isExists;
		
	}
	
	
	/**
	 * Also declares no checked exception; the service's list is returned directly.
	 */
	public List getEmailDetail(EmailVO emailVO) 
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		return nepWidgetService.getEmailDetail(emailVO);			
	}
	
	/**
	 * Gets the attachment bytes from a new NIP mail helper for the JSON request, with no service
	 * lookup.
	 */
	public byte[] fetchNIPAttachments(String inputJson) throws Exception
	{
		NIPMailHelper nipMailHelper=new NIPMailHelper();
		byte[] attachment=nipMailHelper.fetchNIPAttachments(inputJson);
		return attachment;
	}
	
	
	
	/**
	 * The service's VO replaces the argument and is returned.
	 */
	public EmailVO viewEmailContent(EmailVO emailVO) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		emailVO= nepWidgetService.viewEmailContent(emailVO);
		return emailVO;
		
	}
	
	
	/**
	 * Forwards the task and context; nothing is returned.
	 */
	public void updateTaskRef(TaskVO taskVO, APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.updateTaskRef(taskVO, apxctxt);
	}
	
	
	
	/**
	 * Returns the service's list for the referral filter.
	 */
	public List getReferralDetails(ReferralVO referralVO, APXCTXT ctx) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		return nepWidgetService.getReferralDetails(referralVO, ctx);
		
	}
	
	
	/**
	 * Returns the service's flag string unchanged.
	 */
	public String getReferralActiveFlag(ReferralVO referralVO, APXCTXT ctx) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		return nepWidgetService.getReferralActiveFlag(referralVO, ctx);
		
	}

	/**
	 * Passes the licence VO and context to the service; nothing is returned.
	 */
	public void insertLicensingDetails(UserLicenseVO userLicenseVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.insertLicensingDetails(userLicenseVO, apxctxt);
	}
	
	
	/**
	 * Returns the service's list for the licence filter.
	 */
	public List getLicensingDetailsList(UserLicenseVO userLicenseVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		return nepWidgetService.getLicensingDetailsList(userLicenseVO, apxctxt);
	}
	
	public HashMap getOverDueTasks(TaskFilterVO taskFilterVO, TaskVO taskVO, int size, APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		// Only the start record number is read from taskVO. The filter, size and context go to the
		// service unchanged.
		return nepWidgetService.getOverDueTasks(taskFilterVO, taskVO.getCurrentStartRecordNo(), size, apxctxt);
	}
	
	
	/**
	 * Forwards the attachment VO and context to the service.
	 */
	public void updateNotesDMSInfo(AttachmentVO attachmentVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		nepWidgetService.updateNotesDMSInfo(attachmentVO, apxctxt);
	}
	
	
	public void createAutoTask (TaskVO taskVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		// Only the business process, sub-process and reference number are read from taskVO and
		// passed as separate arguments; the VO's other fields are not sent.
		nepWidgetService.createAutoTask(taskVO.getBusinessProcess(), taskVO.getSubProcess(), taskVO.getReferenceNo(), apxctxt);
	}
	
	/**
	 * Returns the service's id string for the task unchanged.
	 */
	public String getTaskId (TaskVO taskVO,APXCTXT apxctxt) throws Exception
	{
		NEPWidgetService nepWidgetService = NEPWidgetProxy.getNEPWidgetService();
		return nepWidgetService.getTaskId(taskVO, apxctxt);
	}



}
