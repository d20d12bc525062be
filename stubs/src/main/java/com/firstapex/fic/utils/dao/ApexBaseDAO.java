/* Stand-in for the vendor framework class com.firstapex.fic.utils.dao.ApexBaseDAO: base interface of the modules' DAO interfaces, with the statement-id based calls made through them. */
package com.firstapex.fic.utils.dao;

import java.util.List;

public interface ApexBaseDAO {

	List findAll(String statementId, Object param);

	Object findRow(String statementId, Object param);

	Object insert(String statementId, Object param);
}
