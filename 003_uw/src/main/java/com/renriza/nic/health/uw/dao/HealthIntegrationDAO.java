/*
 * Declares two lookups that each return a plan list as a String for a client code and context.
 */
package com.renriza.nic.health.uw.dao;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.dao.ApexBaseDAO;

public interface HealthIntegrationDAO extends ApexBaseDAO {

	public String getPlanList(String clienCode, APXCTXT apxctxt);

	public String defaultPlanList(String clienCode, APXCTXT apxctxt);

}
