/*
 * Carries one detail line of a request as a plain serializable bean. It holds identifying text
 * (movement number, claim number, RICo, RICovgCd with its description and type, coinsRI), a
 * sequence number, two currency codes each with a BigDecimal rate, two text flags, and a set of OB
 * and trans amounts. The constructor gives every field a non-null value except the two flags. The
 * accessors store and return values with no checks or arithmetic.
 */
package com.renriza.nic.xol.service.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Unlike XOLFilterTO, it carries no DataElement annotations and has no superclass beyond Object.
 */
public class XOLInfoRequestDtlTO implements Serializable {

    private static final long serialVersionUID = 1028340948038811173L;

    private String mvmtNo;

    private String claimNo;

    private String RICo;

    private String RICovgCd;

    private String RICovgCdDesc;

    private String RICovgCdType;

    private String coinsRI;

    /**
     * seq starts at 0 and is an int, so unlike the BigDecimal fields it can never be null.
     */
    private int seq;

    private String claimCdCurr;

    /**
     * claimCdCurrRate and payCurrencyRate default to BigDecimal.ZERO. A caller that multiplies an
     * amount by an unset rate gets zero (1000 × 0 = 0), and one that divides by it gets an
     * ArithmeticException from BigDecimal.divide.
     */
    private BigDecimal claimCdCurrRate;
    
    /**
     * recalculateFlag and recalculateCCCAmtFlag are the only fields the constructor skips, so both
     * are null on a fresh instance. A caller comparing them with equals must put the constant
     * first or check for null.
     */
    private String recalculateFlag;
    
    private String recalculateCCCAmtFlag;
    
    /**
     * The OB and trans amounts all start at BigDecimal.ZERO. Because BigDecimal is immutable,
     * every fresh instance can share that one constant without arithmetic on one row reaching
     * another.
     */
    private BigDecimal OBBase;
    
    private BigDecimal OBOrg;
    
    private BigDecimal OBPrm;
    
    private BigDecimal OBCCC;
    
    private BigDecimal OBRI;
    
    private BigDecimal transBase;
    
    private BigDecimal transOrg;
    
    private BigDecimal transPay;
    
    private BigDecimal transPrm;
    
    private BigDecimal transCCC;
    
    private BigDecimal transRI;
    
    private String payCurrencyCode;
    
    private BigDecimal payCurrencyRate;

    public XOLInfoRequestDtlTO() {
        mvmtNo = "";
        claimNo = "";
        RICo = "";
        RICovgCd = "";
        RICovgCdDesc = "";
        RICovgCdType = "";
        coinsRI = "";
        seq = 0;
        claimCdCurr = "";
        claimCdCurrRate = BigDecimal.ZERO;
        OBBase = BigDecimal.ZERO;
        OBOrg = BigDecimal.ZERO;
        OBPrm = BigDecimal.ZERO;
        OBCCC = BigDecimal.ZERO;
        OBRI = BigDecimal.ZERO;
        transBase = BigDecimal.ZERO;
        transOrg = BigDecimal.ZERO;
        transPay = BigDecimal.ZERO;
        transPrm = BigDecimal.ZERO;
        transCCC = BigDecimal.ZERO;
        transRI = BigDecimal.ZERO;
        payCurrencyCode = "";
        payCurrencyRate = BigDecimal.ZERO;
    }

    public String getMvmtNo() {
        return mvmtNo;
    }

    public void setMvmtNo(String mvmtNo) {
        this.mvmtNo = mvmtNo;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getRICo() {
        return RICo;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which Java treats
     * as a different name, so the plain assignment writes the field without needing this.
     */
    public void setRICo(String rICo) {
        RICo = rICo;
    }

    public String getRICovgCd() {
        return RICovgCd;
    }

    public void setRICovgCd(String rICovgCd) {
        RICovgCd = rICovgCd;
    }

    public String getRICovgCdDesc() {
        return RICovgCdDesc;
    }

    public void setRICovgCdDesc(String rICovgCdDesc) {
        RICovgCdDesc = rICovgCdDesc;
    }

    public String getRICovgCdType() {
        return RICovgCdType;
    }

    public void setRICovgCdType(String rICovgCdType) {
        RICovgCdType = rICovgCdType;
    }

    public String getCoinsRI() {
        return coinsRI;
    }

    public void setCoinsRI(String coinsRI) {
        this.coinsRI = coinsRI;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getClaimCdCurr() {
        return claimCdCurr;
    }

    public void setClaimCdCurr(String claimCdCurr) {
        this.claimCdCurr = claimCdCurr;
    }

    public BigDecimal getClaimCdCurrRate() {
        return claimCdCurrRate;
    }

    public void setClaimCdCurrRate(BigDecimal claimCdCurrRate) {
        this.claimCdCurrRate = claimCdCurrRate;
    }

    public String getRecalculateFlag() {
        return recalculateFlag;
    }

    /**
     * Stores the flag text as given; no set of allowed values is enforced here.
     */
    public void setRecalculateFlag(String recalculateFlag) {
        this.recalculateFlag = recalculateFlag;
    }

    public String getRecalculateCCCAmtFlag() {
        return recalculateCCCAmtFlag;
    }

    public void setRecalculateCCCAmtFlag(String recalculateCCCAmtFlag) {
        this.recalculateCCCAmtFlag = recalculateCCCAmtFlag;
    }

    public BigDecimal getOBBase() {
        return OBBase;
    }

    /**
     * Same pattern as setRICo: oBBase names the parameter and OBBase the field.
     */
    public void setOBBase(BigDecimal oBBase) {
        OBBase = oBBase;
    }

    public BigDecimal getOBOrg() {
        return OBOrg;
    }

    public void setOBOrg(BigDecimal oBOrg) {
        OBOrg = oBOrg;
    }

    public BigDecimal getOBPrm() {
        return OBPrm;
    }

    public void setOBPrm(BigDecimal oBPrm) {
        OBPrm = oBPrm;
    }

    public BigDecimal getOBCCC() {
        return OBCCC;
    }

    public void setOBCCC(BigDecimal oBCCC) {
        OBCCC = oBCCC;
    }

    public BigDecimal getOBRI() {
        return OBRI;
    }

    public void setOBRI(BigDecimal oBRI) {
        OBRI = oBRI;
    }

    public BigDecimal getTransBase() {
        return transBase;
    }

    public void setTransBase(BigDecimal transBase) {
        this.transBase = transBase;
    }

    public BigDecimal getTransOrg() {
        return transOrg;
    }

    public void setTransOrg(BigDecimal transOrg) {
        this.transOrg = transOrg;
    }

    public BigDecimal getTransPay() {
        return transPay;
    }

    public void setTransPay(BigDecimal transPay) {
        this.transPay = transPay;
    }

    public BigDecimal getTransPrm() {
        return transPrm;
    }

    public void setTransPrm(BigDecimal transPrm) {
        this.transPrm = transPrm;
    }

    public BigDecimal getTransCCC() {
        return transCCC;
    }

    public void setTransCCC(BigDecimal transCCC) {
        this.transCCC = transCCC;
    }

    public BigDecimal getTransRI() {
        return transRI;
    }

    public void setTransRI(BigDecimal transRI) {
        this.transRI = transRI;
    }

    public String getPayCurrencyCode() {
        return payCurrencyCode;
    }

    public void setPayCurrencyCode(String payCurrencyCode) {
        this.payCurrencyCode = payCurrencyCode;
    }

    /**
     * Returns the stored BigDecimal; since BigDecimal is immutable, a caller cannot change this
     * object's rate through the returned reference.
     */
    public BigDecimal getPayCurrencyRate() {
        return payCurrencyRate;
    }

    public void setPayCurrencyRate(BigDecimal payCurrencyRate) {
        this.payCurrencyRate = payCurrencyRate;
    }
}
