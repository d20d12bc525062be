/* Stand-in for the reinsurance module DAO returned by RIDAOFactory.getFICRIServiceDAO() (its name is not in the project code): treaty accounting keys from RI_TREATY. */
package com.firstapex.fic.ri.util;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.ri.to.outward.treaty.OWTreatyFilterTO;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;

public class FICRIServiceDAO extends ApexBaseDAOImpl {

	/** OWTreatyServiceTO of the filter's treaty; null when it is not set up. */
	public Object getOWTreatyDetails(OWTreatyFilterTO filter, APXCTXT ctx) {
		return findRow("XOLStubs.getTreatyAccounting", filter.getTreatyNo());
	}
}
