/*
 * Remote EJB view of DataImportService that adds no methods of its own.
 */
package com.renriza.nic.di.ejb;

import javax.ejb.Remote;

@Remote
public interface DataImportRemote extends DataImportService {

}
