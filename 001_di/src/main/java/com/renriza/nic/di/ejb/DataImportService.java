/*
 * Business operations of the import service: queue an import batch, read a batch's details and
 * error rows, export data, and page through batch headers. Only the first three declare checked
 * exceptions.
 */
package com.renriza.nic.di.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.renriza.nic.di.to.DataImportTO;

import java.util.Collection;

public interface DataImportService {

	BatchHeaderVO importData(BatchHeaderVO headerVO, APXCTXT apxCtxt)
			throws Exception;

	DataImportTO getBatchDetails(String batchId, APXCTXT apxctxt) throws Exception;

	Collection getBatchErrorDetails(String batchId, APXCTXT apxctxt) throws Exception;

	BatchHeaderVO exportData(APXCTXT apxCtxt, BatchHeaderVO headerVO);
	
	Collection findBatchHeaderList(BatchFilterVO filter, int startRow,
			int recordSize);


}
