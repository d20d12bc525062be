/* Stand-in for the reinsurance module factory com.firstapex.fic.ri.util.CommonRIFactory (FactoryProvider.getRIFactory()). */
package com.firstapex.fic.ri.util;

import com.firstapex.fic.acnt.dto.vo.AccountsCoverageVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;

public class CommonRIFactory implements AbstractFactory {
	public SqlConstants getSqlConstants() {
		return null;
	}

	public BatchControllerFactory getBatchControllerFactory() {
		return null;
	}

	public AccountsCoverageVO getAccountsCoverageVO() {
		return new AccountsCoverageVO();
	}
}
