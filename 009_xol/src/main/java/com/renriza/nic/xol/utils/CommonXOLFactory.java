/*
 * Builds the XOL module's objects on request. Most getters return a new transfer object, VO,
 * helper, delegate or batch object on every call, and the factory holds no fields, so callers
 * share no state through it. getXOLService is the one lookup: it fetches the xolService bean from
 * the web Spring context file through the service locator instead of constructing it. Static and
 * instance getters are mixed, so some of them need a factory object. The AbstractFactory methods
 * return the XOL batch factory and the CAT XOL extraction controller.
 */
package com.renriza.nic.xol.utils;

import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.batchframework.BatchProcessController;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.xol.controller.CATXOLExtractionController;
import com.renriza.nic.xol.delegate.XOLProcessingDelegate;
import com.renriza.nic.xol.proxy.ProxyHelper;
import com.renriza.nic.xol.service.XOLService;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;
import com.renriza.nic.xol.service.vo.XOLReinstateAgentTO;
import com.renriza.nic.xol.service.vo.XOLReinstateDetailTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstatePartTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

/**
 * CommonXOLFactory - Factory pattern used to get the information for XOLMODULE
 */
public class CommonXOLFactory implements AbstractFactory {
    /**
     * Supplies no SQL constant set: every call returns null, so a caller reaching this through
     * AbstractFactory gets null back.
     */
    public SqlConstants getSqlConstants(){
        return null;
    }
    public static XOLProcessingDelegate getXOLProcessingDelegate(){
        return(new XOLProcessingDelegate());
    }

    public static XOLFilterTO getXOLFilterTO(){
        return(new XOLFilterTO());
    }
    
    public static XOLReinstateHeaderTO getXOLReinstateHeaderTO(){
        return(new XOLReinstateHeaderTO());
    }

    public static XOLReinstateResultTO getXOLReinstateResultTO(){
        return(new XOLReinstateResultTO());
    }    
    
    /**
     * Classpath paths of two Spring context files; only the web one is read inside this factory,
     * by getXOLService, while getSpringContext is only returned to callers.
     */
    public static String getWebSpringContext(){
        return("com/firstapex/fic/resource/applicationContext-xolProcessing-web.xml");
    }
    public static String getSpringContext(){
        return("com/firstapex/fic/resource/applicationContext-xolProcessing.xml");
    }

    /**
     * Asks the shared service locator for the bean named xolService in the web context file and
     * casts it; a bean of another type under that name makes the cast throw ClassCastException.
     */
    public static XOLService getXOLService(){
        return((XOLService)FICServiceLocator.getInstance().getSpringBean(getWebSpringContext(),"xolService"));
    }

    public static ProxyHelper getProxyHelper(){
        return(new ProxyHelper());
    }
    
    /**
     * An instance method, like the summary, reinstate part, agent and detail, batch and error
     * getters below; only the getters marked static work without a CommonXOLFactory object.
     */
    public XOLAccountsHelper getXOLAccountsHelper(){
        return(new XOLAccountsHelper());
    }

    public static XOLInfoRequestTO getXOLInfoRequestTO(){
        return(new XOLInfoRequestTO());
    }
    
    public XOLSummaryHeaderVO getXOLSummaryHeaderVO(){
        return(new XOLSummaryHeaderVO());
    }
    
    public XOLSummaryDetailVO getXOLSummaryDetailVO(){
        return(new XOLSummaryDetailVO());
    }
    
    public XOLSummaryClaimCodeVO getXOLSummaryClaimCodeVO(){
        return(new XOLSummaryClaimCodeVO());
    }
    
    public XOLReinstatePartTO getXOLReinstatePartTO() {
        return (new XOLReinstatePartTO()); 
    }
    
    public XOLReinstateAgentTO getXOLReinstateAgentTO() {
        return (new XOLReinstateAgentTO()); 
    }
    
    public XOLReinstateDetailTO getXOLReinstateDetailTO() {
        return (new XOLReinstateDetailTO());        
    }

    /**
     * Returns BatchControllerFactory
     * @return BatchControllerFactory
     */
    public BatchControllerFactory getBatchControllerFactory() {
        return(new XOLBatchControllerFactory());
    }
    
    /**
     * Returns BatchProcessController
     * @return BatchProcessController
     */
    public BatchProcessController getBatchProcessController() {
    	// Always the CAT XOL extraction controller, whatever batch type the caller runs.
    	return(new CATXOLExtractionController());
    }
    
    /**
     * Returns ErrorVO
     * @return ErrorVO
     */
    public ErrorVO getErrorVO() {
        return(new ErrorVO());
    }
    
}
