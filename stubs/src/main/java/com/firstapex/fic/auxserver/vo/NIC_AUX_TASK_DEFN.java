/* Stand-in for the vendor class com.firstapex.fic.auxserver.vo.NIC_AUX_TASK_DEFN: a row of the task definitions (table
   NIC_AUX_TASK_DEFN), as FICAuxServerProxy.getAuxTaskDefn answers it. */
package com.firstapex.fic.auxserver.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class NIC_AUX_TASK_DEFN implements Serializable {
	private static final long serialVersionUID = 1L;
	private String TYPE_CODE;
	private String BUSINESS_PROCESS;
	private String SUB_PROCESS;
	private String TYPE_DESC;
	private String TASK_TITLE;
	private String ASSIGNEE_TYPE;
	private String TASK_ASSIGNED_TO;
	private BigDecimal DURATION;

	public String getTYPE_CODE() { return TYPE_CODE; }
	public void setTYPE_CODE(String v) { TYPE_CODE = v; }
	public String getBUSINESS_PROCESS() { return BUSINESS_PROCESS; }
	public void setBUSINESS_PROCESS(String v) { BUSINESS_PROCESS = v; }
	public String getSUB_PROCESS() { return SUB_PROCESS; }
	public void setSUB_PROCESS(String v) { SUB_PROCESS = v; }
	public String getTYPE_DESC() { return TYPE_DESC; }
	public void setTYPE_DESC(String v) { TYPE_DESC = v; }
	public String getTASK_TITLE() { return TASK_TITLE; }
	public void setTASK_TITLE(String v) { TASK_TITLE = v; }
	public String getASSIGNEE_TYPE() { return ASSIGNEE_TYPE; }
	public void setASSIGNEE_TYPE(String v) { ASSIGNEE_TYPE = v; }
	public String getTASK_ASSIGNED_TO() { return TASK_ASSIGNED_TO; }
	public void setTASK_ASSIGNED_TO(String v) { TASK_ASSIGNED_TO = v; }
	public BigDecimal getDURATION() { return DURATION; }
	public void setDURATION(BigDecimal v) { DURATION = v; }
}
