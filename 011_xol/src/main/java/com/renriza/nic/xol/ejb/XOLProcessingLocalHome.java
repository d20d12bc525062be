package com.renriza.nic.xol.ejb;

import javax.ejb.EJBLocalHome;

/**
 * Local Home interface for Enterprise Bean: XOLProcessing
 */
public interface XOLProcessingLocalHome extends EJBLocalHome {

}
