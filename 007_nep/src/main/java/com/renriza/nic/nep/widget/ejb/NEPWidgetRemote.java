/*
 * Remote EJB business view of NEPWidgetService, exposing the same methods to remote clients.
 */
package com.renriza.nic.nep.widget.ejb;

import javax.ejb.Remote;

@Remote
public interface NEPWidgetRemote extends NEPWidgetService {

}
