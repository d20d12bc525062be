/* Stand-in for the vendor framework class com.firstapex.fic.utils.restaction.FICRestAction: base of the *RestAction classes; reads
   request JSON arrays into VOs, answers VOs as JSON shaped by a template element (binding in JsonHelper), and builds the error JSON
   {"error":[{},{"errCode":..,"errDesc":..,"errType":..}]} with texts from ResourcebundleMsgLoader. */
package com.firstapex.fic.utils.restaction;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FABusinessException;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.ResourcebundleMsgLoader;
import com.firstapex.fic.utils.jsonutils.JsonHelper;
import com.firstapex.fic.utils.logger.FICLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.ServletContext;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

public class FICRestAction {
    protected FICLogger log;
    protected APXCTXT apxctxt;
    protected int paginationSize;
    protected int paginationSizeForWidget;

    public FICRestAction(ServletContext servletContext, APXCTXT apxctxt) {
        this.log = FICLogger.getLogger(getClass());
        this.apxctxt = apxctxt;
        this.paginationSize = configInt("/UTILS/PaginationSize", 10);
        this.paginationSizeForWidget = configInt("/UTILS/PaginationSizeForWidget", 5);
    }

    private static int configInt(String path, int fallback) {
        try {
            return Integer.parseInt(FICConfigUtils.getConfigProp("PRODUCT", path, String.valueOf(fallback)).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---------------------------------------------------------------- reading JSON

    /** The parsed JSON (null for null/empty text). */
    public JsonNode getJsonNode(String json) throws IOException {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return JsonHelper.readTree(json);
    }

    /** Element index of the JSON array (a non-array counts as its own element 0); null when absent. */
    public JsonNode getJsonNode(String json, int index) throws IOException {
        return getJsonNode(getJsonNode(json), index);
    }

    public JsonNode getJsonNode(JsonNode node, int index) {
        if (node == null) {
            return null;
        }
        if (node.isArray()) {
            return node.get(index);
        }
        return index == 0 ? node : null;
    }

    /** Text of a field (values as text, objects/arrays as JSON); null when absent or JSON null. */
    public String getJsonText(JsonNode node, String field) {
        return node == null ? null : text(node.get(field));
    }

    public String getJsonText(JsonNode node, int index) {
        return node == null ? null : text(node.get(index));
    }

    private static String text(JsonNode v) {
        if (v == null || v.isNull() || v.isMissingNode()) {
            return null;
        }
        return v.isValueNode() ? v.asText() : v.toString();
    }

    /** Fills vo (kept fields the JSON does not name) from element index; returns vo. */
    public Object getVOFromJSON(String json, int index, Object vo, Object factory, APXCTXT ctx) throws IOException {
        return JsonHelper.fill(getJsonNode(json, index), vo, factory);
    }

    public Object getVOFromJSON(JsonNode node, Object vo, Object factory, APXCTXT ctx) {
        return JsonHelper.fill(node, vo, factory);
    }

    /** New VOs (factory get&lt;voName&gt;()) from the objects of a JSON array, appended to target; empty objects are skipped. */
    public ArrayList getListFromJSON(ArrayList target, JsonNode node, String keyField, String voName, Object factory, APXCTXT ctx) {
        ArrayList list = target == null ? new ArrayList() : target;
        if (node == null || node.isNull()) {
            return list;
        }
        for (JsonNode n : node.isArray() ? node : Collections.singletonList(node)) {
            if (n.isObject() && n.size() == 0) {
                continue;
            }
            Object vo = JsonHelper.newInstance(factory, voName, null);
            list.add(vo == null ? JsonHelper.plain(n) : JsonHelper.fill(n, vo, factory));
        }
        return list;
    }

    public ArrayList getListFromJSON(ArrayList target, String json, int index, String keyField, String voName, Object factory,
            APXCTXT ctx) throws IOException {
        return getListFromJSON(target, getJsonNode(json, index), keyField, voName, factory, ctx);
    }

    // ---------------------------------------------------------------- writing JSON

    /** The VO (object) or list (array) in the shape of template element index of json. */
    public String getJSONFromVO(String json, int index, Object voOrList, Object factory) throws IOException {
        return JsonHelper.toText(JsonHelper.write(voOrList, getJsonNode(json, index)));
    }

    public String getJSONFromVO(JsonNode template, Object voOrList, Object factory, APXCTXT ctx) {
        return JsonHelper.toText(JsonHelper.write(voOrList, template));
    }

    /** Like getJSONFromVO for a list; every row also gets "key" = its keyField value when the shape has no "key". */
    public String convertListToJSON(List list, String keyField, String json, int index, APXCTXT ctx) throws IOException {
        List rows = list == null ? new ArrayList() : list;
        JsonNode out = JsonHelper.write(rows, getJsonNode(json, index));
        for (int i = 0; i < out.size() && keyField != null; i++) {
            JsonNode row = out.get(i);
            if (row.isObject() && !row.has("key")) {
                JsonNode key = row.has(keyField) ? row.get(keyField) : JsonHelper.write(rows.get(i), null).get(keyField);
                ((ObjectNode) row).put("key", key == null ? JsonNodeFactory.instance.textNode("") : key);
            }
        }
        return JsonHelper.toText(out);
    }

    // ---------------------------------------------------------------- errors

    public String getErrorJSONString(String errCode) {
        return getErrorJSONString(errCode, true, null);
    }

    public String getErrorJSONString(String errCode, boolean fatal) {
        return getErrorJSONString(errCode, fatal, null);
    }

    /** dynamicMessage: values for the {name}/{0} placeholders of the message text (may be null). */
    public String getErrorJSONString(String errCode, boolean fatal, HashMap dynamicMessage) {
        return getErrorJSONString(appendErrorObjectToList(errCode, fatal, dynamicMessage));
    }

    public String getErrorJSONString(List errorList, boolean fatal) {
        return getErrorJSONString(errorList);
    }

    /** {"error":[{}, one object per ErrorVO]}; errDesc is the ErrorVO's own text or the message of its code. */
    public String getErrorJSONString(List errorList) {
        ObjectNode root = JsonNodeFactory.instance.objectNode();
        ArrayNode errors = root.putArray("error");
        errors.addObject();
        Locale locale = apxctxt == null ? null : apxctxt.getLocale();
        if (errorList != null) {
            for (Object o : errorList) {
                ErrorVO e = o instanceof ErrorVO ? (ErrorVO) o : null;
                String code = e == null ? String.valueOf(o) : e.getErrCode();
                code = code == null ? "" : code.trim();
                String desc = e == null ? null : e.getErrDesc();
                if (desc == null || desc.isEmpty()) {
                    desc = ResourcebundleMsgLoader.getInstance().getDescription(code, locale, e == null ? null : e.getDynamicMessage());
                }
                String type = e == null || e.getErrType() == null ? "ERROR" : e.getErrType();
                ObjectNode node = errors.addObject();
                node.put("errCode", code);
                node.put("errDesc", desc);
                node.put("errType", type);
            }
        }
        return JsonHelper.toText(root);
    }

    /** A new list holding one ErrorVO. */
    public ArrayList appendErrorObjectToList(String errCode, boolean fatal, HashMap dynamicMessage) {
        ErrorVO errorVO = new ErrorVO();
        errorVO.setErrCode(errCode == null ? null : errCode.trim());
        errorVO.setFatal(fatal);
        errorVO.setDynamicMessage(dynamicMessage);
        ArrayList list = new ArrayList();
        list.add(errorVO);
        return list;
    }

    /** Logs the throwable and answers the error JSON of errCode, or of the code the FA exception itself carries. */
    public String handleThrowable(String module, String message, String errCode, Throwable t) {
        log.error(apxctxt == null ? null : apxctxt.getWebOprId(), module, message, t);
        String code = errCode;
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
            String own = ownErrorCode(c);
            if (own != null) {
                code = own;
                break;
            }
        }
        return getErrorJSONString(code, true);
    }

    /** The error code of an FABusinessException/FASystemException when it is one (a message key or CODE_LIKE_THIS). */
    private static String ownErrorCode(Throwable t) {
        String code = t instanceof FABusinessException ? ((FABusinessException) t).getErrorCode()
                : t instanceof FASystemException ? ((FASystemException) t).getErrorCode() : null;
        String s = code == null ? "" : code.trim();
        if (ResourcebundleMsgLoader.getInstance().hasKey(s) || s.matches("[A-Za-z][A-Za-z0-9.]*_[A-Za-z0-9_.]*")) {
            return s;
        }
        return null;
    }
}
