/*
 * Remote EJB view that exposes the whole health claims service contract.
 */
package com.renriza.nic.health.claims.ejb;

import com.renriza.nic.health.claims.service.HealthClaimsService;

import javax.ejb.Remote;

@Remote
public interface HealthClaimsServiceRemote extends HealthClaimsService {

}
