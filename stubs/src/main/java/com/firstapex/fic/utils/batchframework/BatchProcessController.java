/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.BatchProcessController: template of a batch run.
   BatchProcessHelper hands it the header (init) and calls processBatch(); a subclass reads its records, sets the header's total count,
   calls super.processBatch() (marks the run started in FIC_BATCH_HEADER) and then processNext(detail) per record, whose super call
   stores the record (status, error detail) in FIC_BATCH_DETAILS. */
package com.firstapex.fic.utils.batchframework;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;

import java.sql.Timestamp;

public class BatchProcessController {
	protected BatchHeaderVO batchHeaderVO;
	protected BatchDetailVO batchDetailVO;
	protected APXCTXT apxctxt;
	private int recordNo;

	public BatchProcessController() {
	}

	public void init(BatchHeaderVO header) {
		this.batchHeaderVO = header;
		this.apxctxt = header.getApxCtxt();
	}

	/** The run has started: status IP and the total count go to FIC_BATCH_HEADER. */
	public void processBatch() {
		if (batchHeaderVO.getBatchStatus() == null) {
			batchHeaderVO.setBatchStatus("IP");
		}
		BatchProcessHelper.DAO.update("Batch.updateHeader", batchHeaderVO);
	}

	/** Stores the processed record (status CP unless set) as the next row of FIC_BATCH_DETAILS. */
	public void processNext(BatchDetailVO detail) {
		this.batchDetailVO = detail;
		if (detail.getBatchId() == null) {
			detail.setBatchId(batchHeaderVO.getBatchId());
		}
		if (detail.getUserId() == null) {
			detail.setUserId(batchHeaderVO.getUserId());
		}
		if (detail.getStatus() == null) {
			detail.setStatus("CP");
		}
		detail.setSeqNo(++recordNo);
		detail.setBatchEndTime(new Timestamp(System.currentTimeMillis()));
		BatchProcessHelper.DAO.insert("Batch.insertDetail", detail);
	}

	public boolean isNotEmpty(String value) {
		return value != null && !value.trim().isEmpty();
	}
}
