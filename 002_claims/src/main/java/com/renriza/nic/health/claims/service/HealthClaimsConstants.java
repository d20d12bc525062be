/*
 * Constant codes and resource names shared across the health claims module, grouped into nested
 * interfaces whose fields are implicitly public, static and final.
 */
package com.renriza.nic.health.claims.service;

public class HealthClaimsConstants {
	/**
	 * Spring context resource paths and bean ids. HealthClaimsFactory.getDAOSpringContext returns
	 * APP_CTX_DAO, and getHealthClaimsDAO returns HEALTH_CLM_DAO_ID.
	 */
	public interface ContextID {
		public static final String APP_CTX_WEB = "com/firstapex/fic/resource/applicationContext-FIC-HLTH-Claims-web.xml";
		public static final String APP_CTX_DAO = "com/firstapex/fic/resource/applicationContext-FIC-HLTH-Claims.xml";
		public static final String EJB_HEALTH_CLM = "HealthClaimsServiceBean";
		public static final String HEALTH_CLM_DAO_ID = "HealthClaimsDAO";
		public static final String HEALTH_CLM_INTGN_DAO_ID = "HealthClaimsIntegrationDAO";
		public static final String LOB_HEALTH = "6";
	}

	/**
	 * Codes W and M for the work and master transaction types.
	 */
	public interface TransactionType {
		final static String TRANSACTION_WORK = "W";
		final static String TRANSACTION_MASTER = "M";
	}

	public interface MemberStatusType {
		final static String MEMBER_STATUS_POSTED = "PT";
		final static String MEMBER_STATUS_PENDING = "PN";
		final static String MEMBER_STATUS_CANCELLED = "CN";
	}

	/**
	 * Pre-authorization status codes, each four letters long.
	 */
	public interface PreAuthStatusType {
		final static String PREAUTH_STATUS_APPROVED = "APPR";
		final static String PREAUTH_STATUS_REJECTED = "REJT";
		final static String PREAUTH_STATUS_START = "STRT";
		final static String PREAUTH_STATUS_INPROGRESS = "PROG";
		final static String PREAUTH_STATUS_ACCEPTED = "ACPT";
	}

	public interface StringDefault {
		final static String DEFAULT_YES = "Y";
		final static String DEFAULT_NO = "N";
	}

	public interface AuxiliaryRefresh {
		public static final String IAXMCVCD = "10";
	}

	/**
	 * Top-level codes that sit outside the nested groups and are referenced directly on
	 * HealthClaimsConstants.
	 */
	public static final String PAYMENT = "PY";
	public static final String REOPEN = "RO";
	public static final String REVISERI = "RR";
	public static final String RECOVERY = "RV";
	public static final String GENERAL_EXCLUSION = "EXGE";
	public static final String DAY_CARE = "DYCR";
	/** Builder type for the pre-auth object builder **/
	public static final byte PREAUTH_BUILDER = 1;
}
