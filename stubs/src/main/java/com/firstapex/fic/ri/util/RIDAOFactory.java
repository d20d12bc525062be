/* Stand-in for the reinsurance module class com.firstapex.fic.ri.util.RIDAOFactory: static access to the RI DAO. */
package com.firstapex.fic.ri.util;

public class RIDAOFactory {
	private static final FICRIServiceDAO DAO = new FICRIServiceDAO();

	public static FICRIServiceDAO getFICRIServiceDAO() {
		return DAO;
	}
}
