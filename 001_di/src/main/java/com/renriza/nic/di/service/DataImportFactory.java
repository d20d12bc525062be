/*
 * Implements the framework factory for data import. Every getter builds a new instance on each
 * call, so callers never share state through this factory.
 */
package com.renriza.nic.di.service;

import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;
import com.renriza.nic.di.dao.DISqlConstants;
import com.renriza.nic.di.helper.DataImportHelper;
import com.renriza.nic.di.to.DataImportTO;

/**
 * Factory for Data Import framework
 * 
 */
public class DataImportFactory implements AbstractFactory {

	public BatchHeaderVO getBatchHeaderVO(){
		return new BatchHeaderVO();
	}

	public BatchDetailVO getBatchDetailVO(){
		return new BatchDetailVO();
	}
		
	 public DataImportTO getDataImportTO() {
			return new DataImportTO();
		}
		
		public DataImportHelper getdataImportHelper(){
			return new DataImportHelper();
		}
		
	/**
	 * Returns the module's DISqlConstants, typed as the framework's SqlConstants.
	 */
	public SqlConstants getSqlConstants() {
		return new DISqlConstants();
	}

	/**
	 * Returns the subclass that adds the data import batch type codes.
	 */
	@Override
	public BatchControllerFactory getBatchControllerFactory() {
			return new DataImportBatchControllerFactory();
	}

	@Override
	public ErrorVO getErrorVO() {
		// No error object is supplied; callers get null and must check for it.
		return null;
	}

}
