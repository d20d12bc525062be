/*
 * Carries out the data-import REST operations: each public method parses the request JSON, calls a
 * DataImportDelegate and turns the outcome into JSON, or for error details a list of VOs, through
 * helpers inherited from FICRestAction. An upload is decoded into a temp-folder file, parsed by
 * CSVUploadHelper, checked row by row against the requested module and only then handed to the
 * delegate. A batch's error strings are later split into one row per error, which
 * downloadErrorRecords writes as a CSV into the debug folder for getFile to serve. Caught
 * exceptions become error JSON via handleThrowable, except in getBatchErrorDetails, which only
 * logs them.
 */
package com.renriza.nic.di.restaction;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utility.proxy.UtilityProxy;
import com.firstapex.fic.utility.vo.NICMessageVO;
import com.firstapex.fic.utils.FICBase64Utils;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.ResourcebundleMsgLoader;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.batchframework.CSVUploadHelper;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.restaction.FICRestAction;
import com.renriza.nic.di.delegate.DataImportDelegate;
import com.renriza.nic.di.service.DataImportFactory;
import com.renriza.nic.di.to.DataImportTO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.ServletContext;

import org.apache.commons.io.FileUtils;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.jdom.Document;

public class DataImportRestAction extends FICRestAction {

	public DataImportRestAction(ServletContext servletContext, APXCTXT apxCtxt) {
		super(servletContext, apxCtxt);
	}

	/**
	 * Factory obtained from FactoryProvider, used to create VOs and passed to the JSON conversion
	 * helpers; getBatchDetails and exportData also fetch their own factory from the same provider.
	 */
	protected DataImportFactory dataImportFactory = (DataImportFactory) FactoryProvider.getdataImportFactory();

	public String importData(String inputjson, APXCTXT apxctxt) {
		log.debug("DI", "--> importData ", inputjson);
		String outputjson = null;
		List<ErrorVO> errorList = new ArrayList();
		FileOutputStream out = null;
		DataImportDelegate delegate = new DataImportDelegate();
		try {
			BatchHeaderVO batchHeaderVO = dataImportFactory.getBatchHeaderVO();
			JsonNode inputNode = getJsonNode(inputjson, 0);
			ObjectMapper mapper = new ObjectMapper();
			// writeValueAsString on the text value yields its JSON-quoted form, so the content
			// keeps its surrounding double quotes; only the part after the first comma is decoded,
			// and with no comma indexOf gives -1 so the whole string is passed on.
			String fileContent = mapper.writeValueAsString(getJsonText(inputNode, "uploadFile"));
			String fileName = getJsonText(inputNode, "uploadFileName");
			String moduleID = getJsonText(inputNode, "filter11");
			String subProcessId = getJsonText(inputNode, "filter2");
			String comments = getJsonText(inputNode, "filter4");
			
			// A missing or empty name is rejected before any file is created.
			if (FICStringUtils.isNullOrEmpty(fileName)) {
				return getErrorJSONString("E_DI_ERR_1");
			}

			// getName() drops any directory part of the client's name, e.g. 'dir/data.csv' becomes
			// 'data.csv', so the upload lands directly in the temp folder; an existing file of
			// that name is truncated by the stream.
			File file = new File(UtilsProxy.getTempFolderPath()+new File(fileName).getName());
			file.createNewFile();
			out = new FileOutputStream(file);
			// decode the Base64 content that follows the first comma and write it to the file
			byte[] decodeBase64String = FICBase64Utils.decode(fileContent.substring(fileContent.indexOf(",") + 1).toCharArray());

 			out.write(decodeBase64String);
 			out.close();
			batchHeaderVO.setUploadFile(file);
			batchHeaderVO.setUploadFileName(fileName);
			batchHeaderVO.setFilter9("CSV");
			batchHeaderVO.setFilter11(moduleID);
			batchHeaderVO.setFilter2(subProcessId);
			batchHeaderVO.setFilter4(comments);
			batchHeaderVO.setApxCtxt(apxctxt);
			batchHeaderVO.setFilter32(batchHeaderVO.getUploadFile());
			Document doc = (Document) batchHeaderVO.getFilter31();
			// The helper parses the file set on the header above into detail VOs; an empty result
			// is reported as E_DI_ERR_7 before any module check runs.
			CSVUploadHelper csvUploadHelper = new CSVUploadHelper(batchHeaderVO, apxctxt);
			Collection<BatchDetailVO> colBatchDetailVo = csvUploadHelper.createDetailVOList();
			if(colBatchDetailVo.size() == 0) {
				return getErrorJSONString("E_DI_ERR_7");
			}
			
			// Every record whose key18 differs from moduleID, ignoring case, adds its own fatal
			// E_DI_ERR_6, so a file with 3 foreign rows yields 3 errors; a null moduleID throws
			// here and ends as E_DI_ERR_11.
			Iterator<BatchDetailVO> it = colBatchDetailVo.iterator();
			while (it.hasNext()) {
				BatchDetailVO batchDetailVO = (BatchDetailVO) it.next();
				if(!moduleID.equalsIgnoreCase(batchDetailVO.getKey18())) {
					ErrorVO errorVo = new ErrorVO();
					errorVo.setErrCode("E_DI_ERR_6");
					errorVo.setFatal(true);
					errorList.add(errorVo);
				}
			}
			
 			// One mismatched row is enough to refuse the whole upload; nothing reaches the
 			// delegate in that case.
 			if (errorList != null && errorList.size() > 0) {
				return getErrorJSONString(errorList,true);
			}
			
			// The delegate returns the updated header, which is serialized back using index 0 of
			// the request JSON.
			batchHeaderVO = delegate.importData(batchHeaderVO, apxctxt);
			outputjson = getJSONFromVO(inputjson, 0, batchHeaderVO, dataImportFactory);

		} catch (Exception e) {
			return handleThrowable("DI", "Error while executing importData ", "E_DI_ERR_11", e);
		}

		log.debug("DI", "<-- importData ", outputjson);

		return outputjson;
	}

	public String getBatchDetails(String inputjson, APXCTXT apxctxt) {
		log.debug("DI", "--> getBatchDetails ", inputjson);
		String outputJson = null;
		DataImportTO dataImportTO = dataImportFactory.getDataImportTO();
		DataImportDelegate delegate = new DataImportDelegate();
		try {

			DataImportFactory mainfactory = (DataImportFactory) FactoryProvider.getdataImportFactory();
			BatchHeaderVO batchHeaderVO = mainfactory.getBatchHeaderVO();
			JsonNode inputNode = getJsonNode(inputjson, 0);
			String batchId = getJsonText(inputNode, "batchId");
			dataImportTO = delegate.getBatchDetails(batchId, apxctxt);

			Long processCount = new Long(dataImportTO.getProcessCount());
			Long totalRecords = new Long(dataImportTO.getTotalCount());
			// Status code CP is reported as 'Completed'; the batch is also reported as Completed
			// when processCount equals the value getTotalCount returns, whatever its stored code.
			if(dataImportTO.getUploadStatusCode().equals("CP")) {
				dataImportTO.setUploadStatusCode("Completed");
			}
     		if (processCount.equals(dataImportTO.getTotalCount())) {
				dataImportTO.setUploadStatusCode("Completed");
			}

			// The reply is built with index 1 of the request JSON, while the batch id was read
			// from index 0.
			outputJson = getJSONFromVO(inputjson, 1, dataImportTO, dataImportFactory);

		} catch (Exception e) {
			return handleThrowable("DI", "Error while executing getBatchDetails", "E_DI_ERR_8 ", e);
		}
		log.debug("DI", "--> getBatchDetails ", outputJson);
		return outputJson;

	}

	public List getBatchErrorDetails(String inputjson, APXCTXT apxctxt) {
		log.debug("DI", "--> getBatchErrorDetails ", inputjson);
		String outputJson = null;
		List batchDetailVOList = null;
		List<BatchDetailVO> tempBatchDetailVOList = new ArrayList<BatchDetailVO>();
		List<BatchDetailVO> tempBatchErrorDetailVOList = new ArrayList<BatchDetailVO>();
		// Seqno numbers the produced error rows from 0 across all batch records, not per record.
		int Seqno = 0;
		DataImportDelegate delegate = new DataImportDelegate();
		ResourcebundleMsgLoader resourcebundleMsgLoader = ResourcebundleMsgLoader.getInstance();

		try {
			DataImportTO dataImportTO = (DataImportTO) getVOFromJSON(inputjson, 0, new DataImportTO(), dataImportFactory, apxctxt);
			BatchDetailVO batchDetailVO = new BatchDetailVO();
			BatchDetailVO tempBatchDetailVO = new BatchDetailVO();

			String batchid = dataImportTO.getBatchId();
			batchDetailVO.setBatchId(dataImportTO.getBatchId());

			// Each returned VO carries all of its errors in a single errorDetail string, taken
			// apart below.
			batchDetailVOList = (List) delegate.getBatchErrorDetails(batchid, apxctxt);
			String columnNo = null;
			String columnName = null;
			UtilityProxy utilproxy = new UtilityProxy();
			String recordError = null;
			NICMessageVO messageVO = new NICMessageVO();
			List errorList = null;
			String textSeparator = "::";

			ListIterator<BatchDetailVO> batchDetailVOListItr = batchDetailVOList.listIterator();

			while (batchDetailVOListItr.hasNext()) {
				batchDetailVO = (BatchDetailVO) batchDetailVOListItr.next();
				// error entries are '$'-separated; each entry is error[::column name[::column no]]
				String errors[] = batchDetailVO.getErrorDetail().split("\\$");
				// Index 0, the text before the first '$', is skipped; e.g. '$E1::COL::3$E2' splits
				// into ['', 'E1::COL::3', 'E2'], giving one row with E1, COL and 3 and another
				// with E2 looked up and empty column fields.
				for (int i = 1; i < errors.length; i++) {
					String columSep[] = errors[i].split(textSeparator);
					// Three-part entries are used exactly as stored, while two- and one-part
					// entries have their codes translated through the resource bundle.
					if (columSep.length == 3) {
						columnNo = errors[i].split(textSeparator)[2];
						columnName = errors[i].split(textSeparator)[1];
						recordError = errors[i].split(textSeparator)[0];
					} else if (columSep.length == 2) {
						columnName = errors[i].split(textSeparator)[1];
						columnName = resourcebundleMsgLoader.getDescriptionFromResourceBundle(columnName, this.apxctxt);
						columnNo = "";
						recordError = errors[i].split(textSeparator)[0];
						recordError = resourcebundleMsgLoader.getDescriptionFromResourceBundle(recordError, this.apxctxt);
					} else {
						recordError = errors[i];
						recordError = resourcebundleMsgLoader.getDescriptionFromResourceBundle(recordError, this.apxctxt);
						columnNo = "";
						columnName = "";
					}

					// Each error becomes its own row copying the record's keys, with key9, key19
					// and key17 holding the error, column name and column number that
					// downloadErrorRecords later writes out.
					tempBatchDetailVOList = new ArrayList();
					tempBatchDetailVO = new BatchDetailVO();
					tempBatchDetailVO.setBatchId(batchDetailVO.getBatchId());
					tempBatchDetailVO.setKey10(batchDetailVO.getKey10());
					tempBatchDetailVO.setKey11(batchDetailVO.getKey11());
					tempBatchDetailVO.setKey16(batchDetailVO.getKey16());
					tempBatchDetailVO.setKey20(batchDetailVO.getKey20());
					tempBatchDetailVO.setKey15(batchDetailVO.getKey15());
					tempBatchDetailVO.setKey18(batchDetailVO.getKey18());
					tempBatchDetailVO.setKey12(batchDetailVO.getKey12());
					tempBatchDetailVO.setKey14(batchDetailVO.getKey14());
					tempBatchDetailVO.setStatus(batchDetailVO.getStatus());
					tempBatchDetailVO.setKey9(recordError);
					tempBatchDetailVO.setKey19(columnName);
					tempBatchDetailVO.setKey17(columnNo);
					tempBatchDetailVO.setSeqNo(Seqno++);

					tempBatchDetailVOList.add(tempBatchDetailVO);
					tempBatchErrorDetailVOList.addAll(tempBatchDetailVOList);
				}
			}

		} catch (Exception e) {
			// On failure the error is only logged and the rows built so far are still returned, so
			// a failure yields a partial or empty list rather than error JSON.
			log.error("DI", "Error while executing getBatchErrorDetails ", "", e);
		}

		log.debug("DI", "--> getBatchDetails ", outputJson);
		return tempBatchErrorDetailVOList;

	}

	public String downloadErrorRecords(String inputJson, APXCTXT apxctxt) {
		log.debug("DI", "--> downloadErrorRecords ", inputJson);
		String outputJSON = null;
		JsonNode inputNode = null;
		JsonNode errorNode = null;
		try {
			// Index 0 of the request holds the target fileName and index 1 the array of error
			// rows, read by the same keys that getBatchErrorDetails sets.
			inputNode = getJsonNode(inputJson, 0);
			errorNode = getJsonNode(inputJson, 1);
			String fileName = getJsonText(inputNode, "fileName");
			// Only the last name element is kept, so the CSV is written straight into the debug
			// folder that getFile serves from.
			String tempFileName = new File(fileName).getName();

			File file = new File(UtilsProxy.getDebugFolderPath()+tempFileName);
 			file.createNewFile();
			String csvContent = "";

			// An empty error array leaves the file empty; otherwise the module and batch header
			// line is taken from the first row only.
			if (errorNode.size() > 0) {
				csvContent += "Module ID, Batch Reference No \n";
				// JsonNode.toString() returns JSON text, so string values are written with their
				// double quotes and JSON nulls as the word null.
				csvContent += errorNode.get(0).get("key15").toString() + "," + errorNode.get(0).get("batchId").toString() + " \n\n";
				csvContent += "Record Seq No,Column No & Name,Error Detail \n";
				for (Iterator<JsonNode> itr = errorNode.iterator(); itr.hasNext();) {
					JsonNode errNode = itr.next();
					// A key absent from a row makes get return null, so toString throws and the
					// whole request ends as NEP_ERR_010.
					if (FICStringUtils.isNotEmpty(errNode.get("key9").toString()) && FICStringUtils.isNotEmpty(errNode.get("key10").toString())
							&& FICStringUtils.isNotEmpty(errNode.get("key19").toString())) {
						// A JSON null in key17 or key19 leaves the column field blank; otherwise
						// key10 "5", key17 "2", key19 "Amount" and key9 "Bad value" give the line
						// "5","2":"Amount","Bad value".
						if (errNode.get("key17").toString().equals("null") || errNode.get("key19").toString().equals("null")) {
							csvContent += errNode.get("key10").toString() + ",  ," + errNode.get("key9").toString() + " \n";
						} else {
							csvContent += errNode.get("key10").toString() + "," + errNode.get("key17").toString() + ":" + errNode.get("key19")
									.toString() + "," + errNode.get("key9").toString() + " \n";
						}
					}
				}
			}
			FileUtils.writeStringToFile(file, csvContent);
			// The reply names the folder path, the type and the bare file name; that bare name is
			// what getFile expects as its fileName parameter.
			outputJSON = "{\"filepath\":\"" + UtilsProxy.getDebugFolderPath() + tempFileName + "\",\"filetype\":\"csv\",\"filename\":\""
					+ tempFileName + "\"}";

		} catch (Throwable e) {
			e.printStackTrace();
			return handleThrowable("DI", "Error while getting the attachment content", "NEP_ERR_010", e);
		}
		log.debug("DI", "--> downloadErrorRecords ", outputJSON);
		return outputJSON;
	}

	public String exportData(String inputjson, APXCTXT apxctxt) {

		DataImportFactory mainfactory = (DataImportFactory) FactoryProvider.getdataImportFactory();
		DataImportDelegate delegate = new DataImportDelegate();
		BatchHeaderVO batchHeaderVO = mainfactory.getBatchHeaderVO();
		DataImportTO dataImportTO = mainfactory.getDataImportTO();
		String outputjson = null;
		try {
			// Index 0 fills the batch header and index 1 the export request, whose fileType is
			// passed to the delegate in filter11.
			batchHeaderVO = (BatchHeaderVO) getVOFromJSON(inputjson, 0, batchHeaderVO, mainfactory, apxctxt);
			dataImportTO = (DataImportTO) getVOFromJSON(inputjson, 1, dataImportTO, mainfactory, apxctxt);
			batchHeaderVO.setFilter11(dataImportTO.getFileType());

			batchHeaderVO = delegate.exportData(apxctxt, batchHeaderVO);
			// Errors collected by the delegate are returned as error JSON instead of a file name.
			if (batchHeaderVO.getErrorVOList().size() > 0) {
				return getErrorJSONString(batchHeaderVO.getErrorVOList(), true);
			}
			// filter30 of the returned header holds the name given back to the client as
			// downLoadFileName.
			dataImportTO.setDownLoadFileName(batchHeaderVO.getFilter30());
			outputjson = getJSONFromVO(inputjson, 1, dataImportTO, dataImportFactory);
		} catch (Exception e) {
			return handleThrowable("DI", "Error While export the data", "E_DI_ERR_9 ", e);
		}

		return outputjson;

	}

	public String checkFileType(String inputjson, APXCTXT apxctxt) {
		log.debug("DI", "--> checkFileType ", inputjson);
		JsonNode inputNode = null;
		String outputJSON = null;
		ObjectMapper mapper = new ObjectMapper();

		try {
			BatchHeaderVO batchHeaderVO = (BatchHeaderVO) getVOFromJSON(inputjson, 0, new BatchHeaderVO(), dataImportFactory, apxctxt);

			inputNode = getJsonNode(inputjson, 0);
			String fileName = getJsonText(inputNode, "uploadFileName");
			String moduleId = getJsonText(inputNode, "filter11");
			if (FICStringUtils.isNullOrEmpty(fileName)) {
				return getErrorJSONString("E_DI_ERR_1");
			}
			// A name without a dot is rejected before the split below.
			if (fileName.indexOf(".") < 0) {
				return getErrorJSONString("Data format should be CSV", true, null);
			}

			// Both parts are cut at the first dot, so 'data.csv' gives 'data' and 'csv', while
			// 'data.v2.csv' gives the type 'v2.csv' and is rejected.
			String name = fileName.substring(0, fileName.indexOf("."));
			String filetype = fileName.substring(fileName.indexOf(".") + 1, fileName.length());
			if (!filetype.equalsIgnoreCase("csv")) {
				return getErrorJSONString("Data format should be CSV", true, null);
			}
			((ObjectNode) inputNode).put("uploadFileName", name);
			((ObjectNode) inputNode).put("filter3", filetype);
			// On success the request node is echoed back with uploadFileName reduced to the base
			// name and filter3 set to the extension.
			outputJSON = mapper.writeValueAsString(inputNode);

		} catch (IOException e) {
			return handleThrowable("DI", "Data format should be CSV", "E_DI_ERR_10 ", e);
		}
		return outputJSON;

	}

	public String searchBatchMonitor(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "UTILS", "--> searchBatchMonitor ", inputjson);
		String outputjson = null;
		List items = null;
		int startRow = 0;
		try {
			DataImportDelegate dataImportDelegate = new DataImportDelegate();
			BatchFilterVO batchFilterVO = (BatchFilterVO) getVOFromJSON(inputjson, 0, new BatchFilterVO(),  dataImportFactory, apxctxt);

			// The page size comes from the UTILS/NoOfRecord setting and is stored as the end row;
			// a non-numeric value throws and returns E_DI_ERR_8.
			int recordSize = Integer.parseInt(FICConfigUtils.getConfigProp("PRODUCT", "UTILS/NoOfRecord"));
			batchFilterVO.setEndRow(recordSize);

			// The start row is used as the request sent it; only the end row is overridden above.
			items = (List) dataImportDelegate.searchBatchMonitor(batchFilterVO, batchFilterVO.getStartRow(), batchFilterVO.getEndRow(), apxctxt);

			// Result rows are converted to JSON keyed on batchId, using index 1 of the request.
			outputjson = convertListToJSON(items, "batchId", inputjson, 1, apxctxt);

		} catch (Exception fbe) {
			return handleThrowable("DI", "Error while executing searchBatchMonitor ", "E_DI_ERR_8 ", fbe);
		}
		log.debug(this.apxctxt.getWebOprId(), "UTILS", "<-- searchBatchMonitor ", outputjson);

		return outputjson;
	}

}
