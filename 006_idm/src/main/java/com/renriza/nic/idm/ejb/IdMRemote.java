package com.renriza.nic.idm.ejb;

import com.renriza.nic.idm.idmservice.IdMService;

import javax.ejb.Remote;

/**
 * Remote interface for Enterprise Bean: IdMBean
 */
@Remote
public interface IdMRemote extends IdMService {
}
