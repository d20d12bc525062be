package com.renriza.nic.idm.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface for Enterprise Bean: IdMBean
 */
public interface IdMLocalHome extends EJBLocalHome {
	/**
	 * Creates a default instance of Session/StateLess Bean: IdMBean
	 */
	public IdMLocal create() throws CreateException;
}
