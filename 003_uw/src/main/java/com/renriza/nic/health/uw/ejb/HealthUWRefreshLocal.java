/*
 * Local EJB view that joins EJBLocalObject with HealthUWRefreshService and restates the eight
 * refresh operations that HealthUWRefreshBean implements. These cover the policy, the member list
 * and single member, the plan summary list, and benefit classes and benefits both as lists and as
 * single items.
 */
package com.renriza.nic.health.uw.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.health.uw.service.HealthUWRefreshService;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBLocalObject;

public interface HealthUWRefreshLocal extends EJBLocalObject,HealthUWRefreshService{
	
	/**
	 * Each method here declares RemoteException beside Exception; since Exception already covers
	 * it, callers handle the same checked type either way.
	 */
	public HealthPolicyVO refreshHealthPolicy(HealthPolicyVO healthPolicyVO,APXCTXT apxCtxt) throws RemoteException, Exception ;
	public Collection<HealthMemberVO> refreshHealthMemberList(Collection<HealthMemberVO> healthMemberList,APXCTXT apxCtxt) throws RemoteException, Exception ;
	public HealthMemberVO refreshMember(HealthMemberVO healthMemberVO,APXCTXT apxCtxt) throws RemoteException, Exception ;
	public Collection<HealthPlanSummaryVO> refreshHealthPlanSummaryList(Collection<HealthPlanSummaryVO> healthPlanSummaryList,APXCTXT apxCtxt) throws RemoteException, Exception ; 
	/**
	 * Takes and returns the benefit class collection; in HealthUWRefreshBean the argument comes
	 * back unchanged.
	 */
	public Collection<HealthBenefitClassVO> refreshBenefitClassList(Collection<HealthBenefitClassVO> healthClassBenefitList,	APXCTXT apxCtxt) throws RemoteException, Exception;
	public HealthBenefitClassVO refreshBenefitClass(HealthBenefitClassVO healthBenefitClassVO,APXCTXT apxCtxt) throws RemoteException, Exception;
	public Collection<HealthBenefitVO> refreshBenefitList(Collection<HealthBenefitVO> healthBenefitList,APXCTXT apxCtxt) throws RemoteException, Exception;
	public HealthBenefitVO refreshBenefit(HealthBenefitVO healthBenefitVO,APXCTXT apxCtxt) throws RemoteException, Exception;
}
