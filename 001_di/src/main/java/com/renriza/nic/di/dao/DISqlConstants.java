/*
 * Holds the statement ids, each prefixed with the DI namespace, that DataImportDAOImpl passes to
 * its inherited insert, update and find helpers. Every DAO method runs exactly one of them.
 */
package com.renriza.nic.di.dao;

import com.firstapex.fic.utils.framework.SqlConstants;

public class DISqlConstants implements SqlConstants {

	public static String SELECTFIC_BATCH_MONITOR_LIST = "DI.selectBatch_Monitor_list";
	public static String INSERT_ERROR_DETAILS = "DI.insertErrordetails";
	public static String INSERT_BATCH_DETAILS = "DI.insertBatchdetails";
	public static String UPDATE_ERROR_DETAILS = "DI.updateErrordetails";
	public static String UPDATE_ERROR_DETAILS_IN_FIC_BATCH = "DI.updateBatchErrordetails";
	public static String UPDATE_BATCH_DETAILS = "DI.updateBatchdetails";
	public static String SELECT_BATCH_DETAILS = "DI.selectBatchDetails";
	public static String SELECT_ERROR_BATCH_DETAILS = "DI.selecterrorBatchDetails";
	public static String SELECT_ERROR_BATCH_DETAILS_DOWNLOAD = "DI.selecterrorBatchDetailsDownload";
	public static String UPDATE_BATCH_ENDDATE = "DI.updateBatchEndDate";
	/**
	 * This is the id of the query behind getlatestrowNum. The service reads the text after the
	 * first hyphen of its result as the day's batch sequence.
	 */
	public static String  SELECT_BATCH_DETAILS_NUM= "DI.selectBatchDeatilsNum";
		
}
