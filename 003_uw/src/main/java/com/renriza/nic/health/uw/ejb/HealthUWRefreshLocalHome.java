package com.renriza.nic.health.uw.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * <B>HealthUWRefreshLocalHome</B>
 */
public interface HealthUWRefreshLocalHome extends EJBLocalHome {
	/**
	 * @return com.renriza.nic.health.uw.ejb.HealthUWRefreshLocal Returns the
	 *         HealthUWRefreshLocal bean.
	 * @exception javax.ejb.CreateException
	 */
	public HealthUWRefreshLocal create() throws CreateException;
}
