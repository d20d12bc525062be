package com.renriza.nic.health.uw.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;

/**
 * <B>HealthUWIntegrationLocalHome</B>
 */
public interface HealthUWIntegrationLocalHome extends EJBLocalObject {
	/**
	 * @return com.renriza.nic.health.uw.ejb.HealthUWIntegrationLocal Returns
	 *         the HealthUWIntegrationLocal bean.
	 * @exception javax.ejb.CreateException
	 */
	public HealthUWIntegrationLocal create() throws CreateException;
}
