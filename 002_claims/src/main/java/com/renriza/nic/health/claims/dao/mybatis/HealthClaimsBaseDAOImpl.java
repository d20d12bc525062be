/*
 * Abstract base for health-claims DAO implementations that extends ApexBaseDAOImpl and gives
 * subclasses the SQL constants from HealthClaimsProxy.
 */
package com.renriza.nic.health.claims.dao.mybatis;

import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;
import com.renriza.nic.health.claims.util.HealthClaimsProxy;
import com.renriza.nic.health.claims.util.HealthClaimsSQLConstants;

public abstract class HealthClaimsBaseDAOImpl extends ApexBaseDAOImpl {


    /**
     * Fetched when each instance is built.
     */
    protected HealthClaimsSQLConstants sqlConstants = HealthClaimsProxy.getHealthClaimsSqlConstants();

      public HealthClaimsBaseDAOImpl(){
    }

}
