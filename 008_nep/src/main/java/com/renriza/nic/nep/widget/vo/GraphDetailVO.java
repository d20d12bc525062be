package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;
import java.util.List;

/**
 * VO Class for a chart: the graph asked for and the report values found for it
 * 
 */
public class GraphDetailVO implements Serializable {

	private static final long serialVersionUID = 7290183325460741853L;

	String graphId;
	String chartType;
	List graphRangeValueVOList;

	public String getGraphId() {
		return graphId;
	}

	public void setGraphId(String graphId) {
		this.graphId = graphId;
	}

	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public List getGraphRangeValueVOList() {
		return graphRangeValueVOList;
	}

	public void setGraphRangeValueVOList(List graphRangeValueVOList) {
		this.graphRangeValueVOList = graphRangeValueVOList;
	}

}
