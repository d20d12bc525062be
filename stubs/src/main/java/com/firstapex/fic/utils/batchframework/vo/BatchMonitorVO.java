/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.vo.BatchMonitorVO: one row of the batch monitor
   (a FIC_BATCH_HEADER row with its counts; uploadType = the module id of an upload). */
package com.firstapex.fic.utils.batchframework.vo;

import java.io.Serializable;
import java.sql.Timestamp;

public class BatchMonitorVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String batchId;
	private String batchType;
	private String componentId;
	private String uploadType;
	private String fileName;
	private String batchStatus;
	private long totalCount;
	private long processCount;
	private long successCount;
	private long errorCount;
	private String userId;
	private Timestamp batchStartTime;
	private Timestamp batchEndTime;

	public String getBatchId() { return batchId; }
	public void setBatchId(String batchId) { this.batchId = batchId; }
	public String getBatchType() { return batchType; }
	public void setBatchType(String batchType) { this.batchType = batchType; }
	public String getComponentId() { return componentId; }
	public void setComponentId(String componentId) { this.componentId = componentId; }
	public String getUploadType() { return uploadType; }
	public void setUploadType(String uploadType) { this.uploadType = uploadType; }
	public String getFileName() { return fileName; }
	public void setFileName(String fileName) { this.fileName = fileName; }
	public String getBatchStatus() { return batchStatus; }
	public void setBatchStatus(String batchStatus) { this.batchStatus = batchStatus; }
	public long getTotalCount() { return totalCount; }
	public void setTotalCount(long totalCount) { this.totalCount = totalCount; }
	public long getProcessCount() { return processCount; }
	public void setProcessCount(long processCount) { this.processCount = processCount; }
	public long getSuccessCount() { return successCount; }
	public void setSuccessCount(long successCount) { this.successCount = successCount; }
	public long getErrorCount() { return errorCount; }
	public void setErrorCount(long errorCount) { this.errorCount = errorCount; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public Timestamp getBatchStartTime() { return batchStartTime; }
	public void setBatchStartTime(Timestamp batchStartTime) { this.batchStartTime = batchStartTime; }
	public Timestamp getBatchEndTime() { return batchEndTime; }
	public void setBatchEndTime(Timestamp batchEndTime) { this.batchEndTime = batchEndTime; }
}
