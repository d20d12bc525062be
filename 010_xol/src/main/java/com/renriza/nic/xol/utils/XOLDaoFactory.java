/*
 * Fetches the bean named xolDao from the XOL Spring context through the service locator and
 * returns it as an XOLProcessingDAO.
 */
package com.renriza.nic.xol.utils;

import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.xol.dao.XOLProcessingDAO;

public class XOLDaoFactory {

	public static XOLProcessingDAO getXOLProcessingDAO() {
		XOLProcessingDAO treatyProcessingDAO = (XOLProcessingDAO) FICServiceLocator
				.getInstance().getSpringBean(CommonXOLFactory.getSpringContext(),
						"xolDao");
		return treatyProcessingDAO;
	}
}
