/* Stand-in for the vendor framework class com.firstapex.fic.common.vo.ErrorVO: one error entry (code, description, type, fatal flag, message values, "selected" = ignored by the user, ref1). */
package com.firstapex.fic.common.vo;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String errCode;
    private String errDesc;
    private String errType = "ERROR";
    private boolean fatal;
    private HashMap dynamicMessage;
    private boolean selected;
    private String ref1;

    public ErrorVO() {
    }

    public String getErrCode() { return errCode; }
    public void setErrCode(String errCode) { this.errCode = errCode; }
    public String getErrDesc() { return errDesc; }
    public void setErrDesc(String errDesc) { this.errDesc = errDesc; }
    public String getErrType() { return errType; }
    public void setErrType(String errType) { this.errType = errType; }
    public boolean isFatal() { return fatal; }
    public void setFatal(boolean fatal) { this.fatal = fatal; }
    public HashMap getDynamicMessage() { return dynamicMessage; }
    public void setDynamicMessage(HashMap dynamicMessage) { this.dynamicMessage = dynamicMessage; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public String getRef1() { return ref1; }
    public void setRef1(String ref1) { this.ref1 = ref1; }

    @Override
    public String toString() {
        return errCode + (errDesc == null ? "" : ": " + errDesc);
    }
}
