/* Stand-in for the vendor framework class com.firstapex.fic.utils.logger.FICLogger: logging facade over slf4j; debug/error lines are prefixed by the user/module arguments, audit() writes one line to the "AUDIT" logger. */
package com.firstapex.fic.utils.logger;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FICLogger {
	private static final Logger AUDIT = LoggerFactory.getLogger("AUDIT");
	private final Logger logger;
	private final String module;

	private FICLogger(Logger logger, String module) {
		this.logger = logger;
		this.module = module;
	}

	public static FICLogger getLogger(Class clazz) {
		return new FICLogger(LoggerFactory.getLogger(clazz), null);
	}

	public static FICLogger getLogger(Class clazz, String module) {
		return new FICLogger(LoggerFactory.getLogger(clazz), module);
	}

	public static FICLogger getLogger(String name, String module) {
		return new FICLogger(LoggerFactory.getLogger(name), module);
	}

	private String line(Object... parts) {
		StringBuilder sb = new StringBuilder();
		if (module != null) {
			sb.append('[').append(module).append("] ");
		}
		for (Object p : parts) {
			if (p != null && !"".equals(p)) {
				if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
					sb.append(" | ");
				}
				sb.append(p);
			}
		}
		return sb.toString();
	}

	public void debug(Object msg) {
		if (logger.isDebugEnabled()) logger.debug(line(msg));
	}

	/** (userOrModule, message) */
	public void debug(Object user, Object msg) {
		if (logger.isDebugEnabled()) logger.debug(line(user, msg));
	}

	public void debug(Object user, Object where, Object msg) {
		if (logger.isDebugEnabled()) logger.debug(line(user, where, msg));
	}

	/** (user, module, message, data) */
	public void debug(Object user, Object where, Object msg, Object data) {
		if (logger.isDebugEnabled()) logger.debug(line(user, where, msg, data));
	}

	/** (userOrModule, message) */
	public void error(String user, String msg) {
		logger.error(line(user, msg));
	}

	public void error(String user, String msg, Throwable t) {
		logger.error(line(user, msg), t);
	}

	public void error(String user, String where, String msg, Throwable t) {
		logger.error(line(user, where, msg), t);
	}

	public void error(String user, String where, String msg, String data) {
		logger.error(line(user, where, msg, data));
	}

	/** Audit entry: (userId, module, action, description, keyValue, messageCode, keyInfo). */
	public void audit(String user, String auditModule, String action, String desc, Object key, String msgCode, Map keyInfo) {
		audit(user, auditModule, action, desc, key, msgCode, keyInfo, null);
	}

	/** Audit entry: (userId, module, action, description, keyValue, messageCode, keyInfo, ipAddress). */
	public void audit(String user, String auditModule, String action, String desc, Object key, String msgCode, Map keyInfo,
			String ip) {
		AUDIT.info("user={} module={} action={} desc={} key={} code={} info={} ip={}", user, auditModule, action, desc, key,
				msgCode, keyInfo, ip);
	}
}
