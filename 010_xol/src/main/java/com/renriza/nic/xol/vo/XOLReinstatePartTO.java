/*
 * Holds one row of reinstatement figures keyed by claim number, cession number, reinstatement
 * sequence number, booking type and booking sequence number; these names match fields on
 * XOLReinstateDetailTO. It also carries a main agent code, description and share, a part code and
 * share, and three FinanceAmount figures. Fields carry @DataElement metadata used outside this
 * class, and accessors pass values through unchanged. Nothing here checks that shares add up to
 * any total or that the net recovery relates to paid and premium amounts, so callers own those
 * rules.
 */
package com.renriza.nic.xol.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.math.BigDecimal;

public class XOLReinstatePartTO extends FrameWorkTO {

	@DataElement( dataType = DataType.CLAIMNO, label = "ClaimNo.label" )
	private String claimNo = "";
	
	/**
	 * Empty by default, like every String field here, so a fresh instance reads as blank rather
	 * than null.
	 */
	@DataElement( dataType = DataType.TEXT, label = "CessionNo.label" )
	private String cessionNo = "";
	
	@DataElement( dataType = DataType.DECIMAL, label = "ReinstateSeqNo.label" )
	private int reinstSeqNo = 0;
	
	@DataElement( dataType = DataType.TEXT, label = "BookingType.label" )
	private char bookingType = UtilsConstants.EMPTY_CHAR;
	
	/**
	 * Primitive int with default 0, so an unset booking sequence number looks the same as one set
	 * to 0.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "BookingSeqNo.label" )
	private int bookingSeqNo = 0;
	
	/**
	 * The agent and part codes, together with the agent description, are free strings; no lookup
	 * or format check links a code to its description.
	 */
	@DataElement( dataType = DataType.TEXT, label = "MainAgentCd.label" )
	private String mainAgentCode = "";
	
	@DataElement( dataType = DataType.TEXT, label = "PartCd.label" )
	private String partCode = "";
	
	@DataElement( dataType = DataType.TEXT, label = "MainAgentDesc.label" )
	private String mainAgentDesc = "";
	
	/**
	 * Both shares start at UtilsConstants.ZERO_BIGDECIMAL and are stored exactly as given. No
	 * scale or range is enforced, so callers must use one convention, fraction or percentage,
	 * wherever these are read.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "MainAgentShare.label" )
	private BigDecimal mainAgentShare = UtilsConstants.ZERO_BIGDECIMAL;
	
	@DataElement( dataType = DataType.DECIMAL, label = "PartShare.label" )
	private BigDecimal partShare = UtilsConstants.ZERO_BIGDECIMAL;
	
	/**
	 * The three amounts start at FinanceAmount.getZeroFinanceAmount() and are independent fields;
	 * setting claim paid or premium does not update netRecoveryAmount.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "ClaimPaidAmt.label" )
	private FinanceAmount claimPaidAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement( dataType = DataType.DECIMAL, label = "ReinstatePremAmt.label" )
	private FinanceAmount reinstatePremAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement( dataType = DataType.DECIMAL, label = "NetRecvAmt.label" )
	private FinanceAmount netRecoveryAmount = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * Defaults to 'W', matching the detail and header types. The value is kept separately here, so
	 * a status change on a detail row does not reach its part rows.
	 */
	@DataElement( dataType = DataType.TEXT, label = "TransStatus.label" )
	private char tranStatus = 'W';
	
	/** return Claim No.  */
    public String getClaimNo()
    {
        return claimNo ;
    }
    
    /** for setting Claim No.  */
    public void setClaimNo( String claimNo )
    {
        this.claimNo = claimNo;
    }
    
    /** return Cession No.  */
    public String getCessionNo()
    {
        return cessionNo;
    }
    
    /** for setting Cession No  */
    public void setCessionNo( String cessionNo )
    {
        this.cessionNo = cessionNo;
    }
    
    /** return Reinst SeqNo.  */
    public int getReinstSeqNo()
    {
        return reinstSeqNo;
    }
    
    /** for setting Reinst SeqNo  */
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
    
    /** return Booking SeqNo  */
    public int getBookingSeqNo()
    {
        return bookingSeqNo;
    }
    
    /** for setting Booking SeqNo  */
    public void setBookingSeqNo( int bookingSeqNo )
    {
        this.bookingSeqNo = bookingSeqNo;
    }
    
    /** return Main Agent Code  */  
    public String getMainAgentCode()
    {
        return mainAgentCode;
    }
    
    /** for setting Main Agent Code  */
    public void setMainAgentCode( String mainAgentCode )
    {
    	// Stores the code as given, null included, which replaces the empty-string default.
    	this.mainAgentCode = mainAgentCode;
    }
    
    /** return Part  Code  */
    public String getPartCode()
    {
        return partCode;
    }
    
    /** for setting Part Code   */
    public void setPartCode( String partCode )
    {
    	this.partCode = partCode;
    }
    
    /** return Main Agent Desc  */  
    public String getMainAgentDesc()
    {
        return mainAgentDesc;
    }
    
    /** for setting Main Agent Desc  */
    public void setMainAgentDesc( String mainAgentDesc )
    {
    	this.mainAgentDesc = mainAgentDesc;
    }
    
    /** return Main Agent Share  */  
    public BigDecimal getMainAgentShare()
    {
        return mainAgentShare;
    }
    
    /** for setting Main Agent Share  */
    public void setMainAgentShare( BigDecimal mainAgentShare )
    {
    	// Stores the reference as given; a null replaces the zero default, and getMainAgentShare
    	// then returns null.
    	this.mainAgentShare = mainAgentShare;
    }
    
    /** return Part Share  */  
    public BigDecimal getPartShare()
    {
        return partShare;
    }
    
    /** for setting Part Share  */
    public void setPartShare( BigDecimal partShare )
    {
    	this.partShare = partShare;
    }
    
    /** return ClaimPaidAmount  */  
    public FinanceAmount getClaimPaidAmount()
    {
        return claimPaidAmount;
    }
    
    /** for setting ClaimPaidAmount  */
    public void setClaimPaidAmount( FinanceAmount claimPaidAmount )
    {
    	this.claimPaidAmount = claimPaidAmount;
    }
    
    /** return ReinstatePremAmount  */  
    public FinanceAmount getReinstatePremAmount()
    {
        return reinstatePremAmount;
    }
    	
    /** for setting ReinstatePremAmount  */
    public void setReinstatePremAmount( FinanceAmount reinstatePremAmount )
    {
    	this.reinstatePremAmount = reinstatePremAmount;
    }
    
    /** return Net Recovery  */  
    public FinanceAmount getNetRecoveryAmount()
    {
        return netRecoveryAmount;
    }
    	
    /** for setting Net Recovery  */
    public void setNetRecoveryAmount( FinanceAmount netRecoveryAmount )
    {
    	// No arithmetic happens on set: the amount passed in is kept as the net recovery
    	// regardless of the paid and premium amounts held alongside it.
    	this.netRecoveryAmount = netRecoveryAmount;
    }
    
    /** return Trans Status  */
    public char getTranStatus()
    {
        return tranStatus;
    }
    
    /** for setting Trans Status   */
    public void setTranStatus( char tranStatus )
    {
        // Accepts any char; no check limits the status to a known set of codes.
        this.tranStatus = tranStatus;
    }


	
}
