/*
 * Loads authentication settings once from IDM.xml, found in the configured directory, and uses
 * them to check user credentials and to list directory users over LDAP. getInstance builds a
 * single instance lazily, and its constructor fills the shared static fields: the authentication
 * type, the comma-separated server list and a map from server id to ServerDetailVO. authenticate
 * branches on the type: ADS walks the user's assigned server, or every listed server, through
 * performADSCheck; DB compares passwords; None accepts. performADSCheck binds through
 * validateADSUser and follows failOverServer links on connection errors. getADSUserList binds to
 * the first reachable server and searches user entries under its base DN.
 */
package com.renriza.nic.idm.utils;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.vo.ServerDetailVO;
import com.renriza.nic.idm.vo.UserVO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import javax.naming.AuthenticationException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.PartialResultException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IdMAuthHelper {

  /**
   * Holder for the single instance; it stays null until the first getInstance call runs the
   * constructor.
   */
  private static IdMAuthHelper idmAuthHelper = null;
  private FICLogger log = FICLogger.getLogger(getClass());

  /**
   * These statics are written only by the constructor and read by authenticate, performADSCheck
   * and getADSUserList, so getInstance must have run before any of them is used.
   */
  private static String authenticationType;
  private static String authServerList;
  private static HashMap adsServerMap;

  private IdMAuthHelper() {

    this.log.debug("IdMAuthHelper-->");

    try {

      File file = new File(FICConfigUtils.getConfigProp("PRODUCT", "UTILS/ConfigFilePath")
          + "IDM.xml");
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      // Turning off external general and parameter entities stops the parser from fetching or
      // expanding entities declared outside IDM.xml.
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder db = dbf.newDocumentBuilder();
      Document doc = db.parse(file);

      // Fetching values from XML file corresponding to authentication type and
      // assigning them to respective variables
      authenticationType = doc.getElementsByTagName("AuthenticationType")
          .item(0).getTextContent().trim();
      authServerList = doc.getElementsByTagName("AuthServerList").item(0)
          .getTextContent().trim();
      // Any failure while reading the file is printed and swallowed, so getInstance still returns
      // an instance even though some of these fields were not set.
      adsServerMap = getADSServerMap(doc);

    } catch (Exception e) {
      e.printStackTrace();
    }

    this.log.debug("<--IdMAuthHelper");

  }

  /**
   * Synchronized so that two threads making the first call cannot build two instances and parse
   * the file twice.
   */
  public synchronized static IdMAuthHelper getInstance() {
    if (idmAuthHelper == null) {
      idmAuthHelper = new IdMAuthHelper();
    }
    return idmAuthHelper;
  }

  /**
   * This method is invoked by constructor and it gets all ADS servers details and returns HashMap
   * consisting of server details with server id as key.
   */
  public HashMap getADSServerMap(Document doc) {

    // Only the first ADS element is read. Each Server child becomes a ServerDetailVO: its id and
    // failOverServer come from attributes, and Name, Domain, Address and BaseUserDN come from the
    // trimmed text of the first matching child. DOM getAttribute returns an empty string for a
    // missing attribute, so a server without failOverServer has no failover target.
    this.log.debug("getADSServerMap-->");

    HashMap adsServerMap = new HashMap();
    Node adsNode = doc.getElementsByTagName("ADS").item(0);
    NodeList adsServerNodeList = ((Element) adsNode)
        .getElementsByTagName(IdMConstants.Node_Server);
    Element adsServerNode = null;

    String serverId = null;
    ServerDetailVO serverDetailVO = null;

    for (int i = 0; i < adsServerNodeList.getLength(); i++) {

      adsServerNode = (Element) adsServerNodeList.item(i);
      serverDetailVO = new ServerDetailVO();

      serverId = adsServerNode.getAttribute(IdMConstants.Attribute_Id);
      serverDetailVO.setServerId(serverId);
      serverDetailVO.setServerName(adsServerNode.getElementsByTagName(
          IdMConstants.Node_Name).item(0).getTextContent().trim());
      serverDetailVO.setDomain(adsServerNode.getElementsByTagName(
          IdMConstants.Node_Domain).item(0).getTextContent().trim());
      serverDetailVO.setFailOverServer(adsServerNode
          .getAttribute(IdMConstants.Attribute_FailOver));

      serverDetailVO.setServerAddress(adsServerNode.getElementsByTagName(
          IdMConstants.Node_Address).item(0).getTextContent().trim());
      serverDetailVO.setBaseUser(adsServerNode.getElementsByTagName(
          IdMConstants.BaseUser_DN).item(0).getTextContent().trim());
      // If two Server elements share an id, the later one replaces the earlier in the map.
      adsServerMap.put(serverId, serverDetailVO);

    }

    this.log.debug("<--getADSServerMap");

    return adsServerMap;
  }

  /**
   * This method is used for authenticating user and returns true or false as per authentication
   * status.
   */
  public boolean authenticate(UserVO inputUserVO, UserVO dbUserVO) {

    // Returns true or false as soon as a server gives a definite answer. If every server reports
    // ServerDown, the loop ends and the method falls through to the later type checks, which do
    // not match ADS, so it returns false. Any exception is printed and also gives false.
    this.log.debug("authenticate-->");

    try {

      String userId = inputUserVO.getUser_id();
      String password = inputUserVO.getUser_password();

      /* ADS Authentication */
      if (authenticationType.equals(IdMConstants.Auth_Type_ADS)) {

        String userAuthServer = dbUserVO.getAuthServer();
        // A user with an assigned server is tried only on that server. Otherwise the whole list is
        // split on commas, e.g. "S1, S2" gives ["S1", " S2"], and the trim in the loop removes the
        // space.
        String[] authServerArray = { userAuthServer };

        if (FICStringUtils.isNullOrEmpty(userAuthServer)) {
          authServerArray = authServerList.split(IdMConstants.Auth_Server_Delimiter);
        }

        ServerDetailVO serverDetailVO = null;
        String authServer = null;

        for (int i = 0; i < authServerArray.length; i++) {

          authServer = authServerArray[i].trim();
          serverDetailVO = (ServerDetailVO) adsServerMap.get(authServer);

          String validationStatus = performADSCheck(userId, password, serverDetailVO);

          if (IdMConstants.Auth_Status_ValidUser.equals(validationStatus)) {
            this.log.debug("<--authenticate");
            return true;
          }

          if (IdMConstants.Auth_Status_InvalidUser.equals(validationStatus)) {
            this.log.debug("<--authenticate");
            return false;
          }

          // ServerDown leaves the loop running, so the next server in the array gets its turn.
          if (IdMConstants.Auth_Status_ServerDown.equals(validationStatus)) {
            // server unreachable: try the next server in the list
          }
        }
      }

      /* Production DB Authentication */
      if (authenticationType.equals(IdMConstants.Auth_Type_DB)) {

        // Plain string equality between the entered and stored passwords. A null entered password
        // throws here, and the catch below turns that into false.
        if (inputUserVO.getUser_password().equals(dbUserVO.getUser_password())) {
    this.log.debug("<--authenticate");
          return true;
        } else {
    this.log.debug("<--authenticate");
          return false;
        }

      }

      /* No Authentication */
      if (authenticationType.equals(IdMConstants.Auth_Type_None)) {
        // With type None every user is accepted without any credential check.
        return true;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    this.log.debug("<--authenticate");
    return false;
  }

  /**
   * This method is used for performing authentication with provided user id and password with given
   * server details and returns status.
   */
  public String performADSCheck(String userId, String password, ServerDetailVO serverDetailVO) {
    // Public entry point: it starts failover tracking with an empty set of visited server ids.
    return performADSCheck(userId, password, serverDetailVO, new HashSet());
  }

  private String performADSCheck(String userId, String password, ServerDetailVO serverDetailVO,
      Set visited) {

    this.log.debug("performADSCheck-->");

    // LDAP treats a bind with an empty password as an anonymous bind, which would succeed
    if (FICStringUtils.isNullOrEmpty(password)) {
      this.log.debug("<--performADSCheck");
      return IdMConstants.Auth_Status_InvalidUser;
    }

    try {

      userId = userId + "@" + serverDetailVO.getDomain();

      this.log.debug("Validating UserId->" + userId + " in Auth Server->"
          + serverDetailVO.getServerId());

      // validateADSUser either returns true or throws, so the exception handlers below decide
      // every other outcome.
      boolean userStatus = validateADSUser(userId, password, serverDetailVO.getServerAddress());

      if (userStatus) {
        this.log.debug("<--performADSCheck");
        return IdMConstants.Auth_Status_ValidUser;
      }
      
      

    } catch (AuthenticationException ae) {
      // AuthenticationException is a subclass of NamingException, so it must be caught first.
      // Otherwise rejected credentials would be treated as a connection failure and trigger
      // failover.
      String errorCode = getErrorCode(ae.toString());
      this.log.debug("External Authentication Failed for User Id:" + userId + "  Error Code:"
          + errorCode);
      this.log.debug("<--performADSCheck");

      return IdMConstants.Auth_Status_InvalidUser;

    } catch (NamingException ne) {

      this.log.debug("##Connection to following Auth Server Failed : "
          + "Server Id-> " + serverDetailVO.getServerId() + " Server Name-> "
          + serverDetailVO.getServerName() + " Server Domain-> " + serverDetailVO.getDomain());

      // The current server is marked as visited before the failover target is checked, so a loop
      // ends. With A failing over to B and B to A: A fails and visited is {A}, so B is tried; B
      // fails and visited is {A, B}, so A is skipped and ServerDown is returned.
      String failOverServer = serverDetailVO.getFailOverServer();
      visited.add(serverDetailVO.getServerId());

      if (FICStringUtils.isNotEmpty(failOverServer) && !visited.contains(failOverServer)) {
        this.log.debug("<--performADSCheck");
        // The "@domain" suffix added above is cut off at the last '@' so the failover server's own
        // domain can be appended in the recursive call.
        return performADSCheck(userId.substring(0, userId.lastIndexOf('@')), password,
            (ServerDetailVO) IdMAuthHelper.adsServerMap.get(failOverServer), visited);
      } 
      else 
      {
        this.log.debug("<--performADSCheck");
        return IdMConstants.Auth_Status_ServerDown;
       }
    } 
    catch (Exception e) {
      // Any other exception is printed and falls through to InvalidUser, which makes authenticate
      // stop searching.
      e.printStackTrace();
    }

    
    this.log.debug("<--performADSCheck");
    return IdMConstants.Auth_Status_InvalidUser;
  }

  /**
   * This method is used for creating initial directory context with ADS server details and user
   * details and returns true if it is created successfully, else throws the naming error.
   */

  public boolean validateADSUser(String userId, String password, String adsServer)
      throws Exception {

    // Creating the InitialDirContext makes a simple LDAP bind with the given principal and
    // password. If the constructor returns, the server has accepted the credentials, so the
    // context is closed at once. Bind or connection failures reach the caller as NamingException
    // or AuthenticationException.
    this.log.debug("validateADSUser-->");

    Properties prop = new Properties();
    prop.put("java.naming.factory.initial",
        "com.sun.jndi.ldap.LdapCtxFactory");
    prop.put("java.naming.factory.url.pkgs", "com.sun.jndi");
    prop.put("java.naming.provider.url", adsServer);
    prop.put("java.naming.security.principal", userId);
    prop.put("java.naming.security.credentials", password);

    new InitialDirContext(prop).close();

    this.log.debug("<--validateADSUser");

    return true;
  }

  /**
   * This method is used for getting error code for given error string.
   */
  public String getErrorCode(String errorString) {

    // Splits the message on whitespace. After a token equal to AcceptSecurityContext, ignoring
    // case, it takes the first later token that starts with one of the listed codes. For "...
    // AcceptSecurityContext error, data 52e, v1db1" the tokens "error," and "data" match nothing
    // and "52e," matches, giving "52e - Invalid Credentials". If nothing matches, the result is
    // null.
    this.log.debug("getErrorCode-->");

    String tempString = null;
    String errorCode = null;

    StringTokenizer tokenizerTemp = new StringTokenizer(errorString);

    while (tokenizerTemp.hasMoreElements()) {

      tempString = tokenizerTemp.nextToken();

      if (tempString.equalsIgnoreCase("AcceptSecurityContext")) {

        while (tokenizerTemp.hasMoreElements()) {

          tempString = tokenizerTemp.nextToken();

          if (tempString.startsWith("773")) {
            errorCode = "773 - User Must Reset Password";
            // Each break leaves only the inner loop; the outer loop then continues over any tokens
            // that remain.
            break;
          }

          if (tempString.startsWith("532")) {
            errorCode = "532 - Password Expired";
            break;
          }

          if (tempString.startsWith("52e")) {
            errorCode = "52e - Invalid Credentials";
            break;
          }

          if (tempString.startsWith("533")) {
            errorCode = "533 - Account Disabled";
            break;
          }

          if (tempString.startsWith("525")) {
            errorCode = "525 - User Not Found";
            break;
          }

          if (tempString.startsWith("775")) {
            errorCode = "775 - User Account Locked";
            break;
          }

        }

      }

    }

    this.log.debug("<--getErrorCode");

    return errorCode;
  }

  /**
   * This method is used for getting list of ADS users based on given criteria
   */

  public List getADSUserList(UserVO userVo, APXCTXT apxctxt) throws NamingException {

    // One Properties object is reused across attempts; each iteration overwrites the URL and
    // principal keys. A null password leaves the credentials key from an earlier server in place.
    Properties prop = new Properties();
    java.util.ArrayList adsList = new java.util.ArrayList();
    ServerDetailVO serverDetailVO = null;
    String authServer = null;
    String startDN = null;
    String url = null;
    String user = null;
    String userAuthServer = userVo.getAuthServer();
    String[] anyFilter = { "(objectClass=user)" };
    
    String[] authServerArray = { userAuthServer };
    DirContext ctx = null;
    
    if (FICStringUtils.isNullOrEmpty(userVo.getAuthServer()))  
    {
      authServerArray = authServerList.split(IdMConstants.Auth_Server_Delimiter);
    }

    // The first server whose bind succeeds wins and the loop breaks. Afterwards user, startDN, url
    // and authServer describe that server. Bind failures are skipped silently.
    for (int i = 0; i < authServerArray.length; i++) 
    {

      authServer = authServerArray[i].trim();
      serverDetailVO = (ServerDetailVO) adsServerMap.get(authServer);

      startDN = serverDetailVO.getDomain();
      user = userVo.getUser_id() + "@" + startDN;
      startDN = serverDetailVO.getBaseUser();
      url = serverDetailVO.getServerAddress();

      //Context.PROVIDER_URL
      prop.put("java.naming.provider.url", url);
      prop.put("java.naming.factory.initial",
          "com.sun.jndi.ldap.LdapCtxFactory");
      prop.put("java.naming.factory.url.pkgs", "com.sun.jndi");

      if (user != null) {
        prop.put("java.naming.security.principal", user);

        if (userVo.getUser_password() != null) {
          prop.put("java.naming.security.credentials", userVo.getUser_password());
        }

      }

      try {

        ctx = new InitialDirContext(prop);

      } 
      catch (Exception e) 
      {
        continue;
      }

      break;
    }

    if (ctx == null) {
      throw new NamingException("Unable to connect to any configured ADS server");
    }

    ArrayList tempADSList = new ArrayList();

    int entryCount = 0;
    try {

      SearchControls controls = new SearchControls();

      //You can include other LDAP attributes
      String[] returnedAtts = { "cn", "userPrincipalName", "mail" };

      controls.setReturningAttributes(returnedAtts);
      controls.setSearchScope(SearchControls.SUBTREE_SCOPE);

      // With the single objectClass entry, the finished filter is
      // "(&(objectCategory=person)&((objectClass=user)))".
      String filter = "&(objectCategory=person)";
      filter = "(" + filter;

      if ((anyFilter != null) && (anyFilter.length > 0)) {
        for (int i = 0; i < anyFilter.length; i++) {
          filter += "&(" + anyFilter[i] + ")";
        }

      }  

      filter += ")";

      HashMap searchParams = new HashMap();
      HashMap userAttributes = new HashMap();

      searchParams.put("User", user);
      searchParams.put("filter", filter);
      searchParams.put("ADS URL", url);

      this.log.debug("", "ADS URL =" + url + "filter is = " + filter);

      NamingEnumeration names = ctx.search(startDN, filter, controls);

      // entryCount counts every returned entry, including the ones skipped below for missing
      // attributes or a logon name without '@'.
      while (names.hasMore()) {
        entryCount++;

        UserVO usr = new UserVO();
        SearchResult sr = (SearchResult) names.nextElement();

        Attributes attrs = sr.getAttributes();

        Attribute cnAttr = attrs.get("cn");
        Attribute logonNameAttr = attrs.get("userPrincipalName");
        Attribute mailAttr = attrs.get("mail");

        // Only entries that return all three of cn, userPrincipalName and mail are turned into
        // users.
        if ((cnAttr != null) && (logonNameAttr != null) && (mailAttr != null)) {

          String cn = (String) cnAttr.get();
          String logonName = (String) logonNameAttr.get();
          String eMail = (String) mailAttr.get();

          if (eMail == null) {
            eMail = (String) logonNameAttr.get();
          }

          userAttributes.put("CN", cn);
          userAttributes.put("userPrincipalName", logonName);
          userAttributes.put("mail", eMail);

          this.log.debug("", "CN=" + cn + "\t\tuserPrincipal=" + logonName
              + "\t\tmail=" + eMail);

          if ((cn != null) && (logonName != null)) {
            int at = logonName.indexOf("@");
            if (at == -1) {
              continue;
            }

            tempADSList.add(logonName.substring(0, at));
            usr.setUser_id(logonName.substring(0, at));
            //select CN, mail and userPrincipalName fields
            tempADSList.add(eMail);
            usr.setUser_email(eMail);
            tempADSList.add(logonName);
            usr.setUser_ads_id(logonName);
            tempADSList.add(cn);
            usr.setAdsCn(cn);
            usr.setUser_password(logonName.substring(0, at) + "@123");
            // Each user is tagged with the id of the server the search actually ran against.
            usr.setAuthServer(authServer);
            adsList.add(usr);
          }

        } 

      } 
    } 
    catch (PartialResultException pre) 
    {
      // A PartialResultException is logged rather than rethrown, so the users collected before it
      // are still returned.
      this.log.error(user, "Getting User List", "IDM_ERR_81", pre);
    }

    this.log.debug("", "Number of Entries Found .. " + entryCount);
    return adsList;
  }
}
