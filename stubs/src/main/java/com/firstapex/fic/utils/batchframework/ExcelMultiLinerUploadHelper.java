/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.ExcelMultiLinerUploadHelper: reads an uploaded
   Excel sheet (POI, first sheet, row 0 = labels) whose records may span several rows: column A = record type (1 = the record's
   own row, 2 = a child row), column B = record number (rows with the same number form one record). The format XML (set up in
   FIC_BATCH_FORMAT, file under UtilsProxy.getXMLPath()) is <Format class="VO class" childList="list property"
   childClass="child VO class"> with <Field column="1-based" name="property" label=".." type="TEXT|NUMBER|DATE" mandatory="Y"
   record="2 for child rows"/>. Values are converted to the property's type (dates in the product date pattern or Excel dates;
   FinanceAmount properties take the amount). Sheet in filter31, format Document in filter32. */
package com.firstapex.fic.utils.batchframework;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.logger.FICLogger;

public class ExcelMultiLinerUploadHelper {
	protected FICLogger log = FICLogger.getLogger(getClass());
	protected APXCTXT apxctxt;
	protected BatchHeaderVO batchHeaderVO;
	protected int startingRowNo;
	protected int lastRowNo;

	public ExcelMultiLinerUploadHelper(BatchHeaderVO batchHeaderVO, APXCTXT apxctxt) {
		this.batchHeaderVO = batchHeaderVO;
		this.apxctxt = apxctxt;
	}

	/** Reads the format XML set up for module and keys into filter32. */
	public void loadUploadFormatXML(String module, String key1, String key2, String key3) {
		HashMap<String, String> keys = new HashMap<>();
		keys.put("ModuleId", module);
		keys.put("key1", key1);
		keys.put("key2", key2);
		keys.put("key3", key3);
		String name = BatchProcessHelper.getFormatXML(keys);
		if (FICStringUtils.isNullOrEmpty(name)) {
			throw new FASystemException("E_BATCH_FORMAT", "No upload format set up for " + keys);
		}
		try {
			batchHeaderVO.setFilter32(new SAXBuilder().build(new File(UtilsProxy.getXMLPath() + name)));
		} catch (Exception e) {
			throw new FASystemException("E_BATCH_FORMAT", "Upload format " + name + " not readable: " + e.getMessage(), e);
		}
	}

	/** Opens the uploaded workbook: its first sheet in filter31, data rows 1 .. last. */
	public void initialize() {
		try {
			Sheet sheet = WorkbookFactory.create(batchHeaderVO.getUploadFile(), null, true).getSheetAt(0);
			batchHeaderVO.setFilter31(sheet);
			startingRowNo = 1;
			lastRowNo = sheet.getLastRowNum();
		} catch (Exception e) {
			throw new FASystemException("E_BATCH_FILE", "Upload file " + batchHeaderVO.getUploadFileName() + " not readable: " + e.getMessage(), e);
		}
	}

	/** The errors of a row against the format (mandatory values, numbers, dates), joined; "" when it is valid. */
	public String doRowValidation(Row row) {
		StringBuilder errors = new StringBuilder();
		String type = "2".equals(text(row, 0)) ? "2" : "1";
		for (Element field : fields()) {
			if (!type.equals(field.getAttributeValue("record", "1"))) {
				continue;
			}
			String label = field.getAttributeValue("label", field.getAttributeValue("name"));
			Cell cell = row.getCell(column(field));
			String value = text(row, column(field));
			if (value.isEmpty()) {
				if ("Y".equals(field.getAttributeValue("mandatory"))) {
					errors.append(errors.length() > 0 ? "; " : "").append(label).append(" is mandatory");
				}
			} else if ("NUMBER".equals(field.getAttributeValue("type")) && !value.matches("-?[0-9]+(\\.[0-9]+)?")) {
				errors.append(errors.length() > 0 ? "; " : "").append(label).append(" is not a number");
			} else if ("DATE".equals(field.getAttributeValue("type")) && toDate(cell, value) == null) {
				errors.append(errors.length() > 0 ? "; " : "").append(label).append(" is not a date (").append(UtilsProxy.getDatePattern()).append(")");
			}
		}
		return errors.toString();
	}

	/** The record of rows key19 .. key20: the format class filled from its own row, one child object per child row. */
	public Object populateObject(BatchDetailVO detailVO) {
		Sheet sheet = (Sheet) batchHeaderVO.getFilter31();
		Element format = ((Document) batchHeaderVO.getFilter32()).getRootElement();
		try {
			Object record = Class.forName(format.getAttributeValue("class")).getDeclaredConstructor().newInstance();
			for (int r = Integer.parseInt(detailVO.getKey19()); r <= Integer.parseInt(detailVO.getKey20()); r++) {
				Row row = sheet.getRow(r);
				if ("2".equals(text(row, 0)) && format.getAttributeValue("childList") != null) {
					Object child = Class.forName(format.getAttributeValue("childClass")).getDeclaredConstructor().newInstance();
					fill(child, row, "2");
					((Collection) record.getClass().getMethod("get" + cap(format.getAttributeValue("childList"))).invoke(record)).add(child);
				} else {
					fill(record, row, "1");
				}
			}
			return record;
		} catch (ReflectiveOperationException e) {
			throw new FASystemException("E_BATCH_FORMAT", "Record " + detailVO.getKey18() + " cannot be built: " + e.getMessage(), e);
		}
	}

	private void fill(Object target, Row row, String recordType) throws ReflectiveOperationException {
		for (Element field : fields()) {
			if (!recordType.equals(field.getAttributeValue("record", "1"))) {
				continue;
			}
			String value = text(row, column(field));
			Method setter = setter(target.getClass(), "set" + cap(field.getAttributeValue("name")));
			if (setter == null || value.isEmpty()) {
				continue;
			}
			Class<?> type = setter.getParameterTypes()[0];
			Object arg;
			if (type == String.class) {
				arg = value;
			} else if (type == int.class || type == Integer.class) {
				arg = new BigDecimal(value).intValue();
			} else if (type == BigDecimal.class) {
				arg = new BigDecimal(value);
			} else if (type == FinanceAmount.class) {
				arg = new FinanceAmount(new BigDecimal(value));
			} else if (type == Date.class) {
				arg = toDate(row.getCell(column(field)), value);
			} else if (type == boolean.class) {
				arg = "Y".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value);
			} else {
				continue;
			}
			setter.invoke(target, arg);
		}
	}

	private List<Element> fields() {
		List<Element> all = new java.util.ArrayList<>();
		collect(((Document) batchHeaderVO.getFilter32()).getRootElement(), all);
		return all;
	}

	private static void collect(Element e, List<Element> all) {
		for (Object c : e.getChildren()) {
			if ("Field".equals(((Element) c).getName())) {
				all.add((Element) c);
			}
			collect((Element) c, all);
		}
	}

	private static int column(Element field) {
		return Integer.parseInt(field.getAttributeValue("column")) - 1;
	}

	/** Text of a cell (numbers without a trailing ".0"), trimmed when the header's trim flag is Y; "" for none. */
	private String text(Row row, int col) {
		Cell cell = row == null ? null : row.getCell(col);
		if (cell == null) {
			return "";
		}
		String value = cell.getCellType() == CellType.NUMERIC && !DateUtil.isCellDateFormatted(cell)
				? new BigDecimal(String.valueOf(cell.getNumericCellValue())).stripTrailingZeros().toPlainString()
				: new DataFormatter().formatCellValue(cell);
		return "N".equals(batchHeaderVO.getTrimFlag()) ? value : value.trim();
	}

	private static Date toDate(Cell cell, String value) {
		if (cell != null && cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)) {
			return cell.getDateCellValue();
		}
		SimpleDateFormat format = new SimpleDateFormat(UtilsProxy.getDatePattern());
		format.setLenient(false);
		try {
			return format.parse(value);
		} catch (ParseException e) {
			return null;
		}
	}

	private static Method setter(Class<?> type, String name) {
		for (Method m : type.getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == 1) {
				return m;
			}
		}
		return null;
	}

	private static String cap(String name) {
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}
}
