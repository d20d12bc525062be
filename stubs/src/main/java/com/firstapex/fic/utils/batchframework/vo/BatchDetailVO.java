/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.vo.BatchDetailVO: one record of a batch run (batch id,
   record seq no, status CP/ER, error detail "$error::column name::column no...", user) with the generic slots key1..key22.
   BatchProcessController.processNext stores it in FIC_BATCH_DETAILS. */
package com.firstapex.fic.utils.batchframework.vo;

import java.io.Serializable;
import java.sql.Timestamp;

public class BatchDetailVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String batchId;
	private String batchType;
	private String batchStatus;
	private String status;
	private String errorDetail;
	private String userId;
	private int seqNo;
	private Timestamp batchEndTime;
	private String key1;
	private String key2;
	private String key3;
	private String key4;
	private String key5;
	private String key6;
	private String key7;
	private String key8;
	private String key9;
	private String key10;
	private String key11;
	private String key12;
	private String key13;
	private String key14;
	private String key15;
	private String key16;
	private String key17;
	private String key18;
	private String key19;
	private String key20;
	private String key21;
	private String key22;

	public String getBatchId() { return batchId; }
	public void setBatchId(String batchId) { this.batchId = batchId; }
	public String getBatchType() { return batchType; }
	public void setBatchType(String batchType) { this.batchType = batchType; }
	public String getBatchStatus() { return batchStatus; }
	public void setBatchStatus(String batchStatus) { this.batchStatus = batchStatus; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getErrorDetail() { return errorDetail; }
	public void setErrorDetail(String errorDetail) { this.errorDetail = errorDetail; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public int getSeqNo() { return seqNo; }
	public void setSeqNo(int seqNo) { this.seqNo = seqNo; }
	public Timestamp getBatchEndTime() { return batchEndTime; }
	public void setBatchEndTime(Timestamp batchEndTime) { this.batchEndTime = batchEndTime; }
	public String getKey1() { return key1; }
	public void setKey1(String key1) { this.key1 = key1; }
	public String getKey2() { return key2; }
	public void setKey2(String key2) { this.key2 = key2; }
	public String getKey3() { return key3; }
	public void setKey3(String key3) { this.key3 = key3; }
	public String getKey4() { return key4; }
	public void setKey4(String key4) { this.key4 = key4; }
	public String getKey5() { return key5; }
	public void setKey5(String key5) { this.key5 = key5; }
	public String getKey6() { return key6; }
	public void setKey6(String key6) { this.key6 = key6; }
	public String getKey7() { return key7; }
	public void setKey7(String key7) { this.key7 = key7; }
	public String getKey8() { return key8; }
	public void setKey8(String key8) { this.key8 = key8; }
	public String getKey9() { return key9; }
	public void setKey9(String key9) { this.key9 = key9; }
	public String getKey10() { return key10; }
	public void setKey10(String key10) { this.key10 = key10; }
	public String getKey11() { return key11; }
	public void setKey11(String key11) { this.key11 = key11; }
	public String getKey12() { return key12; }
	public void setKey12(String key12) { this.key12 = key12; }
	public String getKey13() { return key13; }
	public void setKey13(String key13) { this.key13 = key13; }
	public String getKey14() { return key14; }
	public void setKey14(String key14) { this.key14 = key14; }
	public String getKey15() { return key15; }
	public void setKey15(String key15) { this.key15 = key15; }
	public String getKey16() { return key16; }
	public void setKey16(String key16) { this.key16 = key16; }
	public String getKey17() { return key17; }
	public void setKey17(String key17) { this.key17 = key17; }
	public String getKey18() { return key18; }
	public void setKey18(String key18) { this.key18 = key18; }
	public String getKey19() { return key19; }
	public void setKey19(String key19) { this.key19 = key19; }
	public String getKey20() { return key20; }
	public void setKey20(String key20) { this.key20 = key20; }
	public String getKey21() { return key21; }
	public void setKey21(String key21) { this.key21 = key21; }
	public String getKey22() { return key22; }
	public void setKey22(String key22) { this.key22 = key22; }
}
