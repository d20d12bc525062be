package com.renriza.nic.health.uw.ejb;

import com.renriza.nic.health.uw.service.HealthUWService;

import javax.ejb.Remote;

/**
 * <B>HealthUWServiceRemote</B>
 */
@Remote
public interface HealthUWServiceRemote extends HealthUWService {

}
