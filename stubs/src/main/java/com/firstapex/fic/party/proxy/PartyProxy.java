/* Stand-in for the vendor framework class com.firstapex.fic.party.proxy.PartyProxy: the party master service, over the H2
   tables FIC_PARTY, FIC_PARTY_ADDRESS (one mailing address per party) and FIC_PARTY_EXTERNAL_ID (sql/shared-schema.sql).
   New party ids come from NumberGeneratorProxy series PARTY/PARTY. An unknown party id gives PartyException, except
   getPartyName (null). The external-id map holds "purpose" (e.g. "PI") and "id". */
package com.firstapex.fic.party.proxy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.NumGenException;
import com.firstapex.aic.common.exception.PartyException;
import com.firstapex.fic.numbergenerator.proxy.NumberGeneratorProxy;
import com.firstapex.fic.party.to.ExternalIDTO;
import com.firstapex.fic.party.vo.AddressVO;
import com.firstapex.fic.party.vo.IndividualVO;
import com.firstapex.fic.party.vo.PartyVO;
import com.firstapex.fic.utils.dao.orm.NICSqlSessionFactory;

public class PartyProxy {
	private static final String COLS = "ROLE, NAME, FIRST_NAME, MIDDLE_NAME, LAST_NAME, DOB, GENDER, MARITAL_STATUS, MOBILE_PHONE, "
			+ "RESIDENCE_PHONE, OFFICE_FAX, EMAIL, EMPLOYEE_NO, DEPARTMENT_ID, DEPARTMENT_NAME, DESIGNATION, HEIGHT, WEIGHT";

	/** The party (an IndividualVO for an individual); PartyException when there is none. */
	public PartyVO findPartyByKey(String partyId) {
		PartyVO p = first("SELECT PARTY_TYPE, BLACKLISTED, " + COLS + " FROM FIC_PARTY WHERE PARTY_ID = ?", rs -> party(rs, partyId), partyId);
		if (p == null) {
			throw new PartyException("Party " + partyId + " does not exist");
		}
		return p;
	}

	/** Mailing address of the party; null when it has none. */
	public AddressVO getPartyAddress(String partyId) {
		findPartyByKey(partyId);
		return first("SELECT * FROM FIC_PARTY_ADDRESS WHERE PARTY_ID = ?", PartyProxy::address, partyId);
	}

	public boolean isPartyBlacklisted(String partyId) {
		return findPartyByKey(partyId).isBlacklisted();
	}

	/** Name of the party; null when there is no such party. */
	public String getPartyName(String partyId) {
		return first("SELECT NAME FROM FIC_PARTY WHERE PARTY_ID = ?", rs -> rs.getString(1), partyId);
	}

	/** Number of parties holding the external id idMap "id" (of purpose idMap "purpose", any purpose when absent). */
	public int getPartyCountByExternallID(HashMap idMap, APXCTXT ctx) {
		return ((Number) byExternalId("SELECT COUNT(DISTINCT PARTY_ID)", idMap)).intValue();
	}

	/** Id of the (first) party holding the external id of idMap; null when none does. */
	public String getPartyID(HashMap idMap, APXCTXT ctx) {
		return (String) byExternalId("SELECT MIN(PARTY_ID)", idMap);
	}

	/** Creates the individual with its mailing address and external ids; answers its new party id. */
	public String addIndividual(IndividualVO vo) {
		String partyId;
		try {
			partyId = new NumberGeneratorProxy().getApplicationNumber("PARTY", "PARTY");
		} catch (NumGenException e) {
			throw new PartyException(e.getMessage(), e);
		}
		save(partyId, vo, true);
		return partyId;
	}

	/** Replaces the data of individual partyId (address, and external ids when given); answers partyId. */
	public String changeIndividual(String partyId, IndividualVO vo) {
		findPartyByKey(partyId);
		save(partyId, vo, false);
		return partyId;
	}

	private static void save(String partyId, IndividualVO vo, boolean insert) {
		try (Connection con = connection()) {
			con.setAutoCommit(false);
			try {
				String sql = insert ? "INSERT INTO FIC_PARTY (" + COLS + ", PARTY_TYPE, BLACKLISTED, PARTY_ID) VALUES (" + "?, ".repeat(18) + "'I', 'N', ?)"
						: "UPDATE FIC_PARTY SET " + COLS.replace(",", " = ?,") + " = ? WHERE PARTY_ID = ?";
				Object[] values = { vo.getRole(), vo.getName(), vo.getFirstName(), vo.getMiddleName(), vo.getLastName(),
						vo.getDateOfBirth() == null ? null : new java.sql.Date(vo.getDateOfBirth().getTime()),
						vo.getSex() == 0 ? null : String.valueOf(vo.getSex()), vo.getMaritalStatus(), vo.getMobilePhone(),
						vo.getResidencePhone(), vo.getOfficeFax(), vo.getPersonalEmail(), vo.getEmployeeNumber(), vo.getDepartmentID(),
						vo.getDepartmentName(), vo.getDesignation(), vo.getHeight(), vo.getWeight(), partyId };
				update(con, sql, values);
				update(con, "DELETE FROM FIC_PARTY_ADDRESS WHERE PARTY_ID = ?", partyId);
				update(con, "INSERT INTO FIC_PARTY_ADDRESS (PARTY_ID, LINE1, LINE2, LINE3, LINE4, CITY, COUNTRY, ZIP) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
						partyId, vo.getMailingAddressLine1(), vo.getMailingAddressLine2(), vo.getMailingAddressLine3(),
						vo.getMailingAddressLine4(), vo.getMailingAddressCity(), vo.getMailingAddressCountry(), vo.getMailingAddressZip());
				if (vo.getExternalIDs() != null) {
					update(con, "DELETE FROM FIC_PARTY_EXTERNAL_ID WHERE PARTY_ID = ?", partyId);
					for (Object o : vo.getExternalIDs()) {
						ExternalIDTO id = (ExternalIDTO) o;
						if (id.getId() != null)
							update(con, "INSERT INTO FIC_PARTY_EXTERNAL_ID (PARTY_ID, ID_TYPE, ID_VALUE) VALUES (?, ?, ?)", partyId, id.getPurpose(), id.getId());
					}
				}
				con.commit();
			} catch (SQLException | RuntimeException e) {
				con.rollback();
				throw e;
			} finally {
				con.setAutoCommit(true);
			}
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	private static PartyVO party(ResultSet rs, String partyId) throws SQLException {
		PartyVO p = "I".equals(rs.getString("PARTY_TYPE")) ? individual(rs) : new PartyVO();
		p.setPartyId(partyId);
		p.setPartyType(rs.getString("PARTY_TYPE"));
		p.setBlacklisted("Y".equals(rs.getString("BLACKLISTED")));
		p.setRole(rs.getString("ROLE"));
		p.setName(rs.getString("NAME"));
		return p;
	}

	private static AddressVO address(ResultSet rs) throws SQLException {
		AddressVO a = new AddressVO();
		a.setAddressLine1(rs.getString("LINE1"));
		a.setAddressLine2(rs.getString("LINE2"));
		a.setAddressLine3(rs.getString("LINE3"));
		a.setAddressLine4(rs.getString("LINE4"));
		a.setCity(rs.getString("CITY"));
		a.setCountry(rs.getString("COUNTRY"));
		a.setZip(rs.getString("ZIP"));
		return a;
	}

	private static IndividualVO individual(ResultSet rs) throws SQLException {
		IndividualVO i = new IndividualVO();
		i.setFirstName(rs.getString("FIRST_NAME"));
		i.setMiddleName(rs.getString("MIDDLE_NAME"));
		i.setLastName(rs.getString("LAST_NAME"));
		i.setDateOfBirth(rs.getDate("DOB"));
		String g = rs.getString("GENDER");
		i.setSex(g == null || g.isEmpty() ? 0 : g.charAt(0));
		i.setMaritalStatus(rs.getString("MARITAL_STATUS"));
		i.setMobilePhone(rs.getString("MOBILE_PHONE"));
		i.setResidencePhone(rs.getString("RESIDENCE_PHONE"));
		i.setOfficeFax(rs.getString("OFFICE_FAX"));
		i.setPersonalEmail(rs.getString("EMAIL"));
		i.setEmployeeNumber(rs.getString("EMPLOYEE_NO"));
		i.setDepartmentID(rs.getString("DEPARTMENT_ID"));
		i.setDepartmentName(rs.getString("DEPARTMENT_NAME"));
		i.setDesignation(rs.getString("DESIGNATION"));
		i.setHeight(rs.getBigDecimal("HEIGHT"));
		i.setWeight(rs.getBigDecimal("WEIGHT"));
		return i;
	}

	private static Object byExternalId(String select, HashMap idMap) {
		Object id = idMap.get("id"), purpose = idMap.get("purpose");
		String sql = select + " FROM FIC_PARTY_EXTERNAL_ID WHERE ID_VALUE = ?";
		return purpose == null ? first(sql, rs -> rs.getObject(1), id) : first(sql + " AND ID_TYPE = ?", rs -> rs.getObject(1), id, purpose);
	}

	/** What read makes of the first row the query selects; null when it selects none. */
	private static <T> T first(String sql, Row<T> read, Object... values) {
		try (Connection con = connection(); PreparedStatement ps = con.prepareStatement(sql)) {
			bind(ps, values);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? read.of(rs) : null;
			}
		} catch (SQLException e) {
			throw failed(e);
		}
	}

	private static void update(Connection con, String sql, Object... values) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			bind(ps, values);
			ps.executeUpdate();
		}
	}

	private static void bind(PreparedStatement ps, Object... values) throws SQLException {
		for (int i = 0; i < values.length; i++) {
			ps.setObject(i + 1, values[i]);
		}
	}

	private interface Row<T> {
		T of(ResultSet rs) throws SQLException;
	}

	private static Connection connection() throws SQLException {
		return NICSqlSessionFactory.getDataSource().getConnection();
	}

	private static PartyException failed(SQLException e) {
		return new PartyException("Party master not accessible: " + e.getMessage(), e);
	}
}
