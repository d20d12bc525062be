/* Stand-in for the reinsurance module class com.firstapex.fic.ri.to.owprocess.OWTreatyServiceTO: accounting keys of an outward treaty (RI_TREATY) for debit/credit notes. */
package com.firstapex.fic.ri.to.owprocess;

public class OWTreatyServiceTO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String treatyNo;
	private String branchCode;
	private int underwritingYear;
	private String classCode;

	public String getTreatyNo() { return treatyNo; }
	public void setTreatyNo(String treatyNo) { this.treatyNo = treatyNo; }
	public String getBranchCode() { return branchCode; }
	public void setBranchCode(String branchCode) { this.branchCode = branchCode; }
	public int getUnderwritingYear() { return underwritingYear; }
	public void setUnderwritingYear(int underwritingYear) { this.underwritingYear = underwritingYear; }
	public String getClassCode() { return classCode; }
	public void setClassCode(String classCode) { this.classCode = classCode; }
}
