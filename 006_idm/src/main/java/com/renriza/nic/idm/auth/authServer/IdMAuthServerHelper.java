package com.renriza.nic.idm.auth.authServer;

import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.auth.common.AuthClientVO;
import com.renriza.nic.idm.vo.UserVO;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.File;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.Cookie;
import javax.xml.bind.DatatypeConverter;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class for the IdM authentication server 
 *
 */
public class IdMAuthServerHelper
{
	/**
	 * Holds authentication request data, till the user is authenticated. 
	 */
	public static Map authClientRequestMap = new ConcurrentHashMap();
	/**
	 * Holds the client details of all the registered clients of IdM.
	 */
	public static Map authClientDetailsMap = new HashMap();
	/**
	 * Holds the authentication screen URL
	 */
	public static String authenticationScreenURL = null;
	
	private FICLogger log = FICLogger.getLogger(IdMAuthServerHelper.class);
	
	/**
	 * Method to generate authentication client request id. This request Id will be further used as cookie 
	 * @return - String holding authentication client request id
	 */
	public String generateAuthClientRequestId()
	{
		log.debug("->generateAuthClientRequestId()");
		
		SecureRandom secureRandom = new SecureRandom();
		byte[] randomNumberInBytes = secureRandom.generateSeed(16);
		String authClientRequestId = DatatypeConverter.printHexBinary( randomNumberInBytes);
		
		log.debug("<-generateAuthClientRequestId()");
		return authClientRequestId;
	}
	
	/**
	 * Method to create cookie object
	 * @param id - cookie id like authClientRequestId
	 * @param value - cookie value
	 * @return - cookie object holds the cookie
	 */
	public Cookie createCookie(String id,String value)
	{
		Cookie cookie = new Cookie(id, value);
		cookie.setMaxAge(-1);
		cookie.setPath("/");
		cookie.setSecure(false);//TODO to be examined later
		return cookie;
	}
	
	/**
	 * Method to remove cookie
	 * @param id - cookie id to be removed
	 * @return - expired cookie object with empty value
	 */
	public Cookie removieCookie(String id)
	{
		Cookie cookie = new Cookie(id, "");
		cookie.setMaxAge(0);
		cookie.setPath("/");
		cookie.setSecure(false);//TODO to be examined later
		return cookie;
	}
	
	/**
	 * Validates the client authentication request client details with the already configured registered clients data 
	 * @param authClientVO - authentication client object from the request
	 * @return - true if the client is registered and the request details match
	 */
	public boolean validateAuthClientForAuthenticationRequest(AuthClientVO authClientVO)
	{
		log.debug("->validateAuthClientForAuthenticationRequest()");
		
		AuthClientVO authClientDetailsVO = null;	
		
		if(authClientDetailsMap.size() == 0)
		{
			try
			{
				File file = new File(FICConfigUtils.getConfigProp("PRODUCT","UTILS/ConfigFilePath") + "IDM.xml") ;
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// Do not resolve external entities or DTDs in the configuration file
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				Document doc = dbf.newDocumentBuilder().parse(file);
				Node authConfigurationNode = doc.getElementsByTagName("AuthConfiguration").item(0);
				Node serverConfigurationNode = ((Element)authConfigurationNode).getElementsByTagName("ServerConfiguration").item(0);
				authenticationScreenURL = 
						((Element)serverConfigurationNode).getElementsByTagName("AuthenticationScreenURL").item(0).getTextContent().trim();
				Node registeredClientsNode = ((Element)serverConfigurationNode).getElementsByTagName("RegisteredClients").item(0);
				NodeList authClientNodeList = ((Element)registeredClientsNode).getElementsByTagName("Client");
				
				Element authClientNode = null;
				String authClientId = null;
				for(int i=0;i<authClientNodeList.getLength();i++)
				{
					authClientNode = (Element)authClientNodeList.item(i);
					
					authClientDetailsVO = new AuthClientVO();
					authClientId = 
							((Element)authClientNode).getElementsByTagName("ClientId").item(0).getTextContent().trim();
					authClientDetailsVO.setClientId(authClientId);
					authClientDetailsVO.setClientSecret(((Element)authClientNode).getElementsByTagName("ClientSecret").item(0).getTextContent().trim());
					authClientDetailsVO.setRedirectURI(((Element)authClientNode).getElementsByTagName("RedirectURI").item(0).getTextContent().trim());
					authClientDetailsVO.setResponseType(((Element)authClientNode).getElementsByTagName("ResponseType").item(0).getTextContent().trim());
					authClientDetailsVO.setJwtSignatureKey(((Element)authClientNode).getElementsByTagName("JWTSignatureKey").item(0).getTextContent().trim());
					
					authClientDetailsMap.put(authClientId, authClientDetailsVO);			
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}			
		}
		
		authClientDetailsVO = (AuthClientVO)authClientDetailsMap.get(authClientVO.getClientId());		
		if(authClientDetailsVO != null)
		{
			log.debug("Client is registered. Validating the details sent in authentication request");
			
			log.debug("<-validateAuthClientForAuthenticationRequest()");
			if(!(FICStringUtils.isNotEmpty(authClientVO.getRedirectURI())
					&& authClientVO.getRedirectURI().equals(authClientDetailsVO.getRedirectURI())
					&& FICStringUtils.isNotEmpty(authClientVO.getResponseType())
					&& authClientVO.getResponseType().equals(authClientDetailsVO.getResponseType())))
			{
				//Some of the request details are missing/wrong
				return false;
			}
			
			return true;
		}
		else
		{
			log.debug("Client is not registered");
			log.debug("<-validateAuthClientForAuthenticationRequest()");
			return false;
		}
	}
	
	/**
	 * Validates the client session request client details with the already configured registered clients data 
	 *
	 * @param authClientVO - authentication client object from the request
	 * @return - true if the client is registered and the client secret matches
	 */
	public boolean validateAuthClientForSessionRequest(AuthClientVO authClientVO)
	{
		AuthClientVO authClientDetailsVO = null;
				
		authClientDetailsVO = (AuthClientVO)authClientDetailsMap.get(authClientVO.getClientId());
		if((authClientDetailsVO != null) && authClientVO.getClientSecret().equals(authClientDetailsVO.getClientSecret()))
		{
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Generates the authentication response to be returned to client application's redirection end point 
	 * @param userVO - user object
	 * @param authClientVO - authentication client object
	 * @param sessionStateCode - session state code value
	 * @return - authentication redirection URI
	 */
	public String generateAuthenticationResponse(UserVO userVO,AuthClientVO authClientVO,String sessionStateCode)
	{
		String idTokenJWT = createIdToken(userVO,authClientVO,sessionStateCode);
		String redirectURI = authClientVO.getRedirectURI().concat("?")
				.concat("state").concat("=")
				+ authClientVO.getRequestStateCode()
				.concat("&")
				.concat("id_token")
				.concat("=")
				.concat(idTokenJWT);
		
		return redirectURI;
	}
	
	/**
	 * Method to create id token for authentication
	 * @param userVO - user object
	 * @param authClientVO - authentication client object
	 * @param sessionStateCode - session state code value
	 * @return - id_token
	 */
	public String createIdToken(UserVO userVO,AuthClientVO authClientVO,String sessionStateCode)
	{
		log.debug("->createIdToken");
		
		String idTokenJWT = "";
		String jwtSignatureKey = ((AuthClientVO)authClientDetailsMap.get(authClientVO.getClientId())).getJwtSignatureKey();

		try
		{
			idTokenJWT = Jwts.builder()
					.setIssuer("IdM")
					.setSubject(userVO.getUser_id())
					.claim("sessionStateCode", sessionStateCode)
					.signWith(SignatureAlgorithm.HS256, jwtSignatureKey.getBytes("UTF-8"))
					.compact();
		}
		catch(Exception e)
		{
			log.error("createIdToken", "Error while creating id_token for the auth client", e);
		}
		
		log.debug("<-createIdToken");
		return idTokenJWT;
	}
}
