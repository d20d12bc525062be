/*
 * Client-side entry point that forwards each call to the DataImportService returned by DIProxy,
 * looking the service up again on every call. The import, detail, error and export methods return
 * the service's result unchanged apart from debug logs. Only searchBatchMonitor adds work: it
 * passes the paged header list through DataImportHelper.refreshModule with the caller's context
 * before returning it.
 */
package com.renriza.nic.di.delegate;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.di.ejb.DataImportService;
import com.renriza.nic.di.helper.DataImportHelper;
import com.renriza.nic.di.to.DataImportTO;
import com.renriza.nic.di.utils.DIProxy;

import java.util.Collection;

public class DataImportDelegate {
	
	protected FICLogger log = FICLogger.getLogger(DataImportDelegate.class);

	
	/**
	 * The caller gets back the header the service returns, which carries the generated batch id.
	 * The headerVO parameter is reassigned to that result.
	 */
	public BatchHeaderVO importData(BatchHeaderVO headerVO, APXCTXT apxctxt)
	throws Exception {

		log.debug("--> importData");


		DataImportService dataImportService = DIProxy.getDataImportService();

		headerVO = dataImportService.importData(headerVO,apxctxt);
		
		
		log.debug("<-- importData");

		return headerVO;

	}
	
	
	public DataImportTO getBatchDetails(String batchId, APXCTXT apxctxt)
	throws Exception {

		log.debug("--> getBatchDetails");


		DataImportService dataImportService = DIProxy.getDataImportService();

		DataImportTO dataImportTO = dataImportService.getBatchDetails(batchId, apxctxt);
		
		log.debug("<-- getBatchDetails");

		return dataImportTO;

	}
	
	public Collection getBatchErrorDetails(String batchId, APXCTXT apxctxt)
	throws Exception {

		log.debug("--> getBatchErrorDetails");


		DataImportService dataImportService = DIProxy.getDataImportService();
		
		Collection colBatchDetailVOList = null;
		
		colBatchDetailVOList = dataImportService.getBatchErrorDetails(batchId, apxctxt);
		
		log.debug("<-- getBatchErrorDetails");

		return colBatchDetailVOList;

	}
	
	/**
	 * Context comes first here, the reverse of importData, matching the service signature.
	 */
	public BatchHeaderVO exportData(APXCTXT apxCtxt, BatchHeaderVO headerVO)
	throws Exception {

		DataImportService dataImportService = DIProxy.getDataImportService();

		headerVO = dataImportService.exportData(apxCtxt, headerVO);
		
		return headerVO;

	}
	
	public Collection searchBatchMonitor(BatchFilterVO filter, int startRow, int recordSize, APXCTXT apxCtxt) throws Exception{
		
		DataImportService dataImportService = DIProxy.getDataImportService();
		
		DataImportHelper helper = new DataImportHelper();
		
		Collection colBatchVOList = null;
		
		// Filter and paging values go straight to the service. refreshModule's result then
		// replaces the list, so the caller receives the helper's output, not the raw rows.
		colBatchVOList = dataImportService.findBatchHeaderList(filter, startRow, recordSize);
			
		colBatchVOList = helper.refreshModule(apxCtxt, colBatchVOList);
		
		return colBatchVOList; 
				
		
	}

}
