/*
 * JAX-RS resource exposing five POST endpoints under /DashboardServices. Each endpoint builds a
 * fresh DashboardRestAction from the servlet context and the request's APXCTXT. It passes the raw
 * JSON body plus the context to the matching action method and wraps the returned string in a 201
 * response. The @FICACTION metadata on each method names its service, labels, payload keys and
 * client-side hooks for the surrounding framework.
 */
package com.renriza.nic.nep.dashboard.rest;

import com.firstapex.fic.common.catalogue.FICACTION;
import com.firstapex.fic.common.catalogue.NDFSApi;
import com.firstapex.fic.utils.rest.FICRestService;
import com.renriza.nic.nep.dashboard.restaction.DashboardRestAction;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@NDFSApi(path = "/DashboardServices", name = "DashboardServices", description = "NICNEP.DashboardServices.label")
public class DashboardServices extends FICRestService{

	/**
	 *  Creates the action object for the current request
	 * @return - DashboardRestAction
	 */
	private DashboardRestAction getDashboardRestAction() {
		// A new action is built per call so that it is bound to the servlet context and APXCTXT of
		// the current request only.
		DashboardRestAction action = new DashboardRestAction(getServletContext(), getAPXCTXT());
		return action;
	}
	
	
	/**
	 * Unlike save, list and details, this action names no payload key in params, response or the
	 * service input and output.
	 */
	@FICACTION(
			name = "getUserDashboardDetails",
			label = "getUserDashboardDetails.label",
			apidescription = "NICNEP_getUserDashboardDetails_Desc.label",
			summary = "NICNEP_getUserDashboardDetails_Sum.label",
			params = { "inputjson", "" },
			response = "201:",
			nicserviceName = "NEP_getUserDashboardDetails",
			nicserviceInput = "",
			nicserviceOutput = "",
			nicserviceActionType = "")
	@POST
	@Path("/getUserDashboardDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getUserDashboardDetails(String inputjson) {
			
			// The action receives both the raw body and the context; the user to load comes from
			// the context, not from the body.
			String result = null;
			result = getDashboardRestAction().getUserDashboardDetails(inputjson, getAPXCTXT() );
		// Reports 201 even though this is a read; clients must accept 201, not 200, as success.
		return Response.status(201).entity(result).build();
	}
	
	@FICACTION(
			name = "saveUserDashboardDetails",
			label = "NICNEP.save.label",
			apidescription = "NICNEP_saveUserDashboardDetails_Desc.label",
			summary = "NICNEP_saveUserDashboardDetails_Sum.label",
			params = { "inputjson", "dashboards" },
			response = "201:dashboards",
			nicserviceName = "NEP_saveUserDashboardDetails",
			nicserviceInput = "dashboards",
			nicserviceOutput = "dashboards",
			nicserviceActionType = "",
			jsFunction = "initServiceCall();",
			nicserviceCallback = "saved(dashboards)",
			iconName = "")
	@POST
	@Path("/saveUserDashboardDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response saveUserDashboardDetails(String inputjson) {
			String result = null;
			// The saved dashboard is filed under the caller's web operator id whatever the JSON
			// carries, because the DAO overwrites user_id.
			result = getDashboardRestAction().saveUserDashboardDetails(inputjson, getAPXCTXT());
			return Response.status(201).entity(result).build();
	}
	
	/**
	 * Returns the widget list for the caller's operator group
	 * @param inputjson
	 * @return
	 */
	 @FICACTION(
				name = "getWidgetList",
				label = "getWidgetList.label",
				apidescription = "NICNEP_getWidgetList_Desc.label",
				summary = "NICNEP_getWidgetList_Sum.label",
				params = { "inputjson", "widgetlist" },
				response = "201:widgetlist",
				nicserviceName = "NEP_getWidgetList",
				nicserviceInput = "widgetlist",
				nicserviceOutput = "widgetlist",
				nicserviceActionType = "",
				jsFunction = "",
				nicserviceCallback = "",
				iconName = "")
	@POST
	@Path("/getWidgetList")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getWidgetList(String inputjson) {
			String result = null;
			result = getDashboardRestAction().getWidgetList(inputjson, getAPXCTXT());
			// The action's string is sent as the body unchanged, so its JSON shape is fixed by
			// DashboardRestAction alone.
			return Response.status(201).entity(result).build();
	}
	@FICACTION(
			name = "getWidgetDetails",
			label = "getWidgetDetails.label",
			apidescription = "NICNEP_getWidgetDetails_Desc.label",
			summary = "NICNEP_getWidgetDetails_Sum.label",
			params = { "inputjson", "widgetcontent" },
			response = "201:widgetcontent",
			nicserviceName = "NEP_getWidgetDetails",
			nicserviceInput = "widgetcontent",
			nicserviceOutput = "widgetcontent",
			nicserviceActionType = "",
			jsFunction = "initServiceCall();",
			nicserviceCallback = "add(widgetcontent)",
			iconName = "")
	@POST
	@Path("/getWidgetDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getWidgetDetails(String inputjson) {
			String result = null;
			// The widget is found from criteria in inputjson, and its attribute list is fetched as
			// a second query under the found widget id.
			result = getDashboardRestAction().getWidgetDetails(inputjson, getAPXCTXT());
			return Response.status(201).entity(result).build();
	}
	
	/**
	 * Returns the slide details
	 * @param inputjson
	 * @return
	 */
	 @FICACTION(
				name = "getSlideDetails",
				label = "getSlideDetails.label",
				apidescription = "NICNEP_getSlideDetails_Desc.label",
				summary = "NICNEP_getSlideDetails_Sum.label",
				params = { "inputjson", "" },
				response = "201:",
				nicserviceName = "NEP_getSlideDetails",
				nicserviceInput = "",
				nicserviceOutput = "",
				nicserviceActionType = "",
				jsFunction = "",
				nicserviceCallback = "",
				iconName = "")
	@POST
	@Path("/getSlideDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getSlideDetails(String inputjson) {
			String result = null;
			// Like the other endpoints, this one answers 201 with the action's string as the body.
			// If the action returns null, the response carries no entity.
			result = getDashboardRestAction().getSlideDetails(inputjson, getAPXCTXT());
			return Response.status(201).entity(result).build();
	}	
}
