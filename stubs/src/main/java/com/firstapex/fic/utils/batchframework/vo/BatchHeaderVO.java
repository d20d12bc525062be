/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO: header of a batch run (id, type,
   component, status, counts, upload file, user and context) with the generic slots filter1..filter40 (filter31/32 hold objects:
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
	private String filter7;
	private String filter8;
	private String filter9;
	private String filter10;
	private String filter11;
	private String filter12;
	private String filter13;
	private String filter14;
	private String filter15;
	private String filter16;
	private String filter17;
	private String filter18;
	private String filter19;
	private String filter20;
	private String filter21;
	private String filter22;
	private String filter23;
	private String filter24;
	private String filter25;
	private String filter26;
	private String filter27;
	private String filter28;
	private String filter29;
	private String filter30;
	private transient Object filter31;
	private transient Object filter32;
	private String filter33;
	private String filter34;
	private String filter35;
	private String filter36;
	private String filter37;
	private String filter38;
	private String filter39;
	private String filter40;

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
	public String getFilter7() { return filter7; }
	public void setFilter7(String filter7) { this.filter7 = filter7; }
	public String getFilter8() { return filter8; }
	public void setFilter8(String filter8) { this.filter8 = filter8; }
	public String getFilter9() { return filter9; }
	public void setFilter9(String filter9) { this.filter9 = filter9; }
	public String getFilter10() { return filter10; }
	public void setFilter10(String filter10) { this.filter10 = filter10; }
	public String getFilter11() { return filter11; }
	public void setFilter11(String filter11) { this.filter11 = filter11; }
	public String getFilter12() { return filter12; }
	public void setFilter12(String filter12) { this.filter12 = filter12; }
	public String getFilter13() { return filter13; }
	public void setFilter13(String filter13) { this.filter13 = filter13; }
	public String getFilter14() { return filter14; }
	public void setFilter14(String filter14) { this.filter14 = filter14; }
	public String getFilter15() { return filter15; }
	public void setFilter15(String filter15) { this.filter15 = filter15; }
	public String getFilter16() { return filter16; }
	public void setFilter16(String filter16) { this.filter16 = filter16; }
	public String getFilter17() { return filter17; }
	public void setFilter17(String filter17) { this.filter17 = filter17; }
	public String getFilter18() { return filter18; }
	public void setFilter18(String filter18) { this.filter18 = filter18; }
	public String getFilter19() { return filter19; }
	public void setFilter19(String filter19) { this.filter19 = filter19; }
	public String getFilter20() { return filter20; }
	public void setFilter20(String filter20) { this.filter20 = filter20; }
	public String getFilter21() { return filter21; }
	public void setFilter21(String filter21) { this.filter21 = filter21; }
	public String getFilter22() { return filter22; }
	public void setFilter22(String filter22) { this.filter22 = filter22; }
	public String getFilter23() { return filter23; }
	public void setFilter23(String filter23) { this.filter23 = filter23; }
	public String getFilter24() { return filter24; }
	public void setFilter24(String filter24) { this.filter24 = filter24; }
	public String getFilter25() { return filter25; }
	public void setFilter25(String filter25) { this.filter25 = filter25; }
	public String getFilter26() { return filter26; }
	public void setFilter26(String filter26) { this.filter26 = filter26; }
	public String getFilter27() { return filter27; }
	public void setFilter27(String filter27) { this.filter27 = filter27; }
	public String getFilter28() { return filter28; }
	public void setFilter28(String filter28) { this.filter28 = filter28; }
	public String getFilter29() { return filter29; }
	public void setFilter29(String filter29) { this.filter29 = filter29; }
	public String getFilter30() { return filter30; }
	public void setFilter30(String filter30) { this.filter30 = filter30; }
	public Object getFilter31() { return filter31; }
	public void setFilter31(Object filter31) { this.filter31 = filter31; }
	public Object getFilter32() { return filter32; }
	public void setFilter32(Object filter32) { this.filter32 = filter32; }
	public String getFilter33() { return filter33; }
	public void setFilter33(String filter33) { this.filter33 = filter33; }
	public String getFilter34() { return filter34; }
	public void setFilter34(String filter34) { this.filter34 = filter34; }
	public String getFilter35() { return filter35; }
	public void setFilter35(String filter35) { this.filter35 = filter35; }
	public String getFilter36() { return filter36; }
	public void setFilter36(String filter36) { this.filter36 = filter36; }
	public String getFilter37() { return filter37; }
	public void setFilter37(String filter37) { this.filter37 = filter37; }
	public String getFilter38() { return filter38; }
	public void setFilter38(String filter38) { this.filter38 = filter38; }
	public String getFilter39() { return filter39; }
	public void setFilter39(String filter39) { this.filter39 = filter39; }
	public String getFilter40() { return filter40; }
	public void setFilter40(String filter40) { this.filter40 = filter40; }
}
