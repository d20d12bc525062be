/*
 * EJB home: create() returns a XOLProcessingRemote reference through which clients reach the XOL
 * processing bean.
 */
package com.renriza.nic.xol.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface XOLProcessingHome extends EJBHome {
    XOLProcessingRemote create() throws CreateException, RemoteException;
}
