package com.renriza.nic.xol.ejb;

import com.renriza.nic.xol.service.XOLService;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for Enterprise Bean: XOLProcessing
 */
public interface XOLProcessingLocal extends EJBLocalObject, XOLService {

}
