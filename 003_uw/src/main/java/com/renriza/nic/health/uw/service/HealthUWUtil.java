package com.renriza.nic.health.uw.service;

import com.firstapex.aic.common.APXCTXT;

/**
 * Health underwriting helpers offered to other modules; they delegate to util.HealthUWUtil.
 */
public class HealthUWUtil {

	public static String getAuxMiscDesc(String grpCode, String code, APXCTXT apxctxt) {
		return com.renriza.nic.health.uw.util.HealthUWUtil.getAuxMiscDesc(grpCode, code, apxctxt);
	}
}
