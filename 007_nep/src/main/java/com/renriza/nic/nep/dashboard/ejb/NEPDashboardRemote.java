/*
 * Remote business view of the dashboard service, adding no methods of its own.
 */
package com.renriza.nic.nep.dashboard.ejb;

import javax.ejb.Remote;

@Remote
public interface NEPDashboardRemote extends NEPDashboardService {

}
