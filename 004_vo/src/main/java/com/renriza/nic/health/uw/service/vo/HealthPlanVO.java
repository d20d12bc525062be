package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.currency.FinanceAmount;
import com.renriza.nic.health.uw.service.IPolicyObjectVisitor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Defines Health Policy Plan VO Object.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@TypeElement(label = "FICHLTH.HealthPlanVO.label", parseSuperClass = true)
public class HealthPlanVO extends HealthPolicyKey implements Comparable<HealthPlanVO> {

	/**
	 * With field access, JAXB binds every non-static, non-transient field below, so renaming a
	 * field changes its XML element name. displayOnlyPlanCode is transient, so it is left out of
	 * both Java serialization and the XML binding. Keep this value unchanged while older
	 * serialized instances must stay readable.
	 */
	private static final long serialVersionUID = -3712814234130358829L;

	/** The itemNo */
	@DataElement(dataType = DataType.TEXT, length = 5.0, label = "FICHLTH.itemNo.label")
	private String itemNo = "";
	
	/** The sectionNo */
	@DataElement(dataType = DataType.TEXT, length = 2.0, label = "FICHLTH.sectionNo.label")
	private String sectionNo = "";
	
	/** The planGroupCode */
	@DataElement(dataType = DataType.MISCCODE, type = "STPG", length = 8.0, label = "FICHLTH.planGroupCode.label", reference = "planGroupName")
	private String planGroupCode = "";
	
	/** The planGroupName */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.planGroupName.label")
	private String planGroupName = "";
	
	/** The planCode */
	@DataElement(dataType = DataType.TEXT, length = 8.0, label = "FICHLTH.planCode.label")
	private String planCode = "";
	
	/** The planName */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.planName.label")
	private String planName = "";
	
	/** The planLimit */
	@DataElement(length = 21.0, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.planLimit.label")
	private FinanceAmount planLimit = FinanceAmount.getZeroFinanceAmount();
	
	/** The planCurrCode */
	@DataElement(dataType = DataType.CURRENCY, length = 4.0, label = "FICHLTH.planCurrCode.label", reference = "planCurrDesc")
	private String planCurrCode = "";
	
	/** The planCurrDesc */
	@DataElement(dataType = DataType.TEXT, length = 15.0, label = "FICHLTH.planCurrDesc.label")
	private String planCurrDesc = "";
	
	/** The planCurrRate */
	@DataElement(length = 10.0, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.planCurrRate.label")
	private BigDecimal planCurrRate = BigDecimal.ZERO;

	/** The planSequenceNo */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.sequenceNo.label")
	private int planSequenceNo;
	
	/** The benefitClassVOList */
	@DataElement(dataType = DataType.LIST, length = 100.0, voName = "HealthBenefitClassVO", label = "FICHLTH.benefitClassVOList.label")
	private Collection<HealthBenefitClassVO> benefitClassVOList = new ArrayList<HealthBenefitClassVO>();
	
	/** The planStatusCode */
	@DataElement(dataType = DataType.TEXT, length = 15.0, label = "FICHLTH.planStatusCode.label")
	private String planStatusCode = "";
	
	/** The displayOnlyPlanCode */
	@DataElement(dataType = DataType.TEXT, length = 90.0, label = "FICHLTH.displayOnlyPlanCode.label")
	private transient String displayOnlyPlanCode = "";

	/** The min age limit */
	@DataElement(dataType=DataType.DECIMAL, length=3)
	private int minAgelimit=0;

	/** The max age limit */
	@DataElement(dataType=DataType.DECIMAL, length=3)
	private int maxAgeLimit=0;

	/** The termination age */
	@DataElement(dataType=DataType.DECIMAL, length=3)
	private int terminationAge=0;

	/** The lifetime limit */
	@DataElement(dataType=DataType.DECIMAL, length=30)
	private BigDecimal lifetimeLimit=BigDecimal.ZERO;

	/** The deductible limit */
	@DataElement(dataType=DataType.DECIMAL, length=30)
	private BigDecimal deductibleLimit=BigDecimal.ZERO;

	/** The rating type */
	@DataElement(dataType = DataType.MISCCODE,length=15, type = "RTTP")
	private String ratingType="";

	/** The rating type description */
	@DataElement(dataType = DataType.TEXT)
	private String ratingTypeDesc="";

	/** The age calculation rule */
	@DataElement(dataType = DataType.MISCCODE,length=15, type = "ACRC")
	private String ageCalculationRule="";

	/** The age calculation rule description */
	@DataElement(dataType=DataType.TEXT)
	private String ageCalcRuleDesc="";

	/** The minimum age limit unit */
	@DataElement(dataType=DataType.TEXT,length=15)
	private String minAgeLimitUnit="";

	/** The maximum age limit unit */
	@DataElement(dataType=DataType.TEXT,length=15)
	private String maxAgeLimitUnit="";

	/** The termination age unit*/
	@DataElement(dataType=DataType.TEXT,length=15)
	private String terminationAgeUnit="";

	/** The minimum age limit unit description */
	@DataElement(dataType=DataType.DESCRIPTION,length=90)
	private String minAgeLimitUnitDesc="";

	/** The maximum age limit unit description*/
	@DataElement(dataType=DataType.DESCRIPTION,length=90)
	private String maxAgeLimitUnitDesc="";

	/** The termination age unit description */
	@DataElement(dataType=DataType.DESCRIPTION,length=90)
	private String terminationAgeUnitDesc="";

	/** The ward type Code*/
	@DataElement(dataType=DataType.TEXT,length=15)
	private String wardTypeCode="";

	/** The ward type description*/
	@DataElement(dataType=DataType.DESCRIPTION,length=90)
	private String wardTypeDesc="";

	/** The hospital type Code*/
	@DataElement(dataType=DataType.TEXT,length=15)
	private String hospitalTypeCode="";

	/** The hospital type description */
	@DataElement(dataType=DataType.DESCRIPTION,length=90)
	private String hospitalTypeDesc="";

	/** The rental unit Code*/
	@DataElement(dataType=DataType.TEXT,length=15)
	private String rentalUnitCode="";

	/** The rental unit description */
	@DataElement(dataType=DataType.DESCRIPTION,length=90)
	private String rentalUnitDesc="";

	/** The rental count */
	@DataElement(dataType = DataType.DECIMAL, length = 15)
	private int rentalCount = 0;

	/** The plan premium */
	@DataElement(length = 21.0, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.planPremLimit.label")
	private FinanceAmount planPremium = FinanceAmount.getZeroFinanceAmount();

	/** The planPremium CurrencyCode */
	@DataElement(dataType = DataType.CURRENCY, length = 4.0, label = "FICHLTH.planPremCurrCode.label", reference = "planPremCurrDesc")
	private String planPremiumCurrCode = "";

	/** The planPremiumCurrDesc */
	@DataElement(dataType = DataType.TEXT, length = 15.0, label = "FICHLTH.planPremCurrDesc.label")
	private String planPremiumCurrDesc = "";
	
	/** The planPremCurrRate */
	@DataElement(length = 10.0, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.planPremCurrRate.label")
	private BigDecimal planPremiumCurrRate = BigDecimal.ZERO;
	
	/**
	 * The cumulative premium of this plan.
	 */
	@DataElement(length = 21.0, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.cumulativePremium.label")
	private FinanceAmount cumulativePremium = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * The member count.
	 */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.memberCount.label")
	private int memberCount;
	
	/**
	 * The cumulative member count.
	 */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.cumulativeMemberCount.label")
	private int cumulativeMemberCount;
	
	/** The unnamedMemberCount */
	@DataElement(dataType = DataType.DECIMAL, length = 25.0, label = "FICHLTH.unnamedMemberCount.label")
	private int unnamedMemberCount;
	
	/** The namedMemberCount */
	@DataElement(dataType = DataType.DECIMAL, length = 25.0, label = "FICHLTH.namedMemberCount.label")
	private int namedMemberCount;
	
	/**
	 * The copyPlanFlag flag.
	 */
	@DataElement(dataType = DataType.TEXT, length = 25.0, label = "FICHLTH.copyPlanFlag.label")
	private String copyPlanFlag = "N";
	
	/**
	 * The flexiPlanFlag flag.
	 */
	@DataElement(dataType = DataType.TEXT, length = 25.0, label = "FICHLTH.flexiPlanFlag.label")
	private String flexiPlanFlag = "N";
	
	/**
	 * The member basis code.
	 */
	@DataElement(dataType = DataType.MISCCODE, type = "HLMB", length = 8.0, label = "FICHLTH.memberBasisCode.label", reference = "memberBasisDesc")
	private String memberBasisCode = "";
	
	/** The member basis description */
	@DataElement(dataType = DataType.DESCRIPTION, length = 90)
	private String memberBasisDesc = "";
	
	/**
	 * The delete allowed flag.
	 */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.isBasicFlag.label")
	private String deleteAllowed = "N";
	
	/** The Health COB DataCollection */
	@DataElement(dataType = DataType.LIST, voName="HealthBenefitClassVO", label = "FICUW.healthCOBDCMap.label")
	private Collection<HealthBenefitClassVO> healthCOBDCList = new ArrayList<HealthBenefitClassVO>();
	
	/** The Health Benefit Class DataCollection */
	@DataElement(dataType = DataType.LIST, voName="HealthBenefitClassVO", label = "FICUW.healthBenefitClassDCMap.label")
	private Collection<HealthBenefitClassVO> healthBenefitClassDCList = new ArrayList<HealthBenefitClassVO>();
	
	/** The copy plan desc. */
	@DataElement(dataType = DataType.TEXT, length = 30.0, label = "FICHLTH.copyPlanDesc.label")
	private String copyPlanDesc = "";
	
	/**
	 * The cumulative plan limit value.
	 */
	@DataElement(length = 21.0, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.cumulativePlanLimit.label")
	private FinanceAmount cumulativePlanLimit = FinanceAmount.getZeroFinanceAmount();
	
	/** The Proration VO List.*/
	@DataElement(dataType = DataType.LIST, length = 100.0, voName = "HealthProrationVO", label = "FICHLTH.prorationVOList.label")
	private Collection<HealthProrationVO> prorationVOList = new ArrayList<HealthProrationVO>();
	
	/** The Proration DataCollection */
	@DataElement(dataType = DataType.LIST, length = 100.0, voName = "HealthProrationVO", label = "FICHLTH.prorationVODCMap.label")
	private Collection<HealthProrationVO> prorationVODCList = new ArrayList<HealthProrationVO>();
	
	/**
	 * getter for itemNo
	 * 
	 * @return the itemNo
	 */
	public String getItemNo() {
		return itemNo;
	}

	/**
	 * setter for itemNo
	 * 
	 * @param itemNo
	 *            the itemNo to set
	 */
	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	/**
	 * getter for sectionNo
	 * 
	 * @return the sectionNo
	 */
	public String getSectionNo() {
		return sectionNo;
	}

	/**
	 * setter for sectionNo
	 * 
	 * @param sectionNo
	 *            the sectionNo to set
	 */
	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}

	/**
	 * getter for planGroupCode
	 * 
	 * @return the planGroupCode
	 */
	public String getPlanGroupCode() {
		return planGroupCode;
	}

	/**
	 * getter for planLimit
	 * 
	 * @return the planLimit
	 */
	public FinanceAmount getPlanLimit() {
		return planLimit;
	}
	
	/**
	 * setter for planLimit
	 * 
	 * @param planLimit
	 *            the planLimit to set
	 */
	public void setPlanLimit(FinanceAmount planLimit) {
		// Null is accepted here. Only getPrimePlanLimit recovers from it; compareTo and the base
		// and prime setters then throw.
		this.planLimit = planLimit;
	}

	/**
	 * setter for planGroupCode
	 * 
	 * @param planGroupCode
	 *            the planGroupCode to set
	 */
	public void setPlanGroupCode(String planGroupCode) {
		this.planGroupCode = planGroupCode;
	}

	/**
	 * getter for planGroupName
	 * 
	 * @return the planGroupName
	 */
	public String getPlanGroupName() {
		return planGroupName;
	}

	/**
	 * setter for planGroupName
	 * 
	 * @param planGroupName
	 *            the planGroupName to set
	 */
	public void setPlanGroupName(String planGroupName) {
		this.planGroupName = planGroupName;
	}

	/**
	 * getter for planCode
	 * 
	 * @return the planCode
	 */
	public String getPlanCode() {
		return planCode;
	}

	/**
	 * setter for planCode
	 * 
	 * @param planCode
	 *            the planCode to set
	 */
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	/**
	 * getter for planName
	 * 
	 * @return the planName
	 */
	public String getPlanName() {
		return planName;
	}

	/**
	 * setter for planName
	 * 
	 * @param planName
	 *            the planName to set
	 */
	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * getter for planCurrCode
	 * 
	 * @return the planCurrCode
	 */
	public String getPlanCurrCode() {
		return planCurrCode;
	}

	/**
	 * setter for planCurrCode
	 * 
	 * @param planCurrCode
	 *            the planCurrCode to set
	 */
	public void setPlanCurrCode(String planCurrCode) {
		this.planCurrCode = planCurrCode;
	}

	/**
	 * getter for planCurrDesc
	 * 
	 * @return the planCurrDesc
	 */
	public String getPlanCurrDesc() {
		return planCurrDesc;
	}

	/**
	 * setter for planCurrDesc
	 * 
	 * @param planCurrDesc
	 *            the planCurrDesc to set
	 */
	public void setPlanCurrDesc(String planCurrDesc) {
		this.planCurrDesc = planCurrDesc;
	}

	/**
	 * getter for benefitClassVOList
	 * 
	 * @return the benefitClassVOList
	 */
	public Collection<HealthBenefitClassVO> getBenefitClassVOList() {
		// Each call re-stamps the plan's keys, transaction type and currencies onto every benefit
		// class. It then returns the field itself, not a copy, so callers that add to or remove
		// from the result change this plan. A null list set through the setter makes this call
		// throw NullPointerException.
		benefitClassVOList = getBenefitClassObjects();
		return benefitClassVOList;
	}
	
	/**
	 * setter for benefitClassVOList
	 * 
	 * @param benefitClassVOList
	 *            the benefitClassVOList to set
	 */
	public void setBenefitClassVOList(Collection<HealthBenefitClassVO> benefitClassVOList) {
		// The given collection is kept, not copied, and the next call to getBenefitClassVOList
		// re-stamps it. Passing null makes that later call throw.
		this.benefitClassVOList = benefitClassVOList;
	}
	
	/**
	 * getter for planCurrRate
	 * 
	 * @return the planCurrRate
	 */
	public BigDecimal getPlanCurrRate() {
		return planCurrRate;
	}
	
	/**
	 * setter for planCurrRate
	 * 
	 * @param planCurrRate
	 *            the planCurrRate to set
	 */
	public void setPlanCurrRate(BigDecimal planCurrRate) {
		this.planCurrRate = planCurrRate;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int compareTo(HealthPlanVO healthPlanVo) {
		// Plans are ordered only by plan limit, so two plans with different keys and equal limits
		// compare as 0, and a sorted set would keep only one of them. A null plan limit on this
		// plan throws NullPointerException.
		return getPlanLimit().compareTo(healthPlanVo.getPlanLimit());
	}

	/**
	 * The cumulative benefit premium value of all The Benefit Classes of this
	 * plan.
	 * 
	 * @return the cumulativeBenefitPremium BigDecimal
	 */
	public BigDecimal getCumulativeBenefitPremium() {
		BigDecimal cumulativeBenefitPremium = BigDecimal.ZERO;
		// This reads the field directly, so the keys are not re-stamped first, and an empty list
		// gives BigDecimal.ZERO. BigDecimal.add keeps the larger scale, so 1.50 plus 2.000 gives
		// 3.500.
		for (Iterator benefitClassIterator = benefitClassVOList.iterator(); benefitClassIterator.hasNext();) {
			HealthBenefitClassVO healthBenefitClassVO = (HealthBenefitClassVO) benefitClassIterator.next();
			cumulativeBenefitPremium = cumulativeBenefitPremium.add(healthBenefitClassVO.getCumulativeBenefitPremium());
		}
		return cumulativeBenefitPremium;
	}
	
	/**
	 * Collects the benefits of all the Benefit Classes of this plan.
	 * 
	 * @return the HashMap<String, HealthBenefitVO>
	 */
	public HashMap<String, HealthBenefitVO> getBenefitsForQualifiedPlan() {
		HashMap<String, HealthBenefitVO> benefitMap = new HashMap<String, HealthBenefitVO>();
		// This goes through the getter, so the keys are re-stamped as a side effect. When two
		// benefit classes hold an entry under the same key, the class iterated later overwrites
		// the earlier one. The map is new on each call, but its values are the same
		// HealthBenefitVO objects the classes hold.
		for(Iterator benefitClassIterator = getBenefitClassVOList().iterator(); benefitClassIterator.hasNext();) {
			HealthBenefitClassVO healthBenefitClassVO = (HealthBenefitClassVO) benefitClassIterator.next();
			benefitMap.putAll(healthBenefitClassVO.getBenefitVOMap());
		}
		return benefitMap;
	}
	
	/**
	 * The key of this plan: plan group code, plan code and sequence number.
	 * 
	 * @return the key
	 */
	public String getKey() {
		// The parts are joined with no separator, and the int sequence is appended in decimal. For
		// example, group "G1", plan "P2" and sequence 3 give "G1P23". A null code is appended as
		// the text "null".
		return planGroupCode + planCode + planSequenceNo;
	}
	
	/**
	 * getter for planStatusCode
	 * 
	 * @return the planStatusCode
	 */
	public String getPlanStatusCode() {
		return planStatusCode;
	}
	
	/**
	 * setter for planStatusCode
	 * 
	 * @param planStatusCode
	 *            the planStatusCode to set
	 */
	public void setPlanStatusCode(String planStatusCode) {
		this.planStatusCode = planStatusCode;
	}
	
	/**
	 * @return the displayOnlyPlanCode
	 */
	public String getDisplayOnlyPlanCode() {
		// Built from the current plan code, sequence and name on every call, for example plan
		// "P2", sequence 3 and name "Gold" give "P2-3-Gold". A null planCode throws
		// NullPointerException, while a null planName appears as "null".
		return (planCode.concat("-").concat("" + planSequenceNo)).concat("-".concat("" + planName));
	}

	/**
	 * @param displayOnlyPlanCode
	 *            the displayOnlyPlanCode to set
	 */
	public void setDisplayOnlyPlanCode(String displayOnlyPlanCode) {
		this.displayOnlyPlanCode = displayOnlyPlanCode;
	}

	/**
	 * getter for planSequenceNo
	 * 
	 * @return the planSequenceNo
	 */
	public int getPlanSequenceNo() {
		return planSequenceNo;
	}

	/**
	 * setter for planSequenceNo
	 * 
	 * @param planSequenceNo
	 *            the planSequenceNo to set
	 */
	public void setPlanSequenceNo(int planSequenceNo) {
		this.planSequenceNo = planSequenceNo;
	}

	/**
	 * Add a new Benefit Class VO
	 * 
	 * @param benefitClassVO
	 *            the benefitClassVO to add
	 */
	public void addBenefitClassVO(HealthBenefitClassVO benefitClassVO) {
		benefitClassVO.setPolicyNo(getPolicyNo());
		benefitClassVO.setEndorsementNo(getEndorsementNo());
		// Item and section numbers are copied only here; the re-stamp in getBenefitClassObjects
		// leaves them as they are.
		benefitClassVO.setItemNo(getItemNo());
		benefitClassVO.setSectionNo(getSectionNo());
		benefitClassVO.setPlanGroupCode(getPlanGroupCode());
		benefitClassVO.setPlanCode(getPlanCode());
		benefitClassVO.setPlanSequenceNo(getPlanSequenceNo());
		benefitClassVO.setBenefitClassCurrCode(getPlanCurrCode());
		benefitClassVO.setBenefitClassCurrRate(getPlanCurrRate());
		
		benefitClassVO.setBenefitClassPremiumCurrCode(getPlanPremiumCurrCode());
		benefitClassVO.setBenefitClassPremiumCurrRate(getPlanCurrRate());
	
		// The getter re-stamps the existing benefit classes before the add runs. The new class
		// gets the transaction type only on the next call to getBenefitClassVOList or
		// getBenefitClassObjects.
		getBenefitClassVOList().add(benefitClassVO);
	}

	/**
	 * Copies the plan's keys and currency onto each benefit class.
	 * 
	 * @return Collection of benefit class objects
	 */
	@SuppressWarnings("unchecked")
	public Collection<HealthBenefitClassVO> getBenefitClassObjects() {
		// Each benefit class is changed in place and the same collection is returned, so every
		// holder of these objects sees the new keys and currencies. A null list throws
		// NullPointerException. Item and section numbers are not copied here.
		for (HealthBenefitClassVO benefitClassVO : benefitClassVOList) {
			benefitClassVO.setPolicyNo(getPolicyNo());
			benefitClassVO.setEndorsementNo(getEndorsementNo());
			benefitClassVO.setPlanGroupCode(getPlanGroupCode());
			benefitClassVO.setPlanCode(getPlanCode());
			benefitClassVO.setPlanSequenceNo(getPlanSequenceNo());
			benefitClassVO.setTransactionType(getTransactionType());
			
			benefitClassVO.setBenefitClassCurrCode(getPlanCurrCode());
			benefitClassVO.setBenefitClassCurrRate(getPlanCurrRate());
			
			benefitClassVO.setBenefitClassPremiumCurrCode(getPlanPremiumCurrCode());
			benefitClassVO.setBenefitClassPremiumCurrRate(getPlanCurrRate());
		}
		return benefitClassVOList;
	}
	
	/**
	 * Lets the visitor visit this plan.
	 */
	@Override
	public HealthPolicyKey accept(IPolicyObjectVisitor visitor) {
		// Returns this same plan object after the visit, so any change the visitor made is visible
		// through the result.
		visitor.visit(this);
		return this;
	}

	/**
	 * @return the minAgelimit
	 */
	public int getMinAgelimit() {
		return minAgelimit;
	}

	/**
	 * @param minAgelimit the minAgelimit to set
	 */
	public void setMinAgelimit(int minAgelimit) {
		this.minAgelimit = minAgelimit;
	}

	/**
	 * @return the maxAgeLimit
	 */
	public int getMaxAgeLimit() {
		return maxAgeLimit;
	}

	/**
	 * @param maxAgeLimit the maxAgeLimit to set
	 */
	public void setMaxAgeLimit(int maxAgeLimit) {
		this.maxAgeLimit = maxAgeLimit;
	}

	/**
	 * @return the terminationAge
	 */
	public int getTerminationAge() {
		return terminationAge;
	}

	/**
	 * @param terminationAge the terminationAge to set
	 */
	public void setTerminationAge(int terminationAge) {
		this.terminationAge = terminationAge;
	}

	/**
	 * @return the lifetimeLimit
	 */
	public BigDecimal getLifetimeLimit() {
		return lifetimeLimit;
	}

	/**
	 * @param lifetimeLimit the lifetimeLimit to set
	 */
	public void setLifetimeLimit(BigDecimal lifetimeLimit) {
		this.lifetimeLimit = lifetimeLimit;
	}

	/**
	 * @return the deductibleLimit
	 */
	public BigDecimal getDeductibleLimit() {
		return deductibleLimit;
	}

	/**
	 * @param deductibleLimit the deductibleLimit to set
	 */
	public void setDeductibleLimit(BigDecimal deductibleLimit) {
		this.deductibleLimit = deductibleLimit;
	}

	/**
	 * @return the ratingType
	 */
	public String getRatingType() {
		return ratingType;
	}

	/**
	 * @param ratingType the ratingType to set
	 */
	public void setRatingType(String ratingType) {
		this.ratingType = ratingType;
	}

	/**
	 * @return the ageCalculationRule
	 */
	public String getAgeCalculationRule() {
		return ageCalculationRule;
	}

	/**
	 * @param ageCalculationRule the ageCalculationRule to set
	 */
	public void setAgeCalculationRule(String ageCalculationRule) 
	{
		this.ageCalculationRule = ageCalculationRule;
	}

	/**
	 * @return the minAgeLimitUnit
	 */
	public String getMinAgeLimitUnit() {
		return minAgeLimitUnit;
	}

	/**
	 * @param minAgeLimitUnit the minAgeLimitUnit to set
	 */
	public void setMinAgeLimitUnit(String minAgeLimitUnit) {
		this.minAgeLimitUnit = minAgeLimitUnit;
	}

	/**
	 * @return the maxAgeLimitUnit
	 */
	public String getMaxAgeLimitUnit() {
		return maxAgeLimitUnit;
	}

	/**
	 * @param maxAgeLimitUnit the maxAgeLimitUnit to set
	 */
	public void setMaxAgeLimitUnit(String maxAgeLimitUnit) {
		this.maxAgeLimitUnit = maxAgeLimitUnit;
	}

	/**
	 * @return the terminationAgeUnit
	 */
	public String getTerminationAgeUnit() {
		return terminationAgeUnit;
	}

	/**
	 * @param terminationAgeUnit the terminationAgeUnit to set
	 */
	public void setTerminationAgeUnit(String terminationAgeUnit) {
		this.terminationAgeUnit = terminationAgeUnit;
	}

	/**
	 * @return the minAgeLimitUnitDesc
	 */
	public String getMinAgeLimitUnitDesc() {
		return minAgeLimitUnitDesc;
	}

	/**
	 * @param minAgeLimitUnitDesc the minAgeLimitUnitDesc to set
	 */
	public void setMinAgeLimitUnitDesc(String minAgeLimitUnitDesc) {
		this.minAgeLimitUnitDesc = minAgeLimitUnitDesc;
	}

	/**
	 * @return the maxAgeLimitUnitDesc
	 */
	public String getMaxAgeLimitUnitDesc() {
		return maxAgeLimitUnitDesc;
	}

	/**
	 * @param maxAgeLimitUnitDesc the maxAgeLimitUnitDesc to set
	 */
	public void setMaxAgeLimitUnitDesc(String maxAgeLimitUnitDesc) {
		this.maxAgeLimitUnitDesc = maxAgeLimitUnitDesc;
	}

	/**
	 * @return the terminationAgeUnitDesc
	 */
	public String getTerminationAgeUnitDesc() {
		return terminationAgeUnitDesc;
	}

	/**
	 * @param terminationAgeUnitDesc the terminationAgeUnitDesc to set
	 */
	public void setTerminationAgeUnitDesc(String terminationAgeUnitDesc) {
		this.terminationAgeUnitDesc = terminationAgeUnitDesc;
	}

	/**
	 * @return the wardTypeCode
	 */
	public String getWardTypeCode() {
		return wardTypeCode;
	}

	/**
	 * @param wardTypeCode the wardTypeCode to set
	 */
	public void setWardTypeCode(String wardTypeCode) {
		this.wardTypeCode = wardTypeCode;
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
	 * @return the hospitalTypeCode
	 */
	public String getHospitalTypeCode() {
		return hospitalTypeCode;
	}

	/**
	 * @param hospitalTypeCode the hospitalTypeCode to set
	 */
	public void setHospitalTypeCode(String hospitalTypeCode) {
		this.hospitalTypeCode = hospitalTypeCode;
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
	 * @return the rentalUnitCode
	 */
	public String getRentalUnitCode() {
		return rentalUnitCode;
	}

	/**
	 * @param rentalUnitCode the rentalUnitCode to set
	 */
	public void setRentalUnitCode(String rentalUnitCode) {
		this.rentalUnitCode = rentalUnitCode;
	}

	/**
	 * @return the rentalUnitDesc
	 */
	public String getRentalUnitDesc() {
		return rentalUnitDesc;
	}

	/**
	 * @param rentalUnitDesc the rentalUnitDesc to set
	 */
	public void setRentalUnitDesc(String rentalUnitDesc) {
		this.rentalUnitDesc = rentalUnitDesc;
	}

	/**
	 * @return the rentalCount
	 */
	public int getRentalCount() {
		return rentalCount;
	}

	/**
	 * @param rentalCount the rentalCount to set
	 */
	public void setRentalCount(int rentalCount) {
		this.rentalCount = rentalCount;
	}

	/**
	 * @return the ratingTypeDesc
	 */
	public String getRatingTypeDesc() {
		return ratingTypeDesc;
	}

	/**
	 * @param ratingTypeDesc the ratingTypeDesc to set
	 */
	public void setRatingTypeDesc(String ratingTypeDesc) {
		this.ratingTypeDesc = ratingTypeDesc;
	}

	/**
	 * @return the ageCalcRuleDesc
	 */
	public String getAgeCalcRuleDesc() {
		return ageCalcRuleDesc;
	}

	/**
	 * @param ageCalcRuleDesc the ageCalcRuleDesc to set
	 */
	public void setAgeCalcRuleDesc(String ageCalcRuleDesc) {
			this.ageCalcRuleDesc = ageCalcRuleDesc;
	}

	/**
	 * getter for planPremium
	 * 
	 * @return the planPremium
	 */
	public FinanceAmount getPlanPremium() {
		return planPremium;
	}

	/**
	 * setter for planPremium
	 * 
	 * @param planPremium
	 *            the planPremium to set
	 */
	public void setPlanPremium(FinanceAmount planPremium) {
		this.planPremium = planPremium;
	}

	/**
	 * getter for planPremiumCurrCode
	 * 
	 * @return the planPremiumCurrCode
	 */
	public String getPlanPremiumCurrCode() {
		return planPremiumCurrCode;
	}

	/**
	 * setter for planPremiumCurrCode
	 * 
	 * @param planPremiumCurrCode
	 *            the planPremiumCurrCode to set
	 */
	public void setPlanPremiumCurrCode(String planPremiumCurrCode) {
		this.planPremiumCurrCode = planPremiumCurrCode;
	}

	/**
	 * getter for planPremiumCurrDesc
	 * 
	 * @return the planPremiumCurrDesc
	 */
	public String getPlanPremiumCurrDesc() {
		return planPremiumCurrDesc;
	}

	/**
	 * setter for planPremiumCurrDesc
	 * 
	 * @param planPremiumCurrDesc
	 *            the planPremiumCurrDesc to set
	 */
	public void setPlanPremiumCurrDesc(String planPremiumCurrDesc) {
		this.planPremiumCurrDesc = planPremiumCurrDesc;
	}

	/**
	 * getter for planPremiumCurrRate
	 * 
	 * @return the planPremiumCurrRate
	 */
	public BigDecimal getPlanPremiumCurrRate() {
		return planPremiumCurrRate;
	}

	/**
	 * setter for planPremiumCurrRate
	 * 
	 * @param planPremiumCurrRate
	 *            the planPremiumCurrRate to set
	 */
	public void setPlanPremiumCurrRate(BigDecimal planPremiumCurrRate) {
		this.planPremiumCurrRate = planPremiumCurrRate;
	}

	/**
	 * @return the cumulativePremium
	 */
	public FinanceAmount getCumulativePremium() {
		return cumulativePremium;
	}

	/**
	 * @param cumulativePremium the cumulativePremium to set
	 */
	public void setCumulativePremium(FinanceAmount cumulativePremium) {
		this.cumulativePremium = cumulativePremium;
	}
	
	/**
	 * getter for prime amount for planLimit.
	 * 
	 * @return the prime amount for planLimit.
	 */
	public BigDecimal getPrimePlanLimit() {
		// Only the prime getters replace a null amount with a zero amount. The base getter and
		// both setters use the field directly and throw NullPointerException while it is null.
		if (planLimit == null)
			planLimit = FinanceAmount.getZeroFinanceAmount();
		return planLimit.getPrimeAmount();
	}
	
	/**
	 * setter for prime amount for planLimit.
	 * 
	 * @param amount
	 *            the prime amount.
	 */
	public void setPrimePlanLimit(BigDecimal amount) {
		// This changes the FinanceAmount object in place, so anything else holding the same object
		// sees the new prime amount.
		planLimit.setPrimeAmount(amount);
	}
	
	/**
	 * getter for base amount for planLimit.
	 * 
	 * @return the base amount.
	 */
	public BigDecimal getBasePlanLimit() {
		return planLimit.getBaseAmount();
	}
	
	/**
	 * setter for base amount for planLimit.
	 * 
	 * @param amount the base amount.
	 */
	public void setBasePlanLimit(BigDecimal amount) {
		planLimit.setBaseAmount(amount);
	}
	
	/**
	 * getter for prime amount for planPremium.
	 * 
	 * @return the prime amount for planPremium.
	 */
	public BigDecimal getPrimePlanPremium() {
		// Same null guard as getPrimePlanLimit; the base getter and the setters below have none.
		if (planPremium == null)
			planPremium = FinanceAmount.getZeroFinanceAmount();
		return planPremium.getPrimeAmount();
	}
	
	/**
	 * setter for prime amount for planPremium.
	 * 
	 * @param amount
	 *            the prime amount.
	 */
	public void setPrimePlanPremium(BigDecimal amount) {
		planPremium.setPrimeAmount(amount);
	}
	
	/**
	 * getter for base amount for planPremium.
	 * 
	 * @return the base amount.
	 */
	public BigDecimal getBasePlanPremium() {
		return planPremium.getBaseAmount();
	}
	
	/**
	 * setter for base amount for planPremium.
	 * 
	 * @param amount
	 *            the base amount.
	 */
	public void setBasePlanPremium(BigDecimal amount) {
		planPremium.setBaseAmount(amount);
	}
	
	/**
	 * getter for prime amount for cumulativePremium.
	 * 
	 * @return the prime amount for cumulativePremium.
	 */
	public BigDecimal getPrimeCumulativePremium() {
		// Same null guard as getPrimePlanLimit; the base getter and the setters below have none.
		if (cumulativePremium == null) {
			cumulativePremium = FinanceAmount.getZeroFinanceAmount();
		}
		return cumulativePremium.getPrimeAmount();
	}
	
	/**
	 * setter for prime amount for cumulativePremium.
	 * 
	 * @param amount
	 *            the prime amount.
	 */
	public void setPrimeCumulativePremium(BigDecimal amount) {
		cumulativePremium.setPrimeAmount(amount);
	}
	
	/**
	 * getter for base amount for cumulativePremium.
	 * 
	 * @return the base amount.
	 */
	public BigDecimal getBaseCumulativePremium() {
		return cumulativePremium.getBaseAmount();
	}
	
	/**
	 * setter for base amount for cumulativePremium.
	 * 
	 * @param amount
	 *            the base amount.
	 */
	public void setBaseCumulativePremium(BigDecimal amount) {
		cumulativePremium.setBaseAmount(amount);
	}
	
	/**
	 * @return the memberCount
	 */
	public int getMemberCount() {
		return memberCount;
	}
	
	/**
	 * @param memberCount the memberCount to set
	 */
	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}
	
	/**
	 * @return the cumulativeMemberCount
	 */
	public int getCumulativeMemberCount() {
		return cumulativeMemberCount;
	}
	
	/**
	 * @param cumulativeMemberCount the cumulativeMemberCount to set
	 */
	public void setCumulativeMemberCount(int cumulativeMemberCount) {
		this.cumulativeMemberCount = cumulativeMemberCount;
	}
	
	/**
	 * @return the unnamedMemberCount
	 */
	public int getUnnamedMemberCount() {
		return unnamedMemberCount;
	}
	
	/**
	 * @param unnamedMemberCount the unnamedMemberCount to set
	 */
	public void setUnnamedMemberCount(int unnamedMemberCount) {
		this.unnamedMemberCount = unnamedMemberCount;
	}
	
	/**
	 * @return the namedMemberCount
	 */
	public int getNamedMemberCount() {
		return namedMemberCount;
	}
	
	/**
	 * @param namedMemberCount the namedMemberCount to set
	 */
	public void setNamedMemberCount(int namedMemberCount) {
		this.namedMemberCount = namedMemberCount;
	}

	/**
	 * @return the copyPlanFlag
	 */
	public String getCopyPlanFlag() {
		return copyPlanFlag;
	}
	
	/**
	 * @param copyPlanFlag the copyPlanFlag to set
	 */
	public void setCopyPlanFlag(String copyPlanFlag) {
		this.copyPlanFlag = copyPlanFlag;
	}
	
	/**
	 * @return the flexiPlanFlag
	 */
	public String getFlexiPlanFlag() {
		return flexiPlanFlag;
	}
	
	/**
	 * @param flexiPlanFlag the flexiPlanFlag to set
	 */
	public void setFlexiPlanFlag(String flexiPlanFlag) {
		this.flexiPlanFlag = flexiPlanFlag;
	}
	
	/**
	 * @return the memberBasisCode
	 */
	public String getMemberBasisCode() {
		return memberBasisCode;
	}
	
	/**
	 * @param memberBasisCode the memberBasisCode to set
	 */
	public void setMemberBasisCode(String memberBasisCode) {
		this.memberBasisCode = memberBasisCode;
	}
	
	/**
	 * @return the memberBasisDesc
	 */
	public String getMemberBasisDesc() {
		return memberBasisDesc;
	}
	
	/**
	 * @param memberBasisDesc the memberBasisDesc to set
	 */
	public void setMemberBasisDesc(String memberBasisDesc) {
		this.memberBasisDesc = memberBasisDesc;
	}
	
	/**
	 * @return the deleteAllowed
	 */
	public String getDeleteAllowed() {
		return deleteAllowed;
	}
	
	/**
	 * @param deleteAllowed the deleteAllowed to set
	 */
	public void setDeleteAllowed(String deleteAllowed) {
		this.deleteAllowed = deleteAllowed;
	}
	
	/**
	 * @return the healthCOBDCMap, keyed by benefit class code
	 */
	public Map getHealthCOBDCMap() {
		// Every benefit class code maps to the same Boolean.TRUE, so the map acts as a set of
		// codes. Duplicate codes collapse into one entry, and a null list yields an empty map. It
		// is built from benefitClassVOList, not from healthCOBDCList.
		Boolean cob = true;
		Map healthCOBDCMap = new HashMap();
		if (benefitClassVOList != null) {
			for (HealthBenefitClassVO benefitClass : benefitClassVOList) {
				String cobCode = benefitClass.getBenefitClassCode();
				healthCOBDCMap.put(cobCode,cob);
			}
		}
		return healthCOBDCMap;
	}

	/**
	 * @return the healthBenefitClassDCMap
	 */
	public Map getHealthBenefitClassDCMap() {
		// Later benefit classes with the same code replace earlier ones. A new map is built on
		// every call, so edits to the map itself are not kept. The field is read without
		// re-stamping keys.
		Map healthBenefitClassDCMap = new HashMap();
		if (benefitClassVOList != null) {
			for (Iterator it = benefitClassVOList.iterator();it.hasNext();) {
				HealthBenefitClassVO benefitClassVO = (HealthBenefitClassVO) it.next();
				String benefitClassCode = benefitClassVO.getBenefitClassCode();
				healthBenefitClassDCMap.put(benefitClassCode, benefitClassVO);
			}
		}
		return healthBenefitClassDCMap;
	}

	/**
	 * @return the healthCOBDCList
	 */
	public Collection<HealthBenefitClassVO> getHealthCOBDCList() {
		return healthCOBDCList;
	}

	/**
	 * @param healthCOBDCList the healthCOBDCList to set
	 */
	public void setHealthCOBDCList(Collection<HealthBenefitClassVO> healthCOBDCList) {
		this.healthCOBDCList = healthCOBDCList;
	}

	/**
	 * @return the copyPlanDesc
	 */
	public String getCopyPlanDesc() {
		return copyPlanDesc;
	}

	/**
	 * @param copyPlanDesc the copyPlanDesc to set
	 */
	public void setCopyPlanDesc(String copyPlanDesc) {
		this.copyPlanDesc = copyPlanDesc;
	}

	/**
	 * @return the healthBenefitClassDCList
	 */
	public Collection<HealthBenefitClassVO> getHealthBenefitClassDCList() {
		return healthBenefitClassDCList;
	}

	/**
	 * @param healthBenefitClassDCList the healthBenefitClassDCList to set
	 */
	public void setHealthBenefitClassDCList(
			Collection<HealthBenefitClassVO> healthBenefitClassDCList) {
		this.healthBenefitClassDCList = healthBenefitClassDCList;
	}

	/**
	 * @return the cumulativePlanLimit
	 */
	public FinanceAmount getCumulativePlanLimit() {
		return cumulativePlanLimit;
	}

	/**
	 * @param cumulativePlanLimit the cumulativePlanLimit to set
	 */
	public void setCumulativePlanLimit(FinanceAmount cumulativePlanLimit) {
		this.cumulativePlanLimit = cumulativePlanLimit;
	}
	
	/**
	 * getter for prime amount for cumulativePlanLimit.
	 * 
	 * @return the prime amount for cumulativePlanLimit.
	 */
	public BigDecimal getPrimeCumulativePlanLimit() {
		// Same null guard as getPrimePlanLimit; the base getter and the setters below have none.
		if (cumulativePlanLimit == null) {
			cumulativePlanLimit = FinanceAmount.getZeroFinanceAmount();
		}
		return cumulativePlanLimit.getPrimeAmount();
	}
	
	/**
	 * setter for prime amount for cumulativePlanLimit.
	 * 
	 * @param amount
	 *            the prime amount.
	 */
	public void setPrimeCumulativePlanLimit(BigDecimal amount) {
		cumulativePlanLimit.setPrimeAmount(amount);
	}
	
	/**
	 * getter for base amount for cumulativePlanLimit.
	 * 
	 * @return the base amount.
	 */
	public BigDecimal getBaseCumulativePlanLimit() {
		return cumulativePlanLimit.getBaseAmount();
	}
	
	/**
	 * setter for base amount for cumulativePlanLimit.
	 * 
	 * @param amount
	 *            the base amount.
	 */
	public void setBaseCumulativePlanLimit(BigDecimal amount) {
		cumulativePlanLimit.setBaseAmount(amount);
	}

	/**
	 * Copies the plan's keys onto each proration.
	 * 
	 * @return Collection of prorationVO objects
	 */
	@SuppressWarnings("unchecked")
	public Collection<HealthProrationVO> getProrationObjects() {
		// Same in-place stamping as getBenefitClassObjects, with the same NullPointerException on
		// a null list. getProrationVOList returns the list without stamping.
		for (HealthProrationVO prorationVO : prorationVOList) {
			prorationVO.setPolicyNo(getPolicyNo());
			prorationVO.setEndorsementNo(getEndorsementNo());

			prorationVO.setPlanGroupCode(getPlanGroupCode());
			prorationVO.setPlanCode(getPlanCode());
			prorationVO.setPlanSequenceNo(getPlanSequenceNo());
			prorationVO.setTransactionType(getTransactionType());
		}
		return prorationVOList;
	}

	/**
	 * @return the prorationVOList
	 */
	public Collection<HealthProrationVO> getProrationVOList() {
		return prorationVOList;
	}

	/**
	 * @param prorationVOList the prorationVOList to set
	 */
	public void setProrationVOList(Collection<HealthProrationVO> prorationVOList) {
		this.prorationVOList = prorationVOList;
	}

	/**
	 * @return the prorationVODCList
	 */
	public Collection<HealthProrationVO> getProrationVODCList() {
		return prorationVODCList;
	}

	/**
	 * @param prorationVODCList the prorationVODCList to set
	 */
	public void setProrationVODCList(Collection<HealthProrationVO> prorationVODCList) {
		this.prorationVODCList = prorationVODCList;
	}
	
	/**
	 * @return the prorationVODCMap, keyed by ward type code
	 */
	public Map getProrationVODCMap() {
		// Keyed by ward type code from prorationVOList, not from prorationVODCList. When two
		// prorations share a ward type, the later one in iteration order wins, and a null list
		// gives an empty map.
		Map healthProrationVODCMap = new HashMap();
		if (prorationVOList != null) {
			for (Iterator it = prorationVOList.iterator();it.hasNext();) {
				HealthProrationVO prorationVO = (HealthProrationVO) it.next();
				String wardType = prorationVO.getWardTypeCode();
				healthProrationVODCMap.put(wardType, prorationVO);
			}
		}
		return healthProrationVODCMap;
	}

}
