/* Stand-in helper for the vendor framework package com.firstapex.fic.utils.dao.orm: builds the one MyBatis SqlSessionFactory of the JVM over H2 (URL from system property nic.db.url), loads every classpath mybatis/*.xml mapper, and on an empty database runs classpath sql/*-schema.sql then sql/*-data.sql. FinanceAmount properties map to DECIMAL columns through FinanceAmountTypeHandler. */
package com.firstapex.fic.utils.dao.orm;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Comparator;

import javax.sql.DataSource;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.apache.ibatis.type.JdbcType;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.currency.FinanceAmount;

public final class NICSqlSessionFactory {
	public static final String DEFAULT_URL = "jdbc:h2:file:./data/nic;AUTO_SERVER=TRUE";
	private static SqlSessionFactory factory;
	private static PooledDataSource dataSource;

	private NICSqlSessionFactory() {
	}

	/** The shared factory, built (and the database bootstrapped) on first call. */
	public static synchronized SqlSessionFactory get() {
		if (factory == null) {
			factory = build();
		}
		return factory;
	}

	/** The shared DataSource (for plain JDBC use), the database bootstrapped; ready before the mappers are parsed. */
	public static synchronized DataSource getDataSource() {
		if (dataSource == null) {
			String url = System.getProperty("nic.db.url", DEFAULT_URL);
			PooledDataSource ds = new PooledDataSource("org.h2.Driver", url, System.getProperty("nic.db.user", "sa"),
					System.getProperty("nic.db.password", ""));
			try {
				bootstrap(ds);
			} catch (Exception e) {
				throw new FASystemException("E_DB_INIT", "Cannot initialise database " + url + ": " + e.getMessage(), e);
			}
			dataSource = ds;
		}
		return dataSource;
	}

	private static SqlSessionFactory build() {
		DataSource ds = getDataSource();
		try {
			Configuration cfg = new Configuration(new Environment("nic", new JdbcTransactionFactory(), ds));
			cfg.getTypeHandlerRegistry().register(FinanceAmount.class, new FinanceAmountTypeHandler());
			cfg.setJdbcTypeForNull(JdbcType.NULL);
			cfg.setCallSettersOnNulls(false);
			cfg.setMapUnderscoreToCamelCase(false);
			for (Resource r : resources("classpath*:mybatis/*.xml")) {
				try (InputStream in = r.getInputStream()) {
					new XMLMapperBuilder(in, cfg, r.getURL().toString(), cfg.getSqlFragments()).parse();
				}
			}
			return new SqlSessionFactoryBuilder().build(cfg);
		} catch (Exception e) {
			throw new FASystemException("E_DB_INIT", "Cannot read the MyBatis mappers: " + e.getMessage(), e);
		}
	}

	/** Creates schema and seed data when schema PUBLIC has no table yet. */
	private static void bootstrap(DataSource ds) throws Exception {
		try (Connection con = ds.getConnection(); Statement st = con.createStatement()) {
			try (ResultSet rs = st.executeQuery(
					"SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'")) {
				rs.next();
				if (rs.getInt(1) > 0) {
					return;
				}
			}
			for (String pattern : new String[] { "classpath*:sql/*-schema.sql", "classpath*:sql/*-data.sql" }) {
				for (Resource r : resources(pattern)) {
					runScript(st, r);
				}
			}
		}
	}

	/** Runs the statements of a script; a statement ends with ';' at the end of a line, lines starting with -- are skipped. */
	private static void runScript(Statement st, Resource r) throws Exception {
		StringBuilder sql = new StringBuilder();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(r.getInputStream(), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				String t = line.trim();
				if (t.startsWith("--")) {
					continue;
				}
				sql.append(line).append('\n');
				if (t.endsWith(";")) {
					String stmt = sql.toString().trim();
					stmt = stmt.substring(0, stmt.length() - 1);
					sql.setLength(0);
					try {
						st.execute(stmt);
					} catch (Exception e) {
						throw new FASystemException("E_DB_INIT", r.getFilename() + ": " + e.getMessage() + "\n" + stmt, e);
					}
				}
			}
		}
		if (sql.toString().trim().length() > 0) {
			st.execute(sql.toString());
		}
	}

	private static Resource[] resources(String pattern) throws Exception {
		Resource[] found = new PathMatchingResourcePatternResolver(NICSqlSessionFactory.class.getClassLoader())
				.getResources(pattern);
		Arrays.sort(found, Comparator.comparing(Resource::getFilename));
		return found;
	}
}
