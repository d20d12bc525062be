/*
 * Local EJB business view of NEPWidgetService; it declares no methods of its own.
 */
package com.renriza.nic.nep.widget.ejb;

import javax.ejb.Local;

@Local
public interface NEPWidgetLocal extends NEPWidgetService {

}
