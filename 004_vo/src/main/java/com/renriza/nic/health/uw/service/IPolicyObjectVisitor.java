/*
 * Declares one visit overload for each health policy value object, so a single implementation can
 * handle policies, members, plans, benefits, histories and prorations in turn. An object's accept
 * passes this, and Java picks the overload from its compile-time type, so HealthMemberVO.accept
 * reaches visit(HealthMemberVO).
 */
package com.renriza.nic.health.uw.service;

import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyKey;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;

public interface IPolicyObjectVisitor {

	/**
	 * The most general overload; a subclass reaches a more specific one only if its own accept
	 * calls visit(this) with its own type.
	 */
	void visit(HealthPolicyKey healthPolicyKey);

	void visit(HealthPolicyVO healthPolicyVO);

	void visit(HealthMemberVO healthMemberVO);

	void visit(HealthPlanVO healthPlanVO);

	void visit(HealthBenefitClassVO healthBenefitClassVO);

	void visit(HealthBenefitVO healthBenefitVO);

	void visit(HealthPlanSummaryVO healthPlanSummaryVO);

	void visit(HealthPlanHistoryVO healthPlanHistoryVO);

	void visit(HealthMemberHistoryVO healthMemberHistoryVO);

	void visit(HealthMemberBenefitVO healthMemberBenefitVO);

	void visit(HealthProrationVO healthProrationVO);
}
