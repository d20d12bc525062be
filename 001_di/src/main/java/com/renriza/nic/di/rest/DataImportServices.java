/*
 * Exposes the data-import operations as JAX-RS endpoints: each POST method passes the raw JSON
 * body and the request's APXCTXT to a freshly built DataImportRestAction and wraps whatever it
 * returns in a 201 response. Uploads, batch lookups, error listings, exports and batch-monitor
 * searches all follow this pattern. The GET getFile method ends the error-download flow by
 * streaming, from the debug folder, the CSV that downloadErrorRecords wrote and named in its
 * reply.
 */
package com.renriza.nic.di.rest;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.helper.RestHelper;
import com.firstapex.fic.utils.rest.FICRestService;
import com.renriza.nic.di.restaction.DataImportRestAction;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

public class DataImportServices extends FICRestService {

	protected APXCTXT apxctxt = null;

	/**
	 * A new action is built on every call from the servlet context and the current context, so no
	 * action instance is reused across requests.
	 */
	private DataImportRestAction getDataImportRestAction() {
		DataImportRestAction restAction = new DataImportRestAction(this.getServletContext(), this.getAPXCTXT());
		return restAction;
	}

	/**
	 * Method to handle uploadCsv File request
	 * 
	 * @param inputjson
	 * @return
	 */
	@POST
	@Path("/importData")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response importData(String inputjson) {
		String result = null;
		result = this.getDataImportRestAction().importData(inputjson, this.getAPXCTXT());
		// The action turns caught exceptions into error JSON in its return value, so failures also
		// leave with status 201 and clients must inspect the body to tell them apart.
		return Response.status(Response.Status.CREATED).entity(result).build();
	}

	/**
	 * Method to handle getBatchDetails
	 * 
	 * @param inputjson
	 * @return
	 */
	@POST
	@Path("/getBatchDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getBatchDetails(String inputjson) {
		String result = null;
		result = this.getDataImportRestAction().getBatchDetails(inputjson, this.getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}

	/**
	 * Method to handle getBatchErrorDetails
	 * 
	 * @param inputjson
	 * @return List
	 */
	@POST
	@Path("/getBatchErrorDetails")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getBatchErrorDetails(String inputjson) {
		List result = null;
		result = this.getDataImportRestAction().getBatchErrorDetails(inputjson, this.getAPXCTXT());
		// The list of per-error VOs is handed over as the entity and left to the JSON provider; on
		// failure the action only logs and returns the rows built so far, so no error JSON appears
		// here.
		return Response.status(Response.Status.CREATED).entity(result).build();
	}

	/**
	 * service to handle downloadErrorRecords data
	 * 
	 *
	 * @param inputjson
	 * @return
	 */
	@POST
	@Path("/downloadErrorRecords")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response downloadErrorRecords(String inputjson) {
		String result = null;
		result = this.getDataImportRestAction().downloadErrorRecords(inputjson, this.getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}

	/**
	 * service to handle checkFileType data
	 * 
	 *
	 * @param inputjson
	 * @return
	 */
	@POST
	@Path("/checkFileType")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response checkFileType(String inputjson) {
		String result = null;
		result = this.getDataImportRestAction().checkFileType(inputjson, this.getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}

	/**
	 * Method to handle exportData File request
	 * 
	 * @param inputjson
	 * @return
	 */
	@POST
	@Path("/exportData")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response exportData(String inputjson) throws IOException {
		apxctxt = this.getAPXCTXT();
		String result = null;
		// Index 0 of the input fills the batch header and index 1 the export settings; the reply
		// carries the generated download file name.
		result = this.getDataImportRestAction().exportData(inputjson, this.getAPXCTXT());

		return Response.status(Response.Status.CREATED).entity(result).build();
	}

	@GET
	@Path("/getFile")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getFile(String inputjson) {
		apxctxt = this.getAPXCTXT();
		// The file name is read from the raw query string, since a GET request carries no JSON
		// body.
		String queryString = this.getHttpServletRequest().getQueryString();
		RestHelper restHelper = new RestHelper();
		Map keyValueMap = restHelper.getKeyValueMapFromQueryString(queryString);
		String filePath = (String) keyValueMap.get("fileName");
		// Only the last path element of fileName is kept, so the file is looked up directly in the
		// debug folder where downloadErrorRecords writes it; e.g. fileName=x/err.csv resolves to
		// err.csv in that folder.
		File file = new File(UtilsProxy.getDebugFolderPath() + new File(filePath).getName());
		ResponseBuilder response = Response.ok((Object) file);
		// The download name in this header uses the query value exactly as sent, while the file
		// opened above uses only its last element.
		response.header("Content-Disposition", "attachment; filename=\"" + keyValueMap.get("fileName") + "\"");
		// The text/csv type set here replaces the JSON type declared by @Produces for this
		// response.
		return response.type("text/csv").build();
	}

	/**
	 * To load the search details for BatchMonitor
	 * 
	 * @param inputjson
	 * @return
	 */
	@POST
	@Path("/searchBatchMonitor")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response searchBatchMonitor(String inputjson) {
		// The page size comes from configuration inside the action; only the start row and filters
		// come from the request.
		String result = this.getDataImportRestAction().searchBatchMonitor(inputjson, this.getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
}
