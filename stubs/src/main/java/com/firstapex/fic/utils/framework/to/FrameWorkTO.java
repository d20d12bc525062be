/* Stand-in for the vendor framework class com.firstapex.fic.utils.framework.to.FrameWorkTO: Serializable base of the project VOs/TOs, carrying their list of ErrorVO. */
package com.firstapex.fic.utils.framework.to;

import com.firstapex.fic.common.vo.ErrorVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class FrameWorkTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArrayList<ErrorVO> errorVOList = new ArrayList<ErrorVO>();

    public ArrayList<ErrorVO> getErrorVOList() {
        if (errorVOList == null) {
            errorVOList = new ArrayList<ErrorVO>();
        }
        return errorVOList;
    }

    public void setErrorVOList(ArrayList errorVOList) {
        this.errorVOList = errorVOList;
    }

    /** Adds an error; dynamic is the HashMap of message values (or null). */
    public void addErrors(String errCode, boolean fatal, Object dynamic) {
        ErrorVO errorVO = new ErrorVO();
        errorVO.setErrCode(errCode);
        errorVO.setFatal(fatal);
        if (dynamic instanceof HashMap) {
            errorVO.setDynamicMessage((HashMap) dynamic);
        }
        getErrorVOList().add(errorVO);
    }
}
