/*
 * Header for a collection of CATXOLDetailVO rows. It records a batch, a pattern code, a
 * transaction status, an event, a from/to date range kept as strings, a claim and movement, eight
 * free parameters and four FinanceAmount values. The constructor gives every amount and the detail
 * collection a non-null starting value, so code that reads amounts or adds rows before any setter
 * is called does not meet null. getKey uses the pattern code as the header's identity.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class CATXOLHeaderVO implements Serializable {

    /**
     * With a fixed value of 1, the serialized form is matched only on this number, so changes to
     * the fields do not change it.
     */
    private static final long serialVersionUID = 1L;

    private String batchId;

    private String patternCode;

    private String transactionStatus;

    private String eventCode;

    /**
     * fromDate and toDate are plain strings, so this class does no parsing, no format check and no
     * order check between them.
     */
    private String fromDate;

    private String toDate;

    private String claimNo;

    private String movtNo;

    private String movtType;

    /**
     * param1 to param8 have no fixed meaning in this class; each is stored and returned unchanged.
     */
    private String param1;

    private String param2;

    private String param3;

    private String param4;

    private String param5;

    private String param6;

    private String param7;

    private String param8;

    /**
     * Nothing here relates the four amounts to each other, so netRecoveryAmount is whatever the
     * caller sets, not a computed figure.
     */
    private FinanceAmount recoveryAmount;

    private FinanceAmount settlementAmount;

    private FinanceAmount perRiskAmt;

    private FinanceAmount netRecoveryAmount;

    /**
     * The annotation tells the catalogue that this field is a list of CATXOLDetailVO with length
     * 100. The collection itself is raw, so any element type can be added without a compile error.
     */
    @DataElement(dataType = DataType.LIST, length = 100, voName = "CATXOLDetailVO", label = "catXOLDetailVOList")
    private Collection catXOLDetailVOList;

    /**
     * Each amount starts as the value FinanceAmount.getZeroFinanceAmount returns for
     * HOME_CURRENCY, and the detail list starts as an empty ArrayList. A setter given null
     * replaces these defaults with null.
     */
    public CATXOLHeaderVO() {
        recoveryAmount = FinanceAmount.getZeroFinanceAmount(FinanceAmount.HOME_CURRENCY);
        settlementAmount = FinanceAmount.getZeroFinanceAmount(FinanceAmount.HOME_CURRENCY);
        perRiskAmt = FinanceAmount.getZeroFinanceAmount(FinanceAmount.HOME_CURRENCY);
        netRecoveryAmount = FinanceAmount.getZeroFinanceAmount(FinanceAmount.HOME_CURRENCY);
        catXOLDetailVOList = new ArrayList();
    }

    /**
     * Two headers with the same pattern code have the same key whatever their batch or claim; with
     * no pattern code set, the key is null.
     */
    public String getKey() {
        return getPatternCode();
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getPatternCode() {
        return patternCode;
    }

    public void setPatternCode(String patternCode) {
        this.patternCode = patternCode;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getMovtNo() {
        return movtNo;
    }

    public void setMovtNo(String movtNo) {
        this.movtNo = movtNo;
    }

    public String getMovtType() {
        return movtType;
    }

    public void setMovtType(String movtType) {
        this.movtType = movtType;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getParam5() {
        return param5;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }

    public String getParam6() {
        return param6;
    }

    public void setParam6(String param6) {
        this.param6 = param6;
    }

    public String getParam7() {
        return param7;
    }

    public void setParam7(String param7) {
        this.param7 = param7;
    }

    public String getParam8() {
        return param8;
    }

    public void setParam8(String param8) {
        this.param8 = param8;
    }

    public FinanceAmount getRecoveryAmount() {
        return recoveryAmount;
    }

    public void setRecoveryAmount(FinanceAmount recoveryAmount) {
        this.recoveryAmount = recoveryAmount;
    }

    public FinanceAmount getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(FinanceAmount settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public FinanceAmount getPerRiskAmt() {
        return perRiskAmt;
    }

    public void setPerRiskAmt(FinanceAmount perRiskAmt) {
        this.perRiskAmt = perRiskAmt;
    }

    public FinanceAmount getNetRecoveryAmount() {
        return netRecoveryAmount;
    }

    public void setNetRecoveryAmount(FinanceAmount netRecoveryAmount) {
        this.netRecoveryAmount = netRecoveryAmount;
    }

    public Collection getCatXOLDetailVOList() {
        return catXOLDetailVOList;
    }

    /**
     * Stores the collection passed in, not a copy, so rows the caller adds to it later also appear
     * here.
     */
    public void setCatXOLDetailVOList(Collection catXOLDetailVOList) {
        this.catXOLDetailVOList = catXOLDetailVOList;
    }
}
