/*
 * Extends CATXOLDetailVO with a part code, a part share and a part sequence, so each part also
 * carries every detail and header field. Through the implicit super() call, each part also gets
 * its own empty catXOLPartVOList.
 */
package com.renriza.nic.xol.service.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class CATXOLPartVO extends CATXOLDetailVO implements Serializable {

    private static final long serialVersionUID = 5790454119924172630L;

    private String partCode;

    private BigDecimal partShare;
    
    /**
     * Declared apart from CATXOLDetailVO's bookingType. The accessors below override the parent's,
     * so through any reference to a part they read and write only this field.
     */
    private String bookingType;

    private int partSeq;

    public CATXOLPartVO() {
        partShare = BigDecimal.ZERO;
        partSeq = 0;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public BigDecimal getPartShare() {
        return partShare;
    }

    public void setPartShare(BigDecimal partShare) {
        this.partShare = partShare;
    }
    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }


    /**
     * Keys a part by partCode rather than by the inherited owCessionNo.
     */
    public String getKey() {
        return getPartCode();
    }

    public int getPartSeq() {
        return partSeq;
    }

    public void setPartSeq(int partSeq) {
        this.partSeq = partSeq;
    }
}
