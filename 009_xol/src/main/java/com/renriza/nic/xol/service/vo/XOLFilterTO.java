/*
 * Holds a set of filter values as a serializable bean on top of the FilterTO base. The values are
 * a loss date range; client, agent and branch codes, each with a description; a policy number,
 * claim number and claim code; a cession type and number; a movement type; ten fillerParam values,
 * each paired with a description; and eight riskParam values. Every field carries a DataElement
 * annotation giving its data type and a label key. The constructor sets every String to an empty
 * string and leaves the two dates null, and each accessor reads or writes one field with no check
 * or conversion.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.ri.services.FilterTO;

import java.io.Serializable;
import java.util.Date;

/**
 * Each field added here is a plain property with its own getter and setter. This class's
 * constructor does nothing with FilterTO's members beyond the implicit super() call.
 */
public class XOLFilterTO extends FilterTO implements Serializable {

    /**
     * Keep this number when adding fields in a compatible way; altering it makes streams written
     * with the old number unreadable.
     */
    private static final long serialVersionUID = -882053694640465496L;

    /**
     * The two DATE fields are the only ones the constructor leaves unassigned, so an unset lower
     * bound of the loss date range shows up as null.
     */
    @DataElement(dataType = DataType.DATE, label = "LossDateFrom.label")
    private Date lossDateFrom;

    /**
     * Nothing in this class compares lossDateTo with lossDateFrom, so a range whose end comes
     * before its start is stored as given.
     */
    @DataElement(dataType = DataType.DATE, label = "LossDateTo.label")
    private Date lossDateTo;

    /**
     * This code field sits beside a separate Desc field. The two are independent, and setting the
     * code never updates clientCodeDesc.
     */
    @DataElement(dataType = DataType.TEXT, label = "ClientCode.label")
    private String clientCode;

    /**
     * Holds whatever text a caller sets, starting as an empty string; nothing here fills it from
     * clientCode.
     */
    @DataElement(dataType = DataType.TEXT, label = "ClientCodeDesc.label")
    private String clientCodeDesc;

    /**
     * Empty by default; like clientCode it has its own description field, which must be set
     * separately.
     */
    @DataElement(dataType = DataType.TEXT, label = "AgentCode.label")
    private String agentCode;

    @DataElement(dataType = DataType.TEXT, label = "AgentCodeDesc.label")
    private String agentCodeDesc;

    /**
     * Unlike the client, agent and branch codes, the policy number has no description partner.
     */
    @DataElement(dataType = DataType.TEXT, label = "PolicyNo.label")
    private String policyNo;

    /**
     * branchCodeDesc below is its partner, set separately.
     */
    @DataElement(dataType = DataType.TEXT, label = "BranchCode.label")
    private String branchCode;

    @DataElement(dataType = DataType.TEXT, label = "BranchCodeDesc.label")
    private String branchCodeDesc;

    /**
     * fillerParam1 through fillerParam10 form a numbered run. Their label keys use the
     * FilterParamN spelling, while the fields and accessors use fillerParamN, so a rename or text
     * search has to cover both spellings.
     */
    @DataElement(dataType = DataType.TEXT, label = "FilterParam1.label")
    private String fillerParam1;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam2.label")
    private String fillerParam2;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam3.label")
    private String fillerParam3;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam4.label")
    private String fillerParam4;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam5.label")
    private String fillerParam5;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam6.label")
    private String fillerParam6;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam7.label")
    private String fillerParam7;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam8.label")
    private String fillerParam8;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam9.label")
    private String fillerParam9;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam10.label")
    private String fillerParam10;

    /**
     * fillerParamNDesc pairs with fillerParamN by number. Each half of a pair is set on its own,
     * so nothing keeps the two consistent.
     */
    @DataElement(dataType = DataType.TEXT, label = "FilterParam1Desc.label")
    private String fillerParam1Desc;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam2Desc.label")
    private String fillerParam2Desc;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam3Desc.label")
    private String fillerParam3Desc;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam4Desc.label")
    private String fillerParam4Desc;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam5Desc.label")
    private String fillerParam5Desc;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam6Desc.label")
    private String fillerParam6Desc;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam7Desc.label")
    private String fillerParam7Desc;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam8Desc.label")
    private String fillerParam8Desc;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam9Desc.label")
    private String fillerParam9Desc;

    @DataElement(dataType = DataType.TEXT, label = "FilterParam10Desc.label")
    private String fillerParam10Desc;

    /**
     * claimNo and claimCode below are separate fields, and setting one leaves the other as it was.
     */
    @DataElement(dataType = DataType.TEXT, label = "ClaimNo.label")
    private String claimNo;

    /**
     * riskParam1 through riskParam8 have no Desc partners, unlike the filler run.
     */
    @DataElement(dataType = DataType.TEXT, label = "RiskParam1.label")
    private String riskParam1;

    @DataElement(dataType = DataType.TEXT, label = "RiskParam2.label")
    private String riskParam2;

    @DataElement(dataType = DataType.TEXT, label = "RiskParam3.label")
    private String riskParam3;

    @DataElement(dataType = DataType.TEXT, label = "RiskParam4.label")
    private String riskParam4;

    @DataElement(dataType = DataType.TEXT, label = "RiskParam5.label")
    private String riskParam5;

    @DataElement(dataType = DataType.TEXT, label = "RiskParam6.label")
    private String riskParam6;

    @DataElement(dataType = DataType.TEXT, label = "RiskParam7.label")
    private String riskParam7;

    @DataElement(dataType = DataType.TEXT, label = "RiskParam8.label")
    private String riskParam8;

    /**
     * cessionType and cessionNo are independent text fields, with no check that one is set when
     * the other is.
     */
    @DataElement(dataType = DataType.TEXT, label = "CessionType.label")
    private String cessionType;

    @DataElement(dataType = DataType.TEXT, label = "CessionNo.label")
    private String cessionNo;

    @DataElement(dataType = DataType.TEXT, label = "ClaimCode.label")
    private String claimCode;

    /**
     * Any field added after this one needs its own DataElement annotation and accessors. It also
     * needs a constructor default if it should not start as null.
     */
    @DataElement(dataType = DataType.TEXT, label = "MovementType.label")
    private String movementType;

    /**
     * Gives each of the 40 String fields an empty string in place of Java's null default, so a
     * fresh instance can have isEmpty or length called on any text field without a null check.
     * lossDateFrom and lossDateTo are not assigned and stay null.
     */
    public XOLFilterTO() {
        clientCode = "";
        clientCodeDesc = "";
        agentCode = "";
        agentCodeDesc = "";
        policyNo = "";
        branchCode = "";
        branchCodeDesc = "";
        fillerParam1 = "";
        fillerParam2 = "";
        fillerParam3 = "";
        fillerParam4 = "";
        fillerParam5 = "";
        fillerParam6 = "";
        fillerParam7 = "";
        fillerParam8 = "";
        fillerParam9 = "";
        fillerParam10 = "";
        fillerParam1Desc = "";
        fillerParam2Desc = "";
        fillerParam3Desc = "";
        fillerParam4Desc = "";
        fillerParam5Desc = "";
        fillerParam6Desc = "";
        fillerParam7Desc = "";
        fillerParam8Desc = "";
        fillerParam9Desc = "";
        fillerParam10Desc = "";
        claimNo = "";
        riskParam1 = "";
        riskParam2 = "";
        riskParam3 = "";
        riskParam4 = "";
        riskParam5 = "";
        riskParam6 = "";
        riskParam7 = "";
        riskParam8 = "";
        cessionType = "";
        cessionNo = "";
        claimCode = "";
        movementType = "";
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result also
     * shifts this filter's lower bound.
     */
    public Date getLossDateFrom() {
        return lossDateFrom;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object also
     * show up here.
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

    /**
     * Setters store their argument as is. Passing null undoes the constructor's empty-string
     * default, and the getter then returns null.
     */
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

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    /**
     * Each numbered riskParam field has its own getter and setter, with no index-based access, so
     * reaching parameter N means calling the Nth accessor by name.
     */
    public String getRiskParam1() {
        return riskParam1;
    }

    public void setRiskParam1(String riskParam1) {
        this.riskParam1 = riskParam1;
    }

    public String getRiskParam2() {
        return riskParam2;
    }

    public void setRiskParam2(String riskParam2) {
        this.riskParam2 = riskParam2;
    }

    public String getRiskParam3() {
        return riskParam3;
    }

    public void setRiskParam3(String riskParam3) {
        this.riskParam3 = riskParam3;
    }

    public String getRiskParam4() {
        return riskParam4;
    }

    public void setRiskParam4(String riskParam4) {
        this.riskParam4 = riskParam4;
    }

    public String getRiskParam5() {
        return riskParam5;
    }

    public void setRiskParam5(String riskParam5) {
        this.riskParam5 = riskParam5;
    }

    public String getRiskParam6() {
        return riskParam6;
    }

    public void setRiskParam6(String riskParam6) {
        this.riskParam6 = riskParam6;
    }

    public String getRiskParam7() {
        return riskParam7;
    }

    public void setRiskParam7(String riskParam7) {
        this.riskParam7 = riskParam7;
    }

    public String getRiskParam8() {
        return riskParam8;
    }

    public void setRiskParam8(String riskParam8) {
        this.riskParam8 = riskParam8;
    }

    public String getCessionType() {
        return cessionType;
    }

    public void setCessionType(String cessionType) {
        this.cessionType = cessionType;
    }

    public String getCessionNo() {
        return cessionNo;
    }

    public void setCessionNo(String cessionNo) {
        this.cessionNo = cessionNo;
    }

    public String getClaimCode() {
        return claimCode;
    }

    public void setClaimCode(String claimCode) {
        this.claimCode = claimCode;
    }

    public String getMovementType() {
        return movementType;
    }

    public void setMovementType(String movementType) {
        this.movementType = movementType;
    }

    public String getClientCodeDesc() {
        return clientCodeDesc;
    }

    public void setClientCodeDesc(String clientCodeDesc) {
        this.clientCodeDesc = clientCodeDesc;
    }

    public String getAgentCodeDesc() {
        return agentCodeDesc;
    }

    public void setAgentCodeDesc(String agentCodeDesc) {
        this.agentCodeDesc = agentCodeDesc;
    }

    public String getBranchCodeDesc() {
        return branchCodeDesc;
    }

    public void setBranchCodeDesc(String branchCodeDesc) {
        this.branchCodeDesc = branchCodeDesc;
    }

    /**
     * Returns fillerParam1 as stored, so an empty string may be either the constructor default or
     * an explicit empty value; the two cannot be told apart.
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

    public void setFillerParam10(String fillerParam10) {
        this.fillerParam10 = fillerParam10;
    }

    /**
     * Each Desc getter returns its own field; no description is derived from the matching
     * fillerParam value.
     */
    public String getFillerParam1Desc() {
        return fillerParam1Desc;
    }

    public void setFillerParam1Desc(String fillerParam1Desc) {
        this.fillerParam1Desc = fillerParam1Desc;
    }

    public String getFillerParam2Desc() {
        return fillerParam2Desc;
    }

    public void setFillerParam2Desc(String fillerParam2Desc) {
        this.fillerParam2Desc = fillerParam2Desc;
    }

    public String getFillerParam3Desc() {
        return fillerParam3Desc;
    }

    public void setFillerParam3Desc(String fillerParam3Desc) {
        this.fillerParam3Desc = fillerParam3Desc;
    }

    public String getFillerParam4Desc() {
        return fillerParam4Desc;
    }

    public void setFillerParam4Desc(String fillerParam4Desc) {
        this.fillerParam4Desc = fillerParam4Desc;
    }

    public String getFillerParam5Desc() {
        return fillerParam5Desc;
    }

    public void setFillerParam5Desc(String fillerParam5Desc) {
        this.fillerParam5Desc = fillerParam5Desc;
    }

    public String getFillerParam6Desc() {
        return fillerParam6Desc;
    }

    public void setFillerParam6Desc(String fillerParam6Desc) {
        this.fillerParam6Desc = fillerParam6Desc;
    }

    public String getFillerParam7Desc() {
        return fillerParam7Desc;
    }

    public void setFillerParam7Desc(String fillerParam7Desc) {
        this.fillerParam7Desc = fillerParam7Desc;
    }

    public String getFillerParam8Desc() {
        return fillerParam8Desc;
    }

    public void setFillerParam8Desc(String fillerParam8Desc) {
        this.fillerParam8Desc = fillerParam8Desc;
    }

    public String getFillerParam9Desc() {
        return fillerParam9Desc;
    }

    public void setFillerParam9Desc(String fillerParam9Desc) {
        this.fillerParam9Desc = fillerParam9Desc;
    }

    public String getFillerParam10Desc() {
        return fillerParam10Desc;
    }

    /**
     * Like the other setters, it does no trimming and no length check.
     */
    public void setFillerParam10Desc(String fillerParam10Desc) {
        this.fillerParam10Desc = fillerParam10Desc;
    }
}
