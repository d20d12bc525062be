/*
 * Carries an error code up to FABusinessException; its logger is transient, so Java serialization
 * skips it.
 */
package com.renriza.nic.di.exception;

import com.firstapex.aic.common.exception.FABusinessException;
import com.firstapex.fic.utils.logger.FICLogger;

public class DataImportException extends FABusinessException {

    public DataImportException(String errCode) {
        super(errCode);
    }

    private transient FICLogger log = FICLogger.getLogger(DataImportException.class);
}
