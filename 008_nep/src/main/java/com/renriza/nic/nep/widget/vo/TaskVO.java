package com.renriza.nic.nep.widget.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsProxy;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Value object for one task. Each timestamp is held both as a Date and as separate date and time
 * strings, which the Date setters derive. The date and time strings can also be set on their own,
 * and then they no longer follow the Date.
 */
public class TaskVO implements Serializable {
	
	/**
	 * This fixed id must stay the same, or instances serialized before a change can no longer be
	 * deserialized.
	 */
	private static final long serialVersionUID = 2916601179693808259L;

	String source;
	
	String referenceNo;
	String taskId;
	Date entryDateTime;
	String taskTitle;
	String taskCreatedBy;
	String taskAssignedTo;
	String viewAccess;
	Date startDateTime;
	Date dueDateTime;
	String taskDescription;
	String taskCategory;
	String taskPriority;
	String taskStatus;
	String taskCategoryDesc;
	String taskPriorityDesc;
	String taskStatusDesc;
	String completedPercentage;
	Date notifyOn;
	String notifyDate;
	String notifyTime;
	String entryBy;
	String startDate;
	String startTime;
	String dueDate;
	String dueTime;
	/**
	 * A raw list. Its elements must be Serializable for a TaskVO holding them to serialize.
	 */
	List attachment;
	int currentStartRecordNo;
	BigDecimal estimatedHour;
	BigDecimal actualHour;
	Date actualStartDateTime;
	Date actualEndDateTime;
	String actualStartDate;
	String actualStartTime;
	String actualEndDate;
	String actualEndTime;
	String actionTaken;
	String notifyOnCompletion;
	String subProcess;
	String taskType;
	String taskTypeDesc;
	String entryDate;
	String entryTime;
	String businessProcess;
	String assigneeType;
	String searchRef;
	
	/**
	 * Starts as an empty list, so the getter returns a non-null collection until the setter is
	 * given null.
	 */
	@DataElement(dataType = DataType.LIST, length = 100, voName = "AttachmentVO", label = "items")
	private Collection<AttachmentVO> attachmentVOList = new ArrayList<AttachmentVO>();
	
	/**
	 * Starts empty for the same reason. It is a raw list, so element types are not checked.
	 */
	List taskAssignedToList = new ArrayList();
	
	/**
	 * @return the referenceNo
	 */
	public String getReferenceNo() {
		return referenceNo;
	}

	/**
	 * @param referenceNo
	 *            the referenceNo to set
	 */
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}
	
	/**
	 * @return the taskId
	 */
	public String getTaskId() {
		return taskId;
	}

	/**
	 * @param taskId
	 *            the taskId to set
	 */
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * @return the entryDateTime
	 */
	public Date getEntryDateTime() {
		return entryDateTime;
	}

	/**
	 * @param entryDateTime
	 *            the entryDateTime to set
	 */
	public void setEntryDateTime(Date entryDateTime) {
		// Stores the Date, then fills entryDate and entryTime from it. For example, if the time
		// pattern were "HH:mm", a Date at 14:05 would give entryTime "14:05".
		this.entryDateTime = entryDateTime;
		String entryDate = FICDateUtils.dateToString(entryDateTime);
		// The time is formatted only when date text came back non-empty. Otherwise entryDate and
		// entryTime keep whatever they held before, and are not cleared.
		if (FICStringUtils.isNotEmpty(entryDate)) {
			this.entryDate = entryDate;
			// A new formatter is built on every call, because SimpleDateFormat is not thread-safe
			// and must not be shared unguarded. The pattern is read fresh each time, so a changed
			// pattern applies to the next call.
			SimpleDateFormat simpDateFormate = new SimpleDateFormat(UtilsProxy.getTimePattern());
			String timeText = simpDateFormate.format(entryDateTime);
			this.entryTime = timeText;
		}
	}

	/**
	 * @return the taskTitle
	 */
	public String getTaskTitle() {
		return taskTitle;
	}

	/**
	 * @param taskTitle
	 *            the taskTitle to set
	 */
	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}

	/**
	 * @return the taskCreatedBy
	 */
	public String getTaskCreatedBy() {
		return taskCreatedBy;
	}

	/**
	 * @param taskCreatedBy
	 *            the taskCreatedBy to set
	 */
	public void setTaskCreatedBy(String taskCreatedBy) {
		this.taskCreatedBy = taskCreatedBy;
	}

	/**
	 * @return the taskAssignedTo
	 */
	public String getTaskAssignedTo() {
		return taskAssignedTo;
	}

	/**
	 * @param taskAssignedTo
	 *            the taskAssignedTo to set
	 */
	public void setTaskAssignedTo(String taskAssignedTo) {
		this.taskAssignedTo = taskAssignedTo;
	}
	
	/**
	 * @return the viewAccess
	 */
	public String getViewAccess() {
		return viewAccess;
	}

	/**
	 * @param viewAccess
	 *            the viewAccess to set
	 */
	public void setViewAccess(String viewAccess) {
		this.viewAccess = viewAccess;
	}
	
	/**
	 * @return the startDateTime
	 */
	public Date getStartDateTime() {
		return startDateTime;
	}

	/**
	 * @param startDateTime
	 *            the startDateTime to set
	 */
	public void setStartDateTime(Date startDateTime) {
		// Same derivation as setEntryDateTime, filling startDate and startTime. With empty date
		// text, both keep their earlier values.
		this.startDateTime = startDateTime;
		String startDate = FICDateUtils.dateToString(startDateTime);
		if (FICStringUtils.isNotEmpty(startDate)) {
			this.startDate = startDate;
			SimpleDateFormat simpDateFormate = new SimpleDateFormat(UtilsProxy.getTimePattern());
			String timeText = simpDateFormate.format(startDateTime);
			this.startTime = timeText;
		}
	}

	/**
	 * @return the dueDateTime
	 */
	public Date getDueDateTime() {
		return dueDateTime;
	}

	/**
	 * @param dueDateTime
	 *            the dueDateTime to set
	 */
	public void setDueDateTime(Date dueDateTime) {
		// Same derivation, filling dueDate and dueTime. With empty date text, both keep their
		// earlier values.
		this.dueDateTime = dueDateTime;
		String dueDate = FICDateUtils.dateToString(dueDateTime);
		if (FICStringUtils.isNotEmpty(dueDate)) {
			this.dueDate = dueDate;
			SimpleDateFormat simpDateFormate = new SimpleDateFormat(UtilsProxy.getTimePattern());
			String timeText = simpDateFormate.format(dueDateTime);
			this.dueTime = timeText;
		}
	}

	/**
	 * @return the taskDescription
	 */
	public String getTaskDescription() {
		return taskDescription;
	}

	/**
	 * @param taskDescription
	 *            the taskDescription to set
	 */
	public void setTaskDescription(String taskDescription) {
		this.taskDescription = taskDescription;
	}

	/**
	 * @return the taskCategory
	 */
	public String getTaskCategory() {
		return taskCategory;
	}

	/**
	 * @param taskCategory
	 *            the taskCategory to set
	 */
	public void setTaskCategory(String taskCategory) {
		this.taskCategory = taskCategory;
	}

	/**
	 * @return the taskPriority
	 */
	public String getTaskPriority() {
		return taskPriority;
	}

	/**
	 * @param taskPriority
	 *            the taskPriority to set
	 */
	public void setTaskPriority(String taskPriority) {
		this.taskPriority = taskPriority;
	}
	
	/**
	 * @return the taskStatus
	 */
	public String getTaskStatus() {
		return taskStatus;
	}

	/**
	 * @param taskStatus
	 *            the taskStatus to set
	 */
	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}
	
	/**
	 * @return the completedPercentage
	 */
	public String getCompletedPercentage() {
		return completedPercentage;
	}

	/**
	 * @param completedPercentage
	 *            the completedPercentage to set
	 */
	public void setCompletedPercentage(String completedPercentage) {
		this.completedPercentage = completedPercentage;
	}

	/**
	 * @return the entryBy
	 */
	public String getEntryBy() {
		return entryBy;
	}

	/**
	 * @param entryBy
	 *            the entryBy to set
	 */
	public void setEntryBy(String entryBy) {
		this.entryBy = entryBy;
	}
	
	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(String startDate) {
		// Sets only the text. startDateTime and startTime are left as they are, so the two forms
		// can disagree.
		this.startDate = startDate;
	}
	
	/**
	 * @return the dueDate
	 */
	public String getDueDate() {
		return dueDate;
	}

	/**
	 * @param dueDate
	 *            the dueDate to set
	 */
	public void setDueDate(String dueDate) {
		// Sets only the text. dueDateTime is not updated to match.
		this.dueDate = dueDate;
	}
	
	/**
	 * @return the dueTime
	 */
	public String getDueTime() {
		return dueTime;
	}

	/**
	 * @param dueTime
	 *            the dueTime to set
	 */
	public void setDueTime(String dueTime) {
		// Sets only the text. dueDateTime is not updated to match.
		this.dueTime = dueTime;
	}

	/**
	 * @param notifyOn the notifyOn to set
	 */
	public void setNotifyOn(Date notifyOn) {
		// Same derivation, filling notifyDate and notifyTime. notifyDate and notifyTime have their
		// own setters, which do not touch notifyOn.
		this.notifyOn = notifyOn;
		String notifyDate = FICDateUtils.dateToString(notifyOn);
		if (FICStringUtils.isNotEmpty(notifyDate)) {
			this.notifyDate = notifyDate;
			SimpleDateFormat simpDateFormate = new SimpleDateFormat(UtilsProxy.getTimePattern());
			String timeText = simpDateFormate.format(notifyOn);
			this.notifyTime = timeText;
		}
	}
	
	/**
	 * @return the attachmentVOList
	 */
	public Collection<AttachmentVO> getAttachmentVOList() {
		// Returns the held collection itself, so changes a caller makes to it change this object.
		return attachmentVOList;
	}

	/**
	 * @param attachmentVOList
	 *            the attachmentVOList to set
	 */
	public void setAttachmentVOList(Collection<AttachmentVO> attachmentVOList) {
		// Keeps the given collection as is, null included. Later changes by the caller show
		// through here.
		this.attachmentVOList = attachmentVOList;
	}
	
	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source
	 * 				the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}
	
	/**
	 * @return the notifyOn
	 */
	public Date getNotifyOn() {
		return notifyOn;
	}
	
	/**
	 * @return the attachment List
	 */
	public List getAttachment() {
		// Returns the held list itself, which may be null, since this field has no starting value.
		return attachment;
	}
	
	/**
	 * @param attachment
	 *            the attachment to set
	 */
	public void setAttachment(List attachment) {
		this.attachment = attachment;
	}
	
	/**
	 * @return the taskCategoryDesc
	 */
	public String getTaskCategoryDesc() {
		return taskCategoryDesc;
	}
	
	/**
	 * @param taskCategoryDesc
	 * 				the taskCategoryDesc to set
	 */
	public void setTaskCategoryDesc(String taskCategoryDesc) {
		this.taskCategoryDesc = taskCategoryDesc;
	}
	
	/**
	 * @return the taskPriorityDesc
	 */
	public String getTaskPriorityDesc() {
		return taskPriorityDesc;
	}

	/**
	 * @param taskPriorityDesc
	 *            the taskPriorityDesc to set
	 */
	public void setTaskPriorityDesc(String taskPriorityDesc) {
		this.taskPriorityDesc = taskPriorityDesc;
	}
	
	/**
	 * @return the taskStatusDesc
	 */
	public String getTaskStatusDesc() {
		return taskStatusDesc;
	}
	
	/**
	 * @param taskStatusDesc
	 * 				the taskStatusDesc to set
	 */
	public void setTaskStatusDesc(String taskStatusDesc) {
		this.taskStatusDesc = taskStatusDesc;
	}
	
	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime
	 *            the startTime to set
	 */
	public void setStartTime(String startTime) {
		// Sets only the text. startDateTime is not updated to match.
		this.startTime = startTime;
	}
	
	/**
	 * @return the notifyDate
	 */
	public String getNotifyDate() {
		return notifyDate;
	}
	
	/**
	 * @param notifyDate
	 * 				the notifyDate to set
	 */
	public void setNotifyDate(String notifyDate) {
		this.notifyDate = notifyDate;
	}
	
	/**
	 * @return the notifyTime
	 */
	public String getNotifyTime() {
		return notifyTime;
	}

	/**
	 * @param notifyTime
	 *            the notifyTime to set
	 */
	public void setNotifyTime(String notifyTime) {
		this.notifyTime = notifyTime;
	}
	
	/**
	 * @return the currentStartRecordNo
	 */
	public int getCurrentStartRecordNo() {
		// An int, so it reads 0 until set.
		return currentStartRecordNo;
	}
	
	/**
	 * @param currentStartRecordNo
	 * 				the currentStartRecordNo to set
	 */
	public void setCurrentStartRecordNo(int currentStartRecordNo) {
		this.currentStartRecordNo = currentStartRecordNo;
	}
	
	/**
	 * @return the estimatedHour
	 */
	public BigDecimal getEstimatedHour() {
		return estimatedHour;
	}

	/**
	 * @param estimatedHour
	 * 				the estimatedHour to set
	 */
	public void setEstimatedHour(BigDecimal estimatedHour) {
		this.estimatedHour = estimatedHour;
	}
	
	/**
	 * @return the actualHour
	 */
	public BigDecimal getActualHour() {
		return actualHour;
	}

	/**
	 * @param actualHour
	 *            the actualHour to set
	 */
	public void setActualHour(BigDecimal actualHour) {
		this.actualHour = actualHour;
	}
	
	/**
	 * @return the key, which is the taskId
	 */
	public String getKey() {
		// The key is the taskId, so two tasks with the same taskId share a key, and a null taskId
		// gives a null key.
		return taskId;
	}
	
	/**
	 * @return the actualStartDateTime
	 */
	public Date getActualStartDateTime() {
		return actualStartDateTime;
	}

	/**
	 * @param actualStartDateTime
	 *            the actualStartDateTime to set
	 */
	public void setActualStartDateTime(Date actualStartDateTime) {
		// Same derivation, filling actualStartDate and actualStartTime. With empty date text, both
		// keep their earlier values.
		this.actualStartDateTime = actualStartDateTime;
		String actualStartDate = FICDateUtils.dateToString(actualStartDateTime);
		if (FICStringUtils.isNotEmpty(actualStartDate)) {
			this.actualStartDate = actualStartDate;
			SimpleDateFormat simpDateFormate = new SimpleDateFormat(UtilsProxy.getTimePattern());
			String timeText = simpDateFormate.format(actualStartDateTime);
			this.actualStartTime = timeText;
		}
	}
	
	/**
	 * @return the actualEndDateTime
	 */
	public Date getActualEndDateTime() {
		return actualEndDateTime;
	}

	/**
	 * @param actualEndDateTime
	 *            the actualEndDateTime to set
	 */
	public void setActualEndDateTime(Date actualEndDateTime) {
		// Same derivation, filling actualEndDate and actualEndTime. With empty date text, both
		// keep their earlier values.
		this.actualEndDateTime = actualEndDateTime;
		String actualEndDate = FICDateUtils.dateToString(actualEndDateTime);
		if (FICStringUtils.isNotEmpty(actualEndDate)) {
			this.actualEndDate = actualEndDate;
			SimpleDateFormat simpDateFormate = new SimpleDateFormat(UtilsProxy.getTimePattern());
			String timeText = simpDateFormate.format(actualEndDateTime);
			this.actualEndTime = timeText;
		}
	}
	
	/**
	 * @return the actualStartDate
	 */
	public String getActualStartDate() {
		return actualStartDate;
	}

	/**
	 * @param actualStartDate
	 *            the actualStartDate to set
	 */
	public void setActualStartDate(String actualStartDate) {
		// Sets only the text. actualStartDateTime is not updated to match.
		this.actualStartDate = actualStartDate;
	}
	
	/**
	 * @return the actualStartTime
	 */
	public String getActualStartTime() {
		return actualStartTime;
	}

	/**
	 * @param actualStartTime
	 *            the actualStartTime to set
	 */
	public void setActualStartTime(String actualStartTime) {
		this.actualStartTime = actualStartTime;
	}
	
	/**
	 * @return the actualEndDate
	 */
	public String getActualEndDate() {
		return actualEndDate;
	}

	/**
	 * @param actualEndDate
	 *            the actualEndDate to set
	 */
	public void setActualEndDate(String actualEndDate) {
		// Sets only the text. actualEndDateTime is not updated to match.
		this.actualEndDate = actualEndDate;
	}
	
	/**
	 * @return the actualEndTime
	 */
	public String getActualEndTime() {
		return actualEndTime;
	}

	/**
	 * @param actualEndTime
	 *            the actualEndTime to set
	 */
	public void setActualEndTime(String actualEndTime) {
		this.actualEndTime = actualEndTime;
	}
	
	/**
	 * @return actionTaken
	 */
	public String getActionTaken() {
		return actionTaken;
	}
	
	/**
	 * @param actionTaken
	 * 				the actionTaken to set
	 */
	public void setActionTaken(String actionTaken) {
		this.actionTaken = actionTaken;
	}
	
	/**
	 * @return notifyOnCompletion
	 */
	public String getNotifyOnCompletion() {
		return notifyOnCompletion;
	}
	
	/**
	 * @param notifyOnCompletion
	 * 				the notifyOnCompletion to set
	 */
	public void setNotifyOnCompletion(String notifyOnCompletion) {
		this.notifyOnCompletion = notifyOnCompletion;
	}
	
	/**
	 * @return the subProcess
	 */
	public String getSubProcess() {
		return subProcess;
	}

	/**
	 * @param subProcess
	 *            the subProcess to set
	 */
	public void setSubProcess(String subProcess) {
		this.subProcess = subProcess;
	}
	
	/**
	 * @return the taskType
	 */
	public String getTaskType() {
		return taskType;
	}

	/**
	 * @param taskType
	 *            the taskType to set
	 */
	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
	
	/**
	 * @return the taskTypeDesc
	 */
	public String getTaskTypeDesc() {
		return taskTypeDesc;
	}

	/**
	 * @param taskTypeDesc
	 *            the taskTypeDesc to set
	 */
	public void setTaskTypeDesc(String taskTypeDesc) {
		this.taskTypeDesc = taskTypeDesc;
	}
	
	/**
	 * @return the entryDate
	 */
	public String getEntryDate() {
		return entryDate;
	}

	/**
	 * @param entryDate
	 *            the entryDate to set
	 */
	public void setEntryDate(String entryDate) {
		// Sets only the text. entryDateTime is not updated, and a later setEntryDateTime call with
		// a non-empty date overwrites this value.
		this.entryDate = entryDate;
	}
	
	/**
	 * @return the entryTime
	 */
	public String getEntryTime() {
		return entryTime;
	}

	/**
	 * @param entryTime
	 *            the entryTime to set
	 */
	public void setEntryTime(String entryTime) {
		this.entryTime = entryTime;
	}
	
	/**
	 * @return the businessProcess
	 */
	public String getBusinessProcess() {
		return businessProcess;
	}

	/**
	 * @param businessProcess
	 *            the businessProcess to set
	 */
	public void setBusinessProcess(String businessProcess) {
		this.businessProcess = businessProcess;
	}
	
	/**
	 * @return the assigneeType
	 */
	public String getAssigneeType() {
		return assigneeType;
	}

	/**
	 * @param assigneeType
	 *            the assigneeType to set
	 */
	public void setAssigneeType(String assigneeType) {
		this.assigneeType = assigneeType;
	}
	
	/**
	 * @return the searchRef
	 */
	public String getSearchRef() {
		return searchRef;
	}

	/**
	 * @param searchRef
	 *            the searchRef to set
	 */
	public void setSearchRef(String searchRef) {
		this.searchRef = searchRef;
	}
	
	/**
	 * @return taskAssignedToList
	 */
	public List getTaskAssignedToList() {
		// Returns the held list itself, so callers that add to it change this object.
		return taskAssignedToList;
	}
	
	/**
	 * @param taskAssignedToList
	 *            the taskAssignedToList to set
	 */
	public void setTaskAssignedToList(List taskAssignedToList) {
		// Replaces the list outright, and null is kept as given.
		this.taskAssignedToList = taskAssignedToList;
	}
}
