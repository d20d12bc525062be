/*
 * Extends ProcedureVO with treatment-guideline detail for a procedure: a treatment code and name,
 * a treatment sequence number, a treatment category code and description, and proposed-treatment
 * text. It keeps the inherited procedure fields and accessors and only widens the key. One
 * procedure can then appear with several treatments, each under its own key.
 */
package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;

public class ProcedureTerminologyVO extends ProcedureVO {
	
	
	 // Standard Treatment Guidelines //
		@DataElement(dataType = DataType.TEXT, length = 15, label = "FICCHLTH.treatmentCode.label")
		private String treatmentCode = "";

		@DataElement(dataType = DataType.DESCRIPTION, length = 100, label = "FICCHLTH.treatmentName.label")
		private String treatmentName = "";
		
		/**
		 * Stored as an int that starts at 0; the annotation gives it length 3.
		 */
		@DataElement(dataType = DataType.DECIMAL, length = 3, label = "FICCHLTH.treatmentSeqNo.label")
		private int treatmentSeqNo =0;
		
		@DataElement(dataType = DataType.TEXT, length = 15, label = "FICCHLTH.treatmentCategoryCode.label")
		private String treatmentCategoryCode = "";

		@DataElement(dataType = DataType.DESCRIPTION, length = 100, label = "FICCHLTH.treatmentCategoryDesc.label")
		private String treatmentCategoryDesc = "";
		
		@DataElement(dataType = DataType.TEXT, length = 200, label = "FICCHLTH.proposedTreatment.label")
		private String proposedTreatment = "";  //Free text
	/*****************************************************************************************************/
	/******************* GETTERS AND SETTERS FOR  STANDARD TREATMENT GUIDELINE ***************************/
	/*****************************************************************************************************/


		public String getTreatmentCode() {
			return this.treatmentCode;
		}

		public void setTreatmentCode(String treatmentCode) {
			this.treatmentCode = treatmentCode;
		}

		public String getTreatmentName() {
			return this.treatmentName;
		}

		public void setTreatmentName(String treatmentName) {
			this.treatmentName = treatmentName;
		}

		public int getTreatmentSeqNo() {
			return this.treatmentSeqNo;
		}

		public void setTreatmentSeqNo(int treatmentSeqNo) {
			this.treatmentSeqNo = treatmentSeqNo;
		}
		/**
		 * Category code and description are separate fields with no link between them in this
		 * class, so callers set both.
		 */
		public String getTreatmentCategoryCode() {
			return this.treatmentCategoryCode;
		}

		public void setTreatmentCategoryCode(String treatmentCategoryCode) {
			this.treatmentCategoryCode = treatmentCategoryCode;
		}

		public String getTreatmentCategoryDesc() {
			return this.treatmentCategoryDesc;
		}

		public void setTreatmentCategoryDesc(String treatmentCategoryDesc) {
			this.treatmentCategoryDesc = treatmentCategoryDesc;
		}

		public String getProposedTreatment() {
			return this.proposedTreatment;
		}

		public void setProposedTreatment(String proposedTreatment) {
			this.proposedTreatment = proposedTreatment;
		}
		/**
		 * Builds the key by joining the inherited pre-authorization ID, the procedure code and the
		 * treatment code with no separator. For example, "PA10", "P01" and "T5" give "PA10P01T5".
		 * While treatmentCode is still empty, this key equals ProcedureVO's key for the same
		 * procedure.
		 */
		@Override
		public String getKey() {
			return getPreAuthorizationID() + getProcedureCode() + getTreatmentCode();
		}

}
