/*
 * Carries one record of XOL request data as a mutable bean: claim and policy identifiers, loss
 * dates, codes and descriptions, many BigDecimal amounts, two raw lists and an optional
 * XOLInfoRequestDtlTO. Each field is read and written only through a plain getter/setter pair that
 * returns or stores the value as given, with no validation, copying or derived computation, so the
 * object's state is exactly what callers last set. No call order is required: until a setter runs,
 * a getter returns the field initializer's default. Because nothing is synchronized, an instance
 * shared between threads needs outside coordination.
 */
package com.renriza.nic.xol.service;

import com.firstapex.fic.utils.UtilsConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one and all state comes from
 * the field initializers. equals, hashCode and toString are not overridden, so two instances
 * holding identical values are still unequal under equals.
 */
public class XOLInfoRequestTO {
	/**
	 * Each new instance starts with the reference held in UtilsConstants.DEFAULT_DATE rather than
	 * its own Date, and Date is mutable; replace a date through its setter rather than calling
	 * setTime on the returned object, or the shared default seen by other instances changes too.
	 */
	private Date lossDateFrom = UtilsConstants.DEFAULT_DATE;
	private Date lossDateTo = UtilsConstants.DEFAULT_DATE;
	/**
	 * String fields start as "" rather than null, so a fresh object can have length() or trim()
	 * called on them without a null check; that holds only until a setter stores null.
	 */
	private String clientCode = "";
	private String agentCode = "";
	private String policyNo = "";
	private String endtNo = "";
	private String branchCode = "";
	/**
	 * lossDate is independent of lossDateFrom and lossDateTo: setting one updates neither of the
	 * others, and nothing here checks that the single date falls inside that range.
	 */
	private Date lossDate = UtilsConstants.DEFAULT_DATE;
	private String mvmtNo = "";
	private String participantSet = "";
	/**
	 * Fields whose names begin with two capitals keep those names as bean properties: under the
	 * JavaBeans naming rule getRICo yields property RICo, not rICo, so renaming a getter or field
	 * changes what name-based tools bind to.
	 */
	private String RICo = ""; 
	private String RICoDesc = ""; 
	private String RISICurr = ""; 
	private String RISICurrDesc = ""; 
	/**
	 * entry and entry_str are separate fields with no conversion between them; for example
	 * setEntry(5) leaves getEntry_str() returning "", so a caller that needs both must set both.
	 */
	private long entry = 0;
	private String entry_str="";
	/**
	 * polUWYear_str and RIUWYear_str mirror the long fields polUWYear and RIUWYear further down,
	 * with the same rule: no setter in this class updates the paired field.
	 */
	private String polUWYear_str="";
	private String RIUWYear_str="";
	/**
	 * polNo and policyNo are two unrelated storage slots; writing one leaves the other at its own
	 * value.
	 */
	private String polNo = "";
	private String itemNo = "";
	private long polUWYear = 0;
	private long RIUWYear = 0;
	/**
	 * The String selfPart is unrelated to the BigDecimal fields selfPartExpPrm, selfPartLossPrm
	 * and selfPartPer; none is derived from another.
	 */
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
	 * These three flags have no initializer, so unlike the other Strings they start as null;
	 * calling equals on a fresh object's flag throws NullPointerException, so put the literal or
	 * constant first when comparing.
	 */
	private String retentionFlag;
	private String  RIPostFlag;
	private String migrationFlag;
	/**
	 * sequence and seqNo are both int fields starting at 0 and are kept apart; setSequence does
	 * not touch seqNo.
	 */
	private int sequence= 0;
	/**
	 * BigDecimal is immutable, so arithmetic yields a new object: getFee().add(x) leaves fee
	 * unchanged until its result is passed back to setFee. Also, equals compares scale, so new
	 * BigDecimal("0.00").equals(BigDecimal.ZERO) is false while compareTo returns 0.
	 */
	private BigDecimal fee = BigDecimal.ZERO;
	/**
	 * The OS group holds 24 amounts: six categories (Charges, Expense, Loss, Tax, Total, Withold)
	 * each with Base, Org, Prm and RI suffixes. The PD and SV groups below repeat this grid.
	 */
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
	 * The Total fields are stored values, not sums: nothing here adds Charges, Expense, Loss, Tax
	 * or Withold into them, so a caller changing a component must set the matching Total itself.
	 */
	private BigDecimal OSTotalBase = BigDecimal.ZERO;
	private BigDecimal OSTotalOrg = BigDecimal.ZERO;
	private BigDecimal OSTotalPrm = BigDecimal.ZERO;
	private BigDecimal OSTotalRI = BigDecimal.ZERO;
	private BigDecimal OSWitholdBase = BigDecimal.ZERO;
	private BigDecimal OSWitholdOrg = BigDecimal.ZERO;
	private BigDecimal OSWitholdPrm = BigDecimal.ZERO;
	private BigDecimal OSWitholdRI = BigDecimal.ZERO;
	/**
	 * The PD group follows the same six-by-four grid but adds PDExpensePay and PDLossPay, giving
	 * 26 fields instead of 24.
	 */
	private BigDecimal PDChargesBase = BigDecimal.ZERO;
	private BigDecimal PDChargesOrg = BigDecimal.ZERO;
	private BigDecimal PDChargesPrm = BigDecimal.ZERO;
	private BigDecimal PDChargesRI = BigDecimal.ZERO;
	private BigDecimal PDExpenseBase = BigDecimal.ZERO;
	private BigDecimal PDExpenseOrg = BigDecimal.ZERO;
	private BigDecimal PDExpensePrm = BigDecimal.ZERO;
	private BigDecimal PDExpenseRI = BigDecimal.ZERO;
	/**
	 * PDExpensePay and PDLossPay are the only Pay-suffixed amounts in the class; the OS and SV
	 * groups have no counterparts.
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
	/**
	 * selfPartPer is stored at whatever scale and value the caller supplies; no range or rounding
	 * is applied here.
	 */
	private BigDecimal selfPartPer = BigDecimal.ZERO;
	
	/**
	 * The SV group mirrors the OS grid exactly, with 24 fields and the same suffixes; code that
	 * copies one group into another can match fields by suffix.
	 */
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
	
	/**
	 * CHG is a long starting at 0; under the bean naming rule its property name stays CHG.
	 */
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
	 * xolDtlTO is protected and starts as null, so getXolDtlTO returns null until something sets
	 * it, and a subclass may assign the field directly without going through the setter.
	 */
	protected XOLInfoRequestDtlTO xolDtlTO = null;
	/**
	 * Each instance builds its own ArrayList in these initializers, so adding to one object's list
	 * never affects another's. The lists are raw, so any element type is accepted and a wrong type
	 * only fails at a later cast.
	 */
	private List claimsRIClaimCodeList= new ArrayList();
	private List claimsRIParticipantHeaderVOList = new ArrayList();
	
	/**
	 * These two amounts default to UtilsConstants.EMPTY_ZERO, not the BigDecimal.ZERO used above,
	 * so a test for the untouched default must compare against that constant.
	 */
	private BigDecimal bdRISi = UtilsConstants.EMPTY_ZERO;
	private BigDecimal bdRISiBase = UtilsConstants.EMPTY_ZERO;
	/**
	 * A char cannot be null, so panelType and xolProtFlag use UtilsConstants.EMPTY_CHAR to mark
	 * the unset state; the String panel is a separate field from panelType.
	 */
	private char panelType = UtilsConstants.EMPTY_CHAR;
	private int seqNo = 0;
	private String riskBlockCode = "";
	private String riEndtNo = "";
	private String rbgNo = "";
	private char xolProtFlag = UtilsConstants.EMPTY_CHAR;
	/**
	 * Ten generic String slots, all starting as ""; this class gives them no meaning, so their use
	 * is decided entirely by the code that fills and reads them.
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
	private String claimNo = "";
	
	public Date getLossDateFrom() {
		return lossDateFrom;
	}
	/**
	 * The setter keeps the caller's Date reference and does no range check, so a from date after
	 * the to date is stored as is; passing null replaces the default with null.
	 */
	public void setLossDateFrom(Date lossDateFrom) {
		this.lossDateFrom = lossDateFrom;
	}
	public Date getLossDateTo() {
		return lossDateTo;
	}
	public void setLossDateTo(Date lossDateTo) {
		this.lossDateTo = lossDateTo;
	}
	public String getClientCode() {
		return clientCode;
	}
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}
	public String getAgentCode() {
		return agentCode;
	}
	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}
	public String getPolicyNo() {
		return policyNo;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	

	public String getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	/**
	 * claimNo is the last declared field, but its accessors sit beside branchCode; position in the
	 * file carries no meaning.
	 */
	public String getClaimNo() {
		return claimNo;
	}
	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}
	public String getEndtNo() {
		return endtNo;
	}
	public void setEndtNo(String endtNo) {
		this.endtNo = endtNo;
	}
	
	public String getMvmtNo() {
		return mvmtNo;
	}
	public void setMvmtNo(String mvmtNo) {
		this.mvmtNo = mvmtNo;
	}
	public String getParticipantSet() {
		return participantSet;
	}
	public void setParticipantSet(String participantSet) {
		this.participantSet = participantSet;
	}
	public String getRICo() {
		return RICo;
	}
	/**
	 * No this. qualifier is needed because the parameter name rICo differs in case from the field
	 * RICo; the same pattern recurs in the other setters for fields beginning with capitals.
	 */
	public void setRICo(String rICo) {
		RICo = rICo;
	}
	public String getRICoDesc() {
		return RICoDesc;
	}
	public void setRICoDesc(String rICoDesc) {
		RICoDesc = rICoDesc;
	}
	public String getRISICurr() {
		return RISICurr;
	}
	public void setRISICurr(String rISICurr) {
		RISICurr = rISICurr;
	}
	public String getRISICurrDesc() {
		return RISICurrDesc;
	}
	public void setRISICurrDesc(String rISICurrDesc) {
		RISICurrDesc = rISICurrDesc;
	}
	public long getEntry() {
		return entry;
	}
	public void setEntry(long entry) {
		this.entry = entry;
	}
	/**
	 * Returns only what setEntry_str stored; it is never formatted from the entry number.
	 */
	public String getEntry_str() {
		return entry_str;
	}
	public void setEntry_str(String entry_str) {
		this.entry_str = entry_str;
	}
	public String getPolUWYear_str() {
		return polUWYear_str;
	}
	public void setPolUWYear_str(String polUWYear_str) {
		this.polUWYear_str = polUWYear_str;
	}
	public String getRIUWYear_str() {
		return RIUWYear_str;
	}
	public void setRIUWYear_str(String rIUWYear_str) {
		RIUWYear_str = rIUWYear_str;
	}
	public String getPolNo() {
		return polNo;
	}
	public void setPolNo(String polNo) {
		this.polNo = polNo;
	}
	public String getItemNo() {
		return itemNo;
	}
	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}
	public long getPolUWYear() {
		return polUWYear;
	}
	public void setPolUWYear(long polUWYear) {
		this.polUWYear = polUWYear;
	}
	public long getRIUWYear() {
		return RIUWYear;
	}
	public void setRIUWYear(long rIUWYear) {
		RIUWYear = rIUWYear;
	}
	public String getSelfPart() {
		return selfPart;
	}
	public void setSelfPart(String selfPart) {
		this.selfPart = selfPart;
	}
	public String getTreatyFac() {
		return treatyFac;
	}
	public void setTreatyFac(String treatyFac) {
		this.treatyFac = treatyFac;
	}
	public String getAmend() {
		return amend;
	}
	public void setAmend(String amend) {
		this.amend = amend;
	}
	public String getCession() {
		return cession;
	}
	public void setCession(String cession) {
		this.cession = cession;
	}
	public String getEndtRef() {
		return endtRef;
	}
	public void setEndtRef(String endtRef) {
		this.endtRef = endtRef;
	}
	public String getMvmt() {
		return mvmt;
	}
	public void setMvmt(String mvmt) {
		this.mvmt = mvmt;
	}
	public String getMvmtAdd() {
		return mvmtAdd;
	}
	public void setMvmtAdd(String mvmtAdd) {
		this.mvmtAdd = mvmtAdd;
	}
	public String getMvmtChg() {
		return mvmtChg;
	}
	public void setMvmtChg(String mvmtChg) {
		this.mvmtChg = mvmtChg;
	}
	public String getOrigRef() {
		return origRef;
	}
	public void setOrigRef(String origRef) {
		this.origRef = origRef;
	}
	public String getPanel() {
		return panel;
	}
	public void setPanel(String panel) {
		this.panel = panel;
	}
	public String getPanelDesc() {
		return panelDesc;
	}
	public void setPanelDesc(String panelDesc) {
		this.panelDesc = panelDesc;
	}
	public String getSlip() {
		return slip;
	}
	public void setSlip(String slip) {
		this.slip = slip;
	}
	public String getSlipModn() {
		return slipModn;
	}
	public void setSlipModn(String slipModn) {
		this.slipModn = slipModn;
	}
	public String getCoinsRI() {
		return coinsRI;
	}
	public void setCoinsRI(String coinsRI) {
		this.coinsRI = coinsRI;
	}
	public String getRI() {
		return RI;
	}
	public void setRI(String rI) {
		RI = rI;
	}
	public String getChgOpr() {
		return chgOpr;
	}
	public void setChgOpr(String chgOpr) {
		this.chgOpr = chgOpr;
	}
	public String getEntryOpr() {
		return entryOpr;
	}
	public void setEntryOpr(String entryOpr) {
		this.entryOpr = entryOpr;
	}
	/**
	 * May return null on a fresh object, as explained at the field declaration.
	 */
	public String getRetentionFlag() {
		return retentionFlag;
	}
	public void setRetentionFlag(String retentionFlag) {
		this.retentionFlag = retentionFlag;
	}
	public String getRIPostFlag() {
		return RIPostFlag;
	}
	public void setRIPostFlag(String rIPostFlag) {
		RIPostFlag = rIPostFlag;
	}
	
	public String getMigrationFlag() {
		return migrationFlag;
	}
	public void setMigrationFlag(String migrationFlag) {
		this.migrationFlag = migrationFlag;
	}
	public int getSequence() {
		return sequence;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	/**
	 * Returns the stored object itself; because BigDecimal is immutable, this exposes no state a
	 * caller could change in place.
	 */
	public BigDecimal getFee() {
		return fee;
	}
	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}
	/**
	 * Under the bean naming rule this getter yields property OSChargesBase, since its first two
	 * letters are capitals; the remaining OS, PD and SV accessors follow the same rule.
	 */
	public BigDecimal getOSChargesBase() {
		return OSChargesBase;
	}
	public void setOSChargesBase(BigDecimal oSChargesBase) {
		OSChargesBase = oSChargesBase;
	}
	public BigDecimal getOSChargesOrg() {
		return OSChargesOrg;
	}
	public void setOSChargesOrg(BigDecimal oSChargesOrg) {
		OSChargesOrg = oSChargesOrg;
	}
	public BigDecimal getOSChargesPrm() {
		return OSChargesPrm;
	}
	public void setOSChargesPrm(BigDecimal oSChargesPrm) {
		OSChargesPrm = oSChargesPrm;
	}
	public BigDecimal getOSChargesRI() {
		return OSChargesRI;
	}
	public void setOSChargesRI(BigDecimal oSChargesRI) {
		OSChargesRI = oSChargesRI;
	}
	public BigDecimal getOSExpenseBase() {
		return OSExpenseBase;
	}
	public void setOSExpenseBase(BigDecimal oSExpenseBase) {
		OSExpenseBase = oSExpenseBase;
	}
	public BigDecimal getOSExpenseOrg() {
		return OSExpenseOrg;
	}
	public void setOSExpenseOrg(BigDecimal oSExpenseOrg) {
		OSExpenseOrg = oSExpenseOrg;
	}
	public BigDecimal getOSExpensePrm() {
		return OSExpensePrm;
	}
	public void setOSExpensePrm(BigDecimal oSExpensePrm) {
		OSExpensePrm = oSExpensePrm;
	}
	public BigDecimal getOSExpenseRI() {
		return OSExpenseRI;
	}
	public void setOSExpenseRI(BigDecimal oSExpenseRI) {
		OSExpenseRI = oSExpenseRI;
	}
	public BigDecimal getOSLossBase() {
		return OSLossBase;
	}
	public void setOSLossBase(BigDecimal oSLossBase) {
		OSLossBase = oSLossBase;
	}
	public BigDecimal getOSLossOrg() {
		return OSLossOrg;
	}
	public void setOSLossOrg(BigDecimal oSLossOrg) {
		OSLossOrg = oSLossOrg;
	}
	public BigDecimal getOSLossPrm() {
		return OSLossPrm;
	}
	public void setOSLossPrm(BigDecimal oSLossPrm) {
		OSLossPrm = oSLossPrm;
	}
	public BigDecimal getOSLossRI() {
		return OSLossRI;
	}
	public void setOSLossRI(BigDecimal oSLossRI) {
		OSLossRI = oSLossRI;
	}
	public BigDecimal getOSTaxBase() {
		return OSTaxBase;
	}
	public void setOSTaxBase(BigDecimal oSTaxBase) {
		OSTaxBase = oSTaxBase;
	}
	public BigDecimal getOSTaxOrg() {
		return OSTaxOrg;
	}
	public void setOSTaxOrg(BigDecimal oSTaxOrg) {
		OSTaxOrg = oSTaxOrg;
	}
	public BigDecimal getOSTaxPrm() {
		return OSTaxPrm;
	}
	public void setOSTaxPrm(BigDecimal oSTaxPrm) {
		OSTaxPrm = oSTaxPrm;
	}
	public BigDecimal getOSTaxRI() {
		return OSTaxRI;
	}
	public void setOSTaxRI(BigDecimal oSTaxRI) {
		OSTaxRI = oSTaxRI;
	}
	public BigDecimal getOSTotalBase() {
		return OSTotalBase;
	}
	public void setOSTotalBase(BigDecimal oSTotalBase) {
		OSTotalBase = oSTotalBase;
	}
	public BigDecimal getOSTotalOrg() {
		return OSTotalOrg;
	}
	public void setOSTotalOrg(BigDecimal oSTotalOrg) {
		OSTotalOrg = oSTotalOrg;
	}
	public BigDecimal getOSTotalPrm() {
		return OSTotalPrm;
	}
	public void setOSTotalPrm(BigDecimal oSTotalPrm) {
		OSTotalPrm = oSTotalPrm;
	}
	public BigDecimal getOSTotalRI() {
		return OSTotalRI;
	}
	public void setOSTotalRI(BigDecimal oSTotalRI) {
		OSTotalRI = oSTotalRI;
	}
	public BigDecimal getOSWitholdBase() {
		return OSWitholdBase;
	}
	public void setOSWitholdBase(BigDecimal oSWitholdBase) {
		OSWitholdBase = oSWitholdBase;
	}
	public BigDecimal getOSWitholdOrg() {
		return OSWitholdOrg;
	}
	public void setOSWitholdOrg(BigDecimal oSWitholdOrg) {
		OSWitholdOrg = oSWitholdOrg;
	}
	public BigDecimal getOSWitholdPrm() {
		return OSWitholdPrm;
	}
	public void setOSWitholdPrm(BigDecimal oSWitholdPrm) {
		OSWitholdPrm = oSWitholdPrm;
	}
	public BigDecimal getOSWitholdRI() {
		return OSWitholdRI;
	}
	public void setOSWitholdRI(BigDecimal oSWitholdRI) {
		OSWitholdRI = oSWitholdRI;
	}
	public BigDecimal getPDChargesBase() {
		return PDChargesBase;
	}
	public void setPDChargesBase(BigDecimal pDChargesBase) {
		PDChargesBase = pDChargesBase;
	}
	public BigDecimal getPDChargesOrg() {
		return PDChargesOrg;
	}
	public void setPDChargesOrg(BigDecimal pDChargesOrg) {
		PDChargesOrg = pDChargesOrg;
	}
	public BigDecimal getPDChargesPrm() {
		return PDChargesPrm;
	}
	public void setPDChargesPrm(BigDecimal pDChargesPrm) {
		PDChargesPrm = pDChargesPrm;
	}
	public BigDecimal getPDChargesRI() {
		return PDChargesRI;
	}
	public void setPDChargesRI(BigDecimal pDChargesRI) {
		PDChargesRI = pDChargesRI;
	}
	public BigDecimal getPDExpenseBase() {
		return PDExpenseBase;
	}
	public void setPDExpenseBase(BigDecimal pDExpenseBase) {
		PDExpenseBase = pDExpenseBase;
	}
	public BigDecimal getPDExpenseOrg() {
		return PDExpenseOrg;
	}
	public void setPDExpenseOrg(BigDecimal pDExpenseOrg) {
		PDExpenseOrg = pDExpenseOrg;
	}
	public BigDecimal getPDExpensePrm() {
		return PDExpensePrm;
	}
	public void setPDExpensePrm(BigDecimal pDExpensePrm) {
		PDExpensePrm = pDExpensePrm;
	}
	public BigDecimal getPDExpenseRI() {
		return PDExpenseRI;
	}
	public void setPDExpenseRI(BigDecimal pDExpenseRI) {
		PDExpenseRI = pDExpenseRI;
	}
	/**
	 * Has no OS or SV counterpart; code that loops over the groups by suffix must handle this and
	 * PDLossPay separately.
	 */
	public BigDecimal getPDExpensePay() {
		return PDExpensePay;
	}
	public void setPDExpensePay(BigDecimal pDExpensePay) {
		PDExpensePay = pDExpensePay;
	}
	public BigDecimal getPDLossPay() {
		return PDLossPay;
	}
	public void setPDLossPay(BigDecimal pDLossPay) {
		PDLossPay = pDLossPay;
	}
	public BigDecimal getPDLossBase() {
		return PDLossBase;
	}
	public void setPDLossBase(BigDecimal pDLossBase) {
		PDLossBase = pDLossBase;
	}
	public BigDecimal getPDLossOrg() {
		return PDLossOrg;
	}
	public void setPDLossOrg(BigDecimal pDLossOrg) {
		PDLossOrg = pDLossOrg;
	}
	public BigDecimal getPDLossPrm() {
		return PDLossPrm;
	}
	public void setPDLossPrm(BigDecimal pDLossPrm) {
		PDLossPrm = pDLossPrm;
	}
	public BigDecimal getPDLossRI() {
		return PDLossRI;
	}
	public void setPDLossRI(BigDecimal pDLossRI) {
		PDLossRI = pDLossRI;
	}
	public BigDecimal getPDTaxBase() {
		return PDTaxBase;
	}
	public void setPDTaxBase(BigDecimal pDTaxBase) {
		PDTaxBase = pDTaxBase;
	}
	public BigDecimal getPDTaxOrg() {
		return PDTaxOrg;
	}
	public void setPDTaxOrg(BigDecimal pDTaxOrg) {
		PDTaxOrg = pDTaxOrg;
	}
	public BigDecimal getPDTaxPrm() {
		return PDTaxPrm;
	}
	public void setPDTaxPrm(BigDecimal pDTaxPrm) {
		PDTaxPrm = pDTaxPrm;
	}
	public BigDecimal getPDTaxRI() {
		return PDTaxRI;
	}
	public void setPDTaxRI(BigDecimal pDTaxRI) {
		PDTaxRI = pDTaxRI;
	}
	/**
	 * Returns the stored total, not a sum of the PD component fields.
	 */
	public BigDecimal getPDTotalBase() {
		return PDTotalBase;
	}
	public void setPDTotalBase(BigDecimal pDTotalBase) {
		PDTotalBase = pDTotalBase;
	}
	public BigDecimal getPDTotalOrg() {
		return PDTotalOrg;
	}
	public void setPDTotalOrg(BigDecimal pDTotalOrg) {
		PDTotalOrg = pDTotalOrg;
	}
	public BigDecimal getPDTotalPrm() {
		return PDTotalPrm;
	}
	public void setPDTotalPrm(BigDecimal pDTotalPrm) {
		PDTotalPrm = pDTotalPrm;
	}
	public BigDecimal getPDTotalRI() {
		return PDTotalRI;
	}
	public void setPDTotalRI(BigDecimal pDTotalRI) {
		PDTotalRI = pDTotalRI;
	}
	public BigDecimal getPDWitholdBase() {
		return PDWitholdBase;
	}
	public void setPDWitholdBase(BigDecimal pDWitholdBase) {
		PDWitholdBase = pDWitholdBase;
	}
	public BigDecimal getPDWitholdOrg() {
		return PDWitholdOrg;
	}
	public void setPDWitholdOrg(BigDecimal pDWitholdOrg) {
		PDWitholdOrg = pDWitholdOrg;
	}
	public BigDecimal getPDWitholdPrm() {
		return PDWitholdPrm;
	}
	public void setPDWitholdPrm(BigDecimal pDWitholdPrm) {
		PDWitholdPrm = pDWitholdPrm;
	}
	public BigDecimal getPDWitholdRI() {
		return PDWitholdRI;
	}
	public void setPDWitholdRI(BigDecimal pDWitholdRI) {
		PDWitholdRI = pDWitholdRI;
	}
	public BigDecimal getSelfPartExpPrm() {
		return selfPartExpPrm;
	}
	public void setSelfPartExpPrm(BigDecimal selfPartExpPrm) {
		this.selfPartExpPrm = selfPartExpPrm;
	}
	public BigDecimal getSelfPartLossPrm() {
		return selfPartLossPrm;
	}
	public void setSelfPartLossPrm(BigDecimal selfPartLossPrm) {
		this.selfPartLossPrm = selfPartLossPrm;
	}
	public BigDecimal getSelfPartPer() {
		return selfPartPer;
	}
	public void setSelfPartPer(BigDecimal selfPartPer) {
		this.selfPartPer = selfPartPer;
	}
	public BigDecimal getSVChargesBase() {
		return SVChargesBase;
	}
	public void setSVChargesBase(BigDecimal sVChargesBase) {
		SVChargesBase = sVChargesBase;
	}
	public BigDecimal getSVChargesOrg() {
		return SVChargesOrg;
	}
	public void setSVChargesOrg(BigDecimal sVChargesOrg) {
		SVChargesOrg = sVChargesOrg;
	}
	public BigDecimal getSVChargesPrm() {
		return SVChargesPrm;
	}
	public void setSVChargesPrm(BigDecimal sVChargesPrm) {
		SVChargesPrm = sVChargesPrm;
	}
	public BigDecimal getSVChargesRI() {
		return SVChargesRI;
	}
	public void setSVChargesRI(BigDecimal sVChargesRI) {
		SVChargesRI = sVChargesRI;
	}
	public BigDecimal getSVExpenseBase() {
		return SVExpenseBase;
	}
	public void setSVExpenseBase(BigDecimal sVExpenseBase) {
		SVExpenseBase = sVExpenseBase;
	}
	public BigDecimal getSVExpenseOrg() {
		return SVExpenseOrg;
	}
	public void setSVExpenseOrg(BigDecimal sVExpenseOrg) {
		SVExpenseOrg = sVExpenseOrg;
	}
	public BigDecimal getSVExpensePrm() {
		return SVExpensePrm;
	}
	public void setSVExpensePrm(BigDecimal sVExpensePrm) {
		SVExpensePrm = sVExpensePrm;
	}
	public BigDecimal getSVExpenseRI() {
		return SVExpenseRI;
	}
	public void setSVExpenseRI(BigDecimal sVExpenseRI) {
		SVExpenseRI = sVExpenseRI;
	}
	public BigDecimal getSVLossBase() {
		return SVLossBase;
	}
	public void setSVLossBase(BigDecimal sVLossBase) {
		SVLossBase = sVLossBase;
	}
	public BigDecimal getSVLossOrg() {
		return SVLossOrg;
	}
	public void setSVLossOrg(BigDecimal sVLossOrg) {
		SVLossOrg = sVLossOrg;
	}
	public BigDecimal getSVLossPrm() {
		return SVLossPrm;
	}
	public void setSVLossPrm(BigDecimal sVLossPrm) {
		SVLossPrm = sVLossPrm;
	}
	public BigDecimal getSVLossRI() {
		return SVLossRI;
	}
	public void setSVLossRI(BigDecimal sVLossRI) {
		SVLossRI = sVLossRI;
	}
	public BigDecimal getSVTaxBase() {
		return SVTaxBase;
	}
	public void setSVTaxBase(BigDecimal sVTaxBase) {
		SVTaxBase = sVTaxBase;
	}
	public BigDecimal getSVTaxOrg() {
		return SVTaxOrg;
	}
	public void setSVTaxOrg(BigDecimal sVTaxOrg) {
		SVTaxOrg = sVTaxOrg;
	}
	public BigDecimal getSVTaxPrm() {
		return SVTaxPrm;
	}
	public void setSVTaxPrm(BigDecimal sVTaxPrm) {
		SVTaxPrm = sVTaxPrm;
	}
	public BigDecimal getSVTaxRI() {
		return SVTaxRI;
	}
	public void setSVTaxRI(BigDecimal sVTaxRI) {
		SVTaxRI = sVTaxRI;
	}
	public BigDecimal getSVTotalBase() {
		return SVTotalBase;
	}
	public void setSVTotalBase(BigDecimal sVTotalBase) {
		SVTotalBase = sVTotalBase;
	}
	public BigDecimal getSVTotalOrg() {
		return SVTotalOrg;
	}
	public void setSVTotalOrg(BigDecimal sVTotalOrg) {
		SVTotalOrg = sVTotalOrg;
	}
	public BigDecimal getSVTotalPrm() {
		return SVTotalPrm;
	}
	public void setSVTotalPrm(BigDecimal sVTotalPrm) {
		SVTotalPrm = sVTotalPrm;
	}
	public BigDecimal getSVTotalRI() {
		return SVTotalRI;
	}
	public void setSVTotalRI(BigDecimal sVTotalRI) {
		SVTotalRI = sVTotalRI;
	}
	public BigDecimal getSVWitholdBase() {
		return SVWitholdBase;
	}
	public void setSVWitholdBase(BigDecimal sVWitholdBase) {
		SVWitholdBase = sVWitholdBase;
	}
	public BigDecimal getSVWitholdOrg() {
		return SVWitholdOrg;
	}
	public void setSVWitholdOrg(BigDecimal sVWitholdOrg) {
		SVWitholdOrg = sVWitholdOrg;
	}
	public BigDecimal getSVWitholdPrm() {
		return SVWitholdPrm;
	}
	public void setSVWitholdPrm(BigDecimal sVWitholdPrm) {
		SVWitholdPrm = sVWitholdPrm;
	}
	public BigDecimal getSVWitholdRI() {
		return SVWitholdRI;
	}
	public void setSVWitholdRI(BigDecimal sVWitholdRI) {
		SVWitholdRI = sVWitholdRI;
	}
	public long getCHG() {
		return CHG;
	}
	public void setCHG(long cHG) {
		CHG = cHG;
	}
	public BigDecimal getInperFeex() {
		return inperFeex;
	}
	public void setInperFeex(BigDecimal inperFeex) {
		this.inperFeex = inperFeex;
	}
	public BigDecimal getRIShare() {
		return RIShare;
	}
	public void setRIShare(BigDecimal rIShare) {
		RIShare = rIShare;
	}
	public BigDecimal getTargetRetn() {
		return targetRetn;
	}
	public void setTargetRetn(BigDecimal targetRetn) {
		this.targetRetn = targetRetn;
	}
	public BigDecimal getRIRTToHm() {
		return RIRTToHm;
	}
	public void setRIRTToHm(BigDecimal rIRTToHm) {
		RIRTToHm = rIRTToHm;
	}
	public BigDecimal getRIshareAmt() {
		return RIshareAmt;
	}
	public void setRIshareAmt(BigDecimal rIshareAmt) {
		RIshareAmt = rIshareAmt;
	}
	public BigDecimal getRIshareAmtBase() {
		return RIshareAmtBase;
	}
	public void setRIshareAmtBase(BigDecimal rIshareAmtBase) {
		RIshareAmtBase = rIshareAmtBase;
	}
	public BigDecimal getRIshareAmtPay() {
		return RIshareAmtPay;
	}
	public void setRIshareAmtPay(BigDecimal rIshareAmtPay) {
		RIshareAmtPay = rIshareAmtPay;
	}
	public BigDecimal getCumulativeSI() {
		return cumulativeSI;
	}
	public void setCumulativeSI(BigDecimal cumulativeSI) {
		this.cumulativeSI = cumulativeSI;
	}
	/**
	 * Can return null, since the field starts null and the setter accepts null.
	 */
	public XOLInfoRequestDtlTO getXolDtlTO() {
		return xolDtlTO;
	}
	public void setXolDtlTO(XOLInfoRequestDtlTO xolDtlTO) {
		this.xolDtlTO = xolDtlTO;
	}
	/**
	 * Returns the live list, not a copy, so a caller's add or remove changes this object's
	 * contents directly.
	 */
	public List getClaimsRIClaimCodeList() {
		return claimsRIClaimCodeList;
	}
	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list are seen
	 * here; passing null makes the getter return null instead of an empty list.
	 */
	public void setClaimsRIClaimCodeList(List claimsRIClaimCodeList) {
		this.claimsRIClaimCodeList = claimsRIClaimCodeList;
	}
	public List getClaimsRIParticipantHeaderVOList() {
		return claimsRIParticipantHeaderVOList;
	}
	/**
	 * Same reference rule as setClaimsRIClaimCodeList: the list is shared with the caller, and
	 * null is stored as given.
	 */
	public void setClaimsRIParticipantHeaderVOList(
			List claimsRIParticipantHeaderVOList) {
		this.claimsRIParticipantHeaderVOList = claimsRIParticipantHeaderVOList;
	}

	
	/**
	 * Until set, returns the UtilsConstants.EMPTY_ZERO default rather than BigDecimal.ZERO.
	 */
	public BigDecimal getBdRISi() {
		return bdRISi;
	}
	public void setBdRISi(BigDecimal bdRISi) {
		this.bdRISi = bdRISi;
	}
	public BigDecimal getBdRISiBase() {
		return bdRISiBase;
	}
	public void setBdRISiBase(BigDecimal bdRISiBase) {
		this.bdRISiBase = bdRISiBase;
	}
	/**
	 * Returns UtilsConstants.EMPTY_CHAR until a value is set, because a char has no null state.
	 */
	public char getPanelType() {
		return panelType;
	}
	public void setPanelType(char panelType) {
		this.panelType = panelType;
	}
	public int getSeqNo() {
		return seqNo;
	}
	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}
	public String getRiskBlockCode() {
		return riskBlockCode;
	}
	public void setRiskBlockCode(String riskBlockCode) {
		this.riskBlockCode = riskBlockCode;
	}
	public String getRiEndtNo() {
		return riEndtNo;
	}
	public void setRiEndtNo(String riEndtNo) {
		this.riEndtNo = riEndtNo;
	}
	public String getRbgNo() {
		return rbgNo;
	}
	public void setRbgNo(String rbgNo) {
		this.rbgNo = rbgNo;
	}
	public char getXolProtFlag() {
		return xolProtFlag;
	}
	public void setXolProtFlag(char xolProtFlag) {
		this.xolProtFlag = xolProtFlag;
	}
	/**
	 * Returns the shared default Date until set; treat it as read-only, as described at the
	 * lossDateFrom field.
	 */
	public Date getLossDate() {
		return lossDate;
	}
	public void setLossDate(Date lossDate) {
		this.lossDate = lossDate;
	}
	/**
	 * Like every filler getter, returns "" until its setter runs; the ten filler pairs are
	 * independent.
	 */
	public String getFillerParam1() {
		return fillerParam1;
	}
	public void setFillerParam1(String fillerParam1) {
		this.fillerParam1 = fillerParam1;
	}
	public String getFillerParam2() {
		return fillerParam2;
	}
	public void setFillerParam2(String fillerParam2) {
		this.fillerParam2 = fillerParam2;
	}
	public String getFillerParam3() {
		return fillerParam3;
	}
	public void setFillerParam3(String fillerParam3) {
		this.fillerParam3 = fillerParam3;
	}
	public String getFillerParam4() {
		return fillerParam4;
	}
	public void setFillerParam4(String fillerParam4) {
		this.fillerParam4 = fillerParam4;
	}
	public String getFillerParam5() {
		return fillerParam5;
	}
	public void setFillerParam5(String fillerParam5) {
		this.fillerParam5 = fillerParam5;
	}
	public String getFillerParam6() {
		return fillerParam6;
	}
	public void setFillerParam6(String fillerParam6) {
		this.fillerParam6 = fillerParam6;
	}
	public String getFillerParam7() {
		return fillerParam7;
	}
	public void setFillerParam7(String fillerParam7) {
		this.fillerParam7 = fillerParam7;
	}
	public String getFillerParam8() {
		return fillerParam8;
	}
	public void setFillerParam8(String fillerParam8) {
		this.fillerParam8 = fillerParam8;
	}
	public String getFillerParam9() {
		return fillerParam9;
	}
	public void setFillerParam9(String fillerParam9) {
		this.fillerParam9 = fillerParam9;
	}
	public String getFillerParam10() {
		return fillerParam10;
	}
	/**
	 * Like the other setters, stores the argument without trimming or null checks, so null
	 * replaces the "" default.
	 */
	public void setFillerParam10(String fillerParam10) {
		this.fillerParam10 = fillerParam10;
	}
}
