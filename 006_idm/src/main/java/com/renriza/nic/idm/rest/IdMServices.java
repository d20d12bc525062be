/*
 * Exposes the identity-management REST endpoints: users, user groups, menus and menu groups,
 * authorization groups, branches, leaves and branch licenses, plus login, logout and password
 * recovery. Most endpoints build a fresh IdMRestAction, pass the raw JSON body and request context
 * through, and wrap the returned string in a 201 response, so success or failure is carried in the
 * JSON and not in the status. The login paths (validateLogin, trustedAuthentication, forceLogin)
 * also create the session, issue a "nicAccessCookie" whose random value is mirrored in the
 * session, and on success append the service-list JSON files to the result as one array. Shared
 * state is the session map read from IdMSessionListener and the static
 * IdMAuthServerHelper.authClientRequestMap. validateLogin runs isConcurrentLogin, which logs off
 * the caller's own session before checking for other sessions of the same user.
 */
package com.renriza.nic.idm.rest;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.RandomIdGenerator;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.rest.FICRestService;
import com.renriza.nic.idm.auth.authClient.IdMAuthClientHelper;
import com.renriza.nic.idm.auth.authServer.IdMAuthServerHelper;
import com.renriza.nic.idm.auth.common.AuthClientVO;
import com.renriza.nic.idm.restaction.IdMRestAction;
import com.renriza.nic.idm.utils.IdMCryptoHelper;
import com.renriza.nic.idm.vo.IdMSessionVO;
import com.renriza.nic.idm.vo.UserVO;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpSession;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * The servlet context, APXCTXT, HTTP session, request, response and log used throughout come from
 * FICRestService; none are fields of this class.
 */
public class IdMServices extends FICRestService{
	
		/**
		 * Builds a new action for every call, bound to the servlet context and the current
		 * request's APXCTXT, so no action state is shared between requests or endpoints.
		 */
		private IdMRestAction getIdMRestAction(){
			IdMRestAction action = new IdMRestAction(getServletContext(), getAPXCTXT());
			return action;
		}
		
		@POST
		@Path("/createUser")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response createUser(String inputjson){
			String result = null;
			IdMRestAction action = getIdMRestAction();
			result = action.createUser(inputjson,getAPXCTXT());
			// The status is 201 whatever the action returns, and that holds for nearly every
			// endpoint below, so callers have to read the JSON body to tell success from an error.
			return Response.status(Response.Status.CREATED).entity(result).build();
		}
		
		
		@POST
		@Path("/getUserDetails")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response getUserDetails(String inputjson){
			String result = null;
			IdMRestAction action = getIdMRestAction();
			// Shares the action method with getUserInformation; the two differ only in the
			// trailing int argument, 0 here and 1 there.
			result = action.getUserDetails(inputjson,getAPXCTXT(),0);
			return Response.status(Response.Status.CREATED).entity(result).build();
		}
		
		
		@POST
		@Path("/getUserInformation")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response getUserInformation(String inputjson){
			String result = null;
			IdMRestAction action = getIdMRestAction();
			// Same call as getUserDetails but with 1 as the last argument.
			result = action.getUserDetails(inputjson,getAPXCTXT(),1);
			return Response.status(Response.Status.CREATED).entity(result).build();
		}
		
		
		@POST
		@Path("/getUserList")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response getUserList(String inputjson){
			String result = null;
			IdMRestAction action = getIdMRestAction();
			result = action.getUserList(inputjson,getAPXCTXT());
			return Response.status(Response.Status.CREATED).entity(result).build();
		}
		@POST
		@Path("/updateUser")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response updateUser(String inputjson){
			String result = null;
			IdMRestAction action = getIdMRestAction();
			APXCTXT apxctxt = getAPXCTXT();
			// The language is read before the update so that a locale change made through the same
			// apxctxt object during the update can be detected afterwards.
			String lang = apxctxt.getLocale().getLanguage();
			result = action.updateUser(inputjson,apxctxt);
			// Only a changed language, for example "en" before and "fr" after, writes the context
			// back to the session under "wuiAPEXCTXT"; an unchanged one leaves the session
			// attribute alone.
			if(!lang.equalsIgnoreCase(apxctxt.getLocale().getLanguage())) {
				this.getHttpSession().setAttribute("wuiAPEXCTXT", apxctxt);
			}
			return Response.status(Response.Status.CREATED).entity(result).build();
		}
		
		@POST
		@Path("/updateMyProfile")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response updateMyProfile(String inputjson){
			String result = null;
			// The action's string result is parsed into a tree only to pick the HTTP status; the
			// body sent back is the unmodified string.
			ObjectMapper mapper = new ObjectMapper();
			JsonNode resultNode = null;
			IdMRestAction action = getIdMRestAction();
			APXCTXT apxctxt = getAPXCTXT();
			String lang = apxctxt.getLocale().getLanguage();
			try{
				result = action.updateMyProfile(inputjson,apxctxt);
				// Same locale write-back rule as updateUser: the session copy is refreshed only
				// when the language differs from the one read before the call.
				if(!lang.equalsIgnoreCase(apxctxt.getLocale().getLanguage())) {
					this.getHttpSession().setAttribute("wuiAPEXCTXT", apxctxt);
				}
				resultNode = mapper.readTree(result);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			// 201 when the result has a "SUCCESS" or "status" key, or an "error" array whose
			// second element (index 1) has an errCode other than IDM_ERR_68, compared
			// case-insensitively. For example {"error":[{...},{"errCode":"IDM_ERR_68"}]} and a
			// result with none of these keys both give 403 FORBIDDEN.
			if (resultNode.has("SUCCESS") || resultNode.has("status")
					|| (resultNode.has("error")
							&& !resultNode.path("error").get(1).get("errCode").asText().equalsIgnoreCase("IDM_ERR_68"))) {
				return Response.status(Response.Status.CREATED).entity(result).build();
			} else {
				return Response.status(Response.Status.FORBIDDEN).entity(result).build();
			}
			
		}
		
		@POST
		@Path("/validateLogin")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response validateLogin(String inputjson){

			log.debug("--> validateLogin");
			ObjectMapper mapper = new ObjectMapper();
			JsonNode serviceListNode = null;
			JsonNode serviceListCtryNode = null;
			String result = null;
			UserVO userVO = null;
			// Both entries stay null unless the new-session branch below runs; they feed the
			// "vector" and "scalar-limit" response headers.
			String[] encryptionParams = new String[2];
			
			// Unlike the session-bound endpoints, the action gets no APXCTXT, and validateLogin is
			// also passed null for it.
			IdMRestAction action = new IdMRestAction(this.getServletContext(),null);
			try {
				// A null or empty error list on the returned UserVO is what the code below treats
				// as valid credentials.
				userVO = action.validateLogin(inputjson, null);
				log.debug("## Log-in request received for user id: "+userVO.getUser_id());
				
				// With errors present, no concurrency check or session is made; control goes
				// straight to getOutputJSON, which renders the error list.
				if(null == userVO.getErrorVOList() || userVO.getErrorVOList().size() == 0){
					// isConcurrentLogin first logs off any session already tied to this request,
					// so that happens even when this call then returns false.
					if(this.isConcurrentLogin(userVO.getUser_id())){
						// The flag value read here is echoed to the client as given. For example
						// "Y" yields {"concurrentLogin":"Y" , "forceLogOff":"Y" }, and the early
						// return means no session, cookie or encryption headers are produced.
						String forceLogOff = FICConfigUtils.getConfigProp("IDM","/IDM/ForceLogOff");
						log.debug("## Concurrent login status for user id: "+userVO.getUser_id()+" is true. i.e. User is already logged-in");
						log.debug("<-- validateLogin");
						return Response.status(Response.Status.CREATED).entity("{\"concurrentLogin\":\"Y\" , \"forceLogOff\":\"" + forceLogOff + "\" }").build();
					}
					else
					{
						log.debug("## Concurrent login status for user id: "+userVO.getUser_id()+" is false. i.e. User is not logged-in elsewhere");
						// The UserVO returned by createUserSession replaces the original and is
						// what getOutputJSON renders.
						userVO = action.createUserSession(userVO, this.getHttpServletRequest());
						// Random access id shared between the session and the cookie
						String nicAccessId = RandomIdGenerator.getNextRandomId();
						this.getHttpSession().setAttribute("nicAccessCookieAttrib", nicAccessId);
						Cookie cookie = new Cookie("nicAccessCookie",nicAccessId);
						cookie.setMaxAge(-1); // Session cookie
						cookie.setPath("/"); // So that cookie available to whole application
						// The Secure flag follows the request scheme, so the cookie is restricted
						// to HTTPS only when the login itself came over HTTPS.
						cookie.setSecure(this.getHttpServletRequest().isSecure());
						this.getHttpServletResponse().addCookie(cookie);
						HttpSession httpSession = this.getHttpSession();
						// getEncryptionPassPhrase takes the session just created and returns two
						// strings, which become the "vector" and "scalar-limit" headers of the
						// final response.
						IdMCryptoHelper idMCryptoHelper = new IdMCryptoHelper(128, 1000);
						encryptionParams = idMCryptoHelper.getEncryptionPassPhrase(httpSession);
				
					}
				}
				// Renders either the user or the errors into the JSON string checked next; the 0
				// argument selects the same rendering used by trustedAuthentication and the
				// refused branch there.
				result = action.getOutputJSON(userVO, userVO.getErrorVOList(), inputjson, 0);
				// Only a result with no top-level "error" key gets the service lists appended, the
				// auth-client redirect check and the audit entry.
				if(mapper.readTree(result).get("error") == null ){
					serviceListNode = mapper.readTree(new File(
							UtilsProxy.getFilePath()+ "ServiceList.json"));
					serviceListCtryNode = mapper.readTree(new File(
							UtilsProxy.getFilePath()+ "ServiceList_ctry.json"));
					// The result becomes a three-element JSON array in fixed order, [loginResult,
					// ServiceList.json, ServiceList_ctry.json], so clients must read it by
					// position; an unreadable file throws and leaves result as the unwrapped login
					// JSON.
					result = "["+result+","+mapper.writeValueAsString(serviceListNode)+","+mapper.writeValueAsString(serviceListCtryNode)+"]";
					if(this.getHttpServletRequest().getCookies() != null) {
						
						// An "authClientRequestId" cookie with a non-empty value switches the
						// response from JSON to a redirect built for the waiting auth client.
						for (Cookie cookie : this.getHttpServletRequest().getCookies()) {
							// Verify if its the cookie of our interest	
							if (cookie.getName().equals("authClientRequestId")) {
								String authClientRequestId = cookie.getValue();
								if(FICStringUtils.isNotEmpty(authClientRequestId))
								{
									// The pending client request is looked up in the static map
									// shared across requests, keyed by the cookie value.
									AuthClientVO clientDetailsVO = (AuthClientVO)IdMAuthServerHelper.authClientRequestMap.get(authClientRequestId);
									IdMAuthServerHelper idMAuthServerHelper = new IdMAuthServerHelper();
									String sessionStateCode = (String)this.getHttpSession().getAttribute("sessionStateCode");
									String authenticationResponse = idMAuthServerHelper.generateAuthenticationResponse(userVO,clientDetailsVO,sessionStateCode);
									// The entry is removed and the cookie cleared once the
									// response URL is built, so the same request id cannot produce
									// a second redirect.
									IdMAuthServerHelper.authClientRequestMap.remove(authClientRequestId);
									this.getHttpServletResponse().addCookie(idMAuthServerHelper.removieCookie("authClientRequestId"));
									
									try {
										// Returns a 303 See Other to the generated URL, skipping
										// the audit entry and encryption headers. A
										// URISyntaxException is only printed, and the method then
										// continues with the normal 201 path.
										return Response.seeOther(new URI(authenticationResponse)).build();
									} catch (URISyntaxException e) {
										e.printStackTrace();
									}
									
									
								}
							}
						}
					
					}
				
				
					// Reached only for a successful login without an auth-client redirect; it
					// records the login with the client IP from the current APXCTXT.
					log.audit(userVO.getUser_id(), "IDM", "A_Action_IDM_Login.label", "A_IDM_UserLogin.label",
					userVO.getUser_id(),"A_FIC_IDM_EN_0035",new HashMap<String, String>(),getAPXCTXT().getIpAddress());
					
				}
			
			} catch (Exception e) {
				// Any failure is only printed, and the response below is still built from whatever
				// result holds, which may be null.
				e.printStackTrace();
			}
			log.debug("<-- validateLogin");
			return Response.status(Response.Status.CREATED).entity(result).header("Access-Control-Allow-Credentials", true)
					.header("vector", encryptionParams[0]).header("scalar-limit", encryptionParams[1]).build();
		}
		@POST
		@Path("/trustedAuthentication")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response trustedAuthentication(String inputjson){

			log.debug("--> trustedAuthentication");
			ObjectMapper mapper = new ObjectMapper();
			ArrayList<ErrorVO> errorVOList = new ArrayList<ErrorVO>();
			ErrorVO errorVO = new ErrorVO();
			JsonNode serviceListNode = null;
			JsonNode serviceListCtryNode = null;
			JsonNode screenURLMappingNode = null;
			
			String result = null;
			
			UserVO userVO = null;
			
			// Same login flow as validateLogin but without the concurrent-login check, the
			// auth-client redirect or the encryption headers.
			IdMRestAction action = new IdMRestAction(this.getServletContext(),null);
			try {
				// This endpoint works only when the IDM AuthenticationType property equals "None"
				// (case-insensitive); any other value returns error IDM_ERR_79.
				String authenticationType = FICConfigUtils.getConfigProp("IDM","IDM/AuthenticationType");
				
				if(authenticationType.equalsIgnoreCase("None"))
				{
					userVO = action.validateLogin(inputjson, null);
					if(null == userVO.getErrorVOList() || userVO.getErrorVOList().size() == 0){
					
							// A session and the mirrored access cookie are created exactly as in
							// validateLogin, but no existing session is logged off first.
							userVO = action.createUserSession(userVO, this.getHttpServletRequest());
							// Random access id shared between the session and the cookie
							String nicAccessId = RandomIdGenerator.getNextRandomId();
							this.getHttpSession().setAttribute("nicAccessCookieAttrib", nicAccessId);
							Cookie cookie = new Cookie("nicAccessCookie",nicAccessId);
							cookie.setMaxAge(-1); // Session cookie
							cookie.setPath("/"); // So that cookie available to whole application
							cookie.setSecure(this.getHttpServletRequest().isSecure());
							this.getHttpServletResponse().addCookie(cookie);

					}
					result = action.getOutputJSON(userVO, userVO.getErrorVOList(), inputjson, 0);
					if(mapper.readTree(result).get("error") == null ){
						serviceListNode = mapper.readTree(new File(
								UtilsProxy.getFilePath()+ "ServiceList.json"));
						serviceListCtryNode = mapper.readTree(new File(
								UtilsProxy.getFilePath()+ "ServiceList_ctry.json"));
						
						screenURLMappingNode = mapper.readTree(new File(
								UtilsProxy.getFilePath()+ "ScreenURLMapping.json"));
						
						// Unlike the other login paths, the success array has four elements: login
						// result, ServiceList.json, ServiceList_ctry.json and
						// ScreenURLMapping.json.
						result = "["+result+","+mapper.writeValueAsString(serviceListNode)+","+mapper.writeValueAsString(serviceListCtryNode)+","+mapper.writeValueAsString(screenURLMappingNode)+"]";
						
						
						
					}					
				}
				else
				{
					// A fatal error entry is built by hand, and getOutputJSON renders it with a
					// null user since validation never ran.
					errorVO.setErrCode("IDM_ERR_79");
					errorVO.setErrType("ERROR");
					errorVO.setFatal(true);
					errorVOList.add(errorVO);

					result = action.getOutputJSON(userVO, errorVOList, inputjson, 0);
					log.debug("<-- trustedAuthentication");
				}
					
				
			} catch (Exception e) {
				// Exceptions are logged, not rethrown; result may then be null or hold the
				// unwrapped login JSON.
				log.error("IDM", "Error while executing trustedAuthentication ", "", e);;
			}
			log.debug("<-- trustedAuthentication");
			return Response.status(Response.Status.CREATED).header("Access-Control-Allow-Credentials", true)
					.entity(result).build();
		}
		
		@POST
		@Path("/getEncryptionKey")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response getEncryptionKey(String inputjson){
		
			
			// The request body is ignored and the response body is always empty; only the "vector"
			// header carries data.
			String result = "";
			String encryptionPassPhrase = "";

			// With PRODUCT /UTILS/SecurityCheck set to "Y" (any case) a new random id is returned;
			// any other value, including a missing one, yields the literal "N".
			if("Y".equalsIgnoreCase(FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/SecurityCheck")))
			{	
				encryptionPassPhrase = RandomIdGenerator.getNextRandomId();
			}
			else
			{
				encryptionPassPhrase = "N";
			}
			return Response.status(Response.Status.CREATED).entity(result).header("vector",encryptionPassPhrase ).build();
		}
		
		@POST
		@Path("/forceLogin")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response forceLogin(String inputjson){
			
			log.debug("--> forceLogin");
			String result = null;
			String [] encryptionParams = new String[2];
			ObjectMapper mapper = new ObjectMapper();
			JsonNode serviceListNode = null;
			JsonNode serviceListCtryNode = null;
			IdMRestAction action = new IdMRestAction(this.getServletContext(),null);
			boolean loginAccepted = false;
			try{
				// The action receives the servlet request, so any session work for the forced
				// login happens inside it, not here.
				result = action.forceLogin(inputjson, this.getHttpServletRequest());
				// loginAccepted is set only when the action's JSON has no "error" key and is what
				// allows the cookie and key steps below.
				if(mapper.readTree(result).get("error") == null ){
					loginAccepted = true;
					
					serviceListNode = mapper.readTree(new File(
							UtilsProxy.getFilePath()+ "ServiceList.json"));
					serviceListCtryNode = mapper.readTree(new File(
							UtilsProxy.getFilePath()+ "ServiceList_ctry.json"));
					result = "["+result+","+mapper.writeValueAsString(serviceListNode)+","+mapper.writeValueAsString(serviceListCtryNode)+"]";
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			// For example, if the action throws before returning, result stays null and the client
			// gets the IDM_ERR_97 error JSON; an error result from the action is returned
			// unchanged.
			if (result == null || !loginAccepted || this.getHttpSession() == null) // refused or nothing to take over: no session was created
				return Response.status(Response.Status.CREATED).entity(result != null ? result : action.getErrorJSONString("IDM_ERR_97")).build();
			// From here on a session is known to exist, so the access id is mirrored into it and
			// the cookie exactly as in validateLogin.
			String nicAccessId = RandomIdGenerator.getNextRandomId();
			this.getHttpSession().setAttribute("nicAccessCookieAttrib", nicAccessId);
			Cookie cookie = new Cookie("nicAccessCookie",nicAccessId);
			cookie.setMaxAge(-1); // Session cookie
			cookie.setPath("/"); // So that cookie available to whole application
			cookie.setSecure(this.getHttpServletRequest().isSecure());
			this.getHttpServletResponse().addCookie(cookie);
			HttpSession httpSession = this.getHttpSession();
			// Encryption parameters are issued only for an accepted forced login, giving the same
			// "vector" and "scalar-limit" headers as a normal login.
			IdMCryptoHelper idMCryptoHelper = new IdMCryptoHelper(128, 1000);
			encryptionParams = idMCryptoHelper.getEncryptionPassPhrase(httpSession);
			log.debug("<-- forceLogin");
			return Response.status(Response.Status.CREATED).entity(result).header("Access-Control-Allow-Credentials", true)
					.header("vector", encryptionParams[0]).header("scalar-limit", encryptionParams[1]).build();
		}
		
		/**
		 * Returns true only when another tracked session belongs to userId and the IDM
		 * ConcurrentLogin property is "N". The scan stops at the first session for that user
		 * either way, so with the property set to "Y" a match returns false at once.
		 */
		private boolean isConcurrentLogin(String userId){
			log.debug("--> isConcurrentLogin");
			// Log off the session attached to the current request, if any
			HttpSession httpSession = this.getHttpSession();
			
			if(httpSession != null){
				log.debug("## Session already exists for user id: "+userId);
				log.debug("## Invalidating session...");
				// Logs off by session id through IdMSessionListener before the scan, so a
				// successful login always replaces whatever session the request carried.
				IdMSessionListener.forceLogoff(httpSession.getId());
			}
			// Now check all sessions still in memory to see if user already logged in remotely
			Map currentSessionMap = IdMSessionListener.getSession();
			if(null != currentSessionMap && currentSessionMap.size() > 0){
				Set currentSessionSet = currentSessionMap.keySet();
				Iterator it = currentSessionSet.iterator();
				while(it.hasNext()){
					String sessionId = (String)it.next();
					IdMSessionVO sessionVO = (IdMSessionVO)currentSessionMap.get(sessionId);
					// User ids are compared with equals, so the match is case-sensitive.
					if(sessionVO.getUserId().equals(userId)){
						log.debug("## Session already exists for user id: "+userId);
						if("N".equalsIgnoreCase(FICConfigUtils.getConfigProp("IDM","/IDM/ConcurrentLogin")))
						{
							
							log.debug("## Return status as True to the calling method for force log-in alert");
							log.debug("<-- isConcurrentLogin");
							return true;
						}
						else
						{
							log.debug("## Allowing @@ Concurrent Login @@ as security flag is [N] ");
							return false;
						}
					}
				}
			}
			log.debug("<-- isConcurrentLogin");
			return false;
		}
		
		@POST
		@Path("/updatePassword")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response updatePassword(String inputjson){
			String result = null;
			IdMRestAction action = getIdMRestAction();
			result = action.updatePassword(inputjson,getAPXCTXT());
			return Response.status(Response.Status.CREATED).entity(result).build();
		}
		
		@POST
		@Path("/fetchPasswordRecoveryQuestions")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response fetchPasswordRecoveryQuestions(String inputjson){
			String result = null;
			IdMRestAction action = new IdMRestAction(this.getServletContext(), getAPXCTXT());
			// The action gets the request context, but the method is called with null as its
			// second argument, as in validatePasswordRecovery.
			result = action.fetchPasswordRecoveryQuestions(inputjson,null);
			return Response.status(Response.Status.CREATED).entity(result).build();
		}
		
		@POST
	    @Path("/validatePasswordRecovery")
	    @Consumes({MediaType.APPLICATION_JSON})
	    @Produces({MediaType.APPLICATION_JSON})
	    public Response validatePasswordRecovery(String inputjson){
	        String result = null;
	        IdMRestAction action = new IdMRestAction(this.getServletContext(), getAPXCTXT());
	        result = action.validatePasswordRecovery(inputjson,null);
	        return Response.status(Response.Status.CREATED).entity(result).build();
	    }
	    /**
	     * Reports only whether getHttpSession returns a session; the JSON body is unused, and the
	     * answer says nothing about which user owns that session.
	     */
	    @GET
	    @Path("/isSessionValid")
	    @Produces({MediaType.APPLICATION_JSON})
	    public Response isSessionValid(String inputjson){
	        String result = null;
	        if(this.getHttpSession() == null)
	        {
	        	result = "{\"status\":false}";
	        }
	        else
	        {
	        	result = "{\"status\":true}";
	        }
	        return Response.status(Response.Status.CREATED).entity(result).build();
	    }
	    	
	    @POST
		@Path("/doLogout")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response doLogout(String inputjson){
			log.debug("--> doLogout");
			IdMAuthServerHelper idMAuthServerHelper = new IdMAuthServerHelper();
			IdMAuthClientHelper idMAuthClientHelper = new IdMAuthClientHelper();
	    	HttpSession currentSession = this.getHttpSession();
	    	if (currentSession != null){
	    		log.debug("Logging off Session : " + currentSession.getId());
	    		// A stored state code marks a session that was also signed in at an auth server,
	    		// and that server is told to end it before the local logoff.
	    		String authServerSessionStateCode =(String)currentSession.getAttribute("authServerSessionStateCode");
	    		
	    		if(FICStringUtils.isNotEmpty(authServerSessionStateCode))
	    		{
	    			idMAuthClientHelper.invalidateSessionAtAuthServer("IdM",authServerSessionStateCode);
	    		}
	    		// Local logoff goes through IdMSessionListener by session id, the same call
	    		// isConcurrentLogin uses.
	    		IdMSessionListener.forceLogoff(currentSession.getId());
	    	}
	    	// The cookie is cleared and "Success" is returned even when there was no session to
	    	// log off.
	    	this.getHttpServletResponse().addCookie(idMAuthServerHelper.removieCookie("nicAccessCookie"));
	    	String result = "{\"status\":\"Success\"}";
	    	log.debug("<-- doLogout");
			return Response.status(Response.Status.CREATED).entity(result).build();
		}
		
		@POST
		@Path("/deleteUser")
		@Consumes({MediaType.APPLICATION_JSON})
		@Produces({MediaType.APPLICATION_JSON})
		public Response deleteUser(String inputjson){
			String result = null;
			IdMRestAction action = getIdMRestAction();
			result = action.deleteUser(inputjson,getAPXCTXT());
			return Response.status(Response.Status.CREATED).entity(result).build();
		}
		
	/**
	 * User-group, menu, menu-group and authorization-group endpoints from here on all pass the
	 * JSON body and current APXCTXT to the matching action method and return its string with
	 * status 201.
	 */
	@POST
	@Path("/createUserGroup")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response createUserGroup(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.createUserGroup(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	
	@POST
	@Path("/getUserGroupDetails")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getUserGroupDetails(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.getUserGroupDetails(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/getUserGroupList")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getUserGroupList(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.getUserGroupList(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	
	@POST
	@Path("/updateUserGroupDetails")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response updateUserGroupDetails(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.updateUserGroupDetails(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	
	@POST
	@Path("/deleteUserGroup")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response deleteUserGroup(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.deleteUserGroup(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	
	@POST
	@Path("/importMasterMenu")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response importMasterMenu(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.importMasterMenu(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	/**
	 * Takes no request body; the action builds the master menu from the context alone.
	 */
	@POST
	@Path("/getMasterMenu")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getMasterMenu() {

		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.getMasterMenu(getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
		
		
		
	}
	
	
	@POST
	@Path("/getMenuGroupDetails")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getMenuGroupDetails(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.getMenuGroupDetails(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	
	@POST
	@Path("/getMenuGroupList")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getMenuGroupList(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.getMenuGroupList(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	
	@POST
	@Path("/saveMenuGroupDetails")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response saveMenuGroupDetails(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.saveMenuGroupDetails(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	
	@POST
	@Path("/updateMenugroupDetails")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response updateMenugroupDetails(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.updateMenugroupDetails(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	
	@POST
	@Path("/deleteMenuGroupDetails")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response deleteMenuGroupDetails(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.deleteMenuGroupDetails(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	
	@POST
	@Path("/getUserMenu")
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getUserMenu(String inputjson) {

		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.getUserMenu(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();

		
	}
	
	@POST
	@Path("/createAuthGroup")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response createAuthGroup(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.createAuthGroup(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}

	@POST
	@Path("/getAuthGroupDetails")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getAuthGroupDetails(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.getAuthGroupDetails(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/getAuthGroupList")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getAuthGroupList(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.getAuthGroupList(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	
	@POST
	@Path("/updateAuthGroupDetails")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response updateAuthGroupDetails(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.updateAuthGroupDetails(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/deleteAuthGroup")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response deleteAuthGroup(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.deleteAuthGroup(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	/**
	 * Lists sessions through the action; the forceLogoff endpoint below is the matching way to end
	 * one named in the JSON body.
	 */
	@POST
	@Path("/getLoggedInUsers")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getLoggedInUsers(String inputjson) {

		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.getLoggedInUsers(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();

	}
	
	@POST
	@Path("/forceLogoff")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response forceLogoff(String inputjson) {
		
		// Unlike isConcurrentLogin, which calls IdMSessionListener directly, this logoff goes
		// through the action and is driven by the JSON body; no APXCTXT is passed to the method
		// itself.
		IdMRestAction action = new IdMRestAction(this.getServletContext(),getAPXCTXT());
		log.debug("--> forceLogoff");
		String result = null;
		result = action.forceLogoff(inputjson);
		log.debug("<-- forceLogoff");
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/validateInstallation")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response validateInstallation(String inputjson) {
		
		// Built with a null APXCTXT and called with null, like the login endpoints.
		IdMRestAction action = new IdMRestAction(this.getServletContext(),null);
		log.debug("--> validateInstallation");
		String result = null;
		result = action.validateInstallation(inputjson,null);
		log.debug("<-- validateInstallation");
		return Response.status(Response.Status.CREATED).entity(result).build();

		
		
	}
	@POST
	@Path("/confirmUserPassword")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	
	public Response confirmUserPassword(String inputjson){
		IdMRestAction action = getIdMRestAction();
		String result = null;
		result = action.confirmUserPassword(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/importMasterMenuDesc")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	
	public Response importMasterMenuDesc(String inputjson){
		IdMRestAction action = getIdMRestAction();
		String result = null;
		result = action.importMasterMenuDesc(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/validateRecoveryLink")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	
	public Response validateRecoveryLink(String inputjson){
		// The action is built directly, not through getIdMRestAction, but with the same servlet
		// context and APXCTXT.
		IdMRestAction action = new IdMRestAction(this.getServletContext(), getAPXCTXT());
		String result = null;
		result = action.validateRecoveryLink(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	/**
	 * Declared as an Excel media type while the entity is the action's string, so the content
	 * depends entirely on what exportMasterMenuDesc produces.
	 */
	@POST
	@Path("/exportMasterMenuDesc")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ "application/vnd.ms-excel" })
	
	public Response exportMasterMenuDesc(String inputjson){
		IdMRestAction action = getIdMRestAction();
		String result = null;
		result = action.exportMasterMenuDesc(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	/**
	 * The export endpoints for menus, users and user groups return the action's string as plain
	 * text with status 201.
	 */
	@POST
	@Path("/exportMenu")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ "text/plain" })
	
	public Response exportMenu(String inputjson){
		IdMRestAction action = getIdMRestAction();
		String result = null;
		result = action.exportMenu(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/exportUser")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ "text/plain" })
	
	public Response exportUser(String inputjson){
		IdMRestAction action = getIdMRestAction();
		String result = null;
		result = action.exportUser(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	@POST
	@Path("/exportUserGroup")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ "text/plain" })
	
	public Response exportUserGroup(String inputjson){
		IdMRestAction action = getIdMRestAction();
		String result = null;
		result = action.exportUserGroup(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	/**
	 * The import endpoints for users, user groups and menu groups pass the JSON body straight to
	 * the action, the same as the menu imports above.
	 */
	@POST
	@Path("/importUser")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	
	public Response importUser(String inputjson){
		IdMRestAction action = getIdMRestAction();
		String result = null;
		result = action.importUser(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/importUserGroup")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	
	public Response importUserGroup(String inputjson){
		IdMRestAction action = getIdMRestAction();
		String result = null;
		result = action.importUserGroup(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/importMenuGroup")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	
	public Response importMenuGroup(String inputjson){
		IdMRestAction action = getIdMRestAction();
		String result = null;
		result = action.importMenuGroup(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	/**
	 * Branch, subordinate-user, leave and ADS user-list endpoints below follow the same
	 * pass-through pattern, each reading the current APXCTXT.
	 */
	@POST
	@Path("/saveUserBranchList")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response saveUserBranchList(String inputjson) {
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.saveUserBranchList(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/updateUserBranchList")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response updateUserBranchList(String inputjson){
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.updateUserBranchList(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/getBranchList")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getBranchList(String inputjson){
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.getBranchList(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
		
	}
	
	@POST
	@Path("/getSubordinateUserList")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getSubordinateUserList(String inputjson) {
		IdMRestAction action = getIdMRestAction();
		String result = action.getSubordinateUserList(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/insertUserLeaves")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response insertUserLeaves(String inputjson) {
		IdMRestAction action = getIdMRestAction();
		String result = action.insertUserLeaves(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/getUserLeaves")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getUserLeaves(String inputjson) {
		IdMRestAction action = getIdMRestAction();
		String result = action.getUserLeaves(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/deleteUserLeaves")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response deleteUserLeaves(String inputjson) {
		IdMRestAction action = getIdMRestAction();
		String result = action.deleteUserLeaves(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/validateUserExistence")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response validateUserExistence(String inputjson){
		String result = null;
		IdMRestAction action = getIdMRestAction();
		result = action.validateUserExistence(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	/**
	 * Returns the action's string directly instead of a Response, so the JAX-RS default status
	 * applies: 200 for a non-null string and 204 for null, not the 201 used elsewhere.
	 */
	@POST
	@Path("/validateAuthenticationFlag")
	@Consumes({MediaType.APPLICATION_JSON })
	@Produces({MediaType.TEXT_PLAIN })
	public String validateADSFlag(String inputjson) {
		IdMRestAction action = getIdMRestAction();
		String result=action.validateAuthenticationFlag(inputjson);
		return result;
	}
	
	@POST
	@Path("/getADSUserList")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getADSUserList(String inputjson) {
		IdMRestAction action = getIdMRestAction();
		String result = action.getADSUserList(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	/**
	 * License endpoints pass the body and context through unchanged, and the action result decides
	 * what the client sees.
	 */
	@POST
	@Path("/addUserBranchLicense")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response addUserBranchLicense(String inputjson) {
		IdMRestAction action = getIdMRestAction();
		String result = action.addUserBranchLicense(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	@POST
	@Path("/getUserBranchLicenseList")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public Response getUserBranchLicenseList(String inputjson) {
		IdMRestAction action = getIdMRestAction();
		String result = action.getUserBranchLicenseList(inputjson, getAPXCTXT());
		return Response.status(Response.Status.CREATED).entity(result).build();
	}
	
	/**
	 * Like validateADSFlag, this returns a bare string, so the JAX-RS default status applies
	 * instead of 201.
	 */
	@POST
	@Path("/defaultUserDetails")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public String defaultUserDetails(String inputjson) {
		IdMRestAction action = getIdMRestAction();
		String result=action.defaultUserDetails(inputjson, getAPXCTXT());
		return result;
	}

}
