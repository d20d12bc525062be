/*
 * Carries one data import batch between layers: identifiers, file details, record counts, status,
 * uploader, comment and upload start and end times. Most members are plain accessors. The display
 * strings for the start and end date and time are derived from the two Timestamp fields. Their
 * getters format the timestamp and cache the result in string fields that have no setters, so
 * those strings are only filled by the getters.
 */
package com.renriza.nic.di.to;

import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;
import com.firstapex.fic.utils.logger.FICLogger;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description : The Data Import main transfer object.
 *
 */

public class DataImportTO extends FrameWorkTO {
	protected FICLogger log = FICLogger.getLogger(DataImportTO.class);
	private String batchId;
	private String moduleId;
	private String fileName;
	private String currentDate;
	private String fileType;
	/**
	 * The four counts are independent values set by callers; nothing here checks that processed,
	 * success and error counts add up to the total.
	 */
	private long totalCount;
	private long processCount;
	private long sucessCount;
	private	long 	errorCount;
	private String uploadStatusCode;
	private String uploadby;
	private Timestamp uploadStartTime;
	/**
	 * Cached display form of the start date, written only by getUploadStDate and getUploadStTime.
	 */
	private String 	uploadStDate;
	/**
	 * Cached display form of the start time of day, written only by getUploadStTime.
	 */
	private String uploadStTime;
	
	private Timestamp uploadEndTime;
	/**
	 * Cached display form of the end date, written only by getUploadEdDate and getUploadEdTime.
	 */
	private String uploadEdDate;
	/**
	 * Cached display form of the end time of day, written only by getUploadEdTime.
	 */
	private String uploadEdTime;
	
	private String uploadComment;
	private String downLoadFileName;

		
	public String getBatchId() {
		return batchId;
	}
	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}
	public String getModuleId() {
		return moduleId;
	}
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	public  String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFileType() {
		return fileType;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	
	public long getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}
	public long getProcessCount() {
		return processCount;
	}
	public void setProcessCount(long processCount) {
		this.processCount = processCount;
	}
	public long getSucessCount() {
		return sucessCount;
	}
	public void setSucessCount(long sucessCount) {
		this.sucessCount = sucessCount;
	}
	/**
	 * @return the errorCount
	 */
	public long getErrorCount() {
		return errorCount;
	}
	/**
	 * @param errorCount the errorCount to set
	 */
	public void setErrorCount(long errorCount) {
		this.errorCount = errorCount;
	}
	
	
	/**
	 * @return the uploadStatusCode
	 */
	public String getUploadStatusCode() {
		return uploadStatusCode;
	}
	/**
	 * @param uploadStatusCode the uploadStatusCode to set
	 */
	public void setUploadStatusCode(String uploadStatusCode) {
		this.uploadStatusCode = uploadStatusCode;
	}
	/**
	 * @return the uploadby
	 */
	public String getUploadby() {
		return uploadby;
	}
	/**
	 * @param uploadby the uploadby to set
	 */
	public void setUploadby(String uploadby) {
		this.uploadby = uploadby;
	}
	/**
	 * @return the uploadStDate
	 */
	public String getUploadStDate() {
		// With no start time, this returns whatever an earlier call cached, or null if none has
		// run; after setUploadStartTime(null), a value cached from the old timestamp is still
		// returned.
		if (uploadStartTime == null) return uploadStDate;
		// Converts to a plain Date, keeping the milliseconds, for the shared date formatter.
		Date date = new Date(uploadStartTime.getTime());
		String startDate = FICDateUtils.dateToString(date);
		// An empty formatted result leaves the previously cached date in place.
		if(FICStringUtils.isNotEmpty(startDate))
		{
			uploadStDate = startDate;
		}
		return uploadStDate;
	}
	
	public String  getUploadStTime() {
		// Follows the same null rule as the date getter: the cached time is returned, which may be
		// from an older timestamp or null.
		if (uploadStartTime == null) return uploadStTime;
			  
		Date date = new Date(uploadStartTime.getTime());
		String startDate = FICDateUtils.dateToString(date);
		// The time is refreshed only when the date formats to a non-empty string; otherwise the
		// old cached time is kept.
		if(FICStringUtils.isNotEmpty(startDate))
		{
			// This also refreshes the cached start date, so calling this getter alone fills both
			// start strings.
			uploadStDate = startDate;
		 // The time uses the application's configured time pattern, separate from the date format,
		 // and a new formatter is built on each call, so no formatter is shared.
		 SimpleDateFormat simpDateFormate = new SimpleDateFormat(UtilsProxy.getTimePattern());
			
			String str = simpDateFormate.format(date);
			
			uploadStTime = str;
			
		}
		
		return uploadStTime;
	}
	
	
	
	/**
	 * @return the uploadEdDate
	 */
	public String getUploadEdDate() {
		// Mirrors getUploadStDate for the end timestamp, including returning an older cached value
		// when uploadEndTime is null.
		if (uploadEndTime == null) return uploadEdDate;
		Date date = new Date(uploadEndTime.getTime());
		String endDate = FICDateUtils.dateToString(date);
		if(FICStringUtils.isNotEmpty(endDate))
		{
			uploadEdDate = endDate;
		}
		return uploadEdDate;
	}
	
	
	
	public String getUploadEdTime() {
		if (uploadEndTime == null) return uploadEdTime;
		  
		Date date = new Date(uploadEndTime.getTime());
		String endDate = FICDateUtils.dateToString(date);
		if(FICStringUtils.isNotEmpty(endDate))
		{
			// Like getUploadStTime, this also refreshes the cached end date.
			uploadEdDate = endDate;
		 SimpleDateFormat simpDateFormate = new SimpleDateFormat(UtilsProxy.getTimePattern());
			
			String str = simpDateFormate.format(date);
			uploadEdTime = str;
			
		}
		return uploadEdTime;
	}
	
	
	/**
	 * @return the uploadStartTime
	 */
	public Timestamp getUploadStartTime() {
		return uploadStartTime;
	}
	/**
	 * @return the uploadEndTime
	 */
	public Timestamp getUploadEndTime() {
		return uploadEndTime;
	}
	/**
	 * @param uploadEndTime the uploadEndTime to set
	 */
	public void setUploadEndTime(Timestamp uploadEndTime) {
		this.uploadEndTime = uploadEndTime;
	}
	/**
	 * @param uploadStartTime the uploadStartTime to set
	 */
	public void setUploadStartTime(Timestamp uploadStartTime) {
		this.uploadStartTime = uploadStartTime;
	}
	/**
	 * @return the uploadComment
	 */
	public String getUploadComment() {
		return uploadComment;
	}
	/**
	 * @param uploadComment the uploadComment to set
	 */
	public void setUploadComment(String uploadComment) {
		this.uploadComment = uploadComment;
	}
	public String getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}
	/**
	 * @return downLoadFileName
	 */
	public String getDownLoadFileName() {
		return downLoadFileName;
	}
	/**
	 * @param downLoadFileName
	 */
	public void setDownLoadFileName(String downLoadFileName) {
		this.downLoadFileName = downLoadFileName;
	}
}
