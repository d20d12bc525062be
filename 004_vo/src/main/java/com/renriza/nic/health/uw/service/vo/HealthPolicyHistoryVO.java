/*
 * Carries a snapshot of a health policy's state on top of the policy key fields it inherits:
 * validity dates, business type, currencies and their rates, agent and client codes, status, last
 * endorsement details, member counts, cumulative sums and audit stamps. Each field carries
 * @DataElement catalogue metadata. Every field starts non-null: dates at the moment the object is
 * built, strings empty, rates zero, and the money fields as zero FinanceAmount objects. The three
 * FinanceAmount fields also expose their prime and base parts through delegating accessors, and
 * only the prime getters replace a null field with a zero amount.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICDateUtils;

import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * FIELD access makes JAXB bind the private fields directly, so the getters and setters below,
 * including the prime and base delegates, take no part in XML binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@TypeElement(label="FICHLTH.HealthPolicyHistoryVO.label",parseSuperClass=true)
public class HealthPolicyHistoryVO extends HealthPolicyKey{
	private static final long serialVersionUID = 59715471227450274L;

	/**
	 * Defaults to the current date at construction rather than null, so a new object already
	 * reports today here; the same holds for toDate, both last endorsement dates, entryDate and
	 * modifiedDate.
	 */
	@DataElement(
			dataType=DataType.DATE,
			length=15,			
			label = "FICHLTH.fromDate.label"
			)
	private Date fromDate = FICDateUtils.getCurrentDate();
	
	@DataElement(
			dataType=DataType.DATE,
			length=15,			
			label = "FICHLTH.toDate.label"
			)
	private Date toDate = FICDateUtils.getCurrentDate();
	
	@DataElement(
			dataType=DataType.MISCCODE,
			length=15,			
			label = "FICHLTH.businessType.label",type="HOSP",reference="bizTypeCdDesc"
			)
	private String businessType = "";
	
	@DataElement(
			dataType=DataType.CURRENCY,
			length=4,			
			label = "FICHLTH.siCurr.label",reference="planCurrDesc" 
			)
	private String sumInsuredCurrency = "";
	
	/**
	 * Starts at BigDecimal.ZERO, so a rate that was never set reads as 0, not null;
	 * premiumCurrRate below behaves the same way.
	 */
	@DataElement(
			length=10,			
			precision=6,	
			dataType=DataType.AMOUNT,
			label = "FICHLTH.sumInsuredCurrRate.label"
			)
	private BigDecimal sumInsuredCurrRate = BigDecimal.ZERO;
	
	@DataElement(
			dataType=DataType.CURRENCY,
			length=4,			
			label = "FICHLTH.premCurr.label",reference="planCurrDesc"
			)
	private String premiumCurrency = "";
	
	@DataElement(
			length=10,			
			precision=6,	
			dataType=DataType.AMOUNT,
			label = "FICHLTH.premiumCurrRate.label"
			)
	private BigDecimal premiumCurrRate = BigDecimal.ZERO;
	
	@DataElement(
			dataType=DataType.PARTY,
			length=4,			
			label = "FICHLTH.agentCode.label"	,reference="agentName"	
			)
	private String agentCode = "";
	
	@DataElement(
			dataType=DataType.PARTY,
			length=4,			
			label = "FICHLTH.clientCode.label",reference="clientName"
			)
	private String clientCode = "";
	
	@DataElement(
			dataType=DataType.MISCCODE,
			length=15,			
			label = "FICHLTH.policyStatus.label",reference="policyStatusDesc"
			)
	private String policyStatus = "";
	
	/**
	 * Length 3 matches endorsementNo in HealthPolicyKey.
	 */
	@DataElement(
			dataType=DataType.TEXT,
			length=3,						
			label = "FICHLTH.lastPolicyEndtNo.label"
			)
	private String lastPolicyEndtNo = ""; //Last Endorsement Number
	
	@DataElement(
			dataType=DataType.MISCCODE,
			length=15,			
			label = "FICHLTH.lastEndtTypeCd.label",reference="lastEndtTypeCdDesc"
			)
	private String lastEndtTypeCode = "";
	
	@DataElement(
			dataType=DataType.MISCCODE,
			length=15,			
			label = "FICHLTH.policyStatus.label",reference="lastEndtReasCdDesc"
			)
	private String lastEndtReasCode = ""; // Last Endorsement Reason Code
	
	@DataElement(
			dataType=DataType.DATE,
			length=15,			
			label = "FICHLTH.lastEndtEffFromDt.label"
			)
	private Date lastEndtEffFromDate = FICDateUtils.getCurrentDate(); // Last Endorsement Effective Date
	
	@DataElement(
			dataType=DataType.DATE,
			length=15,			
			label = "FICHLTH.lastEndtEffToDt.label"	
			)
	private Date lastEndtEffToDate = FICDateUtils.getCurrentDate();
	
	/**
	 * The three member counts are primitive ints that start at 0. Nothing in this class ties them
	 * together; for example, the active count is not checked against the named and unnamed counts.
	 */
	@DataElement(
			dataType=DataType.INTEGER,
			
			label = "FICHLTH.totalUnnamedMemCnt.label"	
			)
	private int totalUnnamedMemCnt; // Total Unnamed Member Count
	
	@DataElement(
			dataType=DataType.INTEGER,
			
			label = "FICHLTH.totalNamedMemCnt.label"	
			)
	private int totalNamedMemCnt; // Total Named Member Count
	
	@DataElement(
			dataType=DataType.INTEGER,
			
			label = "FICHLTH.totalActiveMemCnt.label"	
			)
	private int totalActiveMemCnt; // Total Active Member Count
	
	/**
	 * Starts as a zero FinanceAmount, so the prime and base delegates work on a freshly built
	 * object without any setter being called first.
	 */
	@DataElement(
			length=10,			
			precision=6,	
			dataType=DataType.AMOUNT,
			label = "FICHLTH.cumulativeLimit.label"					
			)
	private FinanceAmount cumulativeSI = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement(					
			 dataType=DataType.DECIMAL,
			 label = "FICHLTH.cumulativePremium.label"			 
			)
	private FinanceAmount cumulativePremium = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * Audit stamps: the two user fields start empty, and the two dates start at construction time.
	 */
	@DataElement(
			dataType=DataType.TEXT,
			length=12,
			label = "FICUW.entryBy.label"
			)
	private String entryBy = "";	

	@DataElement(
			dataType=DataType.DATE,			
			label = "FICUW.entryDate.label"
			)
	private Date entryDate = FICDateUtils.getCurrentDate();	

	@DataElement(
			dataType=DataType.TEXT,
			length=12,
			label = "FICUW.modifiedBy.label"
			)
	private String modifiedBy = "";
	
	@DataElement(
			dataType=DataType.DATE,			
			label = "FICUW.entryDate.label"
			)
	private Date modifiedDate = FICDateUtils.getCurrentDate();	
	
	@DataElement(
			dataType=DataType.BRANCH,
			reference="branchCodeDesc",
			label = "FICUW.branchCode.label"
			)
	private String branchCode = "";

	@DataElement(
			length=10,			
			precision=6,	
			dataType=DataType.AMOUNT,
			label = "FICHLTH.aggregateLimit.label"
			)
	private FinanceAmount aggregateLimit = FinanceAmount.getZeroFinanceAmount();

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	public String getPolicyStatus() {
		return policyStatus;
	}

	public void setPolicyStatus(String policyStatus) {
		this.policyStatus = policyStatus;
	}

	public String getLastPolicyEndtNo() {
		return lastPolicyEndtNo;
	}

	public void setLastPolicyEndtNo(String lastPolicyEndtNo) {
		this.lastPolicyEndtNo = lastPolicyEndtNo;
	}

	public int getTotalUnnamedMemCnt() {
		return totalUnnamedMemCnt;
	}

	public void setTotalUnnamedMemCnt(int totalUnnamedMemCnt) {
		this.totalUnnamedMemCnt = totalUnnamedMemCnt;
	}

	public int getTotalNamedMemCnt() {
		return totalNamedMemCnt;
	}

	public void setTotalNamedMemCnt(int totalNamedMemCnt) {
		this.totalNamedMemCnt = totalNamedMemCnt;
	}

	public int getTotalActiveMemCnt() {
		return totalActiveMemCnt;
	}

	public void setTotalActiveMemCnt(int totalActiveMemCnt) {
		this.totalActiveMemCnt = totalActiveMemCnt;
	}

	public FinanceAmount getCumulativeSI() {
		return cumulativeSI;
	}

	/**
	 * Stores the reference as given, without copying. Null is accepted, and only
	 * getPrimeCumulativeSI later replaces it with a zero amount.
	 */
	public void setCumulativeSI(FinanceAmount cumulativeSI) {
		this.cumulativeSI = cumulativeSI;
	}

	/**
	 * If cumulativeSI is null, this first swaps in a zero amount and keeps it in the field. So
	 * after setCumulativeSI(null) it returns the zero amount's prime value, and the base accessors
	 * work again afterwards.
	 */
	public BigDecimal getPrimeCumulativeSI() {
		if(this.cumulativeSI == null){
			this.cumulativeSI = FinanceAmount.getZeroFinanceAmount();
		}
		return this.cumulativeSI.getPrimeAmount();
	}

	/**
	 * Writes into the FinanceAmount currently held, which is the same instance last passed to
	 * setCumulativeSI, so the caller's object changes too. Requires a non-null field, because this
	 * method does not replace a null.
	 */
	public void setPrimeCumulativeSI(BigDecimal amount) {
		this.cumulativeSI.setPrimeAmount(amount);
	}

	/**
	 * Unlike the prime getter, this does not swap in a zero amount, so cumulativeSI must be
	 * non-null; calling getPrimeCumulativeSI first restores one.
	 */
	public BigDecimal getBaseCumulativeSI() {
		return this.cumulativeSI.getBaseAmount();
	}

	public void setBaseCumulativeSI(BigDecimal amount) {
		this.cumulativeSI.setBaseAmount(amount);
	}

	public FinanceAmount getCumulativePremium() {
		return cumulativePremium;
	}

	/**
	 * Stores the reference as given; a null stays until getPrimeCumulativePremium replaces it.
	 */
	public void setCumulativePremium(FinanceAmount cumulativePremium) {
		this.cumulativePremium = cumulativePremium;
	}

	/**
	 * Same null handling as getPrimeCumulativeSI, applied to cumulativePremium.
	 */
	public BigDecimal getPrimeCumulativePremium() {
		if(this.cumulativePremium == null){
			this.cumulativePremium = FinanceAmount.getZeroFinanceAmount();
		}
		return this.cumulativePremium.getPrimeAmount();
	}

	/**
	 * Mutates the held premium object in place, and requires it to be non-null; the base setter
	 * and getter below have the same requirement.
	 */
	public void setPrimeCumulativePremium(BigDecimal amount) {
		this.cumulativePremium.setPrimeAmount(amount);
	}

	public BigDecimal getBaseCumulativePremium() {
		return this.cumulativePremium.getBaseAmount();
	}

	public void setBaseCumulativePremium(BigDecimal amount) {
		this.cumulativePremium.setBaseAmount(amount);
	}

	public String getEntryBy() {
		return entryBy;
	}

	public void setEntryBy(String entryBy) {
		this.entryBy = entryBy;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Date getLastEndtEffFromDate() {
		return lastEndtEffFromDate;
	}

	public void setLastEndtEffFromDate(Date lastEndtEffFromDate) {
		this.lastEndtEffFromDate = lastEndtEffFromDate;
	}

	public Date getLastEndtEffToDate() {
		return lastEndtEffToDate;
	}

	public void setLastEndtEffToDate(Date lastEndtEffToDate) {
		this.lastEndtEffToDate = lastEndtEffToDate;
	}

	public String getSumInsuredCurrency() {
		return sumInsuredCurrency;
	}

	public void setSumInsuredCurrency(String sumInsuredCurrency) {
		this.sumInsuredCurrency = sumInsuredCurrency;
	}

	public BigDecimal getSumInsuredCurrRate() {
		return sumInsuredCurrRate;
	}

	public void setSumInsuredCurrRate(BigDecimal sumInsuredCurrRate) {
		this.sumInsuredCurrRate = sumInsuredCurrRate;
	}

	public String getPremiumCurrency() {
		return premiumCurrency;
	}

	public void setPremiumCurrency(String premiumCurrency) {
		this.premiumCurrency = premiumCurrency;
	}

	public BigDecimal getPremiumCurrRate() {
		return premiumCurrRate;
	}

	public void setPremiumCurrRate(BigDecimal premiumCurrRate) {
		this.premiumCurrRate = premiumCurrRate;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	public String getLastEndtTypeCode() {
		return lastEndtTypeCode;
	}

	public void setLastEndtTypeCode(String lastEndtTypeCode) {
		this.lastEndtTypeCode = lastEndtTypeCode;
	}

	public String getLastEndtReasCode() {
		return lastEndtReasCode;
	}

	public void setLastEndtReasCode(String lastEndtReasCode) {
		this.lastEndtReasCode = lastEndtReasCode;
	}

	/**
	 * Returns the held instance itself, so changes the caller makes to it show up in this object.
	 */
	public FinanceAmount getAggregateLimit() {
		return aggregateLimit;
	}

	public void setAggregateLimit(FinanceAmount aggregateLimit) {
		this.aggregateLimit = aggregateLimit;
	}

	/**
	 * Same null handling as the other prime getters: a null aggregateLimit becomes a zero amount
	 * before its prime part is read.
	 */
	public BigDecimal getPrimeAggregateLimit() {
		if(this.aggregateLimit == null){
			this.aggregateLimit = FinanceAmount.getZeroFinanceAmount();
		}
		return this.aggregateLimit.getPrimeAmount();
	}

	/**
	 * Requires a non-null aggregateLimit, as do the base getter and setter below; call
	 * getPrimeAggregateLimit first if setAggregateLimit(null) may have been used.
	 */
	public void setPrimeAggregateLimit(BigDecimal amount) {
		this.aggregateLimit.setPrimeAmount(amount);
	}

	public BigDecimal getBaseAggregateLimit() {
		return this.aggregateLimit.getBaseAmount();
	}

	public void setBaseAggregateLimit(BigDecimal amount) {
		this.aggregateLimit.setBaseAmount(amount);
	}
	
}
