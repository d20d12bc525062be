/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.CSVUploadHelper: reads an uploaded CSV (the File in
   the header's filter32, else its upload file; first line = column titles) into one BatchDetailVO per data line (columns 0..3:
   record seq no, module id, process id, sub-process id -> key10, key18 (and key15), key14, key17; key11 = line number), checks a
   record against the format XML (jdom Document in filter31) and fills the record's object from it. Format XML: a root whose child
   <x type="vo" vo="class"> holds <field name="property" column="n" label=".." mandatory="Y" type="Date|Number|..." value="constant"/>
   (nested type="vo" children with name = property fill a sub-object). Errors: "$text::column name::column no" per error. */
package com.firstapex.fic.utils.batchframework;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.ResourcebundleMsgLoader;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

public class CSVUploadHelper {
	private final BatchHeaderVO batchHeaderVO;
	private final APXCTXT apxctxt;

	public CSVUploadHelper(BatchHeaderVO batchHeaderVO, APXCTXT apxctxt) {
		this.batchHeaderVO = batchHeaderVO;
		this.apxctxt = apxctxt;
	}

	/** One BatchDetailVO per non-blank data line of the file. */
	public Collection<BatchDetailVO> createDetailVOList() {
		List<String[]> rows = readFile(batchHeaderVO);
		List<BatchDetailVO> details = new ArrayList<BatchDetailVO>();
		for (int line = 1; line < rows.size(); line++) {
			String[] row = rows.get(line);
			if (String.join("", row).trim().isEmpty()) {
				continue;
			}
			BatchDetailVO detail = new BatchDetailVO();
			detail.setBatchId(batchHeaderVO.getBatchId());
			detail.setUserId(batchHeaderVO.getUserId());
			detail.setKey11(String.valueOf(line));
			String seqNo = cell(row, 0);
			detail.setKey10(seqNo.isEmpty() ? String.valueOf(details.size() + 1) : seqNo);
			detail.setKey18(cell(row, 1));
			detail.setKey15(cell(row, 1));
			detail.setKey14(cell(row, 2));
			detail.setKey17(cell(row, 3));
			details.add(detail);
		}
		batchHeaderVO.setTotalCount(details.size());
		return details;
	}

	/** All lines of the file (titles included) split into cells. */
	public List readFile(BatchHeaderVO header) {
		Object f = header.getFilter32() instanceof File ? header.getFilter32() : header.getUploadFile();
		if (f == null) {
			throw new FASystemException("E_DI_ERR_7", "No upload file");
		}
		try {
			List<String[]> rows = new ArrayList<String[]>();
			for (String line : Files.readAllLines(((File) f).toPath(), StandardCharsets.UTF_8)) {
				rows.add(split(line.startsWith("\uFEFF") ? line.substring(1) : line));
			}
			return rows;
		} catch (IOException e) {
			throw new FASystemException("E_DI_ERR_7", "The upload file cannot be read: " + e.getMessage(), e);
		}
	}

	/** Column number -> value of the record's line (key11). */
	public HashMap<Integer, String> readRow(List rows, BatchDetailVO detail) {
		String[] row = (String[]) rows.get(Integer.parseInt(detail.getKey11()));
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		for (int i = 0; i < row.length; i++) {
			map.put(i, row[i].trim());
		}
		return map;
	}

	/** "" when the record meets its format (mandatory fields present, dates and numbers readable), else its errors. */
	public String doRecordValidation(BatchDetailVO detail) {
		HashMap<Integer, String> row = readRow(readFile(batchHeaderVO), detail);
		StringBuilder errors = new StringBuilder();
		validate(((Document) batchHeaderVO.getFilter31()).getRootElement(), row, errors);
		return errors.toString();
	}

	private void validate(Element parent, HashMap<Integer, String> row, StringBuilder errors) {
		for (Object o : parent.getChildren()) {
			Element e = (Element) o;
			if ("vo".equals(e.getAttributeValue("type"))) {
				validate(e, row, errors);
				continue;
			}
			if (e.getAttributeValue("column") == null) {
				continue;
			}
			String label = e.getAttributeValue("label", e.getAttributeValue("name"));
			String col = e.getAttributeValue("column");
			String value = row.get(Integer.parseInt(col));
			String msg = null;
			if (value == null || value.isEmpty()) {
				msg = "Y".equals(e.getAttributeValue("mandatory")) ? "isMandatory.msg" : null;
			} else if (convert(value, e.getAttributeValue("type", "String")) == null) {
				msg = "isInvalid.msg";
			}
			if (msg != null) {
				errors.append('$').append(label).append(ResourcebundleMsgLoader.getInstance().getDescriptionFromResourceBundle(msg, apxctxt))
						.append("::").append(label).append("::").append(col);
			}
		}
	}

	/** A new object of the first type="vo" element of the format, filled from the row. */
	public Object populateObject(Element root, HashMap<Integer, String> row, BatchDetailVO detail) {
		for (Object o : root.getChildren()) {
			Element e = (Element) o;
			if ("vo".equals(e.getAttributeValue("type"))) {
				return fill(e, row);
			}
		}
		throw new FASystemException("E_DI_ERR_4", "The format XML has no type=\"vo\" record");
	}

	private Object fill(Element voElement, HashMap<Integer, String> row) {
		try {
			Object vo = Class.forName(voElement.getAttributeValue("vo")).getDeclaredConstructor().newInstance();
			for (Object o : voElement.getChildren()) {
				Element e = (Element) o;
				String name = e.getAttributeValue("name");
				boolean nested = "vo".equals(e.getAttributeValue("type"));
				String text = e.getAttributeValue("value");
				if (!nested && text == null && e.getAttributeValue("column") != null) {
					text = row.get(Integer.parseInt(e.getAttributeValue("column")));
				}
				if (name == null || (!nested && (text == null || text.isEmpty()))) {
					continue;
				}
				Method setter = setter(vo.getClass(), name);
				Object value = nested ? fill(e, row) : convert(text, setter.getParameterTypes()[0].getSimpleName());
				setter.invoke(vo, value);
			}
			return vo;
		} catch (ReflectiveOperationException e) {
			throw new FASystemException("E_DI_ERR_4", "Format XML does not fit " + voElement.getAttributeValue("vo") + ": " + e, e);
		}
	}

	private static Method setter(Class<?> cls, String name) throws NoSuchMethodException {
		String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(setterName) && m.getParameterCount() == 1) {
				return m;
			}
		}
		throw new NoSuchMethodException(cls.getName() + "." + setterName);
	}

	/** The text as the type (Date in the date pattern, numbers, boolean Y/N/true); null when it cannot be read. */
	private static Object convert(String text, String type) {
		try {
			switch (type) {
			case "Date":
			case "Timestamp":
				ParsePosition pos = new ParsePosition(0);
				SimpleDateFormat f = new SimpleDateFormat(UtilsProxy.getDatePattern());
				f.setLenient(false);
				Date d = f.parse(text, pos);
				return d == null || pos.getIndex() != text.length() ? null
						: "Timestamp".equals(type) ? new java.sql.Timestamp(d.getTime()) : d;
			case "Number":
			case "BigDecimal":
				return new BigDecimal(text);
			case "int":
			case "Integer":
				return Integer.valueOf(text);
			case "long":
			case "Long":
				return Long.valueOf(text);
			case "double":
			case "Double":
				return Double.valueOf(text);
			case "boolean":
			case "Boolean":
				return "Y".equalsIgnoreCase(text) || Boolean.parseBoolean(text);
			default:
				return text;
			}
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Cells of one CSV line; "..." quotes a cell, "" inside it is one quote. */
	private static String[] split(String line) {
		List<String> cells = new ArrayList<String>();
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (quoted && c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
				cell.append('"');
				i++;
			} else if (c == '"') {
				quoted = !quoted;
			} else if (c == ',' && !quoted) {
				cells.add(cell.toString());
				cell.setLength(0);
			} else {
				cell.append(c);
			}
		}
		cells.add(cell.toString());
		return cells.toArray(new String[0]);
	}

	private static String cell(String[] row, int i) {
		return i < row.length ? row[i].trim() : "";
	}
}
