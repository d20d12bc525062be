package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;

/**
 * VO class for SMS Message
 * 
 */
public class SMSVO extends MessageVO implements Serializable{

	/**
	 * Adds no fields or methods; all state and behaviour come from MessageVO.
	 */
	private static final long serialVersionUID = -6803533558052917662L;

}
