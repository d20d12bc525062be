/* Stand-in for the vendor framework class com.firstapex.fic.auxmaster.factory.CommonAuxFactory: the auxiliary-master module
   factory (no SQL constants, batch controllers or VOs are asked of it). */
package com.firstapex.fic.auxmaster.factory;

import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;

public class CommonAuxFactory implements AbstractFactory {

	public SqlConstants getSqlConstants() {
		return null;
	}

	public BatchControllerFactory getBatchControllerFactory() {
		return null;
	}
}
