/*
 * Stateless session bean that serves the NEP widgets (shortcuts, sticky notes, calendar, birthday
 * notifications, announcements, agency visits, tasks, notes, attachments, messages, preferences,
 * email, referrals and licensing) through remote and local interfaces. Most methods fetch a
 * WidgetDAO from NEPWidgetProxy on each call and pass their arguments straight to it. The task,
 * note and referral list methods then walk the returned list and fill in display descriptions,
 * looked up through the aux server proxy or the party proxy. createAutoTask reads the task
 * definitions for a business process, builds one task per definition and saves each through
 * createUpdateTask. Transactions are container-managed with SUPPORTS, so the bean joins a caller's
 * transaction when one exists.
 */
package com.renriza.nic.nep.widget.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.AuxException;
import com.firstapex.aic.common.exception.PartyException;
import com.firstapex.fic.auxserver.proxy.FICAuxServerProxy;
import com.firstapex.fic.auxserver.vo.NIC_AUX_TASK_DEFN;
import com.firstapex.fic.numbergenerator.proxy.NumberGeneratorProxy;
import com.firstapex.fic.party.proxy.PartyProxy;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.nep.widget.dao.WidgetDAO;
import com.renriza.nic.nep.widget.factory.CommonWidgetFactory;
import com.renriza.nic.nep.widget.helper.nip.NEPNIPHelper;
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

import java.io.InputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.commons.io.IOUtils;

/**
 * Implementation of Session bean - NEPWidgetBean
 */
@Stateless(mappedName="nicnep/NEPWidgetBean")
@TransactionManagement(value=TransactionManagementType.CONTAINER)
@TransactionAttribute(value=TransactionAttributeType.SUPPORTS)
@Remote({ NEPWidgetRemote.class })
@Local({ NEPWidgetLocal.class })
public class NEPWidgetBean implements NEPWidgetRemote,NEPWidgetLocal
{

	// The bean's only field, used for entry and exit debug traces; being transient, it is left out
	// if the bean state is ever serialized.
	private transient FICLogger log=FICLogger.getLogger(NEPWidgetBean.class);
	public NEPWidgetBean()
	{
	}

	/**
	 * Populates the graph detail data.
	 */
	public GraphDetailVO populateGraphDetailVO(GraphDetailVO graphDetailVO)
	{
		// The DAO is fetched inside each method, so the bean holds no DAO reference between calls.
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		return widgetDAO.populateGraphDetailVO(graphDetailVO);
	}
	
	// Returns the argument object itself rather than a reloaded copy, so the caller sees exactly
	// what it sent plus any changes the DAO made to that object.
	public ShortcutDetailsVO updateUserShortcutDetails(ShortcutDetailsVO shortcutDetailsVO){
		
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.updateUserShortcutDetails(shortcutDetailsVO);
		
		return  shortcutDetailsVO ;
	
	}
	
	public ShortcutDetailsVO getUserShortcutDetails (APXCTXT apexCtx)
	{
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		ShortcutDetailsVO shortcutDetailsVO = null;
		
		// The shortcut record is looked up from the user context alone; whatever the DAO returns,
		// including null, is returned unchanged.
		shortcutDetailsVO= widgetDAO.getUserShortcutDetails (apexCtx);
		
		return shortcutDetailsVO ;
	}
	
	public StickyNotesVO updateUserStickyNotes(StickyNotesVO stickyNotesVO){
		
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.updateUserStickyNotes(stickyNotesVO);
		
		return  stickyNotesVO ;
	
	}
	
	public StickyNotesVO getUserStickyNotes (APXCTXT apexCtx)
	{
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		StickyNotesVO stickyNotesVO = null;
		
		// The result depends only on the context, as for shortcuts.
		stickyNotesVO= widgetDAO.getUserStickyNotes (apexCtx);
		
		return stickyNotesVO ;
	}
	
	// Add, update and delete all return the same CalendarVO they were given, so any key the DAO
	// sets on it during the add reaches the caller.
	public CalendarVO addUserCalendarEvent(CalendarVO calendarVO){
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.addUserCalendarEvent(calendarVO);
		return calendarVO;
	}
	
	public CalendarVO updateUserCalendarEvent(CalendarVO calendarVO){
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.updateUserCalendarEvent(calendarVO);
		return calendarVO;
	}
	
	public CalendarVO deleteUserCalendarEvent(CalendarVO calendarVO){
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.deleteUserCalendarEvent(calendarVO);
		return calendarVO;
	}
	
	public List getUserCalendar(CalendarVO calendarVO, APXCTXT apexCtx){
		List CalendarVOList=null;
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		// The CalendarVO acts as a filter alongside the context, and the list comes back from the
		// DAO as is.
		CalendarVOList=widgetDAO.getUserCalendar(calendarVO,apexCtx);
		return CalendarVOList;
	}
	
	public BdayNotificationVO getBdayNotificationDetails(BdayNotificationVO bdayNotificationVO, APXCTXT apexCtx){
		log.debug("-->getBdayNotificationDetails");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		// The reference is reassigned to the DAO's result, so the caller gets whatever object the
		// DAO returns, not necessarily the one passed in.
		bdayNotificationVO= widgetDAO.getBdayNotificationDetails(bdayNotificationVO,apexCtx);
		log.debug("<--getBdayNotificationDetails");
		return bdayNotificationVO;
	}
	
	public BdayNotificationVO updateBdayNotificationDetails(BdayNotificationVO bdayNotificationVO){
		log.debug("-->updateBdayNotificationDetails");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.updateBdayNotificationDetails(bdayNotificationVO);
		log.debug("<--updateBdayNotificationDetails");
		return bdayNotificationVO;
	}
	
	public String getBdayNotificationDetailsFromNIP(String inputjson, APXCTXT apexCtx){
		// A new helper is created per call; the JSON string and context are passed through and its
		// string result is returned as is.
		NEPNIPHelper nepNIPHelper = new NEPNIPHelper();
		return nepNIPHelper.getBdayNotificationDetailsFromNIP(inputjson, apexCtx);
	}
	
	public void sendBdayNotificationFromNIP(String inputjson, APXCTXT apxctxt){
		NEPNIPHelper nepNIPHelper = new NEPNIPHelper();
		nepNIPHelper.sendBdayNotificationFromNIP(inputjson, apxctxt);
	}
	
	public List getUserAnnouncement(AnnouncementVO announcementVO, APXCTXT apxctxt){
		log.debug("-->getUserAnnouncement");
		// The empty list is overwritten by the DAO result, so a null from the DAO is returned as
		// null.
		List announcementList = new ArrayList();
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		announcementList=widgetDAO.getUserAnnouncement(announcementVO,apxctxt);
		log.debug("<--getUserAnnouncement");
		return announcementList;		
	}
	
	public void createAnnouncement(AnnouncementVO announcementVO, APXCTXT apxctxt){
		log.debug("-->createAnnouncement");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.createAnnouncement(announcementVO, apxctxt);
		log.debug("<--createAnnouncement");
	}
	

	public List getAgencyAnnouncement(AnnouncementVO announcementVO, APXCTXT apxctxt){
		log.debug("-->getAgencyAnnouncement");
		// As in getUserAnnouncement, the empty list is only a placeholder until the DAO result
		// replaces it.
		List announcementList = new ArrayList();
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		announcementList=widgetDAO.getAgencyAnnouncement(announcementVO,apxctxt);
		log.debug("<--getAgencyAnnouncement");
		return announcementList;		
	}
	
	public void deleteAnnouncement(AnnouncementVO announcementVO, APXCTXT apxctxt)
	{
		log.debug("-->deleteAnnouncement");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.deleteAnnouncement(announcementVO,apxctxt);
		log.debug("<--deleteAnnouncement");		
	}
	
	public void saveAnnouncement(AnnouncementVO announcementVO, APXCTXT apxctxt)
	{
		log.debug("-->saveAnnouncement");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.saveAnnouncement(announcementVO,apxctxt);
		log.debug("<--saveAnnouncement");		
	}
	
	public List getAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxctxt)
	{
		log.debug("-->getAgencyVisitDetails");
		// The placeholder list is replaced by the DAO's visit list.
		List agencyVisitList = new ArrayList();
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		agencyVisitList=widgetDAO.getAgencyVisitDetails(agencyVisitVO,apxctxt);
		log.debug("<--getAgencyVisitDetails");
		return agencyVisitList;		
	}
	
	public void createAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxctxt)
	{
		log.debug("-->createAgencyVisitDetails");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.createAgencyVisitDetails(agencyVisitVO, apxctxt);
		log.debug("<--createAgencyVisitDetails");		
	}
	
	public AgencyVisitVO updateAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxctxt){
		log.debug("-->updateAgencyVisitDetails");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.updateAgencyVisitDetails(agencyVisitVO, apxctxt);
		log.debug("<--updateAgencyVisitDetails");	
		return agencyVisitVO;
	}
	
	public void deleteAgencyVisitDetails(AgencyVisitVO agencyVisitVO, APXCTXT apxctxt){
		log.debug("-->deleteAgencyVisitDetails");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.deleteAgencyVisitDetails(agencyVisitVO, apxctxt);
		log.debug("<--deleteAgencyVisitDetails");	
	
	}
	
	// isNewTask is passed through to the DAO, which decides between inserting a new task and
	// updating an existing one.
	public void createUpdateTask(TaskVO taskVO, APXCTXT apxctxt,boolean isNewTask)  
	{
		String output=null;		
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		// createAutoTask also reaches the DAO through this method, passing true for each generated
		// task.
		widgetDAO.createUpdateTask(taskVO,apxctxt,isNewTask);
	}
	
	public void deleteTask(TaskVO taskVO, APXCTXT apxctxt) {
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.deleteTask(taskVO,apxctxt);
	}

	public void deleteNote(NoteVO noteVO, APXCTXT apxctxt) 
	{
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.deleteNote(noteVO,apxctxt);
	}
	
	public void deleteWorkFileNote(NoteVO noteVO, APXCTXT apxctxt) 
	{
		
	}

	public void createUpdateNote(NoteVO noteVO, APXCTXT apxctxt,boolean isNewNote)  {
			WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
			// isNewNote plays the same create-or-update role for notes as isNewTask does for
			// tasks.
			widgetDAO.createUpdateNote(noteVO,apxctxt,isNewNote);
	}

	public void addAttachment(Collection<AttachmentVO> attachmantsVOList, APXCTXT apxctxt){
			WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
			// The whole collection is handed to the DAO in one call together with the context.
			widgetDAO.addAttachment(attachmantsVOList,apxctxt);
	}

	public List getAttachments(AttachmentVO attachmentVO, APXCTXT apxctxt)
	{
		List attachmentVOList=null;
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		attachmentVOList=widgetDAO.getAttachments(attachmentVO,apxctxt);
		return attachmentVOList;
	}
	
	public List getAttachmentListWithContent(AttachmentVO attachmentVO, APXCTXT apxctxt){
		
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		return widgetDAO.getAttachmentListWithContent(attachmentVO, apxctxt);	
	}
	
	public void deleteAttachment(AttachmentVO attachmentVO, APXCTXT apxctxt) 
	{	
			WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
			widgetDAO.deleteAttachment(attachmentVO,apxctxt);		
	}

	// Loads one page of tasks (index and size go to the DAO) and then fills the status, category,
	// priority and type descriptions on each TaskVO in place.
	public List getTaskVOList(TaskVO taskVO,int index, int size,APXCTXT apxctxt)
	{
		// One aux server proxy is shared by all lookups in the loop below.
		FICAuxServerProxy proxy = new FICAuxServerProxy();
		List taskVOList=null;
		
		// Any exception is caught and printed. The method then returns what taskVOList holds at
		// that point: null if the DAO call failed, or the list with descriptions filled only up to
		// the failing task.
		try 
		{
			WidgetDAO widgetDAO = NEPWidgetProxy.getWidgetDAO();
			taskVOList = widgetDAO.getTaskVOList(taskVO, index, size ,apxctxt);
			
			
			Iterator ite = taskVOList.iterator();
			while (ite.hasNext()) 
			{
				TaskVO taskVo = (TaskVO) ite.next();
				HashMap hash=null;
				if(FICStringUtils.isNotEmpty(taskVo.getTaskStatus()))
				{
					// The key joins a code-type prefix and the code, so a status of OPEN becomes
					// TKST::OPEN; the description comes from the IAXMC_CD_DC column of the
					// Iaxmmccd row.
					String pKey1 = "TKST::" + taskVo.getTaskStatus();
					hash = proxy.findByPrimaryKey(apxctxt,"Iaxmmccd",pKey1);
					taskVo.setTaskStatusDesc((String) hash.get("IAXMC_CD_DC"));
				}
				
				if(FICStringUtils.isNotEmpty(taskVo.getTaskCategory()))
				{
					// Category codes use the TKCT prefix in the same table, and priority codes use
					// TKPR below.
					String pKey2 = "TKCT::" + taskVo.getTaskCategory();
					hash = proxy.findByPrimaryKey(apxctxt,"Iaxmmccd",pKey2);
					taskVo.setTaskCategoryDesc((String) hash.get("IAXMC_CD_DC"));
				}
				if(FICStringUtils.isNotEmpty(taskVo.getTaskPriority()))
				{
					String pKey3 = "TKPR::" + taskVo.getTaskPriority();
					hash = proxy.findByPrimaryKey(apxctxt,"Iaxmmccd",pKey3);
					taskVo.setTaskPriorityDesc((String) hash.get("IAXMC_CD_DC"));
				}
				
				if(FICStringUtils.isNotEmpty(taskVo.getTaskType()))
				{
					// The task definition key is type, business process and sub process joined by
					// "::", for example T1::BP1::SP1; a null process part becomes the text null in
					// the key.
					String pKey4 = taskVo.getTaskType()+"::"+taskVo.getBusinessProcess()+"::"+taskVo.getSubProcess();
					hash = proxy.findByPrimaryKey(apxctxt,"NIC_AUX_TASK_DEFN",pKey4);
					taskVo.setTaskTypeDesc((String) hash.get("TYPE_DESC"));
				}
			}

			
		} catch (Exception e) {
				e.printStackTrace();
			}
		
		
		return taskVOList;
		}
	
	public List getNoteVOList(NoteVO noteVO, int index, int size,APXCTXT apxctxt)
	{
		// Unlike getTaskVOList, a failure of the DAO list call is not caught here and reaches the
		// caller.
		FICAuxServerProxy proxy = new FICAuxServerProxy();
		List noteVOList=null;
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		noteVOList=widgetDAO.getNoteVOList(noteVO,index,size,apxctxt);
		Iterator ite = noteVOList.iterator();
		while (ite.hasNext()) {
			NoteVO noteVo = (NoteVO) ite.next();
			// Each note costs one extra DAO query for its attachment flag, made before the type
			// lookup.
			noteVo.setDoesNoteHasAttachments(widgetDAO.doesNoteHasAttachments(noteVo));
			
			if(FICStringUtils.isNotEmpty(noteVo.getNoteType()))
			{
				// With a note type of GEN, the key is NTTP::GEN in the Iaxmmccd table.
				String pKey1 = "NTTP::" + noteVo.getNoteType();
				HashMap hash;
				// Only AuxException is caught, per note, so one failed lookup leaves that note
				// without a description while the remaining notes are still processed.
				try {
					hash = proxy.findByPrimaryKey(apxctxt,"Iaxmmccd",pKey1);
					noteVo.setNoteTypeDesc((String) hash.get("IAXMC_CD_DC"));
				} catch (AuxException e) {
					e.printStackTrace();
				}
				
			}
			
		}
		return noteVOList;
		}

	
	public void saveMessageDetails(MessageVO messageVO, APXCTXT apxctxt){
			WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
			 widgetDAO.saveMessageDetails(messageVO, apxctxt);
	}
	
	public void abandonTaskAndNotes(TaskVO taskVO, APXCTXT apxctxt){
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		 widgetDAO.abandonTaskAndNotes(taskVO, apxctxt);
	}
	
	public List getMessageVOList(MessageVO messageVO, APXCTXT apxctxt)
	{
		List messageVOList=null;
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		messageVOList=widgetDAO.getMessageVOList(messageVO,apxctxt);
		
		return messageVOList;
	}

	
	// Returns the DAO's map as is; its keys are set by the DAO.
	public HashMap getTasksForNotification(TaskFilterVO taskFilterVO,APXCTXT apxctxt){
		
		
		 WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		 return  widgetDAO.getTasksForNotification( taskFilterVO, apxctxt);
	}
	
	
	public void saveUserPreferences(UserPreferenceVO userPreferenceVO, APXCTXT apxctxt){
		
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.saveUserPreferences(userPreferenceVO,apxctxt);
	}
	
	public UserPreferenceVO getUserPreferences(UserPreferenceVO userPreferenceVO, APXCTXT apxctxt){
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		return widgetDAO.getUserPreferences( userPreferenceVO, apxctxt);
	
		
	}
	
	// Returns the DAO's boolean for the message id, not a numeric count.
	public boolean getEmailCount(String messageID){
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		return widgetDAO.getEmailCount(messageID);
		
	}
	
	public List getEmailDetail(EmailVO emailVO){
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		return widgetDAO.getEmailDetail(emailVO);
		
	}

	public EmailVO viewEmailContent( EmailVO emailVO){
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		return widgetDAO.viewEmailContent(emailVO);
		
	}
	
	@Override
	public void updateTaskRef(TaskVO taskVO, APXCTXT apxctxt) {
		
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.updateTaskRef(taskVO,apxctxt);
	}
	
	public void insertReferrals(ReferralVO referralVO, APXCTXT apxctxt)
	{
		log.debug("-->insertReferrals");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.insertReferrals( referralVO,apxctxt);
	}
	
	public void updateReferrals(ReferralVO referralVO, APXCTXT apxctxt)
	{
		log.debug("-->insertReferrals");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		widgetDAO.updateReferrals( referralVO,apxctxt);
	}
	
	// PartyException from the name lookup is declared and reaches the caller, so one failed lookup
	// aborts the whole list.
	public List getReferralDetails(ReferralVO referralVO, APXCTXT apxctxt) throws PartyException{
		log.debug("-->getReferralDetails");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		PartyProxy partyProxy=new PartyProxy();
		List referralVOList=widgetDAO.getReferralDetails(referralVO,apxctxt);
		Iterator itr=referralVOList.iterator();
		while(itr.hasNext()){
			ReferralVO oReferralVO=(ReferralVO)itr.next();
			// Only referrals with a non-empty intermediary value get a party name lookup; the
			// others keep an unset description.
			if(FICStringUtils.isNotEmpty(oReferralVO.getIntermediaryName())){
				oReferralVO.setIntermediaryDesc(partyProxy.getPartyName(oReferralVO.getIntermediaryName()));
			}
		}
		return referralVOList;
	}
	
	public BigDecimal getReferralCountForPolicy(ReferralVO referralVO, APXCTXT apxctxt)
	{
		log.debug("-->getReferalCountForPolicy");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		return widgetDAO.getReferralCountForPolicy(referralVO,apxctxt);
	}
	
	public String getReferralActiveFlag(ReferralVO referralVO, APXCTXT apxctxt)
	{
		log.debug("-->getReferralActiveFlag");
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
		return widgetDAO.getReferralActiveFlag(referralVO,apxctxt);
	}
	
	public void insertLicensingDetails(UserLicenseVO userLicenseVO, APXCTXT apxctxt)
	{
		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();

		widgetDAO.insertLicensingDetails(userLicenseVO,apxctxt);
		
	}
	
	public List getLicensingDetailsList(UserLicenseVO userLicenseVO, APXCTXT apxctxt)
	{
		List licensingDetailsList =  null;

		WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();

		licensingDetailsList = widgetDAO.getLicensingDetailsList(userLicenseVO,apxctxt);
		
		
		return licensingDetailsList;
	}
	
	// Only status and priority descriptions are filled here, not category or type as in
	// getTaskVOList.
	public HashMap getOverDueTasks(TaskFilterVO taskFilterVO,int index, int size,APXCTXT apxctxt) 		
	{
	
	WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();	
	FICAuxServerProxy proxy = new FICAuxServerProxy();
	// If the DAO call throws, this empty map is what gets returned.
	HashMap taskVOList=new HashMap();
		HashMap hash=null;
		try {
			taskVOList= widgetDAO.getOverDueTasks(taskFilterVO,index,size,apxctxt);
		 	// The DAO map must hold an ArrayList under overdueTasks, otherwise the cast fails. Its
		 	// TaskVOs are updated in place, so the returned map carries the descriptions.
		 	ArrayList taskList=(ArrayList)taskVOList.get("overdueTasks");
		 	Iterator itr=taskList.iterator();
		 	while (itr.hasNext()) {
				TaskVO taskVo = (TaskVO) itr.next();
				
				if(FICStringUtils.isNotEmpty(taskVo.getTaskStatus()))
				{
					String pKey1 = "TKST::" + taskVo.getTaskStatus();
					hash = proxy.findByPrimaryKey(apxctxt,"Iaxmmccd",pKey1);
					taskVo.setTaskStatusDesc((String) hash.get("IAXMC_CD_DC"));
				}
				
				if(FICStringUtils.isNotEmpty(taskVo.getTaskPriority()))
				{
					String pKey3 = "TKPR::" + taskVo.getTaskPriority();
					hash = proxy.findByPrimaryKey(apxctxt,"Iaxmmccd",pKey3);
					taskVo.setTaskPriorityDesc((String) hash.get("IAXMC_CD_DC"));
				}
				
				
				}
		}
		catch (Exception e) {
				e.printStackTrace();
			}
		

				return taskVOList;
	
	}
@Override
public void updateNotesDMSInfo(AttachmentVO attachmentVO, APXCTXT apxctxt) {
	log.debug("-->updateNotesDMSInfo");
	WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO(); 
	widgetDAO.updateNotesDMSInfo(attachmentVO,apxctxt);
	log.debug("<--updateNotesDMSInfo");
	
}

@Override
public void addOutboundDocInDMS(AttachmentVO attachmentVO, APXCTXT apxctxt) {
	log.debug("-->addOutboundDocInDMS");
	WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
	widgetDAO.addOutboundDocInDMS(attachmentVO,apxctxt);
	log.debug("<--addOutboundDocInDMS");
}

// Builds and saves one task for each task definition found for the given business process and sub
// process, tagging each with the transaction number as its reference.
@Override
public void createAutoTask(String businessProcess,
		String businessSubProcess, String transactionNo, APXCTXT apxctxt) {
	  FICAuxServerProxy proxy = new FICAuxServerProxy();
	  CommonWidgetFactory widgetFactory = new CommonWidgetFactory();
      // A single TaskVO from the factory is overwritten and saved once per definition in the loop.
      TaskVO taskVO = widgetFactory.getTaskVO();
		try {
			String completionDate = "";
			HashMap map = new HashMap();
			// These two entries are the filter that getAuxTaskDefn receives.
			map.put("BUSINESS_PROCESS", businessProcess);
			map.put("SUB_PROCESS", businessSubProcess);
		
			List taskList = proxy.getAuxTaskDefn(map ,apxctxt);
			Iterator it = taskList.iterator();
			while (it.hasNext()) 
			{
				NIC_AUX_TASK_DEFN taskDefn = (NIC_AUX_TASK_DEFN) it.next();
				// The definition row is read again by its full key, in the same
				// TYPE::PROCESS::SUBPROCESS format used in getTaskVOList.
				String pKey4 = taskDefn.getTYPE_CODE()+"::"+businessProcess+"::"+businessSubProcess;
				HashMap hash = proxy.findByPrimaryKey(apxctxt,"NIC_AUX_TASK_DEFN",pKey4);
				
				// Each definition gets a fresh id from the number generator's TASK series.
				taskVO.setTaskId(getApplicationNumber("TASK"));
				taskVO.setTaskType((String)hash.get("TYPE_CODE"));
				taskVO.setTaskTypeDesc((String)hash.get("TYPE_DESC"));
				taskVO.setTaskTitle((String)hash.get("TASK_TITLE"));
				
				
				// TASK_DETAIL is read as a Clob through its ASCII stream and copied into a String
				// for the description.
				Clob taskDetail = (Clob) hash.get("TASK_DETAIL");
			    InputStream in = taskDetail.getAsciiStream();

			    StringWriter w = new StringWriter();
			    IOUtils.copy(in, w);

			    String clobAsString = w.toString();
				taskVO.setTaskDescription(clobAsString);
				taskVO.setAssigneeType((String)hash.get("ASSIGNEE_TYPE"));
				taskVO.setTaskAssignedTo((String)hash.get("TASK_ASSIGNED_TO"));
				
				// DURATION is a number of days; with 5, the due date string is five days after
				// today as given by FICDateUtils.
				BigDecimal duration = (BigDecimal) hash.get("DURATION");
				String durationStr = duration.toString();
				completionDate = FICDateUtils.addDaysToDate(FICDateUtils.getCurrentDateAsString(),durationStr);
				taskVO.setDueDate(completionDate);
				// The due time is always fixed at midnight.
				taskVO.setDueTime("00:00:00");
				// The same Calendar supplies the current time for both the entry and start
				// timestamps before it is reset below.
				Calendar cal=Calendar.getInstance();
				taskVO.setEntryDateTime(cal.getTime());
				taskVO.setStartDateTime(cal.getTime());
					// The calendar is moved to the task's start date and advanced by the duration.
					// A start on the 10th with duration 3 gives a due date-time on the 13th;
					// intValue drops any fraction, so 2.7 days adds 2.
					Date currentDate = FICDateUtils.getUtilDate(taskVO.getStartDate());
					cal.setTime(currentDate);
					int durationInt = duration.intValue();
					cal.add(Calendar.DATE, durationInt);
					taskVO.setDueDateTime(cal.getTime());
				taskVO.setSource(businessProcess);
				taskVO.setReferenceNo(transactionNo);
				// The creator is the web operator id taken from the context.
				taskVO.setEntryBy(apxctxt.getWebOprId());
				taskVO.setBusinessProcess(businessProcess);
				taskVO.setSubProcess(businessSubProcess);
				this.createUpdateTask(taskVO,apxctxt,true);
				
				
			
			}
				
		} catch (Exception e) {
			
			e.printStackTrace();
			// Any failure is wrapped in an unchecked exception, which the EJB container treats as
			// a system exception. Tasks already saved in earlier loop passes are not removed by
			// this method.
			throw new RuntimeException(e);
		}
		
}
// The application id is fixed at NEP, and the series argument chooses which number sequence is
// used.
public String getApplicationNumber(String series) throws Exception {

		String applicationID = "NEP";
		NumberGeneratorProxy numGenProxy = new NumberGeneratorProxy();
		return numGenProxy.getApplicationNumber(applicationID, series);
}

public String getTaskId(TaskVO taskVO, APXCTXT apxctxt) {
	log.debug("-->getTaskId");
	WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
	// The DAO resolves the task id from the TaskVO and context.
	String taskId = widgetDAO.getTaskId(taskVO, apxctxt);
	log.debug("-->getTaskId");
	return taskId;

}

public int getNoteCount(NoteVO noteVo, APXCTXT apxctxt) {
	log.debug("-->getNoteCount");
	WidgetDAO widgetDAO=NEPWidgetProxy.getWidgetDAO();
	// The count comes straight from the DAO for the given note and context.
	int noteCount = widgetDAO.getNoteCount(noteVo, apxctxt);
	log.debug("-->getNoteCount");
	return noteCount;
}

@Override
public void saveMasterNotes(NoteVO noteVO, APXCTXT apxctxt) {
    
}
}
