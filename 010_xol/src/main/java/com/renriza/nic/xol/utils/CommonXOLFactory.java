package com.renriza.nic.xol.utils;

import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.xol.delegate.XOLProcessingDelegate;
import com.renriza.nic.xol.proxy.ProxyHelper;
import com.renriza.nic.xol.service.XOLService;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;
import com.renriza.nic.xol.service.vo.XOLReinstateAgentTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstatePartTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

/**
 * Common Xol factory class responsible for creating
 * every type of xol related objects
 */
public class CommonXOLFactory implements AbstractFactory {

	public BatchControllerFactory getBatchControllerFactory() {
		return null;
	}

	public SqlConstants getSqlConstants() {
		return null;
	}
	
	/**
	 * Returns xol processing delegate
	 * 
	 */
	public static XOLProcessingDelegate getXOLProcessingDelegate() {
		// Every call builds a new delegate; nothing is cached or shared between callers.
		return new XOLProcessingDelegate();
	}
	
	/**
	 * returns xol filter transfer object
	 * 
	 */
	public static XOLFilterTO getXOLFilterTO() {
		return new XOLFilterTO();
	}
	
	/**
     * Returns xolReinstate header transfer object
     * 
     */
    public static XOLReinstateHeaderTO getXOLReinstateHeaderTO() {
        return new XOLReinstateHeaderTO();
    }
    
    
    /**
     * Returns xolReinstate result transfer object
     * 
     */
    public static XOLReinstateResultTO getXOLReinstateResultTO() {
        return new XOLReinstateResultTO();
    }

	/**
	 * @return the web spring context resource path
	 */
	public static String getWebSpringContext() {
		// Classpath resource path of the Spring context that getXOLService reads its bean from.
		return "com/firstapex/fic/resource/applicationContext-xolProcessing-web.xml";
	}

	/**
	 * @return the spring context resource path
	 */
	public static String getSpringContext() {
		// Classpath path of the non-web context; getXOLService does not use it.
		return "com/firstapex/fic/resource/applicationContext-xolProcessing.xml";
	}

	/**
	 * gets xol service
	 * 
	 * @return {@link XOLService}
	 */
	public static XOLService getXOLService() {
		// Looks up the bean named "xolService" in the web context on every call; the cast throws
		// ClassCastException if that bean is not an XOLService.
		return (XOLService) FICServiceLocator.getInstance().getSpringBean(getWebSpringContext(), "xolService");
	}
		

	/**
	 * gets xol proxy helper
	 * 
	 * @return {@link ProxyHelper}
	 */
	public static ProxyHelper getProxyHelper() {
		return new ProxyHelper();
	}

	/**
	 * gets xol accounts helper
	 * 
	 * @return {@link XOLAccountsHelper}
	 */
	public XOLAccountsHelper getXOLAccountsHelper() {
		// Unlike the static getters above, this and the following factory methods are instance
		// methods and need a CommonXOLFactory object; each call returns a new instance.
		return new XOLAccountsHelper();
	}
	
	/**
	 * fetches xol info request transfer object
	 * 
	 * @return {@link XOLInfoRequestTO}
	 */
	public static XOLInfoRequestTO getXOLInfoRequestTO(){
		return new XOLInfoRequestTO();
	}

	/**
	 * gets xol summary header detail value object
	 * 
	 * @return {@link XOLSummaryHeaderVO}
	 */
	public XOLSummaryHeaderVO getXOLSummaryHeaderVO() {
		return new XOLSummaryHeaderVO();
	}

	/**
	 * gets xol summary detail value object
	 * 
	 * @return {@link XOLSummaryDetailVO}
	 */
	public XOLSummaryDetailVO getXOLSummaryDetailVO() {
		return new XOLSummaryDetailVO();
	}

	/**
	 * gets xol summary claim code value object
	 * 
	 * @return {@link XOLSummaryClaimCodeVO}
	 */
	public XOLSummaryClaimCodeVO getXOLSummaryClaimCodeVO() {
		return new XOLSummaryClaimCodeVO();
	}
	
	/**
	 * gets xol reinstate part transfer object
	 * 
	 * @return {@link XOLReinstatePartTO}
	 */
	public XOLReinstatePartTO getXOLReinstatePartTO() {
		return new XOLReinstatePartTO();
	    }	
	
	/**
	 * gets xol reinstate agent transfer object
	 * 
	 * @return {@link XOLReinstateAgentTO}
	 */
	public XOLReinstateAgentTO getXOLReinstateAgentTO() {
		return new XOLReinstateAgentTO();
	    }
}
