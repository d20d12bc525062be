/*
 * Implements AbstractFactory as a plain creator. Each getter builds and returns a new, empty
 * object: a widget value object, the common ErrorVO or a WidgetSqlConstants. The class holds no
 * fields, so no two calls share an instance. IMAPHelper keeps one of these factories and asks it
 * for an EmailVO for each mail message it lists.
 */
package com.renriza.nic.nep.widget.factory;

import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;
import com.renriza.nic.nep.widget.dao.WidgetSqlConstants;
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

public class CommonWidgetFactory implements AbstractFactory {

	/**
	 * Hands back the widget-specific SQL constants behind the generic SqlConstants type, building
	 * a new WidgetSqlConstants on every call.
	 */
	@Override
	public SqlConstants getSqlConstants() {
		final SqlConstants sqlConstants = new WidgetSqlConstants();
		return sqlConstants;
	}

	/**
	 * Returns null rather than a factory, so any caller must check the result before using it.
	 */
	public BatchControllerFactory getBatchControllerFactory() {
		return null;
	}

	@Override
	public GraphDetailVO getGraphDetailVO() {
		final GraphDetailVO oVO = new GraphDetailVO();
		return oVO;
	}

	@Override
	public AnnouncementVO getAnnouncementVO() {
		final AnnouncementVO oVO = new AnnouncementVO();
		return oVO;
	}

	@Override
	public AgencyVisitVO getAgencyVisitDetailsVO() {
		final AgencyVisitVO oVO = new AgencyVisitVO();
		return oVO;
	}

	@Override
	public CalendarVO getCalendarVO() {
		final CalendarVO oVO = new CalendarVO();
		return oVO;

	}

	@Override
	public TaskVO getTaskVO() {
		final TaskVO oVO = new TaskVO();
		return oVO;
	}

	@Override
	public NoteVO getNoteVO() {
		NoteVO oNoteVO = new NoteVO();
		return oNoteVO;
	}

	@Override
	public AttachmentVO getAttachmentVO() {
		AttachmentVO oAttVo = new AttachmentVO();
		return oAttVo;
	}

	@Override
	public MessageVO getMessageVO() {
		MessageVO oMsgVO = new MessageVO();
		return oMsgVO;
	}
	
	public EmailVO getEmailVO() {
		EmailVO oMsgVO = new EmailVO();
		return oMsgVO;
	}

	/**
	 * Creates an ErrorVO from the common vo package rather than a widget type. Like the others, it
	 * holds only what its no-argument constructor sets.
	 */
	public ErrorVO getErrorVO() {
		ErrorVO oErrorVO = new ErrorVO();
		return oErrorVO;
	}

	@Override
	public TaskFilterVO getTaskFilterVO() {
		TaskFilterVO oTaskFilterVO = new TaskFilterVO();
		return oTaskFilterVO;
	}

	@Override
	public UserPreferenceVO getUserPreferenceVO() {
		final UserPreferenceVO oVO = new UserPreferenceVO();
		return oVO;
	}
	
	public ShortcutDetailsVO getShortcutDetailsVO() {
		final ShortcutDetailsVO oVO = new ShortcutDetailsVO();

		return oVO;
	}

	@Override
	public StickyNotesVO getStickyNotesVO() {
		final StickyNotesVO oVO = new StickyNotesVO();
		return oVO;
	}

	@Override
	public BdayNotificationVO getBdayNotificationVO() {
		final BdayNotificationVO oVO = new BdayNotificationVO();
		return oVO;
	}

	@Override
	public ReferralVO getReferralVO() {
		final ReferralVO oVO = new ReferralVO();
		return oVO;
	}

	/**
	 * Builds a UserLicenseVO the same way; callers fill it in themselves.
	 */
	public UserLicenseVO getUserLicenseVO() {
		final UserLicenseVO oVO = new UserLicenseVO();
		return oVO;
	}

	
}
