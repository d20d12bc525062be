/*
 * Runs the dashboard widget operations (graphs, shortcuts, sticky notes, calendar events, birthday
 * notifications, announcements, agency visits, tasks, notes, attachments, messages, emails, user
 * preferences, referrals and licensing) as named statements through the inherited findRow,
 * findAll, insert, insertAll, update and delete helpers. Every statement name comes from one
 * WidgetSqlConstants object that a CommonWidgetFactory supplies when the DAO is created. Several
 * write paths replace a user's data by deleting old rows before inserting new ones. The abandon
 * cascade walks tasks, then notes, then messages, and removes attachments, emails and child rows
 * before it deletes each parent set. Value objects act both as query filters and as parameter
 * carriers, and some methods write into the passed object before they query.
 */
package com.renriza.nic.nep.widget.dao.mybatis;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.nep.widget.dao.WidgetDAO;
import com.renriza.nic.nep.widget.dao.WidgetSqlConstants;
import com.renriza.nic.nep.widget.factory.CommonWidgetFactory;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WidgetDAOImpl extends ApexBaseDAOImpl implements WidgetDAO {
    
	private FICLogger log = FICLogger.getLogger(this.getClass());	
	CommonWidgetFactory widgetFactory=new CommonWidgetFactory();
	/**
	 * Holds the statement names used by every method here; the cast means construction fails with
	 * a ClassCastException if the factory returns any other type.
	 */
	WidgetSqlConstants widgetSqlConstants = (WidgetSqlConstants) widgetFactory.getSqlConstants();
		
	@Override
	public GraphDetailVO populateGraphDetailVO(GraphDetailVO graphDetailVO) {	
		try{					
			// The return value of findRow is ignored; the statement runs first with the same VO,
			// and only then are the report details read from getReportDetails.
			findRow(widgetSqlConstants.updateUserReportData, graphDetailVO);
			List graphRangeValueVOList = findAll(widgetSqlConstants.getReportDetails, graphDetailVO);
			graphDetailVO.setGraphRangeValueVOList(graphRangeValueVOList);
		}catch(Exception e){
			// Any failure in either query is swallowed after the stack trace is printed, so
			// callers see null rather than an exception and must check for it.
			e.printStackTrace();
			return null;
		}
		return graphDetailVO;
	}

	

	@Override
	public void updateUserShortcutDetails(ShortcutDetailsVO shortcutDetailsVO) {
		// The delete is keyed on the VO's user id, so deleting first and inserting second leaves
		// the user's fresh shortcut details; reversing the order could remove the row just
		// written.
		delete (widgetSqlConstants.deleteUserShortcutDetails,shortcutDetailsVO.getUserId());
		insert(widgetSqlConstants.insertUserShortcutDetails,shortcutDetailsVO);
	}
	
	
	@Override
	public ShortcutDetailsVO getUserShortcutDetails(APXCTXT apexCtx) {
		// The lookup key is the web operator id from the context, not a user id carried in a VO.
		ShortcutDetailsVO shortcutDetailsVO = (ShortcutDetailsVO) findRow(widgetSqlConstants.getUserShortcutDetails,apexCtx.getWebOprId());         
		return shortcutDetailsVO;
	}


	@Override
	public void updateUserStickyNotes(StickyNotesVO stickyNotesVO) {
		// Same delete-then-insert replacement as the shortcut details, keyed on the sticky-notes
		// user id.
		delete (widgetSqlConstants.deleteUserStickyNotes,stickyNotesVO.getUserId());
		insert(widgetSqlConstants.insertUserStickyNotes,stickyNotesVO);
	}
	
	@Override
	public StickyNotesVO getUserStickyNotes(APXCTXT apexCtx) {
		StickyNotesVO stickyNotesVO = (StickyNotesVO) findRow(widgetSqlConstants.getUserStickyNotes,apexCtx.getWebOprId());         
		return stickyNotesVO;
	}
	
	@Override
	public void addUserCalendarEvent(CalendarVO calendarVO) {
		insert(widgetSqlConstants.insertUserCalendarEvent,calendarVO);
	}

	@Override
	public void updateUserCalendarEvent(CalendarVO calendarVO) {
		insert(widgetSqlConstants.updateUserCalendarEvent,calendarVO);
	}

	@Override
	public void deleteUserCalendarEvent(CalendarVO calendarVO) {
		delete(widgetSqlConstants.deleteUserCalendarEvent,calendarVO);
	}

	@Override
	public List getUserCalendar(CalendarVO calendarVO,APXCTXT apexCtx) {
		// The context argument is not used; the calendar VO alone supplies the filter.
		List CalendarVOList = findAll(widgetSqlConstants.getUserCalendar,calendarVO);         
		return CalendarVOList;
	}
	
	@Override
	public void updateBdayNotificationDetails(
			BdayNotificationVO bdayNotificationVO) {
		// Unlike the shortcut and sticky-note paths, the whole VO is passed to the delete, so its
		// fields define which rows are replaced before the insert.
		delete (widgetSqlConstants.deleteBdayNotificationDetails,bdayNotificationVO);
		insert(widgetSqlConstants.insertBdayNotificationDetails,bdayNotificationVO);
		
	}

	@Override
	public BdayNotificationVO getBdayNotificationDetails(
			BdayNotificationVO bdayNotificationVO, APXCTXT apexCtx) {
		// The parameter is reassigned to the fetched row, so the caller's object is not filled in;
		// only the return value carries the result.
		bdayNotificationVO = (BdayNotificationVO) findRow(widgetSqlConstants.getBdayNotificationDetails,bdayNotificationVO);         
		return bdayNotificationVO;
	}
	
	@Override
	public List getUserAnnouncement(AnnouncementVO announcementVO,APXCTXT apxctxt) {
		return findAll(widgetSqlConstants.getUserAnnouncementDetails,announcementVO);
	}

	@Override
	public void createAnnouncement(AnnouncementVO announcementVO,APXCTXT apxctxt) {		
		insert(widgetSqlConstants.insertAnnouncementDetails,announcementVO);
	}
	
	@Override
	public List getAgencyAnnouncement(AnnouncementVO announcementVO,APXCTXT apxctxt) {		
		return findAll(widgetSqlConstants.getAgencyAnnouncementDetails,announcementVO);
	}
	
	@Override
	public void deleteAnnouncement(AnnouncementVO announcementVO,APXCTXT apxctxt) {
		insert(widgetSqlConstants.deleteAnnouncementDetails,announcementVO);
	}
	
	@Override
	public void saveAnnouncement(AnnouncementVO announcementVO,APXCTXT apxctxt) {
		insert(widgetSqlConstants.updateAnnouncementDetails,announcementVO);
	}
	
	@Override
	public List getAgencyVisitDetails(AgencyVisitVO agencyVisitVO,APXCTXT apxctxt) {		
		return findAll(widgetSqlConstants.searchAgencyVisitDetails,agencyVisitVO);
	}

	@Override
	public void createAgencyVisitDetails(AgencyVisitVO agencyVisitVO,APXCTXT apxctxt) {		
		insert(widgetSqlConstants.insertAgencyVisitDetails,agencyVisitVO);
	}
	
	@Override
	public void updateAgencyVisitDetails(AgencyVisitVO agencyVisitVO,APXCTXT apxctxt) {		
		insert(widgetSqlConstants.updateAgencyVisitDetails,agencyVisitVO);
	}
	
	@Override
	public void deleteAgencyVisitDetails(AgencyVisitVO agencyVisitVO,APXCTXT apxctxt) {		
		delete(widgetSqlConstants.deleteAgencyVisitDetails,agencyVisitVO);
	}
	
	/***************************   FOR TASK AND NOTES ******************************************/
	
	@Override
	public void createUpdateTask(TaskVO taskVO,APXCTXT apxctxt,boolean isNewTask) {
		// Only a new task gets its creator stamped from the context's web operator id; an update
		// keeps whatever creator the VO already holds.
		if(isNewTask){
			taskVO.setTaskCreatedBy(apxctxt.getWebOprId());
			insert (widgetSqlConstants.createTask,taskVO);
		}		
		else
			update(widgetSqlConstants.updateTask,taskVO);
		
		// Runs after either branch with the same VO, so each create and each update adds one
		// history row.
		insert(widgetSqlConstants.createTaskHistory,taskVO);
		
		
	}
	
	@Override
	public void createUpdateNote(NoteVO noteVO,APXCTXT apxctxt,boolean isNewNote) {
		if(isNewNote)
			insert (widgetSqlConstants.createNote,noteVO);
		else
			update(widgetSqlConstants.updateNote,noteVO);
	}
	
	@Override
	public void deleteTask(TaskVO taskVO,APXCTXT apxctxt) {
		// Attachments are linked by a source tag plus a reference number, so this filter picks out
		// everything attached to this task id.
		AttachmentVO attachmentVO = new AttachmentVO();
		attachmentVO.setSource("TASK");
		attachmentVO.setReferenceNo(taskVO.getTaskId());
		
		// The task row goes first, then its linked attachments; both deletes use filters built
		// from the same task id.
		delete (widgetSqlConstants.deleteTask,taskVO);
		delete (widgetSqlConstants.deleteAllAttachmentsLinked,attachmentVO);
	}
	
	@Override
	public void deleteNote(NoteVO noteVO,APXCTXT apxctxt) {
		// Same pattern as deleteTask, but with the NOTE source tag and the note id as the
		// reference.
		AttachmentVO attachmentVO = new AttachmentVO();
		attachmentVO.setSource("NOTE");
		attachmentVO.setReferenceNo(noteVO.getNoteId());
		
		delete (widgetSqlConstants.deleteNote,noteVO);
		delete (widgetSqlConstants.deleteAllAttachmentsLinked,attachmentVO);
	}
	

	@Override
	public List getTaskVOList(TaskVO taskVO, int index,int size, APXCTXT apxctxt) {
	 List	taskVOList=null;	
	 Calendar cal=Calendar.getInstance();    
	 // The CAL branch is a calendar view. It clears the source and reference filters, defaults the
	 // start date to today and ignores paging. Any other source runs a paged query with index and
	 // size. The source must be non-null because equalsIgnoreCase is called on it.
	 if(taskVO.getSource().equalsIgnoreCase("CAL")){
		taskVO.setSource("");
	  	taskVO.setReferenceNo("");		  	
		// The start date is carried as a string and parsed with FICDateUtils.getUtilDate, so the
		// default uses the matching string form of the current date.
		if( taskVO.getStartDate()==null)
			taskVO.setStartDate(FICDateUtils.getCurrentDateAsString()); 
		
		// Calendar view: fetch tasks within 40 days either side of the start date
		Date currentDate=FICDateUtils.getUtilDate(taskVO.getStartDate());
		cal.setTime(currentDate);
		// Calendar.add rolls across month and year boundaries. A start on day D gives a window
		// from D-40 to D+40, which is 81 calendar days including both ends.
		cal.add(Calendar.DAY_OF_MONTH, -40);
		taskVO.setStartDateTime(cal.getTime());
		// The calendar is reset because the previous add moved it back 40 days; without the reset
		// the end would land on D itself rather than D+40.
		cal.setTime(currentDate);
		cal.add(Calendar.DAY_OF_MONTH, 40);
		taskVO.setDueDateTime(cal.getTime());
		taskVOList = findAll(widgetSqlConstants.getTaskVOList,taskVO);	
	 }else{
		// Only the filter VO's fields narrow this paged query; index and size are passed to
		// findAll for row offset and page size.
		taskVOList=findAll(widgetSqlConstants.getTaskVOList,taskVO,index,size); 
	 }
	  return taskVOList;
	}
	
	@Override
	public boolean doesNoteHasAttachments(NoteVO noteVo){
		// The count comes back boxed and is unboxed here; any value above zero is reported as
		// having attachments.
		int attachmentCount = (Integer) findRow(widgetSqlConstants.getAttachmentCount, noteVo);
		
		if (attachmentCount > 0)
			return true;
		else
			return false;			
	}

	@Override
	public List getNoteVOList(NoteVO noteVO, int index,int size, APXCTXT apxctxt) {
		List noteVOList = findAll(widgetSqlConstants.getNoteVOList,noteVO,index,size);
	    return noteVOList;
	}
	
	/******************** ATTACHMENT METHODS ********************/
	@Override
	public void addAttachment(Collection<AttachmentVO> attachmantsVOList,APXCTXT apxctxt) {
		// All attachment rows in the collection are written with one insertAll call, using the
		// same statement for each element.
		insertAll(widgetSqlConstants.addAttachmentDetails,attachmantsVOList);
			
	}	

	@Override
	public List getAttachments(AttachmentVO attachmentVO,APXCTXT apxctxt) {
		List attachmentVOList = findAll(widgetSqlConstants.getAttachments,attachmentVO);
		return attachmentVOList;
	}
	@Override
	public List getAttachmentListWithContent(AttachmentVO attachmentVO,APXCTXT apxctxt){
		return findAll(widgetSqlConstants.getAttachmentListWithContent,attachmentVO);
	}

	@Override
	public void deleteAttachment(AttachmentVO attachmentVO,APXCTXT apxctxt) {
		delete(widgetSqlConstants.deleteAttachment,attachmentVO);
	}
	
//	****************** Insert communication details
	@Override
	public void saveMessageDetails(MessageVO messageVO,APXCTXT apxctxt) {
		
		// Every message gets a base message row. Only when the runtime type is EmailVO does the
		// same object also write an email detail row.
		insert(widgetSqlConstants.saveMessageDetails,messageVO);
		EmailVO emailVO = new EmailVO();
		
		if(messageVO instanceof EmailVO){
			insert(widgetSqlConstants.saveEmailDetails,messageVO);
		}
	}
	
	
	// Deletes the tasks of a reference together with their notes, messages and attachments
		@Override
		public void abandonTaskAndNotes(TaskVO taskVO,APXCTXT apxctxt) {			
			// The filter objects are created once and reused; each loop pass overwrites their
			// source and reference fields before use, so no values carry over between tasks.
			List taskIDList = null;
			AttachmentVO attachmentFilterVO = new AttachmentVO();
			NoteVO notesFilterVO = new NoteVO();
			
			// Collects the ids of all tasks matching the task filter; each id drives deletion of
			// that task's attachments and its notes, with their own dependents.
			taskIDList = findAll(widgetSqlConstants.getTaskIdList,taskVO);
			
			Iterator itr = taskIDList.iterator();
			while(itr.hasNext()){
				String taskId = ((TaskVO)itr.next()).getTaskId();
				
				/**** Delete attachments *****/
				attachmentFilterVO.setSource("TASK");
				attachmentFilterVO.setReferenceNo(taskId);
				
				this.deleteAllAttachments(attachmentFilterVO,apxctxt);
				
				/**** Delete all Notes associated with the Task ****/
				notesFilterVO.setSource("TASK");
				notesFilterVO.setReferenceNo(taskId);
				
				this.deleteAllNotes(notesFilterVO,apxctxt);
			}
			
				/**** Delete Notes linked to the task's own reference ****/
				
				notesFilterVO.setSource(taskVO.getSource());
				// After the loop, the note filter is reused with the task VO's own source and
				// reference, so notes attached directly to that reference are also removed.
				notesFilterVO.setReferenceNo(taskVO.getReferenceNo());
				this.deleteAllNotes(notesFilterVO,apxctxt);
			
			// Tasks are deleted last, after every attachment, note and message that points at
			// them.
			delete(widgetSqlConstants.deleteAllTasks,taskVO);

		}
		public void deleteAllNotes(NoteVO noteVO,APXCTXT apxctxt){
			List noteIDList = null;
			AttachmentVO attachmentFilterVO = new AttachmentVO();
			MessageVO messageVO = new MessageVO();
			
			// For each matching note, its attachments and then its messages are removed; the notes
			// themselves are deleted after the loop with the original filter.
			noteIDList = findAll(widgetSqlConstants.getNoteIdList,noteVO);
			Iterator ite = noteIDList.iterator();
			while(ite.hasNext()){
				String noteId = ((NoteVO)ite.next()).getNoteId();
				
				/**** Delete attachments *****/
				attachmentFilterVO.setSource("NOTE");
				attachmentFilterVO.setReferenceNo(noteId);
				
				this.deleteAllAttachments(attachmentFilterVO,apxctxt);
							
				/**** Delete all Messages associated with the Notes ****/
				messageVO.setSource("NOTE");
				messageVO.setReferenceNo(noteId);
				this.deleteAllMessages(messageVO,apxctxt);
			}
			
			delete(widgetSqlConstants.deleteAllNotes,noteVO);

		}
		public void deleteAllMessages(MessageVO messageVO,APXCTXT apxctxt){
			List messageIDList = null;
			AttachmentVO attachmentFilterVO = new AttachmentVO();
			EmailVO emailVO = new EmailVO();
			// Every message under the filter is listed. Only those typed EMAIL get their
			// attachments and email rows removed one by one; other types are removed only by the
			// final bulk delete. The message type must be non-null for the equals call.
			messageIDList = getMessageIdList(messageVO,apxctxt);
			Iterator ite = messageIDList.iterator();
			while(ite.hasNext()){
				MessageVO messageFilterVO = ((MessageVO)ite.next());
				if(messageFilterVO.getMessageType().equals("EMAIL")){
				// One EmailVO is reused for every email, and its id is replaced on each pass
				// before the attachment filter and the email delete read it.
				emailVO.setMessageId(messageFilterVO.getMessageId());
				
				/**** Delete attachments *****/
				attachmentFilterVO.setReferenceNo(emailVO.getMessageId());
				attachmentFilterVO.setSource("EMAIL");
				this.deleteAllAttachments(attachmentFilterVO,apxctxt);
				
				delete(widgetSqlConstants.deleteAllEmail,emailVO);


				}				
			}
			
			delete(widgetSqlConstants.deleteAllMessages,messageVO);

		}
		public void deleteAllAttachments(AttachmentVO attachmentVO,APXCTXT apxctxt){			
			delete(widgetSqlConstants.deleteAllAttachmentsLinked,attachmentVO);
		}
		public List getMessageIdList(MessageVO messageVO,APXCTXT apxctxt){			
			return findAll(widgetSqlConstants.getMessageIdList,messageVO);
		}


		
//		****************** Fetch communication details
		@Override
		public List getMessageVOList(MessageVO messageVO,APXCTXT apxctxt) {
			List SMSVOList = null;
			List emailVO = null;
			// For email, the ids from getMessageIdList are merged with the incoming message ids,
			// and each id then gets its own getEmailVOList query. Other types run one
			// getMessageVOList query.
			if(messageVO.getMessageType().equals("EMAIL")){
				List<EmailVO> emailVOList = new ArrayList<EmailVO>();
				List messageIDList = null;
				List IncomingMessageIDList = null;
				messageIDList = getMessageIdList(messageVO,apxctxt);
				// When the first list is empty it is replaced by the incoming list rather than
				// appended to, which gives the same combined id set.
				if(messageIDList.isEmpty()){
					messageIDList = findAll(widgetSqlConstants.getIncomingMessageIdList,messageVO);
				}
				else{
					IncomingMessageIDList = findAll(widgetSqlConstants.getIncomingMessageIdList,messageVO);
					messageIDList.addAll(IncomingMessageIDList);
				}
					Iterator ite = messageIDList.iterator();
					while(ite.hasNext()){
						MessageVO messageFilterVO = ((MessageVO)ite.next());
						// One query runs per message id, so the number of queries grows with the
						// number of ids found.
						emailVO = findAll(widgetSqlConstants.getEmailVOList,messageFilterVO);
						emailVOList.addAll(emailVO);
						
					}
					return emailVOList;
				
			} else {
				SMSVOList = findAll(widgetSqlConstants.getMessageVOList,messageVO);
			}					
			return SMSVOList;
		}

		@SuppressWarnings("unchecked")
		@Override
		public HashMap getTasksForNotification(TaskFilterVO taskFilterVO, APXCTXT apxctxt) {
			HashMap taskNotificationMap = new HashMap();
			// The same filter feeds three queries, and the results are stored under the keys
			// upcomingTasks, activeTasks and overdueTasks for the caller to read back.
			taskNotificationMap.put("upcomingTasks", findAll(widgetSqlConstants.getUpcomingTasks,taskFilterVO));
			taskNotificationMap.put("activeTasks", findAll(widgetSqlConstants.getActiveTasks,taskFilterVO));
			taskNotificationMap.put("overdueTasks", findAll(widgetSqlConstants.getOverdueTasks,taskFilterVO));
			return taskNotificationMap;
		}
		
		

		/******************** USER PREFERENCES METHODS ********************/
		@Override
		public void saveUserPreferences(UserPreferenceVO userPreferenceVO,APXCTXT apxctxt) {
			List userPreferenceVOList = null;
			userPreferenceVOList = findAll(widgetSqlConstants.getUserPreferences,userPreferenceVO);
			// Acts as an upsert: an empty lookup result inserts the preferences, and any existing
			// row, one or more, is updated instead.
			if(userPreferenceVOList.size()==0){
				insert(widgetSqlConstants.saveUserPreferences,userPreferenceVO);
			}
			else{
				update(widgetSqlConstants.updateUserPreferences,userPreferenceVO);
			}
			
		}

		@Override
		public UserPreferenceVO getUserPreferences(UserPreferenceVO userPreferenceVO,APXCTXT apxctxt) {
			UserPreferenceVO userPreferenceVOSet = null;
			// The same statement that decides between insert and update in saveUserPreferences is
			// read here as a single row.
			userPreferenceVOSet = (UserPreferenceVO) findRow(widgetSqlConstants.getUserPreferences,userPreferenceVO);
			
			return userPreferenceVOSet;
		}

	@Override
	public boolean getEmailCount(String messageID) {
		// Returns whether the message id is already present, not the count itself; the boxed count
		// is unboxed and compared with zero.
		int messageIdCount = (Integer) findRow(widgetSqlConstants.getMessageIdCount,messageID);
		if(messageIdCount > 0){
			return true;
		}
		return false;
	}
	
	@Override
	public List getEmailDetail(EmailVO emailVO) {
   		// Paging comes from the email VO's own start row and record count rather than from
   		// separate arguments.
   		List userEmails = (List) findAll(widgetSqlConstants.getUserEmailVOList,emailVO,emailVO.getStartRow(),emailVO.getNoOfRecord());
		return userEmails;
	}


	@Override
	public EmailVO viewEmailContent(EmailVO emailVO) {
		emailVO = (EmailVO) findRow(widgetSqlConstants.getEmailContent,emailVO);
		return emailVO;
	}


	@Override
	public void updateTaskRef(TaskVO taskVO, APXCTXT apxctxt) {
		// A blank or missing task id makes the call do nothing, so no reference update runs
		// without a key.
		if(FICStringUtils.isNotEmpty(taskVO.getTaskId())){
			update(widgetSqlConstants.updateTaskRef,taskVO);
		}
	}


	@Override
	public void insertReferrals(ReferralVO referralVO, APXCTXT apxctxt) {
		// One VO feeds both inserts: the referral row first, then its group row.
		insert(widgetSqlConstants.insertReferrals,referralVO);
		insert(widgetSqlConstants.insertReferralGroup,referralVO);
	}

	@Override
	public void updateReferrals(ReferralVO referralVO,APXCTXT apxctxt) {
		// Each status is written only when it is non-blank after trimming; for example, an
		// internal status of spaces skips that update while the external one can still run.
		if(referralVO.getInternalReferralStatus()!=null && !referralVO.getInternalReferralStatus().trim().equalsIgnoreCase("")){
			update(widgetSqlConstants.updateInternalStatus,referralVO);
		}
		if(referralVO.getExternalReferralStatus()!=null && !referralVO.getExternalReferralStatus().trim().equalsIgnoreCase("")){
			update(widgetSqlConstants.updateExternalStatus,referralVO);
		}
		// The active flag is updated on every call, whatever the status fields hold.
		update(widgetSqlConstants.updateIsReferralActive,referralVO);
		if(FICStringUtils.isNotEmpty(referralVO.getLastActionBy())){
			update(widgetSqlConstants.updateLastActionBy,referralVO);
		}
	}

	@Override
	public List getReferralDetails(ReferralVO referralVO, APXCTXT apxctxt) {
	    // Overwrites the caller's lastActionBy with the context's web operator id before querying,
	    // so the passed VO is changed as a side effect.
	    referralVO.setLastActionBy(apxctxt.getWebOprId());
	    List referralVOList = findAll(widgetSqlConstants.getReferralDetails,referralVO);
		return referralVOList;
	}

	@Override
	public BigDecimal getReferralCountForPolicy(ReferralVO referralVO, APXCTXT apxctxt) {
		BigDecimal referralCountForPolicy = (BigDecimal) findRow(widgetSqlConstants.getReferralCountForPolicy,referralVO);
		return referralCountForPolicy;
	}
	
	@Override
	public String getReferralActiveFlag(ReferralVO referralVO, APXCTXT apxctxt) {
		String referralActiveFlag = (String) findRow(widgetSqlConstants.getReferralActiveFlag,referralVO);
		return referralActiveFlag;
	}
	
	

	@Override
	public void insertLicensingDetails(UserLicenseVO userLicenseVO,APXCTXT apxctxt) {
		int maxVersionNo = 0;
		// The user list and the existing-row count are both read with the approver id as passed
		// in, before the loops below overwrite that field.
		List<String> userList = findAll(widgetSqlConstants.getUserList, userLicenseVO.getAPPROVER_ID());
		int count = (Integer) findRow(widgetSqlConstants.getCountLicensingDetails, userLicenseVO);
		
		if(count!=0){
			// The maximum version is read only when rows exist; otherwise it stays zero.
			maxVersionNo = (Integer) findRow(widgetSqlConstants.getMaxLicenseVersionCount, userLicenseVO);
		}
		
		
		// An approval updates each listed user's row at the current maximum version. Any other
		// status inserts a new version one higher for each user; for example, a maximum of 3
		// inserts version 4, and no prior rows inserts version 1.
		if(userLicenseVO.getAPPROVER_STATUS_CD().equalsIgnoreCase("APPROVED")){
			userLicenseVO.setVERSION_NO(maxVersionNo);
			for(String user:userList){
				// The VO's approver id is overwritten per user, so after the call it holds the
				// last user in the list, or the original id if the list was empty.
				userLicenseVO.setAPPROVER_ID(user);
				update(widgetSqlConstants.updateLicensingDetails,userLicenseVO);	
			}
		
		}else{
			maxVersionNo+=1;	
			for(String user:userList){
				userLicenseVO.setAPPROVER_ID(user);
				userLicenseVO.setVERSION_NO(maxVersionNo);
				insert(widgetSqlConstants.insertLicensingDetails,userLicenseVO);
			}
		    
		}

	}
	
	@Override
	public List getLicensingDetailsList(UserLicenseVO userLicenseVO,APXCTXT apxctxt) {
		// With no context, the approver id already set in the VO is used as the filter.
		if(apxctxt!=null){
			userLicenseVO.setAPPROVER_ID(apxctxt.getWebOprId());
		}
		
		List userLicenseVOList = findAll(widgetSqlConstants.getLicensingDetailsList,userLicenseVO);
		return userLicenseVOList;
		
	}


	@Override
	public HashMap getOverDueTasks(TaskFilterVO taskFilterVO, int startRow, int noOfRecord, APXCTXT apxctxt) {
		HashMap taskNotificationMap = new HashMap();
		// Only the overdueTasks key is filled, with a page taken from startRow and noOfRecord, so
		// callers read the same key as in getTasksForNotification.
		taskNotificationMap.put("overdueTasks", findAll(widgetSqlConstants.getOverdueTasksList,taskFilterVO,startRow,noOfRecord));
		return taskNotificationMap;
	
	}
	
	@Override
	public void updateNotesDMSInfo(AttachmentVO attachmentVO,APXCTXT apxctxt) {
		update(widgetSqlConstants.updateNotesDMSInfo, attachmentVO);
	}
	
	@Override
	public void addOutboundDocInDMS(AttachmentVO attachmentVO,APXCTXT apxctxt) {
		insert(widgetSqlConstants.addOutboundDocInDMS, attachmentVO);
	}


	@Override
	public String getTaskId(TaskVO taskVO,APXCTXT apxctxt){
		// Returns the id of the first task the filter matches; an empty result makes get(0) throw
		// IndexOutOfBoundsException, so at least one match is required.
		TaskVO otaskVO = (TaskVO) findAll(widgetSqlConstants.getTaskIdList,taskVO).get(0);
		return otaskVO.getTaskId();

	}

	@Override
	public int getNoteCount(NoteVO noteVo,APXCTXT apxctxt) {
		// The boxed count from findRow is unboxed to the int return value.
		int noteCount = (Integer) findRow(widgetSqlConstants.getNoteCount,noteVo);
		
		return noteCount;			
	}

}
