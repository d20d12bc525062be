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
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * HealthBenefitClassVO Value Object
 * 
 * This object can be used to hold the HealthBenefitClassVO information.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@TypeElement(label = "FICHLTH.HealthBenefitClassVO.label", parseSuperClass=true)
public class HealthBenefitClassVO extends HealthPolicyKey {

	/**
	 * Benefit class of a health policy: its benefits, limit, premium and cumulative amounts, and
	 * the currency details passed down to each benefit. The fixed serialVersionUID keeps
	 * serialized forms readable, and changing it breaks deserializing older ones.
	 */
	private static final long serialVersionUID = -3722241866588106531L;

	/**
	 * Item No
	 */
	@DataElement(dataType = DataType.TEXT, length = 5, label = "FICHLTH.itemNo.label")
	private String itemNo = "";

	/**
	 * Section No
	 */
	@DataElement(dataType = DataType.TEXT, length = 2, label = "FICHLTH.sectionNo.label")
	private String sectionNo = "";
	

	/**
	 * Plan Type
	 */
	@DataElement(dataType = DataType.MISCCODE, type = "STPG", length = 8, label = "FICHLTH.planGroupCode.label", reference = "planGroupName")
	private String planGroupCode = "";
	
	/**
	 * Plan Type Desc
	 */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.planGroupName.label")
	private String planGroupName = "";

	/**
	 * Plan Code
	 */
	@DataElement(dataType = DataType.TEXT, length = 8, label = "FICHLTH.planCode.label")
	private String planCode = "";
	
	/**
	 * Plan Code Name
	 */
	@DataElement(dataType = DataType.TEXT,  label = "FICHLTH.planName.label")
	private String planName = "";

	/**
	 * Benefit Class Code
	 */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitClassCode.label")
	private String benefitClassCode = "";

	/**
     * Benefit Class Description
     */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitClassDesc.label")
	private String benefitClassDesc = "";

	/**
     * Benefit Class Type code
     */
    @DataElement(dataType = DataType.MISCCODE, type = "COBT", length = 15, label = "FICHLTH.benefitClassType.label", reference = "benefitClassTypeDesc")
    private String benefitClassType = "";
    
    /**
     * Benefit Class Type Description
     */
    @DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitClassTypeDesc.label")
    private String benefitClassTypeDesc = "";
    

	/**
	 * Total Benefit Class Sum Insured.
	 */	
	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.benefitClassLimit.label")
	private FinanceAmount benefitClassLimit = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * Sum Insured Currency code
	 */
	@DataElement(dataType = DataType.CURRENCY, length = 4, label = "FICHLTH.benefitClassCurrCode.label", reference="benefitClassCurrDesc")
	private String benefitClassCurrCode="";
	
	/**
	 * Sum Insured Currency Description
	 */
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.benefitClassCurrDesc.label")
	private String benefitClassCurrDesc="";
	
	/**
	 * Exchange Rate
	 */
	@DataElement(length = 10, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.benefitClassCurrRate.label")
	private BigDecimal benefitClassCurrRate = BigDecimal.ZERO;


	/**
	 * Plan Sequence Number
	 */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.planSequenceNo.label")
	private int planSequenceNo = 0;

	/**
	 * Benefit Class Sequence Number
	 */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.benefitClassSequenceNo.label")
	private int benefitClassSequenceNo = 0;

	/**
	 * Census No
	 */
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.censusNo.label")
	private String censusNo = "";

	/**
	 * Census Sequence No
	 */
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.censusSeqNo.label")
	private String censusSeqNo = "";

	/**
     * Benefit details
     */
    @XmlElement(name = "benefits")
    @XmlElementWrapper(name = "benefitVOList")
	@DataElement(dataType = DataType.LIST, length = 100, voName = "HealthBenefitVO", label = "FICHLTH.benefitVOList.label")
    private Collection<HealthBenefitVO> benefitVOList = new ArrayList<HealthBenefitVO>();
	
    

	/**
	 * Benefit Class status code
	 */
	@DataElement(dataType = DataType.TEXT,  label = "FICHLTH.benefitClassStatusCode.label")
	private String benefitClassStatusCode = "";
	

	/**
	 * Benefit Class Premium.
	 */	
	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.benefitClassPremLimit.label")
	private FinanceAmount benefitClassPremium = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * Premium Currency code
	 */
	@DataElement(dataType = DataType.CURRENCY, length = 4, label = "FICHLTH.benefitClassPremCurrCode.label", reference="benefitClassPremCurrDesc")
	private String benefitClassPremiumCurrCode="";
	
	/**
	 * Premium Currency Description
	 */
	@DataElement(dataType = DataType.TEXT, length = 15,  label = "FICHLTH.benefitClassPremCurrDesc.label")
	private String benefitClassPremiumCurrDesc="";
	
	/**
	 * Premium Exchange Rate
	 */
	@DataElement(length = 10, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.benefitClassPremCurrRate.label")
	private BigDecimal benefitClassPremiumCurrRate = BigDecimal.ZERO;
	
	
	/**
	 * Cumulative Sum Insured.
	 */	
	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.cumulativeLimit.label")
	private FinanceAmount cumulativeSI = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * Cumulative Premium.
	 */	
	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.cumulativePremium.label")
	private FinanceAmount cumulativePremium = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * Flag whether deletion is allowed
	 */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.isBasicFlag.label")
	private String deleteAllowed = "N";
	
	/**
     * Benefit DC details
     */
	@DataElement(dataType = DataType.LIST, voName = "HealthBenefitVO",label = "FICHLTH.benefitDCMap.label")
	private Collection<HealthBenefitVO> benefitDCList = new ArrayList<HealthBenefitVO>();
	
	/**
     * Member Status with reference to COB
     */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.memberStatus.label")
	private String cobMemberStatus = "";
	
	/**
     * Count of Members with COB
     */
	@DataElement(dataType = DataType.INTEGER, length = 15, label = "FICHLTH.groupCount.label")
	private int cobGroupCount = 0;
	

	/**
	 * @return the itemNo
	 */
	public String getItemNo() {
		return itemNo;
	}

	/**
	 * @param itemNo
	 *            the itemNo to set
	 */
	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}
	
	/**
	 * @return the sectionNo
	 */
	public String getSectionNo() {
		return sectionNo;
	}

	/**
	 * @param sectionNo
	 *            the sectionNo to set
	 */
	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}
	
	/**
	 * Returns the plan group code
	 * @return String
	 */
	public String getPlanGroupCode() {
		return planGroupCode;
	}
	/**
	 * Sets the plan group code
	 * @param planGroupCode
	 */
	public void setPlanGroupCode(String planGroupCode) {
		this.planGroupCode = planGroupCode;
	}
	
	/**
	 * Returns the plan group name
	 * @return String
	 */
	public String getPlanGroupName() {
		return planGroupName;
	}
	/**
	 * Sets the plan group name
	 * @param planGroupName
	 */
	public void setPlanGroupName(String planGroupName) {
		this.planGroupName = planGroupName;
	}

	/**
	 * @return the planCode
	 */
	public String getPlanCode() {
		return planCode;
	}

	/**
	 * @param planCode
	 *            the planCode to set
	 */
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	
	/**
	 * Returns the plan code name
	 * @return String
	 */
	public String getPlanName() {
		return planName;
	}
	/**
	 * Sets the plan code name
	 * @param planCodeName
	 */
	public void setPlanName(String planCodeName) {
		this.planName = planCodeName;
	}

	/**
	 * @return the benefitClassCode
	 */
	public String getBenefitClassCode() {
		return benefitClassCode;
	}

	/**
	 * @param benefitClassCode
	 *            the benefitClassCode to set
	 */
	public void setBenefitClassCode(String benefitClassCode) {
		this.benefitClassCode = benefitClassCode;
	}
	
	/**
     * @return the benefitClassDesc
     */
    public String getBenefitClassDesc() {
        return benefitClassDesc;
    }

    /**
     * @param benefitClassDesc
     *            the benefitClassDesc to set
     */
    public void setBenefitClassDesc(String benefitClassDesc) {
        this.benefitClassDesc = benefitClassDesc;
    }
    
    /**
     * @return the benefitClassType
     */
    public String getBenefitClassType() {
        return benefitClassType;
    }
    /**
     * @param benefitClassType
     *            the benefitClassType to set
     */
    public void setBenefitClassType(String benefitClassType) {
        this.benefitClassType = benefitClassType;
    }
    
    /**
     * @return the benefitClassTypeDesc
     */
    public String getBenefitClassTypeDesc() {
        return benefitClassTypeDesc;
    }
    /**
     * @param benefitClassTypeDesc
     *            the benefitClassTypeDesc to set
     */
    public void setBenefitClassTypeDesc(String benefitClassTypeDesc) {
        this.benefitClassTypeDesc = benefitClassTypeDesc;
    }
    

	/**
	 * @return the benefitClassLimit
	 */
	public FinanceAmount getBenefitClassLimit() {
		return benefitClassLimit;
	}

	/**
	 * @param itemBenefitClassLimit
	 *            the benefitClassLimit to set
	 */
	public void setBenefitClassLimit(FinanceAmount itemBenefitClassLimit) {
		this.benefitClassLimit = itemBenefitClassLimit;
	}

	/**
	 * @return the planSequenceNo
	 */
	public int getPlanSequenceNo() {
		return planSequenceNo;
	}

	/**
	 * @param planSequenceNo
	 *            the planSequenceNo to set
	 */
	public void setPlanSequenceNo(int planSequenceNo) {
		this.planSequenceNo = planSequenceNo;
	}

	/**
	 * @return the benefitClassSequenceNo
	 */
	public int getBenefitClassSequenceNo() {
		return benefitClassSequenceNo;
	}

	/**
	 * @param benefitClassSequenceNo
	 *            the benefitClassSequenceNo to set
	 */
	public void setBenefitClassSequenceNo(int benefitClassSequenceNo) {
		this.benefitClassSequenceNo = benefitClassSequenceNo;
	}

	/**
	 * @return benefitVOList
	 */
	public Collection<HealthBenefitVO> getBenefitVOList() {
		return benefitVOList;
	}

	/**
	 * @param benefitVOList
	 */
	public void setBenefitVOList(Collection<HealthBenefitVO> benefitVOList) {
		// Stores the given collection itself. Later addBenefitVO calls write into it, and
		// getBenefitObjects rewrites its elements. A null is accepted here, and only
		// getBenefitDCMap checks for it.
		this.benefitVOList = benefitVOList;
	}
	
	/**
	 * Method to add benefit to the HealthBenefitClassVO.
	 * 
	 * @param benefitVO
	 */	
	public void addBenefitVO(HealthBenefitVO benefitVO) {
		// The benefit is given this class's policy, endorsement, item, section, plan and benefit
		// class keys before it is stored, overwriting whatever it carried. Census numbers and
		// transaction type are not copied here; getBenefitObjects copies those.
		benefitVO.setPolicyNo(getPolicyNo());
		benefitVO.setEndorsementNo(getEndorsementNo());
		benefitVO.setItemNo(getItemNo());
		benefitVO.setSectionNo(getSectionNo());
		benefitVO.setPlanGroupCode(getPlanGroupCode());
		benefitVO.setPlanCode(getPlanCode());
		benefitVO.setPlanSequenceNo(getPlanSequenceNo());
		benefitVO.setBenefitClassCode(getBenefitClassCode());
		benefitVO.setBenefitClassSequenceNo(getBenefitClassSequenceNo());
		
		// Limit currency and sum insured currency both take the benefit class currency code.
		benefitVO.setBenefitLimitCurr(getBenefitClassCurrCode());
		benefitVO.setBenefitSICurr(getBenefitClassCurrCode());
		benefitVO.setBenefitSICurrRate(getBenefitClassCurrRate());
		
		benefitVO.setBenefitPremiumCurr(getBenefitClassPremiumCurrCode());
		benefitVO.setBenefitSICurrRate(getBenefitClassPremiumCurrRate());
		

		// Appends to the live list with no check for a benefit with the same code. Such duplicates
		// later collapse to one entry in the benefit maps.
		getBenefitVOList().add(benefitVO);
	}
	
	/**
	 * Copies this benefit class's key and currency details onto each benefit
	 * and returns the benefits.
	 * 
	 * @return Collection of HealthBenefitVO
	 */	
	public Collection<HealthBenefitVO> getBenefitObjects() {
		// Re-stamps every stored benefit on each call, so a change to this class's keys, census
		// numbers, transaction type or currencies reaches the benefits only when this method or
		// addBenefitVO runs. Item and section numbers are not copied here, unlike addBenefitVO.
		for (HealthBenefitVO benefitVO : benefitVOList) { 
			benefitVO.setPolicyNo(getPolicyNo());
			benefitVO.setEndorsementNo(getEndorsementNo());
			benefitVO.setPlanGroupCode(getPlanGroupCode());
			benefitVO.setPlanCode(getPlanCode());
			benefitVO.setPlanSequenceNo(getPlanSequenceNo());
			benefitVO.setCensusNo(getCensusNo());
			benefitVO.setCensusSeqNo(getCensusSeqNo());
			benefitVO.setBenefitClassCode(getBenefitClassCode());
			benefitVO.setBenefitClassSequenceNo(getBenefitClassSequenceNo());
			
			benefitVO.setTransactionType(getTransactionType());
			
			benefitVO.setBenefitLimitCurr(getBenefitClassCurrCode());
			benefitVO.setBenefitSICurr(getBenefitClassCurrCode());
			benefitVO.setBenefitSICurrRate(getBenefitClassCurrRate());
			
			benefitVO.setBenefitPremiumCurr(getBenefitClassPremiumCurrCode());
			benefitVO.setBenefitSICurrRate(getBenefitClassPremiumCurrRate());
			
		}
		// Returns the live collection rather than a copy, so callers that add or remove elements
		// change this class's benefits.
		return benefitVOList;
	}
	
	
	/**
	 * @return the benefitClassCurrCode
	 */
	public String getBenefitClassCurrCode() {
		return benefitClassCurrCode;
	}

	/**
	 * @param benefitClassCurrCode
	 *            the benefitClassCurrCode to set
	 */
	public void setBenefitClassCurrCode(String benefitClassCurrCode) {
		this.benefitClassCurrCode = benefitClassCurrCode;
	}

	/**
	 * @return the benefitClassCurrDesc
	 */
	public String getBenefitClassCurrDesc() {
		return benefitClassCurrDesc;
	}

	/**
	 * @param benefitClassCurrDesc
	 *            the benefitClassCurrDesc to set
	 */
	public void setBenefitClassCurrDesc(String benefitClassCurrDesc) {
		this.benefitClassCurrDesc = benefitClassCurrDesc;
	}
	

	/**
	 * Returns the benefits keyed by benefit code
	 */
	public HashMap<String, HealthBenefitVO> getBenefitVOMap(){
		// A new map is built on each call, so changes to the map do not affect benefitVOList.
		// Benefits sharing a code collapse to the last one met in iteration order. A null benefit
		// code is kept as a null key, which HashMap allows.
		HashMap<String, HealthBenefitVO> healthBenefitVOMap = new HashMap<String, HealthBenefitVO>();
		Iterator it = benefitVOList.iterator();
	    while(it.hasNext())  {
	    	HealthBenefitVO healthBenefitVO = (HealthBenefitVO)it.next();
	    	healthBenefitVOMap.put(healthBenefitVO.getBenefitCode(), healthBenefitVO);
	     }
		return healthBenefitVOMap;
		
	}

	/**
	 * Returns the key built from plan code, plan sequence, benefit class code
	 * and benefit class sequence
	 */
	public String getKey() {
		// Same layout as the history record's key, with no separator. For example, "P1", 2, "BC",
		// 3 gives "P12BC3".
		return this.planCode + this.planSequenceNo + this.benefitClassCode + this.benefitClassSequenceNo;
	}
	
	/**
	 * Returns the sum of the prime premiums of all benefits
	 */
	public BigDecimal getCumulativeBenefitPremium(){
		// Starts at zero, so an empty benefit list gives zero. For example, prime premiums 100.50
		// and 20 sum to 120.50.
		BigDecimal cumulativeBenefitPremium = BigDecimal.ZERO;

        Iterator benefitIterator = benefitVOList.iterator();
    	while (benefitIterator.hasNext()) {			
    		HealthBenefitVO healthBenefitVO = (HealthBenefitVO) benefitIterator.next();

    		// Only prime amounts are summed. Base premiums of the benefits are not totalled
    		// anywhere in this class.
    		cumulativeBenefitPremium = cumulativeBenefitPremium.add(healthBenefitVO.getPrimeBenefitPremium());			
    	}  
    	
    	return cumulativeBenefitPremium;
	}
	
	/**
	 * @return the benefitClassStatusCode
	 */
	public String getBenefitClassStatusCode() {
		return this.benefitClassStatusCode;
	}

	/**
	 * @param benefitClassStatusCode
	 *            the benefitClassStatusCode to set
	 */
	public void setBenefitClassStatusCode(String benefitClassStatusCode) {
		this.benefitClassStatusCode = benefitClassStatusCode;
	}
	
	
	/**
	 * Returns Census No
	 * @return String
	 */
	public String getCensusNo() {
		return censusNo;
	}

	/**
	 * Sets Census No
	 * @param censusNo
	 */
	public void setCensusNo(String censusNo) {
		this.censusNo = censusNo;
	}
	
	/**
	 * Returns Census Sequence No
	 * @return String
	 */
	public String getCensusSeqNo() {
		return censusSeqNo;
	}

	/**
	 * Sets Census Sequence No
	 * @param censusSeqNo
	 */
	public void setCensusSeqNo(String censusSeqNo) {
		this.censusSeqNo = censusSeqNo;
	}

	/**
	 * The visitor receives this object, and the same reference is returned so the caller can keep
	 * working with it.
	 */
	@Override
	public HealthPolicyKey accept(IPolicyObjectVisitor visitor){
		visitor.visit(this);
		return this;
	}
	

    /**
	 * @return the benefitClassPremium
	 */
	public FinanceAmount getBenefitClassPremium() {
		return benefitClassPremium;
	}

	/**
	 * @param benefitClassPremium
	 *            the benefitClassPremium to set
	 */
	public void setBenefitClassPremium(FinanceAmount benefitClassPremium) {
		this.benefitClassPremium = benefitClassPremium;
	}
	
	/**
	 * @return the benefitClassPremiumCurrCode
	 */
	public String getBenefitClassPremiumCurrCode() {
		return benefitClassPremiumCurrCode;
	}

	/**
	 * @param benefitClassPremiumCurrCode
	 *            the benefitClassPremiumCurrCode to set
	 */
	public void setBenefitClassPremiumCurrCode(String benefitClassPremiumCurrCode) {
		this.benefitClassPremiumCurrCode = benefitClassPremiumCurrCode;
	}

	/**
	 * @return the benefitClassPremiumCurrDesc
	 */
	public String getBenefitClassPremiumCurrDesc() {
		return benefitClassPremiumCurrDesc;
	}

	/**
	 * @param benefitClassPremiumCurrDesc
	 *            the benefitClassPremiumCurrDesc to set
	 */
	public void setBenefitClassPremiumCurrDesc(String benefitClassPremiumCurrDesc) {
		this.benefitClassPremiumCurrDesc = benefitClassPremiumCurrDesc;
	}
	
	/**
	 * @return the benefitClassPremiumCurrRate
	 */
	public BigDecimal getBenefitClassPremiumCurrRate() {
		return benefitClassPremiumCurrRate;
	}

	/**
	 * @param benefitClassPremiumCurrRate
	 *            the benefitClassPremiumCurrRate to set
	 */
	public void setBenefitClassPremiumCurrRate(BigDecimal benefitClassPremiumCurrRate) {
		this.benefitClassPremiumCurrRate = benefitClassPremiumCurrRate;
	}
	
	/**
	 * @return the benefitClassCurrRate
	 */
	public BigDecimal getBenefitClassCurrRate() {
		return benefitClassCurrRate;
	}

	/**
	 * @param benefitClassCurrRate
	 *            the benefitClassCurrRate to set
	 */
	public void setBenefitClassCurrRate(BigDecimal benefitClassCurrRate) {
		this.benefitClassCurrRate = benefitClassCurrRate;
	}
	


	/**
	 * @return the cumulativeSI
	 */
	public FinanceAmount getCumulativeSI() {
		return cumulativeSI;
	}

	/**
	 * @param cumulativeSI
	 *            the cumulativeSI to set
	 */
	public void setCumulativeSI(FinanceAmount cumulativeSI) {
		this.cumulativeSI = cumulativeSI;
	}

	/**
	 * @return the cumulativePremium
	 */
	public FinanceAmount getCumulativePremium() {
		return cumulativePremium;
	}

	/**
	 * @param cumulativePremium
	 *            the cumulativePremium to set
	 */
	public void setCumulativePremium(FinanceAmount cumulativePremium) {
		this.cumulativePremium = cumulativePremium;
	}
	
	
	
	/**
	 * Returns the Benefit Class Limit in the Prime Currency, initialising it
	 * to zero if unset
	 * 
	 * @return BigDecimal - Benefit Class Limit in the Prime Currency
	 */
	public BigDecimal getPrimeBenefitClassLimit() {
		// Only the prime getter replaces a null limit with zero. getBaseBenefitClassLimit and the
		// setters call the field directly and need a limit to be present.
		if (benefitClassLimit == null)
			benefitClassLimit = FinanceAmount.getZeroFinanceAmount();
		return benefitClassLimit.getPrimeAmount();
	}

	/**
	 * Sets the Benefit Class Limit in the Prime Currency
	 * 
	 * @param amount
	 */
	public void setPrimeBenefitClassLimit(BigDecimal amount) {
		// Writes into the shared FinanceAmount in place, so a reference obtained from
		// getBenefitClassLimit reflects the new amount.
		benefitClassLimit.setPrimeAmount(amount);
	}

	/**
	 * Returns the Benefit Class Limit in the Base Currency
	 * 
	 * @return BigDecimal - Benefit Class Limit in the Base Currency
	 */
	public BigDecimal getBaseBenefitClassLimit() {
		return benefitClassLimit.getBaseAmount();
	}

	/**
	 * Sets the Benefit Class Limit in the Base Currency
	 * 
	 * @param amount
	 */
	public void setBaseBenefitClassLimit(BigDecimal amount) {
		benefitClassLimit.setBaseAmount(amount);
	}
	
	
	/**
	 * Returns the Benefit Class Premium in the Prime Currency, initialising it
	 * to zero if unset
	 * 
	 * @return BigDecimal - Benefit Class Premium in the Prime Currency
	 */
	public BigDecimal getPrimeBenefitClassPremium() {
		// A null premium is reset to a zero amount only through this getter. The base getter and
		// setters for the premium assume a premium object is already set.
		if (benefitClassPremium == null)
			benefitClassPremium = FinanceAmount.getZeroFinanceAmount();
		return benefitClassPremium.getPrimeAmount();
	}

	/**
	 * Sets the Benefit Class Premium in the Prime Currency
	 * 
	 * @param amount
	 */
	public void setPrimeBenefitClassPremium(BigDecimal amount) {
		// Changes the held premium object in place, so a reference obtained from
		// getBenefitClassPremium sees the new prime amount.
		benefitClassPremium.setPrimeAmount(amount);
	}

	/**
	 * Returns the Benefit Class Premium in the Base Currency
	 * 
	 * @return BigDecimal - Benefit Class Premium in the Base Currency
	 */
	public BigDecimal getBaseBenefitClassPremium() {
		return benefitClassPremium.getBaseAmount();
	}

	/**
	 * Sets the Benefit Class Premium in the Base Currency
	 * 
	 * @param amount
	 */
	public void setBaseBenefitClassPremium(BigDecimal amount) {
		benefitClassPremium.setBaseAmount(amount);
	}
	
	

	/**
	 * Returns Prime Cumulative Sum Insured.
	 * @return BigDecimal
	 */
	public BigDecimal getPrimeCumulativeSI() {
		// A null cumulative sum insured is reset to zero only here. The base getter and setters
		// use the field directly.
		if (cumulativeSI == null)
			cumulativeSI = FinanceAmount.getZeroFinanceAmount();
		return cumulativeSI.getPrimeAmount();
	}

	/**
	 * Sets Prime Cumulative Sum Insured.
	 * @param amount
	 */
	public void setPrimeCumulativeSI(BigDecimal amount) {
		// Updates the shared cumulative sum insured object rather than replacing it.
		cumulativeSI.setPrimeAmount(amount);
	}
	
	/**
	 * Returns Base Cumulative Sum Insured.
	 * @return BigDecimal
	 */
	public BigDecimal getBaseCumulativeSI() {
		return cumulativeSI.getBaseAmount();
	}

	/**
	 * Sets Base Cumulative Sum Insured.
	 * @param amount
	 */
	public void setBaseCumulativeSI(BigDecimal amount) {
		cumulativeSI.setBaseAmount(amount);
	}

	/**
	 * Returns Prime Cumulative Premium.
	 * @return BigDecimal
	 */
	public BigDecimal getPrimeCumulativePremium() {
		// A null cumulative premium is reset to zero only here. The base getter and setters use
		// the field directly.
		if (cumulativePremium == null)
			cumulativePremium = FinanceAmount.getZeroFinanceAmount();
		return cumulativePremium.getPrimeAmount();
	}

	/**
	 * Sets Prime Cumulative Premium.
	 * @param amount
	 */
	public void setPrimeCumulativePremium(BigDecimal amount) {
		// Updates the shared cumulative premium object rather than replacing it.
		cumulativePremium.setPrimeAmount(amount);
	}
	
	/**
	 * Returns Base Cumulative Premium.
	 * @return BigDecimal
	 */
	public BigDecimal getBaseCumulativePremium() {
		return cumulativePremium.getBaseAmount();
	}

	/**
	 * Sets Base Cumulative Premium.
	 * @param amount
	 */
	public void setBaseCumulativePremium(BigDecimal amount) {
		cumulativePremium.setBaseAmount(amount);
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
	 * Returns the benefits keyed by benefit code, empty if there is no benefit list
	 */
	public Map getBenefitDCMap() {
		// Built from benefitVOList, not from benefitDCList. A new map is returned on each call,
		// and duplicate benefit codes keep the last benefit met.
		Map benefitDCMap = new HashMap();
		// A null benefit list gives an empty map instead of a failure.
		if (benefitVOList != null) {	 
			Iterator it = benefitVOList.iterator();
			while (it.hasNext()) {
				HealthBenefitVO benefitVO = (HealthBenefitVO) it.next();
				String benefitCode = benefitVO.getBenefitCode();
				benefitDCMap.put(benefitCode, benefitVO);
			}
		}
		return benefitDCMap;
	}
	
	/**
	 * Returns memberStatus based on COB(Coordination of Benefits)
	 * @return String
	 */
	public String getCobMemberStatus() {
		return cobMemberStatus;
	}
	/**
	 * Sets memberStatus
	 * @param cobMemberStatus
	 */
	public void setCobMemberStatus(String cobMemberStatus) {
		this.cobMemberStatus = cobMemberStatus;
	}
	
	/**
	 * Returns cob count applied to members(COB - coordination of benefits)
	 * @return int
	 */
	public int getCobGroupCount() {
		return cobGroupCount;
	}
	/**
	 * Set cob count applied to members
	 * @param cobGroupCount
	 */
	public void setCobGroupCount(int cobGroupCount) {
		this.cobGroupCount = cobGroupCount;
	}
	
}
