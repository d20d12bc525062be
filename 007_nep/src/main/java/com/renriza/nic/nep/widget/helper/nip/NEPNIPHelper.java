/*
 * Exchanges JSON payloads with a remote service in two ways: by handing a payload and a queue name
 * to an ActiveMQConnection, or by an HTTP POST. Each queue method opens a fresh ActiveMQConnection
 * per call, and only the fetch variant turns the returned message into text through populateData.
 * doHttpRequest posts the JSON and returns the UTF-8 response body. A non-2xx status makes it
 * throw FASystemException carrying the server's error text. The logger is the only state the
 * methods share.
 */
package com.renriza.nic.nep.widget.helper.nip;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.nep.widget.helper.activemq.ActiveMQConnection;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.jms.Message;
import javax.jms.TextMessage;

public class NEPNIPHelper {

	private  FICLogger log = FICLogger.getLogger(this.getClass());

	/**
	 * Requests the birthday notification details over the GET_BDAY_DETAILS_QUEUE.
	 *
	 * @param inputjson request payload
	 * @param apexCtx   APXCTXT context object
	 * @return the text of the response message, or null if it is not a text message
	 */
	public String getBdayNotificationDetailsFromNIP(String inputjson, APXCTXT apexCtx) {
		log.debug("--> getBdayNotificationDetailsFromNIP");
		ActiveMQConnection connection = new ActiveMQConnection();
		// The reply goes to populateData, so a null or non-text reply makes this method return
		// null.
		Message response = connection.receive(inputjson, "GET_BDAY_DETAILS_QUEUE");
		String outputjson = populateData(response);
		log.debug("<-- getBdayNotificationDetailsFromNIP");
		return outputjson;
	}  
	
	
	/**
	 * Sends the birthday notification over the SEND_BDAY_NOTIFICATION_QUEUE.
	 *
	 * @param inputjson request payload
	 * @param apxctxt   APXCTXT context object
	 */
	public void sendBdayNotificationFromNIP(String inputjson, APXCTXT apxctxt) {
		log.debug("--> sendBdayNotificationFromNIP");
		ActiveMQConnection connection = new ActiveMQConnection();
		// This uses the same receive call as the fetch path, but the returned message is ignored.
		connection.receive(inputjson, "SEND_BDAY_NOTIFICATION_QUEUE");
		log.debug("<-- sendBdayNotificationFromNIP");
	}


	/**
	 * Returns the body of a TextMessage and null for anything else, including null, since
	 * instanceof is false for null. A getText failure is printed and also yields null instead of
	 * propagating.
	 */
	public String populateData(Message response) {
		log.debug("-->populateData");
		String text = null;
		try {
			if (response instanceof TextMessage) {
				text = ((TextMessage) response).getText();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		  log.debug("<--populateData");
		return text;

	}
	
	@SuppressWarnings("null")
	public String doHttpRequest(String target, String inputjson) throws UnsupportedEncodingException {
		  log.debug("--> doHttpRequest");
		BufferedReader input = null;
		String errorMsg = "";
		byte[] responseInByte = null;
		HttpURLConnection connection = null;
		try {
			URL url = new URL(target);

			connection = (HttpURLConnection) url.openConnection();

			// Connect and read each wait at most 60000 ms, which is 60 seconds, before a
			// SocketTimeoutException.
			connection.setConnectTimeout(60000);
			connection.setReadTimeout(60000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("Accept", "application/json");
			connection.setRequestMethod("POST");

			connection.connect();

			OutputStream os = connection.getOutputStream();
			OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8");

			writer.write(inputjson);

			writer.flush();
			writer.close();
			// The accepted range is 200 to 299 inclusive, so 204 reads the input stream while 404
			// falls to the error-stream branch.
			if (200 <= connection.getResponseCode() && connection.getResponseCode() <= 299) {
				try {

					InputStream is = connection.getInputStream();

					ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

					// Reads in chunks of 0xFFFF, which is 65535 bytes, copying each chunk until
					// read returns -1 at end of stream.
					byte[] buffer = new byte[0xFFFF];

					for (int len; (len = is.read(buffer)) != -1;) {
						outputStream.write(buffer, 0, len);

					}

					os.flush();

					// responseInByte is set only here, so a null value after the try means the
					// error branch ran.
					responseInByte = outputStream.toByteArray();
				} catch (FileNotFoundException e) {
					throw new com.firstapex.aic.common.exception.FASystemException("Error while coonection",
							e.getMessage(), e);

				} catch (IOException e) {
					throw new com.firstapex.aic.common.exception.FASystemException("Error in establishing connection",
							e.getMessage(), e);
				}
				

			} else {

				// Error lines are joined with no separator, using the platform default charset, so
				// lines "a" and "b" become "ab".
				input = new BufferedReader(new InputStreamReader(connection.getErrorStream()));

				String line = "";

				while ((line = input.readLine()) != null) {

					errorMsg += line;

				}

			}


		} catch (SocketTimeoutException e) {

			// SocketTimeoutException must be caught before IOException because it is a subclass of
			// it.
			throw new com.firstapex.aic.common.exception.FASystemException("Socket exception", e.getMessage(), e);

		} catch (MalformedURLException e) {

			throw new com.firstapex.aic.common.exception.FASystemException("E_FICWF_0040", e.getMessage(), e);

		} catch (IOException e) {

			throw new com.firstapex.aic.common.exception.FASystemException("E_FICWF_0034", e.getMessage(), e);

		} catch (Exception e) {

			// FASystemException is thrown without being declared, so it is unchecked, and this
			// catch-all also rewraps the exceptions thrown inside the success branch under this
			// code.
			throw new com.firstapex.aic.common.exception.FASystemException("E_FICWF_0041", e.getMessage(), e);

		} finally {

			// the connection is not yet opened when the URL is rejected
			if (connection != null) {
				connection.disconnect();
			}

		}

		// Reached only after a non-2xx status; the collected error text becomes the exception
		// detail.
		if (responseInByte == null) {
			throw new com.firstapex.aic.common.exception.FASystemException("Error response from server", errorMsg,
					(Throwable) null);
		}
		String message = new String(responseInByte, "utf-8");
		log.debug("<--doHttpRequest");

		return message;

	}
	
	

}
