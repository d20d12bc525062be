/*
 * Sends a text request to a named queue and waits for one reply, using a broker URL and
 * credentials read from the HDINCP configuration on every call. Each call opens its own connection
 * and session and closes them before returning. The reply comes back on a temporary queue that is
 * set as the request's reply-to destination.
 */
package com.renriza.nic.nep.widget.helper.activemq;

import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.logger.FICLogger;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;

public class ActiveMQConnection {

	private static transient FICLogger log = FICLogger.getLogger(ActiveMQConnection.class);

	/**
	 * Returns the reply, or null when no reply arrives in time or when a JMSException is caught
	 * before one is received.
	 */
	public Message receive(String message, String queueName) {

		String text = null;
		ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(
				FICConfigUtils.getConfigProp("HDINCP", "/HDINCP/NIPURL"));
		String userName = FICConfigUtils.getConfigProp("HDINCP", "/HDINCP/NIPUserName");
		String password = FICConfigUtils.getConfigProp("HDINCP", "/HDINCP/NIPPassword");
		Connection connection;
		Message response = null;
		try {
			connection = connectionFactory.createConnection(userName, password);
			connection.start();
			connectionFactory.setDispatchAsync(false);
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			Queue destination = session.createQueue(queueName);
			MessageProducer producer = session.createProducer(destination);
			producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);

			TextMessage textMessage = session.createTextMessage(message);
			// A temporary queue lasts only as long as this connection, so the other side must
			// reply before the connection is closed below.
			Queue queue = session.createTemporaryQueue();
			textMessage.setJMSReplyTo(queue);

			producer.send(textMessage);

			MessageConsumer consumer = session.createConsumer(queue);

			// Waits up to 60 s for the reply (null when none arrives)
			response = consumer.receive(60000);

			if (response != null)
				response.acknowledge();

			session.close();
			connection.close();

		} catch (JMSException e) {
			e.printStackTrace();
		}

		return response;
	}
}
