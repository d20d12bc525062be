/* Stand-in for the NIP integration platform's birthday service on the JMS broker of HDINCP /HDINCP/NIPURL (by default an
   embedded ActiveMQ broker, vm://): answers GET_BDAY_DETAILS_QUEUE with today's birthdays of its staff table NIP_EMPLOYEE and
   records each SEND_BDAY_NOTIFICATION_QUEUE request in NIP_BDAY_NOTIFICATION; replies go to JMSReplyTo, marked NIPReply. */
package com.firstapex.nip;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

import com.firstapex.fic.utils.dao.orm.NICSqlSessionFactory;

public class NIPResponder {
	private javax.jms.Connection connection;

	public synchronized void start() {
		try {
			connection = new ActiveMQConnectionFactory(NIPServlet.config("HDINCP", "/HDINCP/NIPURL", "vm://nip?broker.persistent=false"))
					.createConnection(NIPServlet.config("HDINCP", "/HDINCP/NIPUserName", null),
							NIPServlet.config("HDINCP", "/HDINCP/NIPPassword", null));
			for (String queue : new String[] {"GET_BDAY_DETAILS_QUEUE", "SEND_BDAY_NOTIFICATION_QUEUE"}) {
				Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				MessageProducer producer = session.createProducer(null);
				session.createConsumer(session.createQueue(queue), "NIPReply IS NULL").setMessageListener(m -> answer(session, producer, queue, m));
			}
			connection.start();
		} catch (JMSException e) {
			throw new IllegalStateException("NIP responder not started: " + e.getMessage(), e);
		}
	}

	public synchronized void stop() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (JMSException e) {
			// closing anyway
		}
	}

	private static void answer(Session session, MessageProducer producer, String queue, Message request) {
		try {
			String body = request instanceof TextMessage ? ((TextMessage) request).getText() : "";
			TextMessage reply = session.createTextMessage(queue.startsWith("GET") ? birthdays() : notify(body));
			reply.setBooleanProperty("NIPReply", true);
			reply.setJMSCorrelationID(request.getJMSMessageID());
			if (request.getJMSReplyTo() != null) {
				producer.send(request.getJMSReplyTo(), reply);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** {"date":today,"birthdays":[{empId,name,email,age}]} of the staff born on today's day and month. */
	private static String birthdays() throws Exception {
		ObjectNode out = JsonNodeFactory.instance.objectNode();
		out.put("date", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
		ArrayNode list = out.putArray("birthdays");
		try (Connection con = NICSqlSessionFactory.getDataSource().getConnection();
				ResultSet rs = con.createStatement().executeQuery("SELECT EMP_ID, EMP_NAME, EMAIL,"
						+ " DATEDIFF(YEAR, BIRTH_DATE, CURRENT_DATE) FROM NIP_EMPLOYEE WHERE MONTH(BIRTH_DATE) = MONTH(CURRENT_DATE)"
						+ " AND DAY(BIRTH_DATE) = DAY(CURRENT_DATE) ORDER BY EMP_NAME")) {
			while (rs.next()) {
				ObjectNode e = list.addObject();
				e.put("empId", rs.getString(1));
				e.put("name", rs.getString(2));
				e.put("email", rs.getString(3));
				e.put("age", rs.getInt(4));
			}
		}
		return new ObjectMapper().writeValueAsString(out);
	}

	/** Records the notification; {"status":"SENT","notificationId":n}. */
	private static String notify(String body) throws Exception {
		try (Connection con = NICSqlSessionFactory.getDataSource().getConnection();
				PreparedStatement ps = con.prepareStatement("INSERT INTO NIP_BDAY_NOTIFICATION (PAYLOAD) VALUES (?)", new String[] {"NOTIFICATION_ID"})) {
			ps.setString(1, body);
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				rs.next();
				return "{\"status\":\"SENT\",\"notificationId\":" + rs.getLong(1) + "}";
			}
		}
	}
}
