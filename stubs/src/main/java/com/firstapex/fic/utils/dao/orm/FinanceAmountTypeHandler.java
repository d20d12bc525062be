/* Stand-in helper for the vendor framework package com.firstapex.fic.utils.dao.orm: lets MyBatis mappers store and read
   FinanceAmount properties as one DECIMAL column holding the prime amount; a value read back is an amount in the home
   currency at rate 1 (prime = base = the column). Amounts in other currencies map their parts instead
   (#{x.primeAmount}, #{x.baseAmount}, #{x.primeCurrency}, ...). Registered for FinanceAmount in NICSqlSessionFactory. */
package com.firstapex.fic.utils.dao.orm;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

import com.firstapex.fic.currency.FinanceAmount;

public class FinanceAmountTypeHandler extends BaseTypeHandler<FinanceAmount> {

	@Override
	public void setNonNullParameter(PreparedStatement ps, int i, FinanceAmount value, JdbcType jdbcType) throws SQLException {
		ps.setBigDecimal(i, value.getPrimeAmount());
	}

	@Override
	public FinanceAmount getNullableResult(ResultSet rs, String column) throws SQLException {
		return amount(rs.getBigDecimal(column));
	}

	@Override
	public FinanceAmount getNullableResult(ResultSet rs, int column) throws SQLException {
		return amount(rs.getBigDecimal(column));
	}

	@Override
	public FinanceAmount getNullableResult(CallableStatement cs, int column) throws SQLException {
		return amount(cs.getBigDecimal(column));
	}

	private static FinanceAmount amount(BigDecimal value) {
		return value == null ? null : new FinanceAmount(value);
	}
}
