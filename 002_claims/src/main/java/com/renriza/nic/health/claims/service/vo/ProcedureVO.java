/*
 * Holds one procedure line for a claim: procedure code and name, a sequence number and a
 * transaction type. Its key is the inherited pre-authorization ID followed by the procedure code.
 */
package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;

public class ProcedureVO extends HealthClaimKey {

	/**
	 * The annotation marks the code as a MISCCODE of type "PROC" and points its reference at the
	 * procedureName field.
	 */
	@DataElement(dataType = DataType.MISCCODE, length = 15, type = "PROC", label = "FICCHLTH.procedureCode.label", reference = "procedureName")
	private String procedureCode = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 100, label = "FICCHLTH.procedureName.label")
	private String procedureName = "";

	@DataElement(dataType = DataType.DECIMAL, length = 3, label = "FICCHLTH.procedureSeqNo.label")
	private int procedureSeqNo = 0;
	
	@DataElement(dataType = DataType.TEXT, label = "FICCHLTH.transactionType.label")
	private String transactionType = "";

	public String getProcedureCode() {
		return this.procedureCode;
	}

	public void setProcedureCode(String procedureCode) {
		this.procedureCode = procedureCode;
	}

	public String getProcedureName() {
		return this.procedureName;
	}

	public void setProcedureName(String procedureName) {
		this.procedureName = procedureName;
	}

	public int getProcedureSeqNo() {
		return this.procedureSeqNo;
	}

	public void setProcedureSeqNo(int procedureSeqNo) {
		this.procedureSeqNo = procedureSeqNo;
	}

	/**
	 * With ID "PA10" and code "P01" the key is "PA10P01". ProcedureTerminologyVO overrides this
	 * and appends its treatment code.
	 */
	public String getKey() {
		return getPreAuthorizationID() + getProcedureCode();
	}

	/**
	 * Overrides the inherited accessor so the value is read from and written to this class's own
	 * field, which starts empty.
	 */
	@Override
	public String getTransactionType() {
		return transactionType;
	}

	@Override
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

}
