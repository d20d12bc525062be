/*
 * Wraps the NEP widget service bean for note, attachment and task calls, passing each request on
 * with the caller's context. Each proxy instance looks the bean up once, when its field is
 * initialised. Nearly every method simply delegates. createUpdateNote is the exception: it stamps
 * the note with the time and the user, gives a new note a generated id, saves the note, and then
 * links and stores its attachments.
 */
package com.renriza.nic.nep.task.utils;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.numbergenerator.proxy.NumberGeneratorProxy;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.nep.widget.ejb.NEPWidgetService;
import com.renriza.nic.nep.widget.vo.AttachmentVO;
import com.renriza.nic.nep.widget.vo.NoteVO;
import com.renriza.nic.nep.widget.vo.TaskVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class NEPTaskProxy {
	
	/**
	 * Every new proxy runs this lookup against the named Spring context file, so each instance
	 * holds the bean that the locator returned at construction time.
	 */
	NEPWidgetService nepWidgetService = (NEPWidgetService) FICServiceLocator.getInstance().getSpringBean("com/firstapex/fic/resource/applicationContext-NEP-web.xml", "NEPWidgetService");
	
	public void createUpdateNote(NoteVO noteVO,APXCTXT apxctxt, boolean isNewNote)throws Exception{
		
		// The caller's NoteVO is changed in place: entry time and entry user are overwritten on
		// both new notes and updates, and the user comes from the context's web operator id.
		Calendar cal = Calendar.getInstance();
		noteVO.setEntryDateTime(cal.getTime());
		noteVO.setEntryBy(apxctxt.getWebOprId());
		
		NumberGeneratorProxy numGenProxy = new NumberGeneratorProxy();
		
		// The id must be set before the attachment loop below, because each attachment copies it
		// as its reference number. On updates the note keeps the id it already has.
		if (isNewNote) noteVO.setNoteId(numGenProxy.getApplicationNumber("NEP", "NOTE"));
				
		// The note is saved only when both source and reference number are set. If either is null,
		// nothing is saved and no error is raised, but a new note's attachments are still linked
		// and stored.
		if(noteVO.getSource() != null && noteVO.getReferenceNo() != null){

			nepWidgetService.createUpdateNote(noteVO,apxctxt,isNewNote);
		}
		
		// Attachments are handled only for new notes, so attachments on an updated note are
		// ignored. A null or empty list skips both the loop and the addAttachment call.
		if(isNewNote){
			
			List attachmentArray = noteVO.getAttachments();
			
			if ((attachmentArray != null && attachmentArray.size() > 0)) {
				Iterator it = attachmentArray.iterator();
				while (it.hasNext()) {
					AttachmentVO attachmentVO = null;
					attachmentVO = (AttachmentVO) it.next();
					attachmentVO.setReferenceNo(noteVO.getNoteId());
				}
			}
			if(attachmentArray != null && attachmentArray.size()>0)
                nepWidgetService.addAttachment(attachmentArray,apxctxt);
		}
	}
	
	public List getNotes(NoteVO noteVO,APXCTXT apexCtx) throws Exception {
		
		List noteVOList = null ;
		
		// Passes 0 for both row bounds, while getNoteVOList forwards the caller's bounds
		// unchanged.
		noteVOList = nepWidgetService.getNoteVOList(noteVO,0,0,apexCtx);
	
		return noteVOList ;
	}
	
	public void deleteNote(NoteVO noteVO,APXCTXT apxctxt) throws Exception{
		
		nepWidgetService.deleteNote(noteVO,apxctxt);

	}
	
	public void addAttachment(Collection<AttachmentVO> attachmantsVOList, APXCTXT apxctxt)	throws Exception {
		
		nepWidgetService.addAttachment(attachmantsVOList,apxctxt);
	}
	public List getAttachments(AttachmentVO attachmentVO,APXCTXT apxctxt) throws Exception {
				
		List attachmentVOList = new ArrayList();		
		attachmentVOList = nepWidgetService.getAttachments(attachmentVO,apxctxt);
		return attachmentVOList;
	}
	
	public AttachmentVO viewAttachmentContent(AttachmentVO attachmentVO,APXCTXT apxctxt)	throws Exception {
		
		// The service is called twice, once to test for an empty list and again to fetch it. Only
		// the first entry is returned, and null is returned when there are no entries.
		if(!nepWidgetService.getAttachmentListWithContent(attachmentVO, apxctxt).isEmpty()){
			attachmentVO = (AttachmentVO) nepWidgetService.getAttachmentListWithContent(attachmentVO, apxctxt).get(0);
			return attachmentVO;
		}else{
			return null;
		}
	}
	public void deleteAttachment(AttachmentVO attachmentVO,APXCTXT apxctxt)	throws Exception {
		
		nepWidgetService.deleteAttachment(attachmentVO,apxctxt);
	}

	public void abandonTaskAndNotes(TaskVO taskVO,APXCTXT apxctxt) throws Exception{
		
		nepWidgetService.abandonTaskAndNotes(taskVO,apxctxt);
	}

	public void createAutoTask(String businessProcess,String businessSubProcess,String transactionNo,APXCTXT apxctxt) throws Exception{
		
		nepWidgetService.createAutoTask(businessProcess,businessSubProcess,transactionNo,apxctxt);
	}

	public List getNoteVOList(NoteVO noteVO,int nextRowNum,int lastRowNum,APXCTXT apexCtx) throws Exception{
		
		List noteVOList = null ;
		
		noteVOList = nepWidgetService.getNoteVOList(noteVO,nextRowNum,lastRowNum,apexCtx);
	
		return noteVOList ;
	}
	
	public int getNoteCount(NoteVO noteVo,APXCTXT apxctxt) throws Exception{
		return nepWidgetService.getNoteCount(noteVo,apxctxt);
	}
	
	/**
	 * Unlike createUpdateNote, this passes the note straight on: no timestamp, no generated id, no
	 * null checks and no attachment handling.
	 */
	public void createNote(NoteVO noteVO,APXCTXT apxctxt, boolean isNewNote)throws Exception{
		nepWidgetService.createUpdateNote(noteVO,apxctxt,isNewNote);
	}
	
	public void addOutboundDocInDMS(AttachmentVO attachmentVO, APXCTXT apxctxt) throws Exception{
		nepWidgetService.addOutboundDocInDMS(attachmentVO, apxctxt);
	}
	
	public void saveMasterNotes(NoteVO noteVO,APXCTXT apxctxt)
			throws Exception{
		nepWidgetService.saveMasterNotes(noteVO,apxctxt);
				
	}	
	
	public void deleteWorkFileNote(NoteVO noteVO, APXCTXT apxctxt)
			throws Exception{
		nepWidgetService.deleteWorkFileNote(noteVO,apxctxt);
		
	}
}
