/*
 * Remote stateless service for a data import module that starts import batches, reads batch
 * details and errors, pages through batch headers and runs exports. importData builds a new batch
 * id from the file type, the current date and the next sequence after the latest stored batch
 * number. It then fills the batch header and hands it to the batch framework queue. The read
 * methods fetch a DAO from DIProxy on each call and return its results unchanged, while exportData
 * delegates to DataImportHelper.
 */
package com.renriza.nic.di.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.batchframework.BatchProcessHelper;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.di.dao.DataImportDAO;
import com.renriza.nic.di.helper.DataImportHelper;
import com.renriza.nic.di.to.DataImportTO;
import com.renriza.nic.di.utils.DIProxy;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

@Stateless(mappedName = "nicdi/DataImportServiceBean")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(DataImportRemote.class)
public class DataImportServiceBean implements DataImportService {

	private transient FICLogger log = FICLogger
			.getLogger(DataImportServiceBean.class);

	public synchronized BatchHeaderVO importData(BatchHeaderVO headerVO, APXCTXT apxCtxt) {

		log.debug("->doPolicyUpload()");

		String batchId = null;
		Collection errorVOList = null;

		headerVO.setErrorList(errorVOList);
		if (errorVOList != null && errorVOList.size() > 0) {

			return headerVO;

		}
		DataImportTO dataImportTo = new DataImportTO();
		
		// A DAO is looked up per call, so no DAO reference is held on the bean.
		DataImportDAO dataImportDAO= DIProxy.getDataImportDAO();

		Calendar cl = Calendar.getInstance();
		dataImportTo.setFileType(headerVO.getFilter11());
		dataImportTo.setBatchId(headerVO.getBatchId());
		String batchID=null; 
		dataImportTo.setUploadStartTime(new Timestamp(FICDateUtils
				.getCurrentDate().getTime()));
		
		dataImportTo.setCurrentDate(FICDateUtils.formatDateToString(FICDateUtils.getCurrentDate()));
		
		log.debug("<-- getBatchDetails");

		
	    // The latest stored batch number decides the sequence, and with none the sequence starts
	    // at 001. Otherwise the text after the first '-' is parsed, so "B...-007" gives 7, then 8,
	    // padded with '0' to "008". A value without '-' is parsed whole, since indexOf returns -1
	    // and the substring starts at 0. A non-numeric suffix makes parseInt throw
	    // NumberFormatException.
	    String batchNo=  dataImportDAO.getlatestrowNum(dataImportTo);
	    if(null==batchNo){
	    	 	batchID="001";
	    }else {
	    	String batchNum=batchNo.substring(batchNo.indexOf("-")+1, batchNo.length());
	    	int batchSeq= Integer.parseInt(batchNum);
			batchSeq++;
			int incrementedBatchNo = batchSeq;
			batchID = Integer.toString(incrementedBatchNo);
			batchID = FICStringUtils.padString(batchID, 3, '0', true);
	    	}
		
		

		// The year comes from cl, but month and day come from fresh Calendar instances. The month
		// gets 1 added because Calendar.MONTH is zero-based, so a MONTH of 2 is written as "03".
		cl.setTime(new Date());

		// Batch id: "B" + file type + yyyyMMdd + '-' + three-digit sequence
		batchId = "B" + headerVO.getFilter11() + cl.get(Calendar.YEAR)
				+ FICStringUtils.padString(""
						+ (Calendar.getInstance().get(Calendar.MONTH) + 1), 2,
						'0', true)
				+ FICStringUtils.padString(""
						+ Calendar.getInstance().get(Calendar.DATE), 2, '0',
						true) + '-' + batchID;
       
		if (batchId == null) {
			throw new FASystemException(
					"Error Occured While generating Batch Number for Application Id : FICB"
							+ " and Series : FICB");

		}

		// These header fields are all set before queueing so the batch framework receives a
		// complete stage-1 header marked as a new batch.
		headerVO.setBatchId(batchId);
		headerVO.setBatchType("DIIMP");
		headerVO.setComponentId("DI");
		headerVO.setProduct(apxCtxt.getProductName());
		headerVO.setApxCtxt(apxCtxt);
		headerVO.setUserId(apxCtxt.getWebOprId());
		headerVO.setStage(1);
		headerVO.setNewBatch(true);

		// The same header object that was queued is returned to the caller, carrying the generated
		// batch id.
		BatchProcessHelper.sendBatchQueue(headerVO);

		return headerVO;
	}

	@Override
	public DataImportTO getBatchDetails(String batchId, APXCTXT apxctxt){
		
		
		log.debug("<-- getBatchDetails");


		DataImportDAO dataImportDAO= DIProxy.getDataImportDAO();
		
		log.debug("<-- getBatchDetails");

		return dataImportDAO.getBatchDetails(batchId);
	}

	@Override
	public Collection getBatchErrorDetails(String batchId, APXCTXT apxctxt){
		
		log.debug("--> getBatchErrorDetails");


		DataImportDAO dataImportDAO= DIProxy.getDataImportDAO();

		
		log.debug("<-- getBatchErrorDetails");

		return dataImportDAO.getBatchErrorDetails(batchId);
	}

	public BatchHeaderVO exportData(APXCTXT apxCtxt, BatchHeaderVO headerVO) {

		log.debug("---->exportData()-DataImportServiceBean");

		DataImportHelper helper = new DataImportHelper();

		// The helper may return a different header object, and that result replaces the caller's
		// argument.
		headerVO = helper.loadTransactionData(apxCtxt, headerVO);

		log.debug("<----exportData()-DataImportServiceBean");

		return headerVO;
	}

	public Collection findBatchHeaderList(BatchFilterVO filter, int startRow,
			int recordSize) {

		log.debug("->findBatchHeaderList");

		DataImportDAO dataImportDAO = DIProxy.getDataImportDAO();

		// startRow and recordSize are passed straight through for paging, and the filter is not
		// checked here.
		Collection colWorkFileDAO = dataImportDAO.findAllBatch(filter,
				startRow, recordSize);

		log.debug("<-findBatchHeaderList");

		return colWorkFileDAO;

	}

	
}
