/*
 * Local EJB view of the integration service contract, adding no methods.
 */
package com.renriza.nic.health.claims.ejb;

import com.renriza.nic.health.claims.service.IntegrationService;

import javax.ejb.Local;

@Local
public interface IntegrationLocal extends IntegrationService {

}
