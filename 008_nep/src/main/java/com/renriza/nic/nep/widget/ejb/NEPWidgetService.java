/*
 * Declares the operations the widget layer calls for a user's dashboard data: graphs, shortcuts,
 * sticky notes, calendar events, birthday notifications, announcements, agency visits, tasks,
 * notes, attachments, messages, preferences, email, referrals and licensing. It holds no state or
 * logic of its own. NEPWidgetProxy gets an implementation by Spring bean lookup. Most methods take
 * an APXCTXT context next to a value object, and several take and return the same value-object
 * type.
 */
package com.renriza.nic.nep.widget.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.PartyException;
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
 * Many results are raw List or HashMap types with no element types, so each caller must know what
 * the implementation puts in them and cast accordingly.
 */
public interface NEPWidgetService {
	
	/**
	 * Unlike most methods here, this one takes no APXCTXT. The same holds for the shortcut,
	 * sticky-note and calendar writes, the birthday update and the email methods, so anything they
	 * need must travel in the value object or argument.
	 */
	public GraphDetailVO populateGraphDetailVO(GraphDetailVO graphDetailVO);
	
	public ShortcutDetailsVO updateUserShortcutDetails(ShortcutDetailsVO shortcutDetailsVO);

	public ShortcutDetailsVO getUserShortcutDetails(APXCTXT apxctxt);

	public StickyNotesVO updateUserStickyNotes(StickyNotesVO stickyWidgetVO);

	public StickyNotesVO getUserStickyNotes(APXCTXT apxctxt);

	public CalendarVO addUserCalendarEvent(CalendarVO calendarVO);

	public CalendarVO updateUserCalendarEvent(CalendarVO calendarVO);

	public CalendarVO deleteUserCalendarEvent(CalendarVO calendarVO);

	public List getUserCalendar(CalendarVO calendarVO, APXCTXT apxctxt);

	public BdayNotificationVO getBdayNotificationDetails(BdayNotificationVO bdayNotificationVO, APXCTXT apxctxt);

	public BdayNotificationVO updateBdayNotificationDetails(BdayNotificationVO bdayNotificationVO);

	/**
	 * The two NIP methods exchange birthday data as XML strings rather than value objects. The
	 * send variant returns void, so its caller gets nothing back from it.
	 */
	public String getBdayNotificationDetailsFromNIP(String bdayNotificationXML, APXCTXT apxctxt);

	public void sendBdayNotificationFromNIP(String bdayNotificationXML, APXCTXT apxctxt);

	public List getUserAnnouncement(AnnouncementVO announcementVO, APXCTXT apxctxt);

	public void createAnnouncement(AnnouncementVO announcementVO, APXCTXT apxctxt);

	public List getAgencyAnnouncement(AnnouncementVO announcementVO, APXCTXT apxctxt);

	public void deleteAnnouncement(AnnouncementVO announcementVO, APXCTXT apxctxt);

	public void saveAnnouncement(AnnouncementVO announcementVO, APXCTXT apxctxt);

	public List getAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxctxt);

	public void createAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxctxt);

	public AgencyVisitVO updateAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxctxt);

	public void deleteAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxctxt);

	/**
	 * The boolean bUpdate travels alongside the value object. This method and createUpdateNote
	 * share the same shape of value object, context and flag.
	 */
	public void createUpdateTask(TaskVO taskVO, APXCTXT apxctxt, boolean bUpdate);

	public void createUpdateNote(NoteVO noteVO, APXCTXT apxctxt, boolean bUpdate);

	public void addAttachment(Collection<AttachmentVO> attachmentColl, APXCTXT apxctxt);

	/**
	 * start and pageSize are plain ints with no declared range, so the implementation decides
	 * whether start counts from zero or one; getNoteVOList uses the same pair.
	 */
	public List getTaskVOList(TaskVO taskVO, int start, int pageSize, APXCTXT apxctxt);

	public void deleteTask(TaskVO taskVO, APXCTXT apxctxt);

	public List getAttachments(AttachmentVO attachmentVO, APXCTXT apxctxt);

	public List getAttachmentListWithContent(AttachmentVO attachmentVO, APXCTXT apxctxt);

	public void deleteAttachment(AttachmentVO attachmentVO, APXCTXT apxctxt);

	public List getNoteVOList(NoteVO noteVO, int start, int pageSize, APXCTXT apxctxt);

	public void deleteNote(NoteVO noteVO, APXCTXT apxctxt);

	public void saveMessageDetails(MessageVO messageVO, APXCTXT apxctxt);

	public void abandonTaskAndNotes(TaskVO taskVO, APXCTXT apxctxt);

	public List getMessageVOList(MessageVO messageVO, APXCTXT apxctxt);

	public HashMap getTasksForNotification(TaskFilterVO taskFilterVO, APXCTXT apxctxt);

	public void saveUserPreferences(UserPreferenceVO userPreferenceVO, APXCTXT apxctxt);

	public UserPreferenceVO getUserPreferences(UserPreferenceVO userPreferenceVO, APXCTXT apxctxt);
	
	/**
	 * Returns a boolean, not a number, and takes a bare user id string instead of a context.
	 */
	public boolean getEmailCount(String userId);
	
	public EmailVO viewEmailContent(EmailVO emailVO);
	
	public List getEmailDetail(EmailVO pendingEmailVO);	
	
	public void updateTaskRef(TaskVO taskVO, APXCTXT oAPXCTXT);

	public void insertReferrals(ReferralVO referralVO, APXCTXT oAPXCTXT);

	public void updateReferrals(ReferralVO referralVO, APXCTXT oAPXCTXT);

	/**
	 * This is the only method with a throws clause, so callers of it must deal with
	 * PartyException, while every other method declares none.
	 */
	public List getReferralDetails(ReferralVO referralVO,APXCTXT oAPXCTXT) throws PartyException;

	/**
	 * Returns a BigDecimal. NEPWidgetProxy.insertReferrals treats null and zero alike and flags
	 * any value above zero.
	 */
	public BigDecimal getReferralCountForPolicy(ReferralVO referralVO,APXCTXT oAPXCTXT);

	/**
	 * Returns the flag as a String. NEPWidgetProxy.isReferralActiveForThisID passes it straight
	 * through and substitutes an empty string if this call throws.
	 */
	public String getReferralActiveFlag(ReferralVO referralVO, APXCTXT oAPXCTXT);

	public void insertLicensingDetails(UserLicenseVO oUserLicenseVO, APXCTXT apxctxt);

	public List getLicensingDetailsList(UserLicenseVO oUserLicenseVO, APXCTXT apxctxt);

	/**
	 * startRow and rowCount are the paging pair here, named differently from start and pageSize on
	 * the task and note lists.
	 */
	public HashMap getOverDueTasks(TaskFilterVO taskFilterVO, int startRow, int rowCount, APXCTXT apxctxt);
	
	public void updateNotesDMSInfo(AttachmentVO attachmentVO, APXCTXT apxctxt);
	
	public void addOutboundDocInDMS(AttachmentVO attachmentVO, APXCTXT apxctxt);
	
	public void createAutoTask(String emailTo, String emailBody, String referenceId, APXCTXT apxctxt);
	
	public String getTaskId(TaskVO taskVO, APXCTXT apxctxt);
	
	public int getNoteCount(NoteVO voNote, APXCTXT apxctxt);
	
	public void saveMasterNotes(NoteVO voNote, APXCTXT apxctxt);
	
	public void deleteWorkFileNote(NoteVO voNote, APXCTXT apxctxt);
	
}
