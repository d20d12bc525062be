/*
 * Holds one reinstatement row for a claim and cession. It carries key and sequence numbers,
 * booking and record codes, five claim amounts as FinanceAmount, the XOL currency code and rate, a
 * reinstatement count and percentage, and two nested raw lists. Every field carries a @DataElement
 * annotation with a DataType and a label key; that metadata is for code outside this class, which
 * never reads it. Each getter returns the stored field and each setter overwrites it, with no
 * validation, copying or derivation. No amount is computed from another, so callers must keep the
 * figures consistent with one another.
 */
package com.renriza.nic.xol.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class XOLReinstateDetailTO extends FrameWorkTO{

	/**
	 * Starts as an empty string rather than null, so a fresh instance can be read and compared
	 * without a null check until a setter is handed null.
	 */
	@DataElement( dataType = DataType.CLAIMNO, label = "CliamNo.label" )
	private String claimNo = "";
	
	@DataElement( dataType = DataType.TEXT, label = "CessionNo.label" )
	private String cessionNo= "";
	
	/**
	 * An int under a DECIMAL tag, so only whole numbers are held. The header and part types have a
	 * field of the same name, and nothing here keeps them in step with this one.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "ReInstateSeqNo.label" )
	private int reinstSeqNo = 0;
	
	/**
	 * Starts at UtilsConstants.EMPTY_CHAR, the same default as recordType, so an unset code reads
	 * as that constant until setBookingType runs.
	 */
	@DataElement( dataType = DataType.TEXT, label = "BookingType.label" )
	private char bookingType = UtilsConstants.EMPTY_CHAR;
	
	@DataElement( dataType = DataType.DECIMAL, label = "BookingSeqNo.label" )
	private int bookingSeqNo = 0;
	
	/**
	 * Like the other sequence numbers, this is a primitive int defaulting to 0, so an unset number
	 * can't be told apart from one explicitly set to 0.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "RefBookingSeqNo.label" )
	private int refbookSeqNo = 0;
	
	@DataElement( dataType = DataType.DECIMAL, label = "CessionSeqNo.label" )
	private int cessSeqNo = 0;
	
	@DataElement( dataType = DataType.TEXT, label = "RecordType.label" )
	private char recordType = UtilsConstants.EMPTY_CHAR;
	
	@DataElement( dataType = DataType.TEXT, label = "CesssionType.label" )
	private String cessionType = "";
	
	/**
	 * Each of the five FinanceAmount fields starts at FinanceAmount.getZeroFinanceAmount(). Each
	 * is stored independently, so setting the paid or recovery amount leaves netRecoveryAmount
	 * exactly as it was.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "ClaimOSAmount.label" )
	private FinanceAmount claimOutstandingAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement( dataType = DataType.DECIMAL, label = "ClaimPaidAmount.label" )
	private FinanceAmount claimPaidAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement( dataType = DataType.DECIMAL, label = "TotalRecvAmount.label" )
	private FinanceAmount totalRecoveryAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement( dataType = DataType.DECIMAL, label = "ReinstatePremAmount.label" )
	private FinanceAmount reinstatePremAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement( dataType = DataType.DECIMAL, label = "NetRecvAmount.label" )
	private FinanceAmount netRecoveryAmount = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * Has no initializer, so unlike the other strings here it is null until setXolCurrCode runs,
	 * and getXolCurrCode returns null on a fresh instance.
	 */
	@DataElement( dataType = DataType.TEXT, label = "XolCurrCode.label" )
	private String xolCurrCode;
	
	/**
	 * Starts at UtilsConstants.ZERO_BIGDECIMAL. BigDecimal is immutable, so instances sharing that
	 * one default value cannot change it for each other.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "XolCurrRate.label" )
	private BigDecimal xolCurrRate = UtilsConstants.ZERO_BIGDECIMAL;
	
	/**
	 * Defaults to 'N'. setCashCallFlag stores any char it is given, with no check against a set of
	 * allowed codes.
	 */
	@DataElement( dataType = DataType.TEXT, label = "CashCallFlag.label" )
	private char cashCallFlag = 'N';
	
	/**
	 * The count is a plain int and the percentage a BigDecimal. Neither is bounded or tied to the
	 * other, so a caller may set any count with any percentage.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "ReinstateCount.label" )
	private int reinstateCnt = 0;
	
	@DataElement( dataType = DataType.DECIMAL, label = "ReinstatePerc.label" )
	private BigDecimal reinstatePerc = UtilsConstants.ZERO_BIGDECIMAL;
	
	/**
	 * A raw, package-private List that starts empty. Any object can be added, and code in the same
	 * package can reach it without going through the accessors.
	 */
	@DataElement( dataType = DataType.LIST, label = "ReinstatePartList.label" )
	List reinstatePartList = new ArrayList();
	
	/**
	 * Same shape as reinstatePartList: raw, package-private and empty at construction, with its
	 * element type not enforced.
	 */
	@DataElement( dataType = DataType.LIST, label = "ReinstateAgentList.label" )
	List reinstateAgentList = new ArrayList();
	
	/**
	 * Defaults to 'W', as do the tranStatus fields of the header and part types. Each is set on
	 * its own, and no change spreads from one object to another.
	 */
	@DataElement( dataType = DataType.TEXT, label = "TransStatus.label" )
	private char tranStatus = 'W';
	
	 /** return ClaimNo.  */
	    public String getClaimNo()
	    {
	        return claimNo;
	    }
	    
	    /** for setting claim No.  */
	    public void setClaimNo( String claimNo )
	    {
	        this.claimNo = claimNo;
	    }
	    
	    /** return CessionNo.  */
	    public String getCessionNo()
	    {
	        return cessionNo;
	    }
	    
	    /** for setting Cession No  */
	    public void setCessionNo( String cessionNo )
	    {
	        this.cessionNo = cessionNo;
	    }
	    
	    /** return ReinstateSeqNo.  */
	    public int getReinstSeqNo()
	    {
	        return reinstSeqNo;
	    }
	    
	    /** for setting Reinstate SeqNo  */
	    public void setReinstSeqNo( int reinstSeqNo )
	    {
	        this.reinstSeqNo = reinstSeqNo;
	    }
	    
	    /** return BookingType  */
	    public char getBookingType()
	    {
	        return bookingType;
	    }
	    
	    /** for setting BookingType  */
	    public void setBookingType( char bookingType )
	    {
	        this.bookingType = bookingType;
	    }
	    
	    /** return Booking SeqNo */
	    public int getBookingSeqNo()
	    {
	        return bookingSeqNo;
	    }
	    
	    /** for setting BookingSeqNo  */
	    public void setBookingSeqNo( int bookingSeqNo )
	    {
	        this.bookingSeqNo = bookingSeqNo;
	    }
	    
	    /** return Ref Booking SeqNo. */
	    public int getRefbookSeqNo()
	    {
	        return refbookSeqNo;
	    }
	    
	    /** for setting Ref Book SeqNo  */
	    public void setRefbookSeqNo( int refbookSeqNo )
	    {
	        this.refbookSeqNo = refbookSeqNo;
	    }
	    
	    /** return Cession SeqNo.  */
	    public int getCessSeqNo()
	    {
	        return cessSeqNo;
	    }
	    
	    /** for setting Cession SeqNo  */
	    public void setCessSeqNo( int cessSeqNo )
	    {
	        this.cessSeqNo = cessSeqNo;
	    }
	    
	    /** return RecordType.  */
	    public char getRecordType()
	    {
	        return recordType;
	    }
	    
	    /** for setting Record Type  */
	    public void setRecordType( char recordType )
	    {
	        this.recordType = recordType;
	    }
	    
	    /** return CessionType  */
	    public String getCessionType()
	    {
	        return cessionType;
	    }
	    
	    /** for setting CessionType   */
	    public void setCessionType( String cessionType )
	    {
	        this.cessionType = cessionType;
	    }
	    
	    /** return Claim Outstanding Amount  */
	    public FinanceAmount getClaimOutstandingAmount()
	    {
	        return claimOutstandingAmount;
	    }
	    
	    /** for setting Claim Outstanding Amount  */
	    public void setClaimOutstandingAmount( FinanceAmount claimOutstandingAmount )
	    {
	        // Stores the reference as given, with no null check. A null here replaces the zero
	        // default, and getClaimOutstandingAmount then returns null.
	        this.claimOutstandingAmount = claimOutstandingAmount;
	    }
	    
	    /** return Claim Paid Amount  */
	    public FinanceAmount getClaimPaidAmount()
	    {
	        return claimPaidAmount;
	    }
	    
	    /** for setting Claim Paid Amount  */
	    public void setClaimPaidAmount( FinanceAmount claimPaidAmount )
	    {
	        this.claimPaidAmount = claimPaidAmount;
	    }
	    
	    /** return Claim Total Recovery Amount  */
	    public FinanceAmount getTotalRecoveryAmount()
	    {
	        return totalRecoveryAmount;
	    }
	    
	    /** for setting Claim Total Recovery Amount  */
	    public void setTotalRecoveryAmount( FinanceAmount totalRecoveryAmount )
	    {
	        this.totalRecoveryAmount = totalRecoveryAmount;
	    }
	    
	    /** return Claim ReinstatePremium Amount  */
	    public FinanceAmount getReinstatePremAmount()
	    {
	        return reinstatePremAmount;
	    }
	    
	    /** for setting Claim Reinstate Premium Amount  */
	    public void setReinstatePremAmount( FinanceAmount reinstatePremAmount )
	    {
	        this.reinstatePremAmount = reinstatePremAmount;
	    }
	    
	    /** return Claim Net Recovery Amount  */
	    public FinanceAmount getNetRecoveryAmount()
	    {
	        return netRecoveryAmount;
	    }
	    
	    /** for setting Claim Net Recovery Amount  */
	    public void setNetRecoveryAmount( FinanceAmount netRecoveryAmount )
	    {
	        this.netRecoveryAmount = netRecoveryAmount;
	    }
	    
	    /** return XolCurrCode  */
	    public String getXolCurrCode()
	    {
	        return xolCurrCode;
	    }
	    
	    /** for setting XolCurrCode  */
	    public void setXolCurrCode( String xolCurrCode )
	    {
	        this.xolCurrCode = xolCurrCode;
	    }
	    
	    /** return XolCurrRate  */
	    public BigDecimal getXolCurrRate()
	    {
	        return xolCurrRate;
	    }
	    
	    /** for setting XolCurrRate  */
	    public void setXolCurrRate( BigDecimal xolCurrRate )
	    {
	        // Takes the rate as given; no scale, sign or non-zero check is made, so a zero rate
	        // set here stays zero for any caller converting with it.
	        this.xolCurrRate = xolCurrRate;
	    }
	    
	    /** return CashCallFlag  */
	    public char getCashCallFlag()
	    {
	        return cashCallFlag;
	    }
	    
	    /** for setting CashCallFlag  */
	    public void setCashCallFlag( char cashCallFlag )
	    {
	        this.cashCallFlag = cashCallFlag;
	    }
	    
	    /** return ReinstateCnt  */
	    public int getReinstateCnt()
	    {
	        return reinstateCnt;
	    }
	    
	    /** for setting Reinstate Cnt   */
	    public void setReinstateCnt( int reinstateCnt )
	    {
	        this.reinstateCnt = reinstateCnt;
	    }
	    
	    /** return Reinstate Percentage  */
	    public BigDecimal getReinstatePerc()
	    {
	        return reinstatePerc;
	    }
	    
	    /** for setting ReinstatePercentage  */
	    public void setReinstatePerc( BigDecimal reinstatePerc )
	    {
	        this.reinstatePerc = reinstatePerc;
	    }
	    
	    /** return TransStatus  */
	    public char getTranStatus()
	    {
	        return tranStatus;
	    }
	    
	    /** for setting TransStatus   */
	    public void setTranStatus( char tranStatus )
	    {
	        this.tranStatus = tranStatus;
	    }
	    
	    /** return ReinstatePartList  */
	    public List getReinstatePartList()
	    {
	        // Returns the live list, not a copy, so adding to or removing from the result changes
	        // this object's list directly.
	        return reinstatePartList;
	    }
	    
	    /** for setting ReinstatePartList   */
	    public void setReinstatePartList( List reinstatePartList )
	    {
	        // Replaces the list reference outright. After passing null, getReinstatePartList
	        // returns null instead of the empty list made at construction.
	        this.reinstatePartList = reinstatePartList;
	    }
	    
	    /** return ReinstateAgentList  */
	    public List getReinstateAgentList()
	    {
	        return reinstateAgentList;
	    }
	    
	    /** for setting ReinstateAgentList   */
	    public void setReinstateAgentList( List reinstateAgentList )
	    {
	    // Replaces the agent list reference the same way; the list passed in is kept, not copied,
	    // so later changes to it by the caller show through the getter.
	    this.reinstateAgentList = reinstateAgentList;
	    }
	    
}
