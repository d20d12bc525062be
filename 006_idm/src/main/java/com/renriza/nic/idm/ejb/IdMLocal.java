package com.renriza.nic.idm.ejb;

import com.renriza.nic.idm.idmservice.IdMService;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for Enterprise Bean: IdMBean
 */
public interface IdMLocal extends EJBLocalObject,IdMService {
}
