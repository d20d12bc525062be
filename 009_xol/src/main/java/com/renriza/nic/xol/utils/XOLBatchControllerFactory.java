package com.renriza.nic.xol.utils;

import com.firstapex.fic.utils.batchframework.BatchControllerFactory;

/**
 * XOLBatchControllerFactory
 */
public class XOLBatchControllerFactory extends BatchControllerFactory {
    /**
     * Inner interface specifying the type of Scheduler
     */
    public interface BatchType extends com.firstapex.fic.utils.batchframework.BatchControllerFactory.BatchType {
    	
        // CAT XOL extraction batch
        String CATXOL = "CATXOL";
        
        
    }
}
