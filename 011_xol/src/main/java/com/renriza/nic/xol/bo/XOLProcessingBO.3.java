package com.renriza.nic.xol.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.aic.common.exception.PartyException;
import com.firstapex.fic.utils.FICDateUtils;
import com.renriza.nic.xol.proxy.ProxyHelper;
import com.renriza.nic.xol.service.vo.XOLReinstateAgentTO;
import com.renriza.nic.xol.service.vo.XOLReinstateDetailTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstatePartTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.utils.CommonXOLFactory;
import com.renriza.nic.xol.utils.XOLAccountsHelper;
import com.renriza.nic.xol.utils.XOLDaoFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingBO {
    ProxyHelper proxyHelper = CommonXOLFactory.getProxyHelper();
    // Main agent entries collected for the reinstatement detail being processed
    List reinstateAgentList = null;
    protected CommonXOLFactory factory;

    /**
     * <code>calculateNonFacReinstatement</code> method follows:<br>
     * <br>
     * <b>Function - </b> To calculate the non-facultative reinstatement <br>
     * <br>
     *
     * @param xolReinstateResultTO
     *            the xol reinstate result to
     * @param ctx
     *            the ctx
     * @return the list
     * @throws FASystemException
     */
    public List calculateNonFacReinstatement(XOLReinstateResultTO xolReinstateResultTO, APXCTXT ctx) throws FASystemException {

        List claimLst = null;
        claimLst = XOLDaoFactory.getXOLProcessingDAO().calculateNonFacReinstatement(xolReinstateResultTO, ctx);
        return claimLst;
    }

    /**
     * <code>retrieveReinstatementDetails</code> method follows:<br>
     * <br>
     * <b>Function - </b> To retrieve the reinstatement details of a claim <br>
     * <br>
     *
     * @param claimNo
     *            - String type claim number whose details will be retrieved
     * @param ctx
     *            the ctx
     * @return the reinstatement header
     * @throws FASystemException
     */
    public XOLReinstateHeaderTO retrieveReinstatementDetails(String claimNo, APXCTXT ctx) throws FASystemException {

        XOLReinstateHeaderTO reinstateHeaderTO = null;
        Iterator itWork = null;
        XOLReinstatePartTO xolReinstatePartTO = null;
        XOLReinstateDetailTO xolReinstateDetailTO = null;
        Iterator itPart = null;
        String treatyDesc = "";
        try {
            /* DAO Call to retrieve the claims for reinstatement */
            reinstateHeaderTO = XOLDaoFactory.getXOLProcessingDAO().getReinstateHeader(claimNo, 'W', ctx);
            itWork = reinstateHeaderTO.getReinstateDetailList().iterator();
            while (itWork.hasNext()) {
                xolReinstateDetailTO = (XOLReinstateDetailTO) itWork.next();
                xolReinstateDetailTO.getTotalRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                xolReinstateDetailTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getClaimOutstandingAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                xolReinstateDetailTO.getTotalRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getClaimOutstandingAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getTotalReserveAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getTotalReserveAmount().setPrimeAmount(
                        xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount()
                                .subtract(xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount()));
                xolReinstateDetailTO.getReinstFacAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                // One agent entry per distinct main agent
                HashMap agentMap = new HashMap();
                reinstateAgentList = new ArrayList();
                itPart = xolReinstateDetailTO.getReinstatePartList().iterator();
                while (itPart.hasNext()) {
                    xolReinstatePartTO = (XOLReinstatePartTO) itPart.next();
                    xolReinstatePartTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstatePartTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstatePartTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstatePartTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                    xolReinstatePartTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstatePartTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstatePartTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstatePartTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());

                    if (!agentMap.containsKey(xolReinstatePartTO.getMainAgentCode())) {
                        agentMap.put(xolReinstatePartTO.getMainAgentCode(), xolReinstatePartTO.getMainAgentShare());
                        calculateMainAgentList(xolReinstateDetailTO, xolReinstatePartTO.getMainAgentCode(),
                                xolReinstatePartTO.getMainAgentShare(), ctx);
                    }

                }
                xolReinstateDetailTO.setReinstateAgentList(reinstateAgentList);
            }
        } catch (Exception e) {
            throw new FASystemException("Error retrieving claims for reinstatemnet :: ", e.getMessage());

        }
        return reinstateHeaderTO;
    }

    private void calculateMainAgentList(XOLReinstateDetailTO xolReinstateDetailTO, String mainAgentCode,
            BigDecimal mainAgentShare, APXCTXT ctx) throws FASystemException {
        XOLReinstateAgentTO xolReinstateAgentTO = null;
        try {
            xolReinstateAgentTO = factory.getXOLReinstateAgentTO();
            xolReinstateAgentTO.setMainAgentCode(mainAgentCode);
            xolReinstateAgentTO.setMainAgentShare(mainAgentShare);
            xolReinstateAgentTO.setClaimNo(xolReinstateDetailTO.getClaimNo());
            xolReinstateAgentTO.setMainAgentDesc(proxyHelper.getMainAgentDesc(mainAgentCode, ctx));
            xolReinstateAgentTO.setCessionNo(xolReinstateDetailTO.getCessionNo());
            xolReinstateAgentTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
            xolReinstateAgentTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
            xolReinstateAgentTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
            xolReinstateAgentTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

            xolReinstateAgentTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
            xolReinstateAgentTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
            xolReinstateAgentTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
            xolReinstateAgentTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
            xolReinstateAgentTO.getReinstatePremAmount().setPrimeAmount(
                    xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount()
                            .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
            xolReinstateAgentTO.getNetRecoveryAmount().setPrimeAmount(
                    xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount()
                            .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
            xolReinstateAgentTO.getClaimPaidAmount().setPrimeAmount(
                    xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount()
                            .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
            xolReinstateAgentTO.getSubrogateAmount().setPrimeAmount(
                    xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount()
                            .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
            String treatyDesc = proxyHelper.getTreatyDescription(xolReinstateDetailTO.getCessionNo());
            if (treatyDesc != null) {
                xolReinstateAgentTO.setCessionDesc(treatyDesc);
            }
            reinstateAgentList.add(xolReinstateAgentTO);
        } catch (PartyException pe) {
            pe.printStackTrace();
            throw new FASystemException("Error retrieving calc reinstatemnet Prem For Main Agent:: ", pe.getMessage());

        } catch (FASystemException e) {
            e.printStackTrace();
            throw new FASystemException("Error retrieving calc reinstatemnet Prem For Main Agent:: ", e.getMessage());
        }

    }

    /**
     * <code>confirmReinstatement</code> method follows:<br>
     * <br>
     * <b>Function - </b> To confirm claims for reinstatement <br>
     * <br>
     *
     * @param xolReinstateResultList
     *            - List type include all claim results to be confirmed
     * @param ctx
     *            the ctx
     * @throws FASystemException
     */
    public void confirmReinstatement(List xolReinstateResultList, APXCTXT ctx) throws FASystemException {

        XOLReinstateResultTO xolReinstateResultTO = null;
        XOLReinstateDetailTO xolReinstateDetailTO = null;
        XOLReinstateHeaderTO xolReinstateHeaderTO = null;
        Iterator itWork = null;
        /* Loop Iterator */
        Iterator it = null;
        XOLAccountsHelper xolficAccountsHelper = null;
        HashMap treatyDetails = null;
        int count = 0;
        String grossTreaty = null;
        BigDecimal balAfterReinstate = null;
        BigDecimal claimAmt = null;
        BigDecimal cededMax = null;
        try {
            it = xolReinstateResultList.iterator();
            while (it.hasNext()) {
                xolReinstateResultTO = (XOLReinstateResultTO) it.next();

                /* Retrieve the header details to insert into the header table */
                xolReinstateHeaderTO = retrieveReinstatementDetails(xolReinstateResultTO.getClaimNo(), ctx);

                xolReinstateResultTO.setLastReinstSeqNo(xolReinstateHeaderTO.getReinstSeqNo());
                xolReinstateHeaderTO.setTranStatus('M');
                List<XOLReinstateDetailTO> reinstateDetailList = new ArrayList();
                // Drop the F records when the reinstatement is based on treaty
                reinstateDetailList = xolReinstateHeaderTO.getReinstateDetailList();
                for (int i = 0; i < reinstateDetailList.size(); i++) {
                    xolReinstateDetailTO = reinstateDetailList.get(i);
                    if ("T".equals(xolReinstateResultTO.getFillerParam4()) && 'F' == xolReinstateDetailTO.getRecordType()) {
                        xolReinstateHeaderTO.getReinstateDetailList().remove(xolReinstateDetailTO);
                        i--;
                    }
                }

                XOLDaoFactory.getXOLProcessingDAO().insertReinstateHeader(xolReinstateHeaderTO, ctx);
                itWork = xolReinstateHeaderTO.getReinstateDetailList().iterator();
                while (itWork.hasNext()) {
                    xolReinstateDetailTO = (XOLReinstateDetailTO) itWork.next();

                    if ("XL".equalsIgnoreCase(xolReinstateDetailTO.getCessionType())
                            && 'C' != xolReinstateDetailTO.getBookingType()) {
                        treatyDetails = new HashMap();
                        count = xolReinstateDetailTO.getReinstateCnt();
                        balAfterReinstate = BigDecimal.ZERO;
                        if (XOLDaoFactory.getXOLProcessingDAO().isTreatyAlreadyReinstated(xolReinstateDetailTO.getCessionNo(),
                                ctx)) {
                            balAfterReinstate = XOLDaoFactory.getXOLProcessingDAO().getTreatyReinstateBalance(
                                    xolReinstateDetailTO.getCessionNo(), ctx);
                        } else {
                            treatyDetails.put("treatyNo", xolReinstateDetailTO.getCessionNo());
                            treatyDetails.put("count", count);
                            treatyDetails.put("balAfterReinstate", balAfterReinstate);
                            treatyDetails.put("reinstateDate", FICDateUtils.getCurrentDate());
                            treatyDetails.put("claimNo", xolReinstateDetailTO.getClaimNo());
                            XOLDaoFactory.getXOLProcessingDAO().insertTreatyReinstateDetails(treatyDetails, ctx);
                        }

                        // First treaty of the header that has a ceded max limit for the policy
                        Iterator itGross = xolReinstateHeaderTO.getReinstateDetailList().iterator();
                        while (itGross.hasNext()) {
                            XOLReinstateDetailTO xolReinstateDetailTO2 = (XOLReinstateDetailTO) itGross.next();
                            BigDecimal cededMax2 = proxyHelper.getCededMaxLimit(xolReinstateDetailTO2.getCessionNo(),
                                    xolReinstateResultTO.getPolicyNo(), "", ctx);
                            if (cededMax2 != null) {
                                grossTreaty = xolReinstateDetailTO2.getCessionNo();
                                break;
                            }
                        }
                        cededMax = new BigDecimal(0);
                        cededMax = proxyHelper.getCededMaxLimit(xolReinstateDetailTO.getCessionNo(),
                                xolReinstateResultTO.getPolicyNo(), "", ctx);
                        if (cededMax == null)
                            cededMax = proxyHelper.getCededMaxLimit(grossTreaty, xolReinstateResultTO.getPolicyNo(),
                                    xolReinstateDetailTO.getCessionNo(), ctx);

                        claimAmt = xolReinstateDetailTO.getClaimPaidAmount().getBaseAmount().add(balAfterReinstate);
                        // Skip $IRETN and F records
                        if (!"$IRETN".equals(xolReinstateDetailTO.getCessionNo())
                                && 'F' != xolReinstateDetailTO.getRecordType()) {
                            while (claimAmt.compareTo(BigDecimal.ZERO) > 0) {
                                treatyDetails.put("treatyNo", xolReinstateDetailTO.getCessionNo());
                                if (claimAmt.compareTo(BigDecimal.ZERO) >= 0) {
                                    count = count + 1;
                                    treatyDetails.put("count", count);
                                    treatyDetails.put("balAfterReinstate", balAfterReinstate);
                                    treatyDetails.put("reinstateDate", FICDateUtils.getCurrentDate());
                                    treatyDetails.put("claimNo", xolReinstateDetailTO.getClaimNo());
                                    XOLDaoFactory.getXOLProcessingDAO().insertTreatyReinstateDetails(treatyDetails, ctx);
                                    break;
                                }
                                else {
                                    treatyDetails.put("count", count);
                                    treatyDetails.put("balAfterReinstate", claimAmt.add(cededMax));
                                    treatyDetails.put("reinstateDate", FICDateUtils.getCurrentDate());
                                    treatyDetails.put("claimNo", xolReinstateDetailTO.getClaimNo());

                                    XOLDaoFactory.getXOLProcessingDAO().updateTreatyReinstateDetails(treatyDetails, ctx);
                                }
                            }
                        }
                        proxyHelper.updateReinstateCount(xolReinstateDetailTO.getCessionNo(), count, ctx);
                    }
                }

                if (XOLDaoFactory.getXOLProcessingDAO().getXOLSummaryDetails(xolReinstateResultTO, ctx)) {
                    XOLDaoFactory.getXOLProcessingDAO().deleteXOLSummaryDetails(xolReinstateResultTO, ctx);
                }
                XOLDaoFactory.getXOLProcessingDAO().insertXOLSummaryDetails(xolReinstateResultTO, ctx);
                xolficAccountsHelper = factory.getXOLAccountsHelper();
                xolficAccountsHelper.booktoAccounts(xolReinstateResultTO, xolReinstateHeaderTO, ctx);

            }
        } catch (Exception e) {
            throw new FASystemException("Error confirming claims for reinstatemnet :: ", e.getMessage());

        }
    }

    /**
     * <code>cancelReinstatement</code> method follows:<br>
     * <br>
     * <b>Function - </b> To cancel reinstatement <br>
     * <br>
     *
     * @throws FASystemException
     */
    public void cancelReinstatement() throws FASystemException {

        try {
            XOLDaoFactory.getXOLProcessingDAO().deleteReinstateFromWork();
        } catch (Exception e) {
            e.printStackTrace();
            throw new FASystemException("Error cancelling reinstatemnet :: ", e.getMessage());

        }
    }

    /**
     * <code>refreshReinstatementDetails</code> method follows:<br>
     * <br>
     * <b>Function - </b> To refresh the claims for reinstatement <br>
     * <br>
     *
     * @param xolReinstateHeaderTO
     *            - XOLReinstateHeaderTO type include the reinstatement header details to be refreshed
     * @param ctx
     *            the ctx
     * @return the refreshed reinstatement header
     * @throws FASystemException
     */
    public XOLReinstateHeaderTO refreshReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx)
            throws FASystemException {

        Iterator itHeader = null;
        Iterator itDetail = null;
        XOLReinstateDetailTO xolReinstateDetailTO = null;
        XOLReinstateAgentTO xolReinstateAgentTO = null;
        BigDecimal mainAgentShare = null;

        try {
            itHeader = xolReinstateHeaderTO.getReinstateDetailList().iterator();
            while (itHeader.hasNext()) {
                xolReinstateDetailTO = (XOLReinstateDetailTO) itHeader.next();

                xolReinstateDetailTO.getTotalRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                xolReinstateDetailTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getClaimOutstandingAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                xolReinstateDetailTO.getTotalRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getClaimOutstandingAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getNetRecoveryAmount().setPrimeAmount(
                        xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount()
                                .subtract(xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount()));

                itDetail = xolReinstateDetailTO.getReinstateAgentList().iterator();
                while (itDetail.hasNext()) {
                    xolReinstateAgentTO = (XOLReinstateAgentTO) itDetail.next();
                    mainAgentShare = xolReinstateAgentTO.getMainAgentShare();
                    xolReinstateAgentTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstateAgentTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstateAgentTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstateAgentTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                    xolReinstateAgentTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstateAgentTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstateAgentTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstateAgentTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstateAgentTO.getReinstatePremAmount().setPrimeAmount(
                            xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount()
                                    .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
                    xolReinstateAgentTO.getNetRecoveryAmount().setPrimeAmount(
                            xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount()
                                    .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
                    xolReinstateAgentTO.getSubrogateAmount().setPrimeAmount(
                            xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount()
                                    .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new FASystemException("Error refresh claims for reinstatemnet :: ", e.getMessage());

        }
        return xolReinstateHeaderTO;
    }

}
