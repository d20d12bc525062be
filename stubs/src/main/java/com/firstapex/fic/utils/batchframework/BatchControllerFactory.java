/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.BatchControllerFactory: base class of the modules' batch-controller factories; BatchType is the base of their batch-type constant interfaces. */
package com.firstapex.fic.utils.batchframework;

public class BatchControllerFactory {

	public interface BatchType {
	}
}
