/*
 * Shared string keys for the data import module: Spring context resource names, bean names,
 * configuration keys, the module code and display labels.
 */
package com.renriza.nic.di.utils;

public class DIConstants {
 /**
  * Context resource names that DIProxy passes to FICServiceLocator.getSpringBean.
  */
 public static final String APP_CTX_WEB = "com/firstapex/fic/resource/applicationContext-NICDI-web.xml";
 public static final String APP_CTX_DAO = "com/firstapex/fic/resource/applicationContext-NICDI.xml";
 /**
  * Bean names that DIProxy looks up in the web and DAO contexts.
  */
 public static final String EJB_DI = "DataImportService";
 public static final String DAO_DI = "DIDAO";
 public static final String CSV = "CSV";
 public static final String ModuleID ="DI";
 public static final String CONFIG_FILE_PATH="/NICDI/FilePath";
 public static final String CONFIG_XML_FILE_PATH="/NICDI/XmlFilePath";
 public static final String CONFIG_DOWNLOAD_FILE_PATH="/NICDI/DownloadFilePath";
 public static final String MODULE_ID = "Module ID";
 public static final String PROCESS_ID = "Process ID";
 public static final String SUB_PROCESS_ID = "Sub Process ID";
 public static final String AUX_IAXMMMCCD = "Iaxmmccd";
 public static final String Module = "MODU";
}
