/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.vo.BatchFilterVO: search filter of the batch monitor
   (batch id, type, component, upload type = module, status, user; all optional) with startRow/endRow paging. */
package com.firstapex.fic.utils.batchframework.vo;

import java.io.Serializable;

public class BatchFilterVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String batchId;
	private String batchType;
	private String componentId;
	private String uploadType;
	private String batchStatus;
	private String userId;
	private int startRow;
	private int endRow;

	public String getBatchId() { return batchId; }
	public void setBatchId(String batchId) { this.batchId = batchId; }
	public String getBatchType() { return batchType; }
	public void setBatchType(String batchType) { this.batchType = batchType; }
	public String getComponentId() { return componentId; }
	public void setComponentId(String componentId) { this.componentId = componentId; }
	public String getUploadType() { return uploadType; }
	public void setUploadType(String uploadType) { this.uploadType = uploadType; }
	public String getBatchStatus() { return batchStatus; }
	public void setBatchStatus(String batchStatus) { this.batchStatus = batchStatus; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public int getStartRow() { return startRow; }
	public void setStartRow(int startRow) { this.startRow = startRow; }
	public int getEndRow() { return endRow; }
	public void setEndRow(int endRow) { this.endRow = endRow; }
}
