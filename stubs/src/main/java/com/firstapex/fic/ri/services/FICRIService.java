/* Stand-in for the reinsurance (RI) module service returned by XOLProxy.getFICRIService() (its name is not in the project code).
   Computes from the H2 tables of sql/xolstubs-schema.sql: RI_TREATY (XL treaties: EGNPI, premium currency, reinstatement
   percentages and current reinstatement count), RI_TREATY_PARTICIPANT (participants and shares), RI_CEDED_LIMIT (ceded max
   limit of a treaty for a policy, POLICY_NO '*' = any policy), RI_PATTERN_PANEL (layers of a pattern panel) and RI_NONFAC_BLOCK
   (non-proportional facultative block allocation of a risk block). */
package com.firstapex.fic.ri.services;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;

public class FICRIService {
	static final ApexBaseDAOImpl DAO = new ApexBaseDAOImpl() {
	};

	/** The treaty with its participants; null when the treaty is not set up. */
	public OWTreatyService getOWTreatyDetails(String treatyNo, APXCTXT ctx) {
		OWTreatyService t = (OWTreatyService) DAO.findRow("XOLStubs.getTreaty", treatyNo);
		if (t != null) {
			t.setParticipantList(DAO.findAll("XOLStubs.getTreatyParticipants", treatyNo));
		}
		return t;
	}

	public OWTreatyService getOWTreatyAdditionalDetails(String treatyNo, APXCTXT ctx) {
		return getOWTreatyDetails(treatyNo, ctx);
	}

	/** Ceded max limit of the treaty for the policy (inward no); null when none is set up. */
	public BigDecimal getCededMaxLimit(String treatyNo, String inwardNo, APXCTXT ctx) {
		HashMap<String, Object> m = new HashMap<>();
		m.put("treatyNo", treatyNo);
		m.put("policyNo", inwardNo);
		return (BigDecimal) DAO.findRow("XOLStubs.getCededLimit", m);
	}

	/** Ceded max limit of a net treaty protecting the gross treaty's policy: the net treaty's own limit for the policy. */
	public BigDecimal getNetCededMaxLimit(String grossTreatyNo, String inwardNo, String netTreatyNo, APXCTXT ctx) {
		return getCededMaxLimit(netTreatyNo, inwardNo, ctx);
	}

	public int getReinstatementCount(String treatyNo, APXCTXT ctx) {
		Integer c = (Integer) DAO.findRow("XOLStubs.getReinstateCount", treatyNo);
		return c == null ? 0 : c;
	}

	public void updateReinstatementCount(String treatyNo, int count, APXCTXT ctx) {
		HashMap<String, Object> m = new HashMap<>();
		m.put("treatyNo", treatyNo);
		m.put("count", count);
		DAO.update("XOLStubs.updateReinstateCount", m);
	}

	/** Treaty numbers of the pattern panel's XL layers, in layer order. */
	public List getNetPatternPanelList(String patternCode, APXCTXT ctx) {
		return DAO.findAll("XOLStubs.getPanelTreaties", patternCode);
	}

	public String findOWTreatyByKey(String treatyNo) {
		return (String) DAO.findRow("XOLStubs.getTreatyDesc", treatyNo);
	}

	public String findNetPatternPanel(String patternCode, APXCTXT ctx) {
		return (String) DAO.findRow("XOLStubs.getPatternDesc", patternCode);
	}

	/** Layers (retention first) of the pattern panel named by map key patternCd. */
	public AllocationCessionTOList getPatternPanelTreatyList(HashMap map, APXCTXT ctx) {
		AllocationCessionTOList list = new AllocationCessionTOList();
		list.addAll(DAO.findAll("XOLStubs.getPatternPanel", map.get("patternCd")));
		return list;
	}

	/** Net RI premium of the non-proportional facultative share (keys riskBlockCode, cessionNo). */
	public BigDecimal getSharePremium(HashMap map, APXCTXT ctx) {
		HashMap row = getBlockAllocationDetails(map, ctx);
		return row.isEmpty() ? BigDecimal.ZERO : (BigDecimal) row.get("sharePremium");
	}

	/** Block allocation of the non-proportional facultative cession: reinstFacLimitAmt, reinstExcessPointAmt, reinstNo, reinst*Perc. */
	public HashMap getBlockAllocationDetails(HashMap map, APXCTXT ctx) {
		HashMap row = (HashMap) DAO.findRow("XOLStubs.getNonFacBlock", map);
		return row == null ? new HashMap() : row;
	}
}
