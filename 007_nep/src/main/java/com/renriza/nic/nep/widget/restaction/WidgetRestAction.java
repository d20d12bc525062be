/*
 * Serves the dashboard widget REST requests: charts, shortcuts, sticky notes, calendar, birthdays,
 * announcements, agency visits, tasks, notes, attachments, e-mail, preferences, referrals and
 * licences. Most handlers follow one path. The JSON request, usually an array, is mapped into a
 * value object by the inherited getVOFromJSON using the product's widget factory, the operator id
 * from the context is stamped on it, a new WidgetDelegate does the work, and the result is
 * rendered through getJSONFromVO into a fixed skeleton of empty keys. Failures mostly become an
 * error string from handleThrowable, though a few handlers print or drop the exception and return
 * an empty list, an empty object or null. Tasks, notes, attachments and messages get their ids
 * from the number generator, and the e-mail and DMS flows call the NIP service and write temporary
 * files in configured folders.
 */
package com.renriza.nic.nep.widget.restaction;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.numbergenerator.proxy.NumberGeneratorProxy;
import com.firstapex.fic.utility.ejb.UtilityService;
import com.firstapex.fic.utility.vo.FICCalendarVO;
import com.firstapex.fic.utility.vo.FICHolidaysVO;
import com.firstapex.fic.utils.FICBase64Utils;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.RandomIdGenerator;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.restaction.FICRestAction;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.idm.utils.IdMServiceProxy;
import com.renriza.nic.idm.vo.UserLeaveVO;
import com.renriza.nic.nep.widget.delegate.WidgetDelegate;
import com.renriza.nic.nep.widget.factory.CommonWidgetFactory;
import com.renriza.nic.nep.widget.helper.email.NIPMailHelper;
import com.renriza.nic.nep.widget.helper.nip.NEPNIPHelper;
import com.renriza.nic.nep.widget.vo.AgencyVisitVO;
import com.renriza.nic.nep.widget.vo.AnnouncementVO;
import com.renriza.nic.nep.widget.vo.AttachmentVO;
import com.renriza.nic.nep.widget.vo.BdayNotificationVO;
import com.renriza.nic.nep.widget.vo.CalendarVO;
import com.renriza.nic.nep.widget.vo.EmailVO;
import com.renriza.nic.nep.widget.vo.GraphDetailVO;
import com.renriza.nic.nep.widget.vo.GraphRangeValueVO;
import com.renriza.nic.nep.widget.vo.MessageVO;
import com.renriza.nic.nep.widget.vo.NoteVO;
import com.renriza.nic.nep.widget.vo.ReferralVO;
import com.renriza.nic.nep.widget.vo.ShortcutDetailsVO;
import com.renriza.nic.nep.widget.vo.StickyNotesVO;
import com.renriza.nic.nep.widget.vo.TaskFilterVO;
import com.renriza.nic.nep.widget.vo.TaskVO;
import com.renriza.nic.nep.widget.vo.UserLicenseVO;
import com.renriza.nic.nep.widget.vo.UserPreferenceVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

/**
 * Relies on members inherited from FICRestAction: log, apxctxt, paginationSize,
 * paginationSizeForWidget and the JSON helpers getVOFromJSON, getJSONFromVO, getListFromJSON,
 * getJsonNode, getJsonText, getErrorJSONString and handleThrowable. The only state this class adds
 * is the factory field below, which is fixed once per instance.
 */
public class WidgetRestAction extends FICRestAction {

	public WidgetRestAction(ServletContext servletContext, APXCTXT apxCtxt) {
		super(servletContext, apxCtxt);
	}

	/**
	 * Field initializers run after the super constructor returns, so the inherited apxctxt has
	 * been set by then. The factory is chosen by product name, and every VO built in this class
	 * comes from it, so the product decides the concrete VO classes.
	 */
	CommonWidgetFactory widgetFactory = (CommonWidgetFactory) FactoryProvider.getCommonWidgetFactory(this.apxctxt.getProductName());

	// Accept GraphDetailVO JSON from the front-end and send back the corresponding
	// data corresponding to the graph Id and data source api in GraphRangeValueVO
	// object
	public String getChartsJson(String inputjson, APXCTXT apxctxt) {
		// Logging reads the inherited this.apxctxt while the work below reads the apxctxt
		// parameter. The two are separate references, and both appear throughout the class.
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> getChartsJson ", inputjson);

		String outputJson = "";
		ObjectMapper mapper = new ObjectMapper();
		JsonNode objectNode = null;

		try {

			// The request is an array. Element 0 is mapped into the GraphDetailVO and is also
			// reused further down as the skeleton of the response, so it must carry the chart keys
			// the front end expects.
			JsonNode node = mapper.readTree(inputjson);

			GraphDetailVO graphDetailVO = (GraphDetailVO) getVOFromJSON(inputjson, 0, widgetFactory.getGraphDetailVO(), widgetFactory, apxctxt);

			String inputId = null;

			if (node != null && node.get("inputId") != null) {
				inputId = node.get("inputId").toString().trim();
			}

			if (FICStringUtils.isNullOrEmpty(inputId)) {
				inputId = apxctxt.getWebOprId();
			}

			WidgetDelegate widgetDelegate = new WidgetDelegate();

			// The delegate returns the VO with its GraphRangeValueVO rows filled in. When that
			// list is null or empty, the skeleton from element 0 is sent back unchanged.
			graphDetailVO = widgetDelegate.populateGraphDetailVO(graphDetailVO);

			// Element 0 is turned into text and parsed again, giving a separate tree. The edits
			// below then change only the response and leave the parsed request alone.
			outputJson = node.get(0).toString();

			objectNode = mapper.readTree(outputJson);

			if (graphDetailVO != null && graphDetailVO.getGraphRangeValueVOList() != null && graphDetailVO.getGraphRangeValueVOList().size() > 0) {

				// The skeleton must hold "labels" and "seriesArray" as JSON arrays because they
				// are cast to ArrayNode below. New entries are appended after any values the front
				// end already put there.
				JsonNode dataNode = objectNode.get("data");
				JsonNode labelNode = objectNode.get("labels");
				JsonNode seriesArrayNode = objectNode.get("seriesArray");

				JSONArray childDataArray = new JSONArray();
				JSONArray parentDataArray = new JSONArray();

				// Stays false until the first value is stored. This keeps the empty child array
				// created before the first series from being pushed as a data row.
				Boolean dataFlag = false;

				HashMap<String, String> labelMap = new HashMap<String, String>();
				HashMap<String, String> seriesMap = new HashMap<String, String>();

				String chartType = graphDetailVO.getChartType();
				GraphRangeValueVO graphRangeValueVO;
				// Worked trace for a multiseries chart with rows (A,Jan,1), (A,Feb,2), (B,Jan,3):
				// seriesArray becomes [A,B], labels becomes [Jan,Feb] and data becomes
				// [[1,2],[3]].
				Iterator itr = graphDetailVO.getGraphRangeValueVOList().iterator();

				while (itr.hasNext()) {
					graphRangeValueVO = (GraphRangeValueVO) itr.next();

					String label = graphRangeValueVO.getLabel();
					// The range value is boxed as a Double. A value that cannot be converted
					// throws, and the handler then answers with NEP_ERR_066.
					Double value = new Double(graphRangeValueVO.getValue());

					// chartType must not be null, because contains is called on it directly. Any
					// type whose text includes MULTISERIES takes the grouped path; all other types
					// produce a single data row.
					if (chartType.contains("MULTISERIES")) {

						String series = graphRangeValueVO.getSeriesArray();

						// Rows with an empty series or an empty label are skipped in multiseries
						// mode, and their values are dropped.
						if (!FICStringUtils.isNullOrEmpty(series) && !FICStringUtils.isNullOrEmpty(label)) {

							// A series seen for the first time closes the current group and opens
							// a new child array. Values therefore group by runs: if series A comes
							// back after B, A's later values go into B's group, because seriesMap
							// stops A from opening a second group.
							if (!seriesMap.containsKey(series)) {
								seriesMap.put(series, "");
								((ArrayNode) seriesArrayNode).add(series);

								if (dataFlag) {
									parentDataArray.put(childDataArray);
								}

								childDataArray = new JSONArray();
							}

							childDataArray.put(value);
							dataFlag = true;

							// Labels are deduplicated across all series, so a shared x-axis value
							// such as Jan appears once even when every series reports it.
							if (labelMap.containsKey(label) == false && !FICStringUtils.isNullOrEmpty(label)) {
								labelMap.put(label, label);
								((ArrayNode) labelNode).add(label);
							}

						}
					} else {
						// In single-series mode every row with a label adds its value and its
						// label. Duplicates are kept, so the rows (Jan,1), (Jan,4) give labels
						// [Jan,Jan] and data [[1,4]].
						if (!FICStringUtils.isNullOrEmpty(label)) {
							childDataArray.put(value);
							((ArrayNode) labelNode).add(label);
						}
					}
				}

				// The last open group is flushed here. A multiseries chart in which no row
				// qualified still ends with data [[]].
				parentDataArray.put(childDataArray);

				// The Jettison array is converted to a Jackson tree through its text form, because
				// the two libraries' node types cannot be mixed in one tree.
				dataNode = mapper.readTree(parentDataArray.toString());

				((ObjectNode) objectNode).put("labels", labelNode);
				((ObjectNode) objectNode).put("data", dataNode);
				((ObjectNode) objectNode).put("seriesArray", seriesArrayNode);
			}

			outputJson = mapper.writeValueAsString(objectNode);

			log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- getChartsJson ", outputJson);

			return outputJson;
		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing getChartsJson ", "NEP_ERR_066", e);
		}

	}

	/**
	 * Stores the raw request body as the operator's shortcut layout. The body is not parsed here,
	 * and the row is keyed by the operator id from the context.
	 */
	public String updateUserShortcutDetails(String inputjson, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> updateUserShortcutDetails ", inputjson);

		String outputjson = "{\"status\":false}";
		ShortcutDetailsVO shortcutDetailsVO = widgetFactory.getShortcutDetailsVO();
		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			shortcutDetailsVO.setUserId(apxctxt.getWebOprId());

			shortcutDetailsVO.setUserShortcutDetails(inputjson);

			shortcutDetailsVO = widgetDelegate.updateUserShortcutDetails(shortcutDetailsVO);
			outputjson = "{\"status\":true}";

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing updateUserShortcutDetails ", "NEP_ERR_067", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- updateUserShortcutDetails ", outputjson);
		return outputjson;
	}

	/**
	 * Returns the stored shortcut text exactly as saved, or an empty string when the delegate
	 * finds no record. The request body is only logged.
	 */
	public String getUserShortcutDetails(String inputjson, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> getUserShortcutDetails ", inputjson);
		String userShortcutDetails = null;
		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			ShortcutDetailsVO shortcutDetailsVO = widgetDelegate.getUserShortcutDetails(apxctxt);

			userShortcutDetails = shortcutDetailsVO == null ? "" : shortcutDetailsVO.getUserShortcutDetails();

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing getUserShortcutDetails ", "NEP_ERR_068", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- getUserShortcutDetails ", userShortcutDetails);
		return userShortcutDetails;
	}

	/**
	 * Saves the whole request body as the operator's sticky-notes dashboard JSON without reading
	 * it. getUserStickyNotes returns the same text.
	 */
	public String updateUserStickyNotes(String inputjson, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> updateUserStickyNotes ", inputjson);
		String outputjson = "{\"status\":false}";
		StickyNotesVO stickyNotesVO = widgetFactory.getStickyNotesVO();
		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			stickyNotesVO.setUserId(apxctxt.getWebOprId());
			stickyNotesVO.setStickyNotesDashboardJSON(inputjson);
			widgetDelegate.updateUserStickyNotes(stickyNotesVO);
			outputjson = "{\"status\":true}";

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing updateUserStickyNotes ", "NEP_ERR_069", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- updateUserStickyNotes ", outputjson);
		return outputjson;
	}

	/**
	 * Returns the saved sticky-notes JSON, or an empty string when no record exists for the
	 * operator in the context.
	 */
	public String getUserStickyNotes(String inputjson, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> getUserStickyNotes ", inputjson);
		String stickyNotesDashboardJSON = null;
		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			StickyNotesVO stickyNotesVO = widgetDelegate.getUserStickyNotes(apxctxt);

			stickyNotesDashboardJSON = stickyNotesVO == null ? "" : stickyNotesVO.getStickyNotesDashboardJSON();

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing getUserStickyNotes ", "NEP_ERR_070", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- getUserStickyNotes ", stickyNotesDashboardJSON);
		return stickyNotesDashboardJSON;
	}

	/**
	 * The event comes from element 0 of the request. The user id is then overwritten with the
	 * context operator, so the event is filed under that operator whatever user id the JSON
	 * carried.
	 */
	public String addUserCalendarEvent(String inputjson, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> addUserCalendarEvent ", inputjson);
		String outputjson = "{\"status\":false}";
		CalendarVO calendarVO = widgetFactory.getCalendarVO();
		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();
			calendarVO = (CalendarVO) getVOFromJSON(inputjson, 0, widgetFactory.getCalendarVO(), widgetFactory, apxctxt);

			calendarVO.setUserId(apxctxt.getWebOprId());

			widgetDelegate.addUserCalendarEvent(calendarVO);

			outputjson = "{\"status\":true}";

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing addUserCalendarEvent ", "NEP_ERR_071", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- addUserCalendarEvent ", outputjson);
		return outputjson;
	}

	/**
	 * Same mapping as the add handler. The update is filed under the context operator, so only
	 * fields other than the user id select and change the event.
	 */
	public String updateUserCalendarEvent(String inputjson, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> updateUserCalendarEvent ", inputjson);
		String outputjson = "{\"status\":false}";
		CalendarVO calendarVO = widgetFactory.getCalendarVO();
		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();
			calendarVO = (CalendarVO) getVOFromJSON(inputjson, 0, widgetFactory.getCalendarVO(), widgetFactory, apxctxt);

			calendarVO.setUserId(apxctxt.getWebOprId());

			widgetDelegate.updateUserCalendarEvent(calendarVO);

			outputjson = "{\"status\":true}";

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing updateUserCalendarEvent ", "NEP_ERR_072", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- updateUserCalendarEvent ", outputjson);
		return outputjson;
	}

	/**
	 * Deletes the event described by element 0, again with the user id forced to the context
	 * operator.
	 */
	public String deleteUserCalendarEvent(String inputjson, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> deleteUserCalendarEvent ", inputjson);
		String outputjson = "{\"status\":false}";
		CalendarVO calendarVO = widgetFactory.getCalendarVO();
		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();
			calendarVO = (CalendarVO) getVOFromJSON(inputjson, 0, widgetFactory.getCalendarVO(), widgetFactory, apxctxt);

			calendarVO.setUserId(apxctxt.getWebOprId());

			widgetDelegate.deleteUserCalendarEvent(calendarVO);

			outputjson = "{\"status\":true}";

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing deleteUserCalendarEvent ", "NEP_ERR_073 ", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- deleteUserCalendarEvent ", outputjson);
		return outputjson;
	}

	/**
	 * Fetches the calendar for the operator held in the inherited context field. The list is
	 * rendered with getJSONFromVO, which receives the request and index 0 as its layout.
	 */
	public String getUserCalendar(String inputjson, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> getUserCalendar ", inputjson);
		String outputjson = "";
		CalendarVO calendarVO = widgetFactory.getCalendarVO();
		List<CalendarVO> CalendarVOList = new ArrayList<CalendarVO>();
		try {

			calendarVO.setUserId(this.apxctxt.getWebOprId());
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			CalendarVOList = widgetDelegate.getUserCalendar(calendarVO, apxctxt);

			outputjson = getJSONFromVO(inputjson, 0, CalendarVOList, widgetFactory);

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing getUserCalendar ", "NEP_ERR_074", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- getUserCalendar ", outputjson);
		return outputjson;
	}

	/**
	 * Looks up today's stored birthday dashboard for the operator. With no stored record, only the
	 * NCP product, matched without regard to case, falls back to the NIP birthday source; other
	 * products get an empty string.
	 */
	public String getBdayNotificationDetails(String inputjson, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> getBdayNotificationDetails ", inputjson);
		String outputJson = "";
		Date today = FICDateUtils.getCurrentDate();

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(today);

		BdayNotificationVO bdayNotificationVO = widgetFactory.getBdayNotificationVO();

		bdayNotificationVO.setExtractionDate(today);
		bdayNotificationVO.setUserId(apxctxt.getWebOprId());

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			bdayNotificationVO = widgetDelegate.getBdayNotificationDetails(bdayNotificationVO, apxctxt);

			if (bdayNotificationVO == null) {
				if (FICStringUtils.isNotEmpty(apxctxt.getProductName()) && apxctxt.getProductName().equalsIgnoreCase("NCP")) {
					outputJson = widgetDelegate.getBdayNotificationDetailsFromNIP(inputjson, apxctxt);
				}

			} else {
				outputJson = bdayNotificationVO.getBdayDashBoardJSON();
			}
		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing getBdayNotificationDetails ", "NEP_ERR_075", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- getBdayNotificationDetails ", outputJson);
		return outputJson;
	}

	/**
	 * Saves the request body as today's birthday dashboard and then sends the notification through
	 * NIP. If the send fails after the save, the error string is returned and the saved row stays
	 * as written.
	 */
	public String updateBdayNotificationDetails(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> updateBdayNotificationDetails ", inputjson);
		String outputjson = "{\"status\":false}";

		BdayNotificationVO bdayNotificationVO = widgetFactory.getBdayNotificationVO();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			bdayNotificationVO.setUserId(apxctxt.getWebOprId());

			Date today = FICDateUtils.getCurrentDate();

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(today);

			bdayNotificationVO.setExtractionDate(today);
			bdayNotificationVO.setBdayDashBoardJSON(inputjson);

			widgetDelegate.updateBdayNotificationDetails(bdayNotificationVO);
			widgetDelegate.sendBdayNotificationFromNIP(inputjson, apxctxt);

			// Returns the JSON held by the VO. This is the request body unless the delegate
			// changed the VO it was given.
			outputjson = bdayNotificationVO.getBdayDashBoardJSON();

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing updateBdayNotificationDetails ", "NEP_ERR_076", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- updateBdayNotificationDetails ", outputjson);
		return outputjson;
	}

	/**
	 * Returns a List instead of JSON. Announcements are filtered by the operator's group. On
	 * failure the handleThrowable result is discarded and the empty list made above is returned.
	 */
	public List getUserAnnouncement(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> getUserAnnouncement ", inputjson);
		String outputJson = "";
		AnnouncementVO announcementVO = widgetFactory.getAnnouncementVO();
		List<AnnouncementVO> announcementList = new ArrayList<AnnouncementVO>();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			announcementVO.setUserGroup(apxctxt.getOprGroup());

			announcementList = widgetDelegate.getUserAnnouncement(announcementVO, apxctxt);

		} catch (Exception e) {
			handleThrowable("WIDGET", "Error while executing getUserAnnouncement ", "NEP_ERR_077", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- getUserAnnouncement ", announcementList.toString());
		return announcementList;
	}

	/**
	 * On success this returns null, because outputjson is never given a value. Only the failure
	 * path returns a string.
	 */
	public String createAnnouncement(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> createAnnouncement ", inputjson);
		String outputjson = null;
		AnnouncementVO announcementVO = widgetFactory.getAnnouncementVO();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();
			announcementVO = (AnnouncementVO) getVOFromJSON(inputjson, 0, announcementVO, widgetFactory, apxctxt);

			announcementVO.setUserId(apxctxt.getWebOprId());

			widgetDelegate.createAnnouncement(announcementVO, apxctxt);

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing createAnnouncement ", "NEP_ERR_078", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- createAnnouncement ", outputjson);
		return outputjson;
	}

	/**
	 * Uses element 0 of the request as the filter and element 1 as the response layout. This
	 * getJSONFromVO overload takes the context instead of the factory.
	 */
	public String getAgencyAnnouncement(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> getAgencyAnnouncement ", inputjson);
		String outputJson = "";
		AnnouncementVO announcementVO = widgetFactory.getAnnouncementVO();
		List<AnnouncementVO> announcementList = new ArrayList<AnnouncementVO>();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();
			announcementVO = (AnnouncementVO) getVOFromJSON(inputjson, 0, announcementVO, widgetFactory, apxctxt);

			announcementVO.setUserId(apxctxt.getWebOprId());

			announcementList = widgetDelegate.getAgencyAnnouncement(announcementVO, apxctxt);

			outputJson = getJSONFromVO(inputjson, 1, announcementList, apxctxt);

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing getAgencyAnnouncement ", "NEP_ERR_079", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- getAgencyAnnouncement ", outputJson);
		return outputJson;
	}

	/**
	 * The request is [list, index]. Element 0 is the announcement list as the client holds it, and
	 * element 1 is the position of the entry to delete. The reply is the shortened list.
	 */
	public String deleteAnnouncement(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> deleteAnnouncement ", inputjson);
		String outputJson = "";
		AnnouncementVO announcementVO = widgetFactory.getAnnouncementVO();
		List<AnnouncementVO> announcementList = new ArrayList<AnnouncementVO>();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			// Element 1 must be numeric text. With "1" and a three-item list, the second
			// announcement is deleted and two remain. A non-number or an index out of range ends
			// in NEP_ERR_080.
			int index = Integer.parseInt(getJsonText(getJsonNode(inputjson), 1));

			// A one-element list holding an empty AnnouncementVO is passed as the target for
			// element 0. The list returned replaces it, so the seed entry never reaches the
			// delegate.
			announcementList.add(announcementVO);
			announcementList = (List) getVOFromJSON(inputjson, 0, announcementList, widgetFactory, apxctxt);

			if (announcementList != null && announcementList.size() > 0) {
				announcementVO = (AnnouncementVO) announcementList.get(index);
				widgetDelegate.deleteAnnouncement(announcementVO, apxctxt);
				announcementList.remove(index);
			}

			// The remaining entries are rendered with element 0 as the layout, so the reply has
			// the same shape the client sent.
			outputJson = getJSONFromVO(inputjson, 0, announcementList, apxctxt);

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing deleteAnnouncement ", "NEP_ERR_080", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- deleteAnnouncement ", outputJson);
		return outputJson;
	}

	public String saveAnnouncement(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> saveAnnouncement ", inputjson);
		String outputjson = null;
		AnnouncementVO announcementVO = widgetFactory.getAnnouncementVO();
		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			announcementVO = (AnnouncementVO) getVOFromJSON(inputjson, 0, announcementVO, widgetFactory, apxctxt);

			announcementVO.setUserId(apxctxt.getWebOprId());

			widgetDelegate.saveAnnouncement(announcementVO, apxctxt);

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing saveAnnouncement ", "NEP_ERR_081", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- saveAnnouncement ", outputjson);
		return outputjson;
	}

	/**
	 * Maps the filter from element 0, stamps the operator id, and renders the matching visits with
	 * element 1 as the layout.
	 */
	public String getAgencyVisitDetails(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> getAgencyVisitDetails ", inputjson);
		String outputJson = "";
		AgencyVisitVO agencyVisitVO = widgetFactory.getAgencyVisitDetailsVO();
		List<AgencyVisitVO> agencyVisitList = new ArrayList<AgencyVisitVO>();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			agencyVisitVO = (AgencyVisitVO) getVOFromJSON(inputjson, 0, agencyVisitVO, widgetFactory, apxctxt);

			agencyVisitVO.setUserId(apxctxt.getWebOprId());

			agencyVisitList = widgetDelegate.getAgencyVisitDetails(agencyVisitVO, apxctxt);

			outputJson = getJSONFromVO(inputjson, 1, agencyVisitList, apxctxt);

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing getAgencyVisitDetails ", "NEP_ERR_082", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- getAgencyVisitDetails ", outputJson);
		return outputJson;
	}

	/**
	 * Creates a visit from element 0 under the context operator. Like createAnnouncement, it
	 * returns null on success.
	 */
	public String createAgencyVisitDetails(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> createAgencyVisitDetails ", inputjson);
		String outputjson = null;

		AgencyVisitVO agencyVisitVO = widgetFactory.getAgencyVisitDetailsVO();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			agencyVisitVO = (AgencyVisitVO) getVOFromJSON(inputjson, 0, agencyVisitVO, widgetFactory, apxctxt);

			agencyVisitVO.setUserId(apxctxt.getWebOprId());

			widgetDelegate.createAgencyVisitDetails(agencyVisitVO, apxctxt);

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing createAgencyVisitDetails ", "NEP_ERR_083", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- createAgencyVisitDetails ", outputjson);
		return outputjson;
	}

	/**
	 * Updates the visit described by element 0 under the context operator and returns null on
	 * success.
	 */
	public String updateAgencyVisitDetails(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> updateAgencyVisitDetails ", inputjson);
		String outputjson = null;

		AgencyVisitVO agencyVisitVO = widgetFactory.getAgencyVisitDetailsVO();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			agencyVisitVO = (AgencyVisitVO) getVOFromJSON(inputjson, 0, agencyVisitVO, widgetFactory, apxctxt);

			agencyVisitVO.setUserId(apxctxt.getWebOprId());

			widgetDelegate.updateAgencyVisitDetails(agencyVisitVO, apxctxt);

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing updateAgencyVisitDetails ", "NEP_ERR_084", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- updateAgencyVisitDetails ", outputjson);
		return outputjson;
	}

	/**
	 * Mirrors deleteAnnouncement: element 0 is the visit list, element 1 the index. The visit at
	 * that index is deleted and the rest are rendered back in the shape of element 0.
	 */
	public String deleteAgencyVisitDetails(String inputjson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> deleteAgencyVisitDetails ", inputjson);
		String outputJson = "";
		AgencyVisitVO agencyVisitVO = widgetFactory.getAgencyVisitDetailsVO();
		List<AgencyVisitVO> agencyVisitList = new ArrayList<AgencyVisitVO>();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			int index = Integer.parseInt(getJsonText(getJsonNode(inputjson), 1));

			agencyVisitList.add(agencyVisitVO);
			agencyVisitList = (List) getVOFromJSON(inputjson, 0, agencyVisitList, widgetFactory, apxctxt);

			if (agencyVisitList != null && agencyVisitList.size() > 0) {
				agencyVisitVO = (AgencyVisitVO) agencyVisitList.get(index);
				widgetDelegate.deleteAgencyVisitDetails(agencyVisitVO, apxctxt);
				agencyVisitList.remove(index);
			}

			outputJson = getJSONFromVO(inputjson, 0, agencyVisitList, apxctxt);

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing deleteAgencyVisitDetails ", "NEP_ERR_085", e);
		}
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- deleteAgencyVisitDetails ", outputJson);
		return outputJson;
	}

	// Generating the application id
	public String getApplicationNumber(String series) throws Exception {
		// Every id in this class is drawn under application "NEP" with the caller's series. The
		// error texts elsewhere name the pair as NEP_TASK, NEP_NOTE, NEP_ATTACHMENT and
		// NEP_MESSAGE for the series TASK, NOTE, ATTACHMENT and MESSAGE.
		String applicationID = "NEP";
		NumberGeneratorProxy numGenProxy = new NumberGeneratorProxy();
		return numGenProxy.getApplicationNumber(applicationID, series);
	}

	/**
	 * Prepares a new task for the front end. It reads element 0, draws a TASK number, records the
	 * operator as creator and renders only the keys of the fixed skeleton.
	 */
	public String initTask(String inputJson, APXCTXT apxctxt) {
		TaskVO taskVO = widgetFactory.getTaskVO();
		ObjectMapper mapper = new ObjectMapper();

		String outputJson = "{\"taskId\":\"\" ,\"taskCreatedBy\":\"\",\"entryDateTime\":\"\",\"source\":\"\",\"referenceNo\":\"\",\"attachments\":\"\",\"subProcess\":\"\",\"businessProcess\":\"\"}";

		try {
			taskVO = (TaskVO) getVOFromJSON(inputJson, 0, widgetFactory.getTaskVO(), widgetFactory, apxctxt);

			try {
				// The number generator is wrapped separately so a missing series gives NEP_ERR_023
				// instead of the general NEP_ERR_002.
				taskVO.setTaskId(getApplicationNumber("TASK"));
			} catch (Throwable e) {
				return handleThrowable("NEP", "NumGen Setup does not exist for  Application ID : NEP & Series : NEP_TASK", "NEP_ERR_023", e);
			}

			taskVO.setTaskCreatedBy(apxctxt.getWebOprId());

			JsonNode outputJsonNode = mapper.readTree(outputJson);

			outputJson = getJSONFromVO(outputJsonNode, taskVO, widgetFactory, apxctxt);

			return outputJson;
		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while initializing Task ID", "NEP_ERR_002", e);
		}
	}

	/**
	 * Validates and saves a task. Date order and completion percentage are checked first, then
	 * leave and holiday overlaps for the assignee. The client must send back, as element 1, the
	 * overlap warnings it was given, with "selected" set to accept each one. Every rejection and
	 * every failure writes an audit row with code NEP_ERR_043 when creating or NEP_ERR_044 when
	 * updating.
	 */
	public String createUpdateTask(String inputJson, APXCTXT apxctxt, boolean isNewTask) {

		JsonNode node = null;

		TaskVO taskVO = widgetFactory.getTaskVO();
		ObjectMapper mapper = new ObjectMapper();
		IdMServiceProxy idmServiceProxy = new IdMServiceProxy();
		UserLeaveVO userLeaveVO = new UserLeaveVO();
		List userLeaveList = null;
		ArrayList<ErrorVO> errorVOList = new ArrayList<ErrorVO>();
		ErrorVO errorVO = new ErrorVO();
		FICHolidaysVO holidayVO = new FICHolidaysVO();
		boolean isLeaveExist = false;
		boolean isHolidayExist = false;
		boolean isLeaveErrorIgnored = false;
		HashMap hmKeyInfo = new HashMap();
		boolean isHolidayErrorIgnored = false;
		Date startDate = null;
		Date dueDate = null;

		try {

			node = mapper.readTree(inputJson);

			WidgetDelegate widgetDelegate = new WidgetDelegate();
			taskVO = (TaskVO) getVOFromJSON(inputJson, 0, widgetFactory.getTaskVO(), widgetFactory, apxctxt);

			// Element 1 holds ErrorVO entries keyed by errCode, the warnings from an earlier
			// attempt. It is empty on a first submit, which selects the first-submit branch
			// further down.
			errorVOList = getListFromJSON(errorVOList, getJsonNode(inputJson, 1), "errCode", "ErrorVO", widgetFactory, apxctxt);

			userLeaveVO.setUserId(taskVO.getTaskAssignedTo());
			userLeaveVO.setStrFromDate(taskVO.getStartDate());
			userLeaveVO.setStrToDate(taskVO.getDueDate());

			userLeaveList = idmServiceProxy.getUserLeaves(userLeaveVO, paginationSize, apxctxt);

			String locale = apxctxt.getLocale().getLanguage();
			FICCalendarVO userHolidayList = null;

			String completedPer = taskVO.getCompletedPercentage();

			// A blank percentage is stored as "0". This also keeps the numeric check below from
			// failing on an empty string.
			if (FICStringUtils.isNullOrEmpty(completedPer)) {
				taskVO.setCompletedPercentage("0");
			}

			// The utility service comes from the named Spring context file. Only its locale
			// calendar is used, for the holiday count.
			UtilityService utilityService = (UtilityService) FICServiceLocator.getInstance().getSpringBean("com/firstapex/fic/resource/applicationContext-utils-web.xml", "FICUtilityBean");
			String datePattern = UtilsProxy.getDatePattern();
			SimpleDateFormat formatter = new SimpleDateFormat(datePattern);

			// An empty start date counts as no start date. A due date is parsed whenever it is not
			// null, so an empty due date fails the parse and goes to the NEP_ERR_003 path.
			if (taskVO.getStartDate() != null) {
				if (!taskVO.getStartDate().equals("")) {
					startDate = formatter.parse(taskVO.getStartDate());
				} else
					startDate = null;
			}

			if (taskVO.getDueDate() != null) {
				dueDate = formatter.parse(taskVO.getDueDate());
			}

			// A start after the due date is rejected with NEP_ERR_029. For example, a start on the
			// 10th with a due date on the 5th gives compareTo > 0. Equal dates are accepted.
			if (startDate != null && taskVO.getStartDate() != null && taskVO.getDueDate() != null) {
				if (startDate.compareTo(dueDate) > 0) {
					if (isNewTask) {
						log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "CREATE TASK", taskVO.getTaskId(), "NEP_ERR_043", hmKeyInfo);
					} else {
						log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "UPDATE TASK", taskVO.getTaskId(), "NEP_ERR_044", hmKeyInfo);
					}

					return getErrorJSONString("NEP_ERR_029");
				}
			}

			// Percentages above 100 are rejected with NEP_ERR_030: "100" passes and "120" fails.
			// Text that is not a number throws and lands in the catch.
			if (taskVO.getCompletedPercentage() != null) {
				if (Integer.parseInt(taskVO.getCompletedPercentage()) > 100) {
					if (isNewTask) {
						log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "CREATE TASK", taskVO.getTaskId(), "NEP_ERR_043", hmKeyInfo);
					} else {
						log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "UPDATE TASK", taskVO.getTaskId(), "NEP_ERR_044", hmKeyInfo);
					}

					return getErrorJSONString("NEP_ERR_030");
				}
			}

			// The overlap checks run only when a start date is given. The due date must also be
			// set here, because it is parsed again inside the holiday loop.
			if (FICStringUtils.isNotEmpty(taskVO.getStartDate())) {
				userLeaveVO.setUserId(taskVO.getTaskAssignedTo());
				userLeaveVO.setStrFromDate(taskVO.getStartDate());
				userLeaveVO.setStrToDate(taskVO.getDueDate());
				// Leaves are fetched again for the assignee over the task's start and due dates.
				// Any non-empty result counts as a leave overlap.
				userLeaveList = idmServiceProxy.getUserLeaves(userLeaveVO, paginationSize, apxctxt);

				userHolidayList = utilityService.lookUpLocaleSpecficCalendar(apxctxt, locale);
				int noOfHolidays = 0;

				if (userHolidayList != null && userHolidayList.getHolidays() != null) {
					Iterator itr = userHolidayList.getHolidays().iterator();

					datePattern = UtilsProxy.getDatePattern();
					formatter = new SimpleDateFormat(datePattern);

					// Each calendar holiday is compared with the task window, using numeric day
					// values from javaToPro so that times of day do not matter.
					while (itr.hasNext()) {

						holidayVO = (FICHolidaysVO) itr.next();

						startDate = formatter.parse(taskVO.getStartDate());
						dueDate = formatter.parse(taskVO.getDueDate());

						// Compare the dates in their numeric form
						int holidayDate = FICDateUtils.javaToPro(holidayVO.getHolidayDate());
						int startDateTime = FICDateUtils.javaToPro(startDate);
						int dueDateTime = FICDateUtils.javaToPro(dueDate);

						// Both bounds are inclusive. For a task from the 1st to the 5th, holidays
						// on the 1st, 3rd and 9th give noOfHolidays 2.
						if ((holidayDate >= startDateTime) && (holidayDate <= dueDateTime)) {
							isHolidayExist = true;
							noOfHolidays++;
						}
					}
				}

				if (userLeaveList != null && userLeaveList.size() > 0) {
					isLeaveExist = true;
				}

				// First submit: any overlap returns warnings instead of saving, and with no
				// overlap the task is saved at once.
				if (errorVOList.isEmpty()) {
					if ((isLeaveExist) || (isHolidayExist)) {
						// set error objects in list
						if (isLeaveExist) {
							// The leave warning carries only its code. The holiday warning below
							// also carries the count and the date range, for the message text.
							errorVO.setErrCode("NEP_ERR_021");
							errorVOList.add(errorVO);
						}

						if (isHolidayExist) {
							ErrorVO holidayError = new ErrorVO();

							holidayError.setErrCode("NEP_ERR_027");
							HashMap map = new HashMap();
							// errKey1 is the holiday count, and errKey2 and errKey3 are the task's
							// start and due dates as sent.
							map.put("errKey1", noOfHolidays);
							map.put("errKey2", userLeaveVO.getStrFromDate());
							map.put("errKey3", userLeaveVO.getStrToDate());
							holidayError.setDynamicMessage(map);

							errorVOList.add(holidayError);
						}

						if (isNewTask) {
							log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "CREATE TASK", taskVO.getTaskId(), "NEP_ERR_043", hmKeyInfo);
						} else {
							log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "UPDATE TASK", taskVO.getTaskId(), "NEP_ERR_044", hmKeyInfo);
						}

						return getErrorJSONString(errorVOList);
					} else {
						widgetDelegate.createUpdateTask(taskVO, apxctxt, isNewTask);
					}
				} else {
					// check which of the returned errors the user has chosen to ignore

					Iterator iter = errorVOList.iterator();

					// Reads the warnings the user answered. A "selected" warning counts as
					// accepted. An unselected holiday warning gets its message values refreshed
					// from this run's count.
					while (iter.hasNext()) {
						errorVO = (ErrorVO) iter.next();

						if (errorVO.getErrCode().equals("NEP_ERR_021")) {
							isLeaveExist = true;
							if (errorVO.getSelected() == true) {
								isLeaveErrorIgnored = true;
							}
						}

						if (errorVO.getErrCode().equals("NEP_ERR_027")) {
							isHolidayExist = true;
							if (errorVO.getSelected() == true) {
								isHolidayErrorIgnored = true;
							} else {
								HashMap mapO = new HashMap();
								mapO.put("errKey1", noOfHolidays);
								mapO.put("errKey2", userLeaveVO.getStrFromDate());
								mapO.put("errKey3", userLeaveVO.getStrToDate());
								errorVO.setDynamicMessage(mapO);
							}
						}
					}
					// This reduces to (leave found and not accepted) or (holiday found and not
					// accepted). With only a leave overlap and NEP_ERR_021 selected, the task is
					// saved. The list returned on rejection is the one the client sent.
					if (((!isLeaveExist || !isLeaveErrorIgnored) && isLeaveExist)
							|| ((!isHolidayExist || !isHolidayErrorIgnored) && isHolidayExist)) {

						if (isNewTask) {
							log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "CREATE TASK", taskVO.getTaskId(), "NEP_ERR_043", hmKeyInfo);
						} else {
							log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "UPDATE TASK", taskVO.getTaskId(), "NEP_ERR_044", hmKeyInfo);
						}

						return getErrorJSONString(errorVOList);
					} else {
						widgetDelegate.createUpdateTask(taskVO, apxctxt, isNewTask);
					}
				}
			} else {
				// Without a start date the start timestamp is cleared and the task is saved with
				// no overlap checks.
				taskVO.setStartDateTime(null);
				widgetDelegate.createUpdateTask(taskVO, apxctxt, isNewTask);
			}

			// Detail fields go into the audit map only when a status description is present.
			// Audits written before this point carry an empty map.
			if (taskVO.getTaskStatusDesc() != null) {
				hmKeyInfo.put("Creation Date", taskVO.getStartDate());
				hmKeyInfo.put("Source", taskVO.getSource());
				hmKeyInfo.put("Assigned Type", taskVO.getAssigneeType());
				hmKeyInfo.put("Priority", taskVO.getTaskPriorityDesc());
				hmKeyInfo.put("Category", taskVO.getTaskCategoryDesc());
			}

			// Creation writes two audit rows (NEP_ERR_040 and NEP_ERR_042). An update writes
			// NEP_ERR_047 when the status is "COMP" and NEP_ERR_041 otherwise, so getTaskStatus
			// must not be null on an update.
			if (isNewTask) {
				log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "CREATE TASK", taskVO.getTaskId(), "NEP_ERR_040", hmKeyInfo);
				log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "TASK STATUS", taskVO.getTaskId(), "NEP_ERR_042", hmKeyInfo);
			} else {
				if (!taskVO.getTaskStatus().equals("COMP")) {
					log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "UPDATE TASK", taskVO.getTaskId(), "NEP_ERR_041", hmKeyInfo);
				}

				if (taskVO.getTaskStatus().equals("COMP")) {
					log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "TASK COMPLETED", taskVO.getTaskId(), "NEP_ERR_047", hmKeyInfo);
				}
			}

			return "{\"SUCCESS\":\"TRUE\"}";
		} catch (Throwable e) {
			if (isNewTask) {
				log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "CREATE TASK", taskVO.getTaskId(), "NEP_ERR_043", hmKeyInfo);
			} else {
				log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "UPDATE TASK", taskVO.getTaskId(), "NEP_ERR_044", hmKeyInfo);
			}

			return handleThrowable("NEP", "Error while creating/updating Task :" + taskVO.getTaskId(), "NEP_ERR_003", e);
		}
	}

	/**
	 * Lists tasks for the filter in element 0, rendered into the output skeleton read from the
	 * "/UTILS/OutputJsonStructure" product setting.
	 */
	public String getTaskVOList(String inputJson, APXCTXT apxctxt) {
		List<TaskVO> taskVOList = new ArrayList<TaskVO>();
		TaskVO taskVO = widgetFactory.getTaskVO();
		JsonNode node = null;
		ObjectMapper mapper = new ObjectMapper();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			String outputJson = FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/OutputJsonStructure");

			node = mapper.readTree(inputJson);

			// The return value is ignored and taskVO is read right after, so this call is relied
			// on to fill the passed object in place.
			getVOFromJSON(node.get(0), taskVO, widgetFactory, apxctxt);

			// The "OverDueDateTasks" status sends the request to getOverDueTasks. That JSON reply
			// is then turned back into TaskVO objects so the common rendering below applies.
			if (FICStringUtils.isNotEmpty(taskVO.getTaskStatus()) && taskVO.getTaskStatus().equals("OverDueDateTasks")) {

				String OverDueTasksOutputJson = getOverDueTasks(inputJson, apxctxt);

				taskVOList = getListFromJSON((ArrayList) taskVOList, OverDueTasksOutputJson, 0, "key", "TaskVO", widgetFactory, apxctxt);
			} else if (FICStringUtils.isNullOrEmpty(taskVO.getReferenceNo()) && FICStringUtils.isNullOrEmpty(taskVO.getSource())) {

				// No reference and no source means a dashboard view limited to 5 rows. A filtered
				// view uses the inherited paginationSize.
				int size = Integer.parseInt("5");
				taskVOList = widgetDelegate.getTaskVOList(taskVO, size, apxctxt);
			} else {
				taskVOList = widgetDelegate.getTaskVOList(taskVO, paginationSize, apxctxt);
			}

			JsonNode outputJsonNode = mapper.readTree(outputJson);

			return getJSONFromVO(outputJsonNode, taskVOList, widgetFactory, apxctxt);
		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while getting Tasks", "NEP_ERR_004", e);
		}
	}

	/**
	 * Same listing as getTaskVOList, but the assignee filter is the list of users that IdM returns
	 * for the operator's authority level. The skeleton is the inline full task layout.
	 */
	public String retrieveSubordinatePendingTask(String inputJson, APXCTXT apxctxt) {
		List<TaskVO> taskVOList = new ArrayList<TaskVO>();
		List userList = new ArrayList();
		IdMServiceProxy idmServiceProxy = new IdMServiceProxy();
		TaskVO taskVO = widgetFactory.getTaskVO();
		JsonNode node = null;
		ObjectMapper mapper = new ObjectMapper();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			String outputJson = "[{\"taskId\":\"\",\"taskTitle\":\"\",\"source\":\"\",\"referenceNo\":\"\",\"entryDateTime\":\"\",\"startDateTime\":\"\",\"startDate\":\"\",\"startTime\":\"\",\"dueDateTime\":\"\",\"dueDate\":\"\",\"dueTime\":\"\",\"taskCreatedBy\": \"\",\"taskAssignedTo\":\"\" ,\"taskDescription\":\"\",\"taskStatus\":\"\",\"taskStatusDesc\":\"\",\"taskCategory\":\"\",\"taskCategoryDesc\":\"\",\"taskPriority\":\"\" ,\"taskPriorityDesc\":\"\" ,\"viewAccess\":\"\",\"completedPercentage\":\"\",\"notifyOn\":\"\",\"notifyDate\":\"\",\"notifyTime\":\"\",\"estimatedHour\":\"\",\"actualHour\":\"\",\"actualStartDate\":\"\",\"actualStartTime\":\"\",\"actualEndDate\":\"\",\"actualEndTime\":\"\",\"actualStartDateTime\":\"\",\"actualEndDateTime\":\"\",\"notifyOnCompletion\":\"\",\"actionTaken\":\"\",\"subProcess\":\"\",\"taskType\":\"\",\"taskTypeDesc\":\"\",\"entryDate\":\"\",\"entryTime\":\"\",\"persianDatestartDate\":\"\",\"persianDatedueDate\":\"\",\"persianDatenotifyDate\":\"\",\"persianDateactualStartDate\":\"\",\"persianDateentryDateTime\":\"\",\"persianDatenotifyDate\":\"\",\"businessProcess\":\"\",\"assigneeType\":\"\"}]";

			node = mapper.readTree(inputJson);

			getVOFromJSON(node.get(0), taskVO, widgetFactory, apxctxt);

			userList = idmServiceProxy.getAuthLevelUserList(apxctxt.getWebOprId(), apxctxt);

			taskVO.setTaskAssignedToList(userList);

			if (FICStringUtils.isNullOrEmpty(taskVO.getReferenceNo()) && FICStringUtils.isNullOrEmpty(taskVO.getSource())) {
				int size = Integer.parseInt("5");
				taskVOList = widgetDelegate.getTaskVOList(taskVO, size, apxctxt);
			} else {
				taskVOList = widgetDelegate.getTaskVOList(taskVO, paginationSize, apxctxt);

			}

			JsonNode outputJsonNode = mapper.readTree(outputJson);

			return getJSONFromVO(outputJsonNode, taskVOList, widgetFactory, apxctxt);
		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while retrieving Subordinate Pending Tasks", "NEP_ERR_039", e);
		}
	}

	/**
	 * Deletes the task from element 0, then answers with the tasks still held under the same
	 * source and reference number, so the client can redraw its list.
	 */
	public String deleteTask(String inputJson, APXCTXT apxctxt) {
		TaskVO taskVO = widgetFactory.getTaskVO();
		ObjectMapper mapper = new ObjectMapper();
		List<TaskVO> taskVOList = new ArrayList<TaskVO>();

		String outputJson = "[{\"taskId\":\"\",\"taskTitle\":\"\",\"source\":\"\",\"referenceNo\":\"\",\"entryDateTime\":\"\",\"startDateTime\":\"\",\"startDate\":\"\",\"startTime\":\"\",\"dueDateTime\":\"\",\"dueDate\":\"\",\"dueTime\":\"\",\"taskCreatedBy\": \"\",\"taskAssignedTo\":\"\" ,\"taskDescription\":\"\",\"taskStatus\":\"\",\"taskStatusDesc\":\"\",\"taskCategory\":\"\",\"taskCategoryDesc\":\"\",\"taskPriority\":\"\" ,\"taskPriorityDesc\":\"\" ,\"viewAccess\":\"\",\"completedPercentage\":\"\",\"notifyOn\":\"\",\"notifyDate\":\"\",\"notifyTime\":\"\",\"estimatedHour\":\"\",\"actualHour\":\"\",\"actualStartDate\":\"\",\"actualStartTime\":\"\",\"actualEndDate\":\"\",\"actualEndTime\":\"\",\"actualStartDateTime\":\"\",\"actualEndDateTime\":\"\",\"notifyOnCompletion\":\"\",\"actionTaken\":\"\",\"subProcess\":\"\",\"taskType\":\"\",\"taskTypeDesc\":\"\",\"entryDate\":\"\",\"entryTime\":\"\",\"persianDatestartDate\":\"\",\"persianDatedueDate\":\"\",\"persianDatenotifyDate\":\"\",\"persianDateactualStartDate\":\"\",\"persianDateentryDateTime\":\"\",\"persianDatenotifyDate\":\"\",\"businessProcess\":\"\",\"assigneeType\":\"\"}]";

		WidgetDelegate widgetDelegate = new WidgetDelegate();

		try {
			taskVO = (TaskVO) getVOFromJSON(inputJson, 0, widgetFactory.getTaskVO(), widgetFactory, apxctxt);

			widgetDelegate.deleteTask(taskVO, apxctxt);

			TaskVO oTaskVO = widgetFactory.getTaskVO();

			oTaskVO.setSource(taskVO.getSource());
			oTaskVO.setReferenceNo(taskVO.getReferenceNo());

			taskVOList = widgetDelegate.getTaskVOList(oTaskVO, paginationSize, apxctxt);

			JsonNode outputJsonNode = mapper.readTree(outputJson);
			return getJSONFromVO(outputJsonNode, taskVOList, widgetFactory, apxctxt);
		} catch (Exception e) {
			return handleThrowable("NEP", "Error while deleting task", "NEP_ERR_012", e);
		}
	}

	// Note Implementation

	public String initNote(String inputJson, APXCTXT apxctxt) {
		// Prepares a new note: element 0 is mapped, a NOTE number is drawn and the operator is
		// recorded as the author.
		NoteVO noteVO = widgetFactory.getNoteVO();
		ObjectMapper mapper = new ObjectMapper();

		// enableNotesDMS is read from a fresh factory VO before the request is parsed. The flag in
		// the reply therefore reflects that default, not the request.
		String outputJson = "{\"noteId\":\"\" ,\"entryBy\":\"\",\"entryDateTime\":\"\",\"source\":\"\",\"referenceNo\":\"\",\"attachments\":\"\",\"noteTitle\":\"\",\"enableNotesDMS\":\"" + noteVO.getEnableNotesDMS() + "\"}";

		try {
			noteVO = (NoteVO) getVOFromJSON(inputJson, 0, widgetFactory.getNoteVO(), widgetFactory, apxctxt);

			try {
				noteVO.setNoteId(getApplicationNumber("NOTE"));
			} catch (Throwable e) {
				return handleThrowable("NEP", "NumGen Setup does not exist for  Application ID : NEP & Series : NEP_NOTE", "NEP_ERR_024", e);
			}

			noteVO.setEntryBy(apxctxt.getWebOprId());

			JsonNode outputJsonNode = mapper.readTree(outputJson);

			outputJson = getJSONFromVO(outputJsonNode, noteVO, widgetFactory, apxctxt);
			return outputJson;
		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while initializing Note", "NEP_ERR_005", e);
		}
	}

	/**
	 * Saves a note. Notes flagged externalCall "Y" also get their own id on creation, and their
	 * attachments are replaced from the request's "attachment" array. The reply gives the note id,
	 * a SUCCESS status and the DMS flag.
	 */
	public String createUpdateNote(String inputJson, APXCTXT apxctxt, boolean isNewNote) {

		String outputjson = null;
		NoteVO noteVO = widgetFactory.getNoteVO();
		JsonNode node = null;
		ObjectMapper mapper = new ObjectMapper();
		HashMap hmKeyInfo = new HashMap();

		try {

			WidgetDelegate widgetDelegate = new WidgetDelegate();
			noteVO = (NoteVO) getVOFromJSON(inputJson, 0, widgetFactory.getNoteVO(), widgetFactory, apxctxt);

			node = mapper.readTree(inputJson);

			// Only external calls are handled here. Other callers get a plain save, with the note
			// id taken from the request.
			if ("Y".equals(noteVO.getExternalCall())) {
				String noteId = null;
				if (isNewNote) {

					try {
						noteId = getApplicationNumber("NOTE");
					} catch (Throwable e) {
						return handleThrowable("NEP", "NumGen Setup does not exist for  Application ID : NEP & Series : NEP_NOTE", "NEP_ERR_024", e);
					}

					noteVO.setNoteId(noteId);
				} else {
					// On an external update every NOTE attachment for this note id is deleted
					// first. The attachments sent with the request then replace them completely.
					AttachmentVO attachmentVO = widgetFactory.getAttachmentVO();
					attachmentVO.setSource("NOTE");
					attachmentVO.setReferenceNo(noteVO.getNoteId());
					widgetDelegate.deleteAttachment(attachmentVO, apxctxt);
				}

				widgetDelegate.createUpdateNote(noteVO, apxctxt, isNewNote);

				// For external calls element 0 must hold an "attachment" array, even an empty one.
				// If the key is absent, size() fails and the NEP_ERR_006 path runs after the note
				// was already saved.
				ArrayNode attachArray = (ArrayNode) node.get(0).get("attachment");

				if (attachArray.size() > 0) {
					List attachmentVOList = getAttachmentListFromJsonArray(attachArray, "NOTE", noteVO.getNoteId(), apxctxt);
					widgetDelegate.addAttachment(attachmentVOList, apxctxt);
				}
			} else {
				widgetDelegate.createUpdateNote(noteVO, apxctxt, isNewNote);
			}

			if (isNewNote) {
				log.audit(apxctxt.getWebOprId(), "NEP", "NoteID", "NOTE CREATED", noteVO.getNoteId(), "NEP_ERR_051", hmKeyInfo);
			} else {
				log.audit(apxctxt.getWebOprId(), "NEP", "NoteID", "NOTE UPDATED", noteVO.getNoteId(), "NEP_ERR_052", hmKeyInfo);
			}
		} catch (Throwable e) {
			if (isNewNote) {
				log.audit(apxctxt.getWebOprId(), "NEP", "NoteID", "NOTE CREATED", noteVO.getNoteId(), "NEP_ERR_057", hmKeyInfo);
			} else {
				log.audit(apxctxt.getWebOprId(), "NEP", "NoteID", "NOTE UPDATED", noteVO.getNoteId(), "NEP_ERR_058", hmKeyInfo);
			}

			return handleThrowable("NEP", "Error while creating/updating Note", "NEP_ERR_006", e);
		}

		outputjson = new StringBuilder().append("{\"noteId\":\"").append(noteVO.getNoteId()).append("\",\"status\":\"").append("SUCCESS").append("\",\"enableNotesDMS\":\"").append(noteVO.getEnableNotesDMS())
				.append("\"}").toString();

		log.debug("createNote", outputjson);

		return outputjson;
	}

	/**
	 * Lists notes. The row limit comes from the mode: DASHBOARD as both reference and source gives
	 * 5, an element 1 gives its maxRecordFetch, and otherwise paginationSize applies.
	 */
	public String getNoteVOList(String inputJson, APXCTXT apxctxt) {
		List<NoteVO> noteVOList = new ArrayList<NoteVO>();
		NoteVO noteVO = widgetFactory.getNoteVO();
		JsonNode node = null;
		ArrayList noteDetailsList = new ArrayList();
		ObjectMapper mapper = new ObjectMapper();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			String outputJson = "[{\"noteId\":\"\",\"source\":\"\",\"referenceNo\":\"\",\"entryDateTime\":\"\",\"entryBy\":\"\",\"noteDescription\":\"\",\"noteTitle\":\"\",\"noteType\":\"\",\"noteTypeDesc\":\"\",\"doesNoteHasAttachments\":\"\",\"enableNotesDMS\":\"\",\"entryTime\":\"\"}]";

			node = mapper.readTree(inputJson);

			getVOFromJSON(node.get(0), noteVO, widgetFactory, apxctxt);

			// referenceNo must not be null, because equalsIgnoreCase is called on it directly.
			if (noteVO.getReferenceNo().equalsIgnoreCase("DASHBOARD") && noteVO.getSource().equalsIgnoreCase("DASHBOARD")) {
				int size = Integer.parseInt("5");
				noteVOList = widgetDelegate.getNoteVOList(noteVO, size, apxctxt);
			} else if (node.get(1) != null) {
				// logic to get No of Record for Pagination
				if (node.get(1) != null) {
					log.debug("maxRecordFetch :" + node.get(1).get("maxRecordFetch"));
					// maxRecordFetch must be numeric text. For example "20" fetches up to 20
					// notes. If element 1 exists without this key, the call fails into
					// NEP_ERR_007.
					String nodeValue = node.get(1).get("maxRecordFetch").asText();
					int noOfRecordValue = Integer.parseInt(nodeValue);
					noteVOList = widgetDelegate.getNoteVOList(noteVO, noOfRecordValue, apxctxt);
				}
			} else
				noteVOList = widgetDelegate.getNoteVOList(noteVO, paginationSize, apxctxt);

			if (noteVOList.size() > 0 && !noteVOList.isEmpty()) {
				NoteVO notedetailVo;
				Iterator itr = noteVOList.iterator();

				while (itr.hasNext()) {
					notedetailVo = (NoteVO) itr.next();
					// Only notes whose entry timestamp formats to a non-empty string get an
					// entryTime, written in the configured time pattern.
					String startDate = FICDateUtils.dateToString(notedetailVo.getEntryDateTime());

					if (FICStringUtils.isNotEmpty(startDate)) {
						SimpleDateFormat simpDateFormate = new SimpleDateFormat(UtilsProxy.getTimePattern());
						String str = simpDateFormate.format(notedetailVo.getEntryDateTime());
						notedetailVo.setEntryTime(str);
					}

					noteDetailsList.add(notedetailVo);
				}

				JsonNode outputJsonNode = mapper.readTree(outputJson);
				return getJSONFromVO(outputJsonNode, noteDetailsList, widgetFactory, apxctxt);
			} else {
				JsonNode outputJsonNode = mapper.readTree(outputJson);
				return getJSONFromVO(outputJsonNode, noteVOList, widgetFactory, apxctxt);
			}

		} catch (Throwable e) {

			return handleThrowable("NEP", "Error while getting Notes", "NEP_ERR_007", e);
		}
	}

	/**
	 * Loads one note by the noteId in element 0, together with its attachments and their content.
	 * The attachments are nested under an "attachments" key in the note object.
	 */
	public String getNoteDetails(String inputJson, APXCTXT apxctxt) {
		NoteVO noteVO = widgetFactory.getNoteVO();
		JsonNode node = null;
		ObjectMapper mapper = new ObjectMapper();

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			String noteDetailsOutputJson = "{\"noteId\":\"\",\"source\":\"\",\"referenceNo\":\"\",\"entryDateTime\":\"\",\"entryBy\":\"\",\"noteDescription\":\"\",\"noteTitle\":\"\",\"noteType\":\"\",\"noteTypeDesc\":\"\",\"entryTime\":\"\"}";

			String attachmentOutputJson = "[{\"source\": \"\",\"referenceNo\": \"\",\"attachmentId\": \"\",\"type\": \"\",\"fileName\": \"\",\"strContent\": \"\"}]";

			node = mapper.readTree(inputJson);

			noteVO.setNoteId(node.get(0).get("noteId").asText());

			// The first match is taken. An id that matches nothing throws an index error and the
			// NEP_ERR_007 path runs.
			noteVO = (NoteVO) widgetDelegate.getNoteVOList(noteVO, paginationSize, apxctxt).get(0);

			AttachmentVO attachmentVO = widgetFactory.getAttachmentVO();

			attachmentVO.setSource("NOTE");
			attachmentVO.setReferenceNo(noteVO.getNoteId());

			List attachmentList = widgetDelegate.getAttachmentListWithContent(attachmentVO, apxctxt);

			noteVO.setAttachments(attachmentList);

			JsonNode noteDetailOutputNode = mapper.readTree(noteDetailsOutputJson);

			noteDetailsOutputJson = getJSONFromVO(noteDetailOutputNode, noteVO, widgetFactory, apxctxt);

			noteDetailOutputNode = mapper.readTree(noteDetailsOutputJson);

			JsonNode attachmentListOutputNode = mapper.readTree(attachmentOutputJson);

			attachmentOutputJson = getJSONFromVO(attachmentListOutputNode, attachmentList, widgetFactory, apxctxt);

			// The note and its attachments are rendered with separate skeletons. The note skeleton
			// has no "attachments" key, so the put below adds it.
			attachmentListOutputNode = mapper.readTree(attachmentOutputJson);

			((ObjectNode) noteDetailOutputNode).put("attachments", attachmentListOutputNode);

			noteDetailsOutputJson = noteDetailOutputNode.toString();

			return noteDetailsOutputJson;

		} catch (Throwable e) {

			return handleThrowable("NEP", "Error while getting Note Details", "NEP_ERR_007", e);
		}
	}

	/**
	 * Deletes the note in element 0 and answers with the notes that remain.
	 */
	public String deleteNote(String inputJson, APXCTXT apxctxt) {
		NoteVO noteVO = null;

		List<NoteVO> noteVOList = null;

		ObjectMapper mapper = new ObjectMapper();

		String outputJson = "[{\"noteId\":\"\",\"noteTitle\":\"\",\"source\":\"\",\"referenceNo\":\"\",\"entryDateTime\":\"\",\"entryBy\":\"\",\"noteDescription\":\"\",\"noteType\":\"\",\"noteTypeDesc\":\"\"}]";

		WidgetDelegate widgetDelegate = new WidgetDelegate();

		try {
			noteVO = (NoteVO) getVOFromJSON(inputJson, 0, widgetFactory.getNoteVO(), widgetFactory, apxctxt);

			widgetDelegate.deleteNote(noteVO, apxctxt);

			// The id is blanked before re-listing, so the query runs on the other request fields
			// and is not narrowed to the deleted note.
			noteVO.setNoteId("");
			noteVOList = widgetDelegate.getNoteVOList(noteVO, paginationSize, apxctxt);

			JsonNode outputJsonNode = mapper.readTree(outputJson);
			return getJSONFromVO(outputJsonNode, noteVOList, widgetFactory, apxctxt);
		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while deleting Note", "NEP_ERR_008", e);
		}
	}

	/**
	 * Stores an array of uploaded attachments. Each one keeps its own source and reference because
	 * nulls are passed. The audit row uses the first element's referenceNo, so an empty array
	 * throws out to the caller.
	 */
	public String addAttachment(ArrayNode attachmentArray, APXCTXT apxctxt) throws Exception {
		String outputJson = "[[{\"attachmentId\": \"\",\"fileName\": \"\",\"externalReferenceNo\": \"\",\"type\":\"\"}]]";

		JsonNode node = null;
		HashMap hmKeyInfo = new HashMap();

		Collection<AttachmentVO> attachmantsVOList = getAttachmentListFromJsonArray(attachmentArray, null, null, apxctxt);

		String attachID = attachmentArray.get(0).get("referenceNo").asText();

		WidgetDelegate widgetDelegate = new WidgetDelegate();

		widgetDelegate.addAttachment(attachmantsVOList, apxctxt);

		log.audit(apxctxt.getWebOprId(), "NEP", "NoteID", "NOTE ATTACHMENT", attachID, "NEP_ERR_054", hmKeyInfo);

		outputJson = getJSONFromVO(outputJson, 0, attachmantsVOList, widgetFactory);

		return outputJson;
	}

	/**
	 * Builds AttachmentVOs from a JSON array. For each element it maps the fields, assigns a new
	 * ATTACHMENT id, decodes the Base64 "content" field into bytes and sets the creation date to
	 * now.
	 */
	public List getAttachmentListFromJsonArray(ArrayNode attachmentArray, String source, String referenceNo, APXCTXT apxctxt) throws Exception {
		AttachmentVO attachmentVO = null;
		List<AttachmentVO> attachmantsVOList = new ArrayList<AttachmentVO>();

		for (int i = 0; i < attachmentArray.size(); i++) {
			attachmentVO = (AttachmentVO) getVOFromJSON(attachmentArray.get(i), widgetFactory.getAttachmentVO(), widgetFactory, apxctxt);
			// Source and reference are overridden only when both are non-empty. Calls that pass
			// nulls keep the values from the JSON.
			if (FICStringUtils.isNotEmpty(source) && FICStringUtils.isNotEmpty(referenceNo)) {
				attachmentVO.setSource(source);
				attachmentVO.setReferenceNo(referenceNo);
			}
			try {
				attachmentVO.setAttachmentId(getApplicationNumber("ATTACHMENT"));
			} catch (Throwable e) {
				// A number-generator failure is logged through handleThrowable, but the loop goes
				// on and the attachment keeps whatever id it had.
				handleThrowable("NEP", "NumGen Setup does not exist for  Application ID : NEP & Series : NEP_ATTACHMENT", "NEP_ERR_025", e);
			}

			attachmentVO.setContent(FICBase64Utils.decode(attachmentArray.get(i).get("content").asText().toCharArray()));

			attachmentVO.setCreationDate(FICDateUtils.getCurrentDate());

			attachmantsVOList.add(attachmentVO);
		}

		return attachmantsVOList;
	}

	/**
	 * Lists attachment metadata for the filter in element 0, without content, rendered into the
	 * nested skeleton.
	 */
	public String getAttachments(String inputJson, APXCTXT apxctxt) {
		List<AttachmentVO> attachmentVOList = new ArrayList<AttachmentVO>();
		AttachmentVO attachmentVO = widgetFactory.getAttachmentVO();
		try {
			String outputJson = "[[{\"attachmentId\": \"\",\"type\": \"\",\"fileName\": \"\",\"externalReferenceNo\": \"\",\"enableNotesDMS\": \"\"}]]";

			WidgetDelegate widgetDelegate = new WidgetDelegate();

			attachmentVO = (AttachmentVO) getVOFromJSON(inputJson, 0, widgetFactory.getAttachmentVO(), widgetFactory, apxctxt);

			attachmentVOList = widgetDelegate.getAttachments(attachmentVO, apxctxt);

			outputJson = getJSONFromVO(outputJson, 0, attachmentVOList, widgetFactory);
			return outputJson;
		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while getting Attachments", "NEP_ERR_009", e);
		}
	}

	/**
	 * Writes one attachment's bytes to a new file in the debug folder and returns that path with
	 * the type and file name, so the client can fetch it.
	 */
	public String viewAttachmentContent(String inputJson, APXCTXT apxctxt) {
		JsonNode node = null;
		AttachmentVO attachmentVO = widgetFactory.getAttachmentVO();
		// This NoteVO is never filled from the request. The DMS check below therefore depends only
		// on the factory default for enableNotesDMS.
		NoteVO noteVO = widgetFactory.getNoteVO();
		ObjectMapper mapper = new ObjectMapper();
		WidgetDelegate widgetDelegate = new WidgetDelegate();
		NEPNIPHelper nepNipHelper = new NEPNIPHelper();
		String outputJSON = null;

		try {
			node = mapper.readTree(inputJson);
			attachmentVO.setAttachmentId(node.get(0).get("attachmentId").asText());
			// Saving the attachment content in a temp file
			attachmentVO = (AttachmentVO) widgetDelegate.getAttachmentListWithContent(attachmentVO, apxctxt).get(0);
			// The temp name is a random id plus the text after the last dot. "report.pdf" gives
			// "<id>.pdf". A name with no dot keeps its whole text as the extension, because
			// lastIndexOf returns -1.
			String tempFileName = RandomIdGenerator.getNextRandomId() + "." + attachmentVO.getFileName().substring(attachmentVO.getFileName().lastIndexOf('.') + 1);
			File tempfile = new File(UtilsProxy.getDebugFolderPath() + tempFileName);
			tempfile.createNewFile();

			String folderId = FICConfigUtils.getConfigProp("PRODUCT", "UTILS/DMS/folderId");
			String repositoryId = FICConfigUtils.getConfigProp("PRODUCT", "UTILS/DMS/repositoryId");
			byte[] fileContent = attachmentVO.getContent();
			String UserID = apxctxt.getWebOprId();

			// DMS Impl
			if (FICStringUtils.isNotEmpty(noteVO.getEnableNotesDMS()) && FICStringUtils.isNotEmpty(attachmentVO.getExternalReferenceNo()) && noteVO.getEnableNotesDMS().equalsIgnoreCase("Y")
					&& FICStringUtils.isNotEmpty(attachmentVO.getExternalReferenceNo())) {
				// With DMS enabled and an external reference present, the latest stored version is
				// requested from the NIP DMS service by its objectId.
				String dmsInput = "{" + "\"documentInfo\": {" + "\"objectId\": \"" + attachmentVO.getExternalReferenceNo() + "\"," + "\"filePath\": \"\"," + " \"userCode\": \"" + UserID + "\"" + "}," + "\"metaDataInfo\":{"
						+ "\"module\":\"ALL\"}} ";
				String url = FICConfigUtils.getConfigProp("PRODUCT", "UTILS/NIPURL");
				String dmsOutput = nepNipHelper.doHttpRequest(url + "restDms/dms/getDocumentLatestVersion", dmsInput);
				JsonNode dmsOutputNote = mapper.readTree(dmsOutput);
				String documentErrorNode = dmsOutputNote.path("DMSOutput").path("Message").get("errorCode").getTextValue();
				// Only errorCode "0" replaces the bytes from the database with the decoded DMS
				// content. Any other code keeps the database copy.
				if (documentErrorNode.equals("0")) {
					String dmsFileContent = dmsOutputNote.path("DMSOutput").path("Data").path("documentInfo").get("fileContent").getTextValue();
					log.debug(dmsFileContent);
					fileContent = Base64.getDecoder().decode(dmsFileContent);
					log.debug(fileContent.toString());
				}
			}

			// When the content is null the file is still created, empty, and its path is returned.
			FileOutputStream fileOuputStream = new FileOutputStream(UtilsProxy.getDebugFolderPath() + tempFileName);
			if (fileContent != null)
				fileOuputStream.write(fileContent);
			fileOuputStream.close();
			outputJSON = "{\"filepath\":\"" + UtilsProxy.getDebugFolderPath() + tempFileName + "\",\"filetype\":\"" + attachmentVO.getType() + "\",\"filename\":\"" + attachmentVO.getFileName() + "\"}";

			return outputJSON;
		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while getting the attachment content", "NEP_ERR_010", e);
		}
	}

	/**
	 * Deletes one attachment by id and answers with the attachments still left under the same
	 * source and reference.
	 */
	public String deleteAttachment(String inputJson, APXCTXT apxctxt) {
		JsonNode node = null;
		AttachmentVO attachmentVO = widgetFactory.getAttachmentVO();
		ObjectMapper mapper = new ObjectMapper();
		HashMap hmKeyInfo = new HashMap();
		List<AttachmentVO> attachmentVOList = new ArrayList<AttachmentVO>();
		WidgetDelegate widgetDelegate = new WidgetDelegate();

		String outputJson = "[[{\"attachmentId\": \"\",\"type\": \"\",\"fileName\": \"\"}]]";

		try {
			node = mapper.readTree(inputJson);
			attachmentVO.setAttachmentId(node.get(0).get("attachmentId").asText());
			// The full record is loaded first, so the deleted attachment's source and reference
			// are known for the re-listing below.
			attachmentVO = (AttachmentVO) widgetDelegate.getAttachments(attachmentVO, apxctxt).get(0);

			widgetDelegate.deleteAttachment(attachmentVO, apxctxt);
			// With the id cleared, the listing matches on the remaining fields and returns the
			// other attachments of the same record.
			attachmentVO.setAttachmentId(null);

			attachmentVOList = widgetDelegate.getAttachments(attachmentVO, apxctxt);

			log.audit(apxctxt.getWebOprId(), "NEP", "TaskID", "DMS DOCUMENT DELETE", attachmentVO.getAttachmentId(), "NEP_ERR_053", hmKeyInfo);

			outputJson = getJSONFromVO(outputJson, 0, attachmentVOList, widgetFactory);

			return outputJson;
		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while deleting Attachment", "NEP_ERR_011", e);
		}

	}

	/**
	 * Sends an e-mail built from element 0 and records it as a message. The stored attachments of
	 * the source record can be added to it. The message row is saved with status SUCCESS or ERROR
	 * whatever the outcome.
	 */
	public String sendEmail(String inputjson, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> sendEmail ", inputjson);

		List attachmentList = new ArrayList();
		String outputJson = "{\"status\":false}";
		List<AttachmentVO> attachmentVOList = null;
		HashMap hmKeyInfo = new HashMap();

		WidgetDelegate widgetDelegate = new WidgetDelegate();
		EmailVO emailVO = widgetFactory.getEmailVO();

		try {
			try {
				// The message id is drawn first, because attachments copied below are filed under
				// it.
				emailVO.setMessageId(getApplicationNumber("MESSAGE"));
			} catch (Throwable e) {
				return handleThrowable("NEP", "NumGen Setup does not exist for  Application ID : NEP & Series : NEP_MESSAGE", "NEP_ERR_026", e);
			}

			HashMap emailDetailMap = new HashMap();

			JsonNode requestNode = getJsonNode(inputjson, 0);

			String sendAttachments = getJsonText(requestNode, "sendAttachedFiles");

			emailDetailMap.put("To", getJsonText(requestNode, "To"));
			emailDetailMap.put("CC", getJsonText(requestNode, "Cc"));
			emailDetailMap.put("BCC", getJsonText(requestNode, "Bcc"));
			emailDetailMap.put("Subject", getJsonText(requestNode, "Subject"));
			emailDetailMap.put("From", getJsonText(requestNode, "From"));
			emailDetailMap.put("Body", getJsonText(requestNode, "Body"));

			// sendAttachedFiles must be present, because equalsIgnoreCase is called on its value.
			// With "Y", the record's attachments are loaded with their content.
			if (sendAttachments.equalsIgnoreCase("Y")) {
				AttachmentVO attachmentVO = widgetFactory.getAttachmentVO();
				attachmentVO.setSource(getJsonText(requestNode, "source"));
				attachmentVO.setReferenceNo(getJsonText(requestNode, "referenceNo"));
				attachmentVOList = widgetDelegate.getAttachmentListWithContent(attachmentVO, apxctxt);
				AttachmentVO oAttachmentVO;
				Iterator itr = attachmentVOList.iterator();

				while (itr.hasNext()) {
					oAttachmentVO = (AttachmentVO) itr.next();

					// Each copy is re-filed under source EMAIL and the new message id. It also
					// gets a new attachment id below, so it is stored as a separate row.
					oAttachmentVO.setSource("EMAIL");
					oAttachmentVO.setReferenceNo(emailVO.getMessageId());

					// getName keeps only the last path part of the stored name, so
					// "dir/sub/report.pdf" is written to the temp folder as "report.pdf".
					String safeFileName = new File(oAttachmentVO.getFileName()).getName();
					File file = new File(UtilsProxy.getTempFolderPath() + File.separator + safeFileName);
					FileOutputStream fileOut = new FileOutputStream(file);
					fileOut.write(oAttachmentVO.getContent());
					fileOut.flush();
					fileOut.close();

					attachmentList.add(safeFileName);

					try {
						oAttachmentVO.setAttachmentId(getApplicationNumber("ATTACHMENT"));
					} catch (Throwable e) {
						return handleThrowable("NEP", "NumGen Setup does not exist for  Application ID : NEP & Series : NEP_ATTACHMENT", "NEP_ERR_025", e);
					}
				}
			}

			if (attachmentList != null && attachmentList.size() > 0) {
				emailDetailMap.put("AttachmentList", attachmentList);
				emailDetailMap.put("AttachmentPath", UtilsProxy.getTempFolderPath());
			}

			// The EmailVO is filled from the request after the message id is set. Its type, body
			// text and category "O" are then fixed here.
			emailVO = (EmailVO) getVOFromJSON(requestNode, emailVO, widgetFactory, apxctxt);

			emailVO.setMessageType("EMAIL");

			emailVO.setText(emailDetailMap.get("Body").toString());

			emailVO.setCategory("O");

			// The mail is sent before anything is stored. The message row and its attachments are
			// saved only after sending returns, or in the catch block with status ERROR.
			widgetDelegate.sendEmail(emailDetailMap, apxctxt);
			emailVO.setStatus("SUCCESS");

			widgetDelegate.saveMessageDetails(emailVO, apxctxt);

			widgetDelegate.addAttachment(attachmentVOList, apxctxt);

			hmKeyInfo.put("OutGoing", getJsonText(requestNode, "To"));
			hmKeyInfo.put("CC", getJsonText(requestNode, "Cc"));

			log.audit(apxctxt.getWebOprId(), "NEP", "EMAIL", "MAIL SENT", emailVO.getReferenceNo(), "NEP_ERR_048", hmKeyInfo);

			return "{\"status\":true}";

		} catch (Throwable e) {
			// On failure the message is still saved, as ERROR, and the reply is status false. Only
			// if that save also fails is the original exception turned into NEP_ERR_013.
			emailVO.setStatus("ERROR");

			try {
				widgetDelegate.saveMessageDetails(emailVO, apxctxt);

				widgetDelegate.addAttachment(attachmentVOList, apxctxt);

				log.audit(apxctxt.getWebOprId(), "NEP", "EMAIL", "MAIL SENT UNSUCCESSFULL", emailVO.getReferenceNo(), "NEP_ERR_055", hmKeyInfo);

				return outputJson;
			} catch (Throwable e1) {
				return handleThrowable("NEP", "Error while sending Email", "NEP_ERR_013", e);
			}
		}
	}

	/**
	 * Passes the task from element 0 to the delegate's abandonTaskAndNotes and answers SUCCESS.
	 * Any exception gives NEP_ERR_014.
	 */
	public String abandonTaskAndNotes(String inputJson, APXCTXT apxctxt) {
		TaskVO taskVO = widgetFactory.getTaskVO();
		String outputJson = "{\"SUCCESS\":\"TRUE\"}";

		WidgetDelegate widgetDelegate = new WidgetDelegate();

		try {
			taskVO = (TaskVO) getVOFromJSON(inputJson, 0, widgetFactory.getTaskVO(), widgetFactory, apxctxt);

			widgetDelegate.abandonTaskAndNotes(taskVO, apxctxt);

			return outputJson;
		} catch (Exception e) {
			return handleThrowable("NEP", "Error while deleting all tasks", "NEP_ERR_014", e);
		}
	}

	/**
	 * Lists stored messages for the filter in element 0. An audit row is written on success
	 * (NEP_ERR_049) and on failure (NEP_ERR_056).
	 */
	public String getMessageVOList(String inputJson, APXCTXT apxctxt) {
		MessageVO messageVO = widgetFactory.getMessageVO();
		String outputJson = "[[{\"source\": \"\",\"referenceNo\": \"\",\"messageType\": \"\",\"messageId\": \"\",\"entryDateTime\": \"\",\"From\": \"\",\"To\": \"\",\"text\": \"\",\"category\": \"\",\"Subject\": \"\",\"Cc\": \"\",\"Bcc\": \"\",\"status\": \"\",\"entryDate\": \"\",\"entryTime\": \"\"}]]";

		WidgetDelegate widgetDelegate = new WidgetDelegate();
		HashMap hmKeyInfo = new HashMap();
		List<EmailVO> emailVOList = new ArrayList<EmailVO>();

		try {
			messageVO = (MessageVO) getVOFromJSON(inputJson, 0, widgetFactory.getMessageVO(), widgetFactory, apxctxt);

			emailVOList = widgetDelegate.getMessageVOList(messageVO, apxctxt);

			log.audit(apxctxt.getWebOprId(), "NEP", "EMAIL", "MAIL HISTORY", messageVO.getReferenceNo(), "NEP_ERR_049", hmKeyInfo);

			outputJson = getJSONFromVO(outputJson, 0, emailVOList, widgetFactory);

			return outputJson;
		} catch (Exception e) {
			log.audit(apxctxt.getWebOprId(), "NEP", "EMAIL", "Mail History Viewed unsuccessfully", messageVO.getReferenceNo(), "NEP_ERR_056", hmKeyInfo);

			return handleThrowable("NEP", "Error while getting Email History", "NEP_ERR_015", e);
		}
	}

	/**
	 * Gathers the operator's notification tasks with both offsets set to 12. The three lists the
	 * delegate returns are rendered separately with the same skeleton.
	 */
	public String getTasksForNotification(APXCTXT apxctxt) {
		TaskFilterVO taskFilterVO = widgetFactory.getTaskFilterVO();
		String outputJson = "[[{\"taskId\":\"\",\"taskTitle\":\"\",\"startDateTime\":\"\",\"startDate\":\"\",\"startTime\":\"\",\"dueDateTime\":\"\" ,\"dueDate\":\"\",\"dueTime\":\"\",\"notifyOn\":\"\",\"notifyDate\":\"\",\"notifyTime\":\"\"}]]";

		WidgetDelegate widgetDelegate = new WidgetDelegate();
		List<TaskVO> taskList = new ArrayList<TaskVO>();

		try {
			taskFilterVO.setTaskAssignedTo(apxctxt.getWebOprId());
			taskFilterVO.setUpcomingOffset(12);
			taskFilterVO.setOverdueOffset(12);

			HashMap tasksForNotification = widgetDelegate.getTasksForNotification(taskFilterVO, apxctxt);

			String upcomingTasks = getJSONFromVO(outputJson, 0, tasksForNotification.get("upcomingTasks"), widgetFactory);
			String activeTasks = getJSONFromVO(outputJson, 0, tasksForNotification.get("activeTasks"), widgetFactory);
			String overdueTasks = getJSONFromVO(outputJson, 0, tasksForNotification.get("overdueTasks"), widgetFactory);

			// The reply is an array of three arrays, always in the order upcoming, active,
			// overdue. The client reads them by position.
			outputJson = "[" + upcomingTasks + "," + activeTasks + "," + overdueTasks + "]";

			return outputJson;
		} catch (Exception e) {

			return handleThrowable("NEP", "Error while getting Tasks for notification", "NEP_ERR_016", e);
		}
	}

	/**
	 * Saves the preference record from element 0 under the context operator and answers SUCCESS.
	 */
	public String saveUserPreferences(String inputJson, APXCTXT apxctxt) {
		String outputJson = "{\"SUCCESS\":\"TRUE\"}";
		UserPreferenceVO userPreferenceVO = widgetFactory.getUserPreferenceVO();
		try {
			userPreferenceVO = (UserPreferenceVO) getVOFromJSON(inputJson, 0, widgetFactory.getUserPreferenceVO(), widgetFactory, apxctxt);
			userPreferenceVO.setUserId(apxctxt.getWebOprId());

			WidgetDelegate widgetDelegate = new WidgetDelegate();

			widgetDelegate.saveUserPreferences(userPreferenceVO, apxctxt);

			return outputJson;
		} catch (Exception e) {

			return handleThrowable("NEP", "Error while saving/updating user preferences", "NEP_ERR_018", e);
		}
	}

	/**
	 * Loads the operator's preference for the source given in element 0 and renders userId, source
	 * and preference.
	 */
	public String getUserPreferences(String inputJson, APXCTXT apxctxt) {
		UserPreferenceVO userPreferenceVO = widgetFactory.getUserPreferenceVO();
		String outputJson = "[{\"userId\": \"\",\"source\": \"\",\"preference\": \"\"}]";
		try {
			userPreferenceVO = (UserPreferenceVO) getVOFromJSON(inputJson, 0, widgetFactory.getUserPreferenceVO(), widgetFactory, apxctxt);

			userPreferenceVO.setUserId(apxctxt.getWebOprId());

			WidgetDelegate widgetDelegate = new WidgetDelegate();

			userPreferenceVO = widgetDelegate.getUserPreferences(userPreferenceVO, apxctxt);

			return getJSONFromVO(outputJson, 0, userPreferenceVO, widgetFactory);
		} catch (Exception e) {

			return handleThrowable("NEP", "Error while getting user preferences", "NEP_ERR_019", e);
		}
	}

	/**
	 * Pages mail from a folder for the operator's address. currentStartRecordNo and recordSize in
	 * element 0 must be numeric text. The results are rendered with element 1 as the layout.
	 */
	public String fetchEmails(String inputJson, String accessToken, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> fetchEmails ", inputJson);

		String outputJson = "{\"status\":false}";

		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();
			Integer startRow = Integer.parseInt(getJsonText(getJsonNode(inputJson).get(0), "currentStartRecordNo"));
			Integer recordSize = Integer.parseInt(getJsonText(getJsonNode(inputJson).get(0), "recordSize"));

			String folderName = getJsonText(getJsonNode(inputJson).get(0), "folderName");

			HashMap emailFilterMap = new HashMap();

			emailFilterMap.put("startIndex", startRow);

			emailFilterMap.put("folderName", folderName);

			emailFilterMap.put("recordSize", recordSize);

			emailFilterMap.put("emailID", apxctxt.getEmailid());

			emailFilterMap.put("accessToken", accessToken);

			List<EmailVO> emailVOList = widgetDelegate.fetchEmails(emailFilterMap);

			if (emailVOList != null && emailVOList.size() > 0) {
				outputJson = getJSONFromVO(inputJson, 1, emailVOList, widgetFactory);
			} else {
				// An empty or null result is reported as error E_AC_0064, not as an empty list.
				return getErrorJSONString(appendErrorObjectToList("E_AC_0064", true, null));
			}

		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while fetching Messages from Email using IMAP", "NEP_ERR_020", e);
		}

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "fetchEmails <--", outputJson);
		return outputJson;
	}

	/**
	 * Fetches an e-mail body or one attachment to disk, then reports whether the expected file now
	 * exists under the temp folder's NEP_IMAP/<mail directory>. When the file is not there, the
	 * default status false is returned.
	 */
	public String fetchEmailContent(String inputJson, String accessToken, APXCTXT apxctxt) {
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> fetchEmailContent ", inputJson);

		String outputJson = "{\"status\":false}";
		NIPMailHelper mailHelper = new NIPMailHelper();
		try {

			String directoryPath = UtilsProxy.getTempFolderPath();

			WidgetDelegate widgetDelegate = new WidgetDelegate();

			String isNIP = getJsonText(getJsonNode(inputJson).get(0), "isNIP");

			EmailVO oEmailVO = (EmailVO) getVOFromJSON(inputJson, 0, widgetFactory.getEmailVO(), widgetFactory, apxctxt);

			String requestedContent = getJsonText(getJsonNode(inputJson).get(1), "requestedContent");

			String folderName = getJsonText(getJsonNode(inputJson).get(1), "folderName");

			// When no folder name is given, the configured default IMAP folder name is used.
			if (folderName == null || folderName.isEmpty()) {
				folderName = FICConfigUtils.getConfigProp("MailConfig", "MailConfig/Inward/IMAP/DefaultFolderName");
			}

			// The directory name is the message id cut one character before its first dash:
			// "ab1-xyz" gives indexOf 3 and then "ab". An id with no dash makes substring throw,
			// which leads to NEP_ERR_022.
			String uniqueMailDirectory = oEmailVO.getMessageId().substring(0, oEmailVO.getMessageId().indexOf("-") - 1);
			HashMap emailFilterMap = new HashMap();
			emailFilterMap.put("emailID", apxctxt.getEmailid());
			emailFilterMap.put("accessToken", accessToken);
			emailFilterMap.put("folderName", folderName);
			emailFilterMap.put("requestedContent", requestedContent);
			emailFilterMap.put("emailDetailVO", oEmailVO);

			// requestedContent must be present. Only ATTACHMENT and BODY are acted on; any other
			// value returns status false.
			if (requestedContent.equalsIgnoreCase("ATTACHMENT")) {
				String fileName = getJsonText(getJsonNode(inputJson).get(1), "fileName");
				oEmailVO.setAttachmentFiles(fileName);
				// With isNIP "Y" nothing is fetched here, and only the file already on disk is
				// checked.
				if (!"Y".equals(isNIP)) widgetDelegate.fetchEmails(emailFilterMap);

				File attachment = new File(directoryPath + "NEP_IMAP" + File.separator + uniqueMailDirectory + File.separator + fileName);

				if (attachment.exists()) {
					outputJson = "{\"status\":true}";
					return outputJson;
				}
			} else if (requestedContent.equalsIgnoreCase("BODY")) {
				if (!"Y".equals(isNIP)) widgetDelegate.fetchEmails(emailFilterMap);
				File emailBody = new File(directoryPath + "NEP_IMAP" + File.separator + uniqueMailDirectory + File.separator + "htmlBody.html");
				if (emailBody.exists()) {
					outputJson = "{\"status\":true}";
					return outputJson;
				}

			}

		} catch (Exception e) {
			return handleThrowable("WIDGET", "Error while executing fetching Email Content", "NEP_ERR_022", e);
		}

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- fetchEmailContent ", outputJson);
		return outputJson;
	}

	/**
	 * Pulls new messages for a mailbox from NIP, stores each one with its attachments, and then
	 * answers with one page of the stored messages for that folder and user.
	 */
	public String fetchNIPEmails(String inputJson, String accessToken, APXCTXT apxctxt) {

		// the input may carry the mailbox password, so it is not logged
		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> fetchEmails ");

		String outputJson = "{\"status\":false}";
		EmailVO emailVO = new EmailVO();
		AttachmentVO attachmentVO = null;
		List<AttachmentVO> attachmentVOList = null;
		byte[] decodedByte = null;
		String filePath = null;

		try {
			// Received dates from NIP are parsed with this pattern, which includes a numeric zone
			// such as +0530. A date in any other form throws and ends the whole sync.
			DateFormat formatter = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy");
			WidgetDelegate widgetDelegate = new WidgetDelegate();
			String folderName = getJsonText(getJsonNode(inputJson).get(0), "folderName");
			String mailId = getJsonText(getJsonNode(inputJson).get(0), "userEmail");
			String password = getJsonText(getJsonNode(inputJson).get(0), "Password");
			String userName = getJsonText(getJsonNode(inputJson).get(0), "userName");
			emailVO.setAscend(getJsonText(getJsonNode(inputJson).get(0), "ascend"));
			int startRow = Integer.parseInt(getJsonText(getJsonNode(inputJson).get(0), "currentStartRecordNo"));
			String strReceivedDate = null;

			// Blank fields fall back to defaults: the context e-mail address, the access token as
			// password, and the configured NIP folder and default mail user.
			if (FICStringUtils.isNullOrEmpty(mailId)) {
				mailId = apxctxt.getEmailid();
			}

			if (FICStringUtils.isNullOrEmpty(password)) {
				password = accessToken;
			}

			if (FICStringUtils.isNullOrEmpty(folderName)) {
				folderName = FICConfigUtils.getConfigProp("MailConfig", "MailConfig/Inward/NIP/folder");
			}

			if (FICStringUtils.isNullOrEmpty(userName)) {
				userName = FICConfigUtils.getConfigProp("MailConfig", "MailConfig/Inward/NIP/defaultMailUser");
			}

			String strInputJson = "{\"userName\": \"" + userName + "\", \"userEmail\":\"" + mailId + "\", \"password\":\"" + password + "\", \"Email_Folder\":\"" + folderName + "\"}";

			outputJson = widgetDelegate.fetchNIPEmails(strInputJson);
			// An empty Status means NIP returned a message list. Any Status value skips the sync,
			// but the stored page is still returned below.
			String nipStatus = getJsonText(getJsonNode(outputJson), "Status");

			if (FICStringUtils.isNullOrEmpty(nipStatus)) {
				// The message array is expected to start 9 characters into the reply, so those
				// first characters are dropped before parsing.
				outputJson = outputJson.substring(9, outputJson.length());
				ObjectMapper mapper = new ObjectMapper();
				JsonNode node = null;
				node = mapper.readTree(outputJson);
				// A single EmailVO is reused for every message. Each field is set again per
				// message before saving, so values from one message are not kept for the next.
				EmailVO tEmailVO = new EmailVO();
				Iterator arrNodeItr = node.iterator();

				while (arrNodeItr.hasNext()) {
					ObjectNode objNode = (ObjectNode) arrNodeItr.next();
					// Only messages for which getEmailCount returns false are stored.
					boolean flag = widgetDelegate.getEmailCount(getJsonText(objNode, "messageId"));

					if (flag == false) {
						tEmailVO.setFrom(getJsonText(objNode, "from"));

						strReceivedDate = getJsonText(objNode, "RecievedDate");

						tEmailVO.setDownloadDate(formatter.parse(strReceivedDate));
						tEmailVO.setMessageId(getJsonText(objNode, "messageId"));
						tEmailVO.setCategory("I");
						tEmailVO.setCc(getJsonText(objNode, "CC"));
						tEmailVO.setSenderName(getJsonText(objNode, "senderName"));
						tEmailVO.setBcc(getJsonText(objNode, "BCC"));
						tEmailVO.setSubject(getJsonText(objNode, "subject"));
						tEmailVO.setReferenceNo(getJsonText(objNode, "messageId"));
						tEmailVO.setSource("EMAIL");
						tEmailVO.setMessageType("EMAIL");
						tEmailVO.setTo(mailId);
						tEmailVO.setType(getJsonText(objNode, "messageContentType"));

						filePath = FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/NIPMailPath");

						// The raw message is read from <messageId>.<messageContentType> in the
						// NIPMailPath folder. The file's length sets the buffer size.
						File tempfile = new File(filePath + tEmailVO.getMessageId() + "." + tEmailVO.getType());
						decodedByte = new byte[(int) tempfile.length()];

						FileInputStream fileIputStream = new FileInputStream(tempfile);

						fileIputStream.read(decodedByte);
						fileIputStream.close();
						tEmailVO.setContent(decodedByte);
						tEmailVO.setFolderName(folderName);
						tEmailVO.setUserId(userName);
						tEmailVO.setAttachmentFiles(getJsonText(objNode, "Attachments"));

						widgetDelegate.saveMessageDetails(tEmailVO, apxctxt);

						attachmentVOList = new ArrayList<AttachmentVO>();
						if (FICStringUtils.isNotEmpty(tEmailVO.getAttachmentFiles())) {
							// Attachment names are comma-separated. "a.pdf,b.png" makes two NIP
							// requests, each naming the file and the message's key and item id.
							String[] attachments = tEmailVO.getAttachmentFiles().split(",");
							for (int i = 0; i < attachments.length; i++) {
								String input = "{\r\n" + "  \"userName\": \"" + userName + "\",\r\n" + "  \"userEmail\": \"" + mailId + "\",\r\n" + "  \"password\": \"" + password + "\",\r\n"
										+ "  \"attachmentName\": \"" + attachments[i] + "\",\r\n" + "  \"MessageID\": {\r\n" + "  \"key\":\"" + tEmailVO.getMessageId() + "\",\r\n" + "  \"messageItemID\":\""
										+ getJsonText(objNode, "msgUniqueIDInFolder") + "\"  }\r\n" + "}";
								byte[] content = widgetDelegate.fetchNIPAttachments(input);

								attachmentVO = new AttachmentVO();
								attachmentVO.setAttachmentId(getApplicationNumber("ATTACHMENT"));
								attachmentVO.setContent(content);
								attachmentVO.setFileName(attachments[i]);
								attachmentVO.setReferenceNo(getJsonText(objNode, "messageId"));
								attachmentVO.setSource("EMAIL");
								attachmentVO.setType("application/octet-stream");

								attachmentVOList.add(attachmentVO);
							}
						}

						// Called for each stored message, even when the list is empty because the
						// message has no attachments.
						widgetDelegate.addAttachment(attachmentVOList, apxctxt);
					}
				}
			}

			String inputJson1 = "[[{\"source\": \"\",\"referenceNo\": \"\",\"messageType\": \"\",\"messageId\": \"\",\"entryDateTime\": \"\",\"From\": \"\",\"To\": \"\",\"text\": \"\",\"category\": \"\",\"Subject\": \"\",\"Cc\": \"\",\"Bcc\": \"\",\"status\": \"\",\"entryDate\": \"\",\"senderName\": \"\",\"downloadDate\": \"\",\"entryTime\": \"\"}]]";

			emailVO.setFolderName(folderName);
			emailVO.setUserId(userName);
			emailVO.setStartRow(startRow);
			// Paging uses paginationSizeForWidget, not the request, as the page length.
			emailVO.setNoOfRecord(paginationSizeForWidget);

			List emailVOList = widgetDelegate.getEmailDetail(emailVO);
			outputJson = getJSONFromVO(inputJson1, 0, emailVOList, widgetFactory);

		} catch (Throwable e) {

			return handleThrowable("NEP", "Error while fetching Messages from Email using NIP", "NEP_ERR_020", e);
		}

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "fetchEmails <--", outputJson);
		return outputJson;
	}

	/**
	 * Asks NIP to save the attachments of one message into a folder named from the message key.
	 * The reply is status true when the delegate returns a non-empty path.
	 */
	public String fetchNIPEmailsAttachments(String inputJson, String accessToken, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> fetchEmails ", inputJson);

		String outputJson = "{\"status\":false}";
		String userName = null;
		try {

			String filePath = UtilsProxy.getTempFolderPath();
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			String configUserName = FICConfigUtils.getConfigProp("MailConfig", "MailConfig/Inward/NIP/defaultMailUser");

			// The configured default mail user takes priority. The operator id is used only when
			// no default user is configured.
			if (FICStringUtils.isNotEmpty(configUserName))
				userName = configUserName;
			else
				userName = apxctxt.getWebOprId();

			String messagekey = getJsonText(getJsonNode(inputJson).get(0), "key");
			// Uses the same cut as fetchEmailContent: the text before the character that comes
			// just before the first dash.
			String uniqueFolderID = messagekey.substring(0, messagekey.indexOf("-") - 1);
			String messageId = getJsonText(getJsonNode(inputJson).get(0), "messageItemID");
			String input = "{\r\n" + "  \"userName\": \"" + userName + "\",\r\n" + "  \"userEmail\": \"" + apxctxt.getEmailid() + "\",\r\n" + "  \"password\": \"" + accessToken + "\",\r\n"
					+ "  \"MessageID\": {\r\n" + "  \"key\":\"" + messagekey + "\",\r\n" + "  \"messageItemID\":\"" + messageId + "\"  }\r\n" + "}";

			filePath = widgetDelegate.fetchNIPEmailsAttachments(input, uniqueFolderID);
			if (!filePath.isEmpty())
				outputJson = "{\"status\":true}";
		} catch (Throwable e) {

			return handleThrowable("NEP", "Error while fetching Email ", "NEP_ERR_032", e);
		}

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "fetchEmails <--", outputJson);
		return outputJson;
	}

	/**
	 * Writes the stored raw message to <messageId>.eml in the debug folder and returns that path
	 * with the type application/eml.
	 */
	public String viewEmailContent(String inputJson, APXCTXT apxctxt) {
		JsonNode node = null;
		EmailVO emailVO = widgetFactory.getEmailVO();
		ObjectMapper mapper = new ObjectMapper();
		WidgetDelegate widgetDelegate = new WidgetDelegate();
		String outputJSON = null;

		try {
			node = mapper.readTree(inputJson);

			emailVO = (EmailVO) getVOFromJSON(inputJson, 0, emailVO, widgetFactory, apxctxt);

			emailVO = widgetDelegate.viewEmailContent(emailVO);
			// Saving the email content in a temp file
			File tempfile = new File(UtilsProxy.getDebugFolderPath() + emailVO.getMessageId() + ".eml");
			tempfile.createNewFile();

			FileOutputStream fileOuputStream = new FileOutputStream(tempfile);

			fileOuputStream.write(emailVO.getContent());
			fileOuputStream.close();

			outputJSON = "{\"filepath\":\"" + UtilsProxy.getDebugFolderPath() + emailVO.getMessageId() + ".eml\",\"filetype\":\"application/eml\"" + ",\"filename\":\"" + emailVO.getMessageId() + ".eml\"}";

			return outputJSON;
		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while getting the attachment content", "NEP_ERR_033", e);
		}
	}

	/**
	 * Passes the task from element 0 to the delegate's updateTaskRef, which rewrites its source
	 * and reference number, and answers SUCCESS.
	 */
	public String updateTaskRef(String inputJson, APXCTXT apxctxt) {

		String outputJson = "{\"SUCCESS\":\"TRUE\"}";
		TaskVO taskVO = widgetFactory.getTaskVO();

		WidgetDelegate widgetDelegate = new WidgetDelegate();

		try {
			taskVO = (TaskVO) getVOFromJSON(inputJson, 0, widgetFactory.getTaskVO(), widgetFactory, apxctxt);

			widgetDelegate.updateTaskRef(taskVO, apxctxt);

			return outputJson;
		} catch (Exception e) {
			return handleThrowable("NEP", "Error while updating Task Source and Reference No", "NEP_ERR_031", e);
		}

	}

	/**
	 * Reads a single JSON object, not an array. channelType is optional. Failures are only
	 * printed, and the caller then gets an empty list.
	 */
	public List getReferralDetails(String inputJson, APXCTXT apxctxt) {

		String auxillaryJson = null;
		ReferralVO referralVO = widgetFactory.getReferralVO();
		WidgetDelegate widgetDelegate = new WidgetDelegate();
		List referralVOList = null;
		String auxillaryOutputJson = null;

		try {
			JsonNode jsonNode = getJsonNode(inputJson);
			referralVO.setReferralTransactionKey(getJsonText(jsonNode, "referralTransactionKey"));
			referralVO.setFilterCondition(getJsonText(jsonNode, "filterCondition"));

			if (jsonNode.get("channelType") != null) {
				referralVO.setReferralChannelType(getJsonText(jsonNode, "channelType"));
			}

			referralVOList = widgetDelegate.getReferralDetails(referralVO, apxctxt);

		} catch (Exception e) {

			e.printStackTrace();
		}

		if (referralVOList == null)
			return new ArrayList();
		else
			return referralVOList;

	}

	/**
	 * Answers {"isReferralActive": flag} for the referralID given. After a failure the object has
	 * no keys, so the reply is "{}".
	 */
	public String isReferralActiveForThisID(String inputJson, APXCTXT apxctxt) {

		String outputJson = null;
		WidgetDelegate widgetDelegate = new WidgetDelegate();
		String referralActiveFlag = "";
		JSONObject jsonOutput = new JSONObject();

		try {
			JsonNode jsonNode = getJsonNode(inputJson);

			ReferralVO referralVO = widgetFactory.getReferralVO();
			referralVO.setReferralID(getJsonText(jsonNode, "referralID"));

			referralActiveFlag = widgetDelegate.getReferralActiveFlag(referralVO, apxctxt);

			jsonOutput.put("isReferralActive", referralActiveFlag);

		} catch (Exception e) {

			e.printStackTrace();
		}

		outputJson = jsonOutput.toString();

		return outputJson;

	}

	public String insertLicensingDetails(String inputJson, APXCTXT apxctxt) {

		log.debug("WIDGET", "--> insertLicensingDetails ", inputJson);
		String outputJson = null;
		UserLicenseVO userLicenseVO = widgetFactory.getUserLicenseVO();
		// The body arrives as a bare object. Wrapping it in brackets makes it element 0, which is
		// what getVOFromJSON reads.
		inputJson = "[" + inputJson + "]";
		JSONObject jsonObjectOutput = new JSONObject();

		WidgetDelegate widgetDelegate = new WidgetDelegate();

		try {

			userLicenseVO = (UserLicenseVO) getVOFromJSON(inputJson, 0, userLicenseVO, widgetFactory.getUserLicenseVO(), apxctxt);

			widgetDelegate.insertLicensingDetails(userLicenseVO, apxctxt);

			// The status text repeats the transaction reference number. After a failure the method
			// returns null, because outputJson is then never set.
			jsonObjectOutput.put("Status", "UserLicenseDetails for Transaction Number " + userLicenseVO.getTRAN_REF_NO() + " accepted successfully");

			outputJson = jsonObjectOutput.toString();

		} catch (Exception e) {

			e.printStackTrace();
		}

		log.debug("WIDGET", "<-- insertLicensingDetails ", outputJson);
		return outputJson;

	}

	/**
	 * Returns the licensing rows for the filter in element 0. A failure or a null result gives an
	 * empty list.
	 */
	public List getLicensingDetailsList(String inputJson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> getLicensingDetails ");

		UserLicenseVO userLicenseVO = widgetFactory.getUserLicenseVO();

		WidgetDelegate widgetDelegate = new WidgetDelegate();
		List licensingDetailsList = null;
		try {

			userLicenseVO = (UserLicenseVO) getVOFromJSON(inputJson, 0, userLicenseVO, widgetFactory.getUserLicenseVO(), apxctxt);

			licensingDetailsList = widgetDelegate.getLicensingDetailsList(userLicenseVO, apxctxt);

		} catch (Exception e) {

			e.printStackTrace();
		}

		if (licensingDetailsList == null)
			return new ArrayList();
		else {

			log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- getLicensingDetails :" + licensingDetailsList.size());
			return licensingDetailsList;
		}

	}

	/**
	 * Lists the operator's overdue tasks with an offset of 12, using 5 rows without reference and
	 * source and paginationSize otherwise. getTaskVOList reads this reply back into TaskVOs.
	 */
	public String getOverDueTasks(String inputJson, APXCTXT apxctxt) {
		TaskFilterVO taskFilterVO = widgetFactory.getTaskFilterVO();
		JsonNode node = null;
		TaskVO taskVO = widgetFactory.getTaskVO();
		ObjectMapper mapper = new ObjectMapper();
		String outputJson = "[{\"taskId\":\"\",\"taskTitle\":\"\",\"source\":\"\",\"referenceNo\":\"\",\"entryDateTime\":\"\",\"startDateTime\":\"\",\"startDate\":\"\",\"startTime\":\"\",\"dueDateTime\":\"\",\"dueDate\":\"\",\"dueTime\":\"\",\"taskCreatedBy\": \"\",\"taskAssignedTo\":\"\" ,\"taskDescription\":\"\",\"taskStatus\":\"\",\"taskStatusDesc\":\"\",\"taskCategory\":\"\",\"taskCategoryDesc\":\"\",\"taskPriority\":\"\" ,\"taskPriorityDesc\":\"\" ,\"viewAccess\":\"\",\"completedPercentage\":\"\",\"notifyOn\":\"\",\"notifyDate\":\"\",\"notifyTime\":\"\",\"estimatedHour\":\"\",\"actualHour\":\"\",\"actualStartDate\":\"\",\"actualStartTime\":\"\",\"actualEndDate\":\"\",\"actualEndTime\":\"\",\"actualStartDateTime\":\"\",\"actualEndDateTime\":\"\",\"notifyOnCompletion\":\"\",\"actionTaken\":\"\",\"subProcess\":\"\",\"taskType\":\"\",\"taskTypeDesc\":\"\",\"entryDate\":\"\",\"entryTime\":\"\",\"persianDatestartDate\":\"\",\"persianDatedueDate\":\"\",\"persianDatenotifyDate\":\"\",\"persianDateactualStartDate\":\"\",\"persianDateentryDateTime\":\"\",\"persianDatenotifyDate\":\"\",\"businessProcess\":\"\",\"assigneeType\":\"\"}]";

		WidgetDelegate widgetDelegate = new WidgetDelegate();
		// The skeleton is wrapped again to "[[{...}]]", the nested form the string-and-index
		// getJSONFromVO overload is given elsewhere.
		outputJson = "[" + outputJson + "]";
		HashMap tasksForNotification = new HashMap();

		try {
			taskFilterVO.setTaskAssignedTo(apxctxt.getWebOprId());
			taskFilterVO.setOverdueOffset(12);

			node = mapper.readTree(inputJson);
			getVOFromJSON(node.get(0), taskVO, widgetFactory, apxctxt);
			if (FICStringUtils.isNullOrEmpty(taskVO.getReferenceNo()) && FICStringUtils.isNullOrEmpty(taskVO.getSource())) {
				int size = Integer.parseInt("5");
				tasksForNotification = widgetDelegate.getOverDueTasks(taskFilterVO, taskVO, size, apxctxt);
			} else
				tasksForNotification = widgetDelegate.getOverDueTasks(taskFilterVO, taskVO, paginationSize, apxctxt);

			String overdueTasks = getJSONFromVO(outputJson, 0, tasksForNotification.get("overdueTasks"), widgetFactory);
			// The rendered list is wrapped in one more array, so the overdue tasks sit at position
			// 0.
			outputJson = "[" + overdueTasks + "]";
			return outputJson;
		} catch (Exception e) {

			return handleThrowable("NEP", "Error while getting over due Tasks", "NEP_ERR_016", e);
		}
	}

	/**
	 * Uploads one stored attachment to the NIP DMS. On errorCode "0" it saves the returned
	 * objectId as the attachment's external reference, and it answers with the attachment list for
	 * the same record.
	 */
	public String updateNotesDMSInfo(String inputJson, APXCTXT apxctxt) {

		AttachmentVO attachmentVO = widgetFactory.getAttachmentVO();
		String outputJson = "[{\"RESULT\":\"SUCCESS\"}]";
		ObjectMapper mapper = new ObjectMapper();
		JsonNode node = null;
		HashMap hmKeyInfo = new HashMap();
		NEPNIPHelper nepNipHelper = new NEPNIPHelper();
		try {
			WidgetDelegate widgetDelegate = new WidgetDelegate();

			node = getJsonNode(inputJson);

			String attachmentId = node.get(0).get("attachmentId").asText();
			String mimetype = node.get(0).get("type").asText();

			String[] splitMime = mimetype.split("/");
			// The MIME type must contain a slash: "application/pdf" gives "pdf". Without a slash
			// index 1 does not exist, and the NEP_ERR_059 path runs.
			String mime = splitMime[1];

			// Element 1 supplies the DMS metadata: businessProcess as module, subProcess as
			// movement, plus type.
			String module = node.get(1).get("businessProcess").asText();
			String movement = node.get(1).get("subProcess").asText();
			String type = node.get(1).get("type").asText();
            Calendar cal = Calendar.getInstance();
            // The current calendar year is sent as metadata, so the same file uploaded in another
            // year carries a different year value.
            int year = cal.get(Calendar.YEAR);

			// setting attachmentVO in its object
			attachmentVO.setAttachmentId(attachmentId);

			// getting Attachment data from DB
			attachmentVO = (AttachmentVO) widgetDelegate.getAttachmentListWithContent(attachmentVO, apxctxt).get(0);

			// base64 string of the file content, sent to DMS to store the file
			String fileContent = Base64.getEncoder().encodeToString(attachmentVO.getContent());
			System.out.println("debug file "+fileContent);
			// module code CL is stored in DMS as claims
			if("CL".equals(module)) {
				module = "claims";
			}
			
			// getting file name for refNo
			String fileName = attachmentVO.getFileName();
			// Only the last extension is removed: "scan.final.pdf" gives "scan.final". A name
			// starting with a dot, such as ".env", is kept whole, because indexOf returns 0.
			if(fileName.indexOf(".") > 0) {
			    fileName = fileName.substring(0, fileName.lastIndexOf("."));
			}
			// The document name is the base name followed directly by the attachment id, so
			// "scan.pdf" with id X gives "scanX".
			String refNo = fileName + attachmentId;

			String attachmentID = attachmentVO.getAttachmentId();
			String referenceNo = attachmentVO.getReferenceNo();
            
            String folderId = FICConfigUtils.getConfigProp("PRODUCT", "UTILS/DMS/folderId");
			String repositoryId = FICConfigUtils.getConfigProp("PRODUCT", "UTILS/DMS/repositoryId");
			referenceNo = attachmentVO.getReferenceNo();
			String productName = apxctxt.getProductName();
			String UserID = apxctxt.getWebOprId();

			// Built by concatenation and parsed right after, so text that is not valid JSON, such
			// as a quote in a file name, stops the method before the HTTP call.
			String dmsInputJson = "[{\"documentInfo\": {\"documentName\": \"" + refNo + "\",\"mimeType\": \"" + mime
					+ "\",\"fileContent\":\"" + fileContent + "\",\"filePath\": \"\",\"userCode\": \"" + UserID
					+ "\"},\"metaDataInfo\": {\"subFolder\":\"INBOUND\",\"module\": \"" + module
					+ "\",\"documentId\": \"" + fileName + "\",\"type\":\"" + type
					+ "\",\"product\":\"ALL\", \"movement\":\"" + movement + "\",\"year\":\"" + year + "\"}}]";

			// calling store documents in DMS module
			node = mapper.readTree(dmsInputJson);

			attachmentVO.setAttachmentId(attachmentID);
            String url = FICConfigUtils.getConfigProp("PRODUCT", "UTILS/NIPURL");
			outputJson = nepNipHelper.doHttpRequest(url+ "restDms/dms/storeDocuments", dmsInputJson);
			log.debug("Output json of store doc ", outputJson);

			mapper = new ObjectMapper();
			JsonNode outNote = mapper.readTree(outputJson);
			String documentErrorNode = outNote.path("DMSOutput").path("Message").get("errorCode").getTextValue();

			// Any other errorCode leaves the external reference unchanged. The attachment list and
			// the audit row with NEP_ERR_050 still follow.
			if (documentErrorNode.equals("0")) {
				JsonNode documentNode = outNote.path("DMSOutput").path("Data").get(0);
				attachmentVO.setExternalReferenceNo(documentNode.path("documentInfo").get("objectId").getTextValue());
				
				widgetDelegate.updateNotesDMSInfo(attachmentVO, apxctxt);
			}

			String internalInputJson = "[[{\"attachmentId\": \"\",\"type\": \"\",\"fileName\": \"\",\"externalReferenceNo\": \"\"}]]";

			// The VO still holds the uploaded attachment's id, so this listing returns that
			// attachment with its new external reference.
			Collection attachmentVOList = widgetDelegate.getAttachments(attachmentVO, apxctxt);

			// for storing audit log in DB
			hmKeyInfo.put("FileName", fileName);
			log.audit(apxctxt.getWebOprId(), "NEP", "AttachmentID", "DMS UPLOAD", attachmentVO.getAttachmentId(), "NEP_ERR_050", hmKeyInfo);

			String internalOutputJson = getJSONFromVO(internalInputJson, 0, attachmentVOList, widgetFactory);

			log.debug("Output json of store doc ", internalOutputJson);

			return internalOutputJson;
		} catch (Throwable e) {
			// Failures are audited under NEP_ERR_059 with the attachment id as it stood, then
			// returned as an error string with the same code.
			log.audit(apxctxt.getWebOprId(), "NEP", "AttachmentID", "DMS UPLOAD", attachmentVO.getAttachmentId(), "NEP_ERR_059", hmKeyInfo);
			return handleThrowable("NEP", "Error while saving file in DMS", "NEP_ERR_059", e);
		}
	}

	/**
	 * Creates a task from element 0 through the delegate's createAutoTask. The new task's id is
	 * then looked up by reference number and source, and the request's attachments are stored
	 * under it.
	 */
	public String createAutoTask(String inputJson, APXCTXT apxctxt) {

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "--> createAutoTask ");
		TaskVO taskVO = widgetFactory.getTaskVO();
		WidgetDelegate widgetDelegate = new WidgetDelegate();
		ObjectMapper mapper = new ObjectMapper();
		TaskVO otaskVO = widgetFactory.getTaskVO();
		JsonNode node = null;

		try {
			taskVO = (TaskVO) getVOFromJSON(inputJson, 0, widgetFactory.getTaskVO(), widgetFactory, apxctxt);
			node = mapper.readTree(inputJson);
			widgetDelegate.createAutoTask(taskVO, apxctxt);

			otaskVO.setReferenceNo(taskVO.getReferenceNo());
			otaskVO.setSource(taskVO.getSource());

			// When no task id is found for that reference and source, the attachments are not
			// stored and the reply is still SUCCESS.
			String taskId = widgetDelegate.getTaskId(otaskVO, apxctxt);
			if (FICStringUtils.isNotEmpty(taskId)) {
				taskVO.setTaskId(taskId);
				// Element 0 must hold an "attachment" array whenever a task id is found. If the
				// key is absent, size() fails and NEP_ERR_003 is returned after the task was
				// created.
				ArrayNode attachArray = (ArrayNode) node.get(0).get("attachment");

				if (attachArray.size() > 0) {
					List attachmentVOList = getAttachmentListFromJsonArray(attachArray, "TASK", taskVO.getTaskId(), apxctxt);
					widgetDelegate.addAttachment(attachmentVOList, apxctxt);
				}
			}

		} catch (Throwable e) {
			return handleThrowable("NEP", "Error while creating Auto Task :" + taskVO.getReferenceNo(), "NEP_ERR_003", e);
		}

		log.debug(this.apxctxt.getWebOprId(), "WIDGET", "<-- createAutoTask ");
		return "{\"SUCCESS\":\"TRUE\"}";
	}
}
