package com.renriza.nic.xol.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.helper.XOLFinanceUtils;
import com.renriza.nic.xol.proxy.ProxyHelper;
import com.renriza.nic.xol.service.vo.XOLReinstateDetailTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstatePartTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.utils.CommonXOLFactory;
import com.renriza.nic.xol.utils.XOLDaoFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingBO {
	
	ProxyHelper proxyHelper = CommonXOLFactory.getProxyHelper();
	FICLogger log = FICLogger.getLogger(
			XOLProcessingBO.class, "XOL");
	
	protected CommonXOLFactory factory;
	
	public void calculateReinstatementClaims(List xolReinstateResultList, APXCTXT p_ctx)throws FASystemException {
		try {
			XOLReinstatePartTO xolReinstatePartTO = null;
			Iterator iter = xolReinstateResultList.iterator();
			XOLReinstateResultTO xolReinstateResultTO;
			XOLReinstateDetailTO xolReinstateDetailTO = null;
			XOLReinstateHeaderTO xolReinstateHeaderTO;
			while (iter.hasNext()) {
				xolReinstateResultTO = (XOLReinstateResultTO) iter.next();
				int reinstSeqNo = 1;
				int bookingSeqNo = 1;
				char bookingType = 'N';
				XOLReinstateHeaderTO cancelXolReinstateHeaderTO = null;
				// If a reinstatement already exists for the claim, its 'M' header is reversed:
				// sequence numbers are incremented and the detail amounts are negated as a cancel booking.
				int max_seqNo = XOLDaoFactory.getXOLProcessingDAO().retrieveXOLReinstateStatus(xolReinstateResultTO.getClaimNo(), p_ctx);
				if (max_seqNo > 0) {
					Iterator itDtl;
					cancelXolReinstateHeaderTO = XOLDaoFactory.getXOLProcessingDAO().getReinstateHeader(xolReinstateResultTO.getClaimNo(), 'M', p_ctx);
					reinstSeqNo = cancelXolReinstateHeaderTO.getReinstSeqNo();
					reinstSeqNo++;
					xolReinstateDetailTO = (XOLReinstateDetailTO) cancelXolReinstateHeaderTO
							.getReinstateDetailList().get(0);
					bookingSeqNo = xolReinstateDetailTO.getBookingSeqNo();
					bookingSeqNo++;
					bookingType = 'C';
					itDtl = cancelXolReinstateHeaderTO.getReinstateDetailList()
							.iterator();
					while (itDtl.hasNext()) {
						xolReinstateDetailTO = (XOLReinstateDetailTO) itDtl
								.next();
						xolReinstateDetailTO.setReinstSeqNo(reinstSeqNo);
						xolReinstateDetailTO.setBookingSeqNo(bookingSeqNo);
						xolReinstateDetailTO.setBookingType(bookingType);
						
						if(!("$IRETN".equals(xolReinstateDetailTO.getCessionNo())) && xolReinstateDetailTO.getCessionType().equals("XL") && 'F' != xolReinstateDetailTO.getRecordType()) 
						{
						
							xolReinstateDetailTO.getTotalRecoveryAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getReinstatePremAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getClaimPaidAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getClaimOutstandingAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getNetRecoveryAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getSubrogateAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							
							xolReinstateDetailTO.getTotalRecoveryAmount().setExchangeRate(
									xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getReinstatePremAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getClaimPaidAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getClaimOutstandingAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getNetRecoveryAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getSubrogateAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());		
							
							xolReinstateDetailTO.setReinstateCnt(proxyHelper.getReinstateCount(xolReinstateDetailTO.getCessionNo(), p_ctx));
							
							xolReinstateDetailTO.getReinstatePremAmount().setIsBaseOverwritten(true);
							xolReinstateDetailTO.getReinstatePremAmount().setPrimeAmount(xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount().negate());
							xolReinstateDetailTO.getReinstatePremAmount().setBaseAmount(xolReinstateDetailTO.getReinstatePremAmount().getBaseAmount().negate());
							
							xolReinstateDetailTO.getClaimPaidAmount().setIsBaseOverwritten(true);
							xolReinstateDetailTO.getClaimPaidAmount().setPrimeAmount(xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount().negate());
							xolReinstateDetailTO.getClaimPaidAmount().setBaseAmount(xolReinstateDetailTO.getClaimPaidAmount().getBaseAmount().negate());
							
							xolReinstateDetailTO.getNetRecoveryAmount().setIsBaseOverwritten(true);
							xolReinstateDetailTO.getNetRecoveryAmount().setPrimeAmount(xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount().negate());
							xolReinstateDetailTO.getNetRecoveryAmount().setBaseAmount(xolReinstateDetailTO.getNetRecoveryAmount().getBaseAmount().negate());

							xolReinstateDetailTO.getSubrogateAmount().setIsBaseOverwritten(true);
							xolReinstateDetailTO.getSubrogateAmount().setPrimeAmount(xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount().negate());
							xolReinstateDetailTO.getSubrogateAmount().setBaseAmount(xolReinstateDetailTO.getSubrogateAmount().getBaseAmount().negate());							
							xolReinstateDetailTO.setCashCallFlag('Y');
						Iterator itPart = xolReinstateDetailTO.getReinstatePartList()
								.iterator();
						while (itPart.hasNext()) {
							xolReinstatePartTO = (XOLReinstatePartTO) itPart
									.next();
							xolReinstatePartTO.setReinstSeqNo(reinstSeqNo);
							xolReinstatePartTO.setBookingSeqNo(bookingSeqNo);
							xolReinstatePartTO.setBookingType(bookingType);
							xolReinstatePartTO.getReinstatePremAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstatePartTO.getClaimPaidAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstatePartTO.getNetRecoveryAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstatePartTO.getSubrogateAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
					
                            xolReinstatePartTO.getReinstatePremAmount().
    							setIsBaseOverwritten(true);
                            xolReinstatePartTO.getReinstatePremAmount().
    									setPrimeAmount(xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount().negate());
                            xolReinstatePartTO.getReinstatePremAmount().
                            	setBaseAmount(xolReinstateDetailTO.getReinstatePremAmount().getBaseAmount().negate());
						    xolReinstatePartTO.getClaimPaidAmount().
                            	setIsBaseOverwritten(true);
                            xolReinstatePartTO.getClaimPaidAmount().
		  								setPrimeAmount(xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount().negate());
						    xolReinstatePartTO.getClaimPaidAmount().
		                     		setBaseAmount(xolReinstateDetailTO.getClaimPaidAmount().getBaseAmount().negate());
						    xolReinstatePartTO.getNetRecoveryAmount().
		    						setIsBaseOverwritten(true);
						    xolReinstatePartTO.getNetRecoveryAmount().
									setPrimeAmount(xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount().negate());
						    xolReinstatePartTO.getNetRecoveryAmount().
		                    	setBaseAmount(xolReinstateDetailTO.getNetRecoveryAmount().getBaseAmount().negate());
						    xolReinstatePartTO.getSubrogateAmount().
		   							setIsBaseOverwritten(true);
						    xolReinstatePartTO.getSubrogateAmount().
									setPrimeAmount(xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount().negate());
						    xolReinstatePartTO.getSubrogateAmount().
		                     	setBaseAmount(xolReinstateDetailTO.getSubrogateAmount().getBaseAmount().negate());
						}
						}
						if (bookingSeqNo > 1) {
							xolReinstateDetailTO.setRefbookSeqNo(bookingSeqNo
									- 1);
						}
					}
					bookingType = 'R';
				}
	
				xolReinstateHeaderTO = this.factory.getXOLReinstateHeaderTO();
				xolReinstateHeaderTO.setClaimNo(xolReinstateResultTO
						.getClaimNo());
				xolReinstateHeaderTO.setCreatedDt(FICDateUtils.getCurrentDate());
				xolReinstateHeaderTO.setReinstSeqNo(reinstSeqNo);

				List xolReinstateDetailTOList = new ArrayList();
				xolReinstateDetailTOList = XOLDaoFactory.getXOLProcessingDAO().getXOLSummaryTreatyDetails(xolReinstateHeaderTO.getClaimNo(), p_ctx);
				
				Iterator itHeader = xolReinstateDetailTOList.iterator();
				while (itHeader.hasNext()) {
					xolReinstateDetailTO = (XOLReinstateDetailTO) itHeader
							.next();
					xolReinstateDetailTO.setReinstSeqNo(xolReinstateHeaderTO.getReinstSeqNo());
					xolReinstateDetailTO.setBookingSeqNo(bookingSeqNo);
					xolReinstateDetailTO.setBookingType(bookingType);
					if (bookingSeqNo > 1) {
						xolReinstateDetailTO.setRefbookSeqNo(bookingSeqNo
								- 1);
					}
						HashMap treatyDtl = new HashMap();
						BigDecimal egnpiBase = BigDecimal.ZERO;
						if(!("$IRETN".equals(xolReinstateDetailTO.getCessionNo())) && xolReinstateDetailTO.getCessionType().equals("XL") && 'F' != xolReinstateDetailTO.getRecordType()) {
								log.debug(p_ctx.getWebOprId(), "before retrieve treatyDtl :: " + treatyDtl);
				
								treatyDtl = proxyHelper.getXOLRIDetails(xolReinstateDetailTO.getCessionNo(), p_ctx);
								
								log.debug(p_ctx.getWebOprId(), "before condition treatyDtl :: " + treatyDtl);
			
						if (treatyDtl != null) {
							log.debug(p_ctx.getWebOprId(),"treatyDtl :: " + treatyDtl);
			
							xolReinstateDetailTO.setReinstatePerc(
									(BigDecimal) treatyDtl.get("ReinstatePerc"));
							
								egnpiBase = XOLFinanceUtils.getBaseAmount(
										(String) treatyDtl.get("TreatyCurr"),
									(BigDecimal) treatyDtl.get("EGNPI"),
									(BigDecimal) treatyDtl.get("TreatyRate")); 

						
							xolReinstateDetailTO.setCashCallFlag('Y');
						  	xolReinstateDetailTO.setReinstateCnt(proxyHelper
											.getReinstateCount(xolReinstateDetailTO.getCessionNo(), p_ctx));
						
																
							xolReinstateDetailTO.getTotalRecoveryAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getReinstatePremAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getClaimPaidAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getClaimOutstandingAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getNetRecoveryAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getSubrogateAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							
							xolReinstateDetailTO.getTotalRecoveryAmount().setExchangeRate(
									xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getReinstatePremAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getClaimPaidAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getClaimOutstandingAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getNetRecoveryAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getSubrogateAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							
							xolReinstateDetailTO.getReinstatePremAmount().setIsBaseOverwritten(true);

							// Condition to check if Claim Amount is zero or not
							if (xolReinstateDetailTO.getClaimPaidAmount()
									.getBaseAmount().compareTo(BigDecimal.ZERO) > 0 
									) {
				
									BigDecimal cededMax = new BigDecimal(0);
				
									if (xolReinstateDetailTO.getXolBasis() == 'G') {
										
										cededMax = proxyHelper.getCededMaxLimit(xolReinstateDetailTO.getCessionNo(), xolReinstateResultTO.getPolicyNo(), "", p_ctx);
										
									} else {
										
										String grossTreaty = null;
										Iterator itGross = xolReinstateDetailTOList.iterator();
										while(itGross.hasNext()){
											XOLReinstateDetailTO xolReinstateDetailTO2 = (XOLReinstateDetailTO) itGross.next();
											if (xolReinstateDetailTO2.getXolBasis() == 'G') {
												grossTreaty = xolReinstateDetailTO2.getCessionNo();
												break;
											} 
										}
										
										cededMax = proxyHelper.getCededMaxLimit(grossTreaty, xolReinstateResultTO.getPolicyNo(), xolReinstateDetailTO.getCessionNo(), p_ctx);
										
									}
				
									BigDecimal reinstPremBase = null;
									BigDecimal reinstPremOrig=null;
									
									reinstPremBase = (xolReinstateDetailTO
											.getClaimPaidAmount().getBaseAmount()).divide(cededMax,
											7, BigDecimal.ROUND_HALF_EVEN).multiply(
											(((BigDecimal) treatyDtl.get("ReinstatePerc")))
												.multiply(egnpiBase)
												.multiply(new BigDecimal("0.01")))
												.multiply(((BigDecimal) treatyDtl.get("ReinstateProvPerc")).multiply(new BigDecimal("0.01")));
									 reinstPremOrig = reinstPremBase.divide(xolReinstateDetailTO.getXolCurrRate(),7, BigDecimal.ROUND_HALF_EVEN);
									
									
									
									xolReinstateDetailTO.getReinstatePremAmount()
										.setPrimeAmount(reinstPremOrig);
					
									xolReinstateDetailTO.getReinstatePremAmount().setIsBaseOverwritten(true);
								xolReinstateDetailTO.getReinstatePremAmount()
								.setBaseAmount(reinstPremBase);
								xolReinstateDetailTO.getNetRecoveryAmount().setIsBaseOverwritten(true);
								xolReinstateDetailTO.getNetRecoveryAmount().setPrimeAmount(
										xolReinstateDetailTO.getClaimPaidAmount()
												.getPrimeAmount()
												.subtract(
														xolReinstateDetailTO
																.getReinstatePremAmount()
																.getPrimeAmount()));
								}
				
								
							List reinstatePartList = new ArrayList();
							List partList = proxyHelper.getTreatyParticipants(xolReinstateDetailTO.getCessionNo(), p_ctx);
							Iterator itPart = partList.iterator();
							while(itPart.hasNext()){
								HashMap tempMap = (HashMap) itPart.next();
								xolReinstatePartTO = this.factory.getXOLReinstatePartTO();
								xolReinstatePartTO.setCessionNo(xolReinstateDetailTO.getCessionNo());
								xolReinstatePartTO.setClaimNo(xolReinstateDetailTO.getClaimNo());
								xolReinstatePartTO.setReinstSeqNo(xolReinstateDetailTO.getReinstSeqNo());
								xolReinstatePartTO.setBookingType(xolReinstateDetailTO.getBookingType());
								xolReinstatePartTO.setBookingSeqNo(xolReinstateDetailTO.getBookingSeqNo());
//								 Update Amounts in Participant List on the basis of Main Agent and Participant
								 String mainAgentCode = (String) tempMap.get("MainAgentCode");
								xolReinstatePartTO.setMainAgentCode(mainAgentCode);
								 BigDecimal mainAgentShare =  (BigDecimal) tempMap.get("MainAgentPerc");
								 String partCode =  (String) tempMap.get("PartCode");
								xolReinstatePartTO.setPartCode(partCode);
								 BigDecimal partShare =  (BigDecimal) tempMap.get("PartPerc");
									
								xolReinstatePartTO.setMainAgentShare(mainAgentShare);
								xolReinstatePartTO.setPartShare(partShare);
		
								if (xolReinstateDetailTO.getClaimPaidAmount().getBaseAmount()
										.compareTo(BigDecimal.ZERO) > 0) {
		
									xolReinstatePartTO.getReinstatePremAmount().setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
									xolReinstatePartTO.getClaimPaidAmount().setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
									xolReinstatePartTO.getNetRecoveryAmount().setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
									xolReinstatePartTO.getSubrogateAmount().setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
									xolReinstatePartTO.getReinstatePremAmount().setExchangeRate(
									xolReinstateDetailTO.getXolCurrRate());
								
									xolReinstatePartTO.getClaimPaidAmount().setExchangeRate(
									xolReinstateDetailTO.getXolCurrRate());
								
									xolReinstatePartTO.getNetRecoveryAmount().setExchangeRate(
										xolReinstateDetailTO.getXolCurrRate());
								
									xolReinstatePartTO.getSubrogateAmount().setExchangeRate(
										xolReinstateDetailTO.getXolCurrRate());
																	
									xolReinstatePartTO.getReinstatePremAmount().setPrimeAmount(
											(xolReinstateDetailTO.getReinstatePremAmount()
													.getPrimeAmount()).multiply(mainAgentShare.multiply(new BigDecimal("0.01"))
													).multiply(partShare.multiply(new BigDecimal("0.01"))
											
								
										));
						
									xolReinstatePartTO.getNetRecoveryAmount().setPrimeAmount(
											xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount()
													.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))
														).multiply(partShare.multiply(new BigDecimal("0.01"))
											));
								
									xolReinstatePartTO.getClaimPaidAmount().setPrimeAmount(
											xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount()
													.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))
														).multiply(partShare.multiply(new BigDecimal("0.01"))
											));
						
									xolReinstatePartTO.getSubrogateAmount().setPrimeAmount(
											xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount()
													.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))
														).multiply(partShare.multiply(new BigDecimal("0.01"))
											));			
								}
								
								
								reinstatePartList.add(xolReinstatePartTO);
							}
							xolReinstateDetailTO.setReinstatePartList(reinstatePartList);
							xolReinstateDetailTO.setCashCallFlag('Y');
							
						} // end of treaty details null check
						
					}
				}
		
				if (cancelXolReinstateHeaderTO != null) {
					Iterator iter1 = cancelXolReinstateHeaderTO
							.getReinstateDetailList().iterator();
					while (iter1.hasNext()) {
				        XOLReinstateDetailTO detailTO = (XOLReinstateDetailTO) iter1
								.next();
						xolReinstateDetailTOList.add(detailTO);
					}
				}
				xolReinstateHeaderTO.setReinstateDetailList(xolReinstateDetailTOList);
				XOLDaoFactory.getXOLProcessingDAO().insertReinstateHeader(xolReinstateHeaderTO, p_ctx);
			}
		 
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException(
					"Error calculating reinstatemnet premium :: ",e.getMessage());
		}
	}
}
