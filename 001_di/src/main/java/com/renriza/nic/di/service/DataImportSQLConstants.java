/*
 * Holds only a logger and defines no SQL constants.
 */
package com.renriza.nic.di.service;

import com.firstapex.fic.utils.logger.FICLogger;

public class DataImportSQLConstants {

	private transient FICLogger log = FICLogger.getLogger(DataImportSQLConstants.class);

}
