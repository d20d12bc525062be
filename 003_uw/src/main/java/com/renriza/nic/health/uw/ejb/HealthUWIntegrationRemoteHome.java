/*
 * Remote home in the EJB 2.x style; create() returns the HealthUWIntegrationRemote business view.
 */
package com.renriza.nic.health.uw.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * <B>HealthUWIntegrationRemoteHome</B>
 */
public interface HealthUWIntegrationRemoteHome extends EJBHome {
	public HealthUWIntegrationRemote create() throws CreateException,
			RemoteException;
}
