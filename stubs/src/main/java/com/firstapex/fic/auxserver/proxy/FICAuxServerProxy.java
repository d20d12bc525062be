/* Stand-in for the vendor framework class com.firstapex.fic.auxserver.proxy.FICAuxServerProxy: reads rows of the auxiliary (reference) tables in the application database, by primary key, as column-name -> value maps. */
package com.firstapex.fic.auxserver.proxy;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.AuxException;
import com.firstapex.fic.auxserver.vo.NIC_AUX_TASK_DEFN;
import com.firstapex.fic.utils.dao.orm.NICSqlSessionFactory;

public class FICAuxServerProxy {
	/** Key columns of the tables looked up so far (keyColumns), by table name: the schema does not change while the JVM runs. */
	private static final Map<String, List<String>> KEY_COLUMNS = new ConcurrentHashMap<>();

	/**
	 * Row of table whose primary key equals key, as upper-case column name -> value; an empty map when there is none. For a
	 * composite key the parts are joined by "::" (e.g. "DEPT::HR"), or simply concatenated in key-column order.
	 */
	public HashMap findByPrimaryKey(APXCTXT ctx, String table, String key) {
		if (table == null || !table.matches("[A-Za-z][A-Za-z0-9_]*")) {
			throw new AuxException("Invalid auxiliary table name: " + table);
		}
		HashMap row = new HashMap();
		if (key == null) {
			return row;
		}
		String name = table.toUpperCase();
		try (Connection con = NICSqlSessionFactory.getDataSource().getConnection()) {
			List<String> cols = KEY_COLUMNS.get(name);
			if (cols == null) {
				cols = keyColumns(con, name);
				KEY_COLUMNS.put(name, cols);
			}
			String[] parts = key.split("::", -1);
			StringBuilder where = new StringBuilder();
			if (parts.length == cols.size()) {
				for (String c : cols) {
					where.append(where.length() == 0 ? "" : " AND ").append(c).append(" = ?");
				}
			} else {
				where.append(String.join(" || ", cols)).append(" = ?");
				parts = new String[] { key.replace("::", "") };
			}
			try (PreparedStatement ps = con.prepareStatement("SELECT * FROM " + name + " WHERE " + where)) {
				for (int i = 0; i < parts.length; i++) {
					ps.setString(i + 1, parts[i]);
				}
				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next()) {
						ResultSetMetaData md = rs.getMetaData();
						for (int i = 1; i <= md.getColumnCount(); i++) {
							row.put(md.getColumnLabel(i).toUpperCase(), rs.getObject(i));
						}
					}
				}
			}
		} catch (SQLException e) {
			throw new AuxException("Lookup of " + key + " in " + table + " failed: " + e.getMessage(), e);
		}
		return row;
	}

	/** As findByPrimaryKey(ctx, table, key); there is one product, so the product does not narrow the lookup. */
	public HashMap findByPrimaryKey(APXCTXT ctx, String table, String key, String product) {
		return findByPrimaryKey(ctx, table, key);
	}

	/** Codes of miscellaneous-code group groupCode (table IAXMMCCD), sorted. */
	public Collection getGroupedCodes(APXCTXT ctx, String groupCode, String product) {
		List<String> codes = new ArrayList<>();
		try (Connection con = NICSqlSessionFactory.getDataSource().getConnection();
				PreparedStatement ps = con
						.prepareStatement("SELECT IAXMC_CD FROM IAXMMCCD WHERE IAXMC_TYP = ? ORDER BY IAXMC_CD")) {
			ps.setString(1, groupCode);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					codes.add(rs.getString(1));
				}
			}
		} catch (SQLException e) {
			throw new AuxException("Codes of group " + groupCode + " not readable: " + e.getMessage(), e);
		}
		return codes;
	}

	/** Task definitions (table NIC_AUX_TASK_DEFN) of the map's BUSINESS_PROCESS and SUB_PROCESS, by type code. */
	public List getAuxTaskDefn(HashMap filter, APXCTXT ctx) {
		List<NIC_AUX_TASK_DEFN> list = new ArrayList<>();
		try (Connection con = NICSqlSessionFactory.getDataSource().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT TYPE_CODE, BUSINESS_PROCESS, SUB_PROCESS, TYPE_DESC, TASK_TITLE,"
						+ " ASSIGNEE_TYPE, TASK_ASSIGNED_TO, DURATION FROM NIC_AUX_TASK_DEFN WHERE BUSINESS_PROCESS = ? AND SUB_PROCESS = ?"
						+ " ORDER BY TYPE_CODE")) {
			ps.setString(1, (String) filter.get("BUSINESS_PROCESS"));
			ps.setString(2, (String) filter.get("SUB_PROCESS"));
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					NIC_AUX_TASK_DEFN d = new NIC_AUX_TASK_DEFN();
					d.setTYPE_CODE(rs.getString(1));
					d.setBUSINESS_PROCESS(rs.getString(2));
					d.setSUB_PROCESS(rs.getString(3));
					d.setTYPE_DESC(rs.getString(4));
					d.setTASK_TITLE(rs.getString(5));
					d.setASSIGNEE_TYPE(rs.getString(6));
					d.setTASK_ASSIGNED_TO(rs.getString(7));
					d.setDURATION(rs.getBigDecimal(8));
					list.add(d);
				}
			}
		} catch (SQLException e) {
			throw new AuxException("Task definitions not readable: " + e.getMessage(), e);
		}
		return list;
	}

	/** Primary-key columns (quoted) in key order; the first column for a table or view without a primary key. */
	private static List<String> keyColumns(Connection con, String table) throws SQLException {
		DatabaseMetaData md = con.getMetaData();
		TreeMap<Short, String> keys = new TreeMap<>();
		try (ResultSet rs = md.getPrimaryKeys(null, con.getSchema(), table)) {
			while (rs.next()) {
				keys.put(rs.getShort("KEY_SEQ"), '"' + rs.getString("COLUMN_NAME") + '"');
			}
		}
		if (!keys.isEmpty()) {
			return new ArrayList<>(keys.values());
		}
		try (ResultSet rs = md.getColumns(null, con.getSchema(), table, null)) {
			while (rs.next()) {
				if (rs.getInt("ORDINAL_POSITION") == 1) {
					return List.of('"' + rs.getString("COLUMN_NAME") + '"');
				}
			}
		}
		throw new AuxException("Auxiliary table " + table + " does not exist");
	}
}
