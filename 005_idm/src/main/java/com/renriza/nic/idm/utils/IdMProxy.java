package com.renriza.nic.idm.utils;

import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.idm.dao.IdMDAO;
import com.renriza.nic.idm.idmservice.IdMService;

/**
 * Static helpers that fetch Spring beans by context file and bean name. Both names come from
 * IdMConstants, so renaming either must be matched there.
 */
public class IdMProxy {

	/** 
	 *This method is used to getIdMService bean.
	 */
	public static IdMService getIdMService()
	{
		/*Looking up the IdM service bean from the web application context*/
		IdMService iIdMService = (IdMService) FICServiceLocator.getInstance()
		       .getSpringBean(IdMConstants.APP_CTX_WEB, IdMConstants.EJB_IdM);

		return iIdMService;
	}
	
	
	/** 
	 * This method is used to getIdMDao bean.
	 */
	public static IdMDAO getIdMDao()
	{
		/*Looking up the IdM DAO bean from the DAO application context*/
		IdMDAO idMDao = (IdMDAO) FICServiceLocator.getInstance()
		       .getSpringBean(IdMConstants.APP_CTX_DAO, IdMConstants.DAO_IdM);

		return idMDao;
	}
}
