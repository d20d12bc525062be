package com.renriza.nic.idm.auth.authClient;

import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.RandomIdGenerator;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.rest.FICRestService;
import com.renriza.nic.idm.auth.common.AuthClientRegistrationVO;
import com.renriza.nic.idm.delegate.IdMDelegate;
import com.renriza.nic.idm.restaction.IdMRestAction;
import com.renriza.nic.idm.utils.IdMCryptoHelper;
import com.renriza.nic.idm.vo.UserVO;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;

import java.io.File;
import java.net.URI;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/*
 * This REST service handles the response sent by authorization server after authenticating the user.
 * This service parses and validates the id_token(JWT) sent by auth server and grants access to the user
 * accordingly.
 */
public class IdMAuthClient extends FICRestService {

	/**
	 * Serve the WUI request for authResponse
	 * 
	 * @param inputjson
	 *            - Replaced internally by the user details template JSON
	 * 
	 * @return response in the expected form; on failure a 401 or 302 status
	 * 
	 * @throws -
	 *             Never throw an exception or error
	 */
	@GET
	@Path("/authResponse")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response authResponse(String inputjson) {
		
		log.debug("->authResponse()");
		String responseString = null;
				
		HttpServletRequest req = getHttpServletRequest();
		
		String requestStateCode = req.getParameter("state");
		String id_token = req.getParameter("id_token");
		
		if (FICStringUtils.isNotEmpty(requestStateCode)) {
			UserAgentRequestVO userAgentRequestVO = (UserAgentRequestVO) IdMAuthClientHelper.userAgentRequestMap
					.get(requestStateCode);

			// Check if userAgentRequestVO is present for requestStateCode sent by auth server
			if (userAgentRequestVO == null) {
				log.debug("userAgentRequestVO not present at client for the request state code returned by client");

				return Response.status(Response.Status.UNAUTHORIZED).build();
			} else {
				try {
					// Validate the id_token sent as part of the response
					IdMAuthClientHelper.userAgentRequestMap.remove(requestStateCode);

					IdMAuthClientHelper idMAuthClientHelper = new IdMAuthClientHelper();
					
					//Read the details of the authoization server of type "IdM", and validate the JWT token
					AuthClientRegistrationVO authClientRegistrationVO = idMAuthClientHelper
							.loadAuthServerRegDetails("IdM");

					Jws<Claims> claims = Jwts.parser()
							.setSigningKey(authClientRegistrationVO.getJwtSignatureKey().getBytes("UTF-8"))
							.parseClaimsJws(id_token);
					
					//Extract the user id from the JWT id_token. By default, "sub" field(market standard) is used for storing the user id
					String userId = claims.getBody().getSubject();

					// The above step is successfull, if application reaches here
					IdMDelegate delegate = new IdMDelegate();
					UserVO userVO = delegate.getUserDetails(userId, null);

					if ((userVO.getErrorVOList() == null) || (userVO.getErrorVOList().size() == 0)) {
						// Create a user session inside IdM server
						IdMRestAction idmRestAction= new IdMRestAction(getServletContext(), null);
						userVO = idmRestAction.createUserSession(userVO, getHttpServletRequest());
						
						getHttpSession().setAttribute("authServerSessionStateCode",claims.getBody().get("sessionStateCode"));
						
						String requestedURI = userAgentRequestVO.getRequestedURI();
						
						log.debug("Requested URI -> "+requestedURI);
						if (requestedURI.endsWith("V6/#/home")) {
							// Add nicAccessCookie for successful sign in through GenV6
							String nicAccessId = RandomIdGenerator.getNextRandomId();
							getHttpSession().setAttribute("nicAccessCookieAttrib",	
									nicAccessId);
							
							Cookie cookie = new Cookie("nicAccessCookie",nicAccessId);
							cookie.setMaxAge(-1);
							cookie.setPath("/");
							cookie.setSecure(false);
							
							getHttpServletResponse().addCookie(cookie);
							
							//Retrieve encryption passphrase Along with scalar and vector.
							HttpSession session = getHttpSession();
							IdMCryptoHelper idMCryptoHelper = new IdMCryptoHelper(128,1000);
							String[] encryptionParams= idMCryptoHelper.getEncryptionPassPhrase(session);
							
							

							// For reading the ServiceList.json file and then send it to
							// IdM_V6 UI in json response.

							JsonNode serviceListNode = null;
							JsonNode serviceListCtryNode = null;
							ObjectMapper mapper = new ObjectMapper();

							// Reading the json file in serviceListNode
							serviceListNode = mapper.readTree(new File(UtilsProxy.getFilePath()+"ServiceList.json"));

							// Reading Country Specific Services
							serviceListCtryNode = mapper.readTree(new File(UtilsProxy.getFilePath()+"ServiceList_ctry.json"));

							String result = null;
							
							inputjson = "[{\"errorVOList\":[{\"errCode\":\"\",\"errDesc\":\"\"}],\"user_ads_id\":\"\",\"user_portal_id\":\"\",\"user_party_id\":\"\","+
									"\"user_parent\":\"\",\"user_name\":\"\",\"user_creator_id\":\"\",\"user_type\":\"\",\"user_status\":\"\",\"user_authgroup\":\"\",\"user_branch\":\"\","+
									"\"user_lang\":\"\",\"user_email\":\"\",\"user_mobile\":\"\",\"user_max_retry_count\":\"\",\"user_preferences\":\"\",\"user_remarks\":\"\",\"recoveryQuestion1\":\"\","+
									"\"recoveryQuestion2\":\"\",\"recoveryAnswer1\":\"\",\"recoveryAnswer2\":\"\",\"decimalSeperator\":\"\",\"thousandSeperator\":\"\",\"user_theme\":\"\","+
									"\"user_id\":\"\",\"user_password\":\"\"}]";
							
							result = idmRestAction.getOutputJSON(userVO, userVO.getErrorVOList(), inputjson, 0);
							
							result ="["+result+","+mapper.writeValueAsString(serviceListNode)+","+mapper.writeValueAsString(serviceListCtryNode)+"]";
							
							log.debug("<-authResponse()");

							return Response.status(Response.Status.CREATED).entity(result)
									.header("vector", encryptionParams[0])
									.header("scalar-limit", encryptionParams[1]).build();
						}
						String referrer = req.getHeader("referer");
						if (referrer != null && referrer.contains("/V6") 
								&& requestedURI.contains("WuiLoginScreen.action")){
							responseString = "{\"redirect_url\":\""+requestedURI+"\"}";
							return Response.status(Response.Status.CREATED).entity(responseString).build();
						}
						log.debug("<-authResponse()");

						return Response.temporaryRedirect(new URI(requestedURI)).build();
					} else {
						log.debug(
								"Error while retrieving the user details of the user id authenticated by auth server");
					}
				} catch (Exception e) {
					log.error("authResponse", "Error while validating/reading id_token sent by auth server", e);
					log.debug("<-authResponse()");
				}
			}
		}

		return Response.status(302).build();
	}
}
