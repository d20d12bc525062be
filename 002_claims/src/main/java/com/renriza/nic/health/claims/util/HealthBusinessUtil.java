/*
 * Static helpers for health claim code: zero amounts in a given or home currency, a party lookup
 * by key, description lookups in auxiliary tables, and health plan detail from the auxiliary
 * service. The class keeps no state besides its logger, and each lookup builds its own proxy per
 * call. The lookup methods log and swallow their checked failures and return a fallback instead:
 * null for the party and the plan, an empty string for descriptions. Callers must therefore test
 * the result rather than catch an exception.
 */
package com.renriza.nic.health.claims.util;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.AuxException;
import com.firstapex.aic.common.exception.PartyException;
import com.firstapex.fic.auxiliary.proxy.FICAuxilliaryProxy;
import com.firstapex.fic.auxmaster.vo.HealthPlanVO;
import com.firstapex.fic.auxserver.proxy.FICAuxServerProxy;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.party.proxy.PartyProxy;
import com.firstapex.fic.party.vo.PartyVO;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;

import java.util.HashMap;

public class HealthBusinessUtil {

	/** The log. */
	private static transient FICLogger log = FICLogger.getLogger(HealthBusinessUtil.class, "HEALTH_CLM");

	public static FinanceAmount createZeroFinanceAmount() {
		return FinanceAmount.getZeroFinanceAmount();
	}

	public static FinanceAmount createZeroFinanceAmount(String currency) {
		// Fall back to the home currency when none is given
		if (!FICStringUtils.isNotEmpty(currency)) {
			currency = FinanceAmount.HOME_CURRENCY;
		}
		return FinanceAmount.getZeroFinanceAmount(currency);
	}

	public static PartyVO getPartyVO(APXCTXT apxCtxt, String partyID) {

		// apxCtxt must be non-null because its operator id is logged before anything else. The
		// method returns null both when partyID is null or empty, with no lookup made, and when
		// the party lookup throws PartyException.
		log.debug(apxCtxt.getWebOprId(), "->getPartyVO");

		PartyVO partyVO = null;
		try {
			if (FICStringUtils.isNotEmpty(partyID)) {
				PartyProxy partyProxy = new PartyProxy();
				partyVO = partyProxy.findPartyByKey(partyID);
			}
		} catch (PartyException e) {
			log.error(apxCtxt.getWebOprId(), "ERROR", e);
		}

		log.debug(apxCtxt.getWebOprId(), "<-getPartyVO");

		return partyVO;

	}
	
	/*
	 * Function to get Misc. Code description value based on the Misc. Code value
	 */
	public static String getAuxMiscDesc(String grpCode, String code, APXCTXT apxCtxt) {
		log.debug("--> getAuxMiscDesc()");
		String desc = "";
		try {

			// Both parts must be present, and the lookup key is the group code followed by the
			// code, so group "AB" with code "01" queries key "AB01". When either part is missing,
			// or no row comes back, the empty string is returned.
			if (FICStringUtils.isNotEmpty(code) && FICStringUtils.isNotEmpty(grpCode)) {
				FICAuxServerProxy auxServerProxy = new FICAuxServerProxy();
				code = grpCode + code;
				HashMap auxValues = auxServerProxy.findByPrimaryKey(apxCtxt, "Iaxmmccd", code);
				if (auxValues != null) {
					desc = (String) auxValues.get("IAXMC_CD_DC");
				}
			}
		} catch (AuxException e) {
			log.error("Misc. Type : " + grpCode, "Misc. Code : " + code, e);
			e.printStackTrace();
		}

		log.debug("<-- getAuxMiscDesc()");
		return desc;
	}

	/*
	 * Function to get Auxilliary description based on the Misc. Type and APX Code
	 * values
	 */
	public static String getAuxDesc(String auxType, String code, APXCTXT apxCtxt) {
		log.debug("->getAuxDesc()");
		// Delegates with a null product, so the lookup uses the code alone as its key.
		String auxDescription = getAuxDesc(auxType, code, null, apxCtxt);
		log.debug("<-getAuxDesc()");
		return auxDescription;
	} // end of getAuxDesc

	/*
	 * Function to get Auxilliary description based on the Misc. Type and APX Code
	 * values
	 */
	public static String getAuxDesc(String auxType, String code, String product, APXCTXT apxCtxt) {
		log.debug("-> getAuxDesc() :: for Aux Type :: " + auxType, " Code :: " + code, " Product :: " + product
				+ " Operator :: " + apxCtxt.getWebOprId());
		String desc = "";

		String primaryKey = code;
		String auxTableName = null;
		String errorCode = null;
		HashMap auxValues = new HashMap();
		FICAuxServerProxy auxServerProxy = new FICAuxServerProxy();
		String auxFieldName = null;
		try {
			if (FICStringUtils.isNotEmpty(code)) {
				// This is only reached when code is non-empty, so an empty code returns "" even
				// for a bad auxType. auxType must be a numeric string; a null or non-numeric value
				// throws NumberFormatException, which is not caught here and leaves the method.
				// Types 10, 28 and 29 each choose the table to query and the column that holds the
				// description.
				switch (Integer.parseInt(auxType)) {
				case 10:
					auxTableName = "Iaxmcvcd";
					auxFieldName = "IAXCV_DC";
					errorCode = "E_FICHLTH_0031";
					break;
				case 28:
					auxTableName = "NIC_AUX_HLTH_PLAN";
					auxFieldName = "PLAN_NAME";
					errorCode = "E_FICHLTH_0032";
					break;
				case 29:
					auxTableName = "NIC_AUX_HLTH_COB";
					auxFieldName = "COB_NAME";
					errorCode = "E_FICHLTH_0033";
					break;
				default:
					break;
				}

				// When a product is given, it is passed to the lookup as an extra key value
				// alongside the code.
				if (FICStringUtils.isNotEmpty(product)) { 
					auxValues = auxServerProxy.findByPrimaryKey(apxCtxt, auxTableName, primaryKey, product);
				} else {
					auxValues = auxServerProxy.findByPrimaryKey(apxCtxt, auxTableName, primaryKey);
				}

				if (!auxValues.isEmpty()) { 
					desc = (String) auxValues.get(auxFieldName);
				} 
			}
		} catch (AuxException e) {
			e.printStackTrace();
		} 

		log.debug("<-getAuxDesc()");
		return desc;
	} // end of getAuxDesc

	public static HealthPlanVO getHealthPlanDetail(HealthPlanVO healthPlanVO, APXCTXT apxCtxt) {
	 
		HealthPlanVO auxPlanVO = null;
		try {
			// Any exception from the service is logged with the plan code, and the method then
			// returns null.
			auxPlanVO = FICAuxilliaryProxy.getAuxiliaryService().getHealthPlanDetail(healthPlanVO, apxCtxt);
		} catch (Exception e) {
			log.error("Missing plan code setup for plan code :: " + healthPlanVO.getHealthPlanCode(), "ERROR", e);
			e.printStackTrace();
		}
		return auxPlanVO;
	}

}
