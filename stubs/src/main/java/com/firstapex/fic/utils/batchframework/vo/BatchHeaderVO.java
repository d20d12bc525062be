/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO: header of a batch run (id, type,
   component, status, counts, upload file, user and context) with the generic filter slots the code uses (filter31/32 hold objects:
   the format Document, the upload File or a sheet). BatchProcessHelper.sendBatchQueue stores it in FIC_BATCH_HEADER. */
package com.firstapex.fic.utils.batchframework.vo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;

import java.io.File;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

public class BatchHeaderVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String batchId;
	private String batchType;
	private String batchStatus;
	private String componentId;
	private String product;
	private String userId;
	private transient APXCTXT apxCtxt;
	private int stage;
	private boolean newBatch;
	private File uploadFile;
	private String uploadFileName;
	private String trimFlag;
	private long totalCount;
	private long processCount;
	private Timestamp batchStartTime;
	private Timestamp batchEndTime;
	private Collection errorList;
	private ArrayList<ErrorVO> errorVOList = new ArrayList<ErrorVO>();
	private String filter1;
	private String filter2;
	private String filter3;
	private String filter4;
	private String filter5;
	private String filter6;
	private String filter9;
	private String filter11;
	private String filter12;
	private String filter13;
	private String filter30;
	private transient Object filter31;
	private transient Object filter32;
	private String filter38;
	private String filter39;

	public String getBatchId() { return batchId; }
	public void setBatchId(String batchId) { this.batchId = batchId; }
	public String getBatchType() { return batchType; }
	public void setBatchType(String batchType) { this.batchType = batchType; }
	public String getBatchStatus() { return batchStatus; }
	public void setBatchStatus(String batchStatus) { this.batchStatus = batchStatus; }
	public String getComponentId() { return componentId; }
	public void setComponentId(String componentId) { this.componentId = componentId; }
	public String getProduct() { return product; }
	public void setProduct(String product) { this.product = product; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public APXCTXT getApxCtxt() { return apxCtxt; }
	public void setApxCtxt(APXCTXT apxCtxt) { this.apxCtxt = apxCtxt; }
	public int getStage() { return stage; }
	public void setStage(int stage) { this.stage = stage; }
	public boolean isNewBatch() { return newBatch; }
	public void setNewBatch(boolean newBatch) { this.newBatch = newBatch; }
	public File getUploadFile() { return uploadFile; }
	public void setUploadFile(File uploadFile) { this.uploadFile = uploadFile; }
	public String getUploadFileName() { return uploadFileName; }
	public void setUploadFileName(String uploadFileName) { this.uploadFileName = uploadFileName; }
	public String getTrimFlag() { return trimFlag; }
	public void setTrimFlag(String trimFlag) { this.trimFlag = trimFlag; }
	public long getTotalCount() { return totalCount; }
	public void setTotalCount(long totalCount) { this.totalCount = totalCount; }
	public long getProcessCount() { return processCount; }
	public void setProcessCount(long processCount) { this.processCount = processCount; }
	public Timestamp getBatchStartTime() { return batchStartTime; }
	public void setBatchStartTime(Timestamp batchStartTime) { this.batchStartTime = batchStartTime; }
	public Timestamp getBatchEndTime() { return batchEndTime; }
	public void setBatchEndTime(Timestamp batchEndTime) { this.batchEndTime = batchEndTime; }
	public Collection getErrorList() { return errorList; }
	public void setErrorList(Collection errorList) { this.errorList = errorList; }
	public ArrayList<ErrorVO> getErrorVOList() { return errorVOList; }
	public void setErrorVOList(ArrayList errorVOList) { this.errorVOList = errorVOList; }
	public String getFilter1() { return filter1; }
	public void setFilter1(String filter1) { this.filter1 = filter1; }
	public String getFilter2() { return filter2; }
	public void setFilter2(String filter2) { this.filter2 = filter2; }
	public String getFilter3() { return filter3; }
	public void setFilter3(String filter3) { this.filter3 = filter3; }
	public String getFilter4() { return filter4; }
	public void setFilter4(String filter4) { this.filter4 = filter4; }
	public String getFilter5() { return filter5; }
	public void setFilter5(String filter5) { this.filter5 = filter5; }
	public String getFilter6() { return filter6; }
	public void setFilter6(String filter6) { this.filter6 = filter6; }
	public String getFilter9() { return filter9; }
	public void setFilter9(String filter9) { this.filter9 = filter9; }
	public String getFilter11() { return filter11; }
	public void setFilter11(String filter11) { this.filter11 = filter11; }
	public String getFilter12() { return filter12; }
	public void setFilter12(String filter12) { this.filter12 = filter12; }
	public String getFilter13() { return filter13; }
	public void setFilter13(String filter13) { this.filter13 = filter13; }
	public String getFilter30() { return filter30; }
	public void setFilter30(String filter30) { this.filter30 = filter30; }
	public Object getFilter31() { return filter31; }
	public void setFilter31(Object filter31) { this.filter31 = filter31; }
	public Object getFilter32() { return filter32; }
	public void setFilter32(Object filter32) { this.filter32 = filter32; }
	public String getFilter38() { return filter38; }
	public void setFilter38(String filter38) { this.filter38 = filter38; }
	public String getFilter39() { return filter39; }
	public void setFilter39(String filter39) { this.filter39 = filter39; }
}
