/* Stand-in for the vendor framework class com.firstapex.fic.utils.batchframework.vo.BatchDetailVO: one record of a batch run (for now only the members IdM needs). */
package com.firstapex.fic.utils.batchframework.vo;

import java.io.Serializable;

public class BatchDetailVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userId;

	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
}
