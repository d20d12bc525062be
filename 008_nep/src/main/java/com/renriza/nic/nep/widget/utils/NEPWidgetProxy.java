/*
 * Forwards referral operations to a service bean fetched from the Spring context through the
 * service locator. Each instance method looks the bean up again and holds no state between calls.
 * Failures are handled differently per method: insert records a fatal error on the referral,
 * update rethrows, and the flag lookup returns an empty string. Before inserting, the referral
 * count for the policy is checked so the success message can name an existing referral.
 */
package com.renriza.nic.nep.widget.utils;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.ResourcebundleMsgLoader;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.nep.widget.dao.WidgetDAO;
import com.renriza.nic.nep.widget.ejb.NEPWidgetService;
import com.renriza.nic.nep.widget.vo.ReferralVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class NEPWidgetProxy {

	public static NEPWidgetService getNEPWidgetService() {
		// Looked up on every call; the cast throws ClassCastException if the named bean is of
		// another type.
		NEPWidgetService oNEPWidgetService = (NEPWidgetService) FICServiceLocator.getInstance().getSpringBean(
                WidgetConstants.APP_CTX_WEB, WidgetConstants.EJB_NEP);
		return oNEPWidgetService;

	}
	
	public static WidgetDAO getWidgetDAO() {
		// Same lookup pattern, against the DAO application context.
		WidgetDAO widgetDAO = (WidgetDAO) FICServiceLocator.getInstance().getSpringBean(
                WidgetConstants.APP_CTX_DAO, WidgetConstants.DAO_NEP);
		return widgetDAO;

	}
	/**
	 * Inserts the referral; on failure a fatal error is added to the
	 * referral's ErrorVOList.
	 * 
	 * @param referralVo
	 * @param apxCtxt
	 * @return the referral with its status or error list set
	 */
	public ReferralVO insertReferrals(ReferralVO referralVo, APXCTXT apxCtxt) {

		final NEPWidgetService oNEPWidgetServicee = getNEPWidgetService();
		HashMap dynamicMsg=new HashMap<String, Object>();

		try {
			BigDecimal bdReferralCountForPolicyNo = new BigDecimal(0);
			bdReferralCountForPolicyNo = oNEPWidgetServicee.getReferralCountForPolicy(referralVo, apxCtxt);
			// A positive count means a referral already exists for this policy, so its transaction
			// key is kept for the message; a null or zero count skips this.
			if ((bdReferralCountForPolicyNo != null) && (bdReferralCountForPolicyNo.compareTo(new BigDecimal(0)) > 0)) {
				referralVo.setStatus("NEP_ERR_035");
				dynamicMsg.put("key", referralVo.getReferralTransactionKey());
			}
			if (referralVo != null && FICStringUtils.isNullOrEmpty(referralVo.getAssignedTo()) == true) {
				referralVo.setStatus("NEP_ERR_035");
			}
			oNEPWidgetServicee.insertReferrals(referralVo, apxCtxt);
            /*get msg from resource bundle*/
			referralVo.setStatus("NEP_ERR_036");
			String message = ResourcebundleMsgLoader.getInstance().getDescriptionFromResourceBundle(referralVo.getStatus(),apxCtxt);
            // Only when an earlier referral was found does the message replace the code, e.g. key
            // 1001 turns "${key}" into "1001"; otherwise the status stays the code.
            if(dynamicMsg.get("key")!=null) {
				referralVo.setStatus(message.replace("${key}", dynamicMsg.get("key").toString()));	
            }
		} catch (Exception e) {
			// Any exception, from the count, the insert or the message lookup, ends here and is
			// not rethrown.
			final ArrayList<ErrorVO> errorVOList = new ArrayList<ErrorVO>();
			final ErrorVO errorVO = new ErrorVO();
			errorVO.setFatal(true);
			errorVO.setErrCode("NEP_ERR_037");		
			errorVO.setErrDesc("Referral Failed for Transaction No "+referralVo.getReferralTransactionKey());
			errorVOList.add(errorVO);
			if (!errorVOList.isEmpty())
				referralVo.setErrorVOList(errorVOList);
		}
		return referralVo;
	}

	public void updateReferrals(ReferralVO referralVo, APXCTXT apxCtxt) {

		final NEPWidgetService oNEPWidgetService = getNEPWidgetService();
		try {
			oNEPWidgetService.updateReferrals(referralVo, apxCtxt);
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike insert, failures reach the caller as a RuntimeException.
			throw new RuntimeException(e);
		}
	}

	public String isReferralActiveForThisID(ReferralVO referralVO, APXCTXT apxCtxt) {
		final NEPWidgetService oNEPWidgetService = getNEPWidgetService();
		String referralFlag = "";

		try {
			referralFlag = oNEPWidgetService.getReferralActiveFlag(referralVO, apxCtxt);
		} catch (Exception e) {
			// On failure the empty string is returned, so callers cannot tell an error from an
			// empty flag.
			e.printStackTrace();
		}

		return referralFlag;
	}
	
}
