/*
 * Contract for a data import callback: it imports a batch's data with extra parameters, exports a
 * batch's data and confirms the batch's transaction.
 */
package com.renriza.nic.di.service;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.util.Collection;

public interface DataImportCallBackSevice {

	public Collection importData(APXCTXT apxCTXT,BatchHeaderVO batchHeaderVO,
			FrameWorkTO params);
	public Collection exportData(APXCTXT apxCTXT,BatchHeaderVO batchHeaderVO);
	public void confirmTransaction(APXCTXT apxCTXT,BatchHeaderVO batchHeaderVO);
}
