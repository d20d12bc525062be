/*
 * Intercepts each HTTP request and buffers its body so it can be read twice. When the PRODUCT
 * config flag /UTILS/NDFSServiceExtensionFilter is Y and a session already exists, it asks a
 * configuration REST service whether the session's user group may call the requested service. A
 * refused user gets a JSON denial and the chain stops. An allowed user gets an extensibility
 * trigger from the same reply, which decides whether custom logic runs before, after or instead of
 * the target service. invokeCustomLogic re-parses that reply to find the custom action and POSTs
 * the original request body to it; in every other case the request simply continues down the
 * chain.
 */
package com.renriza.nic.idm.filter;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.utils.wshelper.WSHelper;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.proxy.ExtensionConfigHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.IOUtils;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Filter that applies user access control and the extensibility of REST services
 * as configured for each service.
 */
public class NDFSServiceExtension implements Filter {

	private FICLogger log = FICLogger.getLogger(NDFSServiceExtension.class);

	/** This Method invokes the custom logic based on the extensibility flag */
	private void invokeCustomLogic(String inputJson, String configInput) throws JSONException {
		log.debug("->invokeCustomLogic()");
		ObjectMapper mapper = new ObjectMapper();
		WSHelper wsHelper = new WSHelper();
		try {
			// configInput is the whole reply of the configuration service; extensibility_type,
			// extensibility_target and extensibility_property must all be present, otherwise get
			// returns null and the resulting exception is caught below.
			JsonNode jsonode = mapper.readTree(configInput);
			String actionType = jsonode.get("extensibility_type").asText();
			String target = jsonode.get("extensibility_target").asText();
			// extensibility_property holds a JSON document as text, so it is parsed a second time
			// into the JSONObject handed to the POST call.
			JSONObject jsonObj = new JSONObject(jsonode.get("extensibility_property").asText());
			// Only the first character of the type is checked: "1" and "1x" both post inputJson to
			// target, and any other first character does nothing.
			switch (actionType.charAt(0)) {
			case '1':
				wsHelper.invokePostService(target, inputJson, jsonObj);
				break;
			}

		} catch (Exception e) {
			// Parse and call failures are printed and swallowed, so doFilter never sees them and
			// continues as the trigger dictates.
			e.printStackTrace();
		}
		log.debug("<-invokeCustomLogic()");
	}

	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
			throws IOException, ServletException {
		log.debug("->doFilter()");
		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) res;
		// Wrapping first lets the body be read here and read again by the next filter or servlet.
		ResettableStreamHttpServletRequest wrappedRequest = new ResettableStreamHttpServletRequest(request);
		ObjectMapper mapper = new ObjectMapper();
		// This read fills the wrapper's cached bytes; the text is kept as inpuJson for the custom
		// logic.
		String inpuJson = IOUtils.toString(wrappedRequest.getInputStream(), "UTF-8");
		// The read above exhausted the buffered stream; resetting gives downstream code a fresh
		// stream over the same bytes, otherwise it would see an empty body.
		wrappedRequest.resetInputStream();
		// getSession(false) never creates a session, so requests without one skip all checks and
		// reach the plain chain call at the end.
		HttpSession httpSession = wrappedRequest.getSession(false);
		ExtensionConfigHelper extensionHelper = new ExtensionConfigHelper();
		String extensibilityTrigger = null;
		String url = "";
		String queryString = "";
		String result = "";
		String userGroup = "";
		JSONObject jsonObj = new JSONObject();
		APXCTXT apxctxt = null;
		try {
			String enableExtensibility = FICConfigUtils.getConfigProp("PRODUCT",
					"/UTILS/NDFSServiceExtensionFilter");
			log.debug(" ## User access control and extensibility config flag value ## " + enableExtensibility);
			if (FICStringUtils.isNotEmpty(enableExtensibility) && "Y".equalsIgnoreCase(enableExtensibility)
					&& httpSession != null) {
				url = request.getRequestURL().toString();
				queryString = request.getQueryString();
				URL fullUrl = new URL(url);
				String protocol = fullUrl.getProtocol();
				String authority = fullUrl.getAuthority();
				String contextPath = request.getContextPath();
				String path = fullUrl.getPath();
				// The service name is the last path segment, e.g. path
				// /app/services/user/getProfile gives getProfile.
				String serviceName = path.substring(path.lastIndexOf('/') + 1);
				apxctxt = (APXCTXT) httpSession.getAttribute("wuiAPEXCTXT");
				Object userGrpAttr = httpSession.getAttribute("wuiUserGrp");
				// A missing group attribute is sent as an empty string rather than null.
				userGroup = userGrpAttr != null ? userGrpAttr.toString() : "";
				log.debug("->Processing user access control and extensibility options for service:" + serviceName);
				// These two services bypass the lookup; extensibilityTrigger stays null, so the
				// final check continues the chain.
				if (!serviceName.equalsIgnoreCase("isSessionValid") && !serviceName.equalsIgnoreCase("getTemplate")) {
					String target = protocol + "://" + authority + contextPath
							+ "/services/config/getExtensibilityAndUserControlDetails";
					// All slashes are removed, so /app becomes app, which is sent as the product
					// name.
					contextPath = contextPath.replaceAll("\\/", "");
					jsonObj.put("userGroup", userGroup);
					jsonObj.put("serviceName", serviceName);
					jsonObj.put("product", contextPath);
					jsonObj.put("module", "");
					String input = jsonObj.toString();
					result = (String) extensionHelper.callConfigRest(target, input);
					// An empty reply, or one without allowUser, leaves the trigger null and the
					// request continues normally.
					if (FICStringUtils.isNotEmpty(result)) {
						JsonNode jsonode = mapper.readTree(result);
						if (jsonode.has("allowUser")) {
							// Only the exact text false denies access; any other value counts as
							// allowed.
							if (jsonode.get("allowUser").asText().equals("false")) {
								String resdata = "{\"UserAccess\":\"NA\",\"UserName\":\"" + userGroup
										+ " is not Permitted to access the intended service\"}";
								// The denial body uses the platform default charset and leaves the
								// status unchanged. Returning skips the chain, so the target
								// service never runs.
								response.getOutputStream().write(resdata.getBytes());
								return;
							} else {
								extensibilityTrigger = jsonode.get("extensibility_trigger").asText();
								// A non-empty trigger means this block alone decides whether the
								// chain runs, because the final null check is then skipped.
								if (FICStringUtils.isNotEmpty(extensibilityTrigger)) {
									// SKIP_TARGET
									if (extensibilityTrigger.equalsIgnoreCase("SKIP_TARGET")) {
										// SKIP_TARGET continues the chain and runs no custom
										// logic.
										chain.doFilter(wrappedRequest, response);
									}
									// PRE
									else if (extensibilityTrigger.equalsIgnoreCase("PRE")) {
										invokeCustomLogic(inpuJson, result);
										chain.doFilter(wrappedRequest, response);
									}
									// POST
									else if (extensibilityTrigger.equalsIgnoreCase("POST")) {
										chain.doFilter(wrappedRequest, response);
										// The custom logic runs only after the target service has
										// completed and written its response.
										invokeCustomLogic(inpuJson, result);
									}
									// SKIP_SOURCE: only the custom logic runs, the chain is not continued
									else if (extensibilityTrigger.equalsIgnoreCase("SKIP_SOURCE")) {
										invokeCustomLogic(inpuJson, result);
									}
									else {
										// An unrecognised trigger runs no custom logic and simply
										// continues the chain.
										chain.doFilter(wrappedRequest, response);
									}
								}
							}
						}
					}
				}
				log.debug("<-User access control and extensibility options are processed");
			}
			// This covers the flag being off, no session, the two exempt services, an empty reply
			// and a missing allowUser.
			if (FICStringUtils.isNullOrEmpty(extensibilityTrigger)) {
				chain.doFilter(wrappedRequest, response);
			}
		} catch (IOException | ServletException e) {
			// I/O and servlet errors propagate unchanged; anything else, such as a JSON or URL
			// error, is wrapped in a ServletException.
			throw e;
		} catch (Exception e) {
			throw new ServletException(e);
		}
		log.debug("<-doFilter()");
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}

	/**
	 * Caches the request body on first read so it can be replayed. resetInputStream may only
	 * follow getInputStream or getReader, because rawData is null until then.
	 */
	private static class ResettableStreamHttpServletRequest extends HttpServletRequestWrapper {
		private byte[] rawData;
		private HttpServletRequest request;
		private ResettableServletInputStream servletStream;

		public ResettableStreamHttpServletRequest(HttpServletRequest request) {
			super(request);
			this.request = request;
			this.servletStream = new ResettableServletInputStream();
		}

		public void resetInputStream() {
			servletStream.stream = new ByteArrayInputStream(rawData);
		}

		@Override
		public ServletInputStream getInputStream() throws IOException {
			if (rawData == null) {
				// The body is read through the underlying reader and re-encoded as UTF-8, so
				// replayed streams always deliver UTF-8 bytes whatever charset the request used.
				rawData = IOUtils.toByteArray(this.request.getReader(), "UTF-8");
				servletStream.stream = new ByteArrayInputStream(rawData);
			}
			// The same stream object is returned every time and resetInputStream swaps its inner
			// stream, so a caller already holding it also sees the reset.
			return servletStream;
		}

		@Override
		public BufferedReader getReader() throws IOException {
			if (rawData == null) {
				rawData = IOUtils.toByteArray(this.request.getReader(), "UTF-8");
				servletStream.stream = new ByteArrayInputStream(rawData);
			}
			// The reader decodes with the platform default charset, while the cached bytes are
			// UTF-8.
			return new BufferedReader(new InputStreamReader(servletStream));
		}

		/**
		 * Delegates reads to a replaceable in-memory stream: isFinished reports true once no bytes
		 * remain, and asynchronous reading through setReadListener is rejected.
		 */
		private class ResettableServletInputStream extends ServletInputStream {
			private InputStream stream;

			@Override
			public int read() throws IOException {
				return stream.read();
			}

			@Override
			public boolean isFinished() {
				try {
					return stream.available() == 0;
				} catch (IOException e) {
					return true;
				}
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setReadListener(javax.servlet.ReadListener readListener) {
				throw new UnsupportedOperationException();
			}
		}
	}
}
