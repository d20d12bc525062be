package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICDateUtils;
import com.renriza.nic.health.claims.service.IClaimObjectVisitor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Value object holding the hospital, doctor, ward and cost details of one health claim treatment.
 * Each cost is a FinanceAmount whose prime and base parts are also exposed as BigDecimal pairs
 * further down. The DataElement lengths are declared metadata only; no setter here checks or trims
 * values against them.
 */
public class TreatmentVO extends HealthClaimKey implements Serializable {

	@DataElement(dataType = DataType.PARTY, length = 12, label = "FICCHLTH.hospitalID.label")
	private String hospitalID = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 100, label = "FICCHLTH.hospitalName.label")
	private String hospitalName = "";

	@DataElement(dataType = DataType.TEXT, length = 20, label = "FICCHLTH.hospitalUID.label")
	private String hospitalUID = "";

	@DataElement(dataType = DataType.DATE, label = "FICCHLTH.admissionDate.label")
	private Date admissionDate = FICDateUtils.getEmptyDate();

	@DataElement(dataType = DataType.TEXT, length = 8, label = "FICCHLTH.admissionTime.label")
	private String admissionTime;

	@DataElement(dataType = DataType.DATE, label = "FICCHLTH.expectedDischargeDate.label")
	private Date expectedDischargeDate = FICDateUtils.getEmptyDate();

	@DataElement(dataType = DataType.TEXT, length = 8, label = "FICCHLTH.expectedDischargeTime.label")
	private String expectedDischargeTime = FICDateUtils.getCurrentTime();

	@DataElement(dataType = DataType.DECIMAL, length = 3, label = "FICCHLTH.anticipatedHospitalDayCount.label")
	private int anticipatedHospitalDayCount = 0;

	@DataElement(dataType = DataType.TEXT, length = 200, label = "FICCHLTH.hospitalAddress.label")
	private String hospitalAddress = "";

	@DataElement(dataType = DataType.PARTY, length = 12, label = "FICCHLTH.treatingDoctorID.label")
	private String treatingDoctorID = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 100, label = "FICCHLTH.treatingDoctorName.label")
	private String treatingDoctorName = "";

	@DataElement(dataType = DataType.TEXT, length = 20, label = "FICCHLTH.treatingDoctorPhoneNo.label")
	private String treatingDoctorPhoneNo = "";

	@DataElement(dataType = DataType.MISCCODE, length = 15, type = "", label = "FICCHLTH.admissionType.label", reference = "admissionTypeDesc")
	private String admissionType = "";

	@DataElement(dataType = DataType.TEXT, length = 20, label = "FICCHLTH.treatingDoctorRegNumber.label")
	private String treatingDoctorRegNumber = "";

	@DataElement(dataType = DataType.TEXT, length = 200, label = "FICCHLTH.caseSheetRemarks.label")
	private String caseSheetRemarks = "";

	@DataElement(dataType = DataType.BOOLEAN, length = 15, label = "FICCHLTH.cancerTreatmentFlag.label")
	private String cancerTreatmentFlag = "";

	@DataElement(dataType = DataType.BOOLEAN, length = 15, label = "FICCHLTH.renalDialysisFlag.label")
	private String renalDialysisFlag = "";

	@DataElement(dataType = DataType.MISCCODE, length = 15, label = "FICCHLTH.WardType.label", reference = "wardTypeDesc")
	private String wardType = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 90, label = "FICCHLTH.WardTypeDesc.label")
	private String wardTypeDesc = "";

	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICCHLTH.Wardno.label")
	private String wardNo = "";

	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICCHLTH.Bedno.label")
	private String bedNo = "";

	@DataElement(dataType = DataType.AMOUNT, length = 17, label = "FICCHLTH.DayroomRent.label")
	private FinanceAmount dayRoomRent = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.AMOUNT, length = 17, label = "FICCHLTH.ExpectedCost.label")
	private FinanceAmount expectedCost = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.AMOUNT, length = 17, label = "FICCHLTH.ICUCharges.label")
	private FinanceAmount icuCharges = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.AMOUNT, length = 17, label = "FICCHLTH.OTcharges.label")
	private FinanceAmount otCharges = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.AMOUNT, length = 17, label = "FICCHLTH.professionalFess.label")
	private FinanceAmount professionalFess = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.AMOUNT, length = 17, label = "FICCHLTH.MedicinesConsume.label")
	private FinanceAmount medicinesConsume = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.AMOUNT, length = 17, label = "FICCHLTH.OtherExpenses.label")
	private FinanceAmount otherExpenses = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.AMOUNT, length = 17, label = "FICCHLTH.InclusivePackage.label")
	private FinanceAmount inclusivePackage = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.AMOUNT, length = 17, label = "FICCHLTH.TotalCost.label")
	private FinanceAmount totalCost = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.MISCCODE, length = 15, label = "FICCHLTH.hospitalType.label", reference = "occupationDesc")
	private String hospitalTypeCD = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 90, label = "FICCHLTH.hospitalTypeDesc.label")
	private String hospitalTypeDesc = "";

	@DataElement(dataType = DataType.MISCCODE, length = 15, label = "FICCHLTH.bedCount.label", reference = "occupationDesc")
	private String noOfBedsCD = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 90, label = "FICCHLTH.bedCountDesc.label")
	private String noOfBedsDesc = "";

	@DataElement(dataType = DataType.LIST, voName = "IPAdmissionVO", label = "FICCHLTH.ipAdmissionList.label")
	private Collection<IPAdmissionVO> ipAdmissionList = new ArrayList<IPAdmissionVO>();

	/**
	 * @return the hospitalID
	 */
	public String getHospitalID() {
		return hospitalID;
	}

	/**
	 * @param hospitalID the hospitalID to set
	 */
	public void setHospitalID(String hospitalID) {
		this.hospitalID = hospitalID;
	}

	/**
	 * @return the hospitalName
	 */
	public String getHospitalName() {
		return hospitalName;
	}

	/**
	 * @param hospitalName the hospitalName to set
	 */
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	/**
	 * @return the hospitalUID
	 */
	public String getHospitalUID() {
		return hospitalUID;
	}

	/**
	 * @param hospitalUID the hospitalUID to set
	 */
	public void setHospitalUID(String hospitalUID) {
		this.hospitalUID = hospitalUID;
	}

	/**
	 * @return the admissionDate
	 */
	public Date getAdmissionDate() {
		return admissionDate;
	}

	/**
	 * @param admissionDate the admissionDate to set
	 */
	public void setAdmissionDate(Date admissionDate) {
		this.admissionDate = admissionDate;
	}

	/**
	 * @return the admissionTime
	 */
	public String getAdmissionTime() {
		return admissionTime;
	}

	/**
	 * @param admissionTime the admissionTime to set
	 */
	public void setAdmissionTime(String admissionTime) {
		this.admissionTime = admissionTime;
	}

	/**
	 * @return the expectedDischargeDate
	 */
	public Date getExpectedDischargeDate() {
		return expectedDischargeDate;
	}

	/**
	 * @param expectedDischargeDate the expectedDischargeDate to set
	 */
	public void setExpectedDischargeDate(Date expectedDischargeDate) {
		this.expectedDischargeDate = expectedDischargeDate;
	}

	/**
	 * @return the expectedDischargeTime
	 */
	public String getExpectedDischargeTime() {
		return expectedDischargeTime;
	}

	/**
	 * @param expectedDischargeTime the expectedDischargeTime to set
	 */
	public void setExpectedDischargeTime(String expectedDischargeTime) {
		this.expectedDischargeTime = expectedDischargeTime;
	}

	/**
	 * @return the anticipatedHospitalDayCount
	 */
	public int getAnticipatedHospitalDayCount() {
		return anticipatedHospitalDayCount;
	}

	/**
	 * @param anticipatedHospitalDayCount the anticipatedHospitalDayCount to set
	 */
	public void setAnticipatedHospitalDayCount(int anticipatedHospitalDayCount) {
		this.anticipatedHospitalDayCount = anticipatedHospitalDayCount;
	}

	/**
	 * @return the hospitalAddress
	 */
	public String getHospitalAddress() {
		return hospitalAddress;
	}

	/**
	 * @param hospitalAddress the hospitalAddress to set
	 */
	public void setHospitalAddress(String hospitalAddress) {
		this.hospitalAddress = hospitalAddress;
	}

	/**
	 * @return the treatingDoctorID
	 */
	public String getTreatingDoctorID() {
		return treatingDoctorID;
	}

	/**
	 * @param treatingDoctorID the treatingDoctorID to set
	 */
	public void setTreatingDoctorID(String treatingDoctorID) {
		this.treatingDoctorID = treatingDoctorID;
	}

	/**
	 * @return the treatingDoctorName
	 */
	public String getTreatingDoctorName() {
		return treatingDoctorName;
	}

	/**
	 * @param treatingDoctorName the treatingDoctorName to set
	 */
	public void setTreatingDoctorName(String treatingDoctorName) {
		this.treatingDoctorName = treatingDoctorName;
	}

	/**
	 * @return the treatingDoctorPhoneNo
	 */
	public String getTreatingDoctorPhoneNo() {
		return treatingDoctorPhoneNo;
	}

	/**
	 * @param treatingDoctorPhoneNo the treatingDoctorPhoneNo to set
	 */
	public void setTreatingDoctorPhoneNo(String treatingDoctorPhoneNo) {
		this.treatingDoctorPhoneNo = treatingDoctorPhoneNo;
	}

	/**
	 * @return the admissionType
	 */
	public String getAdmissionType() {
		return admissionType;
	}

	/**
	 * @param admissionType the admissionType to set
	 */
	public void setAdmissionType(String admissionType) {
		this.admissionType = admissionType;
	}

	/**
	 * @return the treatingDoctorRegNumber
	 */
	public String getTreatingDoctorRegNumber() {
		return treatingDoctorRegNumber;
	}

	/**
	 * @param treatingDoctorRegNumber the treatingDoctorRegNumber to set
	 */
	public void setTreatingDoctorRegNumber(String treatingDoctorRegNumber) {
		this.treatingDoctorRegNumber = treatingDoctorRegNumber;
	}

	/**
	 * @return the caseSheetRemarks
	 */
	public String getCaseSheetRemarks() {
		return caseSheetRemarks;
	}

	/**
	 * @param caseSheetRemarks the caseSheetRemarks to set
	 */
	public void setCaseSheetRemarks(String caseSheetRemarks) {
		this.caseSheetRemarks = caseSheetRemarks;
	}

	/**
	 * @return the cancerTreatmentFlag
	 */
	public String getCancerTreatmentFlag() {
		return cancerTreatmentFlag;
	}

	/**
	 * @param cancerTreatmentFlag the cancerTreatmentFlag to set
	 */
	public void setCancerTreatmentFlag(String cancerTreatmentFlag) {
		this.cancerTreatmentFlag = cancerTreatmentFlag;
	}

	/**
	 * @return the renalDialysisFlag
	 */
	public String getRenalDialysisFlag() {
		return renalDialysisFlag;
	}

	/**
	 * @param renalDialysisFlag the renalDialysisFlag to set
	 */
	public void setRenalDialysisFlag(String renalDialysisFlag) {
		this.renalDialysisFlag = renalDialysisFlag;
	}

	/**
	 * @return the wardType
	 */
	public String getWardType() {
		return wardType;
	}

	/**
	 * @param wardType the wardType to set
	 */
	public void setWardType(String wardType) {
		this.wardType = wardType;
	}

	/**
	 * @return the wardNo
	 */
	public String getWardNo() {
		return wardNo;
	}

	/**
	 * @param wardNo the wardNo to set
	 */
	public void setWardNo(String wardNo) {
		this.wardNo = wardNo;
	}

	/**
	 * @return the bedNo
	 */
	public String getBedNo() {
		return bedNo;
	}

	/**
	 * @param bedNo the bedNo to set
	 */
	public void setBedNo(String bedNo) {
		this.bedNo = bedNo;
	}

	/**
	 * @return the dayRoomRent
	 */
	public FinanceAmount getDayRoomRent() {
		return dayRoomRent;
	}

	/**
	 * @param dayRoomRent the dayRoomRent to set
	 */
	public void setDayRoomRent(FinanceAmount dayRoomRent) {
		// Replaces the amount object outright. Passing null here makes getBaseDayRoomRent and both
		// dayRoomRent setters fail until getPrimeDayRoomRent restores a zero amount.
		this.dayRoomRent = dayRoomRent;
	}

	/**
	 * @return the expectedCost
	 */
	public FinanceAmount getExpectedCost() {
		return expectedCost;
	}

	/**
	 * @param expectedCost the expectedCost to set
	 */
	public void setExpectedCost(FinanceAmount expectedCost) {
		this.expectedCost = expectedCost;
	}

	/**
	 * @return the icuCharges
	 */
	public FinanceAmount getIcuCharges() {
		return icuCharges;
	}

	/**
	 * @param icuCharges the icuCharges to set
	 */
	public void setIcuCharges(FinanceAmount icuCharges) {
		this.icuCharges = icuCharges;
	}

	/**
	 * @return the otCharges
	 */
	public FinanceAmount getOtCharges() {
		return otCharges;
	}

	/**
	 * @param otCharges the otCharges to set
	 */
	public void setOtCharges(FinanceAmount otCharges) {
		this.otCharges = otCharges;
	}

	/**
	 * @return the medicinesConsume
	 */
	public FinanceAmount getMedicinesConsume() {
		return medicinesConsume;
	}

	/**
	 * @param medicinesConsume the medicinesConsume to set
	 */
	public void setMedicinesConsume(FinanceAmount medicinesConsume) {
		this.medicinesConsume = medicinesConsume;
	}

	/**
	 * @return the otherExpenses
	 */
	public FinanceAmount getOtherExpenses() {
		return otherExpenses;
	}

	/**
	 * @param otherExpenses the otherExpenses to set
	 */
	public void setOtherExpenses(FinanceAmount otherExpenses) {
		this.otherExpenses = otherExpenses;
	}

	/**
	 * @return the inclusivePackage
	 */
	public FinanceAmount getInclusivePackage() {
		return inclusivePackage;
	}

	/**
	 * @param inclusivePackage the inclusivePackage to set
	 */
	public void setInclusivePackage(FinanceAmount inclusivePackage) {
		this.inclusivePackage = inclusivePackage;
	}

	/**
	 * @return the totalCost
	 */
	public FinanceAmount getTotalCost() {
		return totalCost;
	}

	/**
	 * @param totalCost the totalCost to set
	 */
	public void setTotalCost(FinanceAmount totalCost) {
		// Passing null has the same effect as in setDayRoomRent: only getPrimeTotalCost recovers
		// from it.
		this.totalCost = totalCost;
	}

	/**
	 * visitable accept() method
	 */
	public HealthClaimKey accept(IClaimObjectVisitor visitor) {
		// Visitor dispatch. The visitor runs first and the same instance is returned, so callers
		// can chain on the visited object.
		visitor.visit(this);
		return this;
	}

	/**
	 * @return the primeDayRoomRent
	 */
	public BigDecimal getPrimeDayRoomRent() {
		// Only the prime getters replace a null amount with a zero amount. The base getters and
		// both prime and base setters dereference the field directly, so they need it to be
		// non-null already. This holds from construction, or after any prime getter has run.
		if (dayRoomRent == null) {
			dayRoomRent = FinanceAmount.getZeroFinanceAmount();
		}
		return dayRoomRent.getPrimeAmount();
	}

	/**
	 * Set the prime day room rent
	 *
	 * @param primeAmount the prime day room rent to set
	 */
	public void setPrimeDayRoomRent(BigDecimal primeAmount) {
		// Writes into the FinanceAmount currently held rather than replacing it. An object passed
		// earlier to setDayRoomRent therefore sees this change too.
		this.dayRoomRent.setPrimeAmount(primeAmount);
	}

	/**
	 * @return the baseDayRoomRent
	 */
	public BigDecimal getBaseDayRoomRent() {
		// Precondition: dayRoomRent is non-null. This getter has no null replacement, unlike
		// getPrimeDayRoomRent.
		return dayRoomRent.getBaseAmount();
	}

	/**
	 * Set the base day room rent
	 *
	 * @param baseAmount the base day room rent to set
	 */
	public void setBaseDayRoomRent(BigDecimal baseAmount) {
		this.dayRoomRent.setBaseAmount(baseAmount);
	}

	/**
	 * @return the primeExpectedCost
	 */
	public BigDecimal getPrimeExpectedCost() {
		if (expectedCost == null) {
			expectedCost = FinanceAmount.getZeroFinanceAmount();
		}
		return expectedCost.getPrimeAmount();
	}

	/**
	 * Set the prime expected cost
	 *
	 * @param primeAmount the prime expected cost to set
	 */
	public void setPrimeExpectedCost(BigDecimal primeAmount) {
		// Mutates the held expectedCost in place, so it needs a non-null field, as with every
		// prime and base setter in this class.
		this.expectedCost.setPrimeAmount(primeAmount);
	}

	/**
	 * @return the baseExpectedCost
	 */
	public BigDecimal getBaseExpectedCost() {
		return expectedCost.getBaseAmount();
	}

	/**
	 * Set the base expected cost
	 *
	 * @param baseAmount the base expected cost to set
	 */
	public void setBaseExpectedCost(BigDecimal baseAmount) {
		this.expectedCost.setBaseAmount(baseAmount);
	}

	/**
	 * @return the primeIcuCharges
	 */
	public BigDecimal getPrimeIcuCharges() {
		if (icuCharges == null) {
			icuCharges = FinanceAmount.getZeroFinanceAmount();
		}
		return icuCharges.getPrimeAmount();
	}

	/**
	 * Set the prime icu charges
	 *
	 * @param primeAmount the prime icu charges to set
	 */
	public void setPrimeIcuCharges(BigDecimal primeAmount) {
		// Mutates the held icuCharges in place. The field must be non-null.
		this.icuCharges.setPrimeAmount(primeAmount);
	}

	/**
	 * @return the baseIcuCharges
	 */
	public BigDecimal getBaseIcuCharges() {
		return icuCharges.getBaseAmount();
	}

	/**
	 * Set the base icu charges
	 *
	 * @param baseAmount the base icu charges to set
	 */
	public void setBaseIcuCharges(BigDecimal baseAmount) {
		this.icuCharges.setBaseAmount(baseAmount);
	}

	/**
	 * @return the primeOtCharges
	 */
	public BigDecimal getPrimeOtCharges() {
		if (otCharges == null) {
			otCharges = FinanceAmount.getZeroFinanceAmount();
		}
		return otCharges.getPrimeAmount();
	}

	/**
	 * Set the prime ot charges
	 *
	 * @param primeAmount the prime ot charges to set
	 */
	public void setPrimeOtCharges(BigDecimal primeAmount) {
		// Mutates the held otCharges in place. The field must be non-null.
		this.otCharges.setPrimeAmount(primeAmount);
	}

	/**
	 * @return the baseOtCharges
	 */
	public BigDecimal getBaseOtCharges() {
		return otCharges.getBaseAmount();
	}

	/**
	 * Set the base ot charges
	 *
	 * @param baseAmount the base ot charges to set
	 */
	public void setBaseOtCharges(BigDecimal baseAmount) {
		this.otCharges.setBaseAmount(baseAmount);
	}

	/**
	 * @return the primeProfessionalFess
	 */
	public BigDecimal getPrimeProfessionalFess() {
		if (professionalFess == null) {
			professionalFess = FinanceAmount.getZeroFinanceAmount();
		}
		return professionalFess.getPrimeAmount();
	}

	/**
	 * Set the prime professional fess
	 *
	 * @param primeAmount the prime professional fess to set
	 */
	public void setPrimeProfessionalFess(BigDecimal primeAmount) {
		this.professionalFess.setPrimeAmount(primeAmount);
	}

	/**
	 * @return the baseProfessionalFess
	 */
	public BigDecimal getBaseProfessionalFess() {
		return professionalFess.getBaseAmount();
	}

	/**
	 * Set the base professional fess
	 *
	 * @param baseAmount the base professional fess to set
	 */
	public void setBaseProfessionalFess(BigDecimal baseAmount) {
		this.professionalFess.setBaseAmount(baseAmount);
	}

	/**
	 * @return the primeMedicinesConsume
	 */
	public BigDecimal getPrimeMedicinesConsume() {
		if (medicinesConsume == null) {
			medicinesConsume = FinanceAmount.getZeroFinanceAmount();
		}
		return medicinesConsume.getPrimeAmount();
	}

	/**
	 * Set the prime medicines consume
	 *
	 * @param primeAmount the prime medicines consume to set
	 */
	public void setPrimeMedicinesConsume(BigDecimal primeAmount) {
		// Mutates the held medicinesConsume in place. The field must be non-null.
		this.medicinesConsume.setPrimeAmount(primeAmount);
	}

	/**
	 * @return the baseMedicinesConsume
	 */
	public BigDecimal getBaseMedicinesConsume() {
		return medicinesConsume.getBaseAmount();
	}

	/**
	 * Set the base medicines consume
	 *
	 * @param baseAmount the base medicines consume to set
	 */
	public void setBaseMedicinesConsume(BigDecimal baseAmount) {
		this.medicinesConsume.setBaseAmount(baseAmount);
	}

	/**
	 * @return the primeOtherExpenses
	 */
	public BigDecimal getPrimeOtherExpenses() {
		if (otherExpenses == null) {
			otherExpenses = FinanceAmount.getZeroFinanceAmount();
		}
		return otherExpenses.getPrimeAmount();
	}

	/**
	 * Set the prime other expenses
	 *
	 * @param primeAmount the prime other expenses to set
	 */
	public void setPrimeOtherExpenses(BigDecimal primeAmount) {
		// Mutates the held otherExpenses in place. The field must be non-null.
		this.otherExpenses.setPrimeAmount(primeAmount);
	}

	/**
	 * @return the baseOtherExpenses
	 */
	public BigDecimal getBaseOtherExpenses() {
		return otherExpenses.getBaseAmount();
	}

	/**
	 * Set the base other expenses
	 *
	 * @param baseAmount the base other expenses to set
	 */
	public void setBaseOtherExpenses(BigDecimal baseAmount) {
		this.otherExpenses.setBaseAmount(baseAmount);
	}

	/**
	 * @return the primeInclusivePackage
	 */
	public BigDecimal getPrimeInclusivePackage() {
		if (inclusivePackage == null) {
			inclusivePackage = FinanceAmount.getZeroFinanceAmount();
		}
		return inclusivePackage.getPrimeAmount();
	}

	/**
	 * Set the prime inclusive packange
	 *
	 * @param primeAmount the prime inclusive package to set
	 */
	public void setPrimeInclusivePackage(BigDecimal primeAmount) {
		// Mutates the held inclusivePackage in place. The field must be non-null.
		this.inclusivePackage.setPrimeAmount(primeAmount);
	}

	/**
	 * @return the baseInclusivePackage
	 */
	public BigDecimal getBaseInclusivePackage() {
		return inclusivePackage.getBaseAmount();
	}

	/**
	 * Set the base inclusive packange
	 *
	 * @param baseAmount the base inclusive package to set
	 */
	public void setBaseInclusivePackage(BigDecimal baseAmount) {
		this.inclusivePackage.setBaseAmount(baseAmount);
	}

	/**
	 * @return the primeTotalCost
	 */
	public BigDecimal getPrimeTotalCost() {
		if (totalCost == null) {
			totalCost = FinanceAmount.getZeroFinanceAmount();
		}
		return totalCost.getPrimeAmount();
	}

	/**
	 * Set the prime total cost
	 *
	 * @param primeAmount the prime total cost to set
	 */
	public void setPrimeTotalCost(BigDecimal primeAmount) {
		// Mutates the held totalCost in place. The field must be non-null.
		this.totalCost.setPrimeAmount(primeAmount);
	}

	/**
	 * @return the baseTotalCost
	 */
	public BigDecimal getBaseTotalCost() {
		// Precondition: totalCost is non-null. Nothing in this class computes it from the other
		// charge amounts; it is only what was set or loaded.
		return totalCost.getBaseAmount();
	}

	/**
	 * Set the base total cost
	 *
	 * @param baseAmount the base total cost to set
	 */
	public void setBaseTotalCost(BigDecimal baseAmount) {
		this.totalCost.setBaseAmount(baseAmount);
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		// The key is plain string concatenation with no separator, so claim "C1" with movement 23
		// and claim "C12" with movement 3 both give "C123". Add a delimiter before relying on it
		// as a unique lookup key across claims.
		return getClaimNo() + getClaimMovementNo();
	}

	/**
	 * Same contract as the other amount accessors, kept apart from them in the file. The prime and
	 * base professional fee accessors above depend on this field being non-null.
	 */
	public FinanceAmount getProfessionalFess() {
		return professionalFess;
	}

	public void setProfessionalFess(FinanceAmount professionalFess) {
		// Replaces the amount object outright. A null here breaks the base accessors and both
		// setters until getPrimeProfessionalFess runs.
		this.professionalFess = professionalFess;
	}

	/**
	 * @return the hospitalTypeCD
	 */
	public String getHospitalTypeCD() {
		return hospitalTypeCD;
	}

	/**
	 * @param hospitalTypeCD the hospitalTypeCD to set
	 */
	public void setHospitalTypeCD(String hospitalTypeCD) {
		this.hospitalTypeCD = hospitalTypeCD;
	}

	/**
	 * @return the hospitalTypeDesc
	 */
	public String getHospitalTypeDesc() {
		return hospitalTypeDesc;
	}

	/**
	 * @param hospitalTypeDesc the hospitalTypeDesc to set
	 */
	public void setHospitalTypeDesc(String hospitalTypeDesc) {
		this.hospitalTypeDesc = hospitalTypeDesc;
	}

	/**
	 * @return the noOfBedsCD
	 */
	public String getNoOfBedsCD() {
		return noOfBedsCD;
	}

	/**
	 * @param noOfBedsCD the noOfBedsCD to set
	 */
	public void setNoOfBedsCD(String noOfBedsCD) {
		this.noOfBedsCD = noOfBedsCD;
	}

	/**
	 * @return the noOfBedsDesc
	 */
	public String getNoOfBedsDesc() {
		return noOfBedsDesc;
	}

	/**
	 * @param noOfBedsDesc the noOfBedsDesc to set
	 */
	public void setNoOfBedsDesc(String noOfBedsDesc) {
		this.noOfBedsDesc = noOfBedsDesc;
	}

	/**
	 * @return the wardTypeDesc
	 */
	public String getWardTypeDesc() {
		return wardTypeDesc;
	}

	/**
	 * @param wardTypeDesc the wardTypeDesc to set
	 */
	public void setWardTypeDesc(String wardTypeDesc) {
		this.wardTypeDesc = wardTypeDesc;
	}

	/**
	 * @return the ipAdmissionList
	 */
	public Collection<IPAdmissionVO> getIpAdmissionList() {
		return ipAdmissionList;
	}

	/**
	 * @param ipAdmissionList the ipAdmissionList to set
	 */
	public void setIpAdmissionList(Collection<IPAdmissionVO> ipAdmissionList) {
		// Stores the given collection itself, without copying. Passing null makes
		// getIpAdmissionList return null.
		this.ipAdmissionList = ipAdmissionList;
	}

}
