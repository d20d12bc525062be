/*
 * Finds the claim service that belongs to a source system by reading two FICXOL config properties,
 * an application-context XML and a bean ID, and asking the service locator for that Spring bean. A
 * null or empty source uses the FG keys.
 */
package com.renriza.nic.xol.helper;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.action.ApexBaseAction;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.xol.service.ClaimService;

public class XOLBizHelper extends ApexBaseAction {

    private static final long serialVersionUID = 1L;
    private FICLogger log = FICLogger.getLogger(XOLBizHelper.class, "XOL");
		
    public static ClaimService getClaimServiceImpl(APXCTXT apxctxt,String source){
    		ClaimService claimsService = null;
    		// For example, source "AB" reads key "FICXOL/SourceCallBack/AB/APP_CONTEXT_CLM_XML",
    		// while an empty source reads "FICXOL/SourceCallBack/FG/APP_CONTEXT_CLM_XML".
    		String contextXml = FICStringUtils.isNullOrEmpty(source)  ? "FICXOL/SourceCallBack/FG/APP_CONTEXT_CLM_XML" : "FICXOL/SourceCallBack/"+source+"/APP_CONTEXT_CLM_XML";
    		String beanId = FICStringUtils.isNullOrEmpty(source) ? "FICXOL/SourceCallBack/FG/CLM_BEAN_ID" :"FICXOL/SourceCallBack/"+source+"/CLM_BEAN_ID";
		claimsService = ( ClaimService )FICServiceLocator.getInstance().getSpringBean( FICConfigUtils.getConfigProp("FICXOL", contextXml),  
				FICConfigUtils.getConfigProp("FICXOL", beanId)  );
		return claimsService;
    }
}
