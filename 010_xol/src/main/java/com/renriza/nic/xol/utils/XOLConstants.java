/*
 * Holds the fixed values shared by the XOL code: dotted identifiers that name summary and
 * reinstatement data operations, one- and two-letter codes for treaty, booking, record, flag and
 * status values, and the string keys used to store and read values in maps. Nested interfaces
 * group the codes so the same name can carry a different value in each group; RETENTION, for
 * example, is "Retention", 'R' or "$IRETN" depending on the interface. The class has no behaviour
 * and no state beyond these values.
 */
package com.renriza.nic.xol.utils;

public class XOLConstants {
	/**
	 * Each value is a dotted pair of a group name and an operation name. The RETRIEVE_ fields in
	 * this block hold select operation names.
	 */
	public static final String RETRIEVE_PRIORITY_LIST = "XOLTransaction.retrievePriorityList";
	public static final String INSERT_SUMMARY_HEADERVO = "XOLTransaction.insertSummaryHeaderVO";
	public static final String INSERT_SUMMARY_DETAILVO = "XOLTransaction.insertSummaryDetailVO";
	public static final String INSERT_SUMMARY_CLAIMCODEVO = "XOLTransaction.insertSummaryClaimCodeVO";
	public static final String UPDATE_SUMMARY_HEADERVO = "XOLTransaction.updateSummaryHeaderVO";
	public static final String UPDATE_SUMMARY_DETAILVO = "XOLTransaction.updateSummaryDetailVO";
	public static final String UPDATE_SUMMARY_CLAIMCODEVO = "XOLTransaction.updateSummaryClaimCodeVO";
	public static final String RETRIEVE_SUMMARY_DETAILVO = "XOLTransaction.selectSummaryDetailVO";
	public static final String RETRIEVE_SUMMARY_HEADERVO = "XOLTransaction.selectSummaryHeaderVO";
	public static final String RETRIEVE_SUMMARY_CLAIMCODEVO = "XOLTransaction.selectSummaryClaimCodeVO";
	public static final String DELETE_XOL_SUMMARY_HDR = "XOLTransaction.deleteSummaryHeaderVO";
	public static final String DELETE_XOL_SUMMARY_DETAIL = "XOLTransaction.deleteSummaryDetailVO";
	public static final String DELETE_XOL_SUMMARY_CLAIMCODE = "XOLTransaction.deleteSummaryClaimCodeVO";
	
	
	//for reinstatement
	public static String RETREIEVE_PRIORITY_LIST = "XOLTransaction.retrievePriorityList";	
	/**
	 * Unlike the block above, these fields are not final. Their values are therefore read at run
	 * time rather than copied into callers when compiled, and any code can reassign them.
	 */
	public static String RETRIEVE_CLAIM_LIST = "XOLReinstatement.retrieveClaimList";
	public static String RETRIEVE_XOL_SUMMARY_DETAIL = "XOLReinstatement.retrieveXOLSummaryDetail";
	public static String RETRIEVE_XOL_REINSTATE_STATUS = "XOLReinstatement.retrieveXOLReinstateStatus";
	public static String RETRIEVE_XOL_SUMMARY_TREATY_DETAIL = "XOLReinstatement.retrieveXOLSummaryTreatyDetail";
	/**
	 * The insert identifiers come in pairs whose operation names differ only by an M or a W, the
	 * same letters as TableLevel.MASTER and TableLevel.WORK.
	 */
	public static String INSERT_REINSTATE_HEADER = "XOLReinstatement.insertMReinstateHeader";
	public static String INSERT_W_REINSTATE_HEADER = "XOLReinstatement.insertWReinstateHeader";
	public static String INSERT_REINSTATE_DETAIL = "XOLReinstatement.insertMReinstateDetail";
	public static String INSERT_W_REINSTATE_DETAIL = "XOLReinstatement.insertWReinstateDetail";
	public static String INSERT_REINSTATE_PART = "XOLReinstatement.insertMReinstatePart";
	public static String INSERT_W_REINSTATE_PART = "XOLReinstatement.insertWReinstatePart";	
	public static String DELETE_REINSTATE_HEADER = "XOLReinstatement.deleteReinstateHeader";
	public static String RETRIEVE_REINSTATE_HEADER = "XOLReinstatement.retrieveReinstateHeader";
	public static String RETRIEVE_REINSTATE_DETAIL = "XOLReinstatement.retrieveReinstateDetail";
	public static String RETRIEVE_REINSTATE_PART = "XOLReinstatement.retrieveReinstatePart";	
	public static String DELETE_TREATY_REINSTATE = "XOLReinstatement.deleteTreatyReinstate";
	public static String INSERT_TREATY_REINSTATE = "XOLReinstatement.insertTreatyReinstate";
	public static String GET_TREATY_REINSTATE = "XOLReinstatement.getTreatyReinstate";
	public static String GET_TREATY_REINSTATE_BAL = "XOLReinstatement.getTreatyReinstateBal";
	
	
	/**
	 * These summary-detail identifiers use the reinstatement group. The DELETE_XOL_SUMMARY_DETAIL
	 * and RETRIEVE_SUMMARY_DETAILVO fields above use the transaction group.
	 */
	public static String INSERT_XOL_SUMMARY_DTL = "XOLReinstatement.insertXolSummaryDtl";	
	public static String DELETE_XOL_SUMMARY_DTL = "XOLReinstatement.deleteXolSummaryDtl";
	public static String RETRIEVE_XOL_SUMMARY_DTL = "XOLReinstatement.retrieveXolSummaryDtl";

	//for claim code list
	
	public static final String RETRIEVE_SUMMARY_CLAIMCODE_LIST = "XOLTransaction.selectSummaryClaimCodeList";
	

	public interface TreatyType {
		/**
		 * The treaty type code is the two letters "XL", not "XOL".
		 */
		public static final String XOL = "XL";
	}

	public interface General {
		/**
		 * Some codes exist as both a char and a String ('F' and "F", 'N' and "N"). Compare against
		 * whichever form matches the field being tested.
		 */
		public static final char GROSS = 'G';
		public static final char FAC = 'F';
		public static final char NO_CHAR = 'N';
		public static final String FAC_STR = "F";
		public static final String NO_STR = "N";
		/**
		 * EMPTY_STR is a single space, not a zero-length string, so it does not equal "".
		 */
		public static final String EMPTY_STR = " ";
		public static final String RETENTION = "Retention";
		public static final String CORRECTION = "CR";
		/**
		 * MOVT_TYPE is a key name, not a movement code like its neighbours.
		 */
		public static final String MOVT_TYPE = "movtType"; 
		public static final String RECOVERY = "RV";
		public static final String SUBROGATION = "SR";
		public static final String REVISE = "RC";
		public static final String PAYMENT = "PY";
	}

	public interface TableLevel {
		/**
		 * Levels are split by type: header and detail are Strings, while master and work are
		 * chars.
		 */
		public static final String HEADER = "HDR";
		public static final String DETAIL = "DTL";
		public static final char MASTER = 'M';
		public static final char WORK = 'W';
	}

	public interface RecordType {
		public static final String TREATY = "T";
		/**
		 * This RETENTION is the char 'R'. It differs from General.RETENTION and Type.RETENTION, so
		 * always qualify it by its interface.
		 */
		public static final char RETENTION = 'R';
	}

	public interface BookingType {
		/**
		 * 'N' here is the same char as General.NO_CHAR, FlagType.NO and
		 * ReinstateStatus.REINSTATE_NOT_DONE. The value alone cannot tell these meanings apart.
		 */
		public static final char NEWBOOK = 'N';
		public static final char CANCEL = 'C';
		public static final char REBOOK = 'R';
	}

	public interface Type {
		public static final String PANEL = "P";
		public static final String RETENTION = "$IRETN";
	}

	public interface DEFAULT_INT {
		/**
		 * Interface fields are implicitly public static final, so ZERO is a compile-time constant.
		 */
		int ZERO = 0;
	}

	public interface MapKey {
		/**
		 * Map keys match case-sensitively, so a value stored under one key spelling is not found
		 * under another.
		 */
		public static final String PRODUCT_CD = "productCd";
		public static final String HDRLIST = "hdrList";
		public static final String RECTYPE = "recType";
		public static final String TOTRECV_AMT = "totRecvAmt";
		public static final String TO_CURR_CD = "toCurrCd";
		public static final String TO_CURR_RT = "toCurrRate";
		public static final String FROM_CURR_CD = "fromCurrCd";
		public static final String FROM_CURR_RT = "fromCurrRate";
		public static final String CLAIM_CURR_CD = "claimCurrCd";
		public static final String CLAIM_CURR_RT = "claimCurrRate";
		public static final String CLAIM_NO = "claimNo";
		public static final String LAST_MVMT_NO = "lastMovtNo";
		public static final String CESSION_NO = "cessionNo";
		public static final String CLAIM_CD = "claimCode";
		public static final String RICOMP_LIST = "riCompList";
		public static final String TREATY_NO = "treatyNo";
		public static final String COUNT = "count";
		public static final String BAL_AFTER_REINST = "balAfterReinstate";
		public static final String REINST_DATE = "reinstateDate";
		public static final String FROM_DISPLAY_RATE = "fromDispCurrRate";
		public static final String CLM_CURR_RT = "clmCurrRate";
		public static final String SUB_MVMT_TYPE = "subMvmtType";
		public static final String SUMMARY_LIST = "summList";
		public static final String CLM_MVMT_TYPE = "claimMovmtType";
		
		//for reinstatement
		public static final String MAIN_AGENT_CD = "MainAgentCode";
		/**
		 * The reinstatement keys start with a capital letter, unlike the camel-case keys above. A
		 * lookup must use the exact spelling.
		 */
		public static final String MAIN_AGENT_PERC = "MainAgentPerc";
		public static final String PART_CD = "PartCode";
		public static final String PART_PERC = "PartPerc";
		public static final String EGNPI = "EGNPI";
		public static final String REINSTATE_PROV_PERC = "ReinstateProvPerc";
		public static final String REINSTATE_PERC = "ReinstatePerc";
		public static final String REINSTATE_CNT = "ReinstateCnt";
		public static final String TREATY_CURR = "TreatyCurr";
		public static final String TREATY_RATE = "TreatyRate";
		
	}
	
		/**
		 * Despite the deeper indentation, these interfaces are members of XOLConstants, referenced
		 * as XOLConstants.FlagType and XOLConstants.ReinstateStatus.
		 */
		public interface FlagType {
			public static final char YES = 'Y';
			public static final char NO = 'N';
		}
		public interface ReinstateStatus {
			public static final char REINSTATE_DONE = 'D';
			public static final char REINSTATE_NOT_DONE = 'N';	
		}
}
