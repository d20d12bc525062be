package com.renriza.nic.idm.auth.authServer;

import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.rest.FICRestService;
import com.renriza.nic.idm.auth.common.AuthClientVO;
import com.renriza.nic.idm.rest.IdMSessionListener;
import com.renriza.nic.idm.vo.UserVO;

import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * IdM authentication server main class. Exposes three services 
 * a. /authorize - To return the authentication screen or id_token. This is used by registered clients for the registered apps. 
 * 	  This generates and returns id_token only for the users already logged into the IdM application from current browser
 * b. /check_session - To check the session status of a particular session
 * c. /end_session - To invalidate a particular session. This will end the sessions for other authentication client applications which 
 * 	  uses the same session also(SSO)  
 * 	
 *
 */
public class IdMAuthServer extends FICRestService
{
	/**
	 * Service to authorize the user. Should be called like 
	 * IDM_URL/authorize?client_id=<>&redirect_uri=<>&response_type=<>&state=<>
	 * 
	 * @param inputjson - Input json received as part of the request object
	 * @return - Returns a redirect to the client or to the authentication screen, or 401 for an invalid request
	 */
	@GET
	@Path("/authorize")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response authorize(String inputjson)
	{
		// Every failure path below, including a thrown exception, ends in the 401 at the bottom of
		// this method.
		log.debug("->authorize()");
		
		try
		{
			HttpSession session = getHttpSession();
			HttpServletRequest httpServletRequest = getHttpServletRequest();
			
			IdMAuthServerHelper idMAuthServerHelper = new IdMAuthServerHelper();
			AuthClientVO authClientVO = new AuthClientVO();
			authClientVO.setClientId(httpServletRequest.getParameter("client_id"));
			authClientVO.setRedirectURI(httpServletRequest.getParameter("redirect_uri"));
			authClientVO.setResponseType(httpServletRequest.getParameter("response_type"));
			authClientVO.setRequestStateCode(httpServletRequest.getParameter("state"));
			
			boolean isClientRequestValid = idMAuthServerHelper.validateAuthClientForAuthenticationRequest(authClientVO);
			
			if(!isClientRequestValid)
			{
				log.debug("Invalid client user authentication request");
			}
			else
			{
				log.debug("Client request for user authentication is valid");
				// Only a session that already carries wuiUserId counts as logged in. Anything else
				// is sent to the login screen.
				if(session != null && session.getAttribute("wuiUserId") != null)
				{
					String userId = (String)session.getAttribute("wuiUserId");
					// This may be null. It goes into the token claim as is.
					String sessionStateCode = (String)session.getAttribute("sessionStateCode");
					UserVO userVO = new UserVO();
					userVO.setUser_id(userId);
					String authenticationResponse = idMAuthServerHelper.generateAuthenticationResponse(userVO,authClientVO,sessionStateCode);
					
					log.debug("<-authorize()");		
					// Temporary redirect to the client's registered redirect URI, with state and
					// id_token. A string that is not a valid URI throws here, and the outer catch
					// turns it into a 401.
					return Response.temporaryRedirect(new URI(authenticationResponse)).build();
				}
				else
				{					
					// The pending request is parked in the static map under a random key. The
					// cookie carries that key back on the browser's later requests so the request
					// can be found again.
					String authClientRequestId = idMAuthServerHelper.generateAuthClientRequestId();
					
					IdMAuthServerHelper.authClientRequestMap.put(authClientRequestId, authClientVO);
					
					getHttpServletResponse().addCookie(idMAuthServerHelper.createCookie("authClientRequestId",authClientRequestId));
					
					// This must run after validation above, because that call is what loads
					// authenticationScreenURL from IDM.xml. If the load failed, this is null and
					// the resulting exception ends in a 401.
					String loginScreenURL = IdMAuthServerHelper.authenticationScreenURL.
							concat("?").
							concat("isAuthResponse").
							concat("=Y");
					
					try
					{
						log.debug("<-authorize()");
						return Response.temporaryRedirect(new URI(loginScreenURL)).build();
					}
					catch (URISyntaxException e)
					{
						// The exception is swallowed here, so control falls through to the 401
						// below.
						e.printStackTrace();
					}
				}		
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		log.debug("<-authorize()");
		return Response.status(401).build();
	}
	
	/**
	 * Service to retrieve the session status. Can be called by other client applications where the 
	 * authentication service has been called. This service can be called as 
	 * IDM_URL/check_session?client_id=<>&client_secret=<>&sessionStateCode=<>
	 * 
	 * @param inputjson - Input json received as part of the request object
	 * @return - returns the text in json format with session status
	 */
	@GET
	@Path("/check_session")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response check_session(String inputjson)
	{
		String responseString = null;
		
		HttpServletRequest httpServletRequest = getHttpServletRequest();
		String clientId = httpServletRequest.getParameter("client_id");
		String clientSecret = httpServletRequest.getParameter("client_secret");
		String sessionStateCode = httpServletRequest.getParameter("sessionStateCode");
		
		// A missing or empty parameter gets a 401 without any client lookup.
		if(FICStringUtils.isNotEmpty(clientId) && FICStringUtils.isNotEmpty(clientSecret) && 
				FICStringUtils.isNotEmpty(sessionStateCode))
		{
			IdMAuthServerHelper idMAuthServerHelper = new IdMAuthServerHelper();
			
			AuthClientVO authClientVO = new AuthClientVO();
			authClientVO.setClientId(clientId);
			authClientVO.setClientSecret(clientSecret);
			
			// This only reads the client map, which is filled by /authorize. Before the first
			// /authorize call, every client is rejected here.
			boolean isClientValid = idMAuthServerHelper.validateAuthClientForSessionRequest(authClientVO);
			if(isClientValid)
			{
				boolean sessionStatus = IdMSessionListener.checkSessionStatus(sessionStateCode);
				if(sessionStatus)
				{
					// Body is {"sessionStateCode":"TRUE"}.
					responseString = "{\"".concat("sessionStateCode").concat("\":\"").concat("TRUE").concat("\"}");
				}
				else
				{
					responseString = "{\"".concat("sessionStateCode").concat("\":\"").concat("FALSE").concat("\"}");
				}
				
				// 201 is returned whether or not the session is alive. The status is carried only
				// in the body.
				return Response.status(201).entity(responseString).build();
			}
			
			return Response.status(401).build();
		}			
		else
		{
			return Response.status(401).build();
		}		
	}
	
	/**
	 * Service to invalidate session. Can be called by other client applications where the 
	 * authentication service has been called. This will invalidate the current session. This service 
	 * can be called as 
	 * IDM_URL/end_session?client_id=<>&client_secret=<>&sessionStateCode=<>
	 * 
	 * @param inputjson - Input json received as part of the request object
	 * @return - returns the text in json format with session status as false
	 */
	@GET
	@Path("/end_session")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response end_session(String inputjson)
	{
		String responseString = null;
		
		HttpServletRequest httpServletRequest = getHttpServletRequest();
		
		String clientId = httpServletRequest.getParameter("client_id");
		String clientSecret = httpServletRequest.getParameter("client_secret");
		String sessionStateCode = httpServletRequest.getParameter("sessionStateCode");
		
		if(FICStringUtils.isNotEmpty(clientId) && FICStringUtils.isNotEmpty(clientSecret) && 
				FICStringUtils.isNotEmpty(sessionStateCode))
		{
			IdMAuthServerHelper idMAuthServerHelper = new IdMAuthServerHelper();
			
			AuthClientVO authClientVO = new AuthClientVO();
			authClientVO.setClientId(clientId);
			authClientVO.setClientSecret(clientSecret);
			
			boolean isClientValid = idMAuthServerHelper.validateAuthClientForSessionRequest(authClientVO);
			if(isClientValid)
			{
				// The session is found by the state code passed in, not by the caller's own
				// session. The reply below is FALSE whether or not a matching session existed.
				IdMSessionListener.invalidateSession(sessionStateCode);
				
				responseString = "{\"".concat("sessionStateCode").concat("\":\"").concat("FALSE").concat("\"}");
				
				return Response.status(201).entity(responseString).build();
			}
			
			return Response.status(401).build();
		}			
		else
		{
			return Response.status(401).build();
		}		
	}
}
