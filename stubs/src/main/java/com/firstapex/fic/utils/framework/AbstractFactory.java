/* Stand-in for the vendor framework class com.firstapex.fic.utils.framework.AbstractFactory: interface of the module factories (SQL constants, batch controllers, error and widget VO instances); the optional getters default to null. */
package com.firstapex.fic.utils.framework;

import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;

public interface AbstractFactory {

	SqlConstants getSqlConstants();

	BatchControllerFactory getBatchControllerFactory();

	default ErrorVO getErrorVO() {
		return new ErrorVO();
	}

	// VO getters of the NEP widget factory (covariantly overridden there)
	default Object getGraphDetailVO() { return null; }
	default Object getAnnouncementVO() { return null; }
	default Object getAgencyVisitDetailsVO() { return null; }
	default Object getCalendarVO() { return null; }
	default Object getTaskVO() { return null; }
	default Object getNoteVO() { return null; }
	default Object getAttachmentVO() { return null; }
	default Object getMessageVO() { return null; }
	default Object getTaskFilterVO() { return null; }
	default Object getUserPreferenceVO() { return null; }
	default Object getStickyNotesVO() { return null; }
	default Object getBdayNotificationVO() { return null; }
	default Object getReferralVO() { return null; }
}
