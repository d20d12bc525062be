/*
 * Fills the display names and descriptions of a member benefit from its plan, plan group, benefit
 * class, benefit and sub group codes. refreshMemberBenefit updates the given object in place and
 * returns it, and the stored field points to that same object.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.util.HealthUWUtil;

public class RefreshHealthMemberBenefitBO extends RefreshHealthBO {

	private static final long serialVersionUID = 3622858255279346804L;
	private HealthMemberBenefitVO healthMemberBenefitVO;
	private transient FICLogger log = FICLogger.getLogger(RefreshHealthMemberBenefitBO.class,
			"HEALTH_UW");
	
	public RefreshHealthMemberBenefitBO(HealthPolicyMC healthpolicyMC) {
		super(healthpolicyMC);
	}
	
	/**
	 * Any exception ends the remaining lookups. It is printed, and the benefit is returned with
	 * the fields set so far.
	 */
	public HealthMemberBenefitVO refreshMemberBenefit(HealthMemberBenefitVO memberBenefitVO) {

		log.debug("<-- refreshMember :: ");

		healthMemberBenefitVO = memberBenefitVO;

		String auxDescription = "";

		try {

			// setting for Plan Aux Desc
			auxDescription = HealthUWUtil.getAuxDesc("28", 
					memberBenefitVO.getPlanCode(), 
					apexContext);
			memberBenefitVO.setPlanName(auxDescription);
			

			// setting for Plan Group Aux Desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("STPG::", 
					memberBenefitVO.getPlanGroupCode(),
					apexContext);
			memberBenefitVO.setPlanGroupName(auxDescription);
			
			// setting  Benefit class  for Aux Desc.
			auxDescription = HealthUWUtil.getAuxDesc("29", 
					memberBenefitVO.getBenefitClassCode(),
					apexContext);
			memberBenefitVO.setBenefitClassDesc(auxDescription);
			
			// setting  Benefit name  for Aux Desc.
			auxDescription = HealthUWUtil.getAuxDesc("10", memberBenefitVO.getBenefitCode(),
					apexContext);
			memberBenefitVO.setBenefitName(auxDescription);
			
			// setting sub group description only when not already present
			if(FICStringUtils.isNullOrEmpty(memberBenefitVO.getSubGroupDesc())) {
				auxDescription = HealthUWUtil.getAuxMiscDesc("HCVD::", memberBenefitVO.getSubGroupCode(),
						apexContext);
				memberBenefitVO.setSubGroupDesc(auxDescription);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return memberBenefitVO;
	}

}
