/*
 * Holds one widget attribute (id, type, value, label and variable) as plain strings, serializable
 * so it can travel inside WidgetDetailsVO's attribute list. The fields are package-private and
 * carry no checks, so any value, null included, is kept as given.
 */
package com.renriza.nic.nep.dashboard.vo;

import java.io.Serializable;

public class WidgetAttributeVO implements Serializable{
	
	private static final long serialVersionUID = 875910042311778009L;
	String attribute_id;
	String attribute_type;
	String attribute_value;
	String attribute_lable;
	String attribute_variable;	
	
	public WidgetAttributeVO() {
		
	}
	
	/**
	 * The arguments follow field order: id, type, value, label, variable. The no-argument
	 * constructor leaves all five fields null for setter-based or framework filling.
	 */
	public WidgetAttributeVO(String attribute_id, String attribute_type,
			String attribute_value, String attribute_lable, String attribute_variable) {
		super();
		this.attribute_id = attribute_id;
		this.attribute_type = attribute_type;
		this.attribute_value = attribute_value;
		this.attribute_lable = attribute_lable;
		this.attribute_variable = attribute_variable;
		
	}
	
	/**
	 * Gives the attribute id as the key, the same value as getAttribute_id().
	 */
	public String getKey() {
		return attribute_id;
	
	}
	public String getAttribute_id() {
		return attribute_id;
	}
	public void setAttribute_id(String attribute_id) {
		this.attribute_id = attribute_id;
	}
	public String getAttribute_type() {
		return attribute_type;
	}
	public void setAttribute_type(String attribute_type) {
		this.attribute_type = attribute_type;
	}
	public String getAttribute_value() {
		return attribute_value;
	}
	public void setAttribute_value(String attribute_value) {
		this.attribute_value = attribute_value;
	}
	public String getAttribute_lable() {
		return attribute_lable;
	}
	public void setAttribute_lable(String attribute_lable) {
		this.attribute_lable = attribute_lable;
	}
	public String getAttribute_variable() {
		return attribute_variable;
	}
	public void setAttribute_variable(String attribute_variable) {
		this.attribute_variable = attribute_variable;
	}
	
	
	
}
