package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;

/**
 * VO Class for one value of a chart: its label, value and series
 * 
 */
public class GraphRangeValueVO implements Serializable {

	private static final long serialVersionUID = -1186370424650432617L;

	String label;
	String value;
	String seriesArray;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getSeriesArray() {
		return seriesArray;
	}

	public void setSeriesArray(String seriesArray) {
		this.seriesArray = seriesArray;
	}

}
