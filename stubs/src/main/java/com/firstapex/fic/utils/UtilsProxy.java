/* Stand-in for the vendor framework class com.firstapex.fic.utils.UtilsProxy: product-wide settings (date/time patterns, weekend days from config PRODUCT) and working folders (file, XML, debug, temp), each ending with a separator. */
package com.firstapex.fic.utils;

import java.io.File;

import com.firstapex.aic.common.exception.DataNotFoundException;

public class UtilsProxy {

	/** Folder of the application files (ServiceList.json, menu.ftl ...): nic.file.path, default the folder of classpath nicfiles/. */
	public static String getFilePath() {
		return folder("nic.file.path", "nicfiles/", "./work/nicfiles/");
	}

	/** Folder of the upload-format XML files: nic.xml.path, default the folder of classpath xml/. */
	public static String getXMLPath() {
		return folder("nic.xml.path", "xml/", "./work/xml/");
	}

	public static String getDebugFolderPath() {
		return folder("nic.debug.path", null, "./work/debug/");
	}

	public static String getTempFolderPath() {
		return folder("nic.temp.path", null, "./work/temp/");
	}

	public static String getDatePattern() {
		return config("/UTILS/DatePattern", "dd/MM/yyyy");
	}

	public static String getTimePattern() {
		return config("/UTILS/TimePattern", "HH:mm:ss");
	}

	/**
	 * Weekend days as "d&d&" (0 = Sunday ... 6 = Saturday): PRODUCT /UTILS/WeekEnds_<lang>, else /UTILS/WeekEnds, else "0&6&".
	 */
	public static String getWeekEnds(String lang) throws DataNotFoundException {
		String value = lang == null ? null : FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/WeekEnds_" + lang);
		return FICStringUtils.isNotEmpty(value) ? value : config("/UTILS/WeekEnds", "0&6&");
	}

	private static String config(String path, String dflt) {
		return FICConfigUtils.getConfigProp("PRODUCT", path, dflt);
	}

	private static String folder(String property, String classpathDir, String dflt) {
		String path = System.getProperty(property);
		File onDisk = path == null && classpathDir != null ? FICConfigUtils.classpathFile(classpathDir) : null;
		if (onDisk != null) {
			path = onDisk.getPath();
		}
		File dir = new File(path != null ? path : dflt);
		if (!dir.isDirectory()) {
			dir.mkdirs();
		}
		String result = dir.getPath();
		return result.endsWith(File.separator) ? result : result + File.separator;
	}
}
