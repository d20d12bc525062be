/*
 * Implements the health integration DAO contract on top of HealthUWBaseDAOImpl, which supplies the
 * SQL constants and the base data-access behaviour of ApexBaseDAOImpl.
 */
package com.renriza.nic.health.uw.dao.mybatis;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.health.uw.dao.HealthIntegrationDAO;

/**
 * <B>HealthIntegrationDAOImpl</B>
 */
public class HealthIntegrationDAOImpl extends HealthUWBaseDAOImpl implements
		HealthIntegrationDAO {

	@Override
	public String getPlanList(String policyNo,APXCTXT apxCtxt) {
		return null;
	}

	@Override
	public String defaultPlanList(String productCode, APXCTXT apxCtxt) {
		return null;
	}

}
