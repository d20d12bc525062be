/*
 * Exports a policy's health members to an Excel sheet and passes an uploaded member file to a
 * helper for parsing. For export, the format XML is chosen by module, batch type and two batch
 * filter keys. The parsed document is stored on the batch header, whose Field elements give each
 * column's position, header label and member property name. Members are read from the DAO, written
 * one per row under a header row, and saved to the temp folder. The batchHeaderVO field is shared
 * between exportHealthMembers and loadUploadFormatXML, so it has to be set before the format XML
 * is loaded. Checked failures are turned into MemberFileUploadException with a message for each
 * cause.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.batchframework.BatchProcessHelper;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.firstapex.fic.utils.servicelocator.ReadProductProp;
import com.renriza.nic.health.uw.exception.MemberFileUploadException;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.helper.HealthMemberUploadHelper;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.util.HealthBusinessUtil;
import com.renriza.nic.health.uw.util.HealthUWProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jaxen.JaxenException;
import org.jaxen.jdom.JDOMXPath;
import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * HealthMemberUploadBO implements all the business logic for Member Upload
 * 
 */
public class HealthMemberUploadBO {
	
	private FICLogger log = FICLogger.getLogger(HealthMemberUploadBO.class,
			"HEALTH_UW");
	
	/**
	 * Set at the start of exportHealthMembers; loadUploadFormatXML stores the parsed format
	 * document on it.
	 */
	private BatchHeaderVO batchHeaderVO;

	/**
	 * This method exports the health members of the policy into an Excel
	 * file laid out by the upload format XML
	 * 
	 * @param BatchHeaderVO
	 * @param APXCTXT
	 * @throws MemberFileUploadException
	 * 
	 */
	public BatchHeaderVO exportHealthMembers(BatchHeaderVO batchHeaderVO, APXCTXT apxctxt)
			throws MemberFileUploadException{

		try {
			log.debug("--> exportHealthMembers :: "
			+ apxctxt.getWebOprId());

			// Must precede loadUploadFormatXML, which writes into this field; the parameter is
			// read back below because it is the same object.
			this.batchHeaderVO = batchHeaderVO;
			
			String fileName = batchHeaderVO.getUploadFileName();
			// The format XML lookup keys are the module, batch type, filter12 and filter13, in
			// that order.
			loadUploadFormatXML("HEALTH_UW", 
					batchHeaderVO.getBatchType(), 
					batchHeaderVO.getFilter12(), 
					batchHeaderVO.getFilter13());
			
			 Document readXML = (Document) batchHeaderVO.getFilter32();
			
			String filePath = ReadProductProp.retTempFolderPath();
			// A name that resolves outside the temp folder throws FileNotFoundException, which the
			// catch below reports as the not-found message.
			String downloadFile = resolveInFolder(filePath, fileName);

			// //Field selects every Field element at any depth, in document order, so each member
			// row gets one cell per such element.
			JDOMXPath xpaFields = new JDOMXPath("//Field");
			@SuppressWarnings("unchecked")
			List<Element> fieldList = xpaFields.selectNodes(readXML);

			// Create a new Excel workbook with the member details
			HSSFWorkbook hwb = new HSSFWorkbook();
			HSSFSheet sheet = hwb.createSheet("Sheet1");
			// Row 0 is reserved for headers, so members are numbered from 1.
			int rowValue = 0;
			HSSFRow rowhead = null;
		
			SimpleDateFormat sdf_ddmmyyyy = new SimpleDateFormat(UtilsProxy
					.getDatePattern());

			HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
					.getHealthUWServiceFactory()).getHealthFilterVO();
			
			healthFilterVO.setPolicyNo(batchHeaderVO.getFilter3());
			healthFilterVO.setEndorsementNo(batchHeaderVO.getFilter5());
			Collection<HealthMemberVO> healthMemberList = new ArrayList<HealthMemberVO>();
		
			// Filter6 PT or CN reads members with transaction type M; any other value, such as NB,
			// uses W.
			if(batchHeaderVO.getFilter6().equalsIgnoreCase("PT")
			|| batchHeaderVO.getFilter6().equalsIgnoreCase("CN") ){
				
				healthFilterVO.setTransactionType("M");
			}else
			{
				healthFilterVO.setTransactionType("W");
			}
			
			healthMemberList = HealthUWProxy.getHealthUWDAO().getHealthMemberList(healthFilterVO, apxctxt);

			Iterator it = healthMemberList.iterator();
			
			while (it.hasNext()) {

				// Incremented before the row is created, so the first member lands in row 1 and
				// rowValue also serves as the record number.
				rowValue++;
				HSSFRow row = sheet.createRow(rowValue);
				HealthMemberVO healthMemberVO = (HealthMemberVO) it.next();
				int colValue = 0;
				String nameValue = null;
				String labelValue = null;
				// Headers are written only while the first member is processed, so a policy with
				// no members produces a workbook whose sheet has no rows.
				if(rowValue == 1){
					
					rowhead = sheet.createRow(rowValue -1);
					rowhead.createCell(0).setCellValue("RecordType");
					rowhead.createCell(1).setCellValue("RecordNo");
				}
				Iterator iterator = fieldList.iterator();
				while (iterator.hasNext()) {
					Element field = (Element) iterator.next();
					Attribute colAttr = field.getAttribute("column");
					Attribute nameAttr = field.getAttribute("name");
					Attribute labelAttr = field.getAttribute("label");

					// XML columns are 1-based; column="3" writes to cell index 2. A non-integer
					// value throws DataConversionException, which is reported as a data type
					// error.
					colValue = colAttr.getIntValue() - 1;
					nameValue = nameAttr.getValue();
					labelValue = labelAttr.getValue();
					if(rowValue == 1){
						// Each field's label goes into the header row at the same column index as
						// its values.
						rowhead.createCell((short) colValue).setCellValue(labelValue);
					}


					Object object = null;
					// The value is obtained from the member VO through HealthBusinessUtil using
					// the field's name attribute.
					object = HealthBusinessUtil.getInvokeMethod(healthMemberVO,
							nameValue);

					// Columns 0 and 1 hold the record type and record number; they are rewritten
					// on every field pass with the same values.
					if(healthMemberVO instanceof HealthMemberVO){
						row.createCell(0).setCellValue(1);
					}else
					{
						row.createCell(0).setCellValue(0);
					}
					
					row.createCell(1).setCellValue(rowValue);
					
					// A null property leaves its cell uncreated, so the cell is blank in the file.
					if (object != null) {
					row.createCell((short) colValue).setCellValue(object.toString());
					}
				}

			}

			// The file is written only after every row is built; FileOutputStream replaces any
			// existing file with the same name.
			FileOutputStream fileOut = new FileOutputStream(downloadFile);
			hwb.write(fileOut);
			fileOut.close();
			
			log.debug("<-- exportHealthMembers :: "
					+ apxctxt.getWebOprId());
			
			return batchHeaderVO;

		} catch (JaxenException e) {
			e.printStackTrace();
			throw new MemberFileUploadException(
					"Error uploading member file due to incorrect XML mapping");
		} catch (DataConversionException e) {
			e.printStackTrace();
			throw new MemberFileUploadException(
					"Error uploading member file due to incorrect data type specification");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new MemberFileUploadException(
					"Uploading member file not found in specified file path");
		} catch (IOException e) {
			e.printStackTrace();
			throw new MemberFileUploadException(
					"Error uploading member file while writing output");
		}

	}
	

	/**
	 * Builds the path of a file inside the given folder, making sure that the
	 * resulting file does not lie outside that folder.
	 * 
	 * @param folder
	 * @param fileName
	 * @throws IOException
	 */
	private String resolveInFolder(String folder, String fileName) throws IOException {
		// Plain concatenation, so the folder must end with a separator: /tmp/ plus a.xls gives
		// /tmp/a.xls.
		String path = folder + fileName;
		File base = new File(folder).getCanonicalFile();
		File target = new File(path).getCanonicalFile();
		// Both paths are compared in canonical form, so ../x.xls, which resolves above the folder,
		// is rejected. A name that resolves to the folder itself, such as ".", is rejected too.
		if (!target.toPath().startsWith(base.toPath()) || target.equals(base)) {
			throw new FileNotFoundException(path);
		}
		// The concatenated path is returned rather than the canonical one.
		return path;
	}

	/**
	 * Method is used to load the Upload Xml(Excel Fields Mapping File)
	 * 
	 * 
	 * @throws MemberFileUploadException
	 * @param module
	 * @param key1
	 * @param key2
	 * @param key3
	 */

	private void loadUploadFormatXML(String module, String key1, String key2, String key3) throws MemberFileUploadException {
		try {
			log.debug("--> loadUploadFormatXML :: ");
			// LinkedHashMap keeps insertion order, so the lookup map and the error text list keys
			// as ModuleId, key1, key2, key3.
			HashMap<String, String> map = new LinkedHashMap<String, String>();

			SAXBuilder builder = new SAXBuilder();

			// The format XML is looked up by ModuleId, key1, key2, key3.
			if (FICStringUtils.isNotEmpty(module)) {
				map.put("ModuleId", module);
			}
			if (FICStringUtils.isNotEmpty(key1)) {
				map.put("key1", key1);
			}
			if (FICStringUtils.isNotEmpty(key2)) {
				map.put("key2", key2);
			}
			if (FICStringUtils.isNotEmpty(key3)) {
				map.put("key3", key3);
			}

			String uploadXMLFileName = BatchProcessHelper.getFormatXML(map);
			
			log.debug("Upload format XML file name : " + uploadXMLFileName);

			// A lookup that finds no format name stops processing with the keys that were tried.
			if (FICStringUtils.isNullOrEmpty(uploadXMLFileName)) {
				throw new MemberFileUploadException(
						"Upload Format Setup missing for " + map.toString());
			}

			String uploadXMLFilePath = UtilsProxy.getXMLPath()
					+ uploadXMLFileName;
			log.debug("Upload format XML file path : " + uploadXMLFilePath);

			// Parse errors and read errors produce the same mapping message in the catches below.
			Document formatXMLDoc = builder.build(new File(uploadXMLFilePath));
			// The parsed document travels on the batch header; exportHealthMembers reads it back
			// from filter32.
			batchHeaderVO.setFilter32(formatXMLDoc);
			log.debug("<-- loadUploadFormatXML :: ");

		} catch (JDOMException e) {
			e.printStackTrace();
			throw new MemberFileUploadException(
					"Error uploading member file due to incorrect XML mapping");
		} catch (IOException e) {
			e.printStackTrace();
			throw new MemberFileUploadException(
					"Error uploading member file due to incorrect XML mapping");
		}

	}

	/***
	 * Method is used for uploading the member list of the policy
	 * 
	 * @param HealthPolicyVO
	 * @param APXCTXT
	 * @throws MemberFileUploadException
	 */

	public HealthPolicyVO uploadMemberList(
			HealthPolicyVO healthPolicyVO, APXCTXT apxCtxt)
			throws MemberFileUploadException {

		log.debug(apxCtxt.getWebOprId(), "--> uploadMemberList :: ");
		HealthPolicyVO policyVO = null;
		try {

			BatchHeaderVO batchHeaderVO = ((HealthUWServiceFactory) FactoryProvider
					.getHealthUWServiceFactory()).getBatchHeaderVO();
			// Batch type FICUWMUP, the product code and xls are the values that
			// exportHealthMembers passes as key1 to key3 of the format lookup.
			batchHeaderVO.setTrimFlag("Y");
			batchHeaderVO.setBatchType("FICUWMUP");
			batchHeaderVO.setFilter12(healthPolicyVO.getProductCode());
			batchHeaderVO.setFilter13("xls");
			
			batchHeaderVO.setUploadFile(healthPolicyVO.getHealthMemberFileVO().getMemberFile());
			batchHeaderVO.setUploadFileName(healthPolicyVO.getHealthMemberFileVO().getMemberFileName());

			HealthMemberUploadHelper memberUploadHelper = ((HealthUWFactory) FactoryProvider
					.getHealthUWFactory()).getHealthMemberUploadHelper(
					batchHeaderVO, apxCtxt);
			
			// Parsing and population happen in the helper; its returned policy VO is what this
			// method returns.
			policyVO = memberUploadHelper.populateMemberList(healthPolicyVO, apxCtxt);


		} catch (Exception e) {
			// Any exception, checked or not, becomes a MemberFileUploadException; the original is
			// only printed, not chained.
			e.printStackTrace();

			log.error("",
					"");
			throw new MemberFileUploadException(
					"", "");
		}
		log.debug(apxCtxt.getWebOprId(), "<-- uploadMemberList :: ");
		return policyVO;

	}


}
