/*
 * AbstractFactory implementation that hands out fresh dashboard value objects and ErrorVO
 * instances. It supplies neither SQL constants nor a batch controller factory.
 */
package com.renriza.nic.nep.dashboard.factory;

import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;
import com.renriza.nic.nep.dashboard.vo.WidgetAttributeVO;
import com.renriza.nic.nep.dashboard.vo.WidgetDetailsVO;

public class CommonDashboardFactory implements AbstractFactory {

	
	@Override
	public SqlConstants getSqlConstants() {
		// Callers asking this factory for SqlConstants get null, so they must not dereference the
		// result.
		return null;
	}

	@Override
	public BatchControllerFactory getBatchControllerFactory() {
		return null;
	}

	/**
	 * 
	 * returns WidgetDetailsVO
	 */
	public WidgetDetailsVO getWidgetDetailsVO() {

		// Each call returns a new, unshared instance, so callers may change it freely.
		WidgetDetailsVO widgetDetailsVO = new WidgetDetailsVO();

		return widgetDetailsVO;
	}
	
	/**
	 * 
	 * returns WidgetAttributeVO
	 */
	public WidgetAttributeVO getWidgetAttributeVO() {

		WidgetAttributeVO widgetAttributeVO = new WidgetAttributeVO();

		return widgetAttributeVO;
	}
	/**
	 * Instantiates ErrorVO
	 */
	public ErrorVO getErrorVO() {
		// A new ErrorVO on every call, so error state is never shared between requests.
		ErrorVO errorVO = new ErrorVO();
		return errorVO;
	}

}
