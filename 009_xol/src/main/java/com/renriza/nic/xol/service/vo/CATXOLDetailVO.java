/*
 * Holds one detail row on top of the header fields inherited from CATXOLHeaderVO: an owCession
 * number, type and sequence, a share percent, an original currency code and rate, a reinstPremium
 * rate and amount, and a list of CATXOLPartVO rows nested beneath it. The constructor gives most
 * fields a zero or empty value, so they can be read before any setter runs. owCessionNo,
 * owCessionType, bookingType and reinstPremiumRate start as null. getKey ties the row's identity
 * to owCessionNo, and CATXOLPartVO extends this class and swaps that key for its part code.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

public class CATXOLDetailVO extends CATXOLHeaderVO implements Serializable {
    
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize, with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1823098416589869014L;

    private String owCessionNo;

    private String owCessionType;
    
    private String bookingType;

    private int owCessionSeq;

    private BigDecimal sharePercent;

    private String origCurrencyCd;
    
    private String origCurrencyRt;
    
    private BigDecimal reinstPremiumRate;
    
    private FinanceAmount reinstPremiumAmount;

    /**
     * The annotation names CATXOLPartVO as the element type and gives a length of 100. The field
     * is a raw Collection, though, so the compiler accepts elements of any type.
     */
    @DataElement(dataType = DataType.LIST, length = 100, voName = "CATXOLPartVO", label = "catXOLPartVOList")
    private Collection catXOLPartVOList;

    public CATXOLDetailVO() {
        owCessionSeq = 0;
        sharePercent = BigDecimal.ZERO;
        origCurrencyCd = "";
        origCurrencyRt = "";
        // The amount starts as the value from FinanceAmount.getZeroFinanceAmount for HOME_CURRENCY
        // rather than null, while reinstPremiumRate beside it stays null until set.
        reinstPremiumAmount = FinanceAmount.getZeroFinanceAmount(FinanceAmount.HOME_CURRENCY);
        catXOLPartVOList = new ArrayList();
    }
    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public Collection getCatXOLPartVOList() {
        return catXOLPartVOList;
    }

    /**
     * Keeps the caller's collection itself in place of the empty ArrayList from the constructor,
     * so later changes the caller makes to it show through the getter.
     */
    public void setCatXOLPartVOList(Collection catXOLPartVOList) {
        this.catXOLPartVOList = catXOLPartVOList;
    }

    public String getOwCessionNo() {
        return owCessionNo;
    }

    public void setOwCessionNo(String owCessionNo) {
        this.owCessionNo = owCessionNo;
    }

    public String getOwCessionType() {
        return owCessionType;
    }

    public void setOwCessionType(String owCessionType) {
        this.owCessionType = owCessionType;
    }

    /**
     * Returns owCessionNo, so the key is null until setOwCessionNo is called; CATXOLPartVO
     * overrides this to return its part code instead.
     */
    public String getKey() {
        return getOwCessionNo();
    }

    public int getOwCessionSeq() {
        return owCessionSeq;
    }

    public void setOwCessionSeq(int owCessionSeq) {
        this.owCessionSeq = owCessionSeq;
    }

    public BigDecimal getSharePercent() {
        return sharePercent;
    }

    public void setSharePercent(BigDecimal sharePercent) {
        this.sharePercent = sharePercent;
    }

    public String getOrigCurrencyCd() {
        return origCurrencyCd;
    }

    public void setOrigCurrencyCd(String origCurrencyCd) {
        this.origCurrencyCd = origCurrencyCd;
    }

    public String getOrigCurrencyRt() {
        return origCurrencyRt;
    }

    public void setOrigCurrencyRt(String origCurrencyRt) {
        this.origCurrencyRt = origCurrencyRt;
    }

    public FinanceAmount getReinstPremiumAmount() {
        return reinstPremiumAmount;
    }

    public void setReinstPremiumAmount(FinanceAmount reinstPremiumAmount) {
        this.reinstPremiumAmount = reinstPremiumAmount;
    }
    public BigDecimal getReinstPremiumRate() {
        return reinstPremiumRate;
    }
    public void setReinstPremiumRate(BigDecimal reinstPremiumRate) {
        this.reinstPremiumRate = reinstPremiumRate;
    }
}
