/*
 * Abstract base for the health underwriting DAOs; each instance gets the shared SQL constants from
 * HealthUWProxy when it is built and exposes them to subclasses.
 */
package com.renriza.nic.health.uw.dao.mybatis;

import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;
import com.renriza.nic.health.uw.util.HealthUWProxy;
import com.renriza.nic.health.uw.util.HealthUWSQLConstants;

/**
 * <B>HealthUWBaseDAOImpl</B>
 */
@SuppressWarnings("rawtypes")
public abstract class HealthUWBaseDAOImpl extends ApexBaseDAOImpl {

	protected HealthUWSQLConstants sqlConstants = HealthUWProxy
			.getHealthUWSqlConstants();
}
