/*
 * Remote home in the EJB 2.x style; create() returns the HealthUWRefreshRemote business view.
 */
package com.renriza.nic.health.uw.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * <B>HealthUWRefreshRemoteHome</B>
 */
public interface HealthUWRefreshRemoteHome extends EJBHome {

	public HealthUWRefreshRemote create() throws CreateException,
			RemoteException;
}
