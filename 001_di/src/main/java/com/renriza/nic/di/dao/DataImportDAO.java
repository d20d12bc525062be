/*
 * Declares persistence for import batches: insert and update batch and error rows, read one batch
 * or its error rows by batch id, set a batch end date, page the batch monitor list and fetch the
 * latest batch number.
 */
package com.renriza.nic.di.dao;

import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.dao.ApexBaseDAO;
import com.renriza.nic.di.to.DataImportTO;

import java.util.Collection;

public interface DataImportDAO extends ApexBaseDAO {

	void insertErrorDetails(BatchDetailVO vo) throws Exception;

	void insertBatchDetails(DataImportTO to) throws Exception;
	
	void updateErrorDetails(BatchDetailVO vo) throws Exception;
	
	void updateErrorDetailsInFicBatch(BatchDetailVO vo) throws Exception;

	void updateBatchDetails(DataImportTO to) throws Exception;
	
	DataImportTO getBatchDetails(String batchId);

	Collection getBatchErrorDetails(String batchId);

	void updateBatchEndDate(DataImportTO to) throws Exception;

	Collection findAllBatch(BatchFilterVO header, int pageNo, int pagesize);

	/**
	 * A null result makes the service start the sequence at 001.
	 */
	String getlatestrowNum(DataImportTO to);
	
}
