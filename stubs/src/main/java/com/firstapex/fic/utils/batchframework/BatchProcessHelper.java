/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.BatchProcessHelper: the upload-format set-up
   (FIC_BATCH_FORMAT: module + key1..key3 -> format XML file name under UtilsProxy.getXMLPath()) and the batch queue: sendBatchQueue
   stores the header in FIC_BATCH_HEADER and runs the batch on the queue's background thread, one batch after the other, through the
   component's factory (FactoryProvider), its BatchControllerFactory and the controller of the batch type. */
package com.firstapex.fic.utils.batchframework;

import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BatchProcessHelper {
	static final ApexBaseDAOImpl DAO = new ApexBaseDAOImpl() {
	};
	private static final FICLogger LOG = FICLogger.getLogger(BatchProcessHelper.class);
	private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "nic-batch-queue");
		t.setDaemon(true);
		return t;
	});

	/** Name of the format XML set up for keys ModuleId, key1, key2, key3 (a set-up key left empty matches any); "" when none. */
	public static String getFormatXML(HashMap map) {
		String name = (String) DAO.findRow("Batch.getFormatXML", map);
		return name == null ? "" : name;
	}

	/** Queues the batch: status IP, start time now, a FIC_BATCH_HEADER row; the batch then runs in the background. */
	public static void sendBatchQueue(BatchHeaderVO header) {
		header.setBatchStatus("IP");
		header.setBatchStartTime(new Timestamp(System.currentTimeMillis()));
		DAO.insert("Batch.insertHeader", header);
		QUEUE.submit(() -> run(header));
	}

	private static void run(BatchHeaderVO header) {
		try {
			BatchProcessController controller = factory(header.getComponentId()).getBatchControllerFactory()
					.getBatchController(header.getBatchType());
			controller.init(header);
			controller.processBatch();
			if ("IP".equals(header.getBatchStatus())) {
				header.setBatchStatus("CP");
			}
		} catch (Throwable t) {
			LOG.error(header.getUserId(), "Batch " + header.getBatchId() + " failed", t);
			header.setBatchStatus("ER");
		}
		header.setBatchEndTime(new Timestamp(System.currentTimeMillis()));
		DAO.update("Batch.endHeader", header);
	}

	/** The factory of the component that owns the batch. */
	private static AbstractFactory factory(String componentId) {
		if ("DI".equals(componentId)) {
			return FactoryProvider.getdataImportFactory();
		}
		if ("XOL".equals(componentId)) {
			return FactoryProvider.getXOLFactory();
		}
		throw new FASystemException("E_BATCH_COMPONENT", "No batch factory for component " + componentId);
	}
}
