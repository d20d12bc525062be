package com.renriza.nic.health.uw.ejb;

import com.renriza.nic.health.uw.service.HealthUWRefreshService;

import javax.ejb.Remote;

/**
 * <B>HealthUWRefreshRemote</B>
 */
@Remote
public interface HealthUWRefreshRemote extends HealthUWRefreshService {

}
