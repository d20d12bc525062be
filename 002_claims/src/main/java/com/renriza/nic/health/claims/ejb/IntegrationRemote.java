/*
 * Remote EJB view of the same integration service contract, adding no methods.
 */
package com.renriza.nic.health.claims.ejb;

import com.renriza.nic.health.claims.service.IntegrationService;

import javax.ejb.Remote;

@Remote
public interface IntegrationRemote extends IntegrationService {

}
