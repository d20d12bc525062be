/*
 * Exposes reinstatement and CAT XOL operations as JSON POST endpoints, each of which hands its raw
 * request body to a newly built XOLRestAction and returns that action's string result. No state is
 * kept between requests. Every handler builds its own action from the servlet context and the
 * APXCTXT value inherited from FICRestService, then passes APXCTXT again on the call. Every
 * handler answers with status 201, so the HTTP status never varies with what the action returns.
 */
package com.renriza.nic.xol.rest;

import com.firstapex.fic.common.catalogue.FICACTION;
import com.firstapex.fic.utils.rest.FICRestService;
import com.renriza.nic.xol.restaction.XOLRestAction;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

/**
 * No handler declares fields. Each one depends only on the inherited getServletContext and
 * getAPXCTXT, so the handlers can be added or removed independently.
 */
public class XOLRestService extends FICRestService {
	
	/**
	 * A new action is built on each call rather than cached, so the servlet context and APXCTXT
	 * are read again for every request.
	 */
	private XOLRestAction getXOLRestAction(){
		
		XOLRestAction xolAction =  new XOLRestAction(this.getServletContext(),this.getAPXCTXT());
		return xolAction;
	}
	
	/**
	 * This is the first of six reinstatement endpoints. Unlike the endpoints further down, none of
	 * them carries a FICACTION annotation.
	 */
	@POST
    @Path("/enquireReinstatementClaim")       
    @Consumes("application/json")
    @Produces("application/json")
    public Response enquireReinstatementClaim(String inputjson) {
		XOLRestAction xolAction = getXOLRestAction();
        // The body goes through as an unparsed string, so parsing and validation happen inside
        // XOLRestAction. The string it returns is sent back unchanged.
        String result = xolAction.enquireReinstatementClaim(inputjson,this.getAPXCTXT());        
        // Status 201 is fixed here. It is the same whether result reports success or an error.
        return Response.status(201).entity(result).build();
    }
	
	@POST
    @Path("/calculateReinstatement")       
    @Consumes("application/json")
    @Produces("application/json")
    public Response calculateReinstatement(String inputjson) {
		XOLRestAction xolAction = getXOLRestAction();
        String result = xolAction.calculateReinstatement(inputjson,this.getAPXCTXT());        
        return Response.status(201).entity(result).build();
    }
	
	/**
	 * Clients call the singular path retrieveReinstatementDetail, while the Java method name ends
	 * in Details. Renaming the method leaves the URL unchanged; editing the Path value breaks
	 * callers.
	 */
	@POST
    @Path("/retrieveReinstatementDetail")       
    @Consumes("application/json")
    @Produces("application/json")
    public Response retrieveReinstatementDetails(String inputjson) {
		XOLRestAction xolAction = getXOLRestAction();
        String result = xolAction.retrieveReinstatementDetail(inputjson,this.getAPXCTXT());        
        return Response.status(201).entity(result).build();
    }
	
	/**
	 * The path is singular and the method name plural, as with retrieve above.
	 */
	@POST
    @Path("/refreshReinstatementDetail")       
    @Consumes("application/json")
    @Produces("application/json")
    public Response refreshReinstatementDetails(String inputjson) {
		XOLRestAction xolAction = getXOLRestAction();
        String result = xolAction.refreshReinstatementDetail(inputjson,this.getAPXCTXT());        
        return Response.status(201).entity(result).build();
    }
	
	/**
	 * The path, not the method name, is what callers use to save.
	 */
	@POST
    @Path("/saveReinstatementDetail")       
    @Consumes("application/json")
    @Produces("application/json")
    public Response saveReinstatementDetails(String inputjson) {
		XOLRestAction xolAction = getXOLRestAction();
        String result = xolAction.saveReinstatementDetail(inputjson,this.getAPXCTXT());        
        return Response.status(201).entity(result).build();
    }
	
	@POST
    @Path("/confirmReinstatement")       
    @Consumes("application/json")
    @Produces("application/json")
    public Response confirmReinstatement(String inputjson) {
		XOLRestAction xolAction = getXOLRestAction();
        String result = xolAction.confirmReinstatement(inputjson,this.getAPXCTXT());        
        return Response.status(201).entity(result).build();
    }
	
	/**
	 * The FICACTION name and nicservice values are separate from both the URL path and the Java
	 * method name, so changing one does not change the others.
	 */
	@FICACTION(name = "XOL_CATClaimsearch", label = "", jsFunction = "", nicservice="XOL_CATClaimsearch")
	@POST
	@Path("/searchCATXOL")
	@Consumes("application/json")
	@Produces("application/json")
	public Response searchCATXOL(String inputjson) {

		XOLRestAction xolAction = getXOLRestAction();
		String result = xolAction.searchCATXOL(inputjson,this.getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	@FICACTION(name = "extractCatXOL", label = "", jsFunction = "", nicservice="XOL_CATExtraction")
	@POST
	@Path("/extractCATXOL")
	@Consumes("application/json")
	@Produces("application/json")
	public Response extractCATXOL(String inputjson) {

		XOLRestAction xolAction = getXOLRestAction();
		String result = xolAction.extractCATXOL(inputjson,this.getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	@FICACTION(name = "retrieveCATXOLPanel", label = "", jsFunction = "", nicservice="XOL_CATPatternList")
	@POST
	@Path("/retrieveCATXOLPanel")
	@Consumes("application/json")
	@Produces("application/json")
	public Response retrieveCATXOLPanel(String inputjson) {

		XOLRestAction xolAction = getXOLRestAction();
		String result = xolAction.retrieveCATXOLPanel(inputjson,this.getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	@FICACTION(name = "retrieveCATXOLTreaty", label = "", jsFunction = "", nicservice="XOL_CATTreatyDetail")
	@POST
	@Path("/retrieveCATXOLTreaty")
	@Consumes("application/json")
	@Produces("application/json")
	public Response retrieveCATXOLTreaty(String inputjson) {

		XOLRestAction xolAction = getXOLRestAction();
		String result = xolAction.retrieveCATXOLTreaty(inputjson,this.getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	/**
	 * The path and the action method are both confirmCATXOL, but this Java method is named after
	 * its nicservice value. Clients reach it only by the path.
	 */
	@FICACTION(name = "confirmCATXOL", label = "", jsFunction = "", nicservice="XOL_CATAccumulation")
	@POST
	@Path("/confirmCATXOL")
	@Consumes("application/json")
	@Produces("application/json")
	public Response XOL_CATAccumulation(String inputjson) {

		XOLRestAction xolAction = getXOLRestAction();
		String result = xolAction.confirmCATXOL(inputjson,this.getAPXCTXT());
		return Response.status(201).entity(result).build();
	}

	/**
	 * Here the FICACTION name matches the path, while nicservice carries the longer
	 * XOL_abandonCATAccumulation value.
	 */
	@FICACTION(name = "abandonCATXOL", label = "", jsFunction = "", nicservice="XOL_abandonCATAccumulation")
	@POST
	@Path("/abandonCATXOL")
	@Consumes("application/json")
	@Produces("application/json")
	public Response abandonCATXOL(String inputjson) {

		XOLRestAction xolAction = getXOLRestAction();
		String result = xolAction.abandonCATXOL(inputjson,this.getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
	
	/**
	 * This endpoint follows the same build, delegate and 201 pattern as the reinstatement
	 * endpoints above, but it is tagged with FICACTION.
	 */
	@FICACTION(name = "calculateNonFacReinstatement", label = "", jsFunction = "", nicservice="XOL_calculateNonFacReinstatement")
	@POST
	@Path("/calculateNonFacReinstatement")
	@Consumes("application/json")
	@Produces("application/json")
	public Response calculateNonFacReinstatement(String inputjson) {

		XOLRestAction xolAction = getXOLRestAction();
		String result = xolAction.calculateNonFacReinstatement(inputjson,this.getAPXCTXT());
		return Response.status(201).entity(result).build();
	}

	@FICACTION(name = "confirmFacReinstatement", label = "", jsFunction = "", nicservice="XOL_confirmFacReinstatement")
	@POST
	@Path("/confirmFacReinstatement")
	@Consumes("application/json")
	@Produces("application/json")
	public Response confirmFacReinstatement(String inputjson) {

		// The action is built fresh here, as in every other handler, so no data from an earlier
		// calculateNonFacReinstatement call carries over.
		XOLRestAction xolAction = getXOLRestAction();
		String result = xolAction.confirmFacReinstatement(inputjson,this.getAPXCTXT());
		return Response.status(201).entity(result).build();
	}
}
