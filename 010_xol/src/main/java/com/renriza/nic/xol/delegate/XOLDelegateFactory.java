/*
 * Supplies the XOL processing delegate: the private constructor keeps the class from being
 * instantiated, and the static getter returns whatever CommonXOLFactory hands back on each call
 * without storing it here.
 */
package com.renriza.nic.xol.delegate;

import com.renriza.nic.xol.utils.CommonXOLFactory;

public final class XOLDelegateFactory {

    private static XOLDelegateFactory delegateFactory = null;

    private XOLDelegateFactory() {
    }


    /**
     * Get the XOLProcessingDelegate from the CommonXOLFactory
     *
     * @return <code>XOLProcessingDelegate</code>
     */
    public static XOLProcessingDelegate getXOLProcessingDelegate() {
        XOLProcessingDelegate xolProcessingDelegate;
        xolProcessingDelegate = CommonXOLFactory.getXOLProcessingDelegate();

        return xolProcessingDelegate;
    }
}
