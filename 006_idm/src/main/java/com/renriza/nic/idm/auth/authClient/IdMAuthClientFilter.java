package com.renriza.nic.idm.auth.authClient;

import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.auth.common.AuthClientRegistrationVO;
import com.renriza.nic.idm.auth.authServer.IdMAuthServerHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/*
 * This filter checks whether the incoming user request has to be authenticated at authorization server or not.
 * If authentication required, it redirects the user agent to authorization server, otherwise request will be 
 * forwarded to the target resource.
 */
public class IdMAuthClientFilter implements Filter {
	private FilterConfig filterConfig = null;
	private FICLogger log = FICLogger.getLogger(IdMAuthClientFilter.class);

	/**
	 * Called by the web container to indicate to a filter that it is being
	 * placed into service.
	 *
	 * @param filterConfig
	 *            A filter configuration object used by a servlet container to
	 *            pass information to a filter during initialization.
	 */
        @Override
	public void init(FilterConfig filterConfig) {
		this.filterConfig = filterConfig;

	}

	/**
	 * called before the Filter instance is removed from service by the web
	 * container
	 */
        @Override
	public void destroy() {

	}

	/**
	 * The doFilter method of the Filter is called by the container each time a
	 * request/response pair is passed through the chain due to a client request
	 * for a resource at the end of the chain. The FilterChain passed in to this
	 * method allows the Filter to pass on the request and response to the next
	 * entity in the chain.
	 *
	 * @param req
	 *            The request to process
	 * @param resp
	 *            The response associated with the request
	 * @param chain
	 *            Provides access to the next filter in the chain for this
	 *            filter to pass the request and response to for further
	 *            processing
	 * 
	 * @throws IOException
	 *             if an input or output error occurs
	 * @throws ServletException
	 *             if a servlet error occurs
	 */
        @Override
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
			throws ServletException, IOException {

		log.debug("->doFilter()");

		IdMAuthClientHelper idMAuthClientHelper = new IdMAuthClientHelper();
		if(idMAuthClientHelper.isSSOEnabled()){
			log.debug("SSO is enabled");;
			
			HttpServletRequest  request  = (HttpServletRequest)req;
			HttpServletResponse response = (HttpServletResponse)resp;
			
			//Load the configured authorization server details from IdM.xml
			AuthClientRegistrationVO authClientRegistrationVO = idMAuthClientHelper.loadAuthServerRegDetails("IdM");
			String requestedURL = request.getRequestURL().toString();
			String referrer = request.getHeader("referer");
			
			log.debug("Requested URL -> "+requestedURL);
			log.debug("Referrer -> "+referrer);
			
			
			if(authClientRegistrationVO.getRedirectURI().equals(requestedURL)){
				//Adding CORS headers to the response of requests to the redirect URI
				response.addHeader("Access-Control-Allow-Origin", authClientRegistrationVO.getCrossOriginRequestURL());
				response.addHeader("Access-Control-Allow-Methods", "GET, POST, PATCH, PUT, DELETE, OPTIONS");
				response.addHeader("Access-Control-Allow-Headers", "Origin, Content-Type, X-Auth-Token");
				if(FICStringUtils.isNullOrEmpty(response.getHeader("Access-Control-Allow-Credentials"))){
					response.addHeader("Access-Control-Allow-Credentials","true");
				}			
			}
			
			String isAuthResponse = request.getParameter("isAuthResponse");
			
			if(FICStringUtils.isNullOrEmpty(isAuthResponse) || !requestedURL.equals(IdMAuthServerHelper.authenticationScreenURL)){
				isAuthResponse = "N";
			}
			/* URL requests that contains "*.action", "/V6", "/V6/", "/V6/#/login" implies that the requests are
			 * user requests and should be authenticated. In other cases request need not be authenticated(like a JS,CSS,image request)
			 */
			if(isAuthResponse.equals("N") && (requestedURL.contains(".action") 
					|| requestedURL.endsWith("/V6") 
					|| requestedURL.endsWith("/V6/") 
					|| requestedURL.endsWith("/V6/#/login") )){
				
				HttpSession session = request.getSession(false);
				if(session != null){
					log.debug("Session exists for current request. Validating session at auth server");
					String authServerSessionStateCode = (String)session.getAttribute("authServerSessionStateCode");
					
					//If session state code is not present in the authServerSessionStateCode
					//attribute then fetch it from the sessionStateCode attribute
					if(FICStringUtils.isNullOrEmpty(authServerSessionStateCode)){
						authServerSessionStateCode = (String)session.getAttribute("sessionStateCode");
					}
					//Make a REST (GET) call to check session endpoint of auth server to confirm if there exist a session at auth server
					try{
						//Generate request URI to be sent to auth server for session check status
						OAuthClientRequest oAuthClientRequest = OAuthClientRequest
								.tokenLocation(authClientRegistrationVO.getCheckSessionEndpoint())
								.setClientId(authClientRegistrationVO.getClientId())
								.setParameter("sessionStateCode", authServerSessionStateCode)
								.setClientSecret(authClientRegistrationVO.getClientSecret())
								.buildQueryMessage();
					
						//Extract request URI from oAuthClientRequest
						String checkSessionRequest = oAuthClientRequest.getLocationUri();
						
						URL url = new URL(checkSessionRequest);
						HttpURLConnection connection = (HttpURLConnection)url.openConnection();
						connection.setDoInput(true);
						connection.setRequestMethod("GET");
						connection.connect();
						
						//If not able to validate session at auth server, return back the request to user agent
						if(connection.getResponseCode() != 201){
							log.debug("Not able to validate session at auth server. Returning the request back to user agent");
							response.getOutputStream().write("{\"login\":\"loggedout\"}".getBytes());
							return;
						}
						
						//Read the response sent to client
						BufferedReader responseReader = new BufferedReader(new InputStreamReader(connection.getInputStream())); 
						String responseLine = "";
						String responseString = "";
						
						while ((responseLine = responseReader.readLine()) != null) {
							responseString = responseString.concat(responseLine);
						}
						
						responseReader.close();
						
						//Check the sessionStateCode value
						JsonNode node = new ObjectMapper().readTree(responseString);
						String sessionStatus = node.get("sessionStateCode").asText();
						
						//If sessionStateCode is TRUE then session exists at auth server, else session is invalidated at auth server
						if("TRUE".equals(sessionStatus)){
							log.debug("Session exist at auth server");
							//Session exists at auth server
							//Forward the request to target resource
							chain.doFilter(req, resp);
						}
						else{
							log.debug("Session does not exist at auth server. Invalidating session and re-directing the user agent to auth server's authentication screen");
							//Session is invalidated at auth server
							//Invalidate the session at client and re-direct the user agent to authentication screen of authorization server
							session.invalidate();
							generateAuthenticationRequest(req,resp,authClientRegistrationVO);
						}
					} catch(Exception e){
						e.printStackTrace();
						throw new ServletException(e);
					}
					
				}
				else{
					//If session is null, then redirect the user to authorization server for authentication
					log.debug("Session is null. Redirecting to the user agent to auth server's authentication screen");
					generateAuthenticationRequest(req,resp,authClientRegistrationVO);
				}
			
			}			
			else{	
				log.debug("Auth client filter processing not required for this request");
				chain.doFilter(req, resp);
			}
		}
		else{
			log.debug("Exiting filter, since SSO is disabled");
			chain.doFilter(req, resp);
		}
		
		log.debug("<-doFilter()");
}
	
	public void generateAuthenticationRequest(ServletRequest req, ServletResponse resp, AuthClientRegistrationVO authClientRegistrationVO){
		log.debug("->generateAuthenticationRequest()"); 

		HttpServletRequest  request  = (HttpServletRequest)req;
		HttpServletResponse response = (HttpServletResponse)resp;
		
		IdMAuthClientHelper idMAuthClientHelper = new IdMAuthClientHelper();
		
		//Get the user requested URL
		String requestedURL = request.getRequestURL().toString();
		
		//Generate request_state_code and store it along with request URL in memory for sending it to user agent
		//on its successful authentication at auth server.
		String requestStateCode = idMAuthClientHelper.generateRequestStateCode();
		
		UserAgentRequestVO userAgentRequestVO = new UserAgentRequestVO();
		

		if (requestedURL.endsWith("/V6")
				|| requestedURL.endsWith("/V6/")
				|| requestedURL.endsWith("/V6/#/login")) {
			int indexOfFirstGenV6 = requestedURL.indexOf("/V6");
			String stringToReplace = requestedURL.substring(indexOfFirstGenV6, requestedURL.length());
			requestedURL = requestedURL.replace(stringToReplace, "/V6/#/home");
		}

		userAgentRequestVO.setRequestedURI(requestedURL);
		IdMAuthClientHelper.userAgentRequestMap.put(requestStateCode, userAgentRequestVO);
		
		//Generate URI for authentication endpoint of authorization server
		try{
			OAuthClientRequest oAuthClientReq = OAuthClientRequest 
					.authorizationLocation(authClientRegistrationVO.getAuthenticationEndpoint())
					.setClientId(authClientRegistrationVO.getClientId())
					.setRedirectURI(authClientRegistrationVO.getRedirectURI())
					.setState(requestStateCode)
					.setResponseType(authClientRegistrationVO.getResponseType())
					.buildQueryMessage();

			//Extract redirect URI from oAuthClientReq
			String redirectQuery = oAuthClientReq.getLocationUri();

			//perform redirect
			response.sendRedirect(redirectQuery);
		}catch (Exception e) { 
			e.printStackTrace();

			log.debug("<-generateAuthenticationRequest()");
		}
	}
}
