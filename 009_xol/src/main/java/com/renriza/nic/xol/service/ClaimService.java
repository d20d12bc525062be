/*
 * Declares two lookups keyed by a transaction number that return raw Lists and may throw any
 * Exception.
 */
package com.renriza.nic.xol.service;

import com.firstapex.aic.common.APXCTXT;

import java.io.Serializable;
import java.util.List;

public interface ClaimService  extends Serializable {
	
	
	
	public List getReinstNonFacAmts(APXCTXT ctx,String transNo) throws Exception;
	
	public List getNonFacDetails(APXCTXT ctx,String transNo) throws Exception;
	
	

}
