package com.renriza.nic.health.uw.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * <B>HealthUWServiceLocalHome</B>
 */
public interface HealthUWServiceLocalHome extends EJBLocalHome {
	/**
	 * @return com.renriza.nic.health.uw.ejb.HealthUWServiceLocal Returns the
	 *         HealthUWServiceLocal bean.
	 * @exception javax.ejb.CreateException
	 */
	public HealthUWServiceLocal create() throws CreateException;
}
