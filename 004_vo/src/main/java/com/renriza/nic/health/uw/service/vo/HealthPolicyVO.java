/*
 * Holds one health policy: its header codes, period dates, premium and sum-insured amounts, and
 * its child collections of plans, members, plan summaries, history rows and member upload errors.
 * The plain getters hand back the stored lists as they are, while the get...Objects methods first
 * copy the policy's key fields onto every child through stamp, so children read that way carry the
 * policy's current number, endorsement, product, transaction type and endorsement codes. The two
 * map methods build fresh lookup maps over the live plan and member objects on each call. accept
 * lets a visitor work on the whole policy.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.currency.FinanceAmount;
import com.renriza.nic.health.uw.service.IPolicyObjectVisitor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Defines Health Policy VO Object: the policy with its plans, members and plan summaries.
 */
@TypeElement(label = "FICHLTH.HealthPolicyVO.label", parseSuperClass = true)
public class HealthPolicyVO extends HealthPolicyKey {

	private static final long serialVersionUID = 6120975395112462215L;

	/**
	 * Text fields start as empty strings, so their getters return "" rather than null until a
	 * setter gives another value.
	 */
	private String clientCode = "";
	private String agentCode = "";
	private String branchCode = "";
	private String businessType = "";
	private String policyStatusCode = "";
	private String groupSize = "";
	private String groupSizeDesc = "";
	private String entryBy = "";
	private String premiumCurrency = "";
	private String sumInsuredCurrency = "";
	/**
	 * Both currency rates start at zero and stay so until set; nothing here derives them from the
	 * currency codes.
	 */
	private BigDecimal premiumCurrRate = BigDecimal.ZERO;
	private BigDecimal sumInsuredCurrRate = BigDecimal.ZERO;
	private int noOfInsureds;
	/**
	 * Dates have no default and are null until set.
	 */
	private Date fromDate;
	private Date toDate;
	private Date effectiveFromDate;
	private Date effectiveToDate;
	private Date endtEffStartDate;
	private Date entryDate;
	/**
	 * Every amount starts as a zero FinanceAmount, so the prime and base accessors of the
	 * aggregate limit work on a new policy without a prior set.
	 */
	private FinanceAmount cumulativePrem = FinanceAmount.getZeroFinanceAmount();
	private FinanceAmount cumulativeSI = FinanceAmount.getZeroFinanceAmount();
	private FinanceAmount incrementalPrem = FinanceAmount.getZeroFinanceAmount();
	private FinanceAmount incrementalSI = FinanceAmount.getZeroFinanceAmount();
	private FinanceAmount aggregateLimit = FinanceAmount.getZeroFinanceAmount();
	/**
	 * Null until set.
	 */
	private HealthMemberFileVO healthMemberFileVO;
	/**
	 * Each collection starts empty, so children can be added without a null check; the setters
	 * swap in the caller's collection instance, which the get...Objects methods then stamp.
	 */
	private Collection<HealthMemberVO> healthMemberList = new ArrayList<HealthMemberVO>();
	private Collection<HealthPlanVO> healthPlanVOList = new ArrayList<HealthPlanVO>();
	private Collection<HealthPlanSummaryVO> healthPlanSummaryList = new ArrayList<HealthPlanSummaryVO>();
	private Collection<HealthPlanHistoryVO> historyPlanVOList = new ArrayList<HealthPlanHistoryVO>();
	private Collection<HealthMemberHistoryVO> historyMemberList = new ArrayList<HealthMemberHistoryVO>();
	/**
	 * Members refused while being added are reported here as MemberUploadErrorVO entries.
	 */
	private Collection<MemberUploadErrorVO> errorMemberList = new ArrayList<MemberUploadErrorVO>();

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

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getPolicyStatusCode() {
		return policyStatusCode;
	}

	public void setPolicyStatusCode(String policyStatusCode) {
		this.policyStatusCode = policyStatusCode;
	}

	public String getGroupSize() {
		return groupSize;
	}

	public void setGroupSize(String groupSize) {
		this.groupSize = groupSize;
	}

	public String getGroupSizeDesc() {
		return groupSizeDesc;
	}

	public void setGroupSizeDesc(String groupSizeDesc) {
		this.groupSizeDesc = groupSizeDesc;
	}

	public String getEntryBy() {
		return entryBy;
	}

	public void setEntryBy(String entryBy) {
		this.entryBy = entryBy;
	}

	public String getPremiumCurrency() {
		return premiumCurrency;
	}

	public void setPremiumCurrency(String premiumCurrency) {
		this.premiumCurrency = premiumCurrency;
	}

	public String getSumInsuredCurrency() {
		return sumInsuredCurrency;
	}

	public void setSumInsuredCurrency(String sumInsuredCurrency) {
		this.sumInsuredCurrency = sumInsuredCurrency;
	}

	public BigDecimal getPremiumCurrRate() {
		return premiumCurrRate;
	}

	public void setPremiumCurrRate(BigDecimal premiumCurrRate) {
		this.premiumCurrRate = premiumCurrRate;
	}

	public BigDecimal getSumInsuredCurrRate() {
		return sumInsuredCurrRate;
	}

	public void setSumInsuredCurrRate(BigDecimal sumInsuredCurrRate) {
		this.sumInsuredCurrRate = sumInsuredCurrRate;
	}

	public int getNoOfInsureds() {
		return noOfInsureds;
	}

	public void setNoOfInsureds(int noOfInsureds) {
		this.noOfInsureds = noOfInsureds;
	}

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

	public Date getEffectiveFromDate() {
		return effectiveFromDate;
	}

	public void setEffectiveFromDate(Date effectiveFromDate) {
		this.effectiveFromDate = effectiveFromDate;
	}

	public Date getEffectiveToDate() {
		return effectiveToDate;
	}

	public void setEffectiveToDate(Date effectiveToDate) {
		this.effectiveToDate = effectiveToDate;
	}

	public Date getEndtEffStartDate() {
		return endtEffStartDate;
	}

	public void setEndtEffStartDate(Date endtEffStartDate) {
		this.endtEffStartDate = endtEffStartDate;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public FinanceAmount getCumulativePrem() {
		return cumulativePrem;
	}

	public void setCumulativePrem(FinanceAmount cumulativePrem) {
		this.cumulativePrem = cumulativePrem;
	}

	public FinanceAmount getCumulativeSI() {
		return cumulativeSI;
	}

	public void setCumulativeSI(FinanceAmount cumulativeSI) {
		this.cumulativeSI = cumulativeSI;
	}

	public FinanceAmount getIncrementalPrem() {
		return incrementalPrem;
	}

	public void setIncrementalPrem(FinanceAmount incrementalPrem) {
		this.incrementalPrem = incrementalPrem;
	}

	public FinanceAmount getIncrementalSI() {
		return incrementalSI;
	}

	public void setIncrementalSI(FinanceAmount incrementalSI) {
		this.incrementalSI = incrementalSI;
	}

	public FinanceAmount getAggregateLimit() {
		return aggregateLimit;
	}

	public void setAggregateLimit(FinanceAmount aggregateLimit) {
		this.aggregateLimit = aggregateLimit;
	}

	/**
	 * Reads and writes go into the current aggregateLimit object in place; after
	 * setAggregateLimit(null) these four accessors throw NullPointerException.
	 */
	public BigDecimal getPrimeAggregateLimit() {
		return aggregateLimit.getPrimeAmount();
	}

	public void setPrimeAggregateLimit(BigDecimal amount) {
		aggregateLimit.setPrimeAmount(amount);
	}

	public BigDecimal getBaseAggregateLimit() {
		return aggregateLimit.getBaseAmount();
	}

	public void setBaseAggregateLimit(BigDecimal amount) {
		aggregateLimit.setBaseAmount(amount);
	}

	public HealthMemberFileVO getHealthMemberFileVO() {
		return healthMemberFileVO;
	}

	public void setHealthMemberFileVO(HealthMemberFileVO healthMemberFileVO) {
		this.healthMemberFileVO = healthMemberFileVO;
	}

	public Collection<HealthMemberVO> getHealthMemberList() {
		return healthMemberList;
	}

	public void setHealthMemberList(Collection<HealthMemberVO> healthMemberList) {
		this.healthMemberList = healthMemberList;
	}

	public Collection<HealthPlanVO> getHealthPlanVOList() {
		return healthPlanVOList;
	}

	public void setHealthPlanVOList(Collection<HealthPlanVO> healthPlanVOList) {
		this.healthPlanVOList = healthPlanVOList;
	}

	public Collection<HealthPlanSummaryVO> getHealthPlanSummaryList() {
		return healthPlanSummaryList;
	}

	public void setHealthPlanSummaryList(Collection<HealthPlanSummaryVO> healthPlanSummaryList) {
		this.healthPlanSummaryList = healthPlanSummaryList;
	}

	public Collection<HealthPlanHistoryVO> getHistoryPlanVOList() {
		return historyPlanVOList;
	}

	public void setHistoryPlanVOList(Collection<HealthPlanHistoryVO> historyPlanVOList) {
		this.historyPlanVOList = historyPlanVOList;
	}

	public Collection<HealthMemberHistoryVO> getHistoryMemberList() {
		return historyMemberList;
	}

	public void setHistoryMemberList(Collection<HealthMemberHistoryVO> historyMemberList) {
		this.historyMemberList = historyMemberList;
	}

	public Collection<MemberUploadErrorVO> getErrorMemberList() {
		return errorMemberList;
	}

	public void setErrorMemberList(Collection<MemberUploadErrorVO> errorMemberList) {
		this.errorMemberList = errorMemberList;
	}


	/**
	 * Adds a plan, stamped with the policy keys.
	 */
	public void addHealthPlanObjects(HealthPlanVO healthPlanVO) {
		// The plan is stamped as the policy's keys stand at the time of adding; if those keys
		// change later, only getHealthPlanObjects copies them again.
		stamp(healthPlanVO);
		healthPlanVOList.add(healthPlanVO);
	}

	/**
	 * Copies the policy's keys onto each plan; the live plan list.
	 */
	public Collection<HealthPlanVO> getHealthPlanObjects() {
		// Stamping changes each plan in place; the same list is returned, not a copy, so adding to
		// or removing from it changes the policy.
		for (HealthPlanVO healthPlanVO : healthPlanVOList) {
			stamp(healthPlanVO);
		}
		return healthPlanVOList;
	}

	/**
	 * Copies the policy's keys onto each member; the live member list.
	 */
	public Collection<HealthMemberVO> getHealthMemberObjects() {
		// Same in-place stamping as the plans, on the live member list; members added straight
		// through getHealthMemberList are only stamped when this runs.
		for (HealthMemberVO healthMemberVO : healthMemberList) {
			stamp(healthMemberVO);
		}
		return healthMemberList;
	}

	/**
	 * Copies the policy's keys onto each plan summary and its members; the live summary list.
	 */
	public Collection<HealthPlanSummaryVO> getHealthPlanSummaryObjects() {
		for (HealthPlanSummaryVO healthPlanSummaryVO : healthPlanSummaryList) {
			// Each summary gets the policy keys first, so its own member pass below works from the
			// policy's current keys.
			stamp(healthPlanSummaryVO);
			// Called only for what it does to the summary's members; the returned list is not
			// used.
			healthPlanSummaryVO.getHealthMemberObjects();
		}
		return healthPlanSummaryList;
	}

	/**
	 * The plans keyed by plan code + plan sequence number.
	 */
	public HashMap<String, HealthPlanVO> getHealthPlanVOMap() {
		// Built as a LinkedHashMap so iteration follows plan list order. A plan with code "GOLD"
		// and sequence number 1 is stored under "GOLD1"; two plans giving the same key leave only
		// the later one. Plans are neither copied nor stamped here.
		HashMap<String, HealthPlanVO> planMap = new LinkedHashMap<String, HealthPlanVO>();
		for (HealthPlanVO healthPlanVO : healthPlanVOList) {
			planMap.put(healthPlanVO.getPlanCode() + healthPlanVO.getPlanSequenceNo(), healthPlanVO);
		}
		return planMap;
	}

	/**
	 * The members keyed by census number.
	 */
	public Map<String, HealthMemberVO> getHealthMemberVOMap() {
		// Keyed by census number in member order, e.g. "00001"; a repeated census number keeps the
		// last member with it.
		Map<String, HealthMemberVO> memberMap = new LinkedHashMap<String, HealthMemberVO>();
		for (HealthMemberVO healthMemberVO : healthMemberList) {
			memberMap.put(healthMemberVO.getCensusNo(), healthMemberVO);
		}
		return memberMap;
	}

	/**
	 * Copies exactly six HealthPolicyKey fields from this policy onto the child; header fields
	 * such as client, branch or dates are not passed down.
	 */
	private void stamp(HealthPolicyKey child) {
		child.setPolicyNo(getPolicyNo());
		child.setEndorsementNo(getEndorsementNo());
		child.setProductCode(getProductCode());
		child.setTransactionType(getTransactionType());
		child.setEndtTypeCode(getEndtTypeCode());
		child.setEndtReasonCode(getEndtReasonCode());
	}

	/**
	 * Policy number followed by endorsement number, e.g. "HLTEX00000000001" and "000" give
	 * "HLTEX00000000001000".
	 */
	public String getKey() {
		return getPolicyNo() + getEndorsementNo();
	}

	/**
	 * The visitor is called with this policy before it is returned, so any change the visitor
	 * makes shows in the returned object, which is this same instance.
	 */
	@Override
	public HealthPolicyKey accept(IPolicyObjectVisitor visitor) {
		visitor.visit(this);
		return this;
	}
}
