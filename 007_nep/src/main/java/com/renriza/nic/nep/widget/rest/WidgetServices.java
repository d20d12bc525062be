/*
 * Exposes a set of dashboard widget operations as JAX-RS POST endpoints, covering charts,
 * shortcuts, notes, calendar events, announcements, agency visits, tasks, attachments, email,
 * preferences, referrals and licensing. Nearly every endpoint takes the raw request body as a JSON
 * string and passes it, with the context from getAPXCTXT(), to a WidgetRestAction created by
 * getWidgetRestAction(). The string the action returns becomes the response body. Most endpoints
 * wrap that string in a 201 response; getUserAnnouncement, getReferralDetails, getLicensingDetails
 * and isReferralActiveForThisID instead return a List or String and let JAX-RS choose the status.
 * The class keeps no fields and imposes no call order, so each request stands alone apart from the
 * inherited context and session accessors.
 */
package com.renriza.nic.nep.widget.rest;

import com.firstapex.fic.common.catalogue.FICACTION;
import com.firstapex.fic.common.catalogue.NDFSApi;
import com.firstapex.fic.utils.rest.FICRestService;
import com.renriza.nic.nep.widget.restaction.WidgetRestAction;
import com.renriza.nic.nep.widget.vo.AttachmentVO;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;

@NDFSApi(path = "/WidgetServices", name = "WidgetServices", description = "NICNEP.WidgetServices.label")
public class WidgetServices extends FICRestService {
	/**
	 * Builds a new WidgetRestAction on each call from the servlet context and the current context
	 * object. Because the class keeps no reference to it, each endpoint invocation works on its
	 * own action instance and nothing is carried between requests here. Callers also pass
	 * getAPXCTXT() again as a method argument, so the action receives the context both at
	 * construction and per call.
	 */
	private WidgetRestAction getWidgetRestAction() {
		WidgetRestAction WidgetRestAction = new WidgetRestAction(getServletContext(), getAPXCTXT());
		return WidgetRestAction;
	}
	
	@FICACTION(name = "getChartsJson", label = "getChartsJson.label", apidescription = "NICNEP_getChartsJson_Desc.label", summary = "NICNEP_getChartsJson_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_getChartsJson", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/getChartsJson")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getChartsJson(String inputjson) {
		// These debug lines bracket the delegate call. Nothing here catches an exception from
		// getChartsJson, so if it throws, only the entry line is logged and the exception reaches
		// the JAX-RS runtime.
		log.debug("-->getChartsJson::");
		String result = getWidgetRestAction().getChartsJson(inputjson, getAPXCTXT());
		log.debug("<--getChartsJson::");
		// Status 201 is sent even though this is a read, as in most endpoints here. Clients can't
		// tell success from failure by status alone; any outcome has to be read from the JSON
		// string the action returns.
		return Response.status(201).entity(result).build();
	}
	
	
	
	/**
	 * Shortcut updates travel as an unparsed JSON string. Decoding and any checks on the shortcut
	 * data happen inside the action, not in this layer.
	 */
	@FICACTION(name = "updateUserShortcutDetails", label = "updateUserShortcutDetails.label", apidescription = "NICNEP_updateUserShortcutDetails_Desc.label", summary = "NICNEP_updateUserShortcutDetails_Sum.label", params = { "inputjson", "shortcut" }, response = "201:savedShortcuts", nicserviceName = "NEP_updateUserShortcutDetails", nicserviceInput = "shortcut", nicserviceOutput = "savedShortcuts", nicserviceActionType = "", jsFunction = "deleteAllShortcuts();setShortcut(savedShortcut[0],'');", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/updateUserShortcutDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response updateUserShortcutDetails(String inputjson) {
		String result = null;
		// The null set on the line above is overwritten straight away, so the entity is exactly
		// the action's return value. If that value is null, the 201 response carries no body.
		result = getWidgetRestAction().updateUserShortcutDetails(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	
	/**
	 * Same forwarding pattern as the shortcut update above, but it routes to the read method of
	 * the action. The request body is forwarded whole even when a client sends only filter fields.
	 */
	@FICACTION(name = "getUserShortcutDetails", label = "getUserShortcutDetails.label", apidescription = "NICNEP_getUserShortcutDetails_Desc.label", summary = "NICNEP_getUserShortcutDetails_Sum.label", params = { "inputjson", "savedShortcut" }, response = "201:savedShortcut", nicserviceName = "NEP_getUserShortcutDetails", nicserviceInput = "savedShortcut", nicserviceOutput = "savedShortcut", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/getUserShortcutDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getUserShortcutDetails(String inputjson) {
		String result = null;
		// The action receives the body untouched along with the current context and produces the
		// full JSON reply.
		result = getWidgetRestAction().getUserShortcutDetails(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	/**
	 * Sticky-note writes follow the same flow as shortcuts: the body goes through unchanged, and
	 * the action's string result is returned with status 201.
	 */
	@FICACTION(name = "updateUserStickyNotes", label = "updateUserStickyNotes.label", apidescription = "NICNEP_updateUserStickyNotes_Desc.label", summary = "NICNEP_updateUserStickyNotes_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_updateUserStickyNotes", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/updateUserStickyNotes")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response updateUserStickyNotes(String inputjson) {
		String result = null;
		// Any persistence for the notes happens inside the action. This method adds no transaction
		// or error handling around the call.
		result = getWidgetRestAction().updateUserStickyNotes(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	/**
	 * This is the read counterpart of updateUserStickyNotes. Both hand the same kind of raw body
	 * to separate action methods.
	 */
	@FICACTION(name = "getUserStickyNotes", label = "getUserStickyNotes.label", apidescription = "NICNEP_getUserStickyNotes_Desc.label", summary = "NICNEP_getUserStickyNotes_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_getUserStickyNotes", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/getUserStickyNotes")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getUserStickyNotes(String inputjson) {
		String result = null;
		// Whatever the action returns, including an error payload it builds itself, is wrapped in
		// a 201 response.
		result = getWidgetRestAction().getUserStickyNotes(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	
	/**
	 * Adding, updating and deleting calendar events are three separate endpoints, each forwarding
	 * to its own action method. Event identity and validation live entirely in the action.
	 */
	@FICACTION(name = "addUserCalendarEvent", label = "addUserCalendarEvent.label", apidescription = "NICNEP_addUserCalendarEvent_Desc.label", summary = "NICNEP_addUserCalendarEvent_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_addUserCalendarEvent", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/addUserCalendarEvent")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response addUserCalendarEvent(String inputjson) {
		String result = null;
		// The new-event body is forwarded as is; this endpoint doesn't parse or echo back any
		// identifier itself.
		result = getWidgetRestAction().addUserCalendarEvent(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	
	/**
	 * Same shape as addUserCalendarEvent. Only the path and the action method called differ.
	 */
	@FICACTION(name = "updateUserCalendarEvent", label = "updateUserCalendarEvent.label", apidescription = "NICNEP_updateUserCalendarEvent_Desc.label", summary = "NICNEP_updateUserCalendarEvent_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_updateUserCalendarEvent", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/updateUserCalendarEvent")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response updateUserCalendarEvent(String inputjson) {
		String result = null;
		// The body is expected to identify the event to change, but that is resolved in the action
		// and not checked here.
		result = getWidgetRestAction().updateUserCalendarEvent(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	
	/**
	 * Deletion is a POST with a JSON body rather than an HTTP DELETE, matching every other
	 * endpoint in this class.
	 */
	@FICACTION(name = "deleteUserCalendarEvent", label = "deleteUserCalendarEvent.label", apidescription = "NICNEP_deleteUserCalendarEvent_Desc.label", summary = "NICNEP_deleteUserCalendarEvent_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_deleteUserCalendarEvent", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/deleteUserCalendarEvent")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteUserCalendarEvent(String inputjson) {
		String result = null;
		// The action's result string is returned with status 201 whether or not anything was
		// deleted.
		result = getWidgetRestAction().deleteUserCalendarEvent(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	@FICACTION(name = "deleteUserCalendarEvent", label = "deleteUserCalendarEvent.label", apidescription = "NICNEP_deleteUserCalendarEvent_Desc.label", summary = "NICNEP_deleteUserCalendarEvent_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_deleteUserCalendarEvent", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/getUserCalendar")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getUserCalendar(String inputjson) {
		String result = null;
		// The calendar data is produced entirely by the action from the body and context.
		result = getWidgetRestAction().getUserCalendar(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	@FICACTION(name = "getBdayNotificationDetails", label = "getBdayNotificationDetails.label", apidescription = "NICNEP_getBdayNotificationDetails_Desc.label", summary = "NICNEP_getBdayNotificationDetails_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_getBdayNotificationDetails", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/getBdayNotificationDetails")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getBdayNotificationDetails(String inputjson) {
		// Entry and exit are logged at debug level as in getChartsJson. An exception from the
		// action skips the exit line.
		log.debug("-->getBdayNotificationDetails");
		String result = getWidgetRestAction().getBdayNotificationDetails(inputjson, getAPXCTXT());
		log.debug("<--getBdayNotificationDetails");
		return Response.status(201).entity(result).build();
	}
	
	@FICACTION(name = "updateBdayNotificationDetails", label = "updateBdayNotificationDetails.label", apidescription = "NICNEP_updateBdayNotificationDetails_Desc.label", summary = "NICNEP_updateBdayNotificationDetails_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_updateBdayNotificationDetails", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/updateBdayNotificationDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response updateBdayNotificationDetails(String inputjson) {
		String result = null;
		// The body is forwarded unchanged and the action's string is returned with 201.
		result = getWidgetRestAction().updateBdayNotificationDetails(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	/**
	 * Returns a raw List rather than a Response. JAX-RS therefore uses its default status (200
	 * with an entity, 204 when the list is null), and serialisation is left to whichever JSON
	 * provider the runtime has registered.
	 */
	@FICACTION(name = "getUserAnnouncement", label = "getUserAnnouncement.label", apidescription = "NICNEP_getUserAnnouncement_Desc.label", summary = "NICNEP_getUserAnnouncement_Sum.label", params = { "inputjson", "" }, response = ":", nicserviceName = "NEP_getUserAnnouncement", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
    @POST
    @Path("/getUserAnnouncement")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List getUserAnnouncement(String inputjson) {
          String result = null;
          // The empty ArrayList made here is replaced by the action's result on the next line, so
          // the client always receives exactly what getUserAnnouncement returns.
          List announcementList = new ArrayList();
          announcementList = getWidgetRestAction().getUserAnnouncement(inputjson,getAPXCTXT());
          return announcementList;
    }
    /**
     * Creation takes the whole announcement as the JSON body. The annotation's metadata names
     * announcementVO as the input key, while the Java path just forwards the string.
     */
    @FICACTION(name = "createAnnouncement", label = "createAnnouncement.label", apidescription = "NICNEP_createAnnouncement_Desc.label", summary = "NICNEP_createAnnouncement_Sum.label", params = {"inputjson","announcementVO" }, response = "201:", nicserviceName = "NEP_Create_Announcement", nicserviceInput = "announcementVO", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "initServiceCall();", nicserviceCallback = "goToSearchScreen()", iconName = "")
    @POST
    @Path("/createAnnouncement")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createAnnouncement(String inputjson) {
          String result=null;
          // The action builds and stores the announcement from the body. Its returned string is
          // the only feedback the client gets.
          result = getWidgetRestAction().createAnnouncement(inputjson,getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
    /**
     * This is the search side of the announcement screens. Filter values come in the body and the
     * matched list goes back as the action's JSON string.
     */
    @FICACTION(name = "getAgencyAnnouncement", label = "getAgencyAnnouncement.label", apidescription = "NICNEP_getAgencyAnnouncement_Desc.label", summary = "NICNEP_getAgencyAnnouncement_Sum.label", params = { "inputjson", "announcementList" }, response = "201:announcementList", nicserviceName = "NEP_Searh_Announcement", nicserviceInput = "announcementList", nicserviceOutput = "announcementList", nicserviceActionType = "", jsFunction = "initServiceCall();", nicserviceCallback = "", iconName = "")
    @POST
    @Path("/getAgencyAnnouncement")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAgencyAnnouncement(String inputjson) {
          String result = null;
          // No paging or filtering is applied here; whatever the action finds is returned in full.
          result = getWidgetRestAction().getAgencyAnnouncement(inputjson, getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
    /**
     * Deletion takes the body that identifies the announcements. The metadata lists
     * announcementList as both input and output, so the caller likely expects a refreshed list
     * back.
     */
    @FICACTION(name = "deleteAnnouncement", label = "deleteAnnouncement.label", apidescription = "NICNEP_deleteAnnouncement_Desc.label", summary = "NICNEP_deleteAnnouncement_Sum.label", params = { "inputjson", "announcementList" }, response = "201:announcementList", nicserviceName = "NEP_Delete_Announcement", nicserviceInput = "announcementList", nicserviceOutput = "announcementList", nicserviceActionType = "", jsFunction = "initServiceCall();", nicserviceCallback = "", iconName = "")
    @POST
    @Path("/deleteAnnouncement")
   @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteAnnouncement(String inputjson) {
          String result = null;
          // The result string from deleteAnnouncement is sent with 201 regardless of how many
          // records were affected.
          result = getWidgetRestAction().deleteAnnouncement(inputjson,getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
    /**
     * Save is separate from createAnnouncement and calls its own action method. Which records it
     * changes is decided in the action.
     */
    @FICACTION(name = "saveAnnouncement", label = "NICNEP.save.label", apidescription = "NICNEP_saveAnnouncement_Desc.label", summary = "NICNEP_saveAnnouncement_Sum.label", params = { "inputjson","announcementVO" }, response = "201:", nicserviceName = "NEP_Save_Announcement", nicserviceInput = "announcementVO", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "initServiceCall();", nicserviceCallback = "cancel()", iconName = "")
    @POST
    @Path("/saveAnnouncement")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response saveAnnouncement(String inputjson) {
          String result = null;
           // The body passes straight through; nothing merges it with existing data at this layer.
           result = getWidgetRestAction().saveAnnouncement(inputjson,getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
    
    /**
     * Agency visit searches accept filter data in the body and return the list JSON built by the
     * action.
     */
    @FICACTION(name = "getAgencyVisitDetails", label = "NEP.search.label", apidescription = "NICNEP_getAgencyVisitDetails_Desc.label", summary = "NICNEP_getAgencyVisitDetails_Sum.label", params = { "inputjson", "agencyVisitVO" }, response = "201:agencyVisitList", nicserviceName = "NEP_SearchAgencyVisitDetails", nicserviceInput = "agencyVisitVO", nicserviceOutput = "agencyVisitList", nicserviceActionType = "", jsFunction = "initServiceCall();", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/getAgencyVisitDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getAgencyVisitDetails(String inputjson) {
		String result = null;
		// The action receives the body and context and produces the visit list string.
		result = getWidgetRestAction().getAgencyVisitDetails(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	/**
	 * Adding a visit forwards the new record to the action. The metadata names agencyVisitVO for
	 * both input and output.
	 */
	@FICACTION(name = "createAgencyVisitDetails", label = "NICNEP.Add.label", apidescription = "NICNEP_createAgencyVisitDetails_Desc.label", summary = "NICNEP_createAgencyVisitDetails_Sum.label", params = { "inputjson", "agencyVisitVO" }, response = "201:agencyVisitVO", nicserviceName = "NEP_createAgencyVisitDetails", nicserviceInput = "agencyVisitVO", nicserviceOutput = "agencyVisitVO", nicserviceActionType = "", jsFunction = "initServiceCall();", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/createAgencyVisitDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response createAgencyVisitDetails(String inputjson) {
		String result = null;
		// Status 201 is returned together with whatever createAgencyVisitDetails reports.
		result = getWidgetRestAction().createAgencyVisitDetails(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	/**
	 * Updates go through a separate action method from creation, so the two can apply different
	 * rules to the same body shape.
	 */
	@FICACTION(name = "updateAgencyVisitDetails", label = "NICNEP.save.label", apidescription = "NICNEP_updateAgencyVisitDetails_Desc.label", summary = "NICNEP_updateAgencyVisitDetails_Sum.label", params = { "inputjson", "agencyVisitVO" }, response = "201:", nicserviceName = "NEP_UpdateAgencyVisitDetails", nicserviceInput = "agencyVisitVO", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "initServiceCall();", nicserviceCallback = "cancel()", iconName = "")
	@POST
	@Path("/updateAgencyVisitDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response updateAgencyVisitDetails(String inputjson) {
		String result = null;
		// The body is forwarded unchanged; any concurrency or existence checks belong to the
		// action.
		result = getWidgetRestAction().updateAgencyVisitDetails(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	/**
	 * Deletion takes the visit in the body. The metadata lists agencyVisitList as output, pairing
	 * the delete with a refreshed list.
	 */
	@FICACTION(name = "deleteAgencyVisitDetails", label = "deleteAgencyVisitDetails.label", apidescription = "NICNEP_deleteAgencyVisitDetails_Desc.label", summary = "NICNEP_deleteAgencyVisitDetails_Sum.label", params = { "inputjson", "agencyVisitVO" }, response = "201:agencyVisitList", nicserviceName = "NEP_Delete_AgencyVisitDetails", nicserviceInput = "agencyVisitVO", nicserviceOutput = "agencyVisitList", nicserviceActionType = "", jsFunction = "initServiceCall();", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/deleteAgencyVisitDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteAgencyVisitDetails(String inputjson) {
		String result = null;
		// The action's string, which may hold the remaining visits, is returned with 201.
		result = getWidgetRestAction().deleteAgencyVisitDetails(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	/**
	 * Task setup data is forwarded for initialisation. The metadata names taskSourceRef as the
	 * output key for the client.
	 */
	@FICACTION(name = "initTask", label = "initTask.label", apidescription = "NICNEP_initTask_Desc.label", summary = "NICNEP_initTask_Sum.label", params = { "inputjson", "oTaskSetUpVO" }, response = "201:taskSourceRef", nicserviceName = "initTask", nicserviceInput = "oTaskSetUpVO", nicserviceOutput = "taskSourceRef", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
    @POST
    @Path("/initTask")             
   	@Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
       public Response initTask(String inputjson) {
          String result = null;
          // Whatever reference initTask produces comes back only inside the returned string.
          result = getWidgetRestAction().initTask(inputjson,getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
     

	/**
	 * This is the note counterpart of initTask: it forwards the note setup body and returns the
	 * action's status string.
	 */
	@FICACTION(name = "initNote", label = "NEP.saveNote_And_AddAttachments.label", apidescription = "NICNEP_initNote_Desc.label", summary = "NICNEP_initNote_Sum.label", params = { "inputjson", "oNoteVO" }, response = "201:createNoteStatus", nicserviceName = "initNote", nicserviceInput = "oNoteVO", nicserviceOutput = "createNoteStatus", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "saveNoteAndAddAttachments(createNoteStatus);", iconName = "")
    @POST
    @Path("/initNote")             
   	@Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
       public Response initNote(String inputjson) {
          String result = null;
          // The result is the action's JSON and is passed through untouched.
          result = getWidgetRestAction().initNote(inputjson,getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
     
	
	/**
	 * Creation and update of tasks share one action method, createUpdateTask, which is switched by
	 * its boolean flag.
	 */
	@FICACTION(name = "createTask", label = "NEP.Create.label", apidescription = "NICNEP_createTask_Desc.label", summary = "NICNEP_createTask_Sum.label", params = { "inputjson", "oTaskVO" }, response = "201:createTaskStatus", nicserviceName = "createTask", nicserviceInput = "oTaskVO", nicserviceOutput = "createTaskStatus", nicserviceActionType = "", jsFunction = "createTaskVO(oTaskVO,files);", nicserviceCallback = "close(oTaskVO)", iconName = "")
    @POST
    @Path("/createTask")
   	@Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
       public Response createTask(String inputjson) {
          String result = null;
          // Passing true selects the create branch of createUpdateTask. The same body sent to
          // updateTask below would run with false instead.
          result = getWidgetRestAction().createUpdateTask(inputjson,getAPXCTXT(), true);
          return Response.status(201).entity(result).build();
    }
     
	/**
	 * This is the update counterpart of createTask. Only the boolean passed to the shared action
	 * method differs.
	 */
	@FICACTION(name = "updateTask", label = "NEP.Update.label", apidescription = "NICNEP_updateTask_Desc.label", summary = "NICNEP_updateTask_Sum.label", params = { "inputjson", "oTaskVO" }, response = "201:", nicserviceName = "updateTask", nicserviceInput = "oTaskVO", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "createTaskVO(oTaskVO,files);", nicserviceCallback = "saveTaskAndAddAttachments(createTaskStatus);close()", iconName = "")
    @POST
    @Path("/updateTask")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
       public Response updateTask(String inputjson) {
          String result = null;
          // Passing false selects the update branch of createUpdateTask, so a body posted here is
          // handled as a change to an existing task.
          result = getWidgetRestAction().createUpdateTask(inputjson,getAPXCTXT(), false);
          return Response.status(201).entity(result).build();
    }
     
	/**
	 * Notes mirror tasks: create and update share createUpdateNote, switched by a flag.
	 */
	@FICACTION(name = "createNote", label = "NEP.Create.label", apidescription = "NICNEP_createNote_Desc.label", summary = "NICNEP_createNote_Sum.label", params = { "inputjson", "oNoteVO" }, response = "201:createNoteStatus", nicserviceName = "createNote", nicserviceInput = "oNoteVO", nicserviceOutput = "createNoteStatus", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "saveNoteAndAddAttachments(createNoteStatus);close()", iconName = "")
    @POST
    @Path("/createNote")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
       public Response createNote(String inputjson) {
          String result = null;
          // Passing true selects creation inside createUpdateNote.
          result = getWidgetRestAction().createUpdateNote(inputjson,getAPXCTXT(), true);
          return Response.status(201).entity(result).build();
    }
     
	/**
	 * This is the update counterpart of createNote, using the same action method with the flag
	 * cleared.
	 */
	@FICACTION(name = "updateNote", label = "NEP.Update.label", apidescription = "NICNEP_updateNote_Desc.label", summary = "NICNEP_updateNote_Sum.label", params = { "inputjson", "oNoteVO" }, response = "201:updateNoteStatus", nicserviceName = "updateNote", nicserviceInput = "oNoteVO", nicserviceOutput = "updateNoteStatus", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "close()", iconName = "")
    @POST
    @Path("/updateNote")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
       public Response updateNote(String inputjson) {
          String result = null;
          // Passing false selects the update branch of createUpdateNote.
          result = getWidgetRestAction().createUpdateNote(inputjson,getAPXCTXT(), false);
          return Response.status(201).entity(result).build();
    }
     
	@FICACTION(name = "getTaskVOList", label = "NEP.Update.label", apidescription = "NICNEP_getTaskVOList_Desc.label", summary = "NICNEP_getTaskVOList_Sum.label", params = { "inputjson", "taskFilterModal" }, response = "201:taskVOList", nicserviceName = "getTaskVOList", nicserviceInput = "taskFilterModal", nicserviceOutput = "taskVOList", nicserviceActionType = "", jsFunction = "spliceMvtEndNoTask(taskFilterModal);", nicserviceCallback = "spliceEmptyItem(taskVOList)", iconName = "")
    @POST
    @Path("/getTaskVOList")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
       public Response getTasks(String inputjson) {
          String result = null;
       	  // The body carries the task filter. The action applies it and returns the list JSON.
       	  result = getWidgetRestAction().getTaskVOList(inputjson,getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
	
	/**
	 * Its metadata reuses the task-list service name and keys, but the body here goes to
	 * getNoteVOList on the action.
	 */
	@FICACTION(name = "getNoteVOList", label = "getNoteVOList.label", apidescription = "NICNEP_getNoteVOList_Desc.label", summary = "NICNEP_getNoteVOList_Sum.label", params = { "inputjson", "taskFilterModal" }, response = "201:taskVOList", nicserviceName = "getTaskVOList", nicserviceInput = "taskFilterModal", nicserviceOutput = "taskVOList", nicserviceActionType = "", jsFunction = "spliceMvtEndNoTask(taskFilterModal);", nicserviceCallback = "spliceEmptyItem(taskVOList)", iconName = "")
   	@POST
   	@Path("/getNoteVOList")
   	@Consumes(MediaType.APPLICATION_JSON)
   	@Produces(MediaType.APPLICATION_JSON)
   	public Response getNoteVOList(String inputjson) {
   		  String result = null;
   	       	  // Filtering of notes happens entirely in getNoteVOList.
   	       	  result = getWidgetRestAction().getNoteVOList(inputjson,getAPXCTXT());
   	       	  return Response.status(201).entity(result).build();
   
	}
	
	/**
	 * Note detail lookups forward the body, which identifies the note, to the action.
	 */
	@FICACTION(name = "getNoteDetails", label = "getNoteDetails.label", apidescription = "NICNEP_getNoteDetails_Desc.label", summary = "NICNEP_getNoteDetails_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_getNoteDetails", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/getNoteDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getNoteDetails(String inputjson) {
		String result = null;
		// The action's result string, holding the note details or an error payload it builds, is
		// returned with 201.
		result = getWidgetRestAction().getNoteDetails(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	 
	 
	 /**
	  * This is the only endpoint here that parses the body itself and catches failures. The body
	  * must be a JSON array whose first element has an "attachment" array, for example
	  * [{"attachment":[{...},{...}]}].
	  */
	 @FICACTION(name = "addAttachment", label = "getNoteDetails.label", apidescription = "NICNEP_addAttachment_Desc.label", summary = "NICNEP_addAttachment_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_addAttachment", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	   @POST
	   @Path("/addAttachment")
	   @Consumes(MediaType.APPLICATION_JSON)
	   @Produces(MediaType.APPLICATION_JSON)
	   public Response addAttachment(String inputjson) {
	      String result = null;
	      JsonNode node = null;
	      // A new Jackson 1 ObjectMapper is created on each call only to read the tree.
	      ObjectMapper mapper = new ObjectMapper();
	      try {
	         // readTree throws on malformed JSON, which sends control to the catch block below.
	         node = mapper.readTree(inputjson);
	         // get(0) returns null when the root is an object rather than an array, which leads to
	         // a NullPointerException. A non-array "attachment" value causes a ClassCastException.
	         // A missing field passes null on to the action. The first two cases end in the catch
	         // block.
	         ArrayNode attachmentArray = (ArrayNode)node.get(0).get("attachment");
	         // Only the attachment array goes to the action, not the whole body. Any other fields
	         // in the first element, and any further array elements, are ignored.
	         result = getWidgetRestAction().addAttachment(attachmentArray, getAPXCTXT());
	         return Response.status(201).entity(result).build();
	      } catch (Exception e) {
	         e.printStackTrace();
	         return Response.status(201).entity(getWidgetRestAction().handleThrowable("NEP", "Error while adding the attachment", "NEP_ERR_038", e)).build();
	      }
	   }
	 
	 
	
	 /**
	  * Attachment retrieval forwards the body to the action. The metadata names files as the
	  * output key.
	  */
	 @FICACTION(name = "getAttachments", label = "getAttachments.label", apidescription = "NICNEP_getAttachments_Desc.label", summary = "NICNEP_getAttachments_Sum.label", params = { "inputjson", "oTaskVO.attachmentVO" }, response = "201:files", nicserviceName = "getAttachments", nicserviceInput = "oTaskVO.attachmentVO", nicserviceOutput = "files", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "initFileObject(files)", iconName = "")
	 @POST
	 @Path("/getAttachments")
	 @Consumes(MediaType.APPLICATION_JSON)
	 @Produces(MediaType.APPLICATION_JSON)
	      public Response getAttachments(String inputjson) {
	          String result = null;
	           // The action resolves which attachments to return from the body and context.
	           result = getWidgetRestAction().getAttachments(inputjson,getAPXCTXT());
	          return Response.status(201).entity(result).build();
	    }
	 

	/**
	 * Viewing an attachment forwards the body, which identifies the file, and returns the action's
	 * JSON string, which carries the content.
	 */
	@FICACTION(name = "viewAttachmentContent", label = "viewAttachmentContent.label", apidescription = "NICNEP_viewAttachmentContent_Desc.label", summary = "NICNEP_viewAttachmentContent_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_viewAttachmentContent", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/viewAttachmentContent")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response viewAttachmentContent(String inputjson) {
		String result = null;
		AttachmentVO attachmentVO = new AttachmentVO();
		// The result comes only from viewAttachmentContent; the local AttachmentVO made above
		// plays no part in it.
		result = getWidgetRestAction().viewAttachmentContent(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	/**
	 * Deleting a task is a POST carrying a JSON body. The action decides which task, and which
	 * related data, is removed.
	 */
	@FICACTION(name = "deleteTask", label = "deleteTask.label", apidescription = "NICNEP_deleteTask_Desc.label", summary = "NICNEP_deleteTask_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "deleteTask", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/deleteTask")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteTask(String inputjson) {
		  String result = null;
	      // The result of deleteTask is returned with 201 whatever the outcome.
	      result = getWidgetRestAction().deleteTask(inputjson,getAPXCTXT());
	      return Response.status(201).entity(result).build();
	}
	
	/**
	 * This mirrors deleteTask for notes.
	 */
	@FICACTION(name = "deleteNote", label = "deleteNote.label", apidescription = "NICNEP_deleteNote_Desc.label", summary = "NICNEP_deleteNote_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "deleteNote", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/deleteNote")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteNote(String inputjson) {
		  String result = null;
	      // The body is forwarded unchanged and the action's string returned.
	      result = getWidgetRestAction().deleteNote(inputjson,getAPXCTXT());
	      return Response.status(201).entity(result).build();
	}
	
	/**
	 * Attachment deletion follows the same forward-and-wrap flow as the other deletes.
	 */
	@FICACTION(name = "deleteAttachment", label = "deleteAttachment.label", apidescription = "NICNEP_deleteAttachment_Desc.label", summary = "NICNEP_deleteAttachment_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "deleteAttachment", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/deleteAttachment")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteAttachment(String inputjson) {
		 	  String result = null;
	       	  // The action identifies and removes the attachment from the body.
	       	  result = getWidgetRestAction().deleteAttachment(inputjson,getAPXCTXT());
	       	  return Response.status(201).entity(result).build();
	}
	
	/**
	 * Mail is sent by the action from the body. The metadata names oEmailVO as input and response
	 * as output.
	 */
	@FICACTION(name = "sendEmail", label = "sendEmail.label", apidescription = "NICNEP_sendEmail_Desc.label", summary = "NICNEP_sendEmail_Sum.label", params = { "inputjson", "oEmailVO" }, response = "201:response", nicserviceName = "sendEmail", nicserviceInput = "oEmailVO", nicserviceOutput = "response", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "eMailSMSPrintresponse(response);ok()", iconName = "")
	@POST
	@Path("/sendEmail")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response sendEmail(String inputjson) {
		// The action's reply string, for example a send status, is returned with 201.
		String result = getWidgetRestAction().sendEmail(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	@FICACTION(name = "abandonTaskAndNotes", label = "abandonTaskAndNotes.label", apidescription = "NICNEP_abandonTaskAndNotes_Desc.label", summary = "NICNEP_abandonTaskAndNotes_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_abandonTaskAndNotes", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/abandonTaskAndNotes")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteAllTasks(String inputjson) {
		// How far the abandon reaches, whether tasks, notes or both, is decided by the action from
		// the body.
		String result = getWidgetRestAction().abandonTaskAndNotes(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	@FICACTION(name = "abandonTaskAndNotes", label = "abandonTaskAndNotes.label", apidescription = "NICNEP_abandonTaskAndNotes_Desc.label", summary = "NICNEP_abandonTaskAndNotes_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_abandonTaskAndNotes", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/getMessageVOList")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getMessageVOList(String inputjson) {
		// The message list JSON comes straight from getMessageVOList.
		String result = getWidgetRestAction().getMessageVOList(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	/**
	 * The method takes no body parameter. Whatever the client posts is ignored, and the action
	 * works from the context alone.
	 */
	@FICACTION(name = "getTasksForNotification", label = "getTasksForNotification.label", apidescription = "NICNEP_getTasksForNotification_Desc.label", summary = "NICNEP_getTasksForNotification_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_getTasksForNotification", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/getTasksForNotification")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getTasksForNotification() {
		// Only the context is passed, so the notification tasks depend on the user and session
		// that getAPXCTXT() reflects.
		String result = getWidgetRestAction().getTasksForNotification(getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	/**
	 * Preferences are saved from the body. The parameter here is named inputJson, but it is still
	 * the whole request body.
	 */
	@FICACTION(name = "saveUserPreferences", label = "saveUserPreferences.label", apidescription = "NICNEP_saveUserPreferences_Desc.label", summary = "NICNEP_saveUserPreferences_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_saveUserPreferences", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/saveUserPreferences")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response saveUserPreferences(String inputJson) {
		// The action stores the preferences and returns its status string.
		String result = getWidgetRestAction().saveUserPreferences(inputJson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	/**
	 * This is the read side of saveUserPreferences. The body is forwarded even though a read may
	 * need little from it.
	 */
	@FICACTION(name = "getUserPreferences", label = "getUserPreferences.label", apidescription = "NICNEP_getUserPreferences_Desc.label", summary = "NICNEP_getUserPreferences_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_getUserPreferences", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/getUserPreferences")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getUserPreferences(String inputJson) {
		// The preferences JSON comes back as the action's string.
		String result = getWidgetRestAction().getUserPreferences(inputJson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	
	
	/**
	 * Mail fetching needs a token from the HTTP session in addition to the body and context.
	 */
	@FICACTION(name = "fetchEmails", label = "fetchEmails.label", apidescription = "NICNEP_fetchEmails_Desc.label", summary = "NICNEP_fetchEmails_Sum.label", params = { "inputjson", "emailFilterVO" }, response = "201:inboxEmailVOList", nicserviceName = "getEmailVOList", nicserviceInput = "emailFilterVO", nicserviceOutput = "inboxEmailVOList", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "setWidgetLoadStatus(false)", iconName = "")
	   @POST
	   @Path("/fetchEmails")
	   @Consumes(MediaType.APPLICATION_JSON)
	   @Produces(MediaType.APPLICATION_JSON)
	   public Response fetchEmails(String inputJson) {
	      // The session attribute "accessToken" is cast to String. If it was never set, null is
	      // passed to the action, and a non-String value throws ClassCastException before the
	      // action runs.
	      String result = getWidgetRestAction().fetchEmails(inputJson, (String)this.getHttpSession().getAttribute("accessToken"), getAPXCTXT());
	      return Response.status(201).entity(result).build();
	   }
	
	
	/**
	 * This uses the same session token lookup as fetchEmails, but it asks the action for one
	 * message's content.
	 */
	@FICACTION(name = "fetchEmailContent", label = "fetchEmailContent.label", apidescription = "NICNEP_fetchEmailContent_Desc.label", summary = "NICNEP_fetchEmailContent_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "fetchEmailContent", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	   @POST
	   @Path("/fetchEmailContent")
	   @Consumes(MediaType.APPLICATION_JSON)
	   @Produces(MediaType.APPLICATION_JSON)
	   public Response fetchEmailContent(String inputJson) {
	      // The body identifies the message, and the session token and context come from the
	      // current request.
	      String result = getWidgetRestAction().fetchEmailContent(inputJson, (String)this.getHttpSession().getAttribute("accessToken"), getAPXCTXT());
	      return Response.status(201).entity(result).build();
	   }
	
	/**
	 * This also reads accessToken from the session. The metadata names emailVO as input and
	 * emailList as output.
	 */
	@FICACTION(name = "fetchNIPEmails", label = "fetchNIPEmails.label", apidescription = "NICNEP_fetchNIPEmails_Desc.label", summary = "NICNEP_fetchNIPEmails_Sum.label", params = { "inputjson", "emailVO" }, response = "201:emailList", nicserviceName = "NEP_GetEmailList", nicserviceInput = "emailVO", nicserviceOutput = "emailList", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "spliceEmptyItem(emailList)", iconName = "")
	   @POST
	   @Path("/fetchNIPEmails")
	   @Consumes(MediaType.APPLICATION_JSON)
	   @Produces(MediaType.APPLICATION_JSON)
	   public Response fetchNIPEmails(String inputJson) {
	      // As with the other mail calls, a missing session attribute reaches the action as a null
	      // token.
	      String result = getWidgetRestAction().fetchNIPEmails(inputJson, (String)this.getHttpSession().getAttribute("accessToken"), getAPXCTXT());
	      return Response.status(201).entity(result).build();
	   }
	
	/**
	 * Attachment fetching for these mails reuses the session token.
	 */
	@FICACTION(name = "fetchNIPEmailsAttachments", label = "fetchNIPEmailsAttachments.label", apidescription = "NICNEP_fetchNIPEmailsAttachments_Desc.label", summary = "NICNEP_fetchNIPEmailsAttachments_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "getEmailAttachments", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	   @POST
	   @Path("/fetchNIPEmailsAttachments")
	   @Consumes(MediaType.APPLICATION_JSON)
	   @Produces(MediaType.APPLICATION_JSON)
	      public Response fetchNIPEmailsAttachments(String inputJson) {
	          // The body, session token and context are all handed to fetchNIPEmailsAttachments,
	          // which returns the attachment JSON.
	          String result = getWidgetRestAction().fetchNIPEmailsAttachments(inputJson,(String)this.getHttpSession().getAttribute("accessToken"),getAPXCTXT());
	          return Response.status(201).entity(result).build();
		}
	
	/**
	 * Unlike the other mail endpoints, this one does not read the session token; only the body and
	 * context reach the action.
	 */
	@FICACTION(name = "viewEmailContent", label = "viewEmailContent.label", apidescription = "NICNEP_viewEmailContent_Desc.label", summary = "NICNEP_viewEmailContent_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_viewEmailContent", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/viewEmailContent")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response viewEmailContent(String inputJson) {
		// The content is produced by viewEmailContent and returned with 201.
		String result = getWidgetRestAction().viewEmailContent(inputJson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	
	
	
	/**
	 * The task reference update forwards the body to the action. Which fields change is decided
	 * there.
	 */
	@FICACTION(name = "updateTaskRef", label = "updateTaskRef.label", apidescription = "NICNEP_updateTaskRef_Desc.label", summary = "NICNEP_updateTaskRef_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_updateTaskRef", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
	@POST
	@Path("/updateTaskRef")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response updateTaskRef(String inputjson) {
		String result = null;
		// The action's string result is returned with 201.
		result = getWidgetRestAction().updateTaskRef(inputjson, getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	
	
	/**
	 * Like getUserAnnouncement, this returns a raw List, so the status is JAX-RS's default (204
	 * when the action returns null) rather than 201.
	 */
	@FICACTION(name = "getReferralDetails", label = "getReferralDetails.label", apidescription = "NICNEP_getReferralDetails_Desc.label", summary = "NICNEP_getReferralDetails_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_getReferralDetails", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
    @POST
    @Path("/getReferralDetails")
          @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List getReferralDetails(String inputjson) {
		String result = null;
		   // This placeholder list is replaced by the action's result on the next line, so the
		   // response holds only what getReferralDetails returns.
		   List referralVOList = new ArrayList();
      referralVOList = getWidgetRestAction().getReferralDetails(inputjson, getAPXCTXT());
      return referralVOList;
    }
	
	/**
	 * Returns the action's String directly, with JAX-RS choosing the status. A null result
	 * produces 204 No Content instead of a body.
	 */
	@FICACTION(name = "isReferralActiveForThisID", label = "isReferralActiveForThisID.label", apidescription = "NICNEP_isReferralActiveForThisID_Desc.label", summary = "NICNEP_isReferralActiveForThisID_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_isReferralActiveForThisID", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
    @POST
    @Path("/isReferralActiveForThisID")
          @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public String isReferralActiveForThisID(String inputjson) {
		String result = null;
      // The string from isReferralActiveForThisID is sent as is under the JSON content type, so
      // its format is set entirely by the action.
      result = getWidgetRestAction().isReferralActiveForThisID(inputjson, getAPXCTXT());
      return result;
    }
	
	/**
	 * Licensing details are inserted from the body and the action's string is returned with 201.
	 */
	@FICACTION(name = "insertLicensingDetails", label = "insertLicensingDetails.label", apidescription = "NICNEP_insertLicensingDetails_Desc.label", summary = "NICNEP_insertLicensingDetails_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_insertLicensingDetails", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
    @POST
    @Path("/insertLicensingDetails")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response insertLicensingDetails(String inputjson) {
          String result = null;
           // Validation of the licensing data happens inside insertLicensingDetails.
           result = getWidgetRestAction().insertLicensingDetails(inputjson,getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
	
	
	/**
	 * Returns a raw List like getReferralDetails. Note that the action method it calls is
	 * getLicensingDetailsList.
	 */
	@FICACTION(name = "getLicensingDetails", label = "getLicensingDetails.label", apidescription = "NICNEP_getLicensingDetails_Desc.label", summary = "NICNEP_getLicensingDetails_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_getLicensingDetails", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
    @POST
    @Path("/getLicensingDetails")
          @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List getLicensingDetails(String inputjson) {
      List referralVOList = new ArrayList();
      // The list comes from getLicensingDetailsList, and a null result gives 204 through JAX-RS's
      // default handling.
      referralVOList = getWidgetRestAction().getLicensingDetailsList(inputjson, getAPXCTXT());
      return referralVOList;
    }
	
	
	/**
	 * Overdue tasks are looked up from the body and context. The action's JSON string is returned
	 * with 201.
	 */
	@FICACTION(name = "getOverDueTasks", label = "getOverDueTasks.label", apidescription = "NICNEP_getOverDueTasks_Desc.label", summary = "NICNEP_getOverDueTasks_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_getLicensingDetails", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
    @POST
    @Path("/getOverDueTasks")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response getOverDueTasks(String inputjson) {
          // The overdue filter, for example a user or a date range, is interpreted entirely by the
          // action.
          String result = getWidgetRestAction().getOverDueTasks(inputjson, getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
	
	@FICACTION(name = "updateNotesDMSInfo", label = "updateNotesDMSInfo.label", apidescription = "NICNEP_updateNotesDMSInfo_Desc.label", summary = "NICNEP_updateNotesDMSInfo_Sum.label", params = { "inputjson", "oTaskVO" }, response = "201:files", nicserviceName = "updateNotesDMSInfo", nicserviceInput = "oTaskVO", nicserviceOutput = "files", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "checkExternalRefNum(files)", iconName = "")
    @POST
    @Path("/updateNotesDMSInfo")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response uploadNotesDMS(String inputjson) {
          String result = null;
           // The action records the document store details for notes from the body and returns its
           // result string.
           result = getWidgetRestAction().updateNotesDMSInfo(inputjson, getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
	
	/**
	 * Subordinate tasks still pending are retrieved with filter data from the body. The metadata
	 * names taskWidgetVOList as the output key.
	 */
	@FICACTION(name = "retrieveSubordinatePendingTask", label = "retrieveSubordinatePendingTask.label", apidescription = "NICNEP_retrieveSubordinatePendingTask_Desc.label", summary = "NICNEP_retrieveSubordinatePendingTask_Sum.label", params = { "inputjson", "subordinateTaskFilterVO" }, response = "201:taskWidgetVOList", nicserviceName = "NEP_retrieveSubordinatePendingTask", nicserviceInput = "subordinateTaskFilterVO", nicserviceOutput = "taskWidgetVOList", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "spliceEmptyItem(taskWidgetVOList);searchResultIndex(taskWidgetVOList);populateSubordinateTask(taskWidgetVOList);", iconName = "")
    @POST
    @Path("/retrieveSubordinatePendingTask")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response retrieveSubordinatePendingTask(String inputjson) {
          String result = null;
           // Which subordinates are included depends on the action and the current context, not on
           // this method.
           result = getWidgetRestAction().retrieveSubordinatePendingTask(inputjson,getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
	
	/**
	 * Automatic task creation forwards the body to createAutoTask; no create-or-update flag is
	 * involved, unlike createTask.
	 */
	@FICACTION(name = "createAutoTask", label = "createAutoTask.label", apidescription = "NICNEP_createAutoTask_Desc.label", summary = "NICNEP_createAutoTask_Sum.label", params = { "inputjson", "" }, response = "201:", nicserviceName = "NEP_createAutoTask", nicserviceInput = "", nicserviceOutput = "", nicserviceActionType = "", jsFunction = "", nicserviceCallback = "", iconName = "")
    @POST
    @Path("/createAutoTask")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createAutoTask(String inputjson) {
          String result = null;
           // The action's string result is returned with 201, ending the same forward-and-wrap
           // pattern used across the class.
           result = getWidgetRestAction().createAutoTask(inputjson,getAPXCTXT());
          return Response.status(201).entity(result).build();
    }
}
