/*
 * Contract for fetching a list of claim numbers selected by an XOLInfoRequestTO.
 */
package com.renriza.nic.xol.service;

import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;

import java.util.List;

public interface ClaimService 
{
	public List getClaimNumbers(XOLInfoRequestTO xolInfoRequestTO);
}
