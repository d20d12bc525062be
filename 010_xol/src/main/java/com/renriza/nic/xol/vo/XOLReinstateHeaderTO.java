/*
 * Heads one reinstatement for a claim. It holds the claim number and reinstatement sequence
 * number, an authorisation ID and status, creator and modifier names with their dates, a
 * transaction status, and a raw reinstateDetailList. Fields carry @DataElement metadata for code
 * outside this class. Accessors store and return values unchanged, with no validation.
 */
package com.renriza.nic.xol.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XOLReinstateHeaderTO extends FrameWorkTO {

	@DataElement( dataType = DataType.CLAIMNO, label = "ClaimNo.label" )
	private String claimNo = "";
	
	/**
	 * Raw List that starts empty. getReinstateDetailList returns this same instance, so callers
	 * can add rows straight into it; the element type is not checked.
	 */
	@DataElement( dataType = DataType.LIST, label = "ReinstateDetailList.label" )
	private List reinstateDetailList = new ArrayList();
	
	@DataElement( dataType = DataType.DECIMAL, label = "ReinstateSeqNo.label" )
	private int reinstSeqNo = 0;
	
	@DataElement( dataType = DataType.TEXT, label = "AuthID.label" )
	private String authID = "";
	
	/**
	 * Starts at UtilsConstants.EMPTY_CHAR, while tranStatus starts at 'W'. The two statuses are
	 * stored and set independently of each other.
	 */
	@DataElement( dataType = DataType.TEXT, label = "AuthStatus.label" )
	private char authStatus = UtilsConstants.EMPTY_CHAR;
	
	@DataElement( dataType = DataType.TEXT, label = "CreatedBy.label" )
	private String createdBy = "";
	
	/**
	 * Both dates start at UtilsConstants.DEFAULT_DATE, so every instance that leaves them unset
	 * refers to that one Date object. Date is mutable, so changing the object returned by
	 * getCreatedDt in place changes that shared value.
	 */
	@DataElement( dataType = DataType.DATE, label = "CreatedDate.label" )
	private Date createdDt = UtilsConstants.DEFAULT_DATE;
	
	@DataElement( dataType = DataType.TEXT, label = "ModifiedBy.label" )
	private String modifiedBy = "";
	
	@DataElement( dataType = DataType.DATE, label = "ModifiedDate.label" )
	private Date modifiedDt = UtilsConstants.DEFAULT_DATE;
	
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
    
    /** return ReinstateDetailList.  */
    public List getReinstateDetailList()
    {
        return reinstateDetailList;
    }
    
    /** for setting Reinstate DetailList  */
    public void setReinstateDetailList( List reinstateDetailList )
    {
        this.reinstateDetailList = reinstateDetailList;
    }
    
    /** return Reinstate SeqNo.  */
    public int getReinstSeqNo()
    {
        return reinstSeqNo;
    }
    
    /** for setting Reinstate SeqNo  */
    public void setReinstSeqNo( int reinstSeqNo )
    {
        this.reinstSeqNo = reinstSeqNo;
    }
    
    /** return AuthID  */
    public String getAuthID()
    {
        return authID;
    }
    
    /** for setting AuthID  */
    public void setAuthID( String authID )
    {
        this.authID = authID;
    }
    
    /** return AuthStatus   */
    public char getAuthStatus()
    {
        return authStatus;
    }
    
    /** for setting Auth Status  */
    public void setAuthStatus( char authStatus )
    {
        this.authStatus = authStatus;
    }
    
    /** return CreatedBy  */ 
	public String getCreatedBy() {
	    return createdBy;
	}
	
	/** for setting CreatedBy  */
	public void setCreatedBy( String createdBy ) {
	    this.createdBy = createdBy;
	}
	
	/** return ModifiedBy  */
	public String getModifiedBy() {
		return modifiedBy;
	}
	
	/** for setting ModifiedBy  */
	public void setModifiedBy( String modifiedBy ) {
		this.modifiedBy = modifiedBy;
	}
	
	/** return CreatedDate  */
	public Date getCreatedDt() {
		// Returns the stored Date reference itself, not a copy.
		return createdDt;
	}
	
	/** for setting CreatedDate  */
	public void setCreatedDt( Date createdDt ) {
		// Accepts any Date, null included, and keeps the caller's object. Later changes the caller
		// makes to that Date show up here.
		this.createdDt = createdDt;
	}
	
	/** return ModifiedDate  */
	public Date getModifiedDt() {
		return modifiedDt;
	}
	
	/** For Setting ModifiedDate  */
	public void setModifiedDt( Date modifiedDt ) {
		this.modifiedDt = modifiedDt;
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
	
}
