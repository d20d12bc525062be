/*
 * Static lookups that resolve the data import service from the web context and the data import DAO
 * from the DAO context, each through the service locator on every call.
 */
package com.renriza.nic.di.utils;

import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.di.dao.DataImportDAO;
import com.renriza.nic.di.ejb.DataImportService;

public class DIProxy {
	public static DataImportService getDataImportService() {
		DataImportService dataImportService=	(DataImportService) FICServiceLocator.getInstance().getSpringBean(DIConstants.APP_CTX_WEB, DIConstants.EJB_DI);
	        return  dataImportService;
		}
	public static DataImportDAO getDataImportDAO() {
		DataImportDAO dataimportDAO=(DataImportDAO) FICServiceLocator.getInstance().getSpringBean(DIConstants.APP_CTX_DAO, DIConstants.DAO_DI);
		return dataimportDAO;
	}

}
