/*
 * Loads health product setup (plans, classes of benefit, benefits, prorations) from the auxiliary
 * service and reads health underwriting flags from configuration. The collection lookups each ask
 * the health underwriting service factory for a HealthProductSetupReader, set one collection on it
 * and return it. The single-record lookups turn any failure into a setup exception that names the
 * requested code. The flag getters read keys in the HEALTH_UW configuration group and return ""
 * for a missing or empty value. No method reads instance fields, so either the shared instance or
 * a context-built one gives the same results.
 */
package com.renriza.nic.health.uw.util;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.auxiliary.proxy.FICAuxilliaryProxy;
import com.firstapex.fic.auxmaster.vo.ClassOfBenefitVO;
import com.firstapex.fic.auxmaster.vo.HealthBenefitVO;
import com.firstapex.fic.auxmaster.vo.HealthPlanVO;
import com.firstapex.fic.auxmaster.vo.HealthProrationVO;
import com.firstapex.fic.auxmaster.vo.HealthSetUpFilterVO;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.renriza.nic.health.uw.exception.NoBenefitSetupException;
import com.renriza.nic.health.uw.exception.NoPlanSetupException;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthProductSetupReader;

import java.util.Collection;

public class HealthProductSetupReaderUtil {
	
	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static HealthProductSetupReaderUtil sInstance = null;

	protected APXCTXT apxctxt = null;

	private HealthProductSetupReaderUtil() {
	}
	/**
	 * Returns the shared instance made through the private constructor, so its apxctxt stays null;
	 * the lookups instead use the context passed to each call.
	 */
	public static HealthProductSetupReaderUtil getInstance() {
		if (sInstance == null) {
			sInstance = new HealthProductSetupReaderUtil();
		}
		return sInstance;
	}
	/**
	 * Builds a separate instance holding the given context, independent of the shared one from
	 * getInstance.
	 */
	public HealthProductSetupReaderUtil(APXCTXT apxctxt) {
		this.apxctxt = apxctxt;
	}
	/**
	 * Nothing is caught here, so an unchecked exception from the auxiliary plan lookup reaches the
	 * caller and no reader is returned.
	 */
	public HealthProductSetupReader getProductSetup(HealthSetUpFilterVO healthSetUpFilterVO,APXCTXT apxctxt){
		HealthProductSetupReader healthProductSetupReader = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthProductReader();
		
		Collection<HealthPlanVO> auxPlanList = FICAuxilliaryProxy.getAuxiliaryService().
				   									getHealthProductPlan(healthSetUpFilterVO, apxctxt);
		healthProductSetupReader.setAuxPlanList(auxPlanList);
		return healthProductSetupReader;
	}
	
	/**
	 * Unlike the plan lookup, a failure is only printed: the reader is still returned, without its
	 * class-of-benefit list being set.
	 */
	public HealthProductSetupReader getCOBforPlan(HealthSetUpFilterVO healthSetUpFilterVO, APXCTXT apxctxt) {
		HealthProductSetupReader healthProductSetupReader = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthProductReader();
		Collection<ClassOfBenefitVO> auxBenefitClassList;
		try {
			auxBenefitClassList = FICAuxilliaryProxy.getAuxiliaryService().getCOBForPlan(healthSetUpFilterVO,apxctxt);
			healthProductSetupReader.setAuxBenefitClassList(auxBenefitClassList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return healthProductSetupReader;
	}

	public HealthProductSetupReader getBenefitforCOB(HealthSetUpFilterVO healthSetUpFilterVO,APXCTXT apxctxt) {
		HealthProductSetupReader healthProductSetupReader = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthProductReader();
		// An exception from the benefit lookup propagates uncaught, as in getProductSetup.
		Collection<HealthBenefitVO> auxBenefitList = FICAuxilliaryProxy.getAuxiliaryService().getHealthBenefit(healthSetUpFilterVO, apxctxt);
		healthProductSetupReader.setAuxBenefitList(auxBenefitList);
		return healthProductSetupReader;
	}
	/**
	 * Every exception from the lookup becomes NoPlanSetupException, and the original exception is
	 * not passed to it. A lookup that returns null without throwing gives null to the caller. For
	 * plan code P1, a failure yields the message "Missing plan code setup for plan code :: P1".
	 */
	public HealthPlanVO getHealthPlanSetup(HealthSetUpFilterVO healthSetUpFilterVO,APXCTXT apxctxt) throws NoPlanSetupException {
		HealthPlanVO auxPlanVO  = null;
		try {
			auxPlanVO = FICAuxilliaryProxy.getAuxiliaryService().getHealthPlanSetup(healthSetUpFilterVO, apxctxt);
		} catch (Exception e) {
			throw new NoPlanSetupException("Missing plan code setup for plan code :: "+healthSetUpFilterVO.getHealthPlanCode());
		}
		
		return auxPlanVO;
	}
	/**
	 * Follows the same rule as getHealthPlanSetup, but the message carries the class-of-benefit
	 * code from the filter.
	 */
	public ClassOfBenefitVO getBenefitClassSetup(HealthSetUpFilterVO healthSetUpFilterVO,APXCTXT apxctxt) throws NoBenefitSetupException {
		ClassOfBenefitVO auxCOBVO  = null;
		try {
			auxCOBVO = FICAuxilliaryProxy.getAuxiliaryService().getClassOfBenefitSetup(healthSetUpFilterVO, apxctxt);
		} catch (Exception e) {
			throw new NoBenefitSetupException("Missing Class of Benefit code setup for COB :: "+healthSetUpFilterVO.getClassOfBenefitCode());
		}
		
		return auxCOBVO;
	}
	
	/**
	 * Failures raise the same exception type as getBenefitClassSetup, so callers tell the two
	 * apart only by the message, which here carries the benefit code.
	 */
	public HealthBenefitVO getBenefitSetup(HealthSetUpFilterVO healthSetUpFilterVO, APXCTXT apxctxt)
			throws NoBenefitSetupException {
		HealthBenefitVO auxBenefitVO = null;
		try {
			auxBenefitVO = FICAuxilliaryProxy.getAuxiliaryService().getHealthBenefitSetup(healthSetUpFilterVO, apxctxt);
		} catch (Exception e) {
			throw new NoBenefitSetupException(
					"Missing Benefit code setup for benefit code :: " + healthSetUpFilterVO.getBenefitCode());
		}
		return auxBenefitVO;
	}
	
	/**
	 * Like getCOBforPlan, a failure is printed and the reader is returned without its proration
	 * list.
	 */
	public HealthProductSetupReader getProrationforPlan(HealthSetUpFilterVO healthSetUpFilterVO, APXCTXT apxctxt) {
		HealthProductSetupReader healthProductSetupReader = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthProductReader();
		try {
			Collection<HealthProrationVO> auxProrationList = FICAuxilliaryProxy.getAuxiliaryService().getProrationForPlan(healthSetUpFilterVO, apxctxt);
			healthProductSetupReader.setAuxProrationList(auxProrationList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return healthProductSetupReader;
	}
	
	/**
	 * A missing key and an empty value both give "", so callers can compare the result to a
	 * literal without checking for null. The remaining flag getters follow this same rule, each
	 * with its own key.
	 */
	public String getMedicalExtensionFlag() {
		String medicalExtensionFlag = FICConfigUtils.getConfigProp("HEALTH_UW", "HEALTH_UW/MajorMedicalExtensionFlag");
		if (FICStringUtils.isNullOrEmpty(medicalExtensionFlag)) {
			return "";
		}
		return medicalExtensionFlag;
	}
	
	public String getOutPatientClinicalFlag() {
		String outPatientClinicalFlag = FICConfigUtils.getConfigProp("HEALTH_UW", "HEALTH_UW/OutPatientClinicalFlag");
		if (FICStringUtils.isNullOrEmpty(outPatientClinicalFlag)) {
			return "";
		}
		return outPatientClinicalFlag;
	}
	
	public String getWorkInjuryCompFlag() {
		String workInjuryCompFlag = FICConfigUtils.getConfigProp("HEALTH_UW", "HEALTH_UW/WorkInjuryCompFlag");
		if (FICStringUtils.isNullOrEmpty(workInjuryCompFlag)) {
			return "";
		}
		return workInjuryCompFlag;
	}
	
	public String getOutPatientSpecialistFlag() {
		String outPatientSpecialistFlag = FICConfigUtils.getConfigProp("HEALTH_UW", "HEALTH_UW/OutPatientSpecialistFlag");
		if (FICStringUtils.isNullOrEmpty(outPatientSpecialistFlag)) {
			return "";
		}
		return outPatientSpecialistFlag;
	}
	
	public String getPersonalAccidentFlag() {
		String personalAccidentFlag = FICConfigUtils.getConfigProp("HEALTH_UW", "HEALTH_UW/PersonalAccidentFlag");
		if (FICStringUtils.isNullOrEmpty(personalAccidentFlag)) {
			return "";
		}
		return personalAccidentFlag;
	}
	
	public String getDentalFlag() {
		String dentalFlag = FICConfigUtils.getConfigProp("HEALTH_UW", "HEALTH_UW/DentalFlag");
		if (FICStringUtils.isNullOrEmpty(dentalFlag)) {
			return "";
		}
		return dentalFlag;
	}
	
	public String getCorporateTravelFlag() {
		String corporateTravelFlag = FICConfigUtils.getConfigProp("HEALTH_UW", "HEALTH_UW/CorporateTravelFlag");
		if (FICStringUtils.isNullOrEmpty(corporateTravelFlag)) {
			return "";
		}
		return corporateTravelFlag;
	}
}
