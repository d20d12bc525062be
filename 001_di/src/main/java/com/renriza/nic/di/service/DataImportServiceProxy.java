/*
 * Static access point for the data import service. It looks up the service bean by context and
 * name on each call, and fetches a batch's error details through it, logging on entry and exit.
 */
package com.renriza.nic.di.service;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.di.ejb.DataImportService;
import com.renriza.nic.di.ejb.DataImportServiceBean;
import com.renriza.nic.di.utils.DIConstants;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Proxy class to get all the Data Import Service objects
 * 
 */
public class DataImportServiceProxy {
 
	private static transient FICLogger log = FICLogger.getLogger(DataImportServiceBean.class);
	
	/**
	 * return the EJB Interface object
	 * 
	 * @return DataImportService
	 */
	public static DataImportService getDataImportService() {
		// This context path is the same text as DIConstants.APP_CTX_WEB, so this lookup and
		// DIProxy resolve the same bean.
		return (DataImportService) FICServiceLocator.getInstance().getSpringBean("com/firstapex/fic/resource/applicationContext-NICDI-web.xml", DIConstants.EJB_DI);		
	}
	
	
	public static Collection getBatchErrorDetails(APXCTXT apxCTXT,
		BatchDetailVO batchDetailVO) {
		log.debug(apxCTXT.getWebOprId(), "  getBatchErrorDetails()--> ");
		Collection errorList = new ArrayList();
		try{
			errorList = getDataImportService().getBatchErrorDetails(batchDetailVO.getBatchId(),apxCTXT);
		} catch (Exception e) {
			log.error("getBatchErrorDetails", "E_DI_ERR_2", e);
			throw new FASystemException("Failed to retrieve Error Details", e);
		}
		log.debug(apxCTXT.getWebOprId(), "  <-- getBatchErrorDetails() ");
		return errorList;
	}	
	
}
