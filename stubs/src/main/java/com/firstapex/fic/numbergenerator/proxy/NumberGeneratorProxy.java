/* Stand-in for the vendor framework class com.firstapex.fic.numbergenerator.proxy.NumberGeneratorProxy: hands out the next
   number of a series kept in the H2 table FIC_NUMBER_SERIES (APPLICATION_ID, SERIES_ID, PREFIX, WIDTH, NEXT_NO; seed rows in
   sql/shared-data.sql). Application numbers are PREFIX + NEXT_NO left-padded with zeros to WIDTH digits; synthetic numbers
   are the plain NEXT_NO of application "SYN". Each call increments the row in one transaction. */
package com.firstapex.fic.numbergenerator.proxy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.aic.common.exception.NumGenException;
import com.firstapex.fic.utils.dao.orm.NICSqlSessionFactory;

public class NumberGeneratorProxy {

	/** Next number of series of application appId, e.g. ("NEP", "NOTE") -> "NOT00000001"; NumGenException when the series is not set up. */
	public String getApplicationNumber(String appId, String series) throws NumGenException {
		try {
			Object[] row = next(appId, series);
			if (row == null) {
				throw new NumGenException("NumGen Setup does not exist for Application ID : " + appId + " & Series : " + series);
			}
			String no = String.valueOf(row[2]);
			int width = (Integer) row[1];
			return (row[0] == null ? "" : row[0]) + "0".repeat(Math.max(0, width - no.length())) + no;
		} catch (SQLException e) {
			throw new NumGenException("Number generation failed for " + appId + "/" + series + ": " + e.getMessage(), e);
		}
	}

	/** Next plain number of series (application "SYN"); FASystemException when the series is not set up. */
	public long getSyntheticNumber(String series) {
		try {
			Object[] row = next("SYN", series);
			if (row == null) {
				throw new FASystemException("E_NUMGEN", "NumGen Setup does not exist for synthetic series " + series);
			}
			return (Long) row[2];
		} catch (SQLException e) {
			throw new FASystemException("E_NUMGEN", "Number generation failed for " + series + ": " + e.getMessage(), e);
		}
	}

	/** {PREFIX, WIDTH, number taken} after incrementing NEXT_NO, or null when there is no such series. */
	private static synchronized Object[] next(String appId, String series) throws SQLException {
		try (Connection con = NICSqlSessionFactory.getDataSource().getConnection()) {
			con.setAutoCommit(false);
			try (PreparedStatement up = con.prepareStatement(
					"UPDATE FIC_NUMBER_SERIES SET NEXT_NO = NEXT_NO + 1 WHERE APPLICATION_ID = ? AND SERIES_ID = ?");
					PreparedStatement sel = con.prepareStatement(
							"SELECT PREFIX, WIDTH, NEXT_NO - 1 FROM FIC_NUMBER_SERIES WHERE APPLICATION_ID = ? AND SERIES_ID = ?")) {
				up.setString(1, appId);
				up.setString(2, series);
				if (up.executeUpdate() == 0) {
					con.rollback();
					return null;
				}
				sel.setString(1, appId);
				sel.setString(2, series);
				try (ResultSet rs = sel.executeQuery()) {
					rs.next();
					Object[] row = { rs.getString(1), rs.getInt(2), rs.getLong(3) };
					con.commit();
					return row;
				}
			} catch (SQLException | RuntimeException e) {
				con.rollback();
				throw e;
			} finally {
				con.setAutoCommit(true);
			}
		}
	}
}
