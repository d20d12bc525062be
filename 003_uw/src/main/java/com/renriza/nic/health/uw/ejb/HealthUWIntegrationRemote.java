package com.renriza.nic.health.uw.ejb;

import com.renriza.nic.health.uw.service.Integration.HealthUWIntegrationService;

import javax.ejb.Remote;

/**
 * <B>HealthUWIntegrationRemote</B>
 */
@Remote
public interface HealthUWIntegrationRemote extends HealthUWIntegrationService {

}
