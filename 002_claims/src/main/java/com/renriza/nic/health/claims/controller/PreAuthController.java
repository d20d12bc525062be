/*
 * Builds a health-claim VO for pre-authorisation. buildVO has the factory create a builder for the
 * type byte carried on the filter, links that builder back to this controller and builds the VO,
 * then applies a RefreshClaimObjectVisitor to it. The builder and the VO are both kept in
 * inherited fields.
 */
package com.renriza.nic.health.claims.controller;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.claims.exception.NoMemberFoundException;
import com.renriza.nic.health.claims.factory.HealthClaimsFactory;
import com.renriza.nic.health.claims.factory.RefreshClaimObjectVisitor;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;

public class PreAuthController extends HealthClaimMC {


    private FICLogger log = FICLogger.getLogger(PreAuthController.class,"HEALTH_CLM");

    public PreAuthController(APXCTXT apxctxt) {
        super(apxctxt);

    }

    public HealthClaimVO buildVO(HealthClaimFilterVO filterVO) throws NoMemberFoundException
    {
        // Needs the context passed to the constructor; a null one throws NullPointerException here
        // before any building starts.
        log.debug("--> buildVO :: " + apxctxt.getWebOprId());

        HealthClaimsFactory healthClaimsFactory = (HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory();

        byte objectBuilderType = filterVO.getObjectBuilderType();

        objectBuilder = healthClaimsFactory.createObjectBuilder(objectBuilderType);
        objectBuilder.setController(this);
        healthClaimVO = objectBuilder.buildVO(filterVO);

        RefreshClaimObjectVisitor claimVisitor = new RefreshClaimObjectVisitor(this);
        healthClaimVO.accept(claimVisitor);

        log.debug("<-- buildVO :: " + apxctxt.getWebOprId());
        return healthClaimVO;

    }
}
