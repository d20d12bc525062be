/*
 * Posts a JSON body to a given URL over HTTP and returns the response body as one string, with
 * fixed headers plus a user id and password read from product configuration. The single method
 * opens the connection, writes the body, picks the success or error stream by status code, reads
 * it line by line, and on failure logs the stack trace and rethrows.
 */
package com.renriza.nic.idm.proxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import com.firstapex.fic.utils.FICConfigUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtensionConfigHelper {
	protected final Logger log = LoggerFactory.getLogger(ExtensionConfigHelper.class);
	
	/**
	 * Returns the response text whatever the status code, so callers must tell errors from success
	 * by content. A malformed target throws from new URL before the try block, so that case is not
	 * logged here.
	 */
	public Object callConfigRest(String target,String inputJson) throws Exception {
		
		String response = "";
		BufferedReader input =null;
		
		URL url = new URL(target);
		HttpURLConnection yc = (HttpURLConnection) url.openConnection();
		try {
			// Connecting and reading may each wait up to 60 seconds; going past either raises
			// SocketTimeoutException, which is logged and rethrown below.
			yc.setConnectTimeout(60000);
			yc.setReadTimeout(60000);
			yc.setDoInput(true);
			yc.setDoOutput(true);
			yc.setRequestProperty("Accept", "application/json");
			yc.setRequestProperty("Content-Type", "application/json");
			yc.setRequestProperty("ndfsuserid", FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/NDFSUserId"));
			yc.setRequestProperty("ndfspassword", FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/NDFSPassword"));
			yc.setRequestProperty("ndfsportalid", "1");
			yc.setRequestProperty("ndfsusrGrp", "abcd");
			yc.setRequestMethod("POST");

			// Closing the writer ends the request body before the status code is read.
			OutputStream os = yc.getOutputStream();
			OutputStreamWriter osw = new OutputStreamWriter(os, "UTF-8");
			osw.write(inputJson);
			osw.flush();
			osw.close();
			String inputLine;
			// A status from 200 to 299, such as 201, reads the normal stream; any other, such as
			// 404, reads the error stream when there is one and otherwise falls back to
			// getInputStream, which throws IOException for a status of 400 or above.
			if (200 <= yc.getResponseCode() && yc.getResponseCode() <= 299) {
				input = new BufferedReader(new InputStreamReader(yc.getInputStream()));
			} else {
				if (yc.getErrorStream() != null)
					input = new BufferedReader(new InputStreamReader(yc.getErrorStream()));
				else
					input = new BufferedReader(new InputStreamReader(yc.getInputStream()));
			}

			// Lines are joined with no separator, so line breaks in the body are dropped.
			while ((inputLine = input.readLine()) != null) {
				response = response.concat(inputLine);
			}

			input.close();
			yc.disconnect();
		} catch (SocketTimeoutException e) {
			// Each catch puts the full stack trace into the log message and then rethrows the same
			// exception unchanged.
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exceptionAsString = sw.toString();
			log.error("Exception Caught :" + exceptionAsString);
			throw e;
		}catch (MalformedURLException e) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exceptionAsString = sw.toString();
			log.error("Exception Caught :" + exceptionAsString);
			throw e;
		} catch (IOException e) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exceptionAsString = sw.toString();
			log.error("Exception Caught :" + exceptionAsString);
			throw e;
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exceptionAsString = sw.toString();
			log.error("Exception Caught :" + exceptionAsString);
			throw e;
		} finally {
			// Releases the connection on both success and failure.
			if (yc != null) {
				yc.disconnect();
			}
		}
		return response;
	}
}
