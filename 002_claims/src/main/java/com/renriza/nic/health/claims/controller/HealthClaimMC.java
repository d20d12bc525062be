/*
 * Passes health-claim requests through to a HealthClaimBO. Every delegating method asks
 * FactoryProvider for the health-claims factory, casts it to HealthClaimsFactory, takes a BO from
 * it, hands over its arguments unchanged and returns the BO's result. No factory or BO is cached,
 * so each call repeats that lookup. The context, claim VO and object builder fields are state kept
 * for subclasses; the delegating methods use their own context parameter and do not touch those
 * fields.
 */
package com.renriza.nic.health.claims.controller;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.claims.bo.HealthClaimBO;
import com.renriza.nic.health.claims.factory.AbstractClaimObjectBuilder;
import com.renriza.nic.health.claims.factory.HealthClaimsFactory;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimInitVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

public class HealthClaimMC  {

    private transient FICLogger     log = FICLogger.getLogger(HealthClaimMC.class,"HEALTH_CLM");

    /**
     * Set by the one-argument constructor or by setApxctxt. The delegating methods ignore it in
     * favour of their own context parameter, so it matters only to getApxctxt and to subclasses,
     * such as PreAuthController's logging.
     */
    protected APXCTXT                   apxctxt;
    /**
     * Not assigned in this class; a subclass fills it, as PreAuthController.buildVO does.
     */
    protected HealthClaimVO             healthClaimVO;
    /**
     * Package-private and null until a subclass such as PreAuthController creates a builder and
     * stores it here.
     */
    AbstractClaimObjectBuilder   objectBuilder;

    /**
     * Leaves the context null, so call setApxctxt before anything that reads the field.
     */
    public HealthClaimMC() {

    }

    public HealthClaimMC(APXCTXT apxctxt) {
        this.apxctxt = apxctxt;

    }

    public APXCTXT getApxctxt() {
        return apxctxt;
    }

    public void setApxctxt(APXCTXT apxctxt) {
        this.apxctxt = apxctxt;
    }
    
    public Collection<HealthClaimInitVO> searchCertificateNo(HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt) throws Exception {

        // The cast throws ClassCastException if the provider returns a factory of another type.
        HealthClaimsFactory healthClaimsFactory = (HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory();

        HealthClaimBO healthClaimBO = healthClaimsFactory.getHealthClaimBO();

        Collection<HealthClaimInitVO> claimInitializerVOList = healthClaimBO.searchCertificateNo(healthClaimFilterVO,apxctxt);


        return claimInitializerVOList;
    }

    public PatientVO defaultPreAuthorization(HealthClaimFilterVO healthClaimFilterVO, PatientVO patientVO,  APXCTXT apxctxt) throws Exception{
		HealthClaimsFactory healthClaimsFactory = (HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory();

		HealthClaimBO healthClaimBO = healthClaimsFactory.getHealthClaimBO();

		 return patientVO;

    }

    /**
     * Declares no checked exceptions, so only unchecked failures from the BO reach the caller.
     */
    public void savePreAuthInfo(HealthClaimVO healthClaimVO, APXCTXT apxctxt)
    {
        HealthClaimsFactory healthClaimsFactory = (HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory();
        HealthClaimBO healthClaimBO = healthClaimsFactory.getHealthClaimBO();
        healthClaimBO.savePreAuthInfo(healthClaimVO,apxctxt);
    }

    public HealthClaimVO openHeldPreAuthDetails(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt) throws RemoteException,Exception
    {
        HealthClaimsFactory healthClaimsFactory = (HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory();
        HealthClaimBO healthClaimBO = healthClaimsFactory.getHealthClaimBO();

        // This local shadows the field, so opening a held pre-authorisation leaves the
        // controller's own claim VO unchanged.
        HealthClaimVO healthClaimVO = healthClaimBO.openHeldPreAuthDetails(healthClaimFilterVO,apxctxt);

        return healthClaimVO;
    }

    public void abandonPreAuth(HealthClaimVO healthClaimVO,APXCTXT apxctxt)
    {
        HealthClaimsFactory healthClaimsFactory =(HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory();
        HealthClaimBO healthClaimBO = healthClaimsFactory.getHealthClaimBO();
        healthClaimBO.abandonPreAuth(healthClaimVO,apxctxt);
    }

    public HealthClaimVO validateDisabilityCode(HealthClaimVO healthClaimVO,APXCTXT apxctxt)
    {
        HealthClaimsFactory healthClaimsFactory=(HealthClaimsFactory)FactoryProvider.getHealthClaimsFactory();
        HealthClaimBO healthClaimBO=healthClaimsFactory.getHealthClaimBO();
        return healthClaimBO.validateDisabilityCode(healthClaimVO,apxctxt);
    }

    public void savePreAuthInfoForFNOL(HealthClaimVO healthClaimVO, APXCTXT apxctxt)
    {
        HealthClaimsFactory healthClaimsFactory = (HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory();
        HealthClaimBO healthClaimBO = healthClaimsFactory.getHealthClaimBO();
        healthClaimBO.savePreAuthInfoForFNOL(healthClaimVO,apxctxt);
    }
    
	/**
	 * Returns the BO's raw List as it comes; its element type is not fixed here.
	 */
	public List getPatientDetails(HealthClaimVO healthClaimVO,APXCTXT apxctxt) throws Exception {
		HealthClaimsFactory healthClaimsFactory = (HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory();
        
        HealthClaimBO healthClaimBO = healthClaimsFactory.getHealthClaimBO();
        List patientList = healthClaimBO.getPatientDetails(healthClaimVO,apxctxt);
		return patientList;
	}

}
