/*
 * Reads a member census spreadsheet for a health policy endorsement and turns its rows into member
 * value objects. It checks each member against stored members and the policy's plans, then assigns
 * census numbers and merges the accepted members into the policy's working member list. The
 * constructor loads the upload format and initialises the inherited row range. populateMemberList
 * then drives the rest: createHealthDetailVOList groups rows into records, one of four filter
 * methods picks members by status, the checks run, and generateCensusNumber runs last. Row errors
 * and check errors go into one list, which is stored on the policy along with the counts.
 */
package com.renriza.nic.health.uw.helper;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.auxmaster.factory.CommonAuxFactory;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.batchframework.ExcelMultiLinerUploadHelper;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthFloaterMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.MemberUploadErrorVO;
import com.renriza.nic.health.uw.util.HealthUWProxy;
import com.renriza.nic.health.uw.util.HealthUWUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class HealthMemberUploadHelper extends ExcelMultiLinerUploadHelper {
	/**
	 * Loads the upload format for module "HEALTH_UW", chosen by the header's batch type and its
	 * filter12 and filter13 values, then calls the inherited initialize.
	 */
	public HealthMemberUploadHelper(BatchHeaderVO pBatchHeaderVO, APXCTXT pAPXCTXT) {
		super(pBatchHeaderVO, pAPXCTXT);
		super.loadUploadFormatXML("HEALTH_UW", pBatchHeaderVO.getBatchType(), pBatchHeaderVO.getFilter12(), pBatchHeaderVO.getFilter13());
		super.initialize();
	}
	CommonAuxFactory mainfactory = (CommonAuxFactory)FactoryProvider.getAuxFactory();
	/**
	 * Builds the accepted members and the upload errors for one endorsement and stores both on the
	 * passed policy, which is also returned. Any exception on the way, including a null date or a
	 * failed parse, is rethrown as FASystemException.
	 */
	public HealthPolicyVO populateMemberList(HealthPolicyVO healthPolicyVO,APXCTXT apxctxt){
		log.debug("->populateMemberList()");
		ArrayList<HealthMemberVO> memberVOList = new ArrayList<HealthMemberVO>();
		HashMap memberMap = new HashMap();
		try {	
			//	Getting the Records from Excel
			
			HashMap<String, ArrayList> resultMap = createHealthDetailVOList();
			// Row-validation errors come first; duplicate, plan and date errors found below are
			// appended to this same list.
			List<MemberUploadErrorVO> uploadErrorVOList = resultMap.get("ERROR");
			log.debug("Member Upload Error Count excluding duplicate check :: "+uploadErrorVOList.size());
			List<BatchDetailVO> detailVOList = resultMap.get("DETAILVO");
			
			Collection<HealthMemberVO> uploadMemberList = new ArrayList<HealthMemberVO>();
			// With no detail records the checks are skipped, but the working member list is still
			// fetched and the counts are still set.
			if(!detailVOList.isEmpty()){
				// Reason codes 00, 51, 54 and 57 keep only PN members, 52 keeps CN, 53 keeps SP,
				// and 58 keeps PN and CN. Any other code leaves the list empty, so nothing is
				// checked.
				if(healthPolicyVO.getEndtReasonCode().equals("00") || healthPolicyVO.getEndtReasonCode().equals("51") || healthPolicyVO.getEndtReasonCode().equals("54") || healthPolicyVO.getEndtReasonCode().equals("57")){
					uploadMemberList = addNewMembers(detailVOList);
				}else if(healthPolicyVO.getEndtReasonCode().equals("52")){
					uploadMemberList = deleteMembers(detailVOList);
				}else if(healthPolicyVO.getEndtReasonCode().equals("53")){
					uploadMemberList = suspendMembers(detailVOList);
				}else if(healthPolicyVO.getEndtReasonCode().equals("58")){
					uploadMemberList = addDeleteMember(detailVOList);
				}
				
				HealthFilterVO filter = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
				
				HashMap<String, HealthPlanVO> planVOMap = new HashMap<String, HealthPlanVO>();
				filter.setPolicyNo(healthPolicyVO.getPolicyNo());
				filter.setTransactionType("W");
				Collection<HealthPlanVO> availablePlanList = ((HealthUWFactory)FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt).getAvailablePlanList(filter, apxctxt);
				for(HealthPlanVO healthPlanVO : availablePlanList){
					String planKey = healthPlanVO.getPlanCode()+"::"+healthPlanVO.getPlanSequenceNo();
					planVOMap.put(planKey, healthPlanVO);
				}
				
				for(HealthMemberVO healthMemberVO : uploadMemberList){
					HealthFilterVO filterVO = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
					
					filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
					filterVO.setPersonalID(healthMemberVO.getPersonalID());
					filterVO.setMemberStatus(healthMemberVO.getMemberStatus());

					MemberUploadErrorVO uploadErrorVO = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getMemberUploadErrorVO();
					// A member counts as stored when a row exists for this policy, personal ID and
					// the uploaded member status.
					boolean isMemberExists = HealthUWProxy.getHealthUWService().isMemberExists(filterVO, apxctxt);
					
					String memberPlanKey = healthMemberVO.getPlanCode()+"::"+healthMemberVO.getPlanSequenceNo();
					String datePattern=UtilsProxy.getDatePattern(); 
					SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
					// Formatting and then parsing with the date pattern drops any field the
					// pattern lacks, such as the time of day when the pattern holds only a date.
					// Comparisons then work on those fields alone.
					Date date1 = formatter.parse(formatter.format(healthPolicyVO.getEndtEffStartDate()));
					Date date2 = formatter.parse(formatter.format(healthMemberVO.getMemberEffectiveDate()));
					formatter.parse(formatter.format(healthPolicyVO.getToDate()));
					Date date4 = formatter.parse(formatter.format(healthMemberVO.getDateOfBirth()));
					// A stored member is a duplicate only when the reason adds members: 00, 51, or
					// 58 with status PN. For every other reason a stored member is accepted, which
					// lets deletions and suspensions through.
					if(isMemberExists){
						if(healthPolicyVO.getEndtReasonCode().equals("00") || healthPolicyVO.getEndtReasonCode().equals("51") || (healthPolicyVO.getEndtReasonCode().equals("58")&& healthMemberVO.getMemberStatus().equals("PN"))){
							uploadErrorVO.setRowName(healthMemberVO.getPersonalID()+"::"+healthMemberVO.getInsuredName());
							uploadErrorVO.setErrCode("E_FICHLTH_0010");
							uploadErrorVO.setErrorDesc("Duplicate record, verify the Personal ID");
							uploadErrorVOList.add(uploadErrorVO);
						}else{
							healthMemberVO.setPolicyNo(healthPolicyVO.getPolicyNo());
							healthMemberVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
							healthMemberVO.setProductCode(healthPolicyVO.getProductCode());
							healthMemberVO.setEndtTypeCode(healthPolicyVO.getEndtTypeCode());
							healthMemberVO.setEndtReasonCode(healthPolicyVO.getEndtReasonCode());

							memberVOList.add(healthMemberVO);
							memberMap.put(healthMemberVO.getPersonalID(), healthMemberVO);
						}
					}else{
						// A member that is not stored is accepted only for the adding reasons.
						// Reasons 54 and 57 also select PN members, but such a member falls to the
						// E_FICHLTH_0043 branch below.
						if(healthPolicyVO.getEndtReasonCode().equals("00") || healthPolicyVO.getEndtReasonCode().equals("51") || (healthPolicyVO.getEndtReasonCode().equals("58")&& healthMemberVO.getMemberStatus().equals("PN"))){
							if(planVOMap.containsKey(memberPlanKey)){
								// The stored-member check cannot see earlier rows of this same
								// file, so memberMap catches a personal ID repeated within the
								// upload.
								if(memberMap.containsKey(healthMemberVO.getPersonalID())){
									uploadErrorVO.setRowName(healthMemberVO.getPersonalID()+"::"+healthMemberVO.getInsuredName());
									uploadErrorVO.setErrCode("E_FICHLTH_0010");
									uploadErrorVO.setErrorDesc("Duplicate record, verify the Personal ID");
									uploadErrorVOList.add(uploadErrorVO);
								}else{
									// A positive result means the member becomes effective before
									// the endorsement does. For example, an endorsement starting
									// on 1 April and a member effective on 15 March gives an
									// error.
									if(date1.compareTo(date2) > 0 ){
										uploadErrorVO.setErrCode("E_FICHLTH_0052");
										uploadErrorVO.setFatal(true);
										uploadErrorVO.setRowName(healthMemberVO.getMemberEffectiveDate()+"::"+healthMemberVO.getInsuredName());
										uploadErrorVO.setErrorDesc("Please enter valid Member Effective Date within the Policy Period");
										uploadErrorVOList.add(uploadErrorVO);
									}else if( date1.compareTo(date4) < 0){
										uploadErrorVO.setErrCode("E_FICHLTH_0052");
										uploadErrorVO.setFatal(true);
										uploadErrorVO.setRowName(healthMemberVO.getMemberEffectiveDate()+"::"+healthMemberVO.getInsuredName());
										uploadErrorVO.setErrorDesc("Member Age is Negative");
										uploadErrorVOList.add(uploadErrorVO);
									}else{
										healthMemberVO.setPolicyNo(healthPolicyVO.getPolicyNo());
										healthMemberVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
										healthMemberVO.setProductCode(healthPolicyVO.getProductCode());
										healthMemberVO.setEndtTypeCode(healthPolicyVO.getEndtTypeCode());
										healthMemberVO.setEndtReasonCode(healthPolicyVO.getEndtReasonCode());
										
										// The plan is known to exist here because of the
										// containsKey check. Its member basis is copied, and its
										// code is recorded as the previous plan code.
										HealthPlanVO planVO = planVOMap.get(memberPlanKey);
										healthMemberVO.setMemberBasisCode(planVO.getMemberBasisCode());
										healthMemberVO.setPrevPlanCode(planVO.getPlanCode());
										
										memberVOList.add(healthMemberVO);
										memberMap.put(healthMemberVO.getPersonalID(), healthMemberVO);
									}
								}
							}else{
								uploadErrorVO.setRowName(healthMemberVO.getPersonalID()+"::"+healthMemberVO.getPlanCode());
								uploadErrorVO.setErrCode("E_FICHLTH_0046");
								uploadErrorVO.setErrorDesc("Plan Code doesnot exists for the member, please add the plan");
								uploadErrorVOList.add(uploadErrorVO);
							}
						}else{
							// This error is given a code but no description.
							uploadErrorVO.setRowName(healthMemberVO.getPersonalID()+"::"+healthMemberVO.getInsuredName());
							uploadErrorVO.setErrCode("E_FICHLTH_0043");
							uploadErrorVOList.add(uploadErrorVO);
						}
					}
				}
			}
			
			HealthFilterVO healthFilterVO = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
			healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
			healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
			// Census numbers go only to members accepted above. The filter carries the policy and
			// endorsement used to find the highest census number so far.
			memberVOList=generateCensusNumber(healthFilterVO, memberVOList, apxctxt);

			for(HealthMemberVO memberVO : memberVOList){
				HealthFilterVO filterVo = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
				
				filterVo.setPolicyNo(healthPolicyVO.getPolicyNo());
				filterVo.setPlanGroupCode(memberVO.getPlanGroupCode());
				filterVo.setPlanCode(memberVO.getPlanCode());
				filterVo.setPlanSequenceNo(memberVO.getPlanSequenceNo());
				filterVo.setCensusNo(memberVO.getCensusNo());
				filterVo.setCensusSeqNo(memberVO.getCensusSeqNo());
				
				// Cumulative premium is copied from the history row matching plan group, plan,
				// sequence and census numbers. If no row is found, the member's value is left
				// unchanged.
				HealthMemberVO  healthMemberVO = HealthUWProxy.getHealthUWDAO().selectHealthMemberFromHistory(filterVo, apxctxt);
				if(healthMemberVO!=null){
					memberVO.setCumulativePremium(healthMemberVO.getCumulativePremium());
				}
				
				
			}
			
			
			// The filter is switched to transaction type W only after census generation, so the
			// working member list is fetched with it.
			healthFilterVO.setTransactionType("W");
			Collection<HealthMemberVO> memberList = HealthUWProxy.getHealthUWService().getHealthMemberList(healthFilterVO, apxctxt);

			// The result is the stored working members followed by the newly accepted ones. Each
			// gets transaction type W below, and the floater step runs when its floater flag is
			// "Y" in any case.
			memberList.addAll(memberVOList);
			for(HealthMemberVO newMemberVO : memberList){
				newMemberVO.setTransactionType("W");
				// Adding primary member as Floater member
				if(FICStringUtils.isNotEmpty(newMemberVO.getFloaterFlag()) && newMemberVO.getFloaterFlag().equalsIgnoreCase("Y")){
					addPrimaryMemeberAsFloaterMember(newMemberVO);
				}
			}
			
			log.debug("Member Upload Error Count after duplicate check :: "+uploadErrorVOList.size());
			healthPolicyVO.setHealthMemberList(memberList);
			// The success count is the number of accepted members. The error count covers both row
			// errors and check errors.
			healthPolicyVO.getHealthMemberFileVO().setSuccessCount(memberVOList.size());
			healthPolicyVO.setErrorMemberList(uploadErrorVOList);
			healthPolicyVO.getHealthMemberFileVO().setErrorCount(uploadErrorVOList.size());
			healthPolicyVO.getHealthMemberFileVO().setPolicyNo(healthPolicyVO.getPolicyNo());
			healthPolicyVO.getHealthMemberFileVO().setEndorsementNo(healthPolicyVO.getEndorsementNo());
			healthPolicyVO.getHealthMemberFileVO().setUploadOperatorID(apxctxt.getWebOprId());
		} catch (Exception e) {
			log.error(apxctxt.getWebOprId(),"Error While Populating memberList",e);
			throw new FASystemException("Error While Populating memberList", e);
		}
		log.debug("<-populateMemberList()");
		return healthPolicyVO;
	}
	
	/**
	 * Makes sure a floater member's own list holds an entry for the insured person, with relation
	 * SELF and sequence 0. If the list is null or empty, it is replaced with a new list holding
	 * only that entry. Otherwise the entry is added only when no listed floater member has the
	 * insured's name, ignoring case. Relation and gender descriptions are looked up through
	 * HealthUWUtil.getAuxMiscDesc using the "PART::" and "SEX::" prefixes.
	 */
	private void addPrimaryMemeberAsFloaterMember(HealthMemberVO healthMemberVO) {
		boolean addPrimaryMemeber = false;
		String desc = null;
		HealthFloaterMemberVO healthFloaterMemberVO = null;
		if(healthMemberVO.getFloaterMemberVOList() == null || healthMemberVO.getFloaterMemberVOList().size() < 1){
			healthMemberVO.setFloaterMemberVOList(new ArrayList<HealthFloaterMemberVO>());
			addPrimaryMemeber = true;
		}else{
			Iterator itr = healthMemberVO.getFloaterMemberVOList().iterator();
			while(itr.hasNext()){
				healthFloaterMemberVO = (HealthFloaterMemberVO) itr.next();
				// A matching name stops the search at once, so one match anywhere in the list
				// prevents the add.
				if(healthFloaterMemberVO.getFloaterMemberName().equalsIgnoreCase(healthMemberVO.getInsuredName())){
					addPrimaryMemeber = false;
					break;
				}else{
					addPrimaryMemeber = true;
				}
			}
		}
		
		if(addPrimaryMemeber){
			healthFloaterMemberVO = new HealthFloaterMemberVO();
			healthFloaterMemberVO.setFloaterMemberName(healthMemberVO.getInsuredName());
			healthFloaterMemberVO.setFloaterMemberRelationCode("SELF");
			desc = HealthUWUtil.getAuxMiscDesc("PART::", healthFloaterMemberVO.getFloaterMemberRelationCode(), apxctxt);
			healthFloaterMemberVO.setFloaterMemberRelationDesc(desc);
			healthFloaterMemberVO.setFloaterMemberDOB(healthMemberVO.getDateOfBirth());
			desc = HealthUWUtil.getAuxMiscDesc("SEX::", healthFloaterMemberVO.getFloaterMemberGenderCode(), apxctxt);
			healthFloaterMemberVO.setFloaterMemberGenderDesc(desc);
			healthFloaterMemberVO.setFloaterMemberSeqNo(0);
			healthFloaterMemberVO.setFloaterMemberAge(healthMemberVO.getMemberAge());
			healthFloaterMemberVO.setFloaterMemberId(healthMemberVO.getPersonalID());
			healthFloaterMemberVO.setFloaterMemberEffectiveDate(healthMemberVO.getMemberEffectiveDate());
			healthMemberVO.getFloaterMemberVOList().add(healthFloaterMemberVO);
		}
		
		
	}

	/**
	 * Gives each member a census number and sequence, changing the passed list in place and
	 * returning it. A member that already has a census number for this policy and personal ID
	 * keeps it. Any other member gets the next number after the current maximum, padded to five
	 * digits, with sequence "00". For example, a maximum of "00012" and two new members gives
	 * "00013" and "00014". A failure, such as a maximum that is not numeric, is wrapped in
	 * FASystemException.
	 */
	public ArrayList<HealthMemberVO> generateCensusNumber( HealthFilterVO healthFilterVO,ArrayList memberVOList, APXCTXT apxctxt) {
						
			try {
				String maxCensusNo = HealthUWProxy.getHealthUWService().getMaxCensusNo(healthFilterVO, apxctxt);
				HashMap<String, String> censusNoMap   = new HashMap<String, String>();
				int tempCensusNo = Integer.parseInt(maxCensusNo);
				int censusSeqNo = 0;
				
				Iterator memberIterator = memberVOList.iterator();
				while(memberIterator.hasNext()){
					HealthMemberVO healthMemberVO = (HealthMemberVO)memberIterator.next();
					HealthFilterVO filterVO = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
					filterVO.setPolicyNo(healthMemberVO.getPolicyNo());
					filterVO.setPersonalID(healthMemberVO.getPersonalID());
					censusNoMap = HealthUWProxy.getHealthUWService().getCensusNo(filterVO, apxctxt);
					if(censusNoMap!=null){
						healthMemberVO.setCensusNo(censusNoMap.get("censusNo"));
						healthMemberVO.setCensusSeqNo(censusNoMap.get("censusSeqNo"));
					}else{
						// The counter moves only for members without an existing number, so new
						// numbers run on without gaps from the maximum.
						tempCensusNo++;
						censusSeqNo = 0;
						healthMemberVO.setCensusNo(prefixZeros(tempCensusNo,5));
						healthMemberVO.setCensusSeqNo(prefixZeros(censusSeqNo,2));
					}
				}
				
				
			} catch (Exception e) {
				
				e.printStackTrace();
				throw new FASystemException("Error While Generating Census Number", e);
			}
			
			return memberVOList ; 
	}

	/**
	 * Walks the sheet held in the header's filter31 from startingRowNo to lastRowNo, both
	 * included. Each run of valid rows sharing the record number in column 1 becomes one
	 * BatchDetailVO, with key19 holding its first row and key20 its last. A row that fails
	 * doRowValidation becomes an error named from column 47 and joins no record. For example,
	 * valid rows 5, 6 and 7 with record numbers 1, 1 and 2 give two details: rows 5–6 and row 7–7.
	 * The map holds the details under "DETAILVO" and the errors under "ERROR".
	 */
	public HashMap createHealthDetailVOList() {
		HashMap resultMap = new HashMap();
		List<BatchDetailVO> batchDetailList = new ArrayList<BatchDetailVO>();
		int currentRecordNo = 0;
		BatchDetailVO detailVO = new BatchDetailVO();
		List<MemberUploadErrorVO> uploadErrorVOList = new ArrayList<MemberUploadErrorVO>();
		for (int currentRow = startingRowNo; currentRow <= lastRowNo; currentRow++) {
			Row row = ((Sheet) batchHeaderVO.getFilter31()).getRow(currentRow);
			int recordNo = getRecordNo(row);
			String error = doRowValidation(row);
			if (FICStringUtils.isNotEmpty(error)) {
				MemberUploadErrorVO uploadErrorVO = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getMemberUploadErrorVO();
				String recordName = getRecordName(row);
				uploadErrorVO.setRowName(recordName);
				uploadErrorVO.setErrorDesc(error);
				uploadErrorVOList.add(uploadErrorVO);
			} else if (currentRecordNo != recordNo) {
				currentRecordNo = recordNo;
				detailVO = new BatchDetailVO();
				detailVO.setBatchId(batchHeaderVO.getBatchId());
				detailVO.setBatchType(batchHeaderVO.getBatchType());
				detailVO.setBatchStatus("IP"); 
				detailVO.setKey18(String.valueOf(currentRecordNo)); 
				detailVO.setKey19(String.valueOf(currentRow)); 
				detailVO.setKey3(batchHeaderVO.getFilter3());
				detailVO.setKey20(Integer.toString(currentRow));
				detailVO.setKey15("Y");
				batchDetailList.add(detailVO);
			} else if (currentRecordNo == recordNo) {
				// A further row of the same record moves the record's last row forward.
				batchDetailList.get(batchDetailList.size() - 1).setKey20(Integer.toString(currentRow));
			}
		}
		resultMap.put("DETAILVO", batchDetailList);
		resultMap.put("ERROR", uploadErrorVOList);
		return resultMap;
	}
	
	/**
	 * Reads the record number from the second column (index 1). A text cell is parsed as an
	 * integer, a numeric cell is truncated, and any other cell type gives 0. A missing row or
	 * cell, or text that is not a number, raises FASystemException with the 1-based row number.
	 */
	private int getRecordNo(Row row) {
		int recordNo = 0;
		try {
			Cell cellValue = row.getCell(1);
			if (cellValue.getCellType() == CellType.STRING) {
				recordNo = Integer.parseInt(cellValue.getStringCellValue());
			} else if (cellValue.getCellType() == CellType.NUMERIC) {
				recordNo = (int) cellValue.getNumericCellValue();
			}
			return recordNo;
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Unable to read Record No for the row : " + (row.getRowNum() + 1));
		}
	}
	

	/**
	 * Pads a number on the left with zeros up to maxSize characters, for example 7 with maxSize 5
	 * gives "00007". A number already that long or longer is returned unchanged.
	 */
	public String prefixZeros(int no, int maxSize){		
		String prefixedNo= Integer.toString(no);
		int noOfZeros = maxSize-prefixedNo.length();
		for(int i =0;i< noOfZeros; i++){
			prefixedNo = "0"+prefixedNo;
		}
		return prefixedNo;
	}
	
	/**
	 * Reads the row name from column index 47 as text. A missing cell or a cell that is not text
	 * raises FASystemException.
	 */
	private String getRecordName(Row row) {
		String recordName = "";
		try {
			Cell cellValue = row.getCell(47);
			recordName = cellValue.getStringCellValue();
			return recordName;
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Unable to read Record No for the row : " + (row.getRowNum() + 1));
		}
	}
	
	/**
	 * Builds a member from each detail with the inherited populateObject and keeps those with
	 * status PN, ignoring case. The filters below compare status case-sensitively.
	 */
	private Collection<HealthMemberVO> addNewMembers(List<BatchDetailVO> detailVOList) {
		Collection<HealthMemberVO> newMemberList = new ArrayList<HealthMemberVO>();
		if(!detailVOList.isEmpty()){
			for(BatchDetailVO detailVO :detailVOList){
				HealthMemberVO healthMemberVO = (HealthMemberVO)populateObject(detailVO); 
				if(healthMemberVO.getMemberStatus().equalsIgnoreCase("PN")){
					newMemberList.add(healthMemberVO);
				}
			}
		}
		return newMemberList;
	}
	
	/**
	 * Keeps only members with status CN. This filter is used for reason 52.
	 */
	private Collection<HealthMemberVO> deleteMembers(List<BatchDetailVO> detailVOList) {
		Collection<HealthMemberVO> cancelMemberList = new ArrayList<HealthMemberVO>();
		if(!detailVOList.isEmpty()){
			for(BatchDetailVO detailVO :detailVOList){
				HealthMemberVO healthMemberVO = (HealthMemberVO)populateObject(detailVO); 
				if(healthMemberVO.getMemberStatus().equals("CN")){
					cancelMemberList.add(healthMemberVO);
				}
			}
		}
		return cancelMemberList;
	}
	
	/**
	 * Keeps only members with status SP. This filter is used for reason 53.
	 */
	private Collection<HealthMemberVO> suspendMembers(List<BatchDetailVO> detailVOList) {
		Collection<HealthMemberVO> suspendMemberList = new ArrayList<HealthMemberVO>();
		if(!detailVOList.isEmpty()){
			for(BatchDetailVO detailVO :detailVOList){
				HealthMemberVO healthMemberVO = (HealthMemberVO)populateObject(detailVO); 
				if(healthMemberVO.getMemberStatus().equals("SP")){
					suspendMemberList.add(healthMemberVO);
				}
			}
		}
		return suspendMemberList;
	}
	
	
	/**
	 * Keeps members with status PN or CN, for reason 58. The checks later treat the two statuses
	 * differently.
	 */
	private Collection<HealthMemberVO> addDeleteMember(List<BatchDetailVO> detailVOList) {
		Collection<HealthMemberVO> addedDeletedMemberList = new ArrayList<HealthMemberVO>();
		if(!detailVOList.isEmpty()){
			for(BatchDetailVO detailVO :detailVOList){
				HealthMemberVO healthMemberVO = (HealthMemberVO)populateObject(detailVO); 
				if(healthMemberVO.getMemberStatus().equals("PN") || healthMemberVO.getMemberStatus().equals("CN")){
					addedDeletedMemberList.add(healthMemberVO);
				}
			}
		}
		return addedDeletedMemberList;
	}

}
