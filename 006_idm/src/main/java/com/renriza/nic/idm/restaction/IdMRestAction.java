/*
 * Serves identity-management requests as JSON-string handlers for users, user groups,
 * authorisation groups, menu groups, branch lists and licences, leaves and login sessions. A
 * typical handler maps one element of the request array into a value object through the inherited
 * getVOFromJSON, passes it to a fresh IdMDelegate, writes an audit entry, and turns the result
 * back into text with getJSONFromVO, getOutputJSON or getErrorJSONString. Thrown failures are
 * caught and turned into coded error JSON by handleThrowable. createUserSession registers login
 * sessions in IdMSessionListener, and forceLogin, forceLogoff and getLoggedInUsers later read or
 * remove them. The static menucache, the idmFactory field and the exportSheetRowCount counter are
 * the state shared between calls, and import and export files are written under
 * UtilsProxy.getDebugFolderPath() or UtilsProxy.getFilePath().
 */
package com.renriza.nic.idm.restaction;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.SecureAPEXCTXT;
import com.firstapex.aic.common.exception.DataNotFoundException;
import com.firstapex.fic.auxserver.proxy.FICAuxServerProxy;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.FICBase64Utils;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.LRUCache;
import com.firstapex.fic.utils.RandomIdGenerator;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.jsonutils.JsonHelper;
import com.firstapex.fic.utils.restaction.FICRestAction;
import com.firstapex.fic.utils.vo.JsonMapVO;
import com.renriza.nic.idm.delegate.IdMDelegate;
import com.renriza.nic.idm.factory.CommonIdMFactory;
import com.renriza.nic.idm.rest.IdMSessionListener;
import com.renriza.nic.idm.vo.AuthGroupVO;
import com.renriza.nic.idm.vo.IdMSessionVO;
import com.renriza.nic.idm.vo.MenuVO;
import com.renriza.nic.idm.vo.UserBranchLicenseVO;
import com.renriza.nic.idm.vo.UserExtnVO;
import com.renriza.nic.idm.vo.UserGroupVO;
import com.renriza.nic.idm.vo.UserLeaveVO;
import com.renriza.nic.idm.vo.UserVO;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.io.IOUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jettison.json.JSONArray;

/**
 * Nothing named log, apxctxt or paginationSize is declared here, so those members come from
 * FICRestAction, and every method relies on them being set up there. The handlers log with
 * this.apxctxt but act with the apxctxt argument they receive.
 */
public class IdMRestAction extends FICRestAction {
    /**
     * Used only as a set of keys such as menu_<group>_<lang> and sidemenu_<group>_<lang>, each
     * stored with an empty string value. A key being present tells getUserMenu that the HTML file
     * is already on disk, so the file is not written again. Because the field is static, all
     * instances share it, and the cache holds at most 100 keys. Once a key is no longer held, the
     * next getUserMenu call for that group and language writes the files again.
     */
    public static LRUCache menucache = new LRUCache(100);

    /**
     * Constructor.
     *
     * @param cntxt
     *            ServletContext
     * @param apxctxt
     *            APXCTXT.
     */
    public IdMRestAction(ServletContext cntxt, APXCTXT apxctxt) {
        // The constructor passes both arguments to FICRestAction. The instance context it receives
        // is the one used for the log lines, while each handler acts with the context passed to
        // that handler.
        super(cntxt, apxctxt);
    }

    /**
     * Supplies empty value objects as targets for getVOFromJSON, and is passed to getJSONFromVO
     * and JsonHelper so that nested JSON can be turned into the matching value objects.
     * getLoggedInUsers uses its own local factory instead of this field.
     */
    private CommonIdMFactory idmFactory = new CommonIdMFactory();

    /**
     * Holds the index of the next free row in the sheet being exported. exportMasterMenuDesc sets
     * it to 1 because row 0 holds the headers, and createExcelSheet moves it on by one for each
     * row it writes. It is instance state, so it must be reset before each export on the same
     * object.
     */
    int exportSheetRowCount;

    /**
     * Creates a user.
     *
     * @param inputjson
     *            User JSON
     * @param apxctxt
     *            APXCTXT.
     * @return String JSON response
     */
    public String createUser(String inputjson, APXCTXT apxctxt) {
        // Element 0 of the request supplies both the UserVO and a raw JSON tree. The steps run in
        // this order: extension dates are checked, audit fields are stamped, blobs are copied,
        // recovery questions are checked, the delegate creates the user, the action is audited and
        // the response is built.
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> createUser ", inputjson);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            // The raw tree is kept because the blob fields are read as whole JSON subtrees, not as
            // mapped values.
            JsonNode node = getJsonNode(inputjson, 0);
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(inputjson, 0, idmFactory.getUserVO(),
                    idmFactory, apxctxt);

            if (userVO.getUserExtnVO() != null) {
                if (userVO.getUserExtnVO().getUser_defined_DT2() != null
                        && userVO.getUserExtnVO().getUser_defined_DT1() != null) {
                    // user_defined_DT2 must be strictly later than user_defined_DT1, and the check
                    // runs only when both are set. For example, if both hold the same instant,
                    // equals is true and the request is rejected with IDM_ERR_84 before anything
                    // is saved.
                    if (userVO.getUserExtnVO().getUser_defined_DT2()
                            .before(userVO.getUserExtnVO().getUser_defined_DT1())
                            || userVO.getUserExtnVO().getUser_defined_DT2().equals(
                                    userVO.getUserExtnVO().getUser_defined_DT1())) {
                        return getErrorJSONString("IDM_ERR_84", true);
                    }
                }
                userVO.getUserExtnVO().setEntry_by(apxctxt.getWebOprId());
                userVO.getUserExtnVO().setEntry_dt(FICDateUtils.getCurrentDate());
                // path() returns a missing node instead of null, so get() yields null when either
                // userExtnVO or the blob key is absent, and the blob is then left untouched. A
                // present subtree is written back out as JSON text and stored as the bytes of that
                // text. A JSON string "abc" is therefore stored with its surrounding quotes, and
                // populateByteStringInExtnVO strips them again on output.
                if (node.path("userExtnVO").get("user_defined_blob1") != null) {
                    String user_defined_blob1String = new ObjectMapper()
                            .writeValueAsString(
                                    node.get("userExtnVO").get("user_defined_blob1"));
                    userVO.getUserExtnVO().setUser_defined_blob1(
                            user_defined_blob1String.getBytes());
                }
                if (node.path("userExtnVO").get("user_defined_blob2") != null) {
                    String user_defined_blob2String = new ObjectMapper()
                            .writeValueAsString(
                                    node.get("userExtnVO").get("user_defined_blob2"));
                    userVO.getUserExtnVO().setUser_defined_blob2(
                            user_defined_blob2String.getBytes());
                }
            }

            // A new user always starts with a retry limit of 5, whatever the request held. The
            // same value is set again on the VO the delegate returns.
            userVO.setUser_max_retry_count(5);
            userVO.setEntryBy(apxctxt.getWebOprId());
            userVO.setEntryDate(FICDateUtils.getCurrentDate());

            // The recovery-question rule applies only when the configured authentication type is
            // DB, ignoring case. If the setting is missing, equalsIgnoreCase is called on null,
            // and the request ends in IDM_ERR_26 through the catch block.
            String authenticationType = FICConfigUtils
                    .getConfigProp("IDM", "/IDM/AuthenticationType");
            if (authenticationType.equalsIgnoreCase("DB")) {
                // Under DB authentication the two recovery questions must differ even when case is
                // ignored. For example, Q1 and q1 count as the same question and give IDM_ERR_77.
                if (userVO.getRecoveryQuestion1()
                        .equalsIgnoreCase(userVO.getRecoveryQuestion2())) {
                    return getErrorJSONString("IDM_ERR_77");
                }
            }

            // On creation the updated-by and updated-date fields are set to the creator and to the
            // creation time.
            userVO.setUpdatedBy(apxctxt.getWebOprId());
            userVO.setUpdatedDate(FICDateUtils.getCurrentDate());
            userVO = delegate.createUser(userVO, apxctxt);
            userVO.setUser_max_retry_count(5);
            // The audit entry is written before the error list is checked, so it is logged even
            // when the delegate reports errors.
            log.audit(user, "IDM",
                    "A_Action_IDM_Create.label", "A_IDM_CreateUser.label",
                    userVO.getUser_id(), "A_FIC_IDM_EN_0001", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            // getOutputJSON returns the error JSON whenever the list has entries. On success only
            // the fixed SUCCESS literal is sent back, and the created user is not echoed.
            if (userVO.getErrorVOList() != null && userVO.getErrorVOList().size() > 0) {
                outputjson = getOutputJSON(userVO, userVO.getErrorVOList(), inputjson, 0);
            } else {
                outputjson = "{\"SUCCESS\":\"TRUE\"}";
            }
        } catch (Throwable e) {
            // The catch takes any Throwable, Errors included, and returns the IDM_ERR_26 error
            // JSON, so the exit debug log is skipped.
            return handleThrowable("IDM",
                    "Error while executing createUser ", "IDM_ERR_26", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- createUser ", outputjson);
        return outputjson;
    }

    /**
     * Gets user details.
     *
     * @param inputjson
     *            User JSON.
     * @param apxctxt
     *            APXCTXT.
     * @param index
     *            Integer index
     * @return String JSON response
     */
    public String getUserDetails(String inputjson, APXCTXT apxctxt, int index) {
        // index picks which element of the request array getOutputJSON uses when it builds the
        // response. Only user_id is taken from element 0 of the request.
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getUserDetails ", inputjson);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        String user_branch = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            FICAuxServerProxy auxProxy = new FICAuxServerProxy();
            UserVO userVO = (UserVO) getVOFromJSON(inputjson, 0, idmFactory.getUserVO(),
                    idmFactory, apxctxt);
            // Every field in the response comes from the delegate's stored record; apart from the
            // user id, the parsed request is discarded.
            userVO = delegate.getUserDetails(userVO.getUser_id(), apxctxt);
            // Recovery answers are cleared before serialisation so that the response never carries
            // them.
            userVO.setRecoveryAnswer1("");
            userVO.setRecoveryAnswer2("");
            user_branch = userVO.getUser_branch();
            // The branch and parent descriptions are looked up in one try block, so a failing
            // branch lookup also skips the parent lookup. Either failure is only logged, and the
            // user is still returned without the missing description.
            try {
                HashMap iaxmbrchMap = auxProxy.findByPrimaryKey(apxctxt, "Iaxmbrch",
                        userVO.getUser_branch());
                if (iaxmbrchMap != null) {
                    userVO.setUser_branch_desc((String) iaxmbrchMap.get("IAXBR_NM"));
                }

                HashMap iaxmUserMap = auxProxy.findByPrimaryKey(apxctxt,
                        "IDM_U_USER_DETAILS_VIEW", userVO.getUser_parent());
                if (iaxmUserMap != null) {
                    userVO.setUser_parent_desc((String) iaxmUserMap.get("USER_DESC"));
                }
            } catch (Throwable e) {
                log.error(apxctxt.getWebOprId(),
                        "Branch code setup is not available for this Branch Code:"
                                + user_branch);
            }

            // Each extra branch is looked up in its own try block, so one unknown code does not
            // stop the others from getting descriptions. Entries with an empty branch code are
            // skipped.
            if (userVO.getUserBranchList() != null
                    && userVO.getUserBranchList().size() > 0) {
                Iterator it = userVO.getUserBranchList().iterator();
                while (it.hasNext()) {
                    UserVO branchUserVO = (UserVO) it.next();
                    if (FICStringUtils.isNotEmpty(branchUserVO.getUser_branch())) {
                        try {
                            HashMap iaxmbranchListMap = auxProxy.findByPrimaryKey(
                                    apxctxt, "Iaxmbrch", branchUserVO.getUser_branch());
                            if (iaxmbranchListMap != null) {
                                final String branch_desc = (String) iaxmbranchListMap
                                        .get("IAXBR_NM");
                                branchUserVO.setUser_branch_desc(branch_desc);
                            }
                        } catch (Throwable e) {
                            log.error(apxctxt.getWebOprId(),
                                    "Branch code setup is not available for this Branch Code:"
                                            + branchUserVO.getUser_branch());
                        }
                    }
                }
            }
            // Licence entries get their branch descriptions in the same per-entry way, and a
            // failed lookup leaves that entry's description unset.
            if (userVO.getUserBranchLicenseVOList() != null
                    && userVO.getUserBranchLicenseVOList().size() > 0) {
                final Iterator LicenseItr = userVO.getUserBranchLicenseVOList()
                        .iterator();
                UserBranchLicenseVO userBranchLicenseListVO = null;
                while (LicenseItr.hasNext()) {
                    userBranchLicenseListVO = (UserBranchLicenseVO) LicenseItr.next();
                    try {
                        if (FICStringUtils
                                .isNotEmpty(userBranchLicenseListVO.getUserBranch())) {
                            HashMap branchMap = auxProxy.findByPrimaryKey(apxctxt,
                                    "Iaxmbrch", userBranchLicenseListVO.getUserBranch());
                            if (branchMap != null) {
                                final String branch_desc = (String) branchMap
                                        .get("IAXBR_NM");
                                userBranchLicenseListVO.setUserBranchDesc(branch_desc);
                            }
                        }
                    } catch (Throwable e) {
                        log.error(apxctxt.getWebOprId(),
                                "Branch code setup is not available for this Branch Code:"
                                        + userBranchLicenseListVO.getUserBranch());
                    }
                }
            }
            log.audit(user, "IDM",
                    "A_Action_IDM_Search.label", "A_IDM_GetUser.label", userVO.getUser_id(),
                    "A_FIC_IDM_EN_0002", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            // If the delegate filled the error list, the response is the error JSON. Otherwise the
            // user is serialised in the shape of element index of the request.
            outputjson = getOutputJSON(userVO, userVO.getErrorVOList(), inputjson, index);
            // The blob bytes are replaced by their text form only when the extension record
            // carries a user id. Without one, the blobs stay in whatever form getOutputJSON
            // produced.
            if (userVO.getUserExtnVO() != null
                    && FICStringUtils.isNotEmpty(userVO.getUserExtnVO().getUser_id())) {
                outputjson = populateByteStringInExtnVO(userVO.getUserExtnVO(),
                        outputjson);
            }
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getUserDetails ", "IDM_ERR_27", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getUserDetails ", outputjson);
        return outputjson;
    }

    /**
     * Gets user list.
     *
     * @param param
     *            User JSON.
     * @param apxctxt
     *            APXCTXT.
     * @return String JSON response
     */
    public String getUserList(String param, APXCTXT apxctxt) {
        // Element 0 of the request holds the search criteria, element 1 shapes each listed user in
        // the response, and the inherited paginationSize bounds the page.
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getUserList ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(),
                    idmFactory, apxctxt);
            List userlist = null;
            userlist = delegate.getUserList(userVO, paginationSize, apxctxt);
            // The audit entry names the user id from the search criteria, which may be empty for a
            // broad search.
            log.audit(user, "IDM",
                    "A_Action_IDM_Search.label", "A_IDM_GetUser.label", userVO.getUser_id(),
                    "A_FIC_IDM_EN_0002", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = getJSONFromVO(param, 1, userlist, idmFactory);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getUserList ", "IDM_ERR_28", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getUserList ", outputjson);
        return outputjson;
    }

    /**
     * Generates JSON response string for input VO.
     *
     * @param inputVO
     *            VO object
     * @param errorVOList
     *            Error VO list
     * @param inputjson
     *            Input JSON
     * @param index
     *            Index
     * @return JSON String
     * @throws JsonProcessingException
     * @throws IOException
     */
    public String getOutputJSON(Object inputVO, ArrayList<ErrorVO> errorVOList,
            String inputjson, int index) throws JsonProcessingException, IOException {
        // A null error list is treated the same as an empty one, and in both cases inputVO is
        // serialised. A non-empty list returns the error JSON at once, and inputVO is then
        // ignored.
        String outputjson = null;
        ObjectMapper mapper = new ObjectMapper();
        JsonNode jsonNode = null;
        // The tree is parsed but not read. Because it is parsed, inputjson still goes through
        // getJsonNode before any output is built.
        jsonNode = getJsonNode(inputjson, index);
        if (errorVOList != null) {
            if (!errorVOList.isEmpty()) {
                return getErrorJSONString(errorVOList);
            }
        }
        outputjson = getJSONFromVO(inputjson, index, inputVO, idmFactory);
        return outputjson;
    }

    /**
     * Updates user.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String JSON response
     */
    public String updateUser(String param, APXCTXT apxctxt) {
        // The stored user is loaded first and the request is then mapped onto that same VO, so the
        // old recovery values have to be saved before the mapping overwrites them.
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> updateUser ", "");
        String user = apxctxt.getWebOprId();
        String outputjson = "{\"status\":false}";
        try {
            JsonNode node = getJsonNode(param, 0);
            IdMDelegate delegate = new IdMDelegate();
            // The three control values come from element 0: user_id, user_max_retry_count and the
            // flag spelled upadateRecovery. Clients must send the flag under exactly that key.
            String user_Id = getJsonText(getJsonNode(param, 0), "user_id");
            String userMaxRetryCount = getJsonText(getJsonNode(param, 0),
                    "user_max_retry_count");
            String updateRecovery = getJsonText(getJsonNode(param, 0), "upadateRecovery");

            // The old recovery questions and answers are captured here because getVOFromJSON below
            // writes the request's fields onto this same object.
            UserVO userVO = delegate.getUserDetails(user_Id, apxctxt);
            String oldrecoveryQuestion1 = userVO.getRecoveryQuestion1();
            String oldrecoveryQuestion2 = userVO.getRecoveryQuestion2();
            String oldrecoveryAnswer1 = userVO.getRecoveryAnswer1();
            String oldrecoveryAnswer2 = userVO.getRecoveryAnswer2();
            String oldPass = userVO.getUser_password();

            // The request is mapped onto the loaded record instead of onto a fresh VO from the
            // factory.
            userVO = (UserVO) getVOFromJSON(param, 0, userVO, idmFactory, apxctxt);

            // Only the exact value N puts back the stored recovery questions and answers. Any
            // other flag value lets the request's recovery values through to the update.
            if (updateRecovery.equals("N")) {
                userVO.setRecoveryQuestion1(oldrecoveryQuestion1);
                userVO.setRecoveryQuestion2(oldrecoveryQuestion2);
                userVO.setRecoveryAnswer1(oldrecoveryAnswer1);
                userVO.setRecoveryAnswer2(oldrecoveryAnswer2);
            }

            // The blob handling matches createUser: each present blob subtree is stored as the
            // bytes of its JSON text, quotes included for strings.
            if (userVO.getUserExtnVO() != null) {
                if (node.path("userExtnVO").get("user_defined_blob1") != null) {
                    String user_defined_blob1String = new ObjectMapper()
                            .writeValueAsString(
                                    node.get("userExtnVO").get("user_defined_blob1"));
                    userVO.getUserExtnVO().setUser_defined_blob1(
                            user_defined_blob1String.getBytes());
                }
                if (node.path("userExtnVO").get("user_defined_blob2") != null) {
                    String user_defined_blob2String = new ObjectMapper()
                            .writeValueAsString(
                                    node.get("userExtnVO").get("user_defined_blob2"));
                    userVO.getUserExtnVO().setUser_defined_blob2(
                            user_defined_blob2String.getBytes());
                }
            }

            // Validation fills the VO's error list, and this code calls isEmpty on it directly, so
            // it relies on the delegate returning a non-null list. Any validation error returns
            // before anything is written.
            userVO = delegate.validateUpdateUser(apxctxt, userVO);
            if (userVO.getErrorVOList().isEmpty()) {
                // The password to store is taken from updateConfirmPassword on the validated VO,
                // not from user_password in the request.
                userVO.setUser_password(userVO.getUpdateConfirmPassword());
                // A non-empty retry count from the request is parsed as an int, so "3" becomes 3.
                // A non-numeric value throws and ends in IDM_ERR_29, and a missing value resets
                // the limit to 5.
                if (!FICStringUtils.isNullOrEmpty(userMaxRetryCount)) {
                    userVO.setUser_max_retry_count(Integer.parseInt(userMaxRetryCount));
                } else {
                    userVO.setUser_max_retry_count(5);
                }

                userVO.setUpdatedDate(FICDateUtils.getCurrentDate());
                userVO.setUpdatedBy(apxctxt.getWebOprId());
                userVO = delegate.updateUser(userVO, apxctxt);
                userVO.setRecoveryAnswer1("");
                userVO.setRecoveryAnswer2("");
                // When the edited user is the logged-in operator, the context's locale follows the
                // user's new language at once. The cast expects the context to be a
                // SecureAPEXCTXT, and this step runs after the update has already been stored.
                if (userVO.getUser_id().equalsIgnoreCase(apxctxt.getWebOprId())) {
                    ((SecureAPEXCTXT) apxctxt).setLocale(new Locale(userVO.getUser_lang()));
                }
                log.audit(user, "IDM", "Update",
                        "A_IDM_ModifyUser.label", userVO.getUser_id(), "A_FIC_IDM_EN_0003",
                        new HashMap<String, Double>(), apxctxt.getIpAddress());
                // Errors reported by the update are returned as error JSON; otherwise the fixed
                // SUCCESS literal is sent.
                if (userVO.getErrorVOList() != null && userVO.getErrorVOList().size() > 0) {
                    outputjson = getOutputJSON(userVO, userVO.getErrorVOList(), param, 0);
                } else {
                    outputjson = "{\"SUCCESS\":\"TRUE\"}";
                }
            } else {
                // Validation errors are returned without an update and without an audit entry.
                return getErrorJSONString(userVO.getErrorVOList());
            }
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing updateUser ", "IDM_ERR_29", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- updateUser ", outputjson);
        return outputjson;
    }

    /**
     * Creates session after successful login.
     *
     * @param userVO
     *            UserVO
     * @param httpServletRequest
     *            HttpServletRequest
     * @return User VO after successful login
     */
    public UserVO createUserSession(UserVO userVO,
            HttpServletRequest httpServletRequest) {
        // getSession(true) creates a session when the request has none, so the attributes below
        // always have a session to land on.
        HttpSession httpSession = httpServletRequest.getSession(true);
        // A new context is built entirely from the authenticated user, and it becomes the
        // session's wuiAPEXCTXT attribute.
        SecureAPEXCTXT aContext = new SecureAPEXCTXT();

        // The separators are read from the JDK's number format for the user's language. For
        // example, en gives '.' for decimals and ',' for grouping, while de gives the reverse. A
        // null language makes this Locale constructor throw.
        aContext.setLocale(new Locale(userVO.getUser_lang()));
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat
                .getNumberInstance(aContext.getLocale());
        userVO.setDecimalSeperator(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        userVO.setThousandSeperator(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator());

        aContext.setOprGroup(userVO.getUser_group());
        aContext.setPartyId(userVO.getUser_party_id());
        aContext.setWebOprId(userVO.getUser_id());
        aContext.setBranchCode(userVO.getUser_branch());
        aContext.setEmailid(userVO.getUser_email());
        aContext.setUserType(userVO.getUser_type());
        aContext.setDepartmentCode(userVO.getDepartmentCode());

        // If no product is configured, the context gets the product name FG.
        String productFromConfig = FICConfigUtils
                .getConfigProp("PRODUCT", "/UTILS/Product");

        if (FICStringUtils.isNullOrEmpty(productFromConfig)) {
            productFromConfig = "FG";
        }

        aContext.setProductName(productFromConfig);
        HashMap parameters = new HashMap();
        parameters.put("USER_PWD", userVO.getUser_password());
        aContext.setParameters(parameters);

        // This random id is only stored when SecurityCheck is Y. The same check runs again further
        // down, so the value that stays in the session is the second one.
        if ("Y".equalsIgnoreCase(FICConfigUtils
                .getConfigProp("PRODUCT", "/UTILS/SecurityCheck"))) {
            String id = RandomIdGenerator.getNextRandomId();
            httpSession.setAttribute("FIC_SESSION_RANDOM_ID", id);
        }

        // One state code is generated and stored both as a session attribute and on the registry
        // record, so the two always match.
        String sessionStateCode = generateAuthSessionStateCode();

        httpSession.setAttribute("wuiAPEXCTXT", aContext);
        httpSession.setAttribute("wuiUserId", userVO.getUser_id());
        httpSession.setAttribute("wuiUserGrp", userVO.getUser_group());
        httpSession.setAttribute("wuiUserPwd", userVO.getUser_password());
        httpSession.setAttribute("wuiUserLang", userVO.getUser_lang());
        httpSession.setAttribute("WUI_USER_LANG", userVO.getUser_lang());
        httpSession.setAttribute("WUI_USER_NODE", userVO.getUser_node());
        httpSession.setAttribute("wuiUserBranch", userVO.getUser_branch());
        // wuiUserBranchDesc is given the branch code itself, the same value as wuiUserBranch.
        httpSession.setAttribute("wuiUserBranchDesc", userVO.getUser_branch());
        httpSession.setAttribute("wuiRequestUser", userVO.getUser_id());
        httpSession.setAttribute("wuiAuthGrp", userVO.getUser_authgroup());
        httpSession.setAttribute("accessToken", userVO.getAccess_token());
        // The same fixed country value is stored twice, once as an Integer under userCountry and
        // once as a String under userLocaleCountryCD.
        httpSession.setAttribute("userCountry", 356);
        httpSession.setAttribute("userLocaleCountryCD", "356"); // for CIF navigation
        httpSession.setAttribute("wuiSessionEnabled", "true");
        httpSession.setAttribute("MENU_TYPE", "T");
        httpSession.setAttribute("WUI_THEME_ID", "default");
        httpSession.setAttribute("userDateFormat",
                FICConfigUtils.getConfigProp("PRODUCT",
                        "/UTILS/DatePattern"));

        // These attributes are set to a single space, not left absent, so a lookup by name finds a
        // non-null value.
        httpSession.setAttribute("WUI_THEME_CSS", " ");
        httpSession.setAttribute("wuiGrpImage", " ");
        httpSession.setAttribute("wuiTermId", " ");
        httpSession.setAttribute("wuiDefaultSdav", " ");
        httpSession.setAttribute("wuiDefaultSdavList", " ");

        httpSession.setAttribute("sessionStateCode", sessionStateCode);

        if ("Y".equalsIgnoreCase(FICConfigUtils
                .getConfigProp("PRODUCT", "/UTILS/SecurityCheck"))) {
            String id = RandomIdGenerator.getNextRandomId();
            httpSession.setAttribute("FIC_SESSION_RANDOM_ID", id);
        }

        String weekEnds = null;

        String configHolidayCalendar = FICConfigUtils
                .getConfigProp("PRODUCT", "/UTILS/HolidayCalendar");
        // When the holiday calendar is enabled, the weekend pattern comes from UtilsProxy for the
        // user's language. A DataNotFoundException leaves weekEnds null, and then no weekEnd
        // attribute is set. When the calendar is disabled, the fixed pattern string below is used.
        if ((configHolidayCalendar != null) && ("Y".equalsIgnoreCase(configHolidayCalendar))) {
            httpSession.setAttribute("holidayFeature", "Y");
            try {
                weekEnds = UtilsProxy.getWeekEnds(userVO.getUser_lang());
            } catch (DataNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            httpSession.setAttribute("holidayFeature", "N");
            weekEnds = "0&6&";
        }
        if (weekEnds != null) {
            httpSession.setAttribute("weekEnd", weekEnds);
        }

        // A non-empty language gives Locale(lang, ""), which equals Locale(lang). Only an empty
        // language reaches the else branch, because a null language has already failed at the
        // first Locale constructor.
        if ((userVO.getUser_lang() != null) && (!userVO.getUser_lang().equals(""))) {
            httpSession.setAttribute("WW_TRANS_I18N_LOCALE",
                    new Locale(userVO.getUser_lang(), ""));
        } else {
            httpSession.setAttribute("WW_TRANS_I18N_LOCALE",
                    new Locale(userVO.getUser_lang()));
        }
        // This record is what the registry lists and searches. It keeps the HttpSessionEvent so
        // that later calls can reach the live session and read its current last-access time.
        IdMSessionVO sessionVO = new IdMSessionVO();
        sessionVO.setUserId(userVO.getUser_id());
        sessionVO.setUserGroup(userVO.getUser_group());
        sessionVO.setSessionId(IdMSessionListener.getSessionId(httpSession.getId()));
        sessionVO.setCreationTime(httpSession.getCreationTime());
        sessionVO.setLastAccessedTime(httpSession.getLastAccessedTime());
        sessionVO.setMaxInactiveInterval(httpSession.getMaxInactiveInterval());
        sessionVO.setHttpSessionEvent(new HttpSessionEvent(httpSession));
        sessionVO.setIpAddress(httpServletRequest.getRemoteHost());
        sessionVO.setSessionStateCode(sessionStateCode);
        // The record is keyed by the container's raw session id, while its sessionId field holds
        // the value IdMSessionListener.getSessionId derives from that id.
        IdMSessionListener.setSession(httpSession.getId(), sessionVO);

        // The caller receives a reduced copy. On failure it carries only the user id and the
        // errors. On success the password is a single space, the recovery answers are empty, and
        // selected display fields are filled.
        UserVO outputUserVO = new UserVO();
        outputUserVO.setUser_id(userVO.getUser_id());

        if ((userVO.getErrorVOList() != null) && (userVO.getErrorVOList().size() > 0)) {
            outputUserVO.setErrorVOList(userVO.getErrorVOList());
        } else {
            outputUserVO.setUser_name(userVO.getUser_name());
            outputUserVO.setUser_group(userVO.getUser_group());
            outputUserVO.setUser_lang(userVO.getUser_lang());
            outputUserVO.setUser_node(userVO.getUser_node());
            outputUserVO.setUser_branch(userVO.getUser_branch());
            outputUserVO.setUser_password(" ");
            outputUserVO.setRecoveryAnswer1("");
            outputUserVO.setRecoveryAnswer2("");
            outputUserVO.setUser_theme(userVO.getUser_theme());
            outputUserVO.setDecimalSeperator(userVO.getDecimalSeperator());
            outputUserVO.setThousandSeperator(userVO.getThousandSeperator());
            outputUserVO.setDepartmentCode(userVO.getDepartmentCode());
            outputUserVO.setUser_preferences(userVO.getUser_preferences());
            RandomIdGenerator.getNextRandomId();
        }

        return outputUserVO;
    }

    /**
     * Generates a random hexadecimal session state code.
     *
     * @return String
     */
    public String generateAuthSessionStateCode() {
        // generateSeed asks for 16 bytes from the seed source, not from the generator's normal
        // output stream. printHexBinary turns them into 32 uppercase hex characters, for example
        // bytes 0x0A 0xFF give "0AFF".
        SecureRandom secureRandom = new SecureRandom();
        byte[] randomNumberInBytes = secureRandom.generateSeed(16);
        String sessionStateCode = DatatypeConverter.printHexBinary(randomNumberInBytes);

        return sessionStateCode;
    }

    /**
     * Forces login.
     *
     * @param param
     *            JSON object.
     * @param httpSession
     *            HttpServletRequest
     * @return String JSON response
     */
    public String forceLogin(String param, HttpServletRequest httpSession) {
        // The credentials are validated with a null context, because no operator is logged in yet.
        // The method then ends the first registered session of the same user and opens a new
        // session on this request. If the user has no registered session, or the registry is
        // empty, outputjson stays null and null is returned.
        log.debug("Force Log In", "IDM",
                "--> forceLogin ", param);
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(),
                    idmFactory, null);
            log.debug("--> Force login request received for user id: " + userVO.getUser_id());
            userVO = delegate.validateLogin(userVO, null);
            // Failed validation returns the error JSON, and no existing session is touched.
            if ((userVO.getErrorVOList() != null) && (userVO.getErrorVOList().size() > 0)) {
                log.debug(
                        "--> Force login user validation failed for user id: " + userVO.getUser_id());

                return getOutputJSON(userVO, userVO.getErrorVOList(), param, 0);
            }

            Map currentSessionMap = IdMSessionListener.getSession();

            if (currentSessionMap != null && currentSessionMap.size() > 0) {
                log.debug("currentSessionMap size-->" + currentSessionMap.size());
                Set currentSessionSet = currentSessionMap.keySet();
                Iterator it = currentSessionSet.iterator();
                String sessionId;
                IdMSessionVO sessionVO;
                while (it.hasNext()) {
                    sessionId = (String) it.next();
                    sessionVO = (IdMSessionVO) currentSessionMap.get(sessionId);
                    log.debug("sessionVO userID-->" + sessionVO.getUserId());
                    log.debug("userVO userID-->" + userVO.getUser_id());
                    // User ids are compared case-sensitively. break stops the scan after the first
                    // match, so at most one old session is ended per call.
                    if (sessionVO.getUserId().equals(userVO.getUser_id())) {
                        IdMSessionListener.forceLogoff(sessionId);
                        // The new session is bound to this request, and only the reduced VO from
                        // createUserSession is serialised.
                        userVO = createUserSession(userVO, httpSession);
                        outputjson = getJSONFromVO(param, 0, userVO, idmFactory);
                        log.debug("outputjson-->" + outputjson);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Only Exception is caught here, so an Error leaves the method instead of becoming
            // IDM_ERR_97.
            return handleThrowable("IDM",
                    "Error while executing forceLogin ", "IDM_ERR_97", e);
        }
        log.debug("Force Log In", "IDM",
                "<-- forceLogin ", outputjson);
        return outputjson;
    }

    /**
     * Validate login.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return UserVO object
     * @throws Exception
     */
    public UserVO validateLogin(String param, APXCTXT apxctxt) throws Exception {
        // Nothing is caught in this method, so the caller must handle exceptions. Validation
        // failures come back in the returned VO's error list.
        UserVO userVO = null;
        IdMDelegate delegate = new IdMDelegate();
        userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(), idmFactory, apxctxt);
        userVO = delegate.validateLogin(userVO, apxctxt);
        return userVO;
    }

    /**
     * Updates password.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String updatePassword(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> updatePassword ", "");
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            // After the delegate runs, every password field and both recovery answers are cleared.
            // Once getOutputJSON checks the error list, the response contains either the errors or
            // the cleared VO.
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(),
                    idmFactory, apxctxt);
            userVO = delegate.updatePassword(userVO, apxctxt);
            userVO.setUser_password("");
            userVO.setConfirm_password("");
            userVO.setCurrent_password("");
            userVO.setRecoveryAnswer1("");
            userVO.setRecoveryAnswer2("");
            log.audit(user, "IDM",
                    "A_Action_IDM_Modify.label", "A_IDM_ModifyUser.label", userVO.getUser_id(),
                    "A_FIC_IDM_EN_0004", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = getOutputJSON(userVO, userVO.getErrorVOList(), param, 0);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing updatePassword ", "IDM_ERR_30", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- updatePassword ", outputjson);
        return outputjson;
    }

    /**
     * Fetch password recovery questions.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String fetchPasswordRecoveryQuestions(String param, APXCTXT apxctxt) {
        // The log user id is null here, since the caller may not be logged in. A null result from
        // the delegate is reported as IDM_ERR_78, not serialised.
        log.debug(null, "IDM",
                "--> fetchPasswordRecoveryQuestions ", param);
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(),
                    idmFactory, apxctxt);
            userVO = delegate.fetchPasswordRecoveryQuestions(userVO, apxctxt);
            if (userVO == null) {
                return getErrorJSONString("IDM_ERR_78");
            }
            outputjson = getJSONFromVO(param, 0, userVO, idmFactory);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing fetchPasswordRecoveryQuestions ", "IDM_ERR_31", e);
        }
        log.debug(null, "IDM",
                "<-- fetchPasswordRecoveryQuestions ", outputjson);
        return outputjson;
    }

    /**
     * Validates password recovery.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String validatePasswordRecovery(String param, APXCTXT apxctxt) {
        log.debug(null, "IDM",
                "--> validatePasswordRecovery ", param);
        String outputjson = null;
        try {
            // The delegate's error list decides the response: error JSON if it has entries,
            // otherwise the VO in the shape of element 0.
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(),
                    idmFactory, apxctxt);
            userVO = delegate.validatePasswordRecovery(userVO, apxctxt);
            outputjson = getOutputJSON(userVO, userVO.getErrorVOList(), param, 0);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing validatePasswordRecovery ", "IDM_ERR_32", e);
        }
        log.debug(null, "IDM",
                "<-- validatePasswordRecovery ", outputjson);
        return outputjson;
    }

    /**
     * Deletes a user.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String deleteUser(String param, APXCTXT apxctxt) {
        // The request holds three elements: element 0 is the user to delete, element 1 is the list
        // template and element 2 is the search criteria. They are rebuilt as [element 2, element
        // 1], so getUserList reads the criteria at index 0 and the template at index 1, and the
        // refreshed list becomes the response.
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> deleteUser ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(),
                    idmFactory, apxctxt);
            // The delete returns nothing that is checked here. Failure shows up only as an
            // exception, which ends in IDM_ERR_33.
            delegate.deleteUser(userVO.getUser_id(), apxctxt);
            JsonNode listNode = getJsonNode(param, 1);
            JsonNode searchNode = getJsonNode(param, 2);
            ArrayNode arrNode = new ArrayNode(null);
            arrNode.add(searchNode);
            arrNode.add(listNode);
            ObjectMapper mapper = new ObjectMapper();
            String searchInputJson = mapper.writeValueAsString(arrNode);
            log.audit(user, "IDM",
                    "A_Action_IDM_Delete.label", "A_IDM_DeleteUser.label", userVO.getUser_id(),
                    "A_FIC_IDM_EN_0005", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            // The response and any error in it come entirely from getUserList, which has its own
            // IDM_ERR_28 handling.
            outputjson = getUserList(searchInputJson, apxctxt);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing deleteUser ", "IDM_ERR_33", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- deleteUser ", outputjson);
        return outputjson;
    }

    /**
     * Creates user group.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String createUserGroup(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> createUserGroup ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            // Element 0 maps to the group, and errors reported by the delegate are returned in the
            // getErrorJSONString format through getOutputJSON.
            UserGroupVO usergroupVO = (UserGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getUserGroupVO(), idmFactory, apxctxt);
            usergroupVO = delegate.createUserGroup(usergroupVO, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Create.label", "A_IDM_CreateUserGroup.label", usergroupVO.getUser_group_id(),
                    "A_FIC_IDM_EN_0006", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            if ((usergroupVO.getErrorVOList() != null)
                    && (usergroupVO.getErrorVOList().size() > 0)) {
                outputjson = getOutputJSON(usergroupVO, usergroupVO.getErrorVOList(), param,
                        0);
            } else {
                outputjson = "{\"SUCCESS\":\"TRUE\"}";
            }
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing createUserGroup ", "IDM_ERR_34", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- createUserGroup ", outputjson);
        return outputjson;
    }

    /**
     * Gets user group details.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String getUserGroupDetails(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getUserGroupDetails ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserGroupVO usergroupVO = (UserGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getUserGroupVO(), idmFactory, apxctxt);
            // Only the group id from the request is used. The response is built in the shape of
            // element 1, not element 0.
            usergroupVO = delegate.getUserGroupDetails(usergroupVO.getUser_group_id(),
                    apxctxt);
            log.audit(user, "IDM", "A_Action_IDM_Get.label",
                    "A_IDM_GetUserGroup.label", usergroupVO.getUser_group_id(), "A_FIC_IDM_EN_0007",
                    new HashMap<String, Double>(), apxctxt.getIpAddress());
            outputjson = getJSONFromVO(param, 1, usergroupVO, idmFactory);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getUserGroupDetails ", "IDM_ERR_35", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getUserGroupDetails ", outputjson);
        return outputjson;
    }

    /**
     * Gets user group list.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String getUserGroupList(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getUserGroupList ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            // The criteria come from element 0, element 1 shapes each listed group, and the
            // inherited paginationSize bounds the page.
            UserGroupVO usergroupVO = (UserGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getUserGroupVO(), idmFactory, apxctxt);
            List usergrouplist = null;
            usergrouplist = delegate.getUserGroupList(usergroupVO, paginationSize,
                    apxctxt);
            log.audit(user, "IDM", "A_Action_IDM_Search.label",
                    "A_IDM_GetUserGroup.label", usergroupVO.getUser_group_id(), "A_FIC_IDM_EN_0008",
                    new HashMap<String, Double>(), apxctxt.getIpAddress());
            outputjson = getJSONFromVO(param, 1, usergrouplist, idmFactory);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getUserGroupList ", "IDM_ERR_36", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getUserGroupList ", outputjson);
        return outputjson;
    }

    /**
     * Updates user group details.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String updateUserGroupDetails(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> updateUserGroupDetails ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserGroupVO usergroupVO = (UserGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getUserGroupVO(), idmFactory, apxctxt);
            usergroupVO = delegate.updateUserGroupDetails(usergroupVO, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Modify.label", "A_IDM_ModifyUserGroup.label",
                    usergroupVO.getUser_group_id(), "A_FIC_IDM_EN_0009", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            // Unlike createUserGroup, a group with errors is sent back through getJSONFromVO, so
            // the VO with its own fields is returned instead of the error JSON format.
            if ((usergroupVO.getErrorVOList() != null)
                    && (usergroupVO.getErrorVOList().size() > 0)) {
                outputjson = getJSONFromVO(param, 0, usergroupVO, idmFactory);
            } else {
                outputjson = "{\"SUCCESS\":\"TRUE\"}";
            }
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing updateUserGroupDetails ", "IDM_ERR_37", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- updateUserGroupDetails ", outputjson);
        return outputjson;
    }

    /**
     * Deletes a user group.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String deleteUserGroup(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> deleteUserGroup ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            List userbranchlist = new ArrayList<>();
            JSONArray branchArray = new JSONArray();
            JsonNode usergroupnode = null;
            JsonNode usergroupelement = null;
            String userGrpID = null;
            // Only the deleted group's id from the delegate result is used later, in the audit
            // entry. The response is the refreshed list.
            UserGroupVO usergroupVO = (UserGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getUserGroupVO(), idmFactory, apxctxt);
            usergroupVO = delegate.deleteUserGroup(usergroupVO, apxctxt);
            // As in deleteUser, element 2 becomes the search criteria and element 1 the list
            // template for getUserGroupList.
            JsonNode listNode = getJsonNode(param, 1);
            JsonNode searchNode = getJsonNode(param, 2);
            ArrayNode arrNode = new ArrayNode(null);
            arrNode.add(searchNode);
            arrNode.add(listNode);
            ObjectMapper mapper = new ObjectMapper();
            String searchInputJson = mapper.writeValueAsString(arrNode);
            log.audit(user, "IDM",
                    "A_Action_IDM_Delete.label", "A_IDM_DeleteUserGroup.label",
                    usergroupVO.getUser_group_id(), "A_FIC_IDM_EN_0010", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = getUserGroupList(searchInputJson, apxctxt);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing deleteUserGroup ", "IDM_ERR_38", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- deleteUserGroup ", outputjson);
        return outputjson;
    }

    /**
     * Writes the menu tree to JSON text with JsonHelper. A menu carrying errors is returned as
     * error JSON instead, and getErrorVOList must not be null here.
     */
    private String getMenuJSONFromVO(MenuVO menuVO) {
        String menuJSon = null;
        JsonMapVO treeMap = new JsonMapVO();
        ArrayList<ErrorVO> errorVOList = new ArrayList<>();

        errorVOList = menuVO.getErrorVOList();
        if (!errorVOList.isEmpty()) {
            return getErrorJSONString(errorVOList);
        }

        treeMap.setObjectVO(menuVO);
        JsonHelper helper = new JsonHelper(false, true);
        menuJSon = helper.exchangeData(treeMap);
        return menuJSon;
    }

    /**
     * Fills a new MenuVO from JSON text. The factory lets JsonHelper build child MenuVOs for
     * nested nodes, and the filled object is returned while the result of exchangeData is ignored.
     * Malformed text throws to the caller.
     */
    private MenuVO getMenuVOFromJSON(String menuJSON)
            throws JsonProcessingException, IOException {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode jsonNode = null;

        jsonNode = mapper.readTree(menuJSON);

        MenuVO menuVO = new MenuVO();
        JsonMapVO treeMap = new JsonMapVO();
        treeMap.setJsonNode(jsonNode);

        treeMap.setObjectVO(menuVO);
        JsonHelper helper = new JsonHelper(true, true);
        helper.setFactoryMehod(new CommonIdMFactory());
        helper.exchangeData(treeMap);
        return menuVO;
    }

    /**
     * Import master menu.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String importMasterMenu(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> importMasterMenu ", param);
        String outputjson = "{\"status\":false}";
        String user = apxctxt.getWebOprId();

        // Everything outside the first '{' and the last '}' is dropped, so "[{...}]" becomes
        // "{...}". These steps run before the try block, so a param without braces throws out of
        // the method instead of becoming IDM_ERR_39.
        int start = param.indexOf('{');
        int end = param.lastIndexOf('}');
        param = param.substring(start, end + 1);

        try {
            IdMDelegate delegate = new IdMDelegate();

            // Every quote is first replaced by the marker dquot, and escaped quotes are folded
            // into plain markers. Each menuId pair then gets a copied key pair, and the markers
            // are turned back into quotes. For example {"menuId": "M1"} becomes {"menuId":
            // "M1","key": "M1"}. Only pairs with exactly one space after the colon match, and any
            // literal text dquot in the input also ends up as a quote.
            String intermediateString = param.replace("\"", "dquot"); // replacing all "
            intermediateString = intermediateString.replace("\\dquot", "dquot");

            final String outputString = intermediateString.replaceAll(
                    "dquotmenuIddquot: dquot(.*?)dquot",
                    "dquotmenuIddquot: dquot$1dquot,dquotkeydquot: dquot$1dquot");
            param = outputString.replace("dquot", "\"");

            // Two-character backslash-n sequences are turned into real newline characters before
            // the text is parsed.
            param = param.replace("\\n", "\n");

            MenuVO menuVO = getMenuVOFromJSON(param);

            // The delegate's result is used only for the audit group id, so a completed call
            // always answers status true.
            menuVO = delegate.importMasterMenu(menuVO, apxctxt);

            log.audit(user, "IDM",
                    "A_Action_IDM_Import.label", "A_IDM_ImportMasterMenu.label", menuVO.getMenuGroupId(),
                    "A_FIC_IDM_EN_0011", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = "{\"status\":true}";
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing importMasterMenu ", "IDM_ERR_39", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- importMasterMenu ", outputjson);
        return outputjson;
    }

    /**
     * Gets master menu.
     *
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String getMasterMenu(APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getMasterMenu ", "");
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            // The serialised tree loses every ,"nodes":[] fragment, so leaf nodes have no empty
            // child array, and it is then wrapped as a one-element array. Error JSON from
            // getMenuJSONFromVO is wrapped in the same way.
            MenuVO menuVO = delegate.getMasterMenu(apxctxt);
            outputjson = getMenuJSONFromVO(menuVO);
            outputjson = outputjson.replace(",\"nodes\":[]", "");
            outputjson = "[" + outputjson + "]";
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getMasterMenu ", "IDM_ERR_40", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getMasterMenu ", outputjson);
        return outputjson;
    }

    /**
     * Gets menu group details.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String getMenuGroupDetails(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getMenuGroupDetails ", param);
        String user = apxctxt.getWebOprId();
        String outjson = null;
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            MenuVO menuVO = (MenuVO) getVOFromJSON(param, 0, idmFactory.getMenuVO(), idmFactory,
                    apxctxt);
            // Element 0 of the request identifies the group. The output gets the same empty-nodes
            // stripping and one-element array wrapping as getMasterMenu.
            menuVO = delegate.getMenuGroupDetails(menuVO, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Get.label", "A_IDM_getUserMenu.label", menuVO.getMenuGroupId(),
                    "A_FIC_IDM_EN_0012", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outjson = getMenuJSONFromVO(menuVO);
            outjson = outjson.replace(",\"nodes\":[]", "");
            outputjson = "[" + outjson + "]";
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getMenuGroupDetails ", "IDM_ERR_41", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getMenuGroupDetails ", outputjson);
        return outputjson;
    }

    /**
     * Saves the menu group details.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String saveMenuGroupDetails(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> saveMenuGroupDetails ", param);
        String user = apxctxt.getWebOprId();
        IdMDelegate delegate = new IdMDelegate();
        String outputjson = "{\"status\":false}";
        String injson = null;
        JsonNode injsonArray;
        JsonNode injsonNode;
        int length = 0;
        int rootCount = 0;
        try {
            // The payload is expected to be wrapped in two array levels, for example [[{...}]].
            // Dropping two characters at each end leaves the single root object for the VO, while
            // element 0 of the parsed array is the list of top-level nodes checked below.
            length = param.length();
            injson = param.substring(2, length - 2);
            MenuVO menuVO = getMenuVOFromJSON(injson);
            // A missing menu group id is rejected with IDM_ERR_102 before the node structure is
            // checked.
            if (FICStringUtils.isNullOrEmpty(menuVO.getMenuGroupId())) {
                return getErrorJSONString("IDM_ERR_102", true);
            }
            injsonArray = getJsonNode(param, 0);
            // The top level must hold exactly one node titled Root, compared case-sensitively.
            // With a single node, any other title gives IDM_ERR_101. With several nodes, a
            // non-Root node met before a second Root gives IDM_ERR_103, and a second Root stops
            // the scan and gives IDM_ERR_100. For example, [Root, Root, X] gives IDM_ERR_100 and
            // [Root, X] gives IDM_ERR_103.
            if (injsonArray.size() > 0) {
                if (injsonArray.size() == 1) {
                    for (final Iterator iterator = injsonArray.iterator(); iterator
                            .hasNext();) {
                        injsonNode = (JsonNode) iterator.next();
                        if ("Root".equals(injsonNode.path("title").asText())) {
                            rootCount++;
                        } else {
                            return getErrorJSONString("IDM_ERR_101", true);
                        }
                    }
                } else {
                    for (final Iterator iterator = injsonArray.iterator(); iterator
                            .hasNext();) {
                        injsonNode = (JsonNode) iterator.next();
                        if ("Root".equals(injsonNode.path("title").asText())) {
                            rootCount++;
                        } else {
                            return getErrorJSONString("IDM_ERR_103", true);
                        }
                        if (rootCount > 1) {
                            break;
                        }
                    }
                }
            }
            // An empty top-level array leaves the count at zero and is reported as IDM_ERR_101.
            if (rootCount == 0) {
                return getErrorJSONString("IDM_ERR_101", true);
            }
            if (rootCount > 1) {
                return getErrorJSONString("IDM_ERR_100", true);
            }
            menuVO = delegate.saveMenuGroupDetails(menuVO, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Create.label", "A_IDM_CreateUserMenu.label", menuVO.getMenuGroupId(),
                    "A_FIC_IDM_EN_0013", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            // getErrorVOList is read directly, so the delegate must return a non-null list. Errors
            // come back as error JSON through getMenuJSONFromVO, and success as status true.
            if (menuVO.getErrorVOList().size() > 0) {
                outputjson = getMenuJSONFromVO(menuVO);
            } else {
                outputjson = "{\"status\":true}";
            }
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing saveMenuGroupDetails ", "IDM_ERR_42", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- saveMenuGroupDetails ", outputjson);
        return outputjson;
    }

    /**
     * Update Menu group details.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String updateMenugroupDetails(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> updateMenugroupDetails ", param);
        String user = apxctxt.getWebOprId();
        IdMDelegate delegate = new IdMDelegate();
        String outputjson = "{\"status\":false}";
        String injson = null;
        JsonNode injsonArray;
        JsonNode injsonNode;
        int length = 0;
        int rootCount = 0;
        try {
            // The payload shape and the Root checks are the same as in saveMenuGroupDetails; only
            // the delegate call and the audit labels differ.
            length = param.length();
            injson = param.substring(2, length - 2);
            MenuVO menuVO = getMenuVOFromJSON(injson);
            if (FICStringUtils.isNullOrEmpty(menuVO.getMenuGroupId())) {
                return getErrorJSONString("IDM_ERR_102", true);
            }
            injsonArray = getJsonNode(param, 0);
            if (injsonArray.size() > 0) {
                if (injsonArray.size() == 1) {
                    for (final Iterator iterator = injsonArray.iterator(); iterator
                            .hasNext();) {
                        injsonNode = (JsonNode) iterator.next();
                        if ("Root".equals(injsonNode.path("title").asText())) {
                            rootCount++;
                        } else {
                            return getErrorJSONString("IDM_ERR_101", true);
                        }
                    }
                } else {
                    for (final Iterator iterator = injsonArray.iterator(); iterator
                            .hasNext();) {
                        injsonNode = (JsonNode) iterator.next();
                        if ("Root".equals(injsonNode.path("title").asText())) {
                            rootCount++;
                        } else {
                            return getErrorJSONString("IDM_ERR_103", true);
                        }
                        if (rootCount > 1) {
                            break;
                        }
                    }
                }
            }
            if (rootCount == 0) {
                return getErrorJSONString("IDM_ERR_101", true);
            }
            if (rootCount > 1) {
                return getErrorJSONString("IDM_ERR_100", true);
            }
            menuVO = delegate.updateMenugroupDetails(menuVO, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Modify.label", "A_IDM_ModifyUserMenu.label", menuVO.getMenuGroupId(),
                    "A_FIC_IDM_EN_0014", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            // Errors from the delegate are returned as error JSON, and success as status true.
            if (menuVO.getErrorVOList().size() > 0) {
                outputjson = getMenuJSONFromVO(menuVO);
            } else {
                outputjson = "{\"status\":true}";
            }
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing updateMenugroupDetails ", "IDM_ERR_43", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- updateMenugroupDetails ", outputjson);
        return outputjson;
    }

    /**
     * Deletes a menu group.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String deleteMenuGroupDetails(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> deleteMenuGroupDetails ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            MenuVO menuVO = (MenuVO) getVOFromJSON(param, 0, idmFactory.getMenuVO(), idmFactory,
                    apxctxt);
            // Unlike deleteUser, element 1 becomes the search criteria and element 2 the list
            // template in the array passed to getMenuGroupList.
            menuVO = delegate.deleteMenuGroupDetails(menuVO, apxctxt);
            JsonNode searchNode = getJsonNode(param, 1);
            JsonNode listNode = getJsonNode(param, 2);
            ArrayNode arrNode = new ArrayNode(null);
            arrNode.add(searchNode);
            arrNode.add(listNode);
            ObjectMapper mapper = new ObjectMapper();
            String searchInputJson = mapper.writeValueAsString(arrNode);
            log.audit(user, "IDM",
                    "A_Action_IDM_Delete.label", "A_IDM_DeleteUserMenu.label", menuVO.getMenuGroupId(),
                    "A_FIC_IDM_EN_0015", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = getMenuGroupList(searchInputJson, apxctxt);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing deleteMenuGroupDetails ", "IDM_ERR_44", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- deleteMenuGroupDetails ", outputjson);
        return outputjson;
    }

    /**
     * Gets user menu.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String getUserMenu(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getUserMenu ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        ObjectMapper mapper = new ObjectMapper();
        ArrayNode outputNode = new ArrayNode(null);
        MenuVO menuVO = new MenuVO();
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = new UserVO();
            // Only the context carries request data here: the UserVO is empty and the param is not
            // read.
            menuVO = delegate.getUserMenu(userVO, apxctxt);
            // When the delegate has no pre-rendered JSON, it is built here and passed to
            // cacheMenuGroupDetails, so later calls receive it ready.
            if (FICStringUtils.isNullOrEmpty(menuVO.getMenuJson())) {
                final String menuJson = getMenuJSONFromVO(menuVO);
                menuVO.setMenuJson(menuJson);
                delegate.cacheMenuGroupDetails(menuVO, apxctxt);
            }
            log.audit(user, "IDM",
                    "A_Action_IDM_Get.label", "A_IDM_getUserMenu.label", menuVO.getMenuGroupId(),
                    "A_FIC_IDM_EN_0015", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = menuVO.getMenuJson();
            outputjson = outputjson.replace(",\"nodes\":[]", "");
            outputjson = "[" + outputjson + "]";
            // The HTML files are written once per group and language. For group ADMIN and language
            // en, menu.ftl is filled with the menu JSON as doc and written as menu_ADMIN_en.html.
            // The key is recorded even if writeMenuFile only logged a failure, because that method
            // does not throw.
            if (!(menucache.containsKey(
                    "menu_" + menuVO.getMenuGroupId() + "_" + menuVO.getMenuLang()))) {
                StringWriter menuWriter = new StringWriter();
                File file = new File(UtilsProxy.getFilePath());
                Configuration cfg = new Configuration();
                cfg.setDefaultEncoding("UTF-8");
                // Templates are loaded from UtilsProxy.getFilePath(), and the output files go
                // under the SWTemplates/WebUI/views path that writeMenuFile builds from it.
                cfg.setDirectoryForTemplateLoading(file);
                HashMap root = new HashMap<>();
                root.put("doc", outputjson);
                Template menuTemplate = cfg.getTemplate("menu.ftl", "UTF-8");
                menuTemplate.process(root, menuWriter);
                menuWriter.flush();
                menuWriter.close();
                writeMenuFile(menuWriter,
                        "menu_" + menuVO.getMenuGroupId() + "_" + menuVO.getMenuLang() + ".html");
                menucache.put("menu_" + menuVO.getMenuGroupId() + "_" + menuVO.getMenuLang(), "");

                // Generate FreeMarker HTML page for side navigation
                if (FICConfigUtils.getConfigProp("IDM",
                        "/IDM/EnableIdmSideMenu").equalsIgnoreCase("Y")) {
                    final StringWriter sideMenuWriter = new StringWriter();
                    final HashMap node = new HashMap<>();
                    node.put("sideMenuTree", outputjson);
                    menuTemplate = cfg.getTemplate("menuSideNode.ftl", "UTF-8");
                    menuTemplate.process(node, sideMenuWriter);
                    sideMenuWriter.flush();
                    sideMenuWriter.close();
                    writeMenuFile(sideMenuWriter,
                            "sidemenu_" + menuVO.getMenuGroupId() + "_" + menuVO.getMenuLang() + ".html");
                    menucache.put("sidemenu_" + menuVO.getMenuGroupId() + "_" + menuVO.getMenuLang(), "");
                }
            }
            // The response is a two-element array: an object holding menugroupid, then the menu
            // tree. The group id is placed into the JSON text as it is, and the wrapped menu text
            // is parsed again, so both must form valid JSON.
            JsonNode menuGroupNode = mapper.readTree("{\"menugroupid\":\"" + menuVO.getMenuGroupId() + "\"}");
            JsonNode menuNode = mapper.readTree(outputjson);
            outputNode.add(menuGroupNode);
            outputNode.add(menuNode);
            outputjson = mapper.writeValueAsString(outputNode);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getUserMenu ", "IDM_ERR_45", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getUserMenu ", outputjson);
        return outputjson;
    }

    /**
     * Write menu file, from string writer input
     *
     * @param stringWriter
     *            :Stringwriter object
     * @param fileName
     *            :FileName
     */
    private void writeMenuFile(StringWriter stringWriter, String fileName) {
        // The path is built by plain concatenation, so getFilePath() must end with a separator. An
        // existing file is overwritten with the UTF-8 text.
        final String menuHTML = UtilsProxy.getFilePath()
                + "SWTemplates" + "/"
                + "WebUI" + "/" + "views" + "/" + fileName;
        // Create the file at the menu path

        try (FileOutputStream menuStream = new FileOutputStream(menuHTML)) {
            IOUtils.write(stringWriter.toString(), menuStream, "UTF-8");
        } catch (Exception e) {
            // Write failures are only logged, so callers cannot tell whether the file was written.
            log.error(apxctxt.getWebOprId(), "Error while writing User Menu template");
        }
        return;
    }

    /**
     * Creates authentication group.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String createAuthGroup(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> createAuthGroup ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            // Element 0 maps to the group. If the delegate reports errors, error JSON is returned;
            // otherwise the VO is returned in the shape of element 0.
            AuthGroupVO authGroupVO = (AuthGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getAuthGroupVO(), idmFactory, apxctxt);
            authGroupVO = delegate.createAuthGroup(authGroupVO, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Create.label", "A_IDM_CreateUserAuth.label",
                    authGroupVO.getAuth_group_id(), "A_FIC_IDM_EN_0017", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = getOutputJSON(authGroupVO, authGroupVO.getErrorVOList(), param, 0);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing createAuthGroup ", "IDM_ERR_46", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- createAuthGroup ", outputjson);
        return outputjson;
    }

    /**
     * Gets auth group details.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String getAuthGroupDetails(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getAuthGroupDetails ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            AuthGroupVO authGroupVO = (AuthGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getAuthGroupVO(), idmFactory, apxctxt);
            // Only the auth group id from the request is used. The response is built in the shape
            // of element 1.
            authGroupVO = delegate.getAuthGroupDetails(authGroupVO.getAuth_group_id(), apxctxt);
            log.audit(user, "IDM", "A_Action_IDM_Get.label",
                    "A_IDM_GetUserAuth.label", authGroupVO.getAuth_group_id(), "A_FIC_IDM_EN_0018",
                    new HashMap<String, Double>(), apxctxt.getIpAddress());
            outputjson = getJSONFromVO(param, 1, authGroupVO, idmFactory);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getAuthGroupDetails ", "IDM_ERR_47", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getAuthGroupDetails ", outputjson);
        return outputjson;
    }

    /**
     * Gets auth group list.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String getAuthGroupList(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getAuthGroupList ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            // The criteria come from element 0, element 1 shapes each listed group, and the
            // inherited paginationSize bounds the page.
            AuthGroupVO authGroupVO = (AuthGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getAuthGroupVO(), idmFactory, apxctxt);
            List authgrouplist = null;
            authgrouplist = delegate.getAuthGroupList(authGroupVO, paginationSize, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Search.label", "A_IDM_SearchUserAuth.label",
                    authGroupVO.getAuth_group_id(), "A_FIC_IDM_EN_0019",
                    new HashMap<String, Double>(), apxctxt.getIpAddress());
            outputjson = getJSONFromVO(param, 1, authgrouplist, idmFactory);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getAuthGroupList ", "IDM_ERR_48", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getAuthGroupList ", outputjson);
        return outputjson;
    }

    /**
     * Updates auth group details.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String updateAuthGroupDetails(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> updateAuthGroupDetails ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            AuthGroupVO authGroupVO = (AuthGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getAuthGroupVO(), idmFactory, apxctxt);
            authGroupVO = delegate.updateAuthGroupDetails(authGroupVO, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Modify.label", "A_IDM_ModifyUserAuth.label",
                    authGroupVO.getAuth_group_id(), "A_FIC_IDM_EN_0020",
                    new HashMap<String, Double>(), apxctxt.getIpAddress());
            // The VO is serialised whether or not it carries errors, with no getOutputJSON check,
            // so errors come back inside the VO's own shape.
            outputjson = getJSONFromVO(param, 0, authGroupVO, idmFactory);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing updateAuthGroupDetails ", "IDM_ERR_49", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- updateAuthGroupDetails ", outputjson);
        return outputjson;
    }

    /**
     * Deletes auth group.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String deleteAuthGroup(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> deleteAuthGroup ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            AuthGroupVO authGroupVO = (AuthGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getAuthGroupVO(), idmFactory, apxctxt);
            authGroupVO = delegate.deleteAuthGroup(authGroupVO, apxctxt);
            // As in deleteMenuGroupDetails, element 1 becomes the criteria and element 2 the list
            // template for getAuthGroupList.
            JsonNode searchNode = getJsonNode(param, 1);
            JsonNode listNode = getJsonNode(param, 2);
            ArrayNode arrNode = new ArrayNode(null);
            arrNode.add(searchNode);
            arrNode.add(listNode);
            ObjectMapper mapper = new ObjectMapper();
            String searchInputJson = mapper.writeValueAsString(arrNode);
            log.audit(user, "IDM",
                    "A_Action_IDM_Delete.label", "A_IDM_DeleteUserAuth.label",
                    authGroupVO.getAuth_group_id(), "A_FIC_IDM_EN_0021",
                    new HashMap<String, Double>(), apxctxt.getIpAddress());
            outputjson = getAuthGroupList(searchInputJson, apxctxt);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing deleteAuthGroup ", "IDM_ERR_50", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- deleteAuthGroup ", outputjson);
        return outputjson;
    }

    /**
     * Gets the menu group list.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String getMenuGroupList(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getMenuGroupList ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            // The criteria come from element 0, element 1 shapes each listed menu group, and the
            // inherited paginationSize bounds the page.
            MenuVO menuVO = (MenuVO) getVOFromJSON(param, 0, idmFactory.getMenuVO(), idmFactory,
                    apxctxt);
            List menugrouplist = null;
            menugrouplist = delegate.getMenuGroupList(menuVO, paginationSize, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Search.label", "A_IDM_getUserMenu.label", menuVO.getMenuGroupId(),
                    "A_FIC_IDM_EN_0022", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = getJSONFromVO(param, 1, menugrouplist, idmFactory);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getMenuGroupList ", "IDM_ERR_51", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getMenuGroupList ", outputjson);
        return outputjson;
    }

    /**
     * Forces logoff of the given session and returns the remaining sessions.
     *
     * @param param
     *            JSON object holding the session id
     * @return String JSON response
     */
    public String forceLogoff(String param) {
        log.debug(apxctxt.getWebOprId(), "IDM",
                "--> forceLogoff ", param);
        String result = "{\"status\":false}";
        List sessionList = new ArrayList();
        String strKey = null;
        IdMSessionVO sessionVO = null;
        try {
            // Element 0 of the request is a JSON string holding the session id. asText returns it
            // without quotes before the listener logs that session off.
            JsonNode node = getJsonNode(param, 0);
            String sessionID = node.asText();
            IdMSessionListener.forceLogoff(sessionID);

            Map sessionMap = IdMSessionListener.getSession();
            Set set = sessionMap.keySet();
            Iterator it = set.iterator();
            while (it.hasNext()) {
                strKey = (String) it.next();
                sessionVO = (IdMSessionVO) sessionMap.get(strKey);
                // The creation time comes from the stored number. The last-access time is read
                // from the live session, whose getLastAccessedTime throws IllegalStateException
                // once the session has been invalidated. Here such a failure ends the whole call
                // with IDM_ERR_98, whereas getLoggedInUsers drops the entry and carries on.
                sessionVO.setStrCreationTime(new Date(sessionVO.getCreationTime()) + "");
                sessionVO.setStrLastAccessedTime(
                        new Date(sessionVO.getHttpSessionEvent().getSession().getLastAccessedTime()) + "");
                sessionList.add(sessionVO);
            }

            // Collections.sort uses the natural order of IdMSessionVO. The null error list makes
            // getOutputJSON always serialise the remaining sessions in the shape of element 1.
            Collections.sort(sessionList);
            result = getOutputJSON(sessionList, null, param, 1);
        } catch (Exception e) {
            return handleThrowable("IDM",
                    "Error while executing forceLogoff ", "IDM_ERR_98", e);
        }
        log.debug(apxctxt.getWebOprId(), "IDM",
                "<-- forceLogoff ", result);
        return result;
    }

    /**
     * Validate installation.
     *
     * @param param
     *            param
     * @param apxctxt
     *            apxctxt
     * @return String
     */
    public String validateInstallation(String param, APXCTXT apxctxt) {
        log.debug("", "IDM",
                "--> validateInstallation ", param);
        // The default response has an empty user id and password. It is replaced only when the
        // delegate returns a VO, whose two values are concatenated into the JSON text as they are.
        String outputString = "{\"user_id\":\"\",\"user_password\":\"\"}";
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO adminUserVO = delegate.validateInstallation(apxctxt);
            if (adminUserVO != null) {
                outputString = "{\"user_id\":\"" + adminUserVO.getUser_id()
                        + "\",\"user_password\":\"" + adminUserVO.getUser_password() + "\"}";
            }
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing validateInstallation ", "IDM_ERR_52", e);
        }
        log.debug("", "IDM",
                "<-- validateInstallation ", outputString);
        return outputString;
    }

    public String confirmUserPassword(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> confirmUserPassword ", "");
        String outputjson = "{\"status\":true}";
        ObjectMapper mapper = new ObjectMapper();
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(), idmFactory,
                    apxctxt);
            // The supplied current password is saved before the stored record replaces the VO. It
            // is then compared with the stored password using exact, case-sensitive equals, and a
            // mismatch gives IDM_ERR_25. A null stored password ends in IDM_ERR_53.
            final String currentPassword = userVO.getCurrent_password();
            userVO = delegate.getUserDetails(userVO.getUser_id(), apxctxt);

            if (!(userVO.getUser_password().equals(currentPassword))) {
                return getErrorJSONString("IDM_ERR_25");
            }
            // All password fields and both recovery answers are cleared before serialisation in
            // the shape of element 1.
            userVO.setCurrent_password("");
            userVO.setConfirm_password("");
            userVO.setUser_password("");
            userVO.setRecoveryAnswer1("");
            userVO.setRecoveryAnswer2("");
            outputjson = getOutputJSON(userVO, userVO.getErrorVOList(), param, 1);
            // The cast expects getOutputJSON to produce a JSON object. The added validateStatus
            // field holds the string true, not a boolean.
            ObjectNode outputNode = (ObjectNode) mapper.readTree(outputjson);
            outputNode.put("validateStatus", "true");
            outputjson = mapper.writeValueAsString(outputNode);
            log.audit(apxctxt.getWebOprId(), "IDM",
                    "A_Action_IDM_Modify.label", "A_IDM_ModifyPassword.label", userVO.getUser_id(),
                    "A_FIC_IDM_EN_0004", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing confirmUserPassword ", "IDM_ERR_53", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- confirmUserPassword ", outputjson);
        return outputjson;
    }

    /**
     * Imports master menu descriptions from an uploaded Excel file.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String importMasterMenuDesc(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> importMasterMenuDesc ", param);
        String outputjson = "{\"status\":false}";
        JsonNode inputNode = null;
        List menuVOList = new ArrayList();
        Date date = null;
        String user = apxctxt.getWebOprId();
        FileOutputStream fileOutputStream = null;
        try {
            IdMDelegate delegate = new IdMDelegate();

            date = new Date();
            // Element 0 supplies masterMenuFile and menuLang. writeValueAsString wraps the file
            // text in quotes, and the Base64 part is taken from just after the first comma.
            inputNode = getJsonNode(param, 0);
            String fileContent = new ObjectMapper()
                    .writeValueAsString(getJsonText(inputNode, "masterMenuFile"));
            String menuLang = getJsonText(inputNode, "menuLang");
            File file = null;
            // Content containing ms-excel, as in a vnd.ms-excel data prefix, is saved with an .xls
            // suffix, and any other content with .xlsx. Names follow MasterMenu_<millis>_<lang>.
            if (fileContent.contains("ms-excel")) {
                file = new File(UtilsProxy.getDebugFolderPath() + "MasterMenu_"
                        + date.getTime() + "_" + menuLang + ".xls");
            } else {
                file = new File(UtilsProxy.getDebugFolderPath() + "MasterMenu_"
                        + date.getTime() + "_" + menuLang + ".xlsx");
            }
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(
                    FICBase64Utils.decode(fileContent.substring(fileContent.indexOf(",") + 1).toCharArray()));
            // The stream is closed before WorkbookFactory opens the file, so the workbook reads
            // the complete data. Closing it again in the finally block has no further effect.
            fileOutputStream.close();
            Workbook workbook = WorkbookFactory.create(file);
            Sheet sheet = workbook.getSheetAt(0);
            Row row;
            Iterator rows = sheet.rowIterator();
            Cell menuIDCell;
            Cell menuDescCell;
            String menuID = null;
            String menuDesc = null;
            MenuVO menuVO = null;

            while (rows.hasNext()) {
                row = (Row) rows.next();
                // Row 0 is treated as a header and skipped. A text cell in column 0 is read as a
                // string; any other type is read as a number and formatted with 0.##, so 1203.0
                // becomes 1203 and 12.5 stays 12.5. A row with no cell in column 0 throws, and the
                // whole import ends in IDM_ERR_99.
                if (row.getRowNum() > 0) {
                    if (row.getCell(0).getCellType() == CellType.STRING) {
                        menuIDCell = row.getCell(0);
                        menuID = menuIDCell.getRichStringCellValue().getString();
                    } else {
                        menuIDCell = row.getCell(0);
                        menuID = new java.text.DecimalFormat("0.##").format(menuIDCell.getNumericCellValue());
                    }
                    // Rows with no cell in column 3 are skipped. The description is read as rich
                    // text, so a numeric cell in that column throws.
                    if (row.getCell(3) != null) {
                        menuDescCell = row.getCell(3);
                        menuDesc = menuDescCell.getRichStringCellValue().getString();

                        menuVO = new MenuVO();
                        menuVO.setMenuId(menuID);
                        menuVO.setMenuLang(menuLang);
                        menuVO.setMenuDesc(menuDesc);
                        menuVOList.add(menuVO);
                    }
                }
            }
            // All rows are sent in one call. The audit entry names the last row's menu id, so a
            // sheet that produced no rows throws on the null VO after the delegate has run.
            delegate.importMasterMenuDesc(menuVOList, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Import.label", "A_IDM_ImportMasterMenu.label", menuVO.getMenuId(),
                    "A_FIC_IDM_EN_0023", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = "{\"status\":true}";
        } catch (Exception e) {
            return handleThrowable("IDM",
                    "Error while executing importMasterMenuDesc ", "IDM_ERR_99", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- importMasterMenuDesc ", outputjson);
        return outputjson;
    }

    public String validateRecoveryLink(String param, APXCTXT apxctxt) {
        log.debug(null, "IDM",
                "--> validateRecoveryLink ", "");
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            // Here the whole param is parsed as one node and mapped without an element index.
            // Secrets are cleared only when the error list exists and is empty, and getOutputJSON
            // then decides between the error JSON and the VO.
            UserVO userVO = (UserVO) getVOFromJSON(getJsonNode(param), idmFactory.getUserVO(),
                    idmFactory, apxctxt);
            userVO = delegate.validateRecoveryLink(userVO, apxctxt);
            if (userVO.getErrorVOList() != null && userVO.getErrorVOList().size() <= 0) {
                userVO.setCurrent_password("");
                userVO.setConfirm_password("");
                userVO.setUser_password("");
                userVO.setRecoveryAnswer1("");
                userVO.setRecoveryAnswer2("");
            }
            outputjson = getOutputJSON(userVO, userVO.getErrorVOList(), param, 0);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing validateRecoveryLink ", "IDM_ERR_54", e);
        }
        log.debug(null, "IDM",
                "<-- validateRecoveryLink ", outputjson);
        return outputjson;
    }

    /**
     * Exports the master menu descriptions to an Excel file.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return name of the exported file
     */
    public String exportMasterMenuDesc(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> exportMasterMenuDesc ", param);
        String fileName = null;
        String outputjson = "{\"status\":false}";
        JsonNode inputNode = null;
        Date date = null;
        MenuVO menuVO = null;
        String menuLang = null;
        String exportType = null;
        String user = apxctxt.getWebOprId();
        FileOutputStream fileOutputStream = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            menuVO = new MenuVO();

            // Element 0 gives the language and element 1 the export type. exportMasterMenu returns
            // the full menu tree for that language.
            inputNode = getJsonNode(param, 0);
            menuLang = getJsonText(inputNode, "menuLang");
            inputNode = getJsonNode(param, 1);
            exportType = getJsonText(inputNode, "exportType");
            menuVO.setMenuLang(menuLang);

            // Populating MenuVO with the Menu List
            menuVO = delegate.exportMasterMenu(menuVO);

            date = new Date();

            HSSFWorkbook workbook = new HSSFWorkbook();

            HSSFSheet sheet = workbook.createSheet("Master Menu Desc");

            // Column 0 holds the menu id and column 3 the description, the two columns
            // importMasterMenuDesc reads. An exported sheet can therefore be filled in and
            // imported again.
            HSSFRow rowHead = sheet.createRow(0);
            HSSFCell cellHead1 = rowHead.createCell(0);
            HSSFCell cellHead2 = rowHead.createCell(1);
            HSSFCell cellHead3 = rowHead.createCell(2);
            HSSFCell cellHead4 = rowHead.createCell(3);

            cellHead1.setCellValue(new HSSFRichTextString("MENU_ID"));
            cellHead2.setCellValue(new HSSFRichTextString("MENU_DESC_EN"));
            cellHead3.setCellValue(new HSSFRichTextString("MENU_LANGUAGE"));
            cellHead4.setCellValue(new HSSFRichTextString("MENU_DESC"));

            // The counter must be reset before the recursion, because the field keeps its value
            // from any earlier export on this object.
            exportSheetRowCount = 1;

            createExcelSheet(menuVO, sheet, exportType);
            // The workbook is written in the .xls format to the debug folder. On success the bare
            // file name is returned, not JSON.
            fileName = "ExportMasterMenu_" + date.getTime() + "_" + menuLang + ".xls";
            fileOutputStream = new FileOutputStream(UtilsProxy.getDebugFolderPath() + fileName);
            workbook.write(fileOutputStream);
            log.audit(user, "IDM",
                    "A_Action_IDM_Export.label", "A_IDM_ExportMasterMenu.label", menuVO.getMenuId(),
                    "A_FIC_IDM_EN_0024", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = fileName;
        } catch (Exception e) {
            return handleThrowable("IDM",
                    "Error while executing export Master Menu Description ", "IDM_ERR_92", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- exportMasterMenuDesc ", outputjson);
        return outputjson;
    }

    /**
     * Recursive Method to generate the Menu in the Master Menu Desc Excel Sheet
     *
     * @param menuVO
     *            :MenuVO
     * @param sheet
     *            :HSSFSheet object
     * @param exportType
     *            :"P" skips menus that already have a description
     */
    private void createExcelSheet(MenuVO menuVO, HSSFSheet sheet, String exportType) {
        // Walks the tree depth first, writing each child before that child's own children, so rows
        // follow tree order. The node passed in is never written, only its descendants. For
        // example, under root, A with a description has child B with none: mode P writes only B at
        // row 1, while any other mode writes A at row 1 and B at row 2.
        List menuVOChildList = menuVO.getNodes();
        String menuId = menuVO.getMenuId();
        if (menuVOChildList != null && menuVOChildList.size() > 0) {
            MenuVO childMenuVO = null;
            for (Iterator it = menuVOChildList.iterator(); it.hasNext();) {
                childMenuVO = (MenuVO) it.next();
                // Children with a null menu id get no row but are still descended into.
                if (childMenuVO.getMenuId() != null) {
                    // Because isNotEmpty is checked first, exportType is compared only for
                    // described menus. A null exportType therefore throws only when some menu has
                    // a description.
                    if (FICStringUtils.isNotEmpty(childMenuVO.getMenuDesc())
                            && (exportType.equals("P") == true)) {
                        // Already described menus are not exported in partial mode
                    } else {
                        HSSFRow row = sheet.createRow(exportSheetRowCount);
                        exportSheetRowCount = exportSheetRowCount + 1;
                        HSSFCell cell1 = row.createCell(0);
                        HSSFCell cell2 = row.createCell(1);
                        HSSFCell cell3 = row.createCell(2);
                        HSSFCell cell4 = row.createCell(3);

                        cell1.setCellValue(new HSSFRichTextString(childMenuVO.getMenuId()));
                        cell2.setCellValue(new HSSFRichTextString(childMenuVO.getMenuDescEn()));
                        cell3.setCellValue(new HSSFRichTextString(childMenuVO.getMenuLang()));
                        cell4.setCellValue(new HSSFRichTextString(childMenuVO.getMenuDesc()));
                    }
                }
                // The recursion runs whether or not a row was written, so the children of skipped
                // nodes are still exported.
                createExcelSheet(childMenuVO, sheet, exportType);
            }
        }
    }

    /**
     * Exports a menu group to a JSON file.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return name of the exported file
     */
    public String exportMenu(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> exportMenu ", param);
        String fileName = null;
        FileOutputStream fileOutputStream = null;
        String outputjson = "{\"status\":false}";
        String outputMenuJson = null;
        String user = apxctxt.getWebOprId();
        Date date = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            date = new Date();
            MenuVO menuVO = (MenuVO) getVOFromJSON(param, 0, idmFactory.getMenuVO(), idmFactory,
                    apxctxt);
            // The whole group is loaded and written to <groupId>_<millis>.json in the debug
            // folder. Unlike getMenuGroupDetails, the empty nodes arrays are kept and no array
            // wrapper is added. A VO with errors makes the file contain error JSON.
            menuVO = delegate.getMenuGroupDetails(menuVO, apxctxt);
            outputMenuJson = getMenuJSONFromVO(menuVO);
            fileName = menuVO.getMenuGroupId() + "_" + date.getTime()
                    + ".json";

            // Create json output file
            createJsonFile(fileName, outputMenuJson);

            log.audit(user, "IDM",
                    "A_Action_IDM_Export.label", "A_IDM_ExportUserMenu.label", menuVO.getMenuGroupId(),
                    "A_FIC_IDM_EN_0025", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = fileName;
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing exportMenu ", "IDM_ERR_55", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- exportMenu ", outputjson);
        return outputjson;
    }

    /**
     * Exports one user group, or all user groups, to a JSON file.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return name of the exported file
     */
    public String exportUserGroup(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> exportUserGroup ", param);

        // This literal stands in for a client request. Element 0 is the shape for a single group
        // and element 1 is the shape used for each group in a list.
        String outputUserGroupJsonFormat = "[{\"user_group_id\":\"\","
                + "\"user_group_desc\":\"\"," + "\"user_group_country\":\"\","
                + "\"user_group_country_desc\":\"\"," + "\"user_group_language\":\"\","
                + "\"user_group_menu\":\"\"}, [{\"user_group_id\":\"\","
                + "\"user_group_desc\":\"\"," + "\"user_group_country\":\"\","
                + "\"user_group_country_desc\":\"\"," + "\"user_group_language\":\"\","
                + "\"user_group_menu\":\"\"}]]";
        String fileName = null;
        String outputjson = "{\"status\":false}";
        String user = apxctxt.getWebOprId();
        IdMDelegate delegate = new IdMDelegate();
        List<UserGroupVO> idmUserGroupList = new ArrayList<>();

        String outputUserGroupJson = null;
        Date date = new Date();

        try {
            UserGroupVO usergroupVO = (UserGroupVO) getVOFromJSON(param, 0,
                    idmFactory.getUserGroupVO(), idmFactory, apxctxt);
            // An empty group id exports every group into All_UsersGroup_Data_<millis>.json.
            // Otherwise the single group's file is wrapped in brackets, so both kinds of file hold
            // a JSON array.
            if (FICStringUtils.isNullOrEmpty(usergroupVO.getUser_group_id())) {
                log.debug(this.apxctxt.getWebOprId(), "IDM",
                        "--> export all User Group", param);
                idmUserGroupList = delegate.getAllUserGroupList(usergroupVO, apxctxt);
                outputUserGroupJson = getJSONFromVO(outputUserGroupJsonFormat, 1, idmUserGroupList,
                        idmFactory);
                fileName = "All_UsersGroup_Data_" + date.getTime()
                        + ".json";

                // Create json output file
                createJsonFile(fileName, outputUserGroupJson);
            } else {
                usergroupVO = delegate.getUserGroupDetails(usergroupVO.getUser_group_id(), apxctxt);
                outputUserGroupJson = getJSONFromVO(outputUserGroupJsonFormat, 0, usergroupVO,
                        idmFactory);
                fileName = usergroupVO.getUser_group_id() + "_" + date.getTime()
                        + ".json";

                // Create json output file
                createJsonFile(fileName, "[" + outputUserGroupJson + "]");
            }

            // The audit entry names getCurrent_user_group_id, not the exported group id.
            log.audit(user, "IDM",
                    "A_Action_IDM_Export.label", "A_IDM_ExportUserMenuGroup.label",
                    usergroupVO.getCurrent_user_group_id(), "A_FIC_IDM_EN_0026",
                    new HashMap<String, Double>(), apxctxt.getIpAddress());

            outputjson = fileName;
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing exportUserGroup ", "IDM_ERR_56", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- exportUserGroup ", outputjson);
        return outputjson;
    }

    /**
     * Exports one user, or all users, to a JSON file.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return name of the exported file
     */
    public String exportUser(String param, APXCTXT apxctxt) {
        // This literal serves as the template argument when each user is serialised, and it lists
        // the fields and nested extension fields to write.
        String outputUserJsonFormat = "[{" + "\"user_password\":\"\"," + "\"confirm_password\":\"\","
                + "\"authGroupList\":[{\"auth_group_id\":\"\",\"auth_group_desc\":\"\"}],"
                + "\"user_id\":\"\"," + "\"user_name\":\"\","
                + "\"recoveryQuestion1\":\"Q1\"," + "\"recoveryAnswer1\":\"\","
                + "\"recoveryQuestion2\":\"Q1\"," + "\"recoveryAnswer2\":\"\","
                + "\"user_status\":\"A\"," + "\"user_group\":\"\"," + "\"user_branch\":\"\","
                + "\"user_email\":\"\"," + "\"user_node\":\"BL\"," + "\"user_lang\":\"\","
                + "\"user_authgroup\":\"\"," + "\"user_authgroup_desc\":\"\","
                + "\"user_authorization_level\":\"0\"," + "\"auth_group_desc\":\"\","
                + "\"auth_group_id\":\"\"," + "\"user_party_id\":\"\"," + "\"user_parent\":\"\","
                + "\"departmentCode\":\"\"," + "\"departmentDesc\":\"\","
                + "\"officeCode\":\"\"," + "\"officeDesc\":\"\","
                + "\"userExtnVO\":{" + "\"user_id\":\"\"," + "\"free_text1\":\"\","
                + "\"free_text2\":\"\"," + "\"free_text3\":\"\","
                + "\"free_text4\":\"\"," + "\"free_text5\":\"\","
                + "\"free_text6\":\"\"," + "\"free_text7\":\"\","
                + "\"free_text8\":\"\"," + "\"free_text9\":\"\","
                + "\"free_text10\":\"\"," + "\"user_defined_DT1\":\"\","
                + "\"user_defined_DT2\":\"\"," + "\"user_defined_DT3\":\"\","
                + "\"user_defined_DT4\":\"\"," + "\"user_defined_DT5\":\"\","
                + "\"user_defined_flg1\":\"\"," + "\"user_defined_flg2\":\"\","
                + "\"user_defined_flg3\":\"\"," + "\"user_defined_flg4\":\"\","
                + "\"user_defined_flg5\":\"\"," + "\"user_defined_flg6\":\"\","
                + "\"user_defined_flg7\":\"\"," + "\"user_defined_flg8\":\"\","
                + "\"user_defined_flg9\":\"\"," + "\"user_defined_flg10\":\"\","
                + "\"user_defined_TS1\":\"\"," + "\"user_defined_TS2\":\"\","
                + "\"user_defined_TS3\":\"\"," + "\"user_defined_TS4\":\"\","
                + "\"user_defined_TS5\":\"\"," + "\"user_defined_number1\":\"\","
                + "\"user_defined_number2\":\"\"," + "\"user_defined_number3\":\"\","
                + "\"user_defined_number4\":\"\"," + "\"user_defined_number5\":\"\","
                + "\"user_defined_number6\":\"\"," + "\"user_defined_number7\":\"\","
                + "\"user_defined_number8\":\"\"," + "\"user_defined_number9\":\"\","
                + "\"user_defined_number10\":\"\"," + "\"update_by\":\"\","
                + "\"entry_by\":\"\"," + "\"update_dt\":\"\"," + "\"entry_dt\":\"\","
                + "\"user_defined_blob1\":\"\"," + "\"user_defined_blob2\":\"\"" + "}}]";
        String fileName = null;
        String outputjson = "{\"status\":false}";
        String outputUserJson = null;
        String user = apxctxt.getWebOprId();
        Date date = new Date();
        List<UserVO> idmUserList = new ArrayList<>();
        ArrayList userErrorVOList = new ArrayList();
        UserVO userVoDtls = new UserVO();
        UserVO user1;
        JsonNodeFactory nc = JsonNodeFactory.instance;
        ArrayNode outputuserListJson = new ArrayNode(nc);

        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(), idmFactory,
                    apxctxt);
            // The request's user id is looked up first. When the stored result has no id, every
            // user is exported; otherwise only that one user is.
            userVO = delegate.getUserDetails(userVO.getUser_id(), apxctxt);
            if (userVO.getUser_id() == null || "".equals(userVO.getUser_id())) {
                log.debug(this.apxctxt.getWebOprId(), "IDM",
                        "--> export all Users ", param);
                idmUserList = delegate.getIDMUserList(userVO, apxctxt);
                // Each listed user is reloaded in full. A failed reload is logged and that user is
                // skipped, so one bad record does not stop the export.
                for (final Iterator userDtls = idmUserList.iterator(); userDtls.hasNext();) {
                    user1 = (UserVO) userDtls.next();

                    if (user1 != null) {
                        try {
                            userVoDtls = delegate.getUserDetails(user1.getUser_id(), apxctxt);
                        } catch (Throwable e) {
                            log.error(apxctxt.getWebOprId(),
                                    "Error getting all user" + user1.getUser_id() + "" + e);
                            continue;
                        }
                    }
                    outputUserJson = getOutputJSON(userVoDtls, userVoDtls.getErrorVOList(),
                            outputUserJsonFormat, 0);
                    // Blob bytes are turned into text only for users whose extension carries a
                    // user id, the same rule getUserDetails uses.
                    if ((userVoDtls.getUserExtnVO() != null)
                            && FICStringUtils.isNotEmpty(userVoDtls.getUserExtnVO().getUser_id())) {
                        outputUserJson = populateByteStringInExtnVO(userVoDtls.getUserExtnVO(),
                                outputUserJson);
                    }
                    // Each user's JSON is parsed into a node and added to one array, which is
                    // written to All_users_data_<millis>.json.
                    ObjectMapper mapper = new ObjectMapper();
                    JsonNode userNode = mapper.readTree(outputUserJson);
                    outputuserListJson.add(userNode);
                }
                fileName = "All_users_data_" + date.getTime()
                        + ".json";
                createJsonFileForUserList(fileName, outputuserListJson.toString());
                log.audit(user, "IDM",
                        "A_Action_IDM_Export.label", "A_IDM_ExportUser.label", userVO.getUser_id(),
                        "A_FIC_IDM_EN_0027", new HashMap<String, Double>(),
                        apxctxt.getIpAddress());

                outputjson = fileName;
            } else {
                log.debug(this.apxctxt.getWebOprId(), "IDM",
                        "--> exportUser ", param);
                outputUserJson = getOutputJSON(userVO, userVO.getErrorVOList(),
                        outputUserJsonFormat, 0);
                if ((userVO.getUserExtnVO() != null)
                        && FICStringUtils.isNotEmpty(userVO.getUserExtnVO().getUser_id())) {
                    outputUserJson = populateByteStringInExtnVO(userVO.getUserExtnVO(),
                            outputUserJson);
                }

                // A single user goes to <userId>_<millis>.json, wrapped in brackets so the file is
                // an array like the all-users export.
                fileName = userVO.getUser_id() + "_" + date.getTime() + ".json";

                // Create json output file
                createJsonFile(fileName, "[" + outputUserJson + "]");

                log.audit(user, "IDM",
                        "A_Action_IDM_Export.label", "A_IDM_ExportUser.label", userVO.getUser_id(),
                        "A_FIC_IDM_EN_0027", new HashMap<String, Double>(),
                        apxctxt.getIpAddress());

                outputjson = fileName;
            }
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing exportUser ", "IDM_ERR_57", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- exportUser ", outputjson);
        return outputjson;
    }

    /**
     * String.getBytes() uses the platform's default charset. An existing file with the same name
     * is overwritten, write errors are thrown to the caller, and close errors are only printed.
     */
    private void createJsonFile(String fileName, String jsonString) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(UtilsProxy.getDebugFolderPath() + fileName);
            byte[] userGroupBytesArray = jsonString.getBytes();
            fileOutputStream.write(userGroupBytesArray);
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Writes the same bytes as createJsonFile, with the text first collected in a
     * ByteArrayOutputStream and then copied to the file.
     */
    private void createJsonFileForUserList(String filename, String jsonStringList) throws IOException {
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            fileOutputStream = new FileOutputStream(UtilsProxy.getDebugFolderPath() + filename);
            baos.write(jsonStringList.getBytes());
            baos.writeTo(fileOutputStream);
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Imports users from an uploaded JSON file.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String importUser(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> importUser ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        UserVO userVO = null;
        int errorCounter = 0;
        JsonNode inputNode = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            // Element 0 holds userFile, a data-style string whose Base64 part follows the first
            // comma. The decoded text must be a JSON array of user objects.
            inputNode = getJsonNode(param, 0);
            String userfileContent = new ObjectMapper().writeValueAsString(getJsonText(inputNode, "userFile"));
            String userJson = new String(FICBase64Utils.decode(userfileContent.substring(userfileContent.indexOf(',') + 1).toCharArray()));

            JsonNodeFactory nodeFactory = JsonNodeFactory.instance;
            JsonNode userObj = null;
            ObjectMapper objectMapper = new ObjectMapper();
            ArrayNode arrNode = new ArrayNode(nodeFactory);

            // An empty upload is detected through its quoted form, the two-character text "\"\""
            // produced by writeValueAsString. It returns IDM_ERR_23 without creating anyone.
            if (userfileContent.equals("\"\"")) {
                UserVO errUserVo = idmFactory.getUserVO();
                ArrayList errorVOList = errUserVo.getErrorVOList();
                ErrorVO errorVO = new ErrorVO();
                errorVO.setErrCode("IDM_ERR_23");
                errorVO.setErrDesc("File not chosen");
                errorVOList.add(errorVO);
                outputjson = getOutputJSON(errUserVo, errUserVo.getErrorVOList(), userJson, 0);
                return outputjson;
            }
            // The array is parsed with the JSONArray class, and each element is parsed again with
            // Jackson, because getVOFromJSON takes a JsonNode.
            JSONArray importUserList = new JSONArray(userJson);
            for (int i = 0; i < importUserList.length(); i++) {
                userObj = objectMapper.readTree(importUserList.get(i).toString());
                arrNode.add(userObj);
            }

            // Users are created one at a time. A failure only raises errorCounter, so the rest of
            // the file is still imported.
            for (final JsonNode userdtl : arrNode) {
                userVO = (UserVO) getVOFromJSON(userdtl, idmFactory.getUserVO(), idmFactory,
                        apxctxt);
                try {
                    // Unlike createUser, the extension is stamped and its blobs are copied only
                    // when it carries a user id.
                    if ((userVO.getUserExtnVO() != null)
                            && FICStringUtils.isNotEmpty(userVO.getUserExtnVO().getUser_id())) {
                        userVO.getUserExtnVO().setEntry_by(apxctxt.getWebOprId());
                        userVO.getUserExtnVO().setEntry_dt(FICDateUtils.getCurrentDate());
                        if (userdtl.path("userExtnVO").get("user_defined_blob1") != null) {
                            final String user_defined_blob1String = new ObjectMapper()
                                    .writeValueAsString(
                                            userdtl.get("userExtnVO").get("user_defined_blob1"));
                            userVO.getUserExtnVO().setUser_defined_blob1(user_defined_blob1String.getBytes());
                        }
                        if (userdtl.path("userExtnVO").get("user_defined_blob2") != null) {
                            final String user_defined_blob2String = new ObjectMapper()
                                    .writeValueAsString(
                                            userdtl.get("userExtnVO").get("user_defined_blob2"));
                            userVO.getUserExtnVO().setUser_defined_blob2(user_defined_blob2String.getBytes());
                        }
                    }
                    userVO.setUser_max_retry_count(5);
                    // The file supplies only user_password. It is copied into the confirm and
                    // current password fields before the create call.
                    userVO.setConfirm_password(userVO.getUser_password());
                    userVO.setCurrent_password(userVO.getUser_password());
                    userVO = (UserVO) delegate.createUser(userVO, apxctxt);
                    if (!(userVO.getErrorVOList().isEmpty())) {
                        errorCounter++;
                        if (userVO.getUser_id() != null) {
                            log.debug("Import Failed for user " + userVO.getUser_id());
                        }
                        for (final Iterator errObj = userVO.getErrorVOList()
                                .iterator(); errObj.hasNext();) {
                            final ErrorVO errVO = (ErrorVO) errObj.next();
                            log.debug(errVO.getErrCode());
                        }
                    }
                } catch (Exception e) {
                    if (userVO.getUser_id() != null) {
                        log.debug("Import Failed for user " + userVO.getUser_id() + " : "
                                + e.toString());
                    } else {
                        log.debug("Import Failed :" + e.toString());
                    }
                    errorCounter++;
                }
            }

            // With more than one user and any failure, a single summary error replaces the
            // per-user results: IDM_ERR_85 when every user failed, IDM_ERR_86 when only some did.
            // For 3 users with 1 failure, the code is IDM_ERR_86 and the description reads "Bulk
            // Import Failed For1Users", with no spaces around the count.
            if ((arrNode.size() > 1) && (errorCounter > 0)) {
                UserVO errUserVo = idmFactory.getUserVO();
                ArrayList errorList = errUserVo.getErrorVOList();
                ErrorVO errorVO = new ErrorVO();
                if (arrNode.size() == errorCounter) {
                    errorVO.setErrCode("IDM_ERR_85");
                } else {
                    errorVO.setErrCode("IDM_ERR_86");
                }
                errorVO.setErrDesc("Bulk Import Failed For" + errorCounter + "Users");
                errorList.add(errorVO);
                outputjson = getOutputJSON(errUserVo, errUserVo.getErrorVOList(), userJson, 0);
                return outputjson;
            }
            // For a one-user file, or when nothing failed, the response comes from the last
            // processed VO. An empty array leaves userVO null, which ends in IDM_ERR_58.
            outputjson = getOutputJSON(userVO, userVO.getErrorVOList(), userJson, 0);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Invalid JSON Structure ", "IDM_ERR_58", e);
        }
        // The audit entry is written only on this path. The early returns for an empty file and
        // for the bulk summary skip it.
        log.audit(user, "IDM",
                "A_Action_IDM_Import.label", "A_IDM_ImportUserMenu.label", userVO.getUser_id(),
                "A_FIC_IDM_EN_0028", new HashMap<String, Double>(),
                apxctxt.getIpAddress());
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- importUser ", outputjson);
        return outputjson;
    }

    /**
     * Imports user groups from an uploaded JSON file.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String importUserGroup(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> importUserGroup ", param);
        String user = apxctxt.getWebOprId();
        IdMDelegate delegate = new IdMDelegate();
        String outputjson = null;
        JsonNode inputNode = null;
        UserGroupVO userGroupVO = null;
        int errorCounter = 0;
        try {

            // File handling, the empty-file check and per-group error counting follow importUser,
            // using the userGroupFile key.
            inputNode = getJsonNode(param, 0);

            String userGroupfileContent = new ObjectMapper()
                    .writeValueAsString(getJsonText(inputNode, "userGroupFile"));
            String userGroupJson = new String(FICBase64Utils.decode(
                    userGroupfileContent.substring(userGroupfileContent.indexOf(',') + 1).toCharArray()));
            JsonNodeFactory nodeFactory = JsonNodeFactory.instance;
            JsonNode userGroupObj = null;
            ObjectMapper objectMapper = new ObjectMapper();
            ArrayNode arrNode = new ArrayNode(nodeFactory);
            if (userGroupfileContent.equals("\"\"")) {
                UserGroupVO errUserGroupVo = idmFactory.getUserGroupVO();
                ArrayList errorVOList = errUserGroupVo.getErrorVOList();
                ErrorVO errorVO = new ErrorVO();
                errorVO.setErrCode("IDM_ERR_23");
                errorVO.setErrDesc("File not chosen");
                errorVOList.add(errorVO);
                outputjson = getOutputJSON(errUserGroupVo, errUserGroupVo.getErrorVOList(),
                        userGroupJson, 0);
                return outputjson;
            }
            JSONArray importUserGroupList = new JSONArray(userGroupJson);
            for (int i = 0; i < importUserGroupList.length(); i++) {
                userGroupObj = objectMapper.readTree(importUserGroupList.get(i).toString());
                arrNode.add(userGroupObj);
            }

            for (final JsonNode userGroupDtl : arrNode) {

                userGroupVO = (UserGroupVO) getVOFromJSON(userGroupDtl, idmFactory.getUserGroupVO(),
                        idmFactory, apxctxt);
                try {
                    userGroupVO = (UserGroupVO) delegate.createUserGroup(userGroupVO, apxctxt);
                    if (!(userGroupVO.getErrorVOList().isEmpty())) {
                        errorCounter++;
                        if (userGroupVO.getUser_group_id() != null) {
                            log.debug("Import Failed for user " + userGroupVO.getUser_group_id());
                        }
                        for (final Iterator errObj = userGroupVO.getErrorVOList()
                                .iterator(); errObj.hasNext();) {
                            final ErrorVO errVO = (ErrorVO) errObj.next();
                            log.debug(errVO.getErrCode());
                        }
                    }
                } catch (Exception e) {
                    if (userGroupVO.getUser_group_id() != null) {
                        log.debug("Import Failed for user " + userGroupVO.getUser_group_id() + " : "
                                + e.toString());
                    } else {
                        log.debug("Import Failed :" + e.toString());
                    }
                    errorCounter++;
                }
            }

            if ((arrNode.size() > 1) && (errorCounter > 0)) {
                UserGroupVO errUserGroupVo = idmFactory.getUserGroupVO();
                ArrayList errorList = errUserGroupVo.getErrorVOList();
                ErrorVO errorVO = new ErrorVO();
                if (arrNode.size() == errorCounter) {
                    errorVO.setErrCode("IDM_ERR_85");
                } else {
                    errorVO.setErrCode("IDM_ERR_86");
                }
                // The summary text here has spaces around the count, for example "Bulk Import
                // Failed For 2 UserGroups".
                errorVO.setErrDesc("Bulk Import Failed For " + errorCounter + " UserGroups");
                errorList.add(errorVO);
                outputjson = getOutputJSON(errUserGroupVo, errUserGroupVo.getErrorVOList(),
                        userGroupJson, 0);
                return outputjson;
            }
            outputjson = getOutputJSON(userGroupVO, userGroupVO.getErrorVOList(), userGroupJson, 0);
            // The audit entry is written only after the summary check, so partly failed bulk
            // imports are not audited.
            log.audit(user, "IDM",
                    "A_Action_IDM_Import.label", "A_IDM_ImportUserMenuGroup.label",
                    userGroupVO.getUser_group_id(), "A_FIC_IDM_EN_0029",
                    new HashMap<String, Double>(), apxctxt.getIpAddress());
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing importUserGroup ", "IDM_ERR_59", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- importUserGroup ", outputjson);
        return outputjson;
    }

    /**
     * Imports a menu group from an uploaded JSON file.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String importMenuGroup(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> importMenuGroup ", param);
        String outputjson = null;
        String user = apxctxt.getWebOprId();
        JsonNode inputNode = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            inputNode = getJsonNode(param, 0);

            // The menuFile key holds the Base64 upload, decoded after its first comma.
            String menufileContent = new ObjectMapper()
                    .writeValueAsString(getJsonText(inputNode, "menuFile"));
            String menuJson = new String(FICBase64Utils.decode(menufileContent.substring(menufileContent.indexOf(',') + 1).toCharArray()));

            // The ternary skips parsing when nothing was uploaded. A real file is parsed directly,
            // without the key copying or Root checks applied by importMasterMenu and
            // saveMenuGroupDetails.
            MenuVO menuVO = menufileContent.equals("\"\"") ? new MenuVO() : getMenuVOFromJSON(menuJson);
            if (menufileContent.equals("\"\"")) {
                ArrayList errorVOList = menuVO.getErrorVOList();
                ErrorVO errorVO = new ErrorVO();
                errorVO.setErrCode("IDM_ERR_23");
                errorVO.setErrDesc("File not chosen");
                errorVOList.add(errorVO);
                log.audit(user, "IDM",
                        "A_Action_IDM_Import.label", "A_IDM_ImportUserMenu.label", menuVO.getMenuId(),
                        "A_FIC_IDM_EN_0030", new HashMap<String, Double>(),
                        apxctxt.getIpAddress());
                outputjson = getMenuJSONFromVO(menuVO);
                return outputjson;
            }
            // The response is either error JSON or the saved menu tree. No audit entry is written
            // on this path.
            menuVO = delegate.saveMenuGroupDetails(menuVO, apxctxt);
            outputjson = getMenuJSONFromVO(menuVO);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing importMenuGroup ", "IDM_ERR_60", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- importMenuGroup ", outputjson);
        return outputjson;
    }

    /**
     * Saves the user branch list
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String saveUserBranchList(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> saveUserBranchList ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(), idmFactory,
                    apxctxt);
            // Element 0 maps to the user and its branch list. The delegate's error list decides
            // between error JSON and the VO.
            userVO = delegate.saveUserBranchList(userVO, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Create.label", "A_IDM_CreateUserBranch.label", userVO.getUser_id(),
                    "A_FIC_IDM_EN_0031", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = getOutputJSON(userVO, userVO.getErrorVOList(), param, 0);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing saveUserBranchList ", "IDM_ERR_61", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- saveUserBranchList ", outputjson);
        return outputjson;
    }

    /**
     * Updates the user branch list
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String updateUserBranchList(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> updateUserBranchList ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = "{\"status\":false}";
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(), idmFactory,
                    apxctxt);
            // The delegate's return value is not read, so any completed call answers status true.
            delegate.updateUserBranchList(userVO, apxctxt);
            log.audit(user, "IDM",
                    "A_Action_IDM_Modify.label", "A_IDM_ModifyUserBranch.label", userVO.getUser_id(),
                    "A_FIC_IDM_EN_0032", new HashMap<String, Double>(),
                    apxctxt.getIpAddress());
            outputjson = "{\"status\":true}";
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing updateUserBranchList ", "IDM_ERR_62", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- updateUserBranchList ", outputjson);
        return outputjson;
    }

    /**
     * Gets the user branch list
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String getBranchList(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getBranchList ", param);
        String user = apxctxt.getWebOprId();
        String outputjson = null;
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(), idmFactory,
                    apxctxt);
            List userBranchlist = null;
            // The branch list found by the delegate is put onto the request VO before
            // serialisation, so the response is the request user carrying the list.
            userBranchlist = delegate.getBranchList(userVO, apxctxt);
            userVO.setUserBranchList(userBranchlist);
            log.audit(user, "IDM", "A_Action_IDM_Get.label",
                    "A_IDM_GetUserBranch.label", userVO.getUser_id(), "A_FIC_IDM_EN_0033",
                    new HashMap<String, Double>(), apxctxt.getIpAddress());
            outputjson = getOutputJSON(userVO, userVO.getErrorVOList(), param, 0);
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getBranchList ", "IDM_ERR_63", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getBranchList ", outputjson);
        return outputjson;
    }

    /**
     * Gets the subordinate user list
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */
    public String getSubordinateUserList(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getSubordinateUserList ", param);
        String outputjson = "[]";
        String userId = null;
        UserVO userVO = new UserVO();
        try {
            JsonNode jsonNode = null;
            // The whole param is parsed, and the key UserId, with that capitalisation, is read
            // from its element 0. A blank value gives IDM_ERR_65.
            jsonNode = getJsonNode(param);
            userId = getJsonText(getJsonNode(jsonNode, 0), "UserId");
            if (FICStringUtils.isNullOrEmpty(userId)) {
                return getErrorJSONString("IDM_ERR_65");
            } else {
                IdMDelegate delegate = new IdMDelegate();
                List<UserVO> userSubordinateList = null;
                userSubordinateList = delegate.getSubordinateUserList(userId);
                // The list is written directly by Jackson, not through getJSONFromVO, so the
                // entries carry every property Jackson finds on UserVO. A null or empty list
                // answers "[]".
                if ((userSubordinateList != null) && (userSubordinateList.size() > 0)) {
                    final ObjectMapper mapper = new ObjectMapper();
                    outputjson = mapper.writeValueAsString(userSubordinateList);
                }
            }
        } catch (Exception e) {
            return handleThrowable("IDM",
                    "Error while executing getSubordinateUserList ", "IDM_ERR_66", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getSubordinateUserList ", outputjson);
        return outputjson;
    }

    /**
     * Updates my profile.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String updateMyProfile(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> updateMyProfile ", "");
        try {
            String user_Id = getJsonText(getJsonNode(param, 0), "user_id");
            String loggedInUser = apxctxt.getWebOprId();
            // Editing is allowed only when the request's user_id equals the logged-in operator id,
            // ignoring case. Otherwise IDM_ERR_68 is returned. updateUser then does the work with
            // its own error handling.
            if (user_Id.equalsIgnoreCase(loggedInUser)) {
                return updateUser(param, apxctxt);
            } else {
                return getErrorJSONString("IDM_ERR_68");
            }
        } catch (Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing updateMyProfile ", "IDM_ERR_67", e);
        }
    }

    public String insertUserLeaves(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> insertUserLeaves ", param);
        String outputjson = "{\"SUCCESS\":\"TRUE\"}";
        try {
            UserLeaveVO userLeaveVO = (UserLeaveVO) getVOFromJSON(param, 0,
                    idmFactory.getUserLeaveVO(), idmFactory, apxctxt);
            // The leave's user id is always set to the logged-in operator, whatever the request
            // held.
            userLeaveVO.setUserId(apxctxt.getWebOprId());
            IdMDelegate delegate = new IdMDelegate();
            delegate.insertUserLeaves(userLeaveVO, apxctxt);
            // The return value of insertUserLeaves is not used, so errors are read from the VO
            // that was passed in.
            if (userLeaveVO.getErrorVOList().size() > 0) {
                outputjson = getOutputJSON(userLeaveVO, userLeaveVO.getErrorVOList(), param, 0);
            }
        } catch (Exception e) {
            return handleThrowable("IDM",
                    "Error while saving leaves", "IDM_ERR_70", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- insertUserLeaves ", param);
        return outputjson;
    }

    public String getUserLeaves(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getUserLeaves ", param);
        String outputjson = "";
        try {
            UserLeaveVO userLeaveVO = (UserLeaveVO) getVOFromJSON(param, 0,
                    idmFactory.getUserLeaveVO(), idmFactory, apxctxt);
            IdMDelegate delegate = new IdMDelegate();
            // Only the operator's own leaves are listed. An empty or null result answers an empty
            // string, not an empty JSON array.
            userLeaveVO.setUserId(apxctxt.getWebOprId());
            List userLeaveList = delegate.getUserLeaves(userLeaveVO, paginationSize, apxctxt);
            if ((userLeaveList != null) && (userLeaveList.size() > 0)) {
                outputjson = getJSONFromVO(param, 1, userLeaveList, idmFactory);
            }
        } catch (Exception e) {
            return handleThrowable("IDM",
                    "Error while getting User leaves", "IDM_ERR_71", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getUserLeaves ", param);
        return outputjson;
    }

    public String deleteUserLeaves(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> deleteUserLeaves ", param);
        String outputJson = "{\"SUCCESS\":\"TRUE\"}";
        try {
            UserLeaveVO userLeaveVO = (UserLeaveVO) getVOFromJSON(param, 0,
                    idmFactory.getUserLeaveVO(), idmFactory, apxctxt);
            // Deletion is limited to the operator's own leaves. Any completed call answers the
            // SUCCESS literal.
            userLeaveVO.setUserId(apxctxt.getWebOprId());
            IdMDelegate delegate = new IdMDelegate();
            delegate.deleteUserLeaves(userLeaveVO, apxctxt);
        } catch (Exception e) {
            return handleThrowable("IDM",
                    "Error while deleting userLeaves", "IDM_ERR_72", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- deleteUserLeaves ", param);
        return outputJson;
    }

    public String validateUserExistence(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> validateUserExistence ", param);
        String outputJson = "{\"SUCCESS\":\"TRUE\"}";
        try {
            IdMDelegate delegate = new IdMDelegate();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(), idmFactory,
                    apxctxt);
            // The delegate's error list decides between error JSON and the VO in the shape of
            // element 0.
            userVO = delegate.validateUserExistence(userVO, apxctxt);
            outputJson = getOutputJSON(userVO, userVO.getErrorVOList(), param, 0);
        } catch (Exception e) {
            return handleThrowable("IDM",
                    "Error while validating user existence", "IDM_ERR_75", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- validateUserExistence ", param);
        return outputJson;
    }

    public String validateAuthenticationFlag(String json) {
        log.debug("", "IDM",
                "--> validateAuthenticationFlag ", json);
        String result = "";
        try {
            IdMDelegate delegate = new IdMDelegate();
            ObjectMapper mapper = new ObjectMapper();
            JsonNode node = null;
            node = mapper.readTree(json);
            String module = null;
            String tag = null;

            // The request is a two-element array whose elements are read as module and tag, for
            // example ["A","B"], and it is parsed once per read.
            module = mapper.readTree(json).get(0).asText();
            tag = mapper.readTree(json).get(1).asText();
            result = delegate.validateAuthenticationFlag(module, tag);
        } catch (Exception e) {
            return handleThrowable("IDM",
                    "Error while getting Authentication Flag ", "IDM_ERR_93", e);
        }
        log.debug("", "IDM",
                "<-- validateAuthenticationFlag ", result);
        // to translate the value DB or ADS to user friendly message
        if ("DB".equals(result)) {
            return result;
        } else if ("ADS".equals(result)) {
            return getErrorJSONString("IDM_ERR_80");
        }
        return result;
    }

    public String populateByteStringInExtnVO(UserExtnVO userExtnVO, String outputjson) throws Exception {
        // Reverses the blob storage used on input. The bytes are decoded with the default charset
        // and the first and last characters are removed, so bytes of "\"abc\"" become abc. A
        // one-character blob makes substring(1, 0) throw.
        byte[] blob1ByteArray = null;
        byte[] blob2ByteArray = null;
        ObjectMapper mapper = new ObjectMapper();
        JsonNode outNode = null;
        outNode = getJsonNode(outputjson);

        if (userExtnVO.getUser_defined_blob1() != null) {
            blob1ByteArray = (byte[]) userExtnVO.getUser_defined_blob1();
        }
        if (userExtnVO.getUser_defined_blob2() != null) {
            blob2ByteArray = (byte[]) userExtnVO.getUser_defined_blob2();
        }

        String imgStr = "";
        if (blob1ByteArray != null) {
            imgStr = new String(blob1ByteArray);
            if (!FICStringUtils.isNullOrEmpty(imgStr)) {
                imgStr = imgStr.substring(1, imgStr.length() - 1);
            }
        }

        // Both blob fields are set to text, or to an empty string when unset, only if the output
        // has a userExtnVO object. Otherwise the JSON is only written out again unchanged.
        if (outNode.has("userExtnVO")) {
            ((ObjectNode) outNode.get("userExtnVO")).put("user_defined_blob1", imgStr);
            imgStr = "";
            if (blob2ByteArray != null) {
                imgStr = new String(blob2ByteArray);
                if (!FICStringUtils.isNullOrEmpty(imgStr)) {
                    imgStr = imgStr.substring(1, imgStr.length() - 1);
                }
            }

            ((ObjectNode) outNode.get("userExtnVO")).put("user_defined_blob2", imgStr);
        }
        outputjson = mapper.writeValueAsString(outNode);
        return outputjson;
    }

    /**
     * Gets the ADS users that are not yet defined in IdM.
     */
    public String getADSUserList(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getADSUserList ", param);
        List idmUserList;
        String userName = apxctxt.getWebOprId();
        IdMDelegate delegate = new IdMDelegate();
        String outputjson = "";

        try {
            // The request's user id and password are kept and then copied onto the operator's own
            // stored record. That record is passed to getADSUserList, so the directory query
            // receives the request's credentials.
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(), idmFactory,
                    apxctxt);
            final String userId = userVO.getUser_id();
            final String passWord = userVO.getUser_password();

            if (userName == null) {
                log.debug("User is null");
            }
            userVO = delegate.getIdmUser(userName, apxctxt);

            UserVO idmUserVO = new UserVO();
            idmUserList = delegate.getIDMUserList(idmUserVO, apxctxt);

            userVO.setUser_id(userId);
            userVO.setUser_password(passWord);
            final String usersStr = userVO.getUser_id();
            final String pass = userVO.getUser_password();

            List allADSUserList = new ArrayList();
            allADSUserList = delegate.getADSUserList(userVO, apxctxt);
            // Removals are made on a copy, so the loops over the original lists are not disturbed.
            // A directory user is dropped when its trimmed id equals a trimmed IdM id, compared
            // case-sensitively: directory [" u1","u2"] against IdM ["u1 "] leaves ["u2"].
            final List filterADSList = new ArrayList(allADSUserList);

            UserVO user1;
            for (final Iterator adsUser = allADSUserList.iterator(); adsUser.hasNext();) {
                UserVO user = (UserVO) adsUser.next();
                for (final Iterator j = idmUserList.iterator(); j.hasNext();) {
                    user1 = (UserVO) j.next();
                    if (user1 != null) {
                        if ((user1.getUser_id() != null) && user1.getUser_id().trim()
                                .equals(user.getUser_id().trim())) {
                            filterADSList.remove(user);
                        }
                    }
                }
            }
            if (filterADSList == null) {
                getErrorJSONString("NO data");
            }
            // The filtered list is serialised in the shape of element 1. This path writes no audit
            // entry and no exit log.
            outputjson = getJSONFromVO(param, 1, filterADSList, idmFactory);

            return outputjson;
        } catch (Exception e) {
            return handleThrowable("IDM",
                    "Error while getting ADS users", "IDM_ERR_81", e);
        }
    }

    /**
     * add user branch license list and assign to user.
     *
     * @param param
     *            JSON object
     * @param apxctxt
     *            APXCTXT
     * @return String JSON response
     */

    public String addUserBranchLicense(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> addUserBranchLicense ", param);
        String outputjson = null;
        try {
            // Element 1 holds the new licence and element 0 the user with the licences already
            // listed on screen. Any missing branch, product, level or date gives IDM_ERR_91.
            final UserBranchLicenseVO userBranchLicenseVO = (UserBranchLicenseVO) getVOFromJSON(
                    param, 1, idmFactory.getUserBranchLicenseVO(), idmFactory, apxctxt);
            if (FICStringUtils.isNullOrEmpty(userBranchLicenseVO.getUserBranch()) || FICStringUtils
                    .isNullOrEmpty(userBranchLicenseVO.getUserProdCd())
                    || FICStringUtils.isNullOrEmpty(userBranchLicenseVO.getLicenseLevel())
                    || userBranchLicenseVO.getEffectiveDate() == null
                    || userBranchLicenseVO.getExpiryDate() == null) {
                return getErrorJSONString("IDM_ERR_91", true, null);
            } else {
                final UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(),
                        idmFactory, apxctxt);
                userBranchLicenseVO.setUserId(userVO.getUser_id());
                final List userBranchLicenseList = userVO.getUserBranchLicenseVOList();
                // Expiry may equal the effective date but not come before it. An empty list with a
                // valid range takes the first branch, while reversed dates always reach
                // IDM_ERR_90.
                if (userBranchLicenseList.isEmpty() && !userBranchLicenseVO.getExpiryDate().before(userBranchLicenseVO.getEffectiveDate())) {
                    userBranchLicenseList.add(userBranchLicenseVO);
                } else {
                    if (userBranchLicenseVO.getExpiryDate()
                            .before(userBranchLicenseVO.getEffectiveDate())) {
                        return getErrorJSONString("IDM_ERR_90", true, null);
                    } else {
                        final Iterator licenseItr = userVO.getUserBranchLicenseVOList()
                                .iterator();
                        UserBranchLicenseVO userBranchLicenseListVO = null;
                        while (licenseItr.hasNext()) {
                            userBranchLicenseListVO = (UserBranchLicenseVO) licenseItr.next();
                            // Ranges count as overlapping when each starts no later than the other
                            // ends, endpoints included. An existing licence for days 1–10 clashes
                            // with a new one for days 10–20 but not with one for 11–20. Branch and
                            // product are not compared, so any date overlap is rejected.
                            if (!userBranchLicenseVO.getEffectiveDate().after(userBranchLicenseListVO.getExpiryDate())
                                    && !userBranchLicenseVO.getExpiryDate().before(userBranchLicenseListVO.getEffectiveDate())) {
                                return getErrorJSONString("IDM_ERR_90", true, null);
                            }
                        }
                        userBranchLicenseList.add(userBranchLicenseVO);
                        userVO.setUserBranchLicenseVOList(userBranchLicenseList);
                    }
                }
                // Nothing is saved here. The new licence is appended in memory, and the user is
                // returned so the client can submit the list later.
                outputjson = getJSONFromVO(param, 0, userVO, idmFactory);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            return handleThrowable("IDM",
                    "Error while adding user Branch License", "IDM_ERR_104", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- addUserBranchLicense ", outputjson);
        return outputjson;
    }

    /**
     * Get userbranch License List
     *
     * @param param
     *            :User
     * @param apxctxt
     *            : APXCTXT
     * @return Json Success or Error Message.
     */
    public String getUserBranchLicenseList(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getUserBranchLicenseList ", param);
        String outputjson = null;
        final IdMDelegate delegate = new IdMDelegate();
        List<UserBranchLicenseVO> userBranchLicenseList = new ArrayList<>();
        try {
            final UserBranchLicenseVO userBranchLicenseVO = (UserBranchLicenseVO) getVOFromJSON(
                    param, 0, idmFactory.getUserBranchLicenseVO(), idmFactory, apxctxt);
            // Element 0 holds the filter, and element 1 shapes each licence in the returned list.
            userBranchLicenseList = delegate.getUserBranchLicenseList(userBranchLicenseVO, apxctxt);

            outputjson = getJSONFromVO(param, 1, userBranchLicenseList, idmFactory);
        } catch (final Exception e) {
            e.printStackTrace();
            return handleThrowable("IDM",
                    "Error while getting User branch License", "IDM_ERR_95", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getUserBranchLicenseList ", outputjson);
        return outputjson;
    }

    /**
     * Gets logged-in users.
     *
     * @param param
     *            JSON object.
     * @param apxctxt
     *            APXCTXT.
     * @return String response
     */
    public String getLoggedInUsers(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getLoggedInUsers ", param);

        // Get all session
        final CommonIdMFactory idmFactory = new CommonIdMFactory();
        // The session map is read before the try block, so a failure here is not turned into
        // IDM_ERR_96.
        final Map sessionMap = IdMSessionListener.getSession();
        final Set set = sessionMap.keySet();
        final Iterator it = set.iterator();
        String strKey = null;
        IdMSessionVO sessionVO = null;
        final List sessionList = new ArrayList();
        String outputJson = null;
        try {
            // Fetch pass input from client to filter list
            final IdMSessionVO filterSessionVO = (IdMSessionVO) getVOFromJSON(param, 0,
                    idmFactory.getIdMSessionVO(), idmFactory, apxctxt);
            final String filterUserID = filterSessionVO.getUserId();
            while (it.hasNext()) {
                try {
                    strKey = (String) it.next();
                    sessionVO = (IdMSessionVO) sessionMap.get(strKey);
                    final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    sessionVO.setStrCreationTime(sdf.format(new Date(sessionVO.getCreationTime())) + "");
                    sessionVO.setStrLastAccessedTime(sdf
                            .format(new Date(sessionVO.getHttpSessionEvent().getSession().getLastAccessedTime()))
                            + "");

                    // A session is kept when its upper-cased user id contains the trimmed,
                    // upper-cased filter. Pattern.quote makes regex characters in the filter match
                    // literally. For example, the filter " adm " matches sysadmin, and an empty
                    // filter matches every session.
                    if (sessionVO.getUserId().toUpperCase()
                            .matches("(.*)" + Pattern.quote(filterUserID.trim().toUpperCase()) + "(.*)")) {
                        sessionList.add(sessionVO);
                    }
                } catch (Exception e) {
                    it.remove();
                    sessionMap.remove(strKey);
                    log.error("## Error while getting details for session Id:" + strKey, "");
                    if (sessionVO != null) {
                        log.debug(", User Id:" + sessionVO.getUserId());
                    }
                }
            }

            // The sessions are sorted by IdMSessionVO's natural order and serialised in the shape
            // of element 1.
            Collections.sort(sessionList);
            outputJson = getJSONFromVO(param, 1, sessionList, idmFactory);
        } catch (final Exception e) {
            e.printStackTrace();
            return handleThrowable("IDM",
                    "Error while getting Logged in users", "IDM_ERR_96", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getLoggedInUsers ", outputJson);
        return outputJson;
    }

    /**
     * Gets default user details.
     *
     * @param param
     *            User JSON.
     * @param apxctxt
     *            APXCTXT.
     * @return String JSON response
     */
    public String defaultUserDetails(String param, APXCTXT apxctxt) {
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "--> getUserDetails ", param);
        final String user = apxctxt.getWebOprId();
        String outputjson = null;
        final String user_branch = null;
        try {
            final IdMDelegate delegate = new IdMDelegate();
            final FICAuxServerProxy auxProxy = new FICAuxServerProxy();
            UserVO userVO = (UserVO) getVOFromJSON(param, 0, idmFactory.getUserVO(), idmFactory,
                    apxctxt);
            // Unlike getUserDetails, this path makes no description lookups, blanks no recovery
            // answers and converts no blobs. It shares the same log text and IDM_ERR_27 code.
            userVO = delegate.defaultUserDetails(userVO.getUser_id(), apxctxt);

            outputjson = getJSONFromVO(param, 0, userVO, idmFactory);
        } catch (final Throwable e) {
            return handleThrowable("IDM",
                    "Error while executing getUserDetails ", "IDM_ERR_27", e);
        }
        log.debug(this.apxctxt.getWebOprId(), "IDM",
                "<-- getUserDetails ", outputjson);
        return outputjson;
    }

}
