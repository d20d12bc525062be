/*
 * Declares no members of its own; all behaviour comes from HealthClaimsBaseDAOImpl.
 */
package com.renriza.nic.health.claims.dao.mybatis;

import com.renriza.nic.health.claims.dao.HealthClaimsIntegrationDAO;

public class HealthClaimsIntegrationDAOImpl extends HealthClaimsBaseDAOImpl
		implements HealthClaimsIntegrationDAO {

}
