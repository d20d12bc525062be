/*
 * Adds three protective response headers, for frame denial, the browser XSS filter in block mode
 * and no MIME sniffing, when the PRODUCT setting /UTILS/SecurityCheck is "Y". The request is then
 * always passed down the chain, whatever the setting.
 */
package com.renriza.nic.idm.filter;

import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.logger.FICLogger;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

public class NDFSSecurityHeadersFilter implements Filter {
	private FICLogger log = FICLogger.getLogger(NDFSSecurityHeadersFilter.class);

	@Override
	public void destroy() {
		
	}

	@Override
	public void init(FilterConfig arg0) throws ServletException {
		

	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
			throws IOException, ServletException {
		log.debug("->doFilter()");
		HttpServletResponse response = (HttpServletResponse) resp;
		final String securityCheck = FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/SecurityCheck");
		// Any value other than "Y" in any case, including null, skips the headers.
		if ("Y".equalsIgnoreCase(securityCheck)) {
			// addHeader appends rather than replaces, so if another filter also adds
			// X-FRAME-OPTIONS, the response carries a second copy. The headers are added before
			// the chain runs so downstream code cannot commit the response first.
			response.addHeader("X-FRAME-OPTIONS", "DENY");
			response.addHeader("X-XSS-PROTECTION","1; mode=block");
			response.addHeader("X-Content-Type-Options","nosniff");
		} else {
			log.debug(" ## Skipping Security Headers [Security Check is N] ##");
		}
		chain.doFilter(req, resp);
		log.debug("<-doFilter()");
	}
	
}
