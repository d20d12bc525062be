/*
 * Runs a CSV upload as one batch. processBatch reads every detail row through CSVUploadHelper,
 * passes each to processNext, then asks the helper to confirm the saved transactions and records
 * the batch end time. processNext checks the header keys taken from the row, loads the mapping
 * XML, validates the record, maps it onto a transaction object and saves it, turning errors into
 * "$code::ref" strings. After each row, copydetailsVotoTo adds to the counters in the shared
 * dataImportTO field before the DAO writes it. The two boolean flags and the counters are never
 * reset, so they carry across calls on the same instance.
 */
package com.renriza.nic.di.helper;

import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.ResourcebundleMsgLoader;
import com.firstapex.fic.utils.batchframework.BatchProcessController;
import com.firstapex.fic.utils.batchframework.CSVUploadHelper;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.di.dao.DataImportDAO;
import com.renriza.nic.di.service.DataImportFactory;
import com.renriza.nic.di.to.DataImportTO;
import com.renriza.nic.di.utils.DIProxy;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;

public class DataImportController extends BatchProcessController {
	/**
	 * Set from the factory in processBatch and used only for confirmTransactionData; processNext
	 * works with its own local helper.
	 */
	DataImportHelper dataImportHelper = null;
	/**
	 * True until the first detail record is inserted; after that each row calls updateBatchDetails
	 * instead.
	 */
	boolean isSuccesNewBatch = true;
	/**
	 * Same insert-then-update switch, for the error-detail record written by setBatchErrorDetails.
	 */
	boolean isErrorNewBatch = true;
	transient FICLogger log = FICLogger.getLogger(BatchProcessController.class, "DI");
	/**
	 * Shared across rows so that the success, error and process counts in copydetailsVotoTo
	 * accumulate over the whole batch.
	 */
	DataImportTO dataImportTO = ((DataImportFactory) FactoryProvider.getdataImportFactory()).getDataImportTO();

	public void processBatch() {
		log.debug("->processBatch()");
		DataImportFactory mainFactory = (DataImportFactory) FactoryProvider.getdataImportFactory();
		this.dataImportHelper = mainFactory.getdataImportHelper();
		DataImportDAO dataImportDAO = DIProxy.getDataImportDAO();
		DataImportTO dataImportTO = ((DataImportFactory) FactoryProvider.getdataImportFactory()).getDataImportTO();
		this.batchHeaderVO.setFilter32(this.batchHeaderVO.getUploadFile());
		CSVUploadHelper csvUploadHelper = new CSVUploadHelper(this.batchHeaderVO, this.apxctxt);
		Collection colBatchDetailVo = csvUploadHelper.createDetailVOList();
		// The total is stored on the header here, and copydetailsVotoTo copies it into every
		// detail record.
		this.batchHeaderVO.setTotalCount(colBatchDetailVo.size());
		super.processBatch();
		this.batchHeaderVO.setNewBatch(true);
		BatchDetailVO batchDetailVO = null;
		Iterator it = colBatchDetailVo.iterator();
		// processNext catches its own exceptions, so a failing row is logged and the loop moves on
		// to the next one.
		while (it.hasNext()) {
			batchDetailVO = (BatchDetailVO) it.next();
			processNext(batchDetailVO);
		}
		// Confirmation runs once, after all rows. On success the status becomes CP and the end
		// time is written; on any exception the status becomes ER and the end date is not updated.
		try {
			this.dataImportHelper.confirmTransactionData(this.apxctxt, this.batchHeaderVO);
			this.batchHeaderVO.setBatchStatus("CP");
			dataImportTO.setBatchId(this.batchHeaderVO.getBatchId());
			dataImportTO.setUploadStatusCode(this.batchHeaderVO.getBatchStatus());
			dataImportTO.setUploadEndTime(new Timestamp(FICDateUtils.getCurrentDate().getTime()));
			dataImportDAO.updateBatchEndDate(dataImportTO);
		} catch (Exception e) {
			this.log.error("processBatch", "", e);
			this.batchHeaderVO.setBatchStatus("ER");
			this.log.debug("DI", "<-- processBatch ");
		}
		this.log.debug("<-processBatch()");
	}

	public void processNext(BatchDetailVO batchDetailVO) {
		this.log.debug("->processNext()");
		Object transactionObj = null;
		DataImportDAO dataImportDAO = DIProxy.getDataImportDAO();
		DataImportTO dataImportTO = ((DataImportFactory) FactoryProvider.getdataImportFactory()).getDataImportTO();
		CSVUploadHelper csvUploadHelper = new CSVUploadHelper(this.batchHeaderVO, this.apxctxt);
		try {
			// This helper only loads the format XML; it is swapped for the factory helper before
			// any data is saved.
			DataImportHelper dataImportHelper = new DataImportHelper();
			DataImportFactory mainFactory = (DataImportFactory) FactoryProvider.getdataImportFactory();
			// Keys 14 and 17 of the row become the batch type and filter 2, which the error text
			// below labels Process ID and Sub Process ID.
			this.batchHeaderVO.setBatchType(batchDetailVO.getKey14());
			this.batchHeaderVO.setFilter2(batchDetailVO.getKey17());
			this.batchHeaderVO.setFilter3(this.batchHeaderVO.getFilter9());
			// Module ID (filter 11), sub process and process must all be present; otherwise the
			// else branch reports each missing one.
			if ((!FICStringUtils.isNullOrEmpty(this.batchHeaderVO.getFilter11()))
					&& (!FICStringUtils.isNullOrEmpty(this.batchHeaderVO.getFilter2()))
					&& (!FICStringUtils.isNullOrEmpty(this.batchHeaderVO.getBatchType()))) {
				boolean mappingXMLError = false;
				try {
					// A mapping failure marks the row ER with "$<code>::Module ID" and skips
					// validation and saving.
					this.batchHeaderVO = dataImportHelper.loadFormatXmlAndSheet(this.batchHeaderVO);
				} catch (FASystemException e) {
					this.log.error("processNext", e.getErrorCode(), e);
					mappingXMLError = true;
					setBatchErrorDetails(batchDetailVO, dataImportDAO,
							"$" + e.getErrorCode() + "::" + "Module ID");
				}
				if (!mappingXMLError) {
					dataImportHelper = mainFactory.getdataImportHelper();

					String recordError = null;
					try {
						// The result is an error string, and an exception is turned into "$" plus
						// its message, so both routes end in the same check.
						recordError = csvUploadHelper.doRecordValidation(batchDetailVO);
					} catch (Exception ex) {
						this.log.error("processNext", ex.getMessage(), ex);
						recordError = "$" + ex.getMessage();
					}
					if (isNotEmpty(recordError)) {
						setBatchErrorDetails(batchDetailVO, dataImportDAO, recordError);
					} else {
						// CP is set first and changed to ER only if the save returns errors.
						batchDetailVO.setStatus("CP");
						// Filter 31 is read as a JDOM Document; its root element drives
						// populateObject when the row's columns are mapped.
						Document doc = (Document) this.batchHeaderVO.getFilter31();
						List arList = csvUploadHelper.readFile(this.batchHeaderVO);
						StringBuffer errorCode = new StringBuffer();
						HashMap<Integer, String> csvDataRow = csvUploadHelper.readRow(arList, batchDetailVO);
						try {
							transactionObj = csvUploadHelper.populateObject(doc.getRootElement(), csvDataRow, batchDetailVO);
							Collection errorVOList = dataImportHelper.saveTransactionData(this.apxctxt,
									(FrameWorkTO) transactionObj, this.batchHeaderVO);
							// Each error adds "$code", plus "::ref" when ref1 is set. For example,
							// errors E1 with ref Amount and E2 without a ref give
							// "$E1::Amount$E2".
							if ((errorVOList != null) && (errorVOList.size() > 0)) {
								Iterator it = errorVOList.iterator();
								while (it.hasNext()) {
									ErrorVO errorVO = (ErrorVO) it.next();
									batchDetailVO.setStatus("ER");
									if (!FICStringUtils.isNullOrEmpty(errorVO.getRef1())) {
										errorCode.append("$").append(errorVO.getErrCode());
										errorCode.append("::").append(errorVO.getRef1());
										continue;
									}
									errorCode = errorCode.append("$").append(errorVO.getErrCode());
								}
								String errorDetail = errorCode.toString();
								// Unlike setBatchErrorDetails, this path writes no error record
								// and leaves the header process count unchanged.
								batchDetailVO.setErrorDetail(errorDetail);
							}
						} catch (Exception e) {
							this.log.error("processNext", e.getMessage(), e);
							setBatchErrorDetails(batchDetailVO, dataImportDAO, "$" + e.getMessage());
						}
					}
				}
			} else {
				// Each missing field adds its own segment ending in ::1, ::2 or ::3. With Module
				// ID and Sub Process ID missing, the text is "$Module ID<msg>::Module ID::1$Sub
				// Process ID<msg>::Sub Process ID::3".
				String recordErrorStr = "";
				if (FICStringUtils.isNullOrEmpty(this.batchHeaderVO.getFilter11())) {
					recordErrorStr = "$" + "Module ID"
							+ ResourcebundleMsgLoader.getInstance().getDescriptionFromResourceBundle("isMandatory.msg", this.apxctxt)
							+ "::" + "Module ID" + "::1";
				}
				if (FICStringUtils.isNullOrEmpty(this.batchHeaderVO.getBatchType())) {
					recordErrorStr = recordErrorStr + "$" + "Process ID"
							+ ResourcebundleMsgLoader.getInstance().getDescriptionFromResourceBundle("isMandatory.msg", this.apxctxt)
							+ "::" + "Process ID" + "::2";
				}
				if (FICStringUtils.isNullOrEmpty(this.batchHeaderVO.getFilter2())) {
					recordErrorStr = recordErrorStr + "$" + "Sub Process ID"
							+ ResourcebundleMsgLoader.getInstance().getDescriptionFromResourceBundle("isMandatory.msg", this.apxctxt)
							+ "::" + "Sub Process ID" + "::3";
				}
				setBatchErrorDetails(batchDetailVO, dataImportDAO, recordErrorStr);
			}
			// Every row that does not throw reaches this point, whatever its status, so each one
			// is counted and written.
			super.processNext(batchDetailVO);
			dataImportTO = copydetailsVotoTo(batchDetailVO);
			// The first row inserts the detail record, and later rows update it with the
			// cumulative counts held in dataImportTO.
			if (this.isSuccesNewBatch) {
				dataImportDAO.insertBatchDetails(dataImportTO);
				this.isSuccesNewBatch = false;
			} else {
				dataImportDAO.updateBatchDetails(dataImportTO);
			}
		} catch (Exception e) {
			// Any exception here skips the detail write for this row; it is only logged.
			this.log.error("processNext", "", e);
			this.log.debug("DI", "<-- processNext ");
		}
		this.log.debug("<-processNext()");
	}

	/**
	 * Marks the row ER and stores the error text. The first error is inserted and later ones
	 * updated, and DAO failures are only logged.
	 */
	private void setBatchErrorDetails(BatchDetailVO batchDetailVO, DataImportDAO dataImportDAO, String errorString) {
		batchDetailVO.setStatus("ER");

		batchDetailVO.setErrorDetail(errorString);
		try {
			if (this.isErrorNewBatch) {
				dataImportDAO.insertErrorDetails(batchDetailVO);
				this.isErrorNewBatch = false;
			} else {
				dataImportDAO.updateErrorDetails(batchDetailVO);
			}
		} catch (Exception e) {
			this.log.error("processNext", "", e);
		}
		// Placed after the try, so the header's process count rises even when the error write
		// fails.
		this.batchHeaderVO.setProcessCount(this.batchHeaderVO.getProcessCount() + 1L);
	}

	/**
	 * Mutates and returns the shared field rather than building a new TO, which is what lets the
	 * counts add up from row to row.
	 */
	private DataImportTO copydetailsVotoTo(BatchDetailVO batchDetailVO) {
		this.dataImportTO.setBatchId(this.batchHeaderVO.getBatchId());
		this.dataImportTO.setModuleId(this.batchHeaderVO.getComponentId());
		this.dataImportTO.setFileName(this.batchHeaderVO.getUploadFileName());
		this.dataImportTO.setFileType(this.batchHeaderVO.getFilter11());
		this.dataImportTO.setTotalCount(this.batchHeaderVO.getTotalCount());
		// A status other than CP or ER raises neither count, but the process count below still
		// rises by one.
		if (batchDetailVO.getStatus().equals("CP")) {
			this.dataImportTO.setSucessCount(this.dataImportTO.getSucessCount() + 1L);
		} else if (batchDetailVO.getStatus().equals("ER")) {
			this.dataImportTO.setErrorCount(this.dataImportTO.getErrorCount() + 1L);
		}
		this.dataImportTO.setProcessCount(this.dataImportTO.getProcessCount() + 1L);
		this.dataImportTO.setUploadStatusCode(this.batchHeaderVO.getBatchStatus());
		// Only IP is turned into readable text; every other status code is stored as it is.
		if (this.dataImportTO.getUploadStatusCode().equals("IP")) {
			this.dataImportTO.setUploadStatusCode("In Progress");
		}
		this.dataImportTO.setUploadby(batchDetailVO.getUserId());
		this.dataImportTO.setUploadStartTime(this.batchHeaderVO.getBatchStartTime());
		// The end time comes from the row, while the start time above comes from the batch header.
		this.dataImportTO.setUploadEndTime(batchDetailVO.getBatchEndTime());
		this.dataImportTO.setUploadComment(this.batchHeaderVO.getFilter4());
		return this.dataImportTO;
	}
}
