/*
 * A stateless session bean that exposes health-claim operations through remote and local
 * interfaces and the underwriting integration contract. Each method looks up the claims service
 * through HealthClaimsProxy at the moment it is called. It passes its arguments through unchanged
 * and returns the service's result or lets its exception propagate. The bean keeps no fields, so
 * calls need no particular order.
 */
package com.renriza.nic.health.claims.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.health.claims.service.HealthClaimsService;
import com.renriza.nic.health.claims.service.uw.HealthUWIntegrationService;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.util.HealthClaimsProxy;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;

import java.util.HashMap;

import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * NOT_SUPPORTED makes the container suspend any transaction the caller has open for the length of
 * each call, so the delegated claim work does not join or roll back with it.
 */
@Stateless(mappedName = "nichealthclms/HealthClaimsIntegrationBean")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(value = IntegrationRemote.class)
@Local(value = IntegrationLocal.class)
public class HealthClaimsIntegrationBean
    implements IntegrationRemote, IntegrationLocal, HealthUWIntegrationService {
  public HealthClaimsIntegrationBean() {
    super();
  }

  public HealthClaimVO holdHealthClaim(HealthClaimVO healthClaimVO,
                                       APXCTXT apxctxt) throws Exception {
    // The service is fetched inside every method rather than held in a field, so no instance of
    // this pooled bean keeps a service reference between calls.
    HealthClaimsService healthClaimsService =
      HealthClaimsProxy.getHealthClaimsService();
    return healthClaimsService.holdHealthClaim(healthClaimVO, apxctxt);
  }

  public HealthClaimVO retrieveHealthClaim(HealthClaimFilterVO claimFilterVO,
                                           APXCTXT apxctxt) throws Exception {
    HealthClaimsService healthClaimsService =
      HealthClaimsProxy.getHealthClaimsService();
    return healthClaimsService.retrieveHealthClaim(claimFilterVO, apxctxt);
  }

  /**
   * Returns nothing, so the caller sees only whether the service threw.
   */
  public void abandonPreAuth(HealthClaimVO claimVO,
                             APXCTXT apxctxt) throws Exception {
    HealthClaimsService healthClaimsService =
      HealthClaimsProxy.getHealthClaimsService();
    healthClaimsService.abandonPreAuth(claimVO, apxctxt);
  }

  public void savePreAuthInfo(HealthClaimVO healthClaimVO,
                              APXCTXT apxctxt) throws Exception {
    HealthClaimsService healthClaimsService =
      HealthClaimsProxy.getHealthClaimsService();
    healthClaimsService.savePreAuthInfo(healthClaimVO, apxctxt);

  }

  public HealthClaimVO defaultHealthFNOL(HealthClaimFilterVO filterVO,
                                         APXCTXT apxctxt) throws Exception {
    HealthClaimsService healthClaimsService =
      HealthClaimsProxy.getHealthClaimsService();
    return healthClaimsService.defaultHealthFNOL(filterVO, apxctxt);

  }

  /**
   * Unlike the other methods, the context comes first here, and it is handed on in that same
   * order.
   */
  public HealthMemberVO retrieveMemeberAccumulationDetails(APXCTXT apexctx,
                                                           HealthMemberVO healthMemberVO) throws Exception {
    HealthClaimsService healthClaimsService =
      HealthClaimsProxy.getHealthClaimsService();
    return healthClaimsService.retrieveMemeberAccumulationDetails(apexctx,
                                                                  healthMemberVO);
  }

  /**
   * The raw map goes to the service and comes back untouched; its keys and values are defined
   * there.
   */
  public HashMap getClaimPaidCount(HashMap inputMap,
                                   APXCTXT apxctxt) throws Exception {
    HealthClaimsService healthClaimsService =
      HealthClaimsProxy.getHealthClaimsService();
    return healthClaimsService.getClaimPaidCount(inputMap, apxctxt);
  }

}
