/* Stand-in for the FIC claims module's integration service (returned by IntegrationProxy.getIntegrationService(); its name is not in the
   project code). Reads the claims of table CLM_CLAIM (sql/xolstubs-schema.sql): the claims an XOL reinstatement may be made for, and the
   catastrophe claims of an event for the CAT XOL extraction. */
package com.firstapex.fic.claims.services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;

public class IntegrationService extends ApexBaseDAOImpl {

	/** Claims (as com.renriza.nic.xol.service.vo.XOLInfoRequestTO) with XOL layers that match the filled fields of the filter
	    (claim, policy, branch, agent, client, loss date range). */
	public List getClaimForReinstatement(APXCTXT ctx, Object filter) {
		return findAll("XOLStubs.getClaimsForReinstatement", filter);
	}

	/** CAT claims of the event (filter1) with loss dates in filter38..filter39 (user date pattern) as BatchDetailVO: key1 claim,
	    key2 movement no, key3 movement type, key4 settlement, key5 recovery, key6 event, key7-key14 risk parameters, key18 per-risk
	    amount, key19 pattern code. */
	public Collection getCatXOLClaimList(BatchHeaderVO header, APXCTXT ctx) {
		return new ArrayList(findAll("XOLStubs.getCatClaims", header));
	}
}
