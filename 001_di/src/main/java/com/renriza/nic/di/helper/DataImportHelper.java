/*
 * Builds CSV export files and loads upload-format XML definitions for the data import batch
 * process. loadFrameworkTotoCsv looks up a format XML through BatchProcessHelper and walks its
 * element tree for each exported FrameWorkTO. For each one, populateField recursively calls the
 * getters named in the XML and appends comma-separated values; writeToCSV then copies a header
 * line from a template file and writes the collected rows. The static row list, record counter and
 * isMultiple flag are shared by every caller of these static methods. The load, save and confirm
 * transaction methods find a DataImportCallBackSevice Spring bean from per-module configuration
 * and delegate to it.
 */
package com.renriza.nic.di.helper;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.auxserver.proxy.FICAuxServerProxy;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.batchframework.BatchProcessController;
import com.firstapex.fic.utils.batchframework.BatchProcessHelper;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.batchframework.vo.BatchMonitorVO;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.di.service.DataImportCallBackSevice;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import ognl.Ognl;
import ognl.OgnlContext;
import ognl.OgnlException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@SuppressWarnings({ "unchecked", "deprecation" })
public class DataImportHelper {

	// Every instance and static method here logs through this single logger.
	protected static transient FICLogger log = FICLogger.getLogger(
			BatchProcessController.class, "DI");

	private String trimFlag;

	// Only loadUploadFormatXML reads this field, and it must be set before that method runs
	// because the parsed format document is stored into it.
	protected BatchHeaderVO batchHeaderVO = null;

	// Context that loadFormatXmlAndSheet hands to getFormatXml in place of a context argument.
	protected APXCTXT apxctxt = null;


	/** XML object is created in this. */
	protected Document formatXMLDoc;

	// Rows of the CSV being built, one buffer per output line. loadFrameworkTotoCsv clears it
	// before and after each run, and populateField adds extra rows to it for repeated collection
	// items.
	protected static LinkedList<StringBuffer> frameworkToStringList = new LinkedList<StringBuffer>();


	// Sequence number written as the first column of each record; it restarts at 1 on each call of
	// loadFrameworkTotoCsv.
	private static int recordNo = 0;
	// Holds the recordTypeValue attribute of the collection element most recently processed by
	// populateField.
	private static String recordTypeValue = "0";

	// Set to true by populateField once a collection marked multiple="Y" has spread a record over
	// its own rows, so that loadFrameworkTotoCsv does not add the record's buffer a second time.
	public static boolean isMultiple = false;

	// Parses the format XML chosen by the given batch header and stores the document in its
	// filter31 slot, where getNoOfHeaderRows later reads it. The context used is the apxctxt
	// field, not a parameter.
	public BatchHeaderVO loadFormatXmlAndSheet(BatchHeaderVO batchHeaderVO) {
		log.debug("--> loadFormatXmlAndSheet");
		/* Instance of Document class declared */
		Document doc = null;
		/* Load the XML */
		doc = getFormatXml(batchHeaderVO, apxctxt);

		batchHeaderVO.setFilter31(doc);
		log.debug("", "<--loadFormatXmlAndSheet");
		return batchHeaderVO;
	}

	// Resolves the format file name from the module id (filter11), batch type, filter2 and
	// filter3, then parses it relative to the configured XML path. Failures become
	// FASystemException: E_DI_ERR_3 when no file name is configured, E_DI_ERR_4 when the XML
	// cannot be parsed, and E_DI_ERR_5 when the file cannot be read.
	public Document getFormatXml(BatchHeaderVO batchHeaderVO, APXCTXT apxctxt) {
		log.debug("--> getFormatXml");
		HashMap filterMap = new HashMap();
		filterMap.put("ModuleId", batchHeaderVO.getFilter11());
		filterMap.put("key1", batchHeaderVO.getBatchType());
		filterMap.put("key2", batchHeaderVO.getFilter2());
		filterMap.put("key3", batchHeaderVO.getFilter3());
		String fileName = BatchProcessHelper.getFormatXML(filterMap);
		Document doc = null;
		if (FICStringUtils.isNotEmpty(fileName)) {
			/* Instance of sax builder builds XMLParser */
			SAXBuilder builder = new SAXBuilder();
			try {
				/* Building the document from XML */
				doc = builder.build(new File(UtilsProxy.getXMLPath() + fileName));
			} catch (JDOMException e) {
				log.error("getFormatXml",
						"E_DI_ERR_4");
				throw new FASystemException("E_DI_ERR_4",
						"Mapping XML Parsing Error due to invalid format", e);
			} catch (IOException e) {
				log.error("getFormatXml",
						"E_DI_ERR_5");
				throw new FASystemException("E_DI_ERR_5",
						"Mapping XML Missing in the File Path", e);
			}
			log.debug("", "<--getFormatXml");
			return doc;
		} else
			throw new FASystemException("E_DI_ERR_3",
					"Mapping XML Setup is Missing");
	}


	// Whitespace-only strings count as empty here, so "  " is treated the same as null.
	protected boolean isNotEmpty(String value) {
		return value != null && !value.trim().equals("");
	}

	protected boolean isEmpty(String value) {
		return (value == null || value.trim().equals("")) ? true : false;
	}


	/**
	 * Load the Upload Format Mapping XML information.
	 * 
	 * @param module
	 *            Module Id
	 * @param key1
	 *            Key 1
	 * @param key2
	 *            Key 2
	 * @param key3
	 *            Key 3
	 */
	protected void loadUploadFormatXML(String module, String key1, String key2,
			String key3) {
		log.debug("--> loadUploadFormatXML");
		// A LinkedHashMap keeps the keys in insertion order, so the map printed in error messages
		// reads ModuleId, key1, key2, key3. Blank keys are left out entirely rather than stored as
		// empty values.
		HashMap<String, String> map = new LinkedHashMap<String, String>();
		String uploadXMLFileName = null;
		String uploadXMLFilePath = null;
		SAXBuilder builder = new SAXBuilder();

		try {

			if (isNotEmpty(module)) {
				map.put("ModuleId", module);
			}

			if (isNotEmpty(key1)) {
				map.put("key1", key1);
			}

			if (isNotEmpty(key2)) {
				map.put("key2", key2);
			}

			if (isNotEmpty(key3)) {
				map.put("key3", key3);
			}

			// Any failure of the lookup itself is wrapped as E_FICUTILS_064, while a lookup that
			// returns a blank name is reported separately as E_FICUTILS_065 below.
			uploadXMLFileName = BatchProcessHelper.getFormatXML(map);
			log.debug("Upload format XML file name : " + uploadXMLFileName);
		} catch (Exception e) {
			log.error("DI", "Error while reading Upload Format Setup",
					"", e);
			throw new FASystemException("E_FICUTILS_064",
					"Error while reading Upload Format Setup for "
							+ map.toString());
		}

		/* if Upload Format Setup missing */

		if (isEmpty(uploadXMLFileName)) {

			throw new FASystemException("E_FICUTILS_065",
					"Upload Format Setup missing for " + map.toString());

		}

		try {

			uploadXMLFilePath = UtilsProxy.getXMLPath() + uploadXMLFileName;
			log.debug("Upload format XML file path : " + uploadXMLFilePath);

			// The document is kept both in formatXMLDoc and in the header's filter32 slot. Read
			// errors give E_FICUTILS_066, parse errors give E_FICUTILS_067, and anything else,
			// including a failure to store the document, gives E_FICUTILS_068.
			formatXMLDoc = builder.build(new File(uploadXMLFilePath));
			batchHeaderVO.setFilter32(formatXMLDoc);

		} catch (IOException e) {
			log.error("DI", "Unable to read Upload Format XML file",
					"", e);
			throw new FASystemException("E_FICUTILS_066",
					"Unable to read Upload Format XML file : "
							+ uploadXMLFilePath);

		} catch (JDOMException e) {
			log.error("DI", "Invalid Upload Format XML",
					"", e);
			throw new FASystemException("E_FICUTILS_067",
					"Invalid Upload Format XML : " + uploadXMLFilePath);

		} catch (Exception e) {

			log.error("DI", "Invalid Upload Format XML File",
					"", e);
			throw new FASystemException("E_FICUTILS_068",
					"Invalid Upload Format XML File : " + uploadXMLFilePath);
		}

		log.debug("", "<--loadUploadFormatXML");

	}

	public int getNoOfHeaderRows(BatchHeaderVO batchHeaderVO)   {
		
		log.debug("--> getNoOfHeaderRows");
		// Expects loadFormatXmlAndSheet to have stored the document in filter31 first.
		Document doc = (Document) batchHeaderVO.getFilter31();

		Element root = doc.getRootElement();
		List children = root.getChildren();
		Iterator iterator = children.iterator();
		// Only direct children of the root are searched, and the first one with type="vo" wins;
		// for example, headerRows="2" gives 2. A missing or non-numeric headerRows attribute makes
		// Integer.parseInt throw NumberFormatException, and when no child has type="vo" the result
		// is 0.
		while (iterator.hasNext()) {
			Element element = (Element) iterator.next();
			if ("vo".equals(element.getAttributeValue("type"))) {
			String headerRow=	element.getAttributeValue("headerRows");
			return	Integer.parseInt(headerRow);
			}
		}
		log.debug("", "<--getNoOfHeaderRows");
		return 0;
	}

	
		
	/**
	 * Replace the upload type of each batch with its module description.
	 * 
	 * @param ctx
	 *            for get the user Id.
	 * @param batchVOList
	 *            batch monitor data.
	 * 
	 * @return batch data collections
	 * */
	public Collection refreshModule(APXCTXT ctx, Collection batchVOList) {
		// Each element is changed in place and the same collection passed in is returned. For an
		// upload type of X the lookup key is "MODU::X"; a failed lookup leaves the type as null,
		// since getModuleDesc returns null in that case.
		String userId = ctx.getWebOprId();
		log.debug(userId, "--> refreshModule()");
		log.debug(userId, "arg1 :" + batchVOList);
		ArrayList<BatchMonitorVO> batchMonitorVOList = new ArrayList<BatchMonitorVO>();
		BatchMonitorVO batchMonitorVO = null;
		Iterator it = batchVOList.iterator();

		while (it.hasNext()) {
			batchMonitorVO = (BatchMonitorVO) it.next();
			String moduDesc = getModuleDesc(ctx,
					"MODU::" + batchMonitorVO.getUploadType());
			batchMonitorVO.setUploadType(moduDesc);

			batchMonitorVOList.add(batchMonitorVO);
		}

		log.debug(userId, "<--refreshModule()");
		return batchVOList;

	}

	/**
	 * Get Module Desc for each Batch Vo
	 * @param ctx  for get the user Id .
	 * @param pKey
	 *            for get the module description.
	 * 
	 * @return STRING
	 * */
	public String getModuleDesc(APXCTXT ctx, String pKey) {
		// Looks up pKey under the fixed aux code and returns the IAXMC_CD_DC entry of the
		// resulting map. Any exception is logged and swallowed, so callers get null both on
		// failure and when the entry is absent.
		String userId = ctx.getWebOprId();
		log.debug(userId, "--> getModuleDesc()");
		log.debug(userId, "arg1 :" + pKey);
		FICAuxServerProxy fICAuxServerProxy = new FICAuxServerProxy();
		String auxCodeDesc = null;
		HashMap map = new HashMap();
		String auxCode = "Iaxmmccd";
		try {
			// auxCode is a non-empty constant, so this branch is always taken.
			if (FICStringUtils.isNotEmpty(auxCode)) {
				map = fICAuxServerProxy.findByPrimaryKey(ctx, auxCode,
						pKey);
				auxCodeDesc = (String) map.get("IAXMC_CD_DC");
				log.debug("Module Description : " + auxCodeDesc);
			}
		} catch (Exception e) {
			log.error("", "Error occurred while getting the Aux Desc", e);
		}
		log.debug(userId, "<--getModuleDesc()");
		return auxCodeDesc;
	}
	
	// Copies only the first line of inputFileName, used as the header, then writes each buffered
	// row on its own line, reading and writing UTF-8. The reader is closed before the output file
	// is opened, and the writer is closed in the finally block whether or not writing succeeds.
	private static void writeToCSV(LinkedList<StringBuffer> frameworkToStringList, String inputFileName, String outFileName) throws IOException
	{
		log.debug("writeToCSV()-->");
		String readHeader;
		BufferedReader br;
		BufferedWriter bw=null;
		try
		{
			br = new BufferedReader(new InputStreamReader(new FileInputStream(inputFileName), "UTF-8"));
			readHeader = br.readLine();
			br.close();
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFileName), "UTF-8"));
			bw.write(readHeader);
			bw.newLine();
			StringBuffer stringBufferRecord;
			for(Iterator iterator = frameworkToStringList.iterator(); iterator.hasNext();)
			{
				stringBufferRecord = (StringBuffer)iterator.next();
				bw.write(stringBufferRecord.toString());
				bw.newLine();
			}
	
			bw.flush();
	
			log.debug("<--writeToCSV()");
		}
		catch (UnsupportedEncodingException e) 
		{
			// Encoding errors and, below, a missing input or output file are rethrown as
			// FASystemException without the original exception; any other IOException propagates
			// to the caller.
			log.error("","DI","writeToCSV","File is not supporting");
			throw new FASystemException("Uploaded file size cannot be zero");
		}//catch UnsupportedEncoding Exception 
		catch (FileNotFoundException e) 
		{
			log.error("", "DI","writeToCSV","File does not exist");
			throw new FASystemException("File does not exist");
		}//catch FilenotfoundException
		
		finally
		{
			if (bw != null) {
				bw.close();
			}
		}
	
	}//writeToCSV
	// Converts the exported TOs into a CSV file, stores its path in filter30 and returns the same
	// header. The format file is looked up with key1 set to the module id and key2 fixed to "O",
	// unlike the lookup in getFormatXml.
	public static BatchHeaderVO loadFrameworkTotoCsv(ArrayList<FrameWorkTO> frameWorkTOs, BatchHeaderVO batchHeaderVO) throws ParserConfigurationException, SAXException, IOException,
	Exception {
ArrayList<ErrorVO> errorVOList = new ArrayList<ErrorVO>();
StringBuffer stringBuffer = null;
StringBuffer subStringBuffer = null;

DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
DocumentBuilder builder = factory.newDocumentBuilder();
HashMap filterMap = new HashMap();
filterMap.put("ModuleId", batchHeaderVO.getFilter11());
filterMap.put("key1", batchHeaderVO.getFilter11());
filterMap.put("key2", "O");
filterMap.put("key3",batchHeaderVO.getFilter3());

String formatXMLFileName = BatchProcessHelper.getFormatXML(filterMap);
// With no format file, a new list holding one fatal E_DI_ERR_3 error replaces the header's error
// list, and no file is written.
if(FICStringUtils.isNullOrEmpty(formatXMLFileName))
{
	ErrorVO errorVO = new ErrorVO();
	errorVO.setErrCode("E_DI_ERR_3");
	errorVO.setFatal(true);
	errorVOList.add(errorVO);
	batchHeaderVO.setErrorVOList(errorVOList);
	return batchHeaderVO;
}
else{
	String formatXMLFilePath =  UtilsProxy.getXMLPath() + formatXMLFileName;
	org.w3c.dom.Document  document  = builder.parse(formatXMLFilePath); 
	// The shared counter and row list are reset before the loop so that rows from an earlier call
	// cannot end up in this file.
	recordNo=0;
	frameworkToStringList.clear();
	for(FrameWorkTO frameWorkTO : frameWorkTOs)
	{
		++recordNo;
		isMultiple = false;
		// Each record starts with its number and the module id, for example "3,M1," for the third
		// TO of module M1, before populateField appends the mapped fields.
		stringBuffer=new StringBuffer();
		stringBuffer.append(recordNo);
		stringBuffer.append(",");
		stringBuffer.append(batchHeaderVO.getFilter11());
		stringBuffer.append(",");
		// Only the first top-level element with type="vo" whose vo attribute equals the TO's class
		// name is used; if none matches, the record keeps just its two leading columns.
		NodeList nodeList = document.getDocumentElement().getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);

			if (node.getNodeType() == Node.ELEMENT_NODE) { // Check it's not a text node
				org.w3c.dom.Element  elem = (org.w3c.dom.Element) node;
				if(elem.getAttribute("type").equals("vo") && elem.getAttribute("vo").equals(frameWorkTO.getClass().getName()))
				{
					populateField(node, frameWorkTO,stringBuffer);
				 	break;
				}
			}
			
			}
		// When a multiple collection was expanded, populateField has already put this record's
		// rows into the list, so adding the buffer again would duplicate it.
		if(!isMultiple){
			frameworkToStringList.add(stringBuffer);
		}
	}//frameworkList for
	//write to csv			
	batchHeaderVO.setFilter30(UtilsProxy.getDebugFolderPath()+ batchHeaderVO.getBatchId()+batchHeaderVO.getFilter11()+".csv");
			// The output goes to the debug folder as batch id + module id + ".csv". The header
			// line is taken from a template named module id + ".csv" in the XML path.
			writeToCSV(frameworkToStringList, UtilsProxy.getXMLPath()+ batchHeaderVO.getFilter11() + ".csv", batchHeaderVO.getFilter30());
	// Reset again after writing so the static list does not keep holding this batch's rows.
	recordNo=0;
	frameworkToStringList.clear();
}
return batchHeaderVO;
}
	
	// Appends the values of the mapped fields of the given TO to the record
	public static void populateField(Node node, FrameWorkTO frameWorkTO, StringBuffer sb) throws Exception
	{
		
		// Walks the child elements of node in document order and branches on their type attribute.
		// "vo" recurses into the object returned by the named getter, "col" expands a collection,
		// and any other element with an empty value attribute appends one getter result followed
		// by a comma. Getter names are built by capitalising the name attribute, so
		// name="policyNo" calls getPolicyNo(); a missing getter makes getMethod throw
		// NoSuchMethodException.
		NodeList childNodes = node.getChildNodes();
		String getMethodName = null;
		Object tempObj = null;
		int recordTypeColumn = 0;
		int startItem = 0;
		String currentRecordTypeValue = "0";
		for (int i = 0; i < childNodes.getLength(); i++) 
		{
					
			if (childNodes.item(i).getNodeType() == Node.ELEMENT_NODE) { // Check it's not a text node
				org.w3c.dom.Element eElement  = (org.w3c.dom.Element) childNodes.item(i);
				if(eElement.getAttribute("type").equals("vo")){
					getMethodName = "get" + eElement.getAttribute("name").substring(0, 1).toUpperCase() + eElement.getAttribute("name").substring(1);
					// With no object, the whole nested vo element adds a single blank column. A
					// getter that returns null instead recurses with null, which gives blank
					// columns for the nested fields.
					if (frameWorkTO != null) {
						Method getMethod = frameWorkTO.getClass().getMethod(getMethodName);
						tempObj = getMethod.invoke(frameWorkTO);
						populateField(eElement,(FrameWorkTO) tempObj, sb);
					}else{
						sb.append(" ");
						sb.append(",");
					}
					
				}
				else if(eElement.getAttribute("type").equals("col")){
					Iterator it = null;
					Boolean isObjectExist = null;
					Object collectionItem = null;
					if(eElement.getAttribute("type").equals("col")){
						String collectionName = eElement.getAttribute("name");
						if (frameWorkTO != null) {
							getMethodName = "get" + collectionName.substring(0, 1).toUpperCase() + collectionName.substring(1);
							Method getMethod = frameWorkTO.getClass().getMethod(getMethodName);
							Object colObject = getMethod.invoke(frameWorkTO);
							if(colObject instanceof Collection){
								// The item template is found from the tag name of the element's
								// second child node, which expects a whitespace text node before
								// the first item element. getElementsByTagName then returns every
								// descendant with that name, nested ones included.
								NodeList colNode = eElement.getElementsByTagName(eElement.getFirstChild().getNextSibling().getNodeName());
								for(int j = 0; j< colNode.getLength();j++){
									org.w3c.dom.Element element = (org.w3c.dom.Element) colNode.item(j);
									// A non-empty multiple value other than "Y" selects a single
									// item into the current row; an empty multiple value falls
									// into the branch below.
									if(FICStringUtils.isNotEmpty(element.getAttribute("multiple")) && !element.getAttribute("multiple").equals("Y"))
									{
										// With a key attribute, the first item whose keyField OGNL
										// value equals key is chosen. Without one, the loop runs
										// to the end, so the last item is used. If no item
										// matches, the fields are written as blanks through a null
										// TO.
										it = ((ArrayList<?>) colObject).iterator();
										while(it.hasNext()){
											collectionItem = it.next();
											if(FICStringUtils.isNotEmpty(element.getAttribute("key"))){
												isObjectExist = getColObject(element.getAttribute("key"),element.getAttribute("keyField"),collectionItem);
												if(isObjectExist){
													break;
												}
											}else{
												isObjectExist = true;
											}
										}// while ends
										if(Boolean.TRUE.equals(isObjectExist)){
											populateField(element,(FrameWorkTO) collectionItem, sb);
										}
										else{
											populateField(element,(FrameWorkTO) null, sb);
										}
									}
									else{
										// Every item of the collection is written using this
										// element as template, and the break below then stops the
										// loop over template elements.
										it = ((ArrayList<?>) colObject).iterator();
										while(it.hasNext()){
											collectionItem = it.next();
											recordTypeValue = element.getAttribute("recordTypeValue");
											
											if(FICStringUtils.isNotEmpty(element.getAttribute("multiple")) && element.getAttribute("multiple").equals("Y"))
											{
												// For multiple="Y" each item gets its own row. The
												// first item may continue the current record's
												// buffer, and the others start a new buffer of "*"
												// followed by recordTypeColumn commas, so
												// recordTypeColumn=2 gives "*,,". Each row buffer is
												// added to the shared list before its fields are
												// appended.
												isMultiple=true;
												// The first item reuses the current buffer when the
												// element's recordTypeValue differs from "0". When
												// it is "0", every item, the first included, gets a
												// fresh "*" row.
												if(FICStringUtils.isNotEmpty("recordTypeValue") && !currentRecordTypeValue.equals(recordTypeValue) && startItem == 0){
													recordTypeValue =  currentRecordTypeValue;
													}else{
												recordTypeColumn = Integer.parseInt(element.getAttribute("recordTypeColumn"));
												sb = new StringBuffer("*");
												for(int k = 0; k < recordTypeColumn ; k++){
													
													sb.append(",");
												}
												}
													// startItem counts items across all collections of
													// this node, so only the very first multiple item
													// can reuse the record's buffer. Since sb now points
													// at the latest row, later sibling fields of this
													// node are appended to that row.
													startItem++;
												
												frameworkToStringList.add(sb);
											}
											populateField(element,(FrameWorkTO) collectionItem, sb);
										}
										break;
									}
									
								}//for ends
							}//CollObject instanceof collection ends
						}//frameWorkTO!=null ends
					}//else For Collection
				}//else ends 
				else{	
				// Elements with a non-empty value attribute add nothing to the row.
				if(FICStringUtils.isNullOrEmpty(eElement.getAttribute("value")))
				{
					if(frameWorkTO != null)
					{
						getMethodName = "get" + eElement.getAttribute("name").substring(0, 1).toUpperCase() + eElement.getAttribute("name").substring(1);
						Method getMethod = frameWorkTO.getClass().getMethod(getMethodName);
						
						// FinanceAmount fields write their prime amount, and Date fields are
						// formatted with the configured date pattern; other values are appended in
						// their string form.
						if(eElement.getAttribute("type").equals("FinanceAmount")){
							FinanceAmount value = (FinanceAmount)getMethod.invoke(frameWorkTO);
							tempObj = value.getPrimeAmount();
						}
						else if(eElement.getAttribute("type").equals("Date")){
							Date value  = (Date)getMethod.invoke(frameWorkTO);
							tempObj = FICDateUtils.formatDateToString(value,UtilsProxy.getDatePattern());
						}
						else{
						tempObj = getMethod.invoke(frameWorkTO);
						}
						
					}
					// A null value is written as a single space so that the column still exists.
					if(tempObj != null){
						sb.append(tempObj);
					}
					else{
						sb.append(" ");
					}
					sb.append(",");
				}
				}
			
			}
					}
		
		}
	
	
	// equals for check object key
		public static Boolean getColObject(String key,String keyField,Object objectVO) throws OgnlException{
			// Evaluates keyField as an OGNL expression on objectVO, so keyField="code" reads the
			// item's code property, and compares the result with key using String.equals. A
			// non-String value, such as the Integer 5, never matches "5".
			Object expr = Ognl.parseExpression(keyField);
			OgnlContext ognlctx = new OgnlContext();
				Object value = Ognl.getValue(expr, ognlctx, objectVO);
					if(key.equals(value)){
						return true;
					}
					else{
						return false;
					}
		}


	// The callback bean is found from the config entries /NICDI/<module id>/BEAN_ID and APP_CTXT
	// under "DI", and loadFrameworkTotoCsv writes its exported TOs to CSV. Only failures of the
	// CSV step are caught; they append a fatal E_DI_ERR_9 to the existing error list, which
	// therefore must not be null. Lookup or export failures propagate.
	public BatchHeaderVO loadTransactionData(APXCTXT apxCtxt, BatchHeaderVO batchHeaderVO) {
		DataImportCallBackSevice dataImportCallBackSevice = null;
		//Load the BEAN_ID from Property file 
		String BEAN_ID = FICConfigUtils.getConfigProp("DI", "/NICDI/" + batchHeaderVO.getFilter11() + "/BEAN_ID");
		String APP_CTXT = FICConfigUtils.getConfigProp("DI", "/NICDI/" + batchHeaderVO.getFilter11() + "/APP_CTXT");
		
		//Load the Bean Object from Application Context
		dataImportCallBackSevice = (DataImportCallBackSevice)FICServiceLocator.getInstance().getSpringBean(APP_CTXT, BEAN_ID);
		//write the exported data into csv
		ArrayList<FrameWorkTO> frameWorkTOList = (ArrayList<FrameWorkTO>)dataImportCallBackSevice.exportData(apxCtxt, batchHeaderVO);
		try {
			batchHeaderVO=loadFrameworkTotoCsv(frameWorkTOList,batchHeaderVO);
			
		} catch (Exception e) {
			log.error("loadTransactionData", "", e);
			log.debug("Error in loading data and write to csv"+e.getMessage());
			ErrorVO errorVO = new ErrorVO();
			errorVO.setErrCode("E_DI_ERR_9");
			errorVO.setFatal(true);
			batchHeaderVO.getErrorVOList().add(errorVO);
		}
		return batchHeaderVO;
	}
	
	
	// Uses the same bean lookup as loadTransactionData; the TO is passed to importData, and the
	// error collection it returns is handed back unchanged.
	public Collection saveTransactionData(APXCTXT apxCtxt, FrameWorkTO frameWorkTO, BatchHeaderVO batchHeaderVO) {
		DataImportCallBackSevice dataImportCallBackSevice = null;
		//Load the BEAN_ID from Property file 
		String BEAN_ID = FICConfigUtils.getConfigProp("DI", "/NICDI/" + batchHeaderVO.getFilter11() + "/BEAN_ID");
		String APP_CTXT = FICConfigUtils.getConfigProp("DI", "/NICDI/" + batchHeaderVO.getFilter11() + "/APP_CTXT");
		
		//Load the Bean Object from Application Context
		dataImportCallBackSevice = (DataImportCallBackSevice)FICServiceLocator.getInstance().getSpringBean(APP_CTXT, BEAN_ID);
		Collection errorVOList = dataImportCallBackSevice.importData(apxCtxt, batchHeaderVO,frameWorkTO);
		
		return errorVOList;
	}

	// Uses the same bean lookup; confirmation is delegated entirely to the bean's
	// confirmTransaction.
	public void confirmTransactionData(APXCTXT apxCtxt, BatchHeaderVO batchHeaderVO) {
		DataImportCallBackSevice dataImportCallBackSevice = null;
		//Load the BEAN_ID from Property file 
		String BEAN_ID = FICConfigUtils.getConfigProp("DI", "/NICDI/" + batchHeaderVO.getFilter11() + "/BEAN_ID");
		String APP_CTXT = FICConfigUtils.getConfigProp("DI", "/NICDI/" + batchHeaderVO.getFilter11() + "/APP_CTXT");
		
		//Load the Bean Object from Application Context
		dataImportCallBackSevice = (DataImportCallBackSevice)FICServiceLocator.getInstance().getSpringBean(APP_CTXT, BEAN_ID);
		dataImportCallBackSevice.confirmTransaction(apxCtxt, batchHeaderVO);
	}

}
