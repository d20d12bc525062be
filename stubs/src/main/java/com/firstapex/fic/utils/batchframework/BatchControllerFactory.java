/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.BatchControllerFactory: base class of the modules'
   batch-controller factories; gives the controller of a batch type, whose class is set up in table FIC_BATCH_TYPE (each part seeds
   its types, e.g. DIIMP -> com.renriza.nic.di.helper.DataImportController). BatchType is the base of the batch-type constant interfaces. */
package com.firstapex.fic.utils.batchframework;

import com.firstapex.aic.common.exception.FASystemException;

public class BatchControllerFactory {

	public interface BatchType {
	}

	/** A new controller for the batch type (FIC_BATCH_TYPE.CONTROLLER_CLASS). */
	public BatchProcessController getBatchController(String batchType) {
		String className = (String) BatchProcessHelper.DAO.findRow("Batch.getControllerClass", batchType);
		if (className == null) {
			throw new FASystemException("E_BATCH_TYPE", "No batch controller set up for batch type " + batchType);
		}
		try {
			return (BatchProcessController) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new FASystemException("E_BATCH_TYPE", "Batch controller " + className + " is not available", e);
		}
	}
}
