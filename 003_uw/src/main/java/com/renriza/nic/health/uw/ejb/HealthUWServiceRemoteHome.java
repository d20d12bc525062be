/*
 * Remote home in the EJB 2.x style; create() returns the HealthUWServiceRemote business view.
 */
package com.renriza.nic.health.uw.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * <B>HealthUWServiceRemoteHome</B>
 */
public interface HealthUWServiceRemoteHome extends EJBHome {

	public HealthUWServiceRemote create() throws CreateException,
			RemoteException;
}
