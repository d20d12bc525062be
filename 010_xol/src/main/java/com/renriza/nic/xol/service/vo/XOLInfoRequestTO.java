package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.utils.UtilsConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A mutable holder of request values, with one getter and one setter per field and no validation,
 * derivation or defensive copying. It defines no equals or hashCode. Two instances with identical
 * values are therefore equal only if they are the same object, and hash-based collections treat
 * them by identity.
 */
public class XOLInfoRequestTO {
	
	/**
	 * Every new instance starts out holding the same Date object from UtilsConstants, not its own
	 * copy. Changing that object in place, for example through getLossDateFrom().setTime(...),
	 * would also change the default seen by every other instance still holding it. This applies to
	 * lossDateTo and lossDate as well.
	 */
	private Date lossDateFrom = UtilsConstants.DEFAULT_DATE;
	private Date lossDateTo = UtilsConstants.DEFAULT_DATE;
	/**
	 * String fields start as "" rather than null, so String methods can be called on them before
	 * any setter has run. A setter passed null replaces that default with null.
	 */
	private String clientCode = "";
	private String agentCode = "";
	/**
	 * policyNo and polNo are two separate fields, as are endtNo, endtRef and riEndtNo. Setting one
	 * leaves the others as they were.
	 */
	private String policyNo = "";
	private String endtNo = "";
	private String branchCode = "";
	/**
	 * lossDate is independent of lossDateFrom and lossDateTo. Nothing here checks that it falls
	 * between them, or that lossDateFrom is not after lossDateTo.
	 */
	private Date lossDate = UtilsConstants.DEFAULT_DATE;
	private String mvmtNo = "";
	private String participantSet = "";
	private String RICo = "";
	private String RICoDesc = "";
	private String RISICurr = "";
	private String RISICurrDesc = "";
	/**
	 * entry and entry_str are separate fields with no link between them, so setting one leaves the
	 * other unchanged. The same holds for polUWYear and polUWYear_str, and for RIUWYear and
	 * RIUWYear_str.
	 */
	private long entry = 0;
	private String entry_str = "";
	private String polUWYear_str = "";
	private String RIUWYear_str = "";
	private String polNo = "";
	private String itemNo = "";
	private long polUWYear = 0;
	private long RIUWYear = 0;
	private String selfPart = "";
	private String treatyFac = "";
	private String amend = "";
	private String cession = "";
	private String endtRef = "";
	private String mvmt = "";
	private String mvmtAdd = "";
	private String mvmtChg = "";
	private String origRef = "";
	private String panel = "";
	private String panelDesc = "";
	private String slip = "";
	private String slipModn = "";
	private String coinsRI = "";
	private String RI = "";
	private String chgOpr = "";
	private String entryOpr = "";
	/**
	 * Unlike the other String fields, these three flags start as null instead of "". Code that
	 * reads them before a setter has run must handle null: calling equals or length on the
	 * returned value would throw NullPointerException.
	 */
	private String retentionFlag;
	private String RIPostFlag;
	private String migrationFlag;
	/**
	 * sequence is separate from seqNo further down; writing one does not affect the other.
	 */
	private int sequence = 0;
	/**
	 * Amounts start at BigDecimal.ZERO, which has scale 0. BigDecimal.equals also compares scale,
	 * so a value of 0.00 is not equal to it. To test these fields for zero, use compareTo or
	 * signum, not equals.
	 */
	private BigDecimal fee = BigDecimal.ZERO;
	private BigDecimal OSChargesBase = BigDecimal.ZERO;
	private BigDecimal OSChargesOrg = BigDecimal.ZERO;
	private BigDecimal OSChargesPrm = BigDecimal.ZERO;
	private BigDecimal OSChargesRI = BigDecimal.ZERO;
	private BigDecimal OSExpenseBase = BigDecimal.ZERO;
	private BigDecimal OSExpenseOrg = BigDecimal.ZERO;
	private BigDecimal OSExpensePrm = BigDecimal.ZERO;
	private BigDecimal OSExpenseRI = BigDecimal.ZERO;
	private BigDecimal OSLossBase = BigDecimal.ZERO;
	private BigDecimal OSLossOrg = BigDecimal.ZERO;
	private BigDecimal OSLossPrm = BigDecimal.ZERO;
	private BigDecimal OSLossRI = BigDecimal.ZERO;
	private BigDecimal OSTaxBase = BigDecimal.ZERO;
	private BigDecimal OSTaxOrg = BigDecimal.ZERO;
	private BigDecimal OSTaxPrm = BigDecimal.ZERO;
	private BigDecimal OSTaxRI = BigDecimal.ZERO;
	/**
	 * The Total fields are stored independently. Nothing in this class sums the Charges, Expense,
	 * Loss, Tax and Withold values into them, so setting one of those components leaves the
	 * matching total unchanged. The same is true of the Base, Org, Prm and RI variants of one
	 * amount: none is derived from another here.
	 */
	private BigDecimal OSTotalBase = BigDecimal.ZERO;
	private BigDecimal OSTotalOrg = BigDecimal.ZERO;
	private BigDecimal OSTotalPrm = BigDecimal.ZERO;
	private BigDecimal OSTotalRI = BigDecimal.ZERO;
	private BigDecimal OSWitholdBase = BigDecimal.ZERO;
	private BigDecimal OSWitholdOrg = BigDecimal.ZERO;
	private BigDecimal OSWitholdPrm = BigDecimal.ZERO;
	private BigDecimal OSWitholdRI = BigDecimal.ZERO;
	private BigDecimal PDChargesBase = BigDecimal.ZERO;
	private BigDecimal PDChargesOrg = BigDecimal.ZERO;
	private BigDecimal PDChargesPrm = BigDecimal.ZERO;
	private BigDecimal PDChargesRI = BigDecimal.ZERO;
	private BigDecimal PDExpenseBase = BigDecimal.ZERO;
	private BigDecimal PDExpenseOrg = BigDecimal.ZERO;
	private BigDecimal PDExpensePrm = BigDecimal.ZERO;
	private BigDecimal PDExpenseRI = BigDecimal.ZERO;
	/**
	 * Only the PD group has Pay variants, and only for Expense and Loss. The OS and SV groups have
	 * no matching field.
	 */
	private BigDecimal PDExpensePay = BigDecimal.ZERO;
	private BigDecimal PDLossPay = BigDecimal.ZERO;
	private BigDecimal PDLossBase = BigDecimal.ZERO;
	private BigDecimal PDLossOrg = BigDecimal.ZERO;
	private BigDecimal PDLossPrm = BigDecimal.ZERO;
	private BigDecimal PDLossRI = BigDecimal.ZERO;
	private BigDecimal PDTaxBase = BigDecimal.ZERO;
	private BigDecimal PDTaxOrg = BigDecimal.ZERO;
	private BigDecimal PDTaxPrm = BigDecimal.ZERO;
	private BigDecimal PDTaxRI = BigDecimal.ZERO;
	private BigDecimal PDTotalBase = BigDecimal.ZERO;
	private BigDecimal PDTotalOrg = BigDecimal.ZERO;
	private BigDecimal PDTotalPrm = BigDecimal.ZERO;
	private BigDecimal PDTotalRI = BigDecimal.ZERO;
	private BigDecimal PDWitholdBase = BigDecimal.ZERO;
	private BigDecimal PDWitholdOrg = BigDecimal.ZERO;
	private BigDecimal PDWitholdPrm = BigDecimal.ZERO;
	private BigDecimal PDWitholdRI = BigDecimal.ZERO;
	private BigDecimal selfPartExpPrm = BigDecimal.ZERO;
	private BigDecimal selfPartLossPrm = BigDecimal.ZERO;
	private BigDecimal selfPartPer = BigDecimal.ZERO;
	private BigDecimal SVChargesBase = BigDecimal.ZERO;
	private BigDecimal SVChargesOrg = BigDecimal.ZERO;
	private BigDecimal SVChargesPrm = BigDecimal.ZERO;
	private BigDecimal SVChargesRI = BigDecimal.ZERO;
	private BigDecimal SVExpenseBase = BigDecimal.ZERO;
	private BigDecimal SVExpenseOrg = BigDecimal.ZERO;
	private BigDecimal SVExpensePrm = BigDecimal.ZERO;
	private BigDecimal SVExpenseRI = BigDecimal.ZERO;
	private BigDecimal SVLossBase = BigDecimal.ZERO;
	private BigDecimal SVLossOrg = BigDecimal.ZERO;
	private BigDecimal SVLossPrm = BigDecimal.ZERO;
	private BigDecimal SVLossRI = BigDecimal.ZERO;
	private BigDecimal SVTaxBase = BigDecimal.ZERO;
	private BigDecimal SVTaxOrg = BigDecimal.ZERO;
	private BigDecimal SVTaxPrm = BigDecimal.ZERO;
	private BigDecimal SVTaxRI = BigDecimal.ZERO;
	private BigDecimal SVTotalBase = BigDecimal.ZERO;
	private BigDecimal SVTotalOrg = BigDecimal.ZERO;
	private BigDecimal SVTotalPrm = BigDecimal.ZERO;
	private BigDecimal SVTotalRI = BigDecimal.ZERO;
	private BigDecimal SVWitholdBase = BigDecimal.ZERO;
	private BigDecimal SVWitholdOrg = BigDecimal.ZERO;
	private BigDecimal SVWitholdPrm = BigDecimal.ZERO;
	private BigDecimal SVWitholdRI = BigDecimal.ZERO;
	private long CHG = 0;
	private BigDecimal inperFeex = BigDecimal.ZERO;
	private BigDecimal RIShare = BigDecimal.ZERO;
	private BigDecimal targetRetn = BigDecimal.ZERO;
	private BigDecimal RIRTToHm = BigDecimal.ZERO;
	private BigDecimal RIshareAmt = BigDecimal.ZERO;
	private BigDecimal RIshareAmtBase = BigDecimal.ZERO;
	private BigDecimal RIshareAmtPay = BigDecimal.ZERO;
	private BigDecimal cumulativeSI = BigDecimal.ZERO;
	
	/**
	 * Starts as null and is protected, so subclasses in this package tree can read or replace it
	 * directly without going through setXolDtlTO. getXolDtlTO returns null until something assigns
	 * it.
	 */
	protected XOLInfoRequestDtlTO xolDtlTO = null;
	
	/**
	 * These are raw List types, so nothing checks element types on add and readers must cast each
	 * element they take out. Each instance gets its own empty ArrayList, so the getters return a
	 * non-null list unless a setter was passed null.
	 */
	private List claimsRIClaimCodeList = new ArrayList();
	
	private List claimsRIParticipantHeaderVOList = new ArrayList();

	/**
	 * Unlike the other amounts, these three start at UtilsConstants.EMPTY_ZERO, not
	 * BigDecimal.ZERO. A check for "still at its initial value" must compare against that
	 * constant.
	 */
	private BigDecimal bdRISi = UtilsConstants.EMPTY_ZERO;
	private BigDecimal bdRISiBase = UtilsConstants.EMPTY_ZERO;
	private BigDecimal bdGrossRISiBase = UtilsConstants.EMPTY_ZERO;
	/**
	 * A primitive char cannot hold null, so the unset state of panelType, xolProtFlag and
	 * panelBasis is UtilsConstants.EMPTY_CHAR. A test for "not set" must compare against that
	 * constant.
	 */
	private char panelType = UtilsConstants.EMPTY_CHAR;
	private int seqNo = 0;
	private String riskBlockCode = "";
	private String riEndtNo = "";
	private String rbgNo = "";
	private char xolProtFlag = UtilsConstants.EMPTY_CHAR;
	/**
	 * Nothing in this class reads or interprets the ten filler parameters. Each is a plain String
	 * slot that starts as "".
	 */
	private String fillerParam1 = "";
	private String fillerParam2 = "";
	private String fillerParam3 = "";
	private String fillerParam4 = "";
	private String fillerParam5 = "";
	private String fillerParam6 = "";
	private String fillerParam7 = "";
	private String fillerParam8 = "";
	private String fillerParam9 = "";
	private String fillerParam10 = "";
	private String patternCode = "";
	private char panelBasis = UtilsConstants.EMPTY_CHAR;
	private String claimNo = "";

	/**
	 * @return the lossDateFrom
	 */
	public Date getLossDateFrom() {
		// Returns the stored Date itself rather than a copy. A caller that changes it in place
		// changes this object's value too.
		return lossDateFrom;
	}
	/**
	 * @param lossDateFrom the lossDateFrom to set
	 */
	public void setLossDateFrom(Date lossDateFrom) {
		// Stores the caller's Date reference as given, with no copy and no null check. Later
		// changes the caller makes to that Date show up here.
		this.lossDateFrom = lossDateFrom;
	}
	/**
	 * @return the lossDateTo
	 */
	public Date getLossDateTo() {
		return lossDateTo;
	}
	/**
	 * @param lossDateTo the lossDateTo to set
	 */
	public void setLossDateTo(Date lossDateTo) {
		this.lossDateTo = lossDateTo;
	}
	/**
	 * @return the clientCode
	 */
	public String getClientCode() {
		return clientCode;
	}
	/**
	 * @param clientCode the clientCode to set
	 */
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}
	/**
	 * @return the agentCode
	 */
	public String getAgentCode() {
		return agentCode;
	}
	/**
	 * @param agentCode the agentCode to set
	 */
	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}
	/**
	 * @return the policyNo
	 */
	public String getPolicyNo() {
		return policyNo;
	}
	/**
	 * @param policyNo the policyNo to set
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	/**
	 * @return the branchCode
	 */
	public String getBranchCode() {
		return branchCode;
	}
	/**
	 * @param branchCode the branchCode to set
	 */
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	
	
	/**
	 * @return the claimNo
	 */
	public String getClaimNo() {
		return claimNo;
	}
	/**
	 * @param claimNo the claimNo to set
	 */
	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}
	/**
	 * @return the endtNo
	 */
	public String getEndtNo() {
		return endtNo;
	}
	/**
	 * @param endtNo the endtNo to set
	 */
	public void setEndtNo(String endtNo) {
		this.endtNo = endtNo;
	}
	/**
	 * @return the mvmtNo
	 */
	public String getMvmtNo() {
		return mvmtNo;
	}
	/**
	 * @param mvmtNo the mvmtNo to set
	 */
	public void setMvmtNo(String mvmtNo) {
		this.mvmtNo = mvmtNo;
	}
	/**
	 * @return the participantSet
	 */
	public String getParticipantSet() {
		return participantSet;
	}
	/**
	 * @param participantSet the participantSet to set
	 */
	public void setParticipantSet(String participantSet) {
		this.participantSet = participantSet;
	}
	/**
	 * @return the rICo
	 */
	public String getRICo() {
		return RICo;
	}
	/**
	 * @param rICo the rICo to set
	 */
	public void setRICo(String rICo) {
		// The field and the parameter differ only in the case of the first letter, so this
		// unqualified assignment writes the field. If the parameter were renamed to match the
		// field exactly, this line would assign the parameter to itself and the field would keep
		// its old value. The same holds for every setter in this class that assigns without
		// "this".
		RICo = rICo;
	}
	/**
	 * @return the rICoDesc
	 */
	public String getRICoDesc() {
		return RICoDesc;
	}
	/**
	 * @param rICoDesc the rICoDesc to set
	 */
	public void setRICoDesc(String rICoDesc) {
		RICoDesc = rICoDesc;
	}
	/**
	 * @return the rISICurr
	 */
	public String getRISICurr() {
		return RISICurr;
	}
	/**
	 * @param rISICurr the rISICurr to set
	 */
	public void setRISICurr(String rISICurr) {
		RISICurr = rISICurr;
	}
	/**
	 * @return the rISICurrDesc
	 */
	public String getRISICurrDesc() {
		return RISICurrDesc;
	}
	/**
	 * @param rISICurrDesc the rISICurrDesc to set
	 */
	public void setRISICurrDesc(String rISICurrDesc) {
		RISICurrDesc = rISICurrDesc;
	}
	/**
	 * @return the entry
	 */
	public long getEntry() {
		return entry;
	}
	/**
	 * @param entry the entry to set
	 */
	public void setEntry(long entry) {
		this.entry = entry;
	}
	/**
	 * @return the entry_str
	 */
	public String getEntry_str() {
		return entry_str;
	}
	/**
	 * @param entry_str the entry_str to set
	 */
	public void setEntry_str(String entry_str) {
		this.entry_str = entry_str;
	}
	/**
	 * @return the polUWYear_str
	 */
	public String getPolUWYear_str() {
		return polUWYear_str;
	}
	/**
	 * @param polUWYear_str the polUWYear_str to set
	 */
	public void setPolUWYear_str(String polUWYear_str) {
		this.polUWYear_str = polUWYear_str;
	}
	/**
	 * @return the rIUWYear_str
	 */
	public String getRIUWYear_str() {
		return RIUWYear_str;
	}
	/**
	 * @param rIUWYear_str the rIUWYear_str to set
	 */
	public void setRIUWYear_str(String rIUWYear_str) {
		RIUWYear_str = rIUWYear_str;
	}
	/**
	 * @return the polNo
	 */
	public String getPolNo() {
		return polNo;
	}
	/**
	 * @param polNo the polNo to set
	 */
	public void setPolNo(String polNo) {
		this.polNo = polNo;
	}
	/**
	 * @return the itemNo
	 */
	public String getItemNo() {
		return itemNo;
	}
	/**
	 * @param itemNo the itemNo to set
	 */
	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}
	/**
	 * @return the polUWYear
	 */
	public long getPolUWYear() {
		return polUWYear;
	}
	/**
	 * @param polUWYear the polUWYear to set
	 */
	public void setPolUWYear(long polUWYear) {
		this.polUWYear = polUWYear;
	}
	/**
	 * @return the rIUWYear
	 */
	public long getRIUWYear() {
		return RIUWYear;
	}
	/**
	 * @param rIUWYear the rIUWYear to set
	 */
	public void setRIUWYear(long rIUWYear) {
		RIUWYear = rIUWYear;
	}
	/**
	 * @return the selfPart
	 */
	public String getSelfPart() {
		return selfPart;
	}
	/**
	 * @param selfPart the selfPart to set
	 */
	public void setSelfPart(String selfPart) {
		this.selfPart = selfPart;
	}
	/**
	 * @return the treatyFac
	 */
	public String getTreatyFac() {
		return treatyFac;
	}
	/**
	 * @param treatyFac the treatyFac to set
	 */
	public void setTreatyFac(String treatyFac) {
		this.treatyFac = treatyFac;
	}
	/**
	 * @return the amend
	 */
	public String getAmend() {
		return amend;
	}
	/**
	 * @param amend the amend to set
	 */
	public void setAmend(String amend) {
		this.amend = amend;
	}
	/**
	 * @return the cession
	 */
	public String getCession() {
		return cession;
	}
	/**
	 * @param cession the cession to set
	 */
	public void setCession(String cession) {
		this.cession = cession;
	}
	/**
	 * @return the endtRef
	 */
	public String getEndtRef() {
		return endtRef;
	}
	/**
	 * @param endtRef the endtRef to set
	 */
	public void setEndtRef(String endtRef) {
		this.endtRef = endtRef;
	}
	/**
	 * @return the mvmt
	 */
	public String getMvmt() {
		return mvmt;
	}
	/**
	 * @param mvmt the mvmt to set
	 */
	public void setMvmt(String mvmt) {
		this.mvmt = mvmt;
	}
	/**
	 * @return the mvmtAdd
	 */
	public String getMvmtAdd() {
		return mvmtAdd;
	}
	/**
	 * @param mvmtAdd the mvmtAdd to set
	 */
	public void setMvmtAdd(String mvmtAdd) {
		this.mvmtAdd = mvmtAdd;
	}
	/**
	 * @return the mvmtChg
	 */
	public String getMvmtChg() {
		return mvmtChg;
	}
	/**
	 * @param mvmtChg the mvmtChg to set
	 */
	public void setMvmtChg(String mvmtChg) {
		this.mvmtChg = mvmtChg;
	}
	/**
	 * @return the origRef
	 */
	public String getOrigRef() {
		return origRef;
	}
	/**
	 * @param origRef the origRef to set
	 */
	public void setOrigRef(String origRef) {
		this.origRef = origRef;
	}
	/**
	 * @return the panel
	 */
	public String getPanel() {
		return panel;
	}
	/**
	 * @param panel the panel to set
	 */
	public void setPanel(String panel) {
		this.panel = panel;
	}
	/**
	 * @return the panelDesc
	 */
	public String getPanelDesc() {
		return panelDesc;
	}
	/**
	 * @param panelDesc the panelDesc to set
	 */
	public void setPanelDesc(String panelDesc) {
		this.panelDesc = panelDesc;
	}
	/**
	 * @return the slip
	 */
	public String getSlip() {
		return slip;
	}
	/**
	 * @param slip the slip to set
	 */
	public void setSlip(String slip) {
		this.slip = slip;
	}
	/**
	 * @return the slipModn
	 */
	public String getSlipModn() {
		return slipModn;
	}
	/**
	 * @param slipModn the slipModn to set
	 */
	public void setSlipModn(String slipModn) {
		this.slipModn = slipModn;
	}
	/**
	 * @return the coinsRI
	 */
	public String getCoinsRI() {
		return coinsRI;
	}
	/**
	 * @param coinsRI the coinsRI to set
	 */
	public void setCoinsRI(String coinsRI) {
		this.coinsRI = coinsRI;
	}
	/**
	 * @return the rI
	 */
	public String getRI() {
		return RI;
	}
	/**
	 * @param rI the rI to set
	 */
	public void setRI(String rI) {
		RI = rI;
	}
	/**
	 * @return the chgOpr
	 */
	public String getChgOpr() {
		return chgOpr;
	}
	/**
	 * @param chgOpr the chgOpr to set
	 */
	public void setChgOpr(String chgOpr) {
		this.chgOpr = chgOpr;
	}
	/**
	 * @return the entryOpr
	 */
	public String getEntryOpr() {
		return entryOpr;
	}
	/**
	 * @param entryOpr the entryOpr to set
	 */
	public void setEntryOpr(String entryOpr) {
		this.entryOpr = entryOpr;
	}
	/**
	 * @return the retentionFlag
	 */
	public String getRetentionFlag() {
		// Returns null if setRetentionFlag has never been called, because the field has no initial
		// value. getRIPostFlag and getMigrationFlag behave the same way.
		return retentionFlag;
	}
	/**
	 * @param retentionFlag the retentionFlag to set
	 */
	public void setRetentionFlag(String retentionFlag) {
		this.retentionFlag = retentionFlag;
	}
	/**
	 * @return the rIPostFlag
	 */
	public String getRIPostFlag() {
		return RIPostFlag;
	}
	/**
	 * @param rIPostFlag the rIPostFlag to set
	 */
	public void setRIPostFlag(String rIPostFlag) {
		RIPostFlag = rIPostFlag;
	}
	/**
	 * @return the migrationFlag
	 */
	public String getMigrationFlag() {
		return migrationFlag;
	}
	/**
	 * @param migrationFlag the migrationFlag to set
	 */
	public void setMigrationFlag(String migrationFlag) {
		this.migrationFlag = migrationFlag;
	}
	/**
	 * @return the sequence
	 */
	public int getSequence() {
		return sequence;
	}
	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	/**
	 * @return the fee
	 */
	public BigDecimal getFee() {
		return fee;
	}
	/**
	 * @param fee the fee to set
	 */
	public void setFee(BigDecimal fee) {
		// There is no null check. Passing null replaces the BigDecimal.ZERO default, and
		// arithmetic on the returned value would then throw NullPointerException. Every BigDecimal
		// setter in this class behaves the same way.
		this.fee = fee;
	}
	/**
	 * @return the oSChargesBase
	 */
	public BigDecimal getOSChargesBase() {
		return OSChargesBase;
	}
	/**
	 * @param oSChargesBase the oSChargesBase to set
	 */
	public void setOSChargesBase(BigDecimal oSChargesBase) {
		OSChargesBase = oSChargesBase;
	}
	/**
	 * @return the oSChargesOrg
	 */
	public BigDecimal getOSChargesOrg() {
		return OSChargesOrg;
	}
	/**
	 * @param oSChargesOrg the oSChargesOrg to set
	 */
	public void setOSChargesOrg(BigDecimal oSChargesOrg) {
		OSChargesOrg = oSChargesOrg;
	}
	/**
	 * @return the oSChargesPrm
	 */
	public BigDecimal getOSChargesPrm() {
		return OSChargesPrm;
	}
	/**
	 * @param oSChargesPrm the oSChargesPrm to set
	 */
	public void setOSChargesPrm(BigDecimal oSChargesPrm) {
		OSChargesPrm = oSChargesPrm;
	}
	/**
	 * @return the oSChargesRI
	 */
	public BigDecimal getOSChargesRI() {
		return OSChargesRI;
	}
	/**
	 * @param oSChargesRI the oSChargesRI to set
	 */
	public void setOSChargesRI(BigDecimal oSChargesRI) {
		OSChargesRI = oSChargesRI;
	}
	/**
	 * @return the oSExpenseBase
	 */
	public BigDecimal getOSExpenseBase() {
		return OSExpenseBase;
	}
	/**
	 * @param oSExpenseBase the oSExpenseBase to set
	 */
	public void setOSExpenseBase(BigDecimal oSExpenseBase) {
		OSExpenseBase = oSExpenseBase;
	}
	/**
	 * @return the oSExpenseOrg
	 */
	public BigDecimal getOSExpenseOrg() {
		return OSExpenseOrg;
	}
	/**
	 * @param oSExpenseOrg the oSExpenseOrg to set
	 */
	public void setOSExpenseOrg(BigDecimal oSExpenseOrg) {
		OSExpenseOrg = oSExpenseOrg;
	}
	/**
	 * @return the oSExpensePrm
	 */
	public BigDecimal getOSExpensePrm() {
		return OSExpensePrm;
	}
	/**
	 * @param oSExpensePrm the oSExpensePrm to set
	 */
	public void setOSExpensePrm(BigDecimal oSExpensePrm) {
		OSExpensePrm = oSExpensePrm;
	}
	/**
	 * @return the oSExpenseRI
	 */
	public BigDecimal getOSExpenseRI() {
		return OSExpenseRI;
	}
	/**
	 * @param oSExpenseRI the oSExpenseRI to set
	 */
	public void setOSExpenseRI(BigDecimal oSExpenseRI) {
		OSExpenseRI = oSExpenseRI;
	}
	/**
	 * @return the oSLossBase
	 */
	public BigDecimal getOSLossBase() {
		return OSLossBase;
	}
	/**
	 * @param oSLossBase the oSLossBase to set
	 */
	public void setOSLossBase(BigDecimal oSLossBase) {
		OSLossBase = oSLossBase;
	}
	/**
	 * @return the oSLossOrg
	 */
	public BigDecimal getOSLossOrg() {
		return OSLossOrg;
	}
	/**
	 * @param oSLossOrg the oSLossOrg to set
	 */
	public void setOSLossOrg(BigDecimal oSLossOrg) {
		OSLossOrg = oSLossOrg;
	}
	/**
	 * @return the oSLossPrm
	 */
	public BigDecimal getOSLossPrm() {
		return OSLossPrm;
	}
	/**
	 * @param oSLossPrm the oSLossPrm to set
	 */
	public void setOSLossPrm(BigDecimal oSLossPrm) {
		OSLossPrm = oSLossPrm;
	}
	/**
	 * @return the oSLossRI
	 */
	public BigDecimal getOSLossRI() {
		return OSLossRI;
	}
	/**
	 * @param oSLossRI the oSLossRI to set
	 */
	public void setOSLossRI(BigDecimal oSLossRI) {
		OSLossRI = oSLossRI;
	}
	/**
	 * @return the oSTaxBase
	 */
	public BigDecimal getOSTaxBase() {
		return OSTaxBase;
	}
	/**
	 * @param oSTaxBase the oSTaxBase to set
	 */
	public void setOSTaxBase(BigDecimal oSTaxBase) {
		OSTaxBase = oSTaxBase;
	}
	/**
	 * @return the oSTaxOrg
	 */
	public BigDecimal getOSTaxOrg() {
		return OSTaxOrg;
	}
	/**
	 * @param oSTaxOrg the oSTaxOrg to set
	 */
	public void setOSTaxOrg(BigDecimal oSTaxOrg) {
		OSTaxOrg = oSTaxOrg;
	}
	/**
	 * @return the oSTaxPrm
	 */
	public BigDecimal getOSTaxPrm() {
		return OSTaxPrm;
	}
	/**
	 * @param oSTaxPrm the oSTaxPrm to set
	 */
	public void setOSTaxPrm(BigDecimal oSTaxPrm) {
		OSTaxPrm = oSTaxPrm;
	}
	/**
	 * @return the oSTaxRI
	 */
	public BigDecimal getOSTaxRI() {
		return OSTaxRI;
	}
	/**
	 * @param oSTaxRI the oSTaxRI to set
	 */
	public void setOSTaxRI(BigDecimal oSTaxRI) {
		OSTaxRI = oSTaxRI;
	}
	/**
	 * @return the oSTotalBase
	 */
	public BigDecimal getOSTotalBase() {
		return OSTotalBase;
	}
	/**
	 * @param oSTotalBase the oSTotalBase to set
	 */
	public void setOSTotalBase(BigDecimal oSTotalBase) {
		OSTotalBase = oSTotalBase;
	}
	/**
	 * @return the oSTotalOrg
	 */
	public BigDecimal getOSTotalOrg() {
		return OSTotalOrg;
	}
	/**
	 * @param oSTotalOrg the oSTotalOrg to set
	 */
	public void setOSTotalOrg(BigDecimal oSTotalOrg) {
		OSTotalOrg = oSTotalOrg;
	}
	/**
	 * @return the oSTotalPrm
	 */
	public BigDecimal getOSTotalPrm() {
		return OSTotalPrm;
	}
	/**
	 * @param oSTotalPrm the oSTotalPrm to set
	 */
	public void setOSTotalPrm(BigDecimal oSTotalPrm) {
		OSTotalPrm = oSTotalPrm;
	}
	/**
	 * @return the oSTotalRI
	 */
	public BigDecimal getOSTotalRI() {
		return OSTotalRI;
	}
	/**
	 * @param oSTotalRI the oSTotalRI to set
	 */
	public void setOSTotalRI(BigDecimal oSTotalRI) {
		OSTotalRI = oSTotalRI;
	}
	/**
	 * @return the oSWitholdBase
	 */
	public BigDecimal getOSWitholdBase() {
		return OSWitholdBase;
	}
	/**
	 * @param oSWitholdBase the oSWitholdBase to set
	 */
	public void setOSWitholdBase(BigDecimal oSWitholdBase) {
		OSWitholdBase = oSWitholdBase;
	}
	/**
	 * @return the oSWitholdOrg
	 */
	public BigDecimal getOSWitholdOrg() {
		return OSWitholdOrg;
	}
	/**
	 * @param oSWitholdOrg the oSWitholdOrg to set
	 */
	public void setOSWitholdOrg(BigDecimal oSWitholdOrg) {
		OSWitholdOrg = oSWitholdOrg;
	}
	/**
	 * @return the oSWitholdPrm
	 */
	public BigDecimal getOSWitholdPrm() {
		return OSWitholdPrm;
	}
	/**
	 * @param oSWitholdPrm the oSWitholdPrm to set
	 */
	public void setOSWitholdPrm(BigDecimal oSWitholdPrm) {
		OSWitholdPrm = oSWitholdPrm;
	}
	/**
	 * @return the oSWitholdRI
	 */
	public BigDecimal getOSWitholdRI() {
		return OSWitholdRI;
	}
	/**
	 * @param oSWitholdRI the oSWitholdRI to set
	 */
	public void setOSWitholdRI(BigDecimal oSWitholdRI) {
		OSWitholdRI = oSWitholdRI;
	}
	/**
	 * @return the pDChargesBase
	 */
	public BigDecimal getPDChargesBase() {
		return PDChargesBase;
	}
	/**
	 * @param pDChargesBase the pDChargesBase to set
	 */
	public void setPDChargesBase(BigDecimal pDChargesBase) {
		PDChargesBase = pDChargesBase;
	}
	/**
	 * @return the pDChargesOrg
	 */
	public BigDecimal getPDChargesOrg() {
		return PDChargesOrg;
	}
	/**
	 * @param pDChargesOrg the pDChargesOrg to set
	 */
	public void setPDChargesOrg(BigDecimal pDChargesOrg) {
		PDChargesOrg = pDChargesOrg;
	}
	/**
	 * @return the pDChargesPrm
	 */
	public BigDecimal getPDChargesPrm() {
		return PDChargesPrm;
	}
	/**
	 * @param pDChargesPrm the pDChargesPrm to set
	 */
	public void setPDChargesPrm(BigDecimal pDChargesPrm) {
		PDChargesPrm = pDChargesPrm;
	}
	/**
	 * @return the pDChargesRI
	 */
	public BigDecimal getPDChargesRI() {
		return PDChargesRI;
	}
	/**
	 * @param pDChargesRI the pDChargesRI to set
	 */
	public void setPDChargesRI(BigDecimal pDChargesRI) {
		PDChargesRI = pDChargesRI;
	}
	/**
	 * @return the pDExpenseBase
	 */
	public BigDecimal getPDExpenseBase() {
		return PDExpenseBase;
	}
	/**
	 * @param pDExpenseBase the pDExpenseBase to set
	 */
	public void setPDExpenseBase(BigDecimal pDExpenseBase) {
		PDExpenseBase = pDExpenseBase;
	}
	/**
	 * @return the pDExpenseOrg
	 */
	public BigDecimal getPDExpenseOrg() {
		return PDExpenseOrg;
	}
	/**
	 * @param pDExpenseOrg the pDExpenseOrg to set
	 */
	public void setPDExpenseOrg(BigDecimal pDExpenseOrg) {
		PDExpenseOrg = pDExpenseOrg;
	}
	/**
	 * @return the pDExpensePrm
	 */
	public BigDecimal getPDExpensePrm() {
		return PDExpensePrm;
	}
	/**
	 * @param pDExpensePrm the pDExpensePrm to set
	 */
	public void setPDExpensePrm(BigDecimal pDExpensePrm) {
		PDExpensePrm = pDExpensePrm;
	}
	/**
	 * @return the pDExpenseRI
	 */
	public BigDecimal getPDExpenseRI() {
		return PDExpenseRI;
	}
	/**
	 * @param pDExpenseRI the pDExpenseRI to set
	 */
	public void setPDExpenseRI(BigDecimal pDExpenseRI) {
		PDExpenseRI = pDExpenseRI;
	}
	/**
	 * @return the pDExpensePay
	 */
	public BigDecimal getPDExpensePay() {
		return PDExpensePay;
	}
	/**
	 * @param pDExpensePay the pDExpensePay to set
	 */
	public void setPDExpensePay(BigDecimal pDExpensePay) {
		PDExpensePay = pDExpensePay;
	}
	/**
	 * @return the pDLossPay
	 */
	public BigDecimal getPDLossPay() {
		return PDLossPay;
	}
	/**
	 * @param pDLossPay the pDLossPay to set
	 */
	public void setPDLossPay(BigDecimal pDLossPay) {
		PDLossPay = pDLossPay;
	}
	/**
	 * @return the pDLossBase
	 */
	public BigDecimal getPDLossBase() {
		return PDLossBase;
	}
	/**
	 * @param pDLossBase the pDLossBase to set
	 */
	public void setPDLossBase(BigDecimal pDLossBase) {
		PDLossBase = pDLossBase;
	}
	/**
	 * @return the pDLossOrg
	 */
	public BigDecimal getPDLossOrg() {
		return PDLossOrg;
	}
	/**
	 * @param pDLossOrg the pDLossOrg to set
	 */
	public void setPDLossOrg(BigDecimal pDLossOrg) {
		PDLossOrg = pDLossOrg;
	}
	/**
	 * @return the pDLossPrm
	 */
	public BigDecimal getPDLossPrm() {
		return PDLossPrm;
	}
	/**
	 * @param pDLossPrm the pDLossPrm to set
	 */
	public void setPDLossPrm(BigDecimal pDLossPrm) {
		PDLossPrm = pDLossPrm;
	}
	/**
	 * @return the pDLossRI
	 */
	public BigDecimal getPDLossRI() {
		return PDLossRI;
	}
	/**
	 * @param pDLossRI the pDLossRI to set
	 */
	public void setPDLossRI(BigDecimal pDLossRI) {
		PDLossRI = pDLossRI;
	}
	/**
	 * @return the pDTaxBase
	 */
	public BigDecimal getPDTaxBase() {
		return PDTaxBase;
	}
	/**
	 * @param pDTaxBase the pDTaxBase to set
	 */
	public void setPDTaxBase(BigDecimal pDTaxBase) {
		PDTaxBase = pDTaxBase;
	}
	/**
	 * @return the pDTaxOrg
	 */
	public BigDecimal getPDTaxOrg() {
		return PDTaxOrg;
	}
	/**
	 * @param pDTaxOrg the pDTaxOrg to set
	 */
	public void setPDTaxOrg(BigDecimal pDTaxOrg) {
		PDTaxOrg = pDTaxOrg;
	}
	/**
	 * @return the pDTaxPrm
	 */
	public BigDecimal getPDTaxPrm() {
		return PDTaxPrm;
	}
	/**
	 * @param pDTaxPrm the pDTaxPrm to set
	 */
	public void setPDTaxPrm(BigDecimal pDTaxPrm) {
		PDTaxPrm = pDTaxPrm;
	}
	/**
	 * @return the pDTaxRI
	 */
	public BigDecimal getPDTaxRI() {
		return PDTaxRI;
	}
	/**
	 * @param pDTaxRI the pDTaxRI to set
	 */
	public void setPDTaxRI(BigDecimal pDTaxRI) {
		PDTaxRI = pDTaxRI;
	}
	/**
	 * @return the pDTotalBase
	 */
	public BigDecimal getPDTotalBase() {
		return PDTotalBase;
	}
	/**
	 * @param pDTotalBase the pDTotalBase to set
	 */
	public void setPDTotalBase(BigDecimal pDTotalBase) {
		PDTotalBase = pDTotalBase;
	}
	/**
	 * @return the pDTotalOrg
	 */
	public BigDecimal getPDTotalOrg() {
		return PDTotalOrg;
	}
	/**
	 * @param pDTotalOrg the pDTotalOrg to set
	 */
	public void setPDTotalOrg(BigDecimal pDTotalOrg) {
		PDTotalOrg = pDTotalOrg;
	}
	/**
	 * @return the pDTotalPrm
	 */
	public BigDecimal getPDTotalPrm() {
		return PDTotalPrm;
	}
	/**
	 * @param pDTotalPrm the pDTotalPrm to set
	 */
	public void setPDTotalPrm(BigDecimal pDTotalPrm) {
		PDTotalPrm = pDTotalPrm;
	}
	/**
	 * @return the pDTotalRI
	 */
	public BigDecimal getPDTotalRI() {
		return PDTotalRI;
	}
	/**
	 * @param pDTotalRI the pDTotalRI to set
	 */
	public void setPDTotalRI(BigDecimal pDTotalRI) {
		PDTotalRI = pDTotalRI;
	}
	/**
	 * @return the pDWitholdBase
	 */
	public BigDecimal getPDWitholdBase() {
		return PDWitholdBase;
	}
	/**
	 * @param pDWitholdBase the pDWitholdBase to set
	 */
	public void setPDWitholdBase(BigDecimal pDWitholdBase) {
		PDWitholdBase = pDWitholdBase;
	}
	/**
	 * @return the pDWitholdOrg
	 */
	public BigDecimal getPDWitholdOrg() {
		return PDWitholdOrg;
	}
	/**
	 * @param pDWitholdOrg the pDWitholdOrg to set
	 */
	public void setPDWitholdOrg(BigDecimal pDWitholdOrg) {
		PDWitholdOrg = pDWitholdOrg;
	}
	/**
	 * @return the pDWitholdPrm
	 */
	public BigDecimal getPDWitholdPrm() {
		return PDWitholdPrm;
	}
	/**
	 * @param pDWitholdPrm the pDWitholdPrm to set
	 */
	public void setPDWitholdPrm(BigDecimal pDWitholdPrm) {
		PDWitholdPrm = pDWitholdPrm;
	}
	/**
	 * @return the pDWitholdRI
	 */
	public BigDecimal getPDWitholdRI() {
		return PDWitholdRI;
	}
	/**
	 * @param pDWitholdRI the pDWitholdRI to set
	 */
	public void setPDWitholdRI(BigDecimal pDWitholdRI) {
		PDWitholdRI = pDWitholdRI;
	}
	/**
	 * @return the selfPartExpPrm
	 */
	public BigDecimal getSelfPartExpPrm() {
		return selfPartExpPrm;
	}
	/**
	 * @param selfPartExpPrm the selfPartExpPrm to set
	 */
	public void setSelfPartExpPrm(BigDecimal selfPartExpPrm) {
		this.selfPartExpPrm = selfPartExpPrm;
	}
	/**
	 * @return the selfPartLossPrm
	 */
	public BigDecimal getSelfPartLossPrm() {
		return selfPartLossPrm;
	}
	/**
	 * @param selfPartLossPrm the selfPartLossPrm to set
	 */
	public void setSelfPartLossPrm(BigDecimal selfPartLossPrm) {
		this.selfPartLossPrm = selfPartLossPrm;
	}
	/**
	 * @return the selfPartPer
	 */
	public BigDecimal getSelfPartPer() {
		return selfPartPer;
	}
	/**
	 * @param selfPartPer the selfPartPer to set
	 */
	public void setSelfPartPer(BigDecimal selfPartPer) {
		this.selfPartPer = selfPartPer;
	}
	/**
	 * @return the sVChargesBase
	 */
	public BigDecimal getSVChargesBase() {
		return SVChargesBase;
	}
	/**
	 * @param sVChargesBase the sVChargesBase to set
	 */
	public void setSVChargesBase(BigDecimal sVChargesBase) {
		SVChargesBase = sVChargesBase;
	}
	/**
	 * @return the sVChargesOrg
	 */
	public BigDecimal getSVChargesOrg() {
		return SVChargesOrg;
	}
	/**
	 * @param sVChargesOrg the sVChargesOrg to set
	 */
	public void setSVChargesOrg(BigDecimal sVChargesOrg) {
		SVChargesOrg = sVChargesOrg;
	}
	/**
	 * @return the sVChargesPrm
	 */
	public BigDecimal getSVChargesPrm() {
		return SVChargesPrm;
	}
	/**
	 * @param sVChargesPrm the sVChargesPrm to set
	 */
	public void setSVChargesPrm(BigDecimal sVChargesPrm) {
		SVChargesPrm = sVChargesPrm;
	}
	/**
	 * @return the sVChargesRI
	 */
	public BigDecimal getSVChargesRI() {
		return SVChargesRI;
	}
	/**
	 * @param sVChargesRI the sVChargesRI to set
	 */
	public void setSVChargesRI(BigDecimal sVChargesRI) {
		SVChargesRI = sVChargesRI;
	}
	/**
	 * @return the sVExpenseBase
	 */
	public BigDecimal getSVExpenseBase() {
		return SVExpenseBase;
	}
	/**
	 * @param sVExpenseBase the sVExpenseBase to set
	 */
	public void setSVExpenseBase(BigDecimal sVExpenseBase) {
		SVExpenseBase = sVExpenseBase;
	}
	/**
	 * @return the sVExpenseOrg
	 */
	public BigDecimal getSVExpenseOrg() {
		return SVExpenseOrg;
	}
	/**
	 * @param sVExpenseOrg the sVExpenseOrg to set
	 */
	public void setSVExpenseOrg(BigDecimal sVExpenseOrg) {
		SVExpenseOrg = sVExpenseOrg;
	}
	/**
	 * @return the sVExpensePrm
	 */
	public BigDecimal getSVExpensePrm() {
		return SVExpensePrm;
	}
	/**
	 * @param sVExpensePrm the sVExpensePrm to set
	 */
	public void setSVExpensePrm(BigDecimal sVExpensePrm) {
		SVExpensePrm = sVExpensePrm;
	}
	/**
	 * @return the sVExpenseRI
	 */
	public BigDecimal getSVExpenseRI() {
		return SVExpenseRI;
	}
	/**
	 * @param sVExpenseRI the sVExpenseRI to set
	 */
	public void setSVExpenseRI(BigDecimal sVExpenseRI) {
		SVExpenseRI = sVExpenseRI;
	}
	/**
	 * @return the sVLossBase
	 */
	public BigDecimal getSVLossBase() {
		return SVLossBase;
	}
	/**
	 * @param sVLossBase the sVLossBase to set
	 */
	public void setSVLossBase(BigDecimal sVLossBase) {
		SVLossBase = sVLossBase;
	}
	/**
	 * @return the sVLossOrg
	 */
	public BigDecimal getSVLossOrg() {
		return SVLossOrg;
	}
	/**
	 * @param sVLossOrg the sVLossOrg to set
	 */
	public void setSVLossOrg(BigDecimal sVLossOrg) {
		SVLossOrg = sVLossOrg;
	}
	/**
	 * @return the sVLossPrm
	 */
	public BigDecimal getSVLossPrm() {
		return SVLossPrm;
	}
	/**
	 * @param sVLossPrm the sVLossPrm to set
	 */
	public void setSVLossPrm(BigDecimal sVLossPrm) {
		SVLossPrm = sVLossPrm;
	}
	/**
	 * @return the sVLossRI
	 */
	public BigDecimal getSVLossRI() {
		return SVLossRI;
	}
	/**
	 * @param sVLossRI the sVLossRI to set
	 */
	public void setSVLossRI(BigDecimal sVLossRI) {
		SVLossRI = sVLossRI;
	}
	/**
	 * @return the sVTaxBase
	 */
	public BigDecimal getSVTaxBase() {
		return SVTaxBase;
	}
	/**
	 * @param sVTaxBase the sVTaxBase to set
	 */
	public void setSVTaxBase(BigDecimal sVTaxBase) {
		SVTaxBase = sVTaxBase;
	}
	/**
	 * @return the sVTaxOrg
	 */
	public BigDecimal getSVTaxOrg() {
		return SVTaxOrg;
	}
	/**
	 * @param sVTaxOrg the sVTaxOrg to set
	 */
	public void setSVTaxOrg(BigDecimal sVTaxOrg) {
		SVTaxOrg = sVTaxOrg;
	}
	/**
	 * @return the sVTaxPrm
	 */
	public BigDecimal getSVTaxPrm() {
		return SVTaxPrm;
	}
	/**
	 * @param sVTaxPrm the sVTaxPrm to set
	 */
	public void setSVTaxPrm(BigDecimal sVTaxPrm) {
		SVTaxPrm = sVTaxPrm;
	}
	/**
	 * @return the sVTaxRI
	 */
	public BigDecimal getSVTaxRI() {
		return SVTaxRI;
	}
	/**
	 * @param sVTaxRI the sVTaxRI to set
	 */
	public void setSVTaxRI(BigDecimal sVTaxRI) {
		SVTaxRI = sVTaxRI;
	}
	/**
	 * @return the sVTotalBase
	 */
	public BigDecimal getSVTotalBase() {
		return SVTotalBase;
	}
	/**
	 * @param sVTotalBase the sVTotalBase to set
	 */
	public void setSVTotalBase(BigDecimal sVTotalBase) {
		SVTotalBase = sVTotalBase;
	}
	/**
	 * @return the sVTotalOrg
	 */
	public BigDecimal getSVTotalOrg() {
		return SVTotalOrg;
	}
	/**
	 * @param sVTotalOrg the sVTotalOrg to set
	 */
	public void setSVTotalOrg(BigDecimal sVTotalOrg) {
		SVTotalOrg = sVTotalOrg;
	}
	/**
	 * @return the sVTotalPrm
	 */
	public BigDecimal getSVTotalPrm() {
		return SVTotalPrm;
	}
	/**
	 * @param sVTotalPrm the sVTotalPrm to set
	 */
	public void setSVTotalPrm(BigDecimal sVTotalPrm) {
		SVTotalPrm = sVTotalPrm;
	}
	/**
	 * @return the sVTotalRI
	 */
	public BigDecimal getSVTotalRI() {
		return SVTotalRI;
	}
	/**
	 * @param sVTotalRI the sVTotalRI to set
	 */
	public void setSVTotalRI(BigDecimal sVTotalRI) {
		SVTotalRI = sVTotalRI;
	}
	/**
	 * @return the sVWitholdBase
	 */
	public BigDecimal getSVWitholdBase() {
		return SVWitholdBase;
	}
	/**
	 * @param sVWitholdBase the sVWitholdBase to set
	 */
	public void setSVWitholdBase(BigDecimal sVWitholdBase) {
		SVWitholdBase = sVWitholdBase;
	}
	/**
	 * @return the sVWitholdOrg
	 */
	public BigDecimal getSVWitholdOrg() {
		return SVWitholdOrg;
	}
	/**
	 * @param sVWitholdOrg the sVWitholdOrg to set
	 */
	public void setSVWitholdOrg(BigDecimal sVWitholdOrg) {
		SVWitholdOrg = sVWitholdOrg;
	}
	/**
	 * @return the sVWitholdPrm
	 */
	public BigDecimal getSVWitholdPrm() {
		return SVWitholdPrm;
	}
	/**
	 * @param sVWitholdPrm the sVWitholdPrm to set
	 */
	public void setSVWitholdPrm(BigDecimal sVWitholdPrm) {
		SVWitholdPrm = sVWitholdPrm;
	}
	/**
	 * @return the sVWitholdRI
	 */
	public BigDecimal getSVWitholdRI() {
		return SVWitholdRI;
	}
	/**
	 * @param sVWitholdRI the sVWitholdRI to set
	 */
	public void setSVWitholdRI(BigDecimal sVWitholdRI) {
		SVWitholdRI = sVWitholdRI;
	}
	/**
	 * @return the cHG
	 */
	public long getCHG() {
		return CHG;
	}
	/**
	 * @param cHG the cHG to set
	 */
	public void setCHG(long cHG) {
		CHG = cHG;
	}
	/**
	 * @return the inperFeex
	 */
	public BigDecimal getInperFeex() {
		return inperFeex;
	}
	/**
	 * @param inperFeex the inperFeex to set
	 */
	public void setInperFeex(BigDecimal inperFeex) {
		this.inperFeex = inperFeex;
	}
	/**
	 * @return the rIShare
	 */
	public BigDecimal getRIShare() {
		return RIShare;
	}
	/**
	 * @param rIShare the rIShare to set
	 */
	public void setRIShare(BigDecimal rIShare) {
		RIShare = rIShare;
	}
	/**
	 * @return the targetRetn
	 */
	public BigDecimal getTargetRetn() {
		return targetRetn;
	}
	/**
	 * @param targetRetn the targetRetn to set
	 */
	public void setTargetRetn(BigDecimal targetRetn) {
		this.targetRetn = targetRetn;
	}
	/**
	 * @return the rIRTToHm
	 */
	public BigDecimal getRIRTToHm() {
		return RIRTToHm;
	}
	/**
	 * @param rIRTToHm the rIRTToHm to set
	 */
	public void setRIRTToHm(BigDecimal rIRTToHm) {
		RIRTToHm = rIRTToHm;
	}
	/**
	 * @return the rIshareAmt
	 */
	public BigDecimal getRIshareAmt() {
		return RIshareAmt;
	}
	/**
	 * @param rIshareAmt the rIshareAmt to set
	 */
	public void setRIshareAmt(BigDecimal rIshareAmt) {
		RIshareAmt = rIshareAmt;
	}
	/**
	 * @return the rIshareAmtBase
	 */
	public BigDecimal getRIshareAmtBase() {
		return RIshareAmtBase;
	}
	/**
	 * @param rIshareAmtBase the rIshareAmtBase to set
	 */
	public void setRIshareAmtBase(BigDecimal rIshareAmtBase) {
		RIshareAmtBase = rIshareAmtBase;
	}
	/**
	 * @return the rIshareAmtPay
	 */
	public BigDecimal getRIshareAmtPay() {
		return RIshareAmtPay;
	}
	/**
	 * @param rIshareAmtPay the rIshareAmtPay to set
	 */
	public void setRIshareAmtPay(BigDecimal rIshareAmtPay) {
		RIshareAmtPay = rIshareAmtPay;
	}
	/**
	 * @return the cumulativeSI
	 */
	public BigDecimal getCumulativeSI() {
		return cumulativeSI;
	}
	/**
	 * @param cumulativeSI the cumulativeSI to set
	 */
	public void setCumulativeSI(BigDecimal cumulativeSI) {
		this.cumulativeSI = cumulativeSI;
	}
	/**
	 * @return the xolDtlTO
	 */
	public XOLInfoRequestDtlTO getXolDtlTO() {
		return xolDtlTO;
	}
	/**
	 * @param xolDtlTO the xolDtlTO to set
	 */
	public void setXolDtlTO(XOLInfoRequestDtlTO xolDtlTO) {
		// Stores the given detail object by reference. A later change made through either
		// reference is visible through both.
		this.xolDtlTO = xolDtlTO;
	}
	/**
	 * @return the claimsRIClaimCodeList
	 */
	public List getClaimsRIClaimCodeList() {
		// Returns the live list, not a copy. Items a caller adds or removes change this object's
		// contents, and other holders of the same list see those changes.
		return claimsRIClaimCodeList;
	}
	/**
	 * @param claimsRIClaimCodeList the claimsRIClaimCodeList to set
	 */
	public void setClaimsRIClaimCodeList(List claimsRIClaimCodeList) {
		// Replaces the list reference outright. The previous list is dropped, and the given list
		// is shared with the caller rather than copied. Passing null makes
		// getClaimsRIClaimCodeList return null.
		this.claimsRIClaimCodeList = claimsRIClaimCodeList;
	}
	/**
	 * @return the claimsRIParticipantHeaderVOList
	 */
	public List getClaimsRIParticipantHeaderVOList() {
		return claimsRIParticipantHeaderVOList;
	}
	/**
	 * @param claimsRIParticipantHeaderVOList the claimsRIParticipantHeaderVOList to set
	 */
	public void setClaimsRIParticipantHeaderVOList(List claimsRIParticipantHeaderVOList) {
		this.claimsRIParticipantHeaderVOList = claimsRIParticipantHeaderVOList;
	}
	/**
	 * @return the bdRISi
	 */
	public BigDecimal getBdRISi() {
		return bdRISi;
	}
	/**
	 * @param bdRISi the bdRISi to set
	 */
	public void setBdRISi(BigDecimal bdRISi) {
		this.bdRISi = bdRISi;
	}
	/**
	 * @return the bdRISiBase
	 */
	public BigDecimal getBdRISiBase() {
		return bdRISiBase;
	}
	/**
	 * @param bdRISiBase the bdRISiBase to set
	 */
	public void setBdRISiBase(BigDecimal bdRISiBase) {
		this.bdRISiBase = bdRISiBase;
	}
	/**
	 * A plain accessor pair. Like the others, it stores whatever it is given, including null, and
	 * returns that same reference.
	 */
	public BigDecimal getBdGrossRISiBase() {
		return bdGrossRISiBase;
	}
	public void setBdGrossRISiBase(BigDecimal bdGrossRISiBase) {
		this.bdGrossRISiBase = bdGrossRISiBase;
	}
	/**
	 * @return the panelType
	 */
	public char getPanelType() {
		return panelType;
	}
	/**
	 * @param panelType the panelType to set
	 */
	public void setPanelType(char panelType) {
		// Any char is stored as given; nothing checks it against a set of allowed values.
		this.panelType = panelType;
	}
	/**
	 * @return the seqNo
	 */
	public int getSeqNo() {
		return seqNo;
	}
	/**
	 * @param seqNo the seqNo to set
	 */
	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}
	/**
	 * @return the riskBlockCode
	 */
	public String getRiskBlockCode() {
		return riskBlockCode;
	}
	/**
	 * @param riskBlockCode the riskBlockCode to set
	 */
	public void setRiskBlockCode(String riskBlockCode) {
		this.riskBlockCode = riskBlockCode;
	}
	/**
	 * @return the riEndtNo
	 */
	public String getRiEndtNo() {
		return riEndtNo;
	}
	/**
	 * @param riEndtNo the riEndtNo to set
	 */
	public void setRiEndtNo(String riEndtNo) {
		this.riEndtNo = riEndtNo;
	}
	/**
	 * @return the rbgNo
	 */
	public String getRbgNo() {
		return rbgNo;
	}
	/**
	 * @param rbgNo the rbgNo to set
	 */
	public void setRbgNo(String rbgNo) {
		this.rbgNo = rbgNo;
	}
	/**
	 * @return the xolProtFlag
	 */
	public char getXolProtFlag() {
		return xolProtFlag;
	}
	/**
	 * @param xolProtFlag the xolProtFlag to set
	 */
	public void setXolProtFlag(char xolProtFlag) {
		this.xolProtFlag = xolProtFlag;
	}
	/**
	 * @return the lossDate
	 */
	public Date getLossDate() {
		return lossDate;
	}
	/**
	 * @param lossDate the lossDate to set
	 */
	public void setLossDate(Date lossDate) {
		this.lossDate = lossDate;
	}
	/**
	 * @return the fillerParam1
	 */
	public String getFillerParam1() {
		return fillerParam1;
	}
	/**
	 * @param fillerParam1 the fillerParam1 to set
	 */
	public void setFillerParam1(String fillerParam1) {
		this.fillerParam1 = fillerParam1;
	}
	/**
	 * @return the fillerParam2
	 */
	public String getFillerParam2() {
		return fillerParam2;
	}
	/**
	 * @param fillerParam2 the fillerParam2 to set
	 */
	public void setFillerParam2(String fillerParam2) {
		this.fillerParam2 = fillerParam2;
	}
	/**
	 * @return the fillerParam3
	 */
	public String getFillerParam3() {
		return fillerParam3;
	}
	/**
	 * @param fillerParam3 the fillerParam3 to set
	 */
	public void setFillerParam3(String fillerParam3) {
		this.fillerParam3 = fillerParam3;
	}
	/**
	 * @return the fillerParam4
	 */
	public String getFillerParam4() {
		return fillerParam4;
	}
	/**
	 * @param fillerParam4 the fillerParam4 to set
	 */
	public void setFillerParam4(String fillerParam4) {
		this.fillerParam4 = fillerParam4;
	}
	/**
	 * @return the fillerParam5
	 */
	public String getFillerParam5() {
		return fillerParam5;
	}
	/**
	 * @param fillerParam5 the fillerParam5 to set
	 */
	public void setFillerParam5(String fillerParam5) {
		this.fillerParam5 = fillerParam5;
	}
	/**
	 * @return the fillerParam6
	 */
	public String getFillerParam6() {
		return fillerParam6;
	}
	/**
	 * @param fillerParam6 the fillerParam6 to set
	 */
	public void setFillerParam6(String fillerParam6) {
		this.fillerParam6 = fillerParam6;
	}
	/**
	 * @return the fillerParam7
	 */
	public String getFillerParam7() {
		return fillerParam7;
	}
	/**
	 * @param fillerParam7 the fillerParam7 to set
	 */
	public void setFillerParam7(String fillerParam7) {
		this.fillerParam7 = fillerParam7;
	}
	/**
	 * @return the fillerParam8
	 */
	public String getFillerParam8() {
		return fillerParam8;
	}
	/**
	 * @param fillerParam8 the fillerParam8 to set
	 */
	public void setFillerParam8(String fillerParam8) {
		this.fillerParam8 = fillerParam8;
	}
	/**
	 * @return the fillerParam9
	 */
	public String getFillerParam9() {
		return fillerParam9;
	}
	/**
	 * @param fillerParam9 the fillerParam9 to set
	 */
	public void setFillerParam9(String fillerParam9) {
		this.fillerParam9 = fillerParam9;
	}
	/**
	 * @return the fillerParam10
	 */
	public String getFillerParam10() {
		return fillerParam10;
	}
	/**
	 * @param fillerParam10 the fillerParam10 to set
	 */
	public void setFillerParam10(String fillerParam10) {
		this.fillerParam10 = fillerParam10;
	}
	/**
	 * @return the patternCode
	 */
	public String getPatternCode() {
		return patternCode;
	}
	/**
	 * @param patternCode the patternCode to set
	 */
	public void setPatternCode(String patternCode) {
		this.patternCode = patternCode;
	}
	/**
	 * @return the panelBasis
	 */
	public char getPanelBasis() {
		return panelBasis;
	}
	/**
	 * @param panelBasis the panelBasis to set
	 */
	public void setPanelBasis(char panelBasis) {
		this.panelBasis = panelBasis;
	}

}
