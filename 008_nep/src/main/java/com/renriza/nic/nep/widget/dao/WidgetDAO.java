package com.renriza.nic.nep.widget.dao;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.dao.ApexBaseDAO;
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

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * WidgetDAO Defines the DAO Interface related to Widgets/Desktop
 */
public interface WidgetDAO extends ApexBaseDAO
{
	// GET Widget/Desktop Related Report Details.
	public GraphDetailVO populateGraphDetailVO(GraphDetailVO graphDetailVO);

	// UPDATE User Shortcut Details.
	public void updateUserShortcutDetails(ShortcutDetailsVO vo);

	// GET User Shortcut Details.
	public ShortcutDetailsVO getUserShortcutDetails(APXCTXT apxCtxt);

	// UPDATE User Sticky Notes.
	public void updateUserStickyNotes(StickyNotesVO vo);

	// GET User Sticky Notes
	public StickyNotesVO getUserStickyNotes(APXCTXT apxCtxt);

	// INSERT User Calendar Details
	public void addUserCalendarEvent(CalendarVO vo);

	// UPDATE User Calendar Details
	public void updateUserCalendarEvent(CalendarVO vo);

	// DELETE User Calendar Details
	public void deleteUserCalendarEvent(CalendarVO vo);

	// GET User Calendar Details
	public List getUserCalendar(CalendarVO vo, APXCTXT apxCtxt);

	// UPDATE Birthday Notification Details.
	public void updateBdayNotificationDetails(BdayNotificationVO vo);

	// GET Birthday Notification Details
	public BdayNotificationVO getBdayNotificationDetails(BdayNotificationVO vo, APXCTXT appContext);

	// GET USER ANNOUNCEMENT DETAILS
	public List getUserAnnouncement(AnnouncementVO announcementVO, APXCTXT apxCtxt);

	// INSERT Announcement Details
	public void createAnnouncement(AnnouncementVO announcementVO, APXCTXT apxCtxt);

	// GET Agency Announcement Details
	public List getAgencyAnnouncement(AnnouncementVO announcementVO, APXCTXT apxCtxt);

	// DELETE User Announcement Details
	public void deleteAnnouncement(AnnouncementVO announcementVO, APXCTXT apxCtxt);

	// Save User Announcement Details
	public void saveAnnouncement(AnnouncementVO announcementVO, APXCTXT apxCtxt);

	// Get The Agency Visit Details for User
	public List getAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxCtxt);

	// INSERT Agency Visit Details
	public void createAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxCtxt);

	// UPDATE Agency Visit Details
	public void updateAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxCtxt);

	// DELETE Agency Visit Details
	public void deleteAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxCtxt);

	// To create new Task
	public void createUpdateTask(TaskVO taskVO, APXCTXT apxCtxt, boolean isTaskHistory);

	// To delete a task
	public void deleteTask(TaskVO taskVO, APXCTXT apxCtxt);

	// To create new Notes
	public void createUpdateNote(NoteVO vo, APXCTXT apxCtxt, boolean isNewNote);

	//Adds the attachment content to the attachment collection	
	public void addAttachment(Collection<AttachmentVO> attachmantsVOList, APXCTXT apxCtxt);

	//To get attachments for a particular note
	public List getAttachments(AttachmentVO attachmentVO, APXCTXT apxctxt) ;
	
	// To get task list for user
	public List getTaskVOList(TaskVO taskVO, int nextRowNum, int lastRowNum, APXCTXT apxCtxt);

	// To get note list for user
	public List getNoteVOList(NoteVO taskVO, int nextRowNum, int lastRowNum, APXCTXT apxCtxt);

	//Get the list of attachments for a note along with the documentcontent
	public List getAttachmentListWithContent(AttachmentVO attachmantVO, APXCTXT apxctxt);

	//To delet an attachment for a note
	public void deleteAttachment(AttachmentVO attachmantsVO, APXCTXT apxctxt);

	//To delete a note
	public void deleteNote(NoteVO noteVo, APXCTXT apxctxt);

	//To save messages
	public void saveMessageDetails( MessageVO messageVO,APXCTXT apxctxt);

	//To abandon active notes and task w.r.t. business process
	public void abandonTaskAndNotes( TaskVO taskVO,APXCTXT apxctxt);
	
	//To get message details for the user
	public List getMessageVOList(MessageVO messageVO, APXCTXT apxctxt);
	
	//To get tasks for notification
	public HashMap getTasksForNotification(TaskFilterVO taskFilterVO, APXCTXT apxctxt);
	
	//To save user preferences
	public void saveUserPreferences( UserPreferenceVO userPreferenceVO,APXCTXT apxctxt);

	//To fetch user preferences
	public UserPreferenceVO getUserPreferences( UserPreferenceVO userPreferenceVO,APXCTXT apxctxt);
	
	/**
	 * Takes only the note, with no APXCTXT, unlike the other note methods.
	 */
	public boolean doesNoteHasAttachments(NoteVO noteVo);
	/**
	 * Returns a boolean, not a number, and is keyed by a plain user id rather than the context.
	 */
	public boolean getEmailCount(String userId);
	/**
	 * Works from the EmailVO alone, with no APXCTXT.
	 */
	public List getEmailDetail(EmailVO emailVO);
	/**
	 * Takes and returns an EmailVO, with no APXCTXT.
	 */
	public EmailVO viewEmailContent(EmailVO emailVO);

	public void updateTaskRef(TaskVO taskVO, APXCTXT apxctxt);

	//To add a referral for the user
	public void insertReferrals(ReferralVO referralVO, APXCTXT apxctxt);
	
	//To update a referral for the user
	public void updateReferrals(ReferralVO referralVO, APXCTXT apxctxt);
	
	//To get referral details for the user
	public List getReferralDetails(ReferralVO referralVO,APXCTXT apxctxt) ;
	
	//To get referral count for the user for an use case and policyNo
	public BigDecimal getReferralCountForPolicy(ReferralVO referralVO,APXCTXT apxctxt)  ;
	
	//To get referral active flag
	public String getReferralActiveFlag(ReferralVO referralVO, APXCTXT apxctxt) ;
	
	//To insert licensing details for a user
	public void insertLicensingDetails(UserLicenseVO licenseVO,APXCTXT context);
	
	//To get licensing details for a user
	public List getLicensingDetailsList(UserLicenseVO licenseVO, APXCTXT context);
	
	//To get over due tasks for ur and group
	public HashMap getOverDueTasks(TaskFilterVO taskFilterVO, int nextRowNum, int lastRowNum, APXCTXT apxCtxt);
	
	//To update notes DMS Info
	public void updateNotesDMSInfo(AttachmentVO attachmentVO, APXCTXT apxctxt);
	
	public void addOutboundDocInDMS(AttachmentVO attachmentVO, APXCTXT apxctxt);
	
	//To find task id for a task
	public String getTaskId(TaskVO taskVO,APXCTXT apxctxt);

	//To get the no. of notes
	public int getNoteCount(NoteVO noteVo, APXCTXT apxctxt);
}
