/*
 * Serves the dashboard's REST calls. Each public method takes the request JSON string and the
 * caller context, creates a new DashboardDelegate for the data work, and returns a JSON string, or
 * a plain count for slides, as the response. A user's whole dashboard layout travels as one JSON
 * text in WidgetDetailsVO's widget_json. Reads return it whole, cut down to one widget id, or
 * scanned for "widgets<n>" keys, and saves replace it with a node taken from the request. Widget
 * lists and details go through the inherited JSON/VO conversion helpers using the shared factory.
 * In any method an exception goes to handleThrowable, which answers with that method's own NEP_ERR
 * code.
 */
package com.renriza.nic.nep.dashboard.restaction;

import static com.renriza.nic.nep.dashboard.utils.DashboardConstants.DASHBOARD;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.jsonutils.JsonHelper;
import com.firstapex.fic.utils.restaction.FICRestAction;
import com.firstapex.fic.utils.vo.JsonMapVO;
import com.renriza.nic.nep.dashboard.delegate.DashboardDelegate;
import com.renriza.nic.nep.dashboard.factory.CommonDashboardFactory;
import com.renriza.nic.nep.dashboard.vo.WidgetDetailsVO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

public class DashboardRestAction extends FICRestAction {

	/**
	 * The context is handed to the superclass. The debug logs read this.apxctxt, while delegate
	 * calls use the context passed to each method.
	 */
	public DashboardRestAction(ServletContext servletContext, APXCTXT apxctxt) {
		super(servletContext, apxctxt);
		
	}
		
	/**
	 * One factory per action instance: it supplies new WidgetDetailsVO objects and is passed to
	 * the inherited JSON conversion helpers.
	 */
	private CommonDashboardFactory dashboardFactory = new CommonDashboardFactory();
	
	/*
	 * inputjson is a widget id; when empty the whole dashboard json is returned,
	 * otherwise only the array stored under that id
	 */
	public String getUserDashboardDetails(String inputjson,APXCTXT apxctxt)	{
		// A null inputjson fails at widgetID.isEmpty() below, and the catch turns that into the
		// NEP_ERR_060 error response.
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "--> getUserDashboardDetails ", inputjson);
		String widgetJson = "";
		String  widgetID= inputjson;
		try {
			DashboardDelegate delegate = new DashboardDelegate();
			WidgetDetailsVO widgetDetailsVO = delegate.getUserDashboardDetails(apxctxt); 
			// With no stored dashboard the method returns the empty string.
			if (widgetDetailsVO != null) {
				if (widgetDetailsVO != null && widgetID.isEmpty()) {
					widgetJson = widgetDetailsVO.getWidget_json();
				} else	if (widgetDetailsVO != null) {
						widgetJson = widgetDetailsVO.getWidget_json();
						// For widgetID "widgets1" and stored
						// {"widgets1":[{...}],"widgets2":[...]}, only the text of the widgets1
						// array is returned. A missing key or a non-array value makes getJSONArray
						// throw, which ends in NEP_ERR_060.
						JSONObject widgetJsonObj=new JSONObject(widgetJson);
						JSONArray widgetJsonArray=widgetJsonObj.getJSONArray(widgetID);
						widgetJson = widgetJsonArray.toString(); 
				}
				
			}
		}catch(Exception e){
			return handleThrowable(DASHBOARD, "Error while executing getUserDashboardDetails ", "NEP_ERR_060", e);
		}
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "<-- getUserDashboardDetails ", widgetJson);
		return widgetJson;
		
	}
	
	/*
	 * the widget json is read from element "1" of the first input node
	 */
	public String saveUserDashboardDetails(String inputjson,APXCTXT apxctxt)	{
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "--> saveUserDashboardDetails ", inputjson);
		// The status stays false only on paths that never reach the return below, because any
		// exception returns the error response instead.
		String outputjson = "{\"status\":false}";
		try {
			DashboardDelegate delegate = new DashboardDelegate();
		
			// The request must be an array whose first element has a key "1". Given
			// [{"1":{"widgets1":[...]}}], the object under "1" becomes the stored text. When that
			// key is absent, get returns null and toString throws, which yields NEP_ERR_061.
			JsonNode widgetJsonNode = getJsonNode(inputjson).get(0).get("1");
			WidgetDetailsVO widgetDetailsVO = dashboardFactory.getWidgetDetailsVO(); 
			widgetDetailsVO.setWidget_json(widgetJsonNode.toString());
			widgetDetailsVO = delegate.saveUserDashboardDetails(widgetDetailsVO,apxctxt);
			// Success is reported once the delegate returns without throwing; nothing from the VO
			// it returns reaches the reply.
			outputjson = "{\"status\":true}";
		}catch(Exception e){
			return handleThrowable(DASHBOARD, "Error while executing saveUserDashboardDetails ", "NEP_ERR_061", e);
		}
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "<-- saveUserDashboardDetails ", outputjson);
		return outputjson;
		
	}
	
	public String getWidgetList(String inputjson,APXCTXT apxctxt)	{
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "--> getWidgetList ", inputjson);
		String outputjson = null;
		
		try {
			DashboardDelegate delegate = new DashboardDelegate();
			List widgetlist = null;
			widgetlist = delegate.getWidgetList(apxctxt);
			// Index 0 selects the first node of the request when the helper builds the output from
			// the returned list.
			outputjson = getJSONFromVO(inputjson, 0, widgetlist, dashboardFactory);
		}catch(Exception e){
			return handleThrowable(DASHBOARD, "Error while executing getWidgetList ", "NEP_ERR_062", e);
		}	
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "<-- getWidgetList ", outputjson);
		return outputjson;
	}
	
	public String getWidgetDetails(String inputjson,APXCTXT apxctxt)	{
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "--> getWidgetDetails ", inputjson);
		String outputjson = null;
		try {
			DashboardDelegate delegate = new DashboardDelegate();
			// The request's first node is mapped onto a fresh VO, which the delegate then uses to
			// look up and fill the widget's details.
			WidgetDetailsVO widgetDetailsVO = (WidgetDetailsVO) getVOFromJSON(inputjson,0,dashboardFactory.getWidgetDetailsVO(), dashboardFactory,apxctxt);
			widgetDetailsVO = delegate.getWidgetDetails(widgetDetailsVO,apxctxt);
			outputjson = getWidgetJSONFromVO(widgetDetailsVO);
		}catch(Exception e){
			return handleThrowable(DASHBOARD, "Error while executing getWidgetDetails ", "NEP_ERR_063", e);
		}
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "<-- getWidgetDetails ", outputjson);
		return outputjson;
	}
	
	@Deprecated
	public String getOutputJSON(Object inputVO, ArrayList<ErrorVO> errorVOList, String inputjson, int index)	{
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "--> getOutputJSON ", inputjson);
		String outputjson = null;
		ObjectMapper mapper = new ObjectMapper();

		try {
			JsonNode jsonNode = getJsonNode(inputjson,index);
			// A non-empty error list wins over the VO, so the reply is the error JSON instead of
			// the converted object.
			if(errorVOList!=null && !errorVOList.isEmpty()){
				return getErrorJSONString(errorVOList);
			}		
			outputjson = getJSONFromVO(inputjson,index, inputVO, dashboardFactory);
		}catch(Exception e){
			return handleThrowable(DASHBOARD, "Error while executing getOutputJSON ", "NEP_ERR_064", e);
		}
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "<-- getOutputJSON ", outputjson);
		return outputjson;
		
	}
	
	/**
	 * Returns error JSON when the VO carries errors, and otherwise the VO serialised through a
	 * JsonMapVO wrapper. A null error list throws here, and the caller's catch reports it.
	 */
	private String getWidgetJSONFromVO(WidgetDetailsVO widgetDetailsVO)	{
		String widgetAttrJson = null;
		JsonMapVO treeMap = new JsonMapVO();
		ArrayList<ErrorVO> errorVOList = new ArrayList<ErrorVO>();
		
		errorVOList=widgetDetailsVO.getErrorVOList();
		if(!errorVOList.isEmpty()){
			return getErrorJSONString(errorVOList);
		}else{
			treeMap.setObjectVO(widgetDetailsVO);
			JsonHelper helper = new JsonHelper(false, true);
			widgetAttrJson = helper.exchangeData(treeMap);
		}
		return widgetAttrJson;
		
	}

	/*
	 * No input json; returns the number of "widgets<n>" entries in the user's dashboard
	 */
	public String getSlideDetails(String inputjson,APXCTXT apxctxt)	{
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "--> getSlideDetails ", inputjson);
		String widgetJson = "";
		int slideCount = 0;
		ArrayList<String > tempslideList=new ArrayList<String>();
		try {
			DashboardDelegate delegate = new DashboardDelegate();
			WidgetDetailsVO widgetDetailsVO = delegate.getUserDashboardDetails(apxctxt); 
			if (widgetDetailsVO != null) {
				widgetJson = widgetDetailsVO.getWidget_json();
				JsonNode widgetJsonNode = getJsonNode(widgetJson);	
				// Only keys "widgets0" up to "widgets(size-1)" are checked. For
				// {"widgets0":[],"widgets1":[],"title":"x"}, size is 3, so i runs from 0 to 2 and
				// finds 2. For {"widgets1":[],"widgets2":[]}, size is 2, so only widgets0 and
				// widgets1 are checked and the count is 1.
				for(int i=0;i<widgetJsonNode.size();i++)
				{
					
					if(widgetJsonNode.get("widgets"+i)!=null)
					{
						slideCount++;
						
					}
					
				}
				
			}
		}catch(Exception e){
			return handleThrowable(DASHBOARD, "Error while executing getSlideDetails ", "NEP_ERR_065", e);
		}
		log.debug(this.apxctxt.getWebOprId(), DASHBOARD, "<-- getSlideDetails ", widgetJson);
		// The log above prints the stored JSON, but the reply is only the count as text, and "0"
		// when the user has no dashboard.
		return Integer.toString(slideCount);
		
	}
	
	
}
