/* Stand-in for the vendor framework class com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl: base of the MyBatis DAOs; runs mapped statements by id ("Namespace.id") on the shared factory (NICSqlSessionFactory), each call in its own auto-commit session. */
package com.firstapex.fic.utils.dao.orm;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.apache.ibatis.session.SqlSession;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.dao.ApexBaseDAO;

public abstract class ApexBaseDAOImpl implements ApexBaseDAO {

	/** Context of the caller; not set by this base class. */
	protected APXCTXT apxctxt;

	private static SqlSession session() {
		return NICSqlSessionFactory.get().openSession(true);
	}

	/** Runs an insert statement; answers the number of rows inserted. */
	@Override
	public Object insert(String statementId, Object param) {
		try (SqlSession s = session()) {
			return s.insert(statementId, param);
		}
	}

	/** Runs the insert statement for every element, all in one transaction; nothing for null. */
	public void insertAll(String statementId, Collection params) {
		if (params == null) {
			return;
		}
		try (SqlSession s = NICSqlSessionFactory.get().openSession(false)) {
			for (Object param : params) {
				s.insert(statementId, param);
			}
			s.commit();
		}
	}

	public int update(String statementId, Object param) {
		try (SqlSession s = session()) {
			return s.update(statementId, param);
		}
	}

	public int delete(String statementId) {
		return delete(statementId, null);
	}

	public int delete(String statementId, Object param) {
		try (SqlSession s = session()) {
			return s.delete(statementId, param);
		}
	}

	public Object findRow(String statementId) {
		return findRow(statementId, null);
	}

	/** The single row (or value) selected; null when none. */
	@Override
	public Object findRow(String statementId, Object param) {
		try (SqlSession s = session()) {
			return s.selectOne(statementId, param);
		}
	}

	public List findAll(String statementId) {
		return findAll(statementId, null);
	}

	@Override
	public List findAll(String statementId, Object param) {
		try (SqlSession s = session()) {
			return s.selectList(statementId, param);
		}
	}

	/** Rows offset .. offset+limit-1 of the result. */
	public List findAll(String statementId, Object param, int offset, int limit) {
		try (SqlSession s = session()) {
			return s.selectList(statementId, param, new RowBounds(Math.max(offset, 0), limit > 0 ? limit : RowBounds.NO_ROW_LIMIT));
		}
	}
}
