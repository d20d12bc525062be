/*
 * Refreshes descriptions across a whole health policy. refreshPolicy sets the group size
 * description on the policy. It then passes each plan, member and plan summary, and for
 * endorsements also each history plan and history member, to one RefreshPolicyObjectVisitor
 * through their accept methods. The policy passed in is updated in place and returned.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.factory.RefreshPolicyObjectVisitor;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.util.HealthUWUtil;

public class RefreshHealthPolicyBO extends RefreshHealthBO {

	private static final long serialVersionUID = -1345509263824354006L;

	private transient FICLogger log = FICLogger.getLogger(RefreshHealthPolicyBO.class, "HEALTH_UW");

	protected HealthPolicyVO healthPolicyVO; 

	public RefreshHealthPolicyBO(HealthPolicyMC healthpolicyMC, HealthPolicyVO healthPolicyVO) {
		super(healthpolicyMC);
		// The policy is stored as the inherited key and read back through a cast, so the field and
		// the key refer to the same object.
		this.healthPolicyKey = healthPolicyVO;
		this.healthPolicyVO = (HealthPolicyVO) healthPolicyKey;
	}
	
	/**
	 * Works on the parameter, not on the policy given to the constructor.
	 */
	public HealthPolicyVO refreshPolicy(HealthPolicyVO healthPolicyVO) {
		
		log.debug("--> refreshHealthPolicy :: ");
		
		RefreshPolicyObjectVisitor refreshVisitor = new RefreshPolicyObjectVisitor(policyController);
		
		String auxDescription = null;
		
		//Group Policy Type Aux Desc
		auxDescription = HealthUWUtil.getAuxMiscDesc("GPTP::",
				healthPolicyVO.getGroupSize(), apexContext);
		healthPolicyVO.setGroupSizeDesc(auxDescription);
		
		// refresh all contained objects for aux descriptions
		for(HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
			healthPlanVO.accept(refreshVisitor);
		}
		for(HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberList()) {
			healthMemberVO.accept(refreshVisitor);
		}
		for(HealthPlanSummaryVO healthSummaryPlanVO : healthPolicyVO.getHealthPlanSummaryObjects()) {
			healthSummaryPlanVO.accept(refreshVisitor);
		}
		// History plans and members are visited only when the endorsement number is not "000".
		// When it is "000", they are left as they are.
		if(!healthPolicyVO.getEndorsementNo().equals("000")) {
			for(HealthPlanHistoryVO healthPlanHistoryVO : healthPolicyVO.getHistoryPlanVOList()) {
				healthPlanHistoryVO.accept(refreshVisitor);
			}
			for(HealthMemberHistoryVO healthMemberHistoryVO : healthPolicyVO.getHistoryMemberList()) {
				healthMemberHistoryVO.accept(refreshVisitor);
			}
		}
		
		log.debug("<-- refreshHealthPolicy :: ");
		
		return healthPolicyVO;
	}
}
