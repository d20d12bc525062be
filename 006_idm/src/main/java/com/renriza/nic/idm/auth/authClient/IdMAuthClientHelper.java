/*
 * Loads the single sign-on client settings from IDM.xml in the configured product folder, makes
 * the request state codes used in the redirect to the authorization server, and asks that server
 * to end a session. The parsed settings are cached in static fields that every instance shares, so
 * IDM.xml is parsed only until a load succeeds and later calls reuse the cached values. The static
 * state map joins the two halves of a login: the filter stores an entry under a new state code
 * before redirecting, and authResponse removes it when the server sends that state back.
 * invalidateSessionAtAuthServer reads the registration cache directly, so it only finds a server
 * after loadAuthServerRegDetails has filled the cache.
 */
package com.renriza.nic.idm.auth.authClient;

import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.auth.common.AuthClientRegistrationVO;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IdMAuthClientHelper  {

	/**
	 * Maps a state code to the UserAgentRequestVO holding the URL the user asked for. authResponse
	 * removes the entry on first use, so the same state code is accepted only once.
	 */
	public static Map userAgentRequestMap = new HashMap();
	/**
	 * Maps each ServerId from IDM.xml to its registration. Only loadAuthServerRegDetails fills it.
	 */
	public static Map authServerRegMap = new HashMap();
	/**
	 * Holds the raw SSOEnabled text once it has been read. While it is null or empty, every
	 * isSSOEnabled call parses the file again, which includes every call after a failed read.
	 */
	public static String isSSOEnabled = null;
	
	private FICLogger log = FICLogger.getLogger(IdMAuthClientHelper.class); 

	
	/**
	 * Returns the cached registration for serverId. It returns null when no Server has that id or
	 * when loading failed before any server was stored.
	 */
	public AuthClientRegistrationVO loadAuthServerRegDetails(String serverId){
		log.debug("->loadAuthServerRegDetails()");
		
		AuthClientRegistrationVO authClientRegistrationVO = null;
		
		//Read it once only from the configuration file
		if(authServerRegMap.size() == 0){
			// If parsing fails partway, the servers stored before the failure stay in the map. The
			// size is then nonzero, so the file is never reread and the later servers stay
			// missing.
			try{
				// Retrieving authorization server details from IdM.xml file
				File file = new File(FICConfigUtils.getConfigProp("PRODUCT","UTILS/ConfigFilePath")+"IDM.xml");
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// Do not resolve external entities
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				Document doc = dbf.newDocumentBuilder().parse(file);
				
				// Only the first AuthConfiguration, ClientConfiguration and AssociatedServers
				// element is used. If one is absent, item(0) is null and the next call on it
				// throws, which the catch below logs, leaving the map empty.
				Node authConfigurationNode = doc.getElementsByTagName("AuthConfiguration").item(0);
				Node clientConfigurationNode = ((Element)authConfigurationNode).getElementsByTagName("ClientConfiguration").item(0);
				Node associatedServerNode = ((Element)clientConfigurationNode).getElementsByTagName("AssociatedServers").item(0);
				
				// Binding all the associated authorization server details into a map
				NodeList authServerNodeList = ((Element)associatedServerNode).getElementsByTagName("Server");
				Element authServerNode = null;
				String authServerId = null;
				
				// Each Server element becomes one entry. If two servers share a ServerId, the
				// later one replaces the earlier one.
				for(int i = 0; i < authServerNodeList.getLength(); i++){
					authServerNode = (Element)authServerNodeList.item(i);
					
					// New instance is created inside so that all different objects are stored separately
					authClientRegistrationVO = new AuthClientRegistrationVO();
					
					// Every child tag below is required, and the first matching descendant is
					// used. A missing tag throws and stops the loop at that server.
					authServerId = authServerNode.getElementsByTagName("ServerId").item(0).getTextContent().trim();
					
					authClientRegistrationVO.setServerId(authServerId);
					authClientRegistrationVO.setAuthenticationEndpoint(authServerNode.getElementsByTagName("AuthenticationEndpoint").item(0).getTextContent().trim());
					authClientRegistrationVO.setCheckSessionEndpoint(authServerNode.getElementsByTagName("CheckSessionEndpoint").item(0).getTextContent().trim());
					authClientRegistrationVO.setEndSessionEndpoint(authServerNode.getElementsByTagName("EndSessionEndpoint").item(0).getTextContent().trim());
					authClientRegistrationVO.setCrossOriginRequestURL(authServerNode.getElementsByTagName("CrossOriginRequestURL").item(0).getTextContent().trim());
					authClientRegistrationVO.setClientId(authServerNode.getElementsByTagName("ClientId").item(0).getTextContent().trim());
					authClientRegistrationVO.setClientSecret(authServerNode.getElementsByTagName("ClientSecret").item(0).getTextContent().trim());
					authClientRegistrationVO.setRedirectURI(authServerNode.getElementsByTagName("RedirectURI").item(0).getTextContent().trim());
					authClientRegistrationVO.setResponseType(authServerNode.getElementsByTagName("ResponseType").item(0).getTextContent().trim());
					authClientRegistrationVO.setJwtSignatureKey(authServerNode.getElementsByTagName("JWTSignatureKey").item(0).getTextContent().trim());
					
					// Binding auth server vo object with serverId
					authServerRegMap.put(authServerId, authClientRegistrationVO);
				}
				
			}catch (Exception e) {
				log.error("loadAuthServerRegDetails", 
						"Error while reading associated authorization server details from IdM.xml", e);
			}
		}
		
		authClientRegistrationVO = (AuthClientRegistrationVO)authServerRegMap.get(serverId);
		
		log.debug("<-loadAuthServerRegDetails()");
		
		return authClientRegistrationVO;
	}
	
	
	/**
	 * Returns true only when the trimmed SSOEnabled text is exactly "Y", so "y" or "Yes" give
	 * false. A read failure is logged and gives false.
	 */
	public boolean isSSOEnabled(){
		log.debug("->isSSOEnabled()");
		
		try{
			//Read the flag from IdM.xml if not already read
			if(FICStringUtils.isNullOrEmpty(isSSOEnabled)){
				// Retrieving the SSOEnabled flag from IdM.xml file
				File file = new File(FICConfigUtils.getConfigProp("PRODUCT","UTILS/ConfigFilePath")+"IDM.xml");
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// Do not resolve external entities
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				Document doc = dbf.newDocumentBuilder().parse(file);
				// Uses the first SSOEnabled element anywhere in the document.
				isSSOEnabled = doc.getElementsByTagName("SSOEnabled").item(0).getTextContent().trim();
			}
			//If isSSOEnabled flag is "Y" then return true, otherwise false
			if("Y".equals(isSSOEnabled)){
				log.debug("<-isSSOEnabled()");
				return true;
			}
			
		}catch (Exception e) {
			log.error("isSSOEnabled", 
					"Error while reading isSSOEnabled flag from IdM.xml", e);
		}
		
		log.debug("<-isSSOEnabled()");
		
		return false;
	}
	
	
	public String getCrossOriginRequestURL(String serverId){
		log.debug("->getCrossOriginRequestURL()");
		
		// Goes through loadAuthServerRegDetails, so the file is loaded here if the cache is still
		// empty.
		AuthClientRegistrationVO authClientRegistrationVO = loadAuthServerRegDetails(serverId);
		
		log.debug("<-getCrossOriginRequestURL()");
		
		return authClientRegistrationVO.getCrossOriginRequestURL();
	}
	
	
	public String generateRequestStateCode(){
		log.debug("->generateRequestStateCode()");
		
		SecureRandom secureRandom = new SecureRandom();
	    // generateSeed(16) returns 16 bytes, and printHexBinary turns them into 32 upper-case hex
	    // characters, which become the state key.
	    byte[] randomNumberInBytes = secureRandom.generateSeed(16);
	    String stateCode = DatatypeConverter.printHexBinary(randomNumberInBytes);
	    
		log.debug("<-generateRequestStateCode()");
		
	    return stateCode;
	}
	
	
	/**
	 * Sends a GET to the server's end-session endpoint carrying the client id, client secret and
	 * session state code. The result is only logged: nothing is returned or thrown.
	 */
	public void invalidateSessionAtAuthServer(String serverId, String authServerSessionStateCode){
		log.debug("->invalidateSessionAtAuthServer()");
		
		//Get the auth server registration details for the serverId
		AuthClientRegistrationVO authClientRegistrationVO = (AuthClientRegistrationVO)authServerRegMap.get(serverId);
		
		try{
			if(authClientRegistrationVO != null){
				//Generate request URI to be sent to auth server for ending the session
				OAuthClientRequest oAuthClientRequest = OAuthClientRequest
						.tokenLocation(authClientRegistrationVO.getEndSessionEndpoint())
						.setClientId(authClientRegistrationVO.getClientId())
						.setParameter("sessionStateCode", authServerSessionStateCode)
						.setClientSecret(authClientRegistrationVO.getClientSecret())
						.buildQueryMessage();
			
				//Extract request URI from oAuthClientRequest
				String endSessionRequest = oAuthClientRequest.getLocationUri();
				
				URL url = new URL(endSessionRequest);
				HttpURLConnection connection = (HttpURLConnection)url.openConnection();
				connection.setDoInput(true);
				connection.setRequestMethod("GET");
				connection.connect();
				
				//If the auth server accepted the request, read the response sent to client
				if(connection.getResponseCode() == 201){
					BufferedReader responseReader = new BufferedReader(new InputStreamReader(connection.getInputStream())); 
					String responseLine = "";
					String responseString = "";
					
					while ((responseLine = responseReader.readLine()) != null) {
						responseString = responseString.concat(responseLine);
					}
					
					responseReader.close();
					
					//Check the sessionStateCode value
					JsonNode node = new ObjectMapper().readTree(responseString);
					// The body must be JSON with a sessionStateCode field. If the field is absent,
					// get returns null and the exception is handled by the catch below.
					String sessionStatus = node.get("sessionStateCode").asText();
					
					//If sessionStateCode is FALSE then session successfully invalidated at auth server
					if("FALSE".equals(sessionStatus)){
						log.debug("Session successfully invalidated at server");
					}
					else{
						log.debug("Sent invalidate session request to server !!! Error while invalidating session at authorization server");
					}
				}
			}
			else{
				log.debug("Auth server not configured. Can't invalidate session at server");
			}
		} catch(Exception e){
			log.debug("invalidateSessionAtAuthServer", 
					"Error while invalidating session at authorization server");
			
			e.printStackTrace();
		}
		
		log.debug("<-invalidateSessionAtAuthServer()");
	}
}
