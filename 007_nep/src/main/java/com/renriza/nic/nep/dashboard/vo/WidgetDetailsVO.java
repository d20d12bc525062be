/*
 * Carries one widget's definition, the user's dashboard JSON and the widget's attribute list
 * between the rest action, the delegate and the framework's JSON mapping, extending FrameWorkTO,
 * which also supplies the error list the rest action checks. The rest action reads and writes
 * widget_json as raw text, and the framework fills the other fields from request JSON and turns
 * them back into response JSON. getKey exposes widget_id as the object's key.
 */
package com.renriza.nic.nep.dashboard.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.util.ArrayList;
import java.util.List;

public class WidgetDetailsVO extends FrameWorkTO{
	
	private static final long serialVersionUID = -8232606026825711389L;
	String widget_id;
	String widget_name;
	String widget_desc;
	String user_grp_list;
	String widget_service;
	String user_id;
	/**
	 * Stored and returned as unparsed text. The rest action parses it to pick out one widget id's
	 * array or to count "widgets<n>" keys, and a save replaces it with a node's text.
	 */
	String widget_json;
	/**
	 * Kept as a double and defaults to 0.0 when never set.
	 */
	double version_no;
	String widget_height;
	String widget_width;
	String widget_link;
	String widget_header;
	
		
	/**
	 * The catalogue annotation declares this field a list whose entries map to WidgetAttributeVO.
	 * It starts as an empty list, so the getter gives a non-null list unless a null is passed to
	 * the setter.
	 */
	@DataElement(dataType = DataType.LIST, voName = "WidgetAttributeVO")
	List <WidgetAttributeVO> widgetAttributeList=new ArrayList<WidgetAttributeVO>();

	/**
	 * Gives the widget id as the key, the same value as getWidget_id().
	 */
	public String getKey() {
		return widget_id;
	
	}
	public String getWidget_id() {
		return widget_id;
	}
	public void setWidget_id(String widget_id) {
		this.widget_id = widget_id;
	}
	public String getWidget_name() {
		return widget_name;
	}
	public void setWidget_name(String widget_name) {
		this.widget_name = widget_name;
	}
	public String getWidget_desc() {
		return widget_desc;
	}
	public void setWidget_desc(String widget_desc) {
		this.widget_desc = widget_desc;
	}
	public String getUser_grp_list() {
		return user_grp_list;
	}
	public void setUser_grp_list(String user_grp_list) {
		this.user_grp_list = user_grp_list;
	}
	public String getWidget_service() {
		return widget_service;
	}
	public void setWidget_service(String widget_service) {
		this.widget_service = widget_service;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getWidget_json() {
		return widget_json;
	}
	public void setWidget_json(String widget_json) {
		this.widget_json = widget_json;
	}
	public double getVersion_no() {
		return version_no;
	}
	public void setVersion_no(double version_no) {
		this.version_no = version_no;
	}
	public String getWidget_height() {
		return widget_height;
	}
	public void setWidget_height(String widget_height) {
		this.widget_height = widget_height;
	}
	public String getWidget_width() {
		return widget_width;
	}
	public void setWidget_width(String widget_width) {
		this.widget_width = widget_width;
	}
	public String getWidget_link() {
		return widget_link;
	}
	public void setWidget_link(String widget_link) {
		this.widget_link = widget_link;
	}
	public List<WidgetAttributeVO> getWidgetAttributeList() {
		return widgetAttributeList;
	}
	public void setWidgetAttributeList(List<WidgetAttributeVO> widgetAttributeList) {
		this.widgetAttributeList = widgetAttributeList;
	}
	public String getWidget_header() {
		return widget_header;
	}
	public void setWidget_header(String widget_header) {
		this.widget_header = widget_header;
	}
	
	
}
