package com.renriza.nic.di.service;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.utils.IdMProxy;
import com.renriza.nic.idm.vo.UserVO;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Data import callback of module IDMUSER: creates the IdM users of an upload through the IdM service
 * (as IdMServiceProxy.createWuiUser does) and exports the IdM users.
 */
public class IdMUserImportService implements DataImportCallBackSevice {

	private transient FICLogger log = FICLogger.getLogger(IdMUserImportService.class);

	/** Creates the user; answers the IdM validation errors (none when created). */
	public Collection importData(APXCTXT apxCTXT, BatchHeaderVO batchHeaderVO, FrameWorkTO params) {
		UserVO userVO = (UserVO) params;
		userVO.setEntryBy(batchHeaderVO.getUserId());
		userVO.setEntryDate(FICDateUtils.getCurrentDate());
		try {
			userVO = IdMProxy.getIdMService().createUser(userVO, apxCTXT);
		} catch (Exception e) {
			log.error("importData", "IDM user " + userVO.getUser_id(), e);
			ErrorVO errorVO = new ErrorVO();
			errorVO.setErrCode(e.getMessage());
			userVO.getErrorVOList().add(errorVO);
		}
		return userVO.getErrorVOList();
	}

	/** All IdM users. */
	public Collection exportData(APXCTXT apxCTXT, BatchHeaderVO batchHeaderVO) {
		try {
			return new ArrayList(IdMProxy.getIdMService().getIDMUserList(new UserVO(), apxCTXT));
		} catch (Exception e) {
			log.error("exportData", "IDM users", e);
			return new ArrayList();
		}
	}

	/** Each user is created on its own: nothing is left to confirm. */
	public void confirmTransaction(APXCTXT apxCTXT, BatchHeaderVO batchHeaderVO) {
		log.debug("confirmTransaction " + batchHeaderVO.getBatchId());
	}
}
