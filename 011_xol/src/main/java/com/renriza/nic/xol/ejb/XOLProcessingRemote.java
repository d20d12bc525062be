package com.renriza.nic.xol.ejb;

import com.renriza.nic.xol.service.XOLProcessingService;

/**
 * Remote interface for Enterprise Bean: XOLProcessing
 */
public interface XOLProcessingRemote extends XOLProcessingService {

}
