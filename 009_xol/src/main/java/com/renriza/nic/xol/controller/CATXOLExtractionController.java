/*
 * Runs the CAT XOL extraction batch. It builds an APXCTXT from the batch header's user id and
 * fetches the records for the batch through the proxy helper. It stores their count on the header
 * and runs the superclass batch step. Each record then gets two header filter values and goes
 * through processNext. Next it reloads the batch's detail rows from the XOL service, stamps three
 * filters on each, and passes the list to catXOLRecovery. The inherited batchHeaderVO and
 * batchDetailVO fields carry state between these steps. The header ends with status "CP", or "ER"
 * if any step throws.
 */
package com.renriza.nic.xol.controller;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.batchframework.BatchProcessController;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.utils.IdMServiceProxy;
import com.renriza.nic.xol.proxy.ProxyHelper;
import com.renriza.nic.xol.service.XOLService;
import com.renriza.nic.xol.utils.CommonXOLFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class CATXOLExtractionController extends BatchProcessController {

	private final transient FICLogger log = FICLogger.getLogger(CATXOLExtractionController.class);

	@Override
	public void processBatch() {
		log.debug("->CATXOLExtractionController.processBatch()");
		ProxyHelper proxyHelper=CommonXOLFactory.getProxyHelper();
		String userId = batchHeaderVO.getUserId();
    	IdMServiceProxy idmServiceProxy = new IdMServiceProxy();
    	APXCTXT ctx = idmServiceProxy.populateApexContext(userId);
		try {
			Collection catXOLDetailList = proxyHelper.searchClaimList(batchHeaderVO,ctx);
			// The total count is recorded before super.processBatch() runs, so it is already on
			// the header when the superclass step executes.
			batchHeaderVO.setTotalCount(catXOLDetailList.size());
			super.processBatch();
			BatchFilterVO filterVO=new BatchFilterVO();
			filterVO.setBatchId(batchHeaderVO.getBatchId());
			Iterator it=catXOLDetailList.iterator();
			while(it.hasNext())
			{
				// This assigns the inherited batchDetailVO field, so after the loop it still
				// refers to the last record.
				batchDetailVO=(BatchDetailVO)it.next();
				batchDetailVO.setKey21(batchHeaderVO.getFilter38());
				batchDetailVO.setKey22(batchHeaderVO.getFilter39());
				processNext(batchDetailVO,ctx);
			}
			
			
			
			XOLService service=CommonXOLFactory.getXOLService();
			// The cast throws if the service returns a List other than ArrayList; the catch below
			// then marks the batch "ER".
			ArrayList patternList=(ArrayList)service.retrieveCATXOLBatchDetail(filterVO,ctx);
			BatchDetailVO detVO=null;
			Iterator ite=patternList.iterator();
			while(ite.hasNext())
			{
				detVO=(BatchDetailVO)ite.next();
				detVO.setKey21(batchHeaderVO.getFilter38());
				detVO.setKey22(batchHeaderVO.getFilter39());
				// Key21 and Key22 come from the same filters as in the first loop; Key6 is added
				// only for the recovery pass.
				detVO.setKey6(batchHeaderVO.getFilter1());
			}
			service.catXOLRecovery(patternList,batchHeaderVO.getBatchId(),ctx);
			
			batchHeaderVO.setBatchStatus("CP");
		} catch (Exception e) {
			e.printStackTrace();
			batchHeaderVO.setBatchStatus("ER");
		}
		log.debug("<-CATXOLExtractionController.processBatch()");
	}

	/**
	 * The record is always handed to super.processNext, whether the status set here is "CP" or
	 * "ER".
	 */
	public void processNext(BatchDetailVO batchDetailVO,APXCTXT ctx) {
		log.debug("->CATXOLExtractionController.processNext()");
		try {

			batchDetailVO.setBatchId(batchHeaderVO.getBatchId());
			batchDetailVO.setBatchType(batchHeaderVO.getBatchType());
			batchDetailVO.setUserId(batchHeaderVO.getUserId());
			batchDetailVO.setStatus("CP");
		} catch (Exception ex) {
			log.error(batchHeaderVO.getApxCtxt().getWebOprId(), "Error while CAT XOL Extraction", ex);
			batchDetailVO.setErrorDetail(ex.getMessage());
			batchDetailVO.setStatus("ER");
		}

		super.processNext(batchDetailVO);
		log.debug("<-CATXOLExtractionController.processNext()");
	}
}
