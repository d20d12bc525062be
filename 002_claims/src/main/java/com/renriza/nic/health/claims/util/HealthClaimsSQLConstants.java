/*
 * Groups the string ids of the health claim database statements by kind of command (delete,
 * update, read and create), each group being a nested interface of constants. Every value is a
 * statement id prefixed with "HealthClaims." rather than SQL text, so callers hand these names to
 * the data layer. The Update group holds no constants.
 */
package com.renriza.nic.health.claims.util;

import com.firstapex.fic.utils.framework.SqlConstants;

/**
 * SQL Constants for the Health Claims DB commands read and write
 */
public class HealthClaimsSQLConstants implements SqlConstants {
	
	/***
	 * SQL Constants for Health Claims DB Interface Delete commands
	 */
	public interface Delete {
		/**
		 * Fields of an interface are implicitly public, static and final, so these constants are
		 * public even without the modifier. Each delete here has an insert of the same data in
		 * Create, covering patient, ICD codes, procedure codes, CPT codes, disability history,
		 * loss details, admission and doctor info.
		 */
		static final String DELETE_PATIENT = "HealthClaims.deleteHealthPatient";
		static final String DELETE_PATIENT_ICDCODES = "HealthClaims.deleteHealthPatientICDCodes";
		static final String DELETE_PATIENT_PROC_CODES = "HealthClaims.deleteHealthPatientProcedureCodes";
		static final String DELETE_PATIENT_PROC_CPTCODES = "HealthClaims.deleteHealthPatientProcedureCPTCodes";
		static final String DELETE_DISABILITY_HIST = "HealthClaims.deleteHealthdisabilityHistory";
		/**
		 * This statement id names member loss details, while the matching insert in Create is
		 * insertLossDetails. The ids therefore cannot be derived from one another and must be
		 * taken from these constants.
		 */
		static final String DELETE_LOSS_DETAILS = "HealthClaims.deleteMemberLossDetails";
		static final String DELETE_PATIENT_ADMISSION = "HealthClaims.deleteHealthPatientAdmissionInfo";
		static final String DELETE_DOCTOR_INFO = "HealthClaims.deleteHealthDoctorInfo";
		
	}
	/***
	 * SQL Constants for Health Claims DB Interface Update commands
	 */
	public interface Update {

	}

	/***
	 * SQL for Health Claims DB Interface Read commands
	 */
	public interface Read {
		/**
		 * Constant names do not always mirror the ids: some ids use a select prefix and others a
		 * get prefix, as SELECT_PATIENT_DETAILS maps to getHealthPatientDetails.
		 */
		public static final String SELECT_PATIENT_DETAILS = "HealthClaims.getHealthPatientDetails";
		public static final String SELECT_HEALTH_CLAIM = "HealthClaims.getHealthClaimDetails";
		public static final String SELECT_TREATMENT_DETAILS = "HealthClaims.getTreatmentDetails";	
		public static final String SELECT_PATIENT_ICDCODES = "HealthClaims.selectHealthPatientICDCodes";
		public static final String SELECT_PATIENT_PROC_CODES = "HealthClaims.selectHealthPatientProcedureCodes";
		public static final String SELECT_PATIENT_PROC_CPTCODES = "HealthClaims.selectHealthPatientProcedureCPTCodes";
		public static final String SELECT_DISABILITY_HIST = "HealthClaims.selectHealthdisabilityHistory";
		public static final String SELECT_PATIENT = "HealthClaims.selectPatient";
		public static final String SELECT_HEALTH_RISK_DETAILS = "HealthClaims.getHealthRiskDetails";
		public static final String SELECT_EXEMPTION_TYPE = "HealthClaims.selectExemptionType";
		public static final String SELECT_PREAUTH_MEMBERS = "HealthClaims.getPreAuthMembers";
		/**
		 * IS_MEMBER_EXISTS and ENQUIRE_NOTIFICATION sit among the read statements even though they
		 * are not named as selects.
		 */
		public static final String IS_MEMBER_EXISTS = "HealthClaims.isMemberExists";
		public static final String ENQUIRE_NOTIFICATION = "HealthClaims.enquireNotification";
		public static final String SELECT_PATIENT_ADMISSION = "HealthClaims.getHealthPatientAdmissionInfo";
		public static final String SELECT_DOCTOR_INFO = "HealthClaims.getHealthDoctorInfo";
		public static final String SELECT_MEMBER_ACCUMULATION = "HealthClaims.getMemberAccumulationAmount";
		public static final String SELECT_CLAIMS_MEMBER_PAYMENT = "HealthClaims.getClaimsPaymentforMember";
		public static final String SELECT_POSTED_CLAIMS_MEMBER = "HealthClaims.getPostedClaimsForMember";
		public static final String SELECT_COUNT_CLAIM_PAID = "HealthClaims.selectCountClaimPaid";
		public static final String SELECT_TOTAL_CLAIMS_PAID = "HealthClaims.selectTotalClaimPaid";
		public static final String  SELECT_MEMBER_CLAIMSPAID = "HealthClaims.selectMemberClaimsPaid";
	}

	/**
	 * Insert statement ids, implicitly public like those in Delete, with one for each kind of data
	 * removed there.
	 */
	public interface Create {
		static final String INSERT_PATIENT = "HealthClaims.insertHealthPatientInfo";
		static final String INSERT_PATIENT_ICDCODES = "HealthClaims.insertHealthPatientICDCodes";
		static final String INSERT_PATIENT_PROC_CODES = "HealthClaims.insertHealthPatientProcedureCodes";
		static final String INSERT_PATIENT_PROC_CPTCODES = "HealthClaims.insertHealthPatientProcedureCPTCodes";
		static final String INSERT_DISABILITY_HIST = "HealthClaims.insertHealthdisabilityHistory";
		static final String INSERT_LOSS_DETAILS = "HealthClaims.insertLossDetails";
		static final String INSERT_HEALTH_ADMISSION = "HealthClaims.insertHealthPatientAdmissionInfo";
		static final String INSERT_HEALTH_DOCTOR = "HealthClaims.insertHealthDoctorInfo";
	}

}
