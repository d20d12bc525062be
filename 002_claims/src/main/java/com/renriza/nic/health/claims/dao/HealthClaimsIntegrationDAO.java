/*
 * Declares no operations of its own beyond those inherited from ApexBaseDAO.
 */
package com.renriza.nic.health.claims.dao;

import com.firstapex.fic.utils.dao.ApexBaseDAO;

public interface HealthClaimsIntegrationDAO extends ApexBaseDAO {


}
