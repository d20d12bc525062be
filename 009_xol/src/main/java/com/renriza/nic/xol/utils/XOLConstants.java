/*
 * Holds only constants for the XOL module: keys of data statements, split by prefix into an
 * XOLTransaction group and an XOLReinstatement group, parts of configuration keys, keys of result
 * maps, and code letters grouped in nested interfaces. Nested interface fields are implicitly
 * public, static and final, as are the top-level fields marked final. Fields declared without
 * final are mutable statics, not compile-time constants, so they cannot serve as switch case
 * labels. Several values repeat under other names, so two equal strings name one statement or key.
 */
package com.renriza.nic.xol.utils;

/**
 * XOLConstants
 */
public class XOLConstants {
  public interface DEFAULT_INT {
    int ZERO = 0;			
  }

  /**
   * Same key text as RETRIEVE_PRIORITY_LIST below.
   */
  public static String RETREIEVE_PRIORITY_LIST         = "XOLTransaction.retrievePriorityList";
  
  public static final String RETRIEVE_PRIORITY_LIST         = "XOLTransaction.retrievePriorityList"; 
  /**
   * Insert, update, select and delete keys for the summary header, detail and claim-code data
   * share the XOLTransaction prefix, and each suffix ends in the name of a summary VO.
   */
  public static final String INSERT_SUMMARY_HEADERVO        = "XOLTransaction.insertSummaryHeaderVO"; 
  public static final String INSERT_SUMMARY_DETAILVO	    = "XOLTransaction.insertSummaryDetailVO";
  public static final String INSERT_SUMMARY_CLAIMCODEVO     = "XOLTransaction.insertSummaryClaimCodeVO";
  public static final String UPDATE_SUMMARY_HEADERVO        = "XOLTransaction.updateSummaryHeaderVO";
  public static final String UPDATE_SUMMARY_DETAILVO        = "XOLTransaction.updateSummaryDetailVO";
  public static final String UPDATE_SUMMARY_CLAIMCODEVO     = "XOLTransaction.updateSummaryClaimCodeVO";
  public static final String RETRIEVE_SUMMARY_DETAILVO      = "XOLTransaction.selectSummaryDetailVO";
  public static final String RETRIEVE_SUMMARY_HEADERVO      = "XOLTransaction.selectSummaryHeaderVO";
  public static final String RETRIEVE_SUMMARY_CLAIMCODEVO   = "XOLTransaction.selectSummaryClaimCodeVO";
  public static final String DELETE_XOL_SUMMARY_HDR         = "XOLTransaction.deleteSummaryHeaderVO";	
  public static final String DELETE_XOL_SUMMARY_DETAIL      = "XOLTransaction.deleteSummaryDetailVO";
  public static final String DELETE_XOL_SUMMARY_CLAIMCODE   = "XOLTransaction.deleteSummaryClaimCodeVO";
  
  /* Configuration keys for the source callback information of the
   * Claim module used by the XOL module
   */
  public static final String CONFIG_XOL_INTEGRATE_CONTEXT   = "FICXOL/SourceCallBack/";
  /**
   * Both CONFIG_XOL_INTEGRATE_CONTEXT and these suffixes carry a slash at the join, so appending
   * /CLM_BEAN_ID straight to the prefix gives FICXOL/SourceCallBack//CLM_BEAN_ID; placing a
   * segment between them gives single slashes.
   */
  public static final String CONFIG_XOL_CONTEXT_CLAIM_XML   = "/APP_CONTEXT_CLM_XML";
  public static final String CONFIG_XOL_INTEG_CLMBEANID     = "/CLM_BEAN_ID";
  /**
   * Same text as the first segment of CONFIG_XOL_INTEGRATE_CONTEXT.
   */
  public static final String CONFIG_NAME             = "FICXOL";

  /** product name */
  public interface ProductName {
    String FIRSTGEN = "FG";
    String FIRSTLIFE = "FL";
    String FIRSTRE = "FR";
  } 

 public static String RETRIEVE_CLAIM_LIST         = "XOLReinstatement.retrieveClaimList";
 public static String RETRIEVE_XOL_SUMMARY_DETAIL         = "XOLReinstatement.retrieveXOLSummaryDetail";
 public static String RETRIEVE_XOL_REINSTATE_STATUS         = "XOLReinstatement.retrieveXOLReinstateStatus";
 public static String RETRIEVE_XOL_SUMMARY_TREATY_DETAIL         = "XOLReinstatement.retrieveXOLSummaryTreatyDetail";
 /**
  * Header, detail and part each have an M and a W insert key, the same letters that
  * transactionStatus and TableLevel name MASTER and WORK.
  */
 public static String INSERT_REINSTATE_HEADER         = "XOLReinstatement.insertMReinstateHeader";
 public static String INSERT_W_REINSTATE_HEADER         = "XOLReinstatement.insertWReinstateHeader";
 public static String INSERT_REINSTATE_DETAIL         = "XOLReinstatement.insertMReinstateDetail";
 public static String INSERT_W_REINSTATE_DETAIL         = "XOLReinstatement.insertWReinstateDetail";
 public static String INSERT_REINSTATE_PART         = "XOLReinstatement.insertMReinstatePart";
 public static String INSERT_W_REINSTATE_PART         = "XOLReinstatement.insertWReinstatePart";
 public static String DELETE_REINSTATE_HEADER         = "XOLReinstatement.deleteReinstateHeader";
 public static String RETRIEVE_REINSTATE_HEADER         = "XOLReinstatement.retrieveReinstateHeader";
 public static String RETRIEVE_REINSTATE_DETAIL         = "XOLReinstatement.retrieveReinstateDetail";
 public static String RETRIEVE_REINSTATE_PART         = "XOLReinstatement.retrieveReinstatePart";
 public static String DELETE_TREATY_REINSTATE         = "XOLReinstatement.deleteTreatyReinstate";
 public static String INSERT_TREATY_REINSTATE         = "XOLReinstatement.insertTreatyReinstate";
 public static String GET_TREATY_REINSTATE         = "XOLReinstatement.getTreatyReinstate";
 public static String GET_TREATY_REINSTATE_BAL         = "XOLReinstatement.getTreatyReinstateBal";
 /**
  * These XolSummaryDtl keys are in the XOLReinstatement group, so they name statements separate
  * from the XOLTransaction summary detail keys above.
  */
 public static String INSERT_XOL_SUMMARY_DTL         = "XOLReinstatement.insertXolSummaryDtl";
 public static String DELETE_XOL_SUMMARY_DTL         = "XOLReinstatement.deleteXolSummaryDtl";
 public static String RETRIEVE_XOL_SUMMARY_DTL         = "XOLReinstatement.retrieveXolSummaryDtl";
 public static final String RETRIEVE_SUMMARY_CLAIMCODE_LIST = "XOLTransaction.selectSummaryClaimCodeList";
  /* 
   * The interface contains the Column Keys for the map to be sent back from Reinstate
   * business methods 
   */
  public interface MapKey {
    /**
     * Map keys are case-sensitive and mix styles: the first ten start with a capital
     * (MainAgentCode, EGNPI) and the rest are camelCase, so take a key from here rather than
     * retyping it.
     */
    String MAIN_AGENT_CD             = "MainAgentCode";
    String MAIN_AGENT_PERC           = "MainAgentPerc";
    String PART_CD                   = "PartCode";
    String PART_PERC                 = "PartPerc";
    String EGNPI                     = "EGNPI";
    String REINSTATE_PROV_PERC       = "ReinstateProvPerc";
    String REINSTATE_PERC            = "ReinstatePerc";
    String REINSTATE_CNT             = "ReinstateCnt";
    String TREATY_CURR               = "TreatyCurr";
    String TREATY_RATE               = "TreatyRate";
    String PRODUCT_CD                = "productCd";
    String HDRLIST                   = "hdrList";
    String RECTYPE                   = "recType";
    String TOTRECV_AMT               = "totRecvAmt";
    String TO_CURR_CD                = "toCurrCd";
    String TO_CURR_RT                = "toCurrRate";
    String FROM_CURR_CD              = "fromCurrCd";
    String FROM_CURR_RT              = "fromCurrRate";
    String CLAIM_CURR_CD             = "claimCurrCd";
    /**
     * claimCurrRate here and clmCurrRate (CLM_CURR_RT) further down are different keys, so a value
     * put under one is not found under the other.
     */
    String CLAIM_CURR_RT             = "claimCurrRate";
    String CLAIM_NO                  = "claimNo";
    String LAST_MVMT_NO              = "lastMovtNo";
    String CESSION_NO                = "cessionNo";
    String CLAIM_CD                  = "claimCode";
    String RICOMP_LIST               = "riCompList";
    String TREATY_NO                 = "treatyNo";
    String COUNT                     = "count";
    String BAL_AFTER_REINST          = "balAfterReinstate";
    String REINST_DATE               = "reinstateDate";
    String FROM_DISPLAY_RATE         = "fromDispCurrRate";
    String CLM_CURR_RT               = "clmCurrRate";
    /**
     * subMvmtType and claimSubMovement (CLAIM_SUB_MVMT_TYPE) are separate entries.
     */
    String SUB_MVMT_TYPE             = "subMvmtType";
    String CLAIM_SUB_MVMT_TYPE       = "claimSubMovement";
    String SUMMARY_LIST              = "summList";
    String CLM_MVMT_TYPE             = "claimMovmtType";
    String PAYMENT_CURR_FLG          = "payCurrFlg";
    String PATTERN_CODE              = "patternCode";
    String LOSS_OCCURRING_FLG        = "lossOccurringFlg";
    /**
     * Same key text as General.MOVT_TYPE, so either constant reads the same entry.
     */
    String MOVT_TYPE                 = "movtType";
    String TOTAL_BASE                = "totalBase";
    String TOTAL_ORIG                = "totalOrig";
    
    
  }
  
  /**
   * Generic common constants
   *
   */
  public interface General {
    /**
     * Yes and no come as Strings (NO_STR, YES_STR) and as chars (NO_CHAR, FlagType), and a char
     * never equals a String, so use the form the compared field holds.
     */
    String NO_STR						= "N";
    String RETENTION					= "Retention";
    String NET_RETENTION				= "Net Retention";
    /**
     * Holds one space, not the empty string, so EMPTY_STR.isEmpty() is false and EMPTY_STR.trim()
     * gives the empty string.
     */
    String EMPTY_STR			      	= " ";
    String FAC_STR						= "F";
    char   GROSS      					= 'G';
    char   FAC		   					= 'F';
    char   NO_CHAR						= 'N';	
    /**
     * Two-letter codes that continue from SALVAGE to FASTTRACK; all ten values differ, so each one
     * identifies its constant.
     */
    String CORRECTION					= "CR";	
    String MOVT_TYPE                    = "movtType";
    String RECOVERY                     = "RV";
    String SUBROGATION                  = "SR";
    String REVISE                       = "RC";
    String PAYMENT                      = "PY";
    String YES_STR   					= "Y";
    /**
     * Shares 'N' with NO_CHAR, so a char test alone cannot tell which of the two was meant.
     */
    char NET_PANEL_BASIS 				= 'N';
    char XOL_PROT_FLAG 					= 'Y';
    String SALVAGE                      = "SL";
    String LITIGATION                   = "LT";
    String REGISTRATION                 = "NC";
    String REOPEN                       = "RO";
    String FASTTRACK                    = "FT";
    
  }
  /**
   * Transaction screen types
   *
   */
  public interface transactionScreen {
    String TRANSACTION                 = "TRANS";
    String ENQUIRY                     = "ENQ";
    
  }  
  /**
   * Xol Transaction Status
   *
   */
  
  public interface transactionStatus {
    String MASTER                      = "M";
    String WORK                      = "W";    	
  }  
    
  /**
   * Xol Process types
   *
   */
  public interface Type {
    String PANEL                       = "P";
    String RETN                        = "R";
    /**
     * NET_RETENTION is NET followed by the RETENTION text (NET + $IRETN gives NET$IRETN), so
     * endsWith("$IRETN") is true for both and only equals separates them.
     */
    String RETENTION                   = "$IRETN";
    String NET_RETENTION               = "NET$IRETN";
    /**
     * This 'R', RecordType.RETENTION and BookingType.REBOOK are the same char, so the value alone
     * does not show which set it came from.
     */
    char RISK_XOL=   'R' ;
  }
  /**
   * Record types
   *
   */
  public interface RecordType {
    /**
     * TREATY is a String while RETENTION is a char, so one field of a single type cannot be
     * compared against both record types.
     */
    String TREATY = "T" ;  
    char RETENTION = 'R' ;  
  }
  /**
   * BookingType types
   *
   */
  public interface BookingType {
    char NEWBOOK =   'N' ;
    char CANCEL  =   'C' ;
    char REBOOK  =   'R' ;
  }
  public interface TreatyType {
    String XOL                         = "XL";    
  }
  /**
   * Table Level types
   *
   */
  public interface TableLevel {
    String HEADER                      = "HDR";
    String DETAIL                      = "DTL";
    char MASTER                        = 'M';
    char WORK                        = 'W';    
  }
  
  /** Flag types*/
  public interface FlagType {
    char YES                           = 'Y';
    char NO                            = 'N';
  }  
  
  /**
   * Reinstate Status types
   * 
   */ 
  
  public interface ReinstateStatus {
     /**
      * 'N' is shared with FlagType.NO and General.NO_CHAR.
      */
     char REINSTATE_DONE                           = 'D'; 
     char REINSTATE_NOT_DONE                           = 'N';  
	}
  
  // CAT XOL statement keys
  public static final String RETRIEVE_CATXOL_HEADERVO = "XOLTransaction.retrieveCATXOLHeaderVO";
  /**
   * This key and RETRIEVE_CATXOL_CATXOLDETAILVO below hold the same text, as do the two PARTVO
   * constants, so each pair names one statement.
   */
  public static final String RETRIEVE_CATXOL_DETAILVO = "XOLTransaction.retrieveCATXOLDetailVO";
  public static final String RETRIEVE_CATXOL_RISKACCUMVO = "XOLTransaction.retrieveCATXOLRiskAccumVO";
  public static final String RETRIEVE_CATXOL_PARTVO    = "XOLTransaction.retrieveCATXOLPartVO";
  
  public static final String RETRIEVE_CATXOL_BATCHDETAIL    = "XOLTransaction.retrieveCATXOLBatchDetail";
  public static final String RETRIEVE_CATXOL_CATXOLDETAILVO = "XOLTransaction.retrieveCATXOLDetailVO";
  public static final String RETRIEVE_CATXOL_CATXOLPARTVO = "XOLTransaction.retrieveCATXOLPartVO";
  
  public static final String INSERT_CAT_XOL_HEADER = "XOLTransaction.insertCatHeaderVO";
  public static final String INSERT_CAT_XOL_DETAIL = "XOLTransaction.insertCatDetailVO";
  public static final String INSERT_RISKPARAM_ACCUM = "XOLTransaction.insertRiskParamVO";
  
  /**
   * Holds the insertCatPartVO key despite the SUMMARY in its name.
   */
  public static final String INSERT_SUMMARY_PARTVO ="XOLTransaction.insertCatPartVO";
  
  public static final String DELETE_CATXOL_WORK_RISKACCUM = "XOLTransaction.deleteWorkRiskAccum";	
  public static final String DELETE_CATXOL_WORK_HEADER = "XOLTransaction.deleteWorkCATXOLHeader";
  public static final String DELETE_CATXOL_WORK_DETAIL = "XOLTransaction.deleteWorkCATXOLDeatil";	
  public static final String DELETE_CATXOL_WORK_PART = "XOLTransaction.deleteWorkCATXOLParticipant";
	
  /**
   * Belongs to the XOLReinstatement group and, like most of its neighbours there, is declared
   * without final.
   */
  public static String RETRIEVE_XOL_NON_FAC_STATUS = "XOLReinstatement.retrieveXOLNonFacStatus";
}
