package com.renriza.nic.health.claims.ejb;

import com.renriza.nic.health.claims.service.HealthClaimsService;

import javax.ejb.Local;

/**
 * Local interface for HealthClaimsService
 * 
 */
@Local
public interface HealthClaimsServiceLocal extends HealthClaimsService {
	
}
