/* Stand-in for the accounts module class com.firstapex.fic.acnt.dto.vo.DrCrVO: a debit/credit note with its coverage lines (AccountsCoverageVO), posted by AccountsAdapter into ACNT_DRCR_NOTE. */
package com.firstapex.fic.acnt.dto.vo;

import java.util.Date;
import java.util.List;

public class DrCrVO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String accountCode;
	private String source;
	private String reference;
	private String moduleId;
	private String entryOperator;
	private String endorsementType;
	private String endorsementSubType;
	private String endorsementNo;
	private String particulars;
	private String productCode;
	private String branchCode;
	private String policyNo;
	private String claimNo;
	private String uwYear;
	private String glCategoryCode;
	private String territoryCode;
	private String domicileCode;
	private String slipNo;
	private Date issueDate;
	private Date dueDate;
	private Date accountDate;
	private List coverages;

	public String getAccountCode() { return accountCode; }
	public void setAccountCode(String accountCode) { this.accountCode = accountCode; }
	public String getSource() { return source; }
	public void setSource(String source) { this.source = source; }
	public String getReference() { return reference; }
	public void setReference(String reference) { this.reference = reference; }
	public String getModuleId() { return moduleId; }
	public void setModuleId(String moduleId) { this.moduleId = moduleId; }
	public String getEntryOperator() { return entryOperator; }
	public void setEntryOperator(String entryOperator) { this.entryOperator = entryOperator; }
	public String getEndorsementType() { return endorsementType; }
	public void setEndorsementType(String endorsementType) { this.endorsementType = endorsementType; }
	public String getEndorsementSubType() { return endorsementSubType; }
	public void setEndorsementSubType(String endorsementSubType) { this.endorsementSubType = endorsementSubType; }
	public String getEndorsementNo() { return endorsementNo; }
	public void setEndorsementNo(String endorsementNo) { this.endorsementNo = endorsementNo; }
	public String getParticulars() { return particulars; }
	public void setParticulars(String particulars) { this.particulars = particulars; }
	public String getProductCode() { return productCode; }
	public void setProductCode(String productCode) { this.productCode = productCode; }
	public String getBranchCode() { return branchCode; }
	public void setBranchCode(String branchCode) { this.branchCode = branchCode; }
	public String getPolicyNo() { return policyNo; }
	public void setPolicyNo(String policyNo) { this.policyNo = policyNo; }
	public String getClaimNo() { return claimNo; }
	public void setClaimNo(String claimNo) { this.claimNo = claimNo; }
	public String getUwYear() { return uwYear; }
	public void setUwYear(String uwYear) { this.uwYear = uwYear; }
	public String getGlCategoryCode() { return glCategoryCode; }
	public void setGlCategoryCode(String glCategoryCode) { this.glCategoryCode = glCategoryCode; }
	public String getTerritoryCode() { return territoryCode; }
	public void setTerritoryCode(String territoryCode) { this.territoryCode = territoryCode; }
	public String getDomicileCode() { return domicileCode; }
	public void setDomicileCode(String domicileCode) { this.domicileCode = domicileCode; }
	public String getSlipNo() { return slipNo; }
	public void setSlipNo(String slipNo) { this.slipNo = slipNo; }
	public Date getIssueDate() { return issueDate; }
	public void setIssueDate(Date issueDate) { this.issueDate = issueDate; }
	public Date getDueDate() { return dueDate; }
	public void setDueDate(Date dueDate) { this.dueDate = dueDate; }
	public Date getAccountDate() { return accountDate; }
	public void setAccountDate(Date accountDate) { this.accountDate = accountDate; }
	public List getCoverages() { return coverages; }
	public void setCoverages(List coverages) { this.coverages = coverages; }
}
