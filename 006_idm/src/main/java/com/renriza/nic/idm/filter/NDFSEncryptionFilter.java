/*
 * Decrypts request bodies and encrypts response bodies with IdMCryptoHelper, using parameters from
 * the headers scalar, limit, vector (or the session attribute VECTOR), keySize and iterationCount.
 * doFilter uses two ignore lists to decide per URI whether the request is decrypted and whether
 * the response is encrypted. NDFSRequestWrapper decrypts when the body is read and rejects
 * plaintext that contains a script tag by throwing FASystemException, which doFilter turns into
 * the tamperedRequestError body. CharResponseWrapper buffers downstream output so doModification
 * can encrypt it before it is written to the real response. Even with the switch off, the request
 * wrapper is still installed, so the script-tag check always applies.
 */
package com.renriza.nic.idm.filter;

import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.utils.IdMCryptoHelper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.IOUtils;
import org.codehaus.jackson.io.JsonStringEncoder;

public class NDFSEncryptionFilter implements Filter {
	private FICLogger log = FICLogger.getLogger(NDFSEncryptionFilter.class);

	private ServletContext context;

	// The regular expression is used to detect script tags
	private static final Pattern SCRIPT_PATTERN = Pattern.compile("<script\\b[^>]*>([\\s\\S]*?)<\\/script\\b[^>]*>");

	// Errors message for Tampered Request
	private static final String tamperedRequestError = "{\"error\":[{},{\"errCode\":\"E_SW_APP_01\",\"errDesc\":\"Invalid Request\",\"errType\":\"E\",\"selected\": \"FALSE\",\"isFatal\": \"\"}]}";

	/**
	 * To wrap the request object to allow us to modify the getParameter and the
	 * getInputStream
	 */
	static class NDFSRequestWrapper extends HttpServletRequestWrapper {
		private HttpServletRequest request;

		/**
		 * Carries doFilter's performCrypto decision; when false, the body is only checked for
		 * script tags.
		 */
		boolean isRequestDecryptionRequired;

		public NDFSRequestWrapper(ServletRequest request, boolean isRequestDecryptionRequired) {
			super((HttpServletRequest) request);
			this.request = (HttpServletRequest) request;
			this.isRequestDecryptionRequired = isRequestDecryptionRequired;
		}

		// check if the request is tampered or not
		public void isRequestTampered(String requestBody) {
			// Rejecting request bodies that contain script tags
			Matcher m = SCRIPT_PATTERN.matcher(requestBody);
			if (m.find()) {
				throw new FASystemException("");
			}
		}

		// overridding the getParameter method
		@Override
		public String getParameter(String paramName) {
			String value = super.getParameter(paramName);
			return value;
		}

		@Override
		public ServletInputStream getInputStream() throws IOException {
			// Not created if absent. A session is needed only when the vector header is missing
			// and VECTOR must come from it.
			HttpSession httpSession = request.getSession(false);
			// read the whole request body
			ServletInputStream is = super.getInputStream();
			StringWriter writer = new StringWriter();
			// The whole body is read into memory and decoded as UTF-8 before anything else
			// happens.
			IOUtils.copy(is, writer, "UTF-8");
			String input = writer.toString();
			final String securityCheck = FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/SecurityCheck");
			if ("Y".equalsIgnoreCase(securityCheck) && isRequestDecryptionRequired) {
				// keySize and iterationCount must be present and numeric, because Integer.parseInt
				// throws NumberFormatException on null or non-digits. doFilter itself only checks
				// that scalar is present.
				IdMCryptoHelper idMCryptoHelper = new IdMCryptoHelper(Integer.parseInt(request.getHeader("keySize")),
						Integer.parseInt(request.getHeader("iterationCount")));
				// A vector header takes precedence over the session's VECTOR attribute.
				if (request.getHeader("vector") != null) {
					input = idMCryptoHelper.decrypt(request.getHeader("scalar"), request.getHeader("limit"),
							request.getHeader("vector"), input);
				} else
					input = idMCryptoHelper.decrypt(request.getHeader("scalar"), request.getHeader("limit"),
							httpSession.getAttribute("VECTOR").toString(), input);
			}
			// The check runs on the plaintext after any decryption, and runs even when no
			// decryption took place.
			isRequestTampered(input);
			// The checked text is re-encoded as UTF-8 and served to the downstream reader in place
			// of the original body.
			final InputStream sis = IOUtils.toInputStream(input, "UTF-8");

			ServletInputStream inputStream = new ServletInputStream() {
				@Override
				public int read() throws IOException {
					return sis.read();
				}

				@Override
				public boolean isFinished() {
					try {
						// For the in-memory stream, available() is the count of bytes left, so the
						// body counts as finished once all of it has been read.
						return sis.available() == 0;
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
					// Only blocking reads are supported; registering a listener for non-blocking
					// reads fails.
					throw new UnsupportedOperationException();
				}
			};

			return inputStream;
		}

		// overridding the getParameterValues method
		@Override
		public String[] getParameterValues(String paramName) {
			String values[] = super.getParameterValues(paramName);
			return values;
		}
	}

	/**
	 * Implementation of ServletOutputStream class
	 */
	private static class ByteArrayServletStream extends ServletOutputStream {
		/**
		 * The same buffer that ByteArrayPrintWriter's PrintWriter writes into, so bytes from
		 * either path end up in one array.
		 */
		ByteArrayOutputStream baos;

		ByteArrayServletStream(ByteArrayOutputStream baos) {
			this.baos = baos;
		}

		public void write(int param) throws IOException {
			baos.write(param);
		}

		@Override
		public boolean isReady() {
			return true;
		}

		@Override
		public void setWriteListener(javax.servlet.WriteListener writeListener) {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Implementation of PrintWriter in Servlet
	 */
	private static class ByteArrayPrintWriter {

		private ByteArrayOutputStream baos = new ByteArrayOutputStream();

		/**
		 * This PrintWriter encodes characters with the platform default charset and buffers them
		 * until flushed, while doFilter later decodes the buffer as UTF-8.
		 */
		private PrintWriter pw = new PrintWriter(baos);

		private ServletOutputStream sos = new ByteArrayServletStream(baos);

		public PrintWriter getWriter() {
			return pw;
		}

		public ServletOutputStream getStream() {
			return sos;
		}

		byte[] toByteArray() {
			return baos.toByteArray();
		}
	}

	/**
	 * Implementation of Response Wrapper
	 */
	public class CharResponseWrapper extends HttpServletResponseWrapper {
		private ByteArrayPrintWriter output;
		/**
		 * Set by the first call to either getOutputStream or getWriter. Any later call also
		 * invokes the wrapped response's method and discards its result, while still returning the
		 * buffer.
		 */
		private boolean usingWriter = false;

		public CharResponseWrapper(HttpServletResponse response) {
			super(response);
			// create a byte buffer to capture the output
			output = new ByteArrayPrintWriter();
		}

		/**
		 * Flushing first moves any characters still held by the PrintWriter into the byte buffer;
		 * without it, text written through getWriter could be missing.
		 */
		public byte[] getByteArray() {
			output.getWriter().flush();
			return output.toByteArray();
		}

		/**
		 * Whatever type downstream code asks for, the real response is set to text/plain, matching
		 * the encrypted text this filter writes.
		 */
		@Override
		public void setContentType(String contentType) {
			super.setContentType("text/plain");
		}

		@Override
		public String getContentType() {
			return "text/plain";
		}

		@Override
		public ServletOutputStream getOutputStream() throws IOException {
			if (usingWriter) {
				super.getOutputStream();
			}
			usingWriter = true;
			return output.getStream();
		}

		@Override
		public PrintWriter getWriter() throws IOException {
			if (usingWriter) {
				super.getWriter();
			}
			usingWriter = true;
			return output.getWriter();
		}

		public String toString() {
			return output.toString();
		}
	}

	/**
	 * Servlet Filter implementation method to decrypt the request and encrypt the
	 * response
	 */
	@Override
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
			throws ServletException, IOException {
		log.debug("->doFilter()");
		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) resp;
		boolean check = true;
		boolean performCrypto = false;
		final String securityCheck = FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/SecurityCheck");
		if ("Y".equalsIgnoreCase(securityCheck)) {
			// true unless the trimmed URI is on the decryption ignore list.
			check = isRequestDecryptionRequired(request);
			boolean headerMissing = false;
			if (request.getHeader("scalar") == null) {
				headerMissing = true;
			}

			// Both values are echoed back as response headers only when both are present.
			if (request.getHeader("scalar") != null && request.getHeader("limit") != null) {
				response.addHeader("scalar", request.getHeader("scalar"));
				response.addHeader("limit", request.getHeader("limit"));
			}
			// Crypto runs only for a non-ignored URI with a scalar header. The other crypto
			// headers are not checked here.
			if (check && !headerMissing) {
				performCrypto = true;
			}
			if (performCrypto) {
				// check if whether the service requires response encryption
				boolean checkResp = true;
				// Checked against a separate list, so a URI can have its request decrypted but its
				// response left plain.
				checkResp = isResponseEncryptionRequired(request);
				if (checkResp) {

					CharResponseWrapper wrappedResponse = new CharResponseWrapper(response);
					try {
						// Output goes into the buffer, so nothing reaches the client until after
						// encryption.
						chain.doFilter(new NDFSRequestWrapper(request, performCrypto), wrappedResponse);
					} catch (FASystemException e) {
						response.getOutputStream().write(tamperedRequestError.getBytes());
						return;
					}

					String origResponse = new String(wrappedResponse.getByteArray(), "UTF-8");

					// For a 2xx status, a body that is not JSON is wrapped. For example, OK
					// becomes {"ndfs_service_output":"OK"}, with quotes and control characters
					// escaped. The 204 test runs after wrapping, so an empty 204 body becomes
					// {"SUCCESS":"TRUE"}.
					if ((wrappedResponse.getStatus() > 199) && (wrappedResponse.getStatus() < 300)) {
						// Wrap non-JSON output so that it can be encrypted as JSON
						if (!origResponse.startsWith("{") && !origResponse.startsWith("["))
							origResponse = "{\"ndfs_service_output\":\"" + new String(JsonStringEncoder.getInstance().quoteAsString(origResponse)) + "\"}";
						if (wrappedResponse.getStatus() == 204)
							origResponse = "{\"SUCCESS\":\"TRUE\"}";
					} else
						// If error output for encryption
						origResponse = "{\"error\":[{\"errCode\":\"E_SW_APP_02\",\"errDesc\":\"Application Error encountered\",\"errType\":\"E\",\"selected\": \"FALSE\",\"isFatal\": \"\"}]}";

					// Encrypted with the same header values, or session VECTOR, that were used for
					// the request.
					String modifiedResponse = doModification(origResponse, request); // returns
																						// encrypted
																						// response
																						// based
																						// on the
																						// encryption
																						// headers
					wrappedResponse.setContentType("text/plain");
					// The wrapper's getStatus and setCharacterEncoding go through to the real
					// response.
					wrappedResponse.setCharacterEncoding("UTF-8");

					ServletOutputStream outputStream = response.getOutputStream();

					// The length is taken from the same default-charset bytes written on the next
					// line, so the two agree.
					response.setContentLength(modifiedResponse.getBytes().length);
					outputStream.write(modifiedResponse.getBytes());
					outputStream.close();

				} else {
					// The request body is still decrypted, but the output goes straight to the
					// client unencrypted.
					response.setCharacterEncoding("UTF-8");
					try {
						chain.doFilter(new NDFSRequestWrapper(request, performCrypto), resp);
					} catch (FASystemException e) {
						response.getOutputStream().write(tamperedRequestError.getBytes());
						return;
					}
				}
			} else {
				// No crypto because the URI is ignored or the scalar header is absent. The wrapper
				// is still installed with the flag false, so the script-tag check runs.
				if (!check) {
					log.debug("This service is in Ignore List -->" + request.getRequestURI());
				} else {
					log.debug("Encryption headers are missing for the service -->" + request.getRequestURI());
				}

				response.setCharacterEncoding("UTF-8");
				try {
					chain.doFilter(new NDFSRequestWrapper(request, performCrypto), resp);
				} catch (FASystemException e) {
					response.getOutputStream().write(tamperedRequestError.getBytes());
					return;
				}
			}
		} else {
			// With the switch off, no headers are echoed and nothing is decrypted or encrypted,
			// but script tags in the body are still rejected.
			log.debug(" ## Skipping NDFS Encryption Filter [Security Check is N] ##");
			response.setCharacterEncoding("UTF-8");
			try {
				chain.doFilter(new NDFSRequestWrapper(request, performCrypto), resp);
			} catch (FASystemException e) {
				response.getOutputStream().write(tamperedRequestError.getBytes());
				return;
			}
		}
		log.debug("<-doFilter()");
	}

	/**
	 * Method to encrypt the response and return back
	 * 
	 * @param origResponse plain response body
	 * @param request request carrying the encryption headers
	 * @return encrypted response
	 */
	public String doModification(String origResponse, HttpServletRequest request) {
		// Needs the same headers as decryption. The session is read only when the vector header is
		// absent.
		HttpSession httpSession = request.getSession(false);
		IdMCryptoHelper idMCryptoHelper = new IdMCryptoHelper(Integer.parseInt(request.getHeader("keySize")),
				Integer.parseInt(request.getHeader("iterationCount")));
		String encryptedResponse = "";
		if (request.getHeader("vector") != null) {
			encryptedResponse = idMCryptoHelper.encrypt(request.getHeader("scalar"), request.getHeader("limit"),
					request.getHeader("vector"), origResponse);
		} else
			encryptedResponse = idMCryptoHelper.encrypt(request.getHeader("scalar"), request.getHeader("limit"),
					httpSession.getAttribute("VECTOR").toString(), origResponse);
		return encryptedResponse;
	}

	/**
	 * Method to checks for the list of services that ignore the decryption
	 * 
	 * @param request
	 * @return true / false
	 * @throws IOException
	 */
	public Boolean isRequestDecryptionRequired(HttpServletRequest request) throws IOException {
		// Get the request URI
		String uri = request.getRequestURI();

		// The ignore list is rebuilt on every call. When the file exists, each line is taken as an
		// untrimmed entry and the built-in defaults are not used.
		List<String> ignore = new ArrayList<String>();
		File ignoreFile = new File(UtilsProxy.getFilePath() + "EncryptionIgnoreList.txt");

		if (ignoreFile.exists() && ignoreFile != null) {
			String ignoreFileLine = null;
			try (BufferedReader ignoreFileReader = new BufferedReader(new FileReader(ignoreFile))) {
				while ((ignoreFileLine = ignoreFileReader.readLine()) != null) {
					ignore.add(ignoreFileLine);
				}
			}
		} else {
			ignore.add("IdMServices/doLogout");
			ignore.add("IdMServices/isSessionValid");
			ignore.add("IdMServices/fetchPasswordRecoveryQuestions");
			ignore.add("IdMServices/validatePasswordRecovery");
			ignore.add("IdMServices/validateInstallation");
			ignore.add("IdMServices/validateRecoveryLink");
			ignore.add("validate/getDatePattern");
			ignore.add("template/getTemplate");
			ignore.add("marine/downloadMarineReport");
			ignore.add("xml/gen");
			ignore.add("config/getFile");
			ignore.add("dashboard/getChartsJson");
			ignore.add("quotation/showInstallment");
			ignore.add("auxiliary/getGroupedCode");
			ignore.add("underwriting/execute");
			ignore.add("WidgetServices/getUserShortcutDetails");
		}

		// Uses the same URI trimming as the session filter. For example, "/app/SW/xml/gen" becomes
		// "xml/gen", which is on the default list, so this method returns false.
		if (uri.indexOf("/SW/") != -1) {
			uri = uri.split("/SW/")[1];
		} else if (uri.indexOf("/services/") != -1) {
			uri = uri.split("/services/")[1];
		}
		if (ignore.contains(uri)) {
			return false;
		}
		return true;
	}

	/**
	 * Method to checks for the list of services that ignore the encryption
	 * 
	 * @param request
	 * @return true / false
	 * @throws IOException
	 */
	public Boolean isResponseEncryptionRequired(HttpServletRequest request) throws IOException {
		// Get the request URI
		String uri = request.getRequestURI();

		// Reads the same file as isRequestDecryptionRequired, so with the file present both lists
		// are identical. Only the defaults differ: Wui/getJsonMenu, Wui/getShortCutMenuJson and
		// utils/getUserDetails are added here, so those requests are decrypted but their responses
		// are not encrypted.
		List<String> ignore = new ArrayList<String>();
		File ignoreFile = new File(UtilsProxy.getFilePath() + "EncryptionIgnoreList.txt");

		if (ignoreFile.exists() && ignoreFile != null) {
			String ignoreFileLine = null;
			try (BufferedReader ignoreFileReader = new BufferedReader(new FileReader(ignoreFile))) {
				while ((ignoreFileLine = ignoreFileReader.readLine()) != null) {
					ignore.add(ignoreFileLine);
				}
			}
		} else {
			ignore.add("IdMServices/doLogout");
			ignore.add("IdMServices/isSessionValid");
			ignore.add("IdMServices/fetchPasswordRecoveryQuestions");
			ignore.add("IdMServices/validatePasswordRecovery");
			ignore.add("IdMServices/validateInstallation");
			ignore.add("IdMServices/validateRecoveryLink");
			ignore.add("validate/getDatePattern");
			ignore.add("template/getTemplate");
			ignore.add("marine/downloadMarineReport");
			ignore.add("xml/gen");
			ignore.add("config/getFile");
			ignore.add("Wui/getJsonMenu");
			ignore.add("Wui/getShortCutMenuJson");
			ignore.add("dashboard/getChartsJson");
			ignore.add("quotation/showInstallment");
			ignore.add("auxiliary/getGroupedCode");
			ignore.add("underwriting/execute");
			ignore.add("utils/getUserDetails");
			ignore.add("WidgetServices/getUserShortcutDetails");
		}

		if (uri.indexOf("/SW/") != -1) {
			uri = uri.split("/SW/")[1];
		} else if (uri.indexOf("/services/") != -1) {
			uri = uri.split("/services/")[1];
		}
		// false means the response is passed through unbuffered and unencrypted.
		if (ignore.contains(uri)) {
			return false;
		}
		return true;
	}

	/**
	 * Servlet Filter initialization method implementation
	 */
	public void init(FilterConfig config) {
		this.context = config.getServletContext();
	}

	/**
	 * Servlet Filter destroying method implementation
	 */
	public void destroy() {
	}
}
