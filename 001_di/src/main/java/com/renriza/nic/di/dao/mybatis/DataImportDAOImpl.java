/*
 * Implements DataImportDAO by pairing each method with one statement id from DISqlConstants and
 * handing that id and the caller's object to the insert, update, findRow or findAll helper
 * inherited from ApexBaseDAOImpl. Write methods wrap the call in entry and exit debug logs. Those
 * that log the batch id first fail with NullPointerException on a null argument before any
 * statement runs. Read methods return the helper result directly or cast it.
 */
package com.renriza.nic.di.dao.mybatis;

import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.di.dao.DISqlConstants;
import com.renriza.nic.di.dao.DataImportDAO;
import com.renriza.nic.di.to.DataImportTO;

import java.util.Collection;

public class DataImportDAOImpl extends ApexBaseDAOImpl implements
		DataImportDAO {

	private FICLogger log = FICLogger.getLogger(getClass());

	@Override
	public void insertErrorDetails(BatchDetailVO vo) {

		log.debug("->insertErrorDetails()");
		log.debug("Batch Id ::->" + vo.getBatchId());

		insert(DISqlConstants.INSERT_ERROR_DETAILS, vo);

		log.debug("<-insertErrorDetails()");
	}

	@Override
	public void insertBatchDetails(DataImportTO to) {

		log.debug("->insertBatchDetails()");
		log.debug("Batch Id ::->" + to.getBatchId());

		insert(DISqlConstants.INSERT_BATCH_DETAILS, to);

		log.debug("<-insertBatchDetails()");
	}

	@Override
	public void updateErrorDetails(BatchDetailVO vo) throws Exception {

		log.debug("->updateErrorDetails()");
		log.debug("Batch Id ::->" + vo.getBatchId());

		update(DISqlConstants.UPDATE_ERROR_DETAILS, vo);

		log.debug("<-updateErrorDetails()");
	}

	/**
	 * This differs from updateErrorDetails only in the statement id it runs. Its debug lines carry
	 * the same labels.
	 */
	@Override
	public void updateErrorDetailsInFicBatch (BatchDetailVO vo) throws Exception {

		log.debug("->updateErrorDetails()");
		log.debug("Batch Id ::->" + vo.getBatchId());

		update(DISqlConstants.UPDATE_ERROR_DETAILS_IN_FIC_BATCH, vo);

		log.debug("<-updateErrorDetails()");
	}

	@Override
	public void updateBatchDetails(DataImportTO to) throws Exception {

		log.debug("->updateBatchDetails()");
		log.debug("Batch Id ::->" + to.getBatchId());

		update(DISqlConstants.UPDATE_BATCH_DETAILS, to);

		log.debug("<-updateBatchDetails()");
	}

	@Override
	public DataImportTO getBatchDetails(String batchId) {

		// The cast assumes the batch-detail mapping yields a DataImportTO. Any other result type
		// throws ClassCastException.
		return (DataImportTO) findRow(DISqlConstants.SELECT_BATCH_DETAILS,
				batchId);
	}

	@Override
	public Collection getBatchErrorDetails(String batchId) {

		return findAll(DISqlConstants.SELECT_ERROR_BATCH_DETAILS, batchId);
	}

	@Override
	public void updateBatchEndDate(DataImportTO to) {

		log.debug("->updateBatchEndDate");

		update(DISqlConstants.UPDATE_BATCH_ENDDATE, to);

		log.debug("<-updateBatchEndDate");
	}

	/**
	 * The interface names these pageNo and pagesize. Here they reach findAll unchanged as startRow
	 * and recordSize.
	 */
	@Override
	public Collection findAllBatch(BatchFilterVO filter, int startRow,
			int recordSize) {
		return findAll(DISqlConstants.SELECTFIC_BATCH_MONITOR_LIST, filter,
				startRow, recordSize);
	}

	@Override
	public String getlatestrowNum(DataImportTO to) {
		// The result is cast to String, so the mapped query must return a single text value. A
		// null result means no batch number exists yet.
		return (String) findRow(
				DISqlConstants.SELECT_BATCH_DETAILS_NUM,to);
	}
}
