/*
 * Holds one agent's slice of a reinstatement for one cession: claim and cession numbers, the main
 * agent's code, description and share, and four money amounts. XOLReinstateDetailTO declares its
 * reinstateAgentList to hold these rows. Values go in and out only through plain getters and
 * setters with no checks and no derived values. The one exception is getKey, which joins the
 * cession number and the agent code.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;

import java.io.Serializable;
import java.math.BigDecimal;

@TypeElement(label="NICXOL.XOLReinstateAgentTO.label", parseSuperClass = true)
public class XOLReinstateAgentTO implements Serializable{
	
	
	/**
	 * Fixed stream version. Changing it makes previously serialized instances fail to deserialize.
	 * Serializing an instance also needs every FinanceAmount it holds to be serializable.
	 */
	private static final long serialVersionUID = -361141182751023790L;

		@DataElement(dataType = DataType.TEXT, label = "CliamNo.label")
		private String claimNo = "";
	
		@DataElement(dataType = DataType.TEXT, label = "CessionNo.label")
	    private String cessionNo ="";
		
		@DataElement(dataType = DataType.TEXT, label = "Description.label")
	    private String cessionDesc ="";
		
		@DataElement(dataType = DataType.TEXT, label = "MainAgentCode.label")
		private String mainAgentCode = "";
		
		@DataElement(dataType = DataType.TEXT, label = "MainAgentDesc.label")
		private String mainAgentDesc = "";
	
		@DataElement(dataType = DataType.DECIMAL, label = "MainAgentShare.label")
		private BigDecimal mainAgentShare = UtilsConstants.ZERO_BIGDECIMAL;

		@DataElement(dataType = DataType.DECIMAL, label = "ClaimPaidAmount.label")
	    private FinanceAmount claimPaidAmount = FinanceAmount.getZeroFinanceAmount();

		@DataElement(dataType = DataType.DECIMAL, label = "ReinstatePremAmount.label")
	    private FinanceAmount reinstatePremAmount = FinanceAmount.getZeroFinanceAmount();
	    
		@DataElement(dataType = DataType.DECIMAL, label = "NetRecvAmount.label")
	    private FinanceAmount netRecoveryAmount = FinanceAmount.getZeroFinanceAmount();
		
		@DataElement(dataType = DataType.DECIMAL, label = "subrogateAmount.label")
		private FinanceAmount subrogateAmount = FinanceAmount.getZeroFinanceAmount();
		
		public String getClaimNo() {
			return claimNo;
		}

		public void setClaimNo(String claimNo) {
			this.claimNo = claimNo;
		}

		public String getCessionNo() {
			return cessionNo;
		}

		public void setCessionNo(String cessionNo) {
			this.cessionNo = cessionNo;
		}

		public String getMainAgentCode() {
			return mainAgentCode;
		}

		public void setMainAgentCode(String mainAgentCode) {
			this.mainAgentCode = mainAgentCode;
		}

		public String getMainAgentDesc() {
			return mainAgentDesc;
		}

		public void setMainAgentDesc(String mainAgentDesc) {
			this.mainAgentDesc = mainAgentDesc;
		}

		public BigDecimal getMainAgentShare() {
			return mainAgentShare;
		}

		public void setMainAgentShare(BigDecimal mainAgentShare) {
			this.mainAgentShare = mainAgentShare;
		}

		public FinanceAmount getClaimPaidAmount() {
			return claimPaidAmount;
		}

		public void setClaimPaidAmount(FinanceAmount claimPaidAmount) {
			this.claimPaidAmount = claimPaidAmount;
		}

		public FinanceAmount getReinstatePremAmount() {
			return reinstatePremAmount;
		}

		public void setReinstatePremAmount(FinanceAmount reinstatePremAmount) {
			this.reinstatePremAmount = reinstatePremAmount;
		}

		public FinanceAmount getNetRecoveryAmount() {
			return netRecoveryAmount;
		}

		public void setNetRecoveryAmount(FinanceAmount netRecoveryAmount) {
			this.netRecoveryAmount = netRecoveryAmount;
		}

		public FinanceAmount getSubrogateAmount() {
			return subrogateAmount;
		}

		public void setSubrogateAmount(FinanceAmount subrogateAmount) {
			this.subrogateAmount = subrogateAmount;
		}
		
		public String getCessionDesc() {
			return cessionDesc;
		}

		public void setCessionDesc(String cessionDesc) {
			this.cessionDesc = cessionDesc;
		}

		/**
		 * Joins cessionNo and mainAgentCode with no separator. For example, cession "C01" and
		 * agent "A7" give "C01A7". A null in either field shows up as the text "null" through
		 * string concatenation. XOLReinstateDetailTO.getKey uses the cession alone, while this key
		 * keeps agents under one cession apart.
		 */
		public String getKey() {
			return getCessionNo() + getMainAgentCode();
		}
		
		
}
