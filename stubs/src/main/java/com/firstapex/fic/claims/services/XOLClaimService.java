/* Stand-in for the FIC claims module's callback for XOL (com.renriza.nic.xol.service.ClaimService), the Spring bean "xolClaimService" of
   com/firstapex/fic/resource/applicationContext-xolClaims.xml named by the FICXOL config keys SourceCallBack/<product>/APP_CONTEXT_CLM_XML
   and CLM_BEAN_ID. Answers from CLM_CLAIM (paid and recovered amounts) and CLM_NONFAC_CESSION (non-proportional facultative cessions). */
package com.firstapex.fic.claims.services;

import java.util.List;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;
import com.renriza.nic.xol.service.ClaimService;

public class XOLClaimService extends ApexBaseDAOImpl implements ClaimService {
	private static final long serialVersionUID = 1L;

	/** Maps {cessionType PAYMENT, baseAmount = -paid} and {cessionType RECOVERY, baseAmount = recovered} of the claim. */
	public List getReinstNonFacAmts(APXCTXT ctx, String claimNo) {
		return findAll("XOLStubs.getClaimAmounts", claimNo);
	}

	/** Maps {cessionNo, reinSharePerc} of the claim's non-proportional facultative cessions. */
	public List getNonFacDetails(APXCTXT ctx, String claimNo) {
		return findAll("XOLStubs.getNonFacCessions", claimNo);
	}
}
