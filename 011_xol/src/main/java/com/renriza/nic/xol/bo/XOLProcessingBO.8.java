package com.renriza.nic.xol.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.aic.common.exception.NumGenException;
import com.firstapex.fic.acnt.adapter.proxy.AccountsAdapter;
import com.firstapex.fic.acnt.dto.vo.AccountsCoverageVO;
import com.firstapex.fic.acnt.dto.vo.DrCrVO;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.numbergenerator.proxy.NumberGeneratorProxy;
import com.firstapex.fic.ri.services.AllocationCessionTO;
import com.firstapex.fic.ri.services.AllocationCessionTOList;
import com.firstapex.fic.ri.services.OWParticipantServiceTO;
import com.firstapex.fic.ri.services.OWTreatyService;
import com.firstapex.fic.ri.services.XOLProxy;
import com.firstapex.fic.ri.to.outward.treaty.OWTreatyFilterTO;
import com.firstapex.fic.ri.to.owprocess.OWTreatyServiceTO;
import com.firstapex.fic.ri.util.CommonRIFactory;
import com.firstapex.fic.ri.util.FinanceUtil;
import com.firstapex.fic.ri.util.RIDAOFactory;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.batchframework.BatchProcessHelper;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.proxy.ProxyHelper;
import com.renriza.nic.xol.service.vo.CATXOLDetailVO;
import com.renriza.nic.xol.service.vo.CATXOLHeaderVO;
import com.renriza.nic.xol.service.vo.CATXOLPartVO;
import com.renriza.nic.xol.utils.XOLDaoFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingBO {

	FICLogger log = FICLogger.getLogger(XOLProcessingBO.class,"XOL");

	public List selectCATXOLDetailVOList(CATXOLDetailVO catXOLDetailVO,APXCTXT ctx) {
		return XOLDaoFactory.getXOLProcessingDAO().selectCATXOLDetailVOList(catXOLDetailVO,ctx);
	}

	public List selectCATXOLPartVOList(CATXOLPartVO catXOLPartVO,APXCTXT ctx) {
		
		return XOLDaoFactory.getXOLProcessingDAO().selectCATXOLPartVOList(catXOLPartVO,ctx);

	}

	public void insertCATXOLHeaderVO(CATXOLHeaderVO catXOLHeaderVO,APXCTXT ctx) {
		log.debug("insertCATXOLHeaderVO()  --> ");
		XOLDaoFactory.getXOLProcessingDAO().insertCATXOLHeaderVO(catXOLHeaderVO, ctx);	
		log.debug("<-- insertCATXOLHeaderVO()  ");
	}

	public void insertCATXOLDetailVO(CATXOLDetailVO catXOLDetailVO,APXCTXT ctx) {
		log.debug("insertCATXOLDetailVO()  --> ");
		XOLDaoFactory.getXOLProcessingDAO().insertCATXOLDetailVO(catXOLDetailVO,ctx);
		log.debug("<-- insertCATXOLDetailVO()  ");
	}

	public void insertCATXOLPartVO(CATXOLPartVO catXOLPartVO,APXCTXT ctx) {
		XOLDaoFactory.getXOLProcessingDAO().insertCATXOLPartVO(catXOLPartVO,ctx);
	}

	public String startCATXOLExtraction(BatchHeaderVO batchHeaderVO,APXCTXT ctx) {
		log.debug("startCATXOLExtraction()  --> ");
		String batchId = null;

		try {
			NumberGeneratorProxy prosy = new NumberGeneratorProxy();
			batchId = prosy.getApplicationNumber("FICB", "FICB");
			batchHeaderVO.setBatchId(batchId);
			batchHeaderVO.setBatchType("CATXOL");
			batchHeaderVO.setComponentId("XOL");
			batchHeaderVO.setProduct("FG");
			batchHeaderVO.setApxCtxt(ctx);
			batchHeaderVO.setUserId(ctx.getWebOprId());
			batchHeaderVO.setStage(1);
			batchHeaderVO.setNewBatch(true);

			BatchProcessHelper.sendBatchQueue(batchHeaderVO);
		} catch (NumGenException e) {
			log.error("startCATXOLExtraction", "", e);
			throw new FASystemException(
					"Error Occured While generating Batch Number for Application Id : FICB and Series : FICB");
		}

		log.debug("<-- startCATXOLExtraction()");
		return batchId;
	}

	public List retrieveCATXOLBatchDetail(BatchFilterVO filter,APXCTXT ctx) {
		return XOLDaoFactory.getXOLProcessingDAO().retrieveCATXOLBatchDetailList(filter, ctx);
	}

	public List retrieveCATXOLPatternList(CATXOLHeaderVO headerVO,APXCTXT ctx) {
		return XOLDaoFactory.getXOLProcessingDAO().selectCATXOLHeaderList(headerVO, ctx);
	}

	public List retrieveCATXOLTreatyDetail(CATXOLHeaderVO headerVO,APXCTXT ctx) {

		List treatyList = null;
		Collection partList = null;
		treatyList = XOLDaoFactory.getXOLProcessingDAO().retrieveCATXOLTreatyDetailList(headerVO, ctx);
		
		CATXOLDetailVO catDtlVO = null;
		CATXOLPartVO catPartVO = null;
		CATXOLPartVO partVO = null;

		for (Iterator ite = treatyList.iterator(); ite.hasNext();) {
			catDtlVO = (CATXOLDetailVO) ite.next();
			catPartVO = new CATXOLPartVO();
			catPartVO.setBatchId(catDtlVO.getBatchId());
			catPartVO.setOwCessionNo(catDtlVO.getOwCessionNo());
			catPartVO.setTransactionStatus(headerVO.getTransactionStatus());
			catPartVO.setPatternCode(catDtlVO.getPatternCode());
			partList = XOLDaoFactory.getXOLProcessingDAO().retrieveCATXOLTreatyPartDetailList(catPartVO, ctx);
            catDtlVO.setNetRecoveryAmount(catDtlVO.getRecoveryAmount().subtract(catDtlVO.getReinstPremiumAmount()));
			for (Iterator part = partList.iterator(); part.hasNext();) {
				partVO = (CATXOLPartVO) part.next();
				partVO.setNetRecoveryAmount(partVO.getRecoveryAmount().subtract(partVO.getReinstPremiumAmount()));
			}
			catDtlVO.setCatXOLPartVOList(partList);
		}
		return treatyList;
	}

	public void confirmCATXOLAccumulation(String batchId, APXCTXT ctx) {
		log.debug("confirmCATXOLAccumulation()  --> ");
		insertCATXOLHeader(batchId, ctx);
		insertCATXOLDetail(batchId, ctx);
		insertCATXOLParticipant(batchId, ctx);
		abandonAccumulation(batchId, ctx);
		log.debug(" <-- confirmCATXOLAccumulation() ");
	}

	public void abandonAccumulation(String batchId, APXCTXT ctx) {
		log.debug("abandonAccumulation()  --> ");
		XOLDaoFactory.getXOLProcessingDAO().deleteCATXOLWorkDetail(batchId, ctx);
		log.debug(" <-- abandonAccumulation() ");
	}

	private void insertCATXOLParticipant(String batchId, APXCTXT ctx) {
		log.debug("insertCATXOLParticipant()  --> ");
		CATXOLPartVO partInputVO = new CATXOLPartVO();
		partInputVO.setTransactionStatus("W");
		partInputVO.setBatchId(batchId);
		List partList = XOLDaoFactory.getXOLProcessingDAO().selectCATXOLPartVOList(partInputVO, ctx);

		CATXOLPartVO partResVO = null;

		for (Iterator part = partList.iterator(); part.hasNext();) {
			partResVO = (CATXOLPartVO) part.next();
			partResVO.setTransactionStatus("M");
			XOLDaoFactory.getXOLProcessingDAO().insertCATXOLPartVO(partResVO, ctx);

		}
		createDrCrNotes(partList, partResVO, ctx);
		log.debug(" <-- insertCATXOLParticipant() ");
	}

	private void createDrCrNotes(List partList, CATXOLPartVO partInputVO,APXCTXT ctx) {
		log.debug(" createDrCrNotes() --> ");
		DrCrVO drCrVO = null;
		OWTreatyFilterTO owTreatyFilterTO = new OWTreatyFilterTO();
		if (partInputVO != null) {
			owTreatyFilterTO.setTreatyNo(partInputVO.getOwCessionNo());
		}
		owTreatyFilterTO.setTranStatus('1');
		CATXOLPartVO partVO = null;
		OWTreatyServiceTO treatyService = null;
		
		try {
			for (Iterator ite = partList.iterator(); ite.hasNext();) {
				partVO = (CATXOLPartVO) ite.next();
				owTreatyFilterTO.setTreatyNo(partVO.getOwCessionNo());
				treatyService = (OWTreatyServiceTO) RIDAOFactory.getFICRIServiceDAO().getOWTreatyDetails(owTreatyFilterTO, ctx);
				if ((!"$IRETN".equals(partVO.getPartCode())) && (treatyService != null)) {
					FinanceAmount financeAmount = new FinanceAmount();
                    String currency="";
                    BigDecimal currencyRate=BigDecimal.ZERO;
                  
                    
					List covgList = new ArrayList();
					drCrVO = new DrCrVO();
					drCrVO.setAccountCode(partVO.getPartCode());
					drCrVO.setSource("CRIX");
					drCrVO.setReference(partVO.getBatchId() + partVO.getOwCessionNo() + partVO.getPartCode());
					drCrVO.setParticulars(partVO.getOwCessionNo());
					drCrVO.setBranchCode(treatyService.getBranchCode());
					drCrVO.setUwYear("" + treatyService.getUnderwritingYear());
					drCrVO.setTerritoryCode(treatyService.getBranchCode());
					drCrVO.setDomicileCode(treatyService.getBranchCode());
					drCrVO.setGlCategoryCode("O");
					drCrVO.setPolicyNo(partVO.getOwCessionNo());
					drCrVO.setIssueDate(new Date());
					drCrVO.setProductCode(treatyService.getClassCode());
					drCrVO.setEndorsementNo("0");
					drCrVO.setModuleId("RI");
					drCrVO.setDueDate(new Date());
					drCrVO.setSlipNo(partVO.getOwCessionNo() + partVO.getPartCode());
					drCrVO.setAccountDate(new Date());
					
					AccountsCoverageVO coverageVO = ((CommonRIFactory)FactoryProvider.getRIFactory()).getAccountsCoverageVO();
					FinanceAmount bookAmount =null;
					// Book the recovery net of reinstatement premium
					 bookAmount=  partVO.getRecoveryAmount().subtract(partVO.getReinstPremiumAmount());
					if (bookAmount.getBaseAmount().compareTo(new BigDecimal(0)) != 0) {
						coverageVO.setAccountCode(partVO.getPartCode());
						coverageVO.setSource(drCrVO.getSource());
						coverageVO.setReference(partVO.getBatchId() + partVO.getOwCessionNo() + partVO.getPartCode());
						coverageVO.setCoverageCode("CPLOSS");
						financeAmount = FinanceUtil.createFinanceAmount(bookAmount.getBaseAmount(),
									FinanceAmount.HOME_CURRENCY, BigDecimal.ONE);
					    
						coverageVO.setCoverageCurrentBalance(financeAmount);
						covgList.add(coverageVO);
					}
					
					drCrVO.setCoverages(covgList);
					if (covgList.size() > 0) {
						AccountsAdapter adaptor = new AccountsAdapter("RI", ctx);
						adaptor.createDebitCreditNote(drCrVO);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.debug(" <-- createDrCrNotes() ");
	}

	private void insertCATXOLDetail(String batchId, APXCTXT ctx) {
		log.debug("insertCATXOLDetail()  --> ");
		CATXOLDetailVO detailInputVO = new CATXOLDetailVO();
		detailInputVO.setTransactionStatus("W");
		detailInputVO.setBatchId(batchId);
		List detailList = XOLDaoFactory.getXOLProcessingDAO().selectCATXOLDetailVOList(detailInputVO, ctx);

		CATXOLDetailVO deatilResVO = null;

		for (Iterator detail = detailList.iterator(); detail.hasNext();) {
			deatilResVO = (CATXOLDetailVO) detail.next();
			deatilResVO.setTransactionStatus("M");
			XOLDaoFactory.getXOLProcessingDAO().insertCATXOLDetailVO(deatilResVO, ctx);
		}
		log.debug(" <-- insertCATXOLDetail() ");
	}

	private void insertCATXOLHeader(String batchId, APXCTXT ctx) {
		log.debug("insertCATXOLHeader()  --> ");
		CATXOLHeaderVO headerInputVO = new CATXOLHeaderVO();
		headerInputVO.setTransactionStatus("W");
		headerInputVO.setBatchId(batchId);
		List headerList = XOLDaoFactory.getXOLProcessingDAO().selectCATXOLHeaderList(headerInputVO, ctx);

		CATXOLHeaderVO headerResVO = null;
		for (Iterator header = headerList.iterator(); header.hasNext();) {
			headerResVO = (CATXOLHeaderVO) header.next();
			headerResVO.setTransactionStatus("M");
			XOLDaoFactory.getXOLProcessingDAO().insertCATXOLHeaderVO(headerResVO, ctx);
		}
		log.debug(" <-- insertCATXOLHeader() ");
	}

	public void catXOLRecovery(ArrayList detailList, String batchId,APXCTXT ctx){
		log.debug("catXOLRecovery()  --> ");
		BatchDetailVO batchDetailVO = null;
		for (Iterator ite = detailList.iterator(); ite.hasNext();) {
			batchDetailVO = (BatchDetailVO) ite.next();
			batchDetailVO.setBatchId(batchId);
			CATXOLHeaderVO catHeaderVO = populateCATXOLHeaderVO(batchDetailVO);
			insertCATXOLHeaderVO(catHeaderVO, ctx);
			
			
			//get the Pattern panel treaty
               ProxyHelper helper= new ProxyHelper();
			AllocationCessionTOList treatyList =helper.getPatternPanelTreatyList(catHeaderVO,ctx);
			
			//Create CAT-XOL participants and calculate share amount
			insertCATXOLTreatyAndParticipantDetails(ctx, batchDetailVO,
					catHeaderVO, treatyList);
		}
		log.debug("<-- catXOLRecovery() ");
		
	}

	private void insertCATXOLTreatyAndParticipantDetails(APXCTXT ctx,
			BatchDetailVO batchDetailVO, CATXOLHeaderVO catHeaderVO,
			AllocationCessionTOList treatyList) {
		log.debug(
				"insertCATXOLTreatyAndParticipantDetails()  --> ");
		CATXOLDetailVO catDetailVO = null;
		CATXOLPartVO partVO = null;
		BigDecimal recvAmt = BigDecimal.ZERO;
		BigDecimal minAmt = BigDecimal.ZERO;
		AllocationCessionTO cessionTO = null;
		for (Iterator itTreaty = treatyList.iterator(); itTreaty.hasNext();) {
			cessionTO = (AllocationCessionTO) itTreaty.next();
			if (catHeaderVO.getRecoveryAmount().getBaseAmount().compareTo(
					recvAmt) > 0) {
				catDetailVO = new CATXOLDetailVO();
				catDetailVO.setBatchId(batchDetailVO.getBatchId());
				catDetailVO.setPatternCode(batchDetailVO.getKey19());
				if (FICStringUtils.isNullOrEmpty(cessionTO.getCessionNumber())) {

					catDetailVO.setOwCessionNo("$IRETN");
					catDetailVO.setOwCessionType("R");

				}
				if (FICStringUtils.isNotEmpty(cessionTO.getCessionNumber())) {

					catDetailVO.setOwCessionNo(cessionTO.getCessionNumber());
					catDetailVO.setOwCessionType(cessionTO.getCessionType());

				}
				catDetailVO.setBookingType("N");
				minAmt = cessionTO.getMaxCededLimit().min(
						catHeaderVO.getRecoveryAmount().getBaseAmount().subtract(recvAmt));
				catDetailVO.getRecoveryAmount().setBaseAmount(minAmt);
				catDetailVO.getRecoveryAmount().setPrimeAmount(minAmt);
				recvAmt = minAmt.add(recvAmt);

				catDetailVO.setTransactionStatus("W");
				insertCATXOLDetailVO(catDetailVO, ctx);

				// Calculate the particpant share amount
				OWTreatyService objOWTreatyService = null;
				Collection objTreatyPartList = null;
				if (catDetailVO.getOwCessionNo().equals("$IRETN")) {
					OWParticipantServiceTO oWParticipantServiceTO = new OWParticipantServiceTO();
					oWParticipantServiceTO.setParticipantCode("$IRETN");
					oWParticipantServiceTO.setSharePercent(new BigDecimal(100));
					objTreatyPartList = new ArrayList();
					((ArrayList) objTreatyPartList).add(oWParticipantServiceTO);
				} else {
					objOWTreatyService = XOLProxy.getFICRIService().getOWTreatyDetails(
							catDetailVO.getOwCessionNo(), ctx);
					objTreatyPartList = objOWTreatyService.getParticipantList();
				}
				OWParticipantServiceTO oWParticipantServiceTO = null;

				for (Iterator itPart = objTreatyPartList.iterator(); itPart.hasNext();) {
					oWParticipantServiceTO = (OWParticipantServiceTO) itPart.next();
					partVO = new CATXOLPartVO();
					partVO.setBatchId(batchDetailVO.getBatchId());
					partVO.setPatternCode(batchDetailVO.getKey19());
					partVO.setOwCessionNo(catDetailVO.getOwCessionNo());
					partVO.setOwCessionType(catDetailVO.getOwCessionType());

					partVO.setBookingType("N");
					partVO.setPartCode(oWParticipantServiceTO.getParticipantCode());
					partVO.setPartShare(oWParticipantServiceTO.getSharePercent());
					partVO.getRecoveryAmount().setBaseAmount(
							catDetailVO.getRecoveryAmount().getBaseAmount().multiply(
									partVO.getPartShare()).divide(UtilsConstants.HUNDRED));
					partVO.getRecoveryAmount().setPrimeAmount(
							catDetailVO.getRecoveryAmount().getPrimeAmount().multiply(
									partVO.getPartShare()).divide(UtilsConstants.HUNDRED));

					partVO.setTransactionStatus("W");
					insertCATXOLPartVO(partVO, ctx);									
					
				}
			}
		}
		
		log.debug("<-- insertCATXOLTreatyAndParticipantDetails() ");
	}

	private CATXOLHeaderVO populateCATXOLHeaderVO(BatchDetailVO detailVO){
		log.debug("populateCATXOLHeaderVO()  --> ");
		
		CATXOLHeaderVO headerVO = new CATXOLHeaderVO();
		headerVO.setParam1(detailVO.getKey7());
		headerVO.setParam2(detailVO.getKey8());
		headerVO.setParam3(detailVO.getKey9());
		headerVO.setParam4(detailVO.getKey10());
		headerVO.setParam5(detailVO.getKey11());
		headerVO.setParam6(detailVO.getKey12());
		headerVO.setParam7(detailVO.getKey13());
		headerVO.setParam8(detailVO.getKey14());
		headerVO.setBatchId(detailVO.getBatchId());
		headerVO.setPatternCode(detailVO.getKey19());
		headerVO.getRecoveryAmount().setBaseAmount(new BigDecimal(detailVO.getKey5()));
		headerVO.getRecoveryAmount().setPrimeAmount(new BigDecimal(detailVO.getKey5()));
		headerVO.getSettlementAmount().setBaseAmount(new BigDecimal(detailVO.getKey4()));
		headerVO.getSettlementAmount().setPrimeAmount(new BigDecimal(detailVO.getKey4()));
		headerVO.setEventCode(detailVO.getKey6());
		headerVO.setFromDate(detailVO.getKey21());
		headerVO.setToDate(detailVO.getKey22());
		headerVO.setTransactionStatus("W");
		
		log.debug("<-- populateCATXOLHeaderVO() ");
		
		return headerVO;
		
	}
}
