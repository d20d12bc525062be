/*
 * Supplies the health underwriting module's objects through one factory. Most getters build a new
 * business object, controller, helper or value object on every call, so callers never share an
 * instance through it. Most business objects come in overloads that take nothing, a
 * HealthPolicyMC, or a HealthPolicyMC plus the VO they work on. Other classes reach this factory
 * through FactoryProvider.getHealthUWFactory() and cast the result to HealthUWFactory before
 * asking it for a policy builder or a refresh object, as the builder and refresh visitor here do.
 */
package com.renriza.nic.health.uw.factory;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;
import com.renriza.nic.health.uw.bo.HealthBenefitBO;
import com.renriza.nic.health.uw.bo.HealthBenefitClassBO;
import com.renriza.nic.health.uw.bo.HealthMemberBO;
import com.renriza.nic.health.uw.bo.HealthMemberUploadBO;
import com.renriza.nic.health.uw.bo.HealthPlanBO;
import com.renriza.nic.health.uw.bo.HealthPolicyBO;
import com.renriza.nic.health.uw.bo.HealthSummaryBO;
import com.renriza.nic.health.uw.bo.RefreshHealthBenefitBO;
import com.renriza.nic.health.uw.bo.RefreshHealthBenefitClassBO;
import com.renriza.nic.health.uw.bo.RefreshHealthMemberBO;
import com.renriza.nic.health.uw.bo.RefreshHealthMemberBenefitBO;
import com.renriza.nic.health.uw.bo.RefreshHealthPlanBO;
import com.renriza.nic.health.uw.bo.RefreshHealthPolicyBO;
import com.renriza.nic.health.uw.bo.RefreshHealthSummaryBO;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.helper.HealthMemberUploadHelper;
import com.renriza.nic.health.uw.helper.HealthUWPersistenceManager;
import com.renriza.nic.health.uw.helper.PartyHelper;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.util.HealthBusinessUtil;
import com.renriza.nic.health.uw.util.HealthByteArrayOutputStream;
import com.renriza.nic.health.uw.util.HealthUWProxy;
import com.renriza.nic.health.uw.util.HealthUWSQLConstants;

public class HealthUWFactory implements AbstractFactory {
	
	
	/**
	 * Returns the location of a Spring XML application context as a slash-separated resource path.
	 * The path sits under the com/firstapex package tree, not under this module's own package.
	 */
	public String getDAOSpringContext(){
		return "com/firstapex/fic/resource/applicationContext-FIC-HLTH-UW.xml";
	}
	/**
	 * Returns only a plain name string, not a DAO instance; turning it into an object is left to
	 * the caller.
	 */
	public String getHealthUWDAO(){
		return "HealthUWDAO";
	}
	
	public HealthPolicyBO getHealthPolicyBO(){
		return new HealthPolicyBO();
	}
	
	/**
	 * The controller is passed through unchanged, and the factory keeps no reference to it because
	 * it has no fields.
	 */
	public HealthPolicyBO getHealthPolicyBO(HealthPolicyMC policyController){
		return new HealthPolicyBO(policyController);
	}
	
	/**
	 * Binds the new BO to both the controller and the policy VO it will act on. The plan,
	 * benefit-class and benefit getters below follow the same three-overload pattern.
	 */
	public HealthPolicyBO getHealthPolicyBO(HealthPolicyMC policyController, HealthPolicyVO healthPolicyVO){
		return new HealthPolicyBO(policyController, healthPolicyVO);
	}
	
	public HealthPlanBO getHealthPlanBO(){
		return new HealthPlanBO();
	}
	
	public HealthPlanBO getHealthPlanBO(HealthPolicyMC policyController){
		return new HealthPlanBO(policyController);
	}
	
	public HealthPlanBO getHealthPlanBO(HealthPolicyMC policyController, HealthPlanVO healthPlanVO){
		return new HealthPlanBO(policyController, healthPlanVO);
	}
	
	public HealthBenefitClassBO getHealthBenefitClassBO(){
		return new HealthBenefitClassBO();
	}
	
	public HealthBenefitClassBO getHealthBenefitClassBO(HealthPolicyMC policyController){
		return new HealthBenefitClassBO(policyController);
	}
	
	public HealthBenefitClassBO getHealthBenefitClassBO(HealthPolicyMC policyController, HealthBenefitClassVO benefitClassVO){
		return new HealthBenefitClassBO(policyController, benefitClassVO);
	}
	
	public HealthBenefitBO getHealthBenefitBO(){
		return new HealthBenefitBO();
	}
	
	public HealthBenefitBO getHealthBenefitBO(HealthPolicyMC policyController){
		return new HealthBenefitBO(policyController);
	}
	
	public HealthBenefitBO getHealthBenefitBO(HealthPolicyMC policyController, HealthBenefitVO healthBenefitVO){
		return new HealthBenefitBO(policyController, healthBenefitVO);
	}
	
	public HealthMemberUploadBO getHealthMemberUploadBO(){
		return new HealthMemberUploadBO();
	}
	
	public HealthMemberUploadBO getHealthMemberUploadBO(HealthPolicyMC policyController){
		return new HealthMemberUploadBO();
	}
	
	public HealthPolicyMC getHealthPolicyMC(){
		return new HealthPolicyMC();
	}

	/**
	 * The new-business builder later reads a context back through policyController.getApxctxt()
	 * when it loads the product setup, so this overload is the one that gives the controller a
	 * context.
	 */
	public HealthPolicyMC getHealthPolicyMC(APXCTXT apxctxt) {
		return new HealthPolicyMC(apxctxt);
	}
	
	public HealthBusinessUtil getHealthBusinessUtil(){
		return new HealthBusinessUtil();
	}
	
	public HealthUWProxy getHealthUWProxy(){
		return new HealthUWProxy();
	}
	
	
	public BatchControllerFactory getBatchControllerFactory(){
		return null;
	}
	
	/**
	 * Returns the module's HealthUWSQLConstants under the framework's SqlConstants type, as a new
	 * object on each call.
	 */
	public SqlConstants getSqlConstants() {
		return new HealthUWSQLConstants();
	}
	
	public ErrorVO getErrorVO(){
		return null;
	}
	
	
	public HealthByteArrayOutputStream getHealthByteArrayOutputStream(){
		return new HealthByteArrayOutputStream();
	}
	
	// 1 = new business, 2 = endorsement; any other type yields no builder
	public AbstractPolicyObjectBuilder createObjectBuilder(byte builderType){
	    // Because builderType is a byte, values such as 3 or -1 reach default and leave this null.
	    // A caller must null-check the result before using it.
	    AbstractPolicyObjectBuilder abstractObjectBuilder = null;
	    switch(builderType){
	    
	    case 1:
	    	abstractObjectBuilder = new NewBusinessObjectBuilder();
	    	break;
	    	
	    case 2:
	    	abstractObjectBuilder = new EndorsementObjectBuilder();
	        break;

	    default:
	    	break;
	    }
	    // A new builder is made on each call. This matters because builders keep per-build state
	    // in fields, such as NewBusinessObjectBuilder's policy BO and init VO.
	    return abstractObjectBuilder;
	}
	

	// <-- Refresh Objects -->
	
	public RefreshHealthPolicyBO getRefreshHealthPolicyBO(HealthPolicyMC policyController, HealthPolicyVO policyVO){
		// Only the policy refresh object receives its VO at construction. The other refresh
		// getters take just the controller, and the refresh visitor hands each of them its VO in
		// the refresh call.
		return new RefreshHealthPolicyBO(policyController, policyVO);
	}
	
	public RefreshHealthMemberBO getRefreshHealthMemberBO(HealthPolicyMC policyController){
		return new RefreshHealthMemberBO(policyController);
	}
	
	public RefreshHealthPlanBO getRefreshHealthPlanBO(HealthPolicyMC policyController){
		return new RefreshHealthPlanBO(policyController);
	}
	
	public RefreshHealthBenefitClassBO getRefreshHealthBenefitClassBO(HealthPolicyMC policyController){
		return new RefreshHealthBenefitClassBO(policyController);
	}
	
	public RefreshHealthBenefitBO getRefreshHealthBenefitBO(HealthPolicyMC policyController){
		return new RefreshHealthBenefitBO(policyController);
	}
	
	public RefreshHealthSummaryBO getRefreshHealthSummaryBO(HealthPolicyMC policyController){
		return new RefreshHealthSummaryBO(policyController);
	}
	
	/**
	 * Each call gives a new persistence manager bound to the given controller. Nothing here caches
	 * one per controller, so two calls yield two managers.
	 */
	public HealthUWPersistenceManager getPersistenceManager(HealthPolicyMC policyController) {
		return new HealthUWPersistenceManager(policyController);
	}
	
	public HealthSummaryBO getHealthSummaryBO(HealthPolicyMC policyController){
		return new HealthSummaryBO(policyController);
	}
	
	public HealthSummaryBO getHealthSummaryBO(HealthPolicyMC policyController, HealthPolicyVO healthPolicyVO){
		return new HealthSummaryBO(policyController, healthPolicyVO);
	}
	
	public HealthMemberBO getHealthMemberBO(HealthPolicyMC policyController){
		return new HealthMemberBO(policyController);
	}
	
	public RefreshHealthMemberBenefitBO getRefreshHealthMemberBenefitBO(HealthPolicyMC policyController){
		return new RefreshHealthMemberBenefitBO(policyController);
	}
	
	public PartyHelper getPartyHelper(){
		return new PartyHelper();
	}
	
	public HealthMemberSummaryVO getHealthMemberSummaryVO(){
		return new HealthMemberSummaryVO();
	}
	
	/**
	 * Unlike most getters, this helper is built from a batch header and an APXCTXT rather than
	 * from a HealthPolicyMC.
	 */
	public HealthMemberUploadHelper getHealthMemberUploadHelper(BatchHeaderVO batchHeaderVO, APXCTXT context){
		return new HealthMemberUploadHelper(batchHeaderVO, context);
	}
 
}
