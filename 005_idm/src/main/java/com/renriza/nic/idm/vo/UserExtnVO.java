/*
 * Holds one user's extension record as a serializable bean: an identifier, ten free-text strings,
 * five dates, five timestamps, ten integers, ten flag strings, four audit values and two byte
 * arrays. Each field has a plain getter and setter that reads or writes it directly. There are no
 * checks, conversions or links between fields, so callers can fill the object in any order and
 * read the values back unchanged. Reference fields start as null and integer fields start as 0
 * until a setter assigns them.
 */
package com.renriza.nic.idm.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Because the class is Serializable, every field is written when an instance is serialized,
 * including both byte arrays and all Date values. String, Date, int and byte[] are all
 * serializable types.
 */
public class UserExtnVO implements Serializable {
	/**
	 * A fixed serialVersionUID keeps the class identity in the stream the same across recompiles,
	 * so adding or removing fields does not by itself make earlier serialized instances
	 * unreadable; changing this value does.
	 */
	private static final long serialVersionUID = -8678383355449478209L;
	/** UserID */
	private String user_id;
	/** Free text 1 of the user */
	private String free_text1;
	/** Free text 2 of the user */
	private String free_text2;
	/** Free text 3 of the user */
	private String free_text3;
	/** Free text 4 of the user */
	private String free_text4;
	/** Free text 5 of the user */
	private String free_text5;
	/**Free text 6 of the user */
	private String free_text6;
	/** Free text 7 of the user */
	private String free_text7;
	/** Free text 8 of the user */
	private String free_text8;
	/** Free text 9 of the user */
	private String free_text9;
	/** Free text 10 of the user */
	private String free_text10;
	/** User defined date 1 */
	private Date user_defined_DT1;
	/** User defined date 2  */
	private Date user_defined_DT2;
	/**  User defined date 3 */
	private Date user_defined_DT3;
	/** User defined date 4 */
	private Date user_defined_DT4;
	/** User defined date 5 */
	private Date user_defined_DT5;
	/** User defined Timestamp 1 */
	private Date user_defined_TS1;
	/** User defined Timestamp 2 */
	private Date user_defined_TS2;
	/** User defined Timestamp 3 */
	private Date user_defined_TS3;
	/** User defined Timestamp 4 */
	private Date user_defined_TS4;
	/** User defined Timestamp 5 */
	private Date user_defined_TS5;
	/** User defined numerical data 1 */
	private int user_defined_number1;
	/** User defined numerical data 2 */
	private int user_defined_number2;
	/** User defined numerical data 3 */
	private int user_defined_number3;
	/** User defined numerical data 4 */
	private int user_defined_number4;
	/** User defined numerical data 5 */
	private int user_defined_number5;
	/** User defined numerical data 6 */
	private int user_defined_number6;
	/** User defined numerical data 7 */
	private int user_defined_number7;
	/** User defined numerical data 8 */
	private int user_defined_number8;
	/** User defined numerical data 9 */
	private int user_defined_number9;
	/** User defined numerical data 10 */
	private int user_defined_number10;
	/** User defined yes or no flag 1 */
	private String user_defined_flg1;
	/** User defined yes or no flag 2 */
	private String user_defined_flg2;
	/** User defined yes or no flag 3 */
	private String user_defined_flg3;
	/** User defined yes or no flag 4 */
	private String user_defined_flg4;
	/** User defined yes or no flag 5 */
	private String user_defined_flg5;
	/** User defined yes or no flag 6 */
	private String user_defined_flg6;
	/** User defined yes or no flag 7 */
	private String user_defined_flg7;
	/** User defined yes or no flag 8 */
	private String user_defined_flg8;
	/** User defined yes or no flag 9 */
	private String user_defined_flg9;
	/** User defined yes or no flag 10 */
	private String user_defined_flg10;
	/** Audits details */
	private String update_by;
	/**
	 * Creator of the record; like update_by it is only stored here and is never filled in by this
	 * class.
	 */
	private String entry_by;
	/**
	 * Creation time, held as the mutable java.util.Date reference that the caller passed in.
	 */
	private Date entry_dt;
	/**
	 * Last update time; it stays null until setUpdate_dt is called, since nothing in this class
	 * stamps it.
	 */
	private Date update_dt;
	/** User defined binary large objects 1 and 2 */
	private byte[] user_defined_blob1;
	/**
	 * Both blob fields hold the caller's array itself: null means no data, and an empty array
	 * means data of length zero.
	 */
	private byte[] user_defined_blob2;
	
	/**
	 * Returns the identifier exactly as stored, or null until setUser_id is called.
	 */
	public String getUser_id() {
		return user_id;
	}
	/**
	 * Accepts any value, including null or an empty string, without trimming or checking it.
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	/**
	 * The class sets no length limit on any free-text field, so the stored text comes back
	 * unchanged.
	 */
	public String getFree_text1() {
		return free_text1;
	}
	/**
	 * Stores null, empty or text of any length as given.
	 */
	public void setFree_text1(String free_text1) {
		this.free_text1 = free_text1;
	}
	public String getFree_text2() {
		return free_text2;
	}
	public void setFree_text2(String free_text2) {
		this.free_text2 = free_text2;
	}
	public String getFree_text3() {
		return free_text3;
	}
	public void setFree_text3(String free_text3) {
		this.free_text3 = free_text3;
	}
	public String getFree_text4() {
		return free_text4;
	}
	public void setFree_text4(String free_text4) {
		this.free_text4 = free_text4;
	}
	public String getFree_text5() {
		return free_text5;
	}
	public void setFree_text5(String free_text5) {
		this.free_text5 = free_text5;
	}
	public String getFree_text6() {
		return free_text6;
	}
	public void setFree_text6(String free_text6) {
		this.free_text6 = free_text6;
	}
	public String getFree_text7() {
		return free_text7;
	}
	public void setFree_text7(String free_text7) {
		this.free_text7 = free_text7;
	}
	public String getFree_text8() {
		return free_text8;
	}
	public void setFree_text8(String free_text8) {
		this.free_text8 = free_text8;
	}
	public String getFree_text9() {
		return free_text9;
	}
	public void setFree_text9(String free_text9) {
		this.free_text9 = free_text9;
	}
	/**
	 * Behaves like the other nine free-text getters; no field is derived from another.
	 */
	public String getFree_text10() {
		return free_text10;
	}
	public void setFree_text10(String free_text10) {
		this.free_text10 = free_text10;
	}
	/**
	 * Returns the same Date instance that was set, so calling setTime on the result also changes
	 * this object's value.
	 */
	public Date getUser_defined_DT1() {
		return user_defined_DT1;
	}
	/**
	 * Stores the given reference rather than a copy, so later changes the caller makes to that
	 * Date show through here.
	 */
	public void setUser_defined_DT1(Date user_defined_DT1) {
		this.user_defined_DT1 = user_defined_DT1;
	}
	public Date getUser_defined_DT2() {
		return user_defined_DT2;
	}
	public void setUser_defined_DT2(Date user_defined_DT2) {
		this.user_defined_DT2 = user_defined_DT2;
	}
	public Date getUser_defined_DT3() {
		return user_defined_DT3;
	}
	public void setUser_defined_DT3(Date user_defined_DT3) {
		this.user_defined_DT3 = user_defined_DT3;
	}
	public Date getUser_defined_DT4() {
		return user_defined_DT4;
	}
	public void setUser_defined_DT4(Date user_defined_DT4) {
		this.user_defined_DT4 = user_defined_DT4;
	}
	public Date getUser_defined_DT5() {
		return user_defined_DT5;
	}
	public void setUser_defined_DT5(Date user_defined_DT5) {
		this.user_defined_DT5 = user_defined_DT5;
	}
	/**
	 * TS fields use the same Date type as the DT fields, so both keep full millisecond precision;
	 * nothing in this class truncates either kind to a day.
	 */
	public Date getUser_defined_TS1() {
		return user_defined_TS1;
	}
	public void setUser_defined_TS1(Date user_defined_TS1) {
		this.user_defined_TS1 = user_defined_TS1;
	}
	public Date getUser_defined_TS2() {
		return user_defined_TS2;
	}
	public void setUser_defined_TS2(Date user_defined_TS2) {
		this.user_defined_TS2 = user_defined_TS2;
	}
	public Date getUser_defined_TS3() {
		return user_defined_TS3;
	}
	public void setUser_defined_TS3(Date user_defined_TS3) {
		this.user_defined_TS3 = user_defined_TS3;
	}
	public Date getUser_defined_TS4() {
		return user_defined_TS4;
	}
	public void setUser_defined_TS4(Date user_defined_TS4) {
		this.user_defined_TS4 = user_defined_TS4;
	}
	public Date getUser_defined_TS5() {
		return user_defined_TS5;
	}
	/**
	 * Like every Date setter here, this keeps the caller's reference and accepts null.
	 */
	public void setUser_defined_TS5(Date user_defined_TS5) {
		this.user_defined_TS5 = user_defined_TS5;
	}
	/**
	 * Returns 0 for a number that was never set, which cannot be told apart from an explicit 0.
	 */
	public int getUser_defined_number1() {
		return user_defined_number1;
	}
	/**
	 * Takes a primitive int, so null cannot be stored; the range is that of int, from -2147483648
	 * to 2147483647.
	 */
	public void setUser_defined_number1(int user_defined_number1) {
		this.user_defined_number1 = user_defined_number1;
	}
	public int getUser_defined_number2() {
		return user_defined_number2;
	}
	public void setUser_defined_number2(int user_defined_number2) {
		this.user_defined_number2 = user_defined_number2;
	}
	public int getUser_defined_number3() {
		return user_defined_number3;
	}
	public void setUser_defined_number3(int user_defined_number3) {
		this.user_defined_number3 = user_defined_number3;
	}
	public int getUser_defined_number4() {
		return user_defined_number4;
	}
	public void setUser_defined_number4(int user_defined_number4) {
		this.user_defined_number4 = user_defined_number4;
	}
	public int getUser_defined_number5() {
		return user_defined_number5;
	}
	public void setUser_defined_number5(int user_defined_number5) {
		this.user_defined_number5 = user_defined_number5;
	}
	public int getUser_defined_number6() {
		return user_defined_number6;
	}
	public void setUser_defined_number6(int user_defined_number6) {
		this.user_defined_number6 = user_defined_number6;
	}
	public int getUser_defined_number7() {
		return user_defined_number7;
	}
	public void setUser_defined_number7(int user_defined_number7) {
		this.user_defined_number7 = user_defined_number7;
	}
	public int getUser_defined_number8() {
		return user_defined_number8;
	}
	public void setUser_defined_number8(int user_defined_number8) {
		this.user_defined_number8 = user_defined_number8;
	}
	public int getUser_defined_number9() {
		return user_defined_number9;
	}
	public void setUser_defined_number9(int user_defined_number9) {
		this.user_defined_number9 = user_defined_number9;
	}
	/**
	 * Same rule as the other number getters: an unset value reads as 0.
	 */
	public int getUser_defined_number10() {
		return user_defined_number10;
	}
	public void setUser_defined_number10(int user_defined_number10) {
		this.user_defined_number10 = user_defined_number10;
	}
	/**
	 * Returns the flag string exactly as stored; the yes or no meaning is not enforced, so any
	 * text or null can come back.
	 */
	public String getUser_defined_flg1() {
		return user_defined_flg1;
	}
	/**
	 * Any string is kept, for example "Y", "N" or "yes", so code that compares flags must agree on
	 * the values itself.
	 */
	public void setUser_defined_flg1(String user_defined_flg1) {
		this.user_defined_flg1 = user_defined_flg1;
	}
	public String getUser_defined_flg2() {
		return user_defined_flg2;
	}
	public void setUser_defined_flg2(String user_defined_flg2) {
		this.user_defined_flg2 = user_defined_flg2;
	}
	public String getUser_defined_flg3() {
		return user_defined_flg3;
	}
	public void setUser_defined_flg3(String user_defined_flg3) {
		this.user_defined_flg3 = user_defined_flg3;
	}
	public String getUser_defined_flg4() {
		return user_defined_flg4;
	}
	public void setUser_defined_flg4(String user_defined_flg4) {
		this.user_defined_flg4 = user_defined_flg4;
	}
	public String getUser_defined_flg5() {
		return user_defined_flg5;
	}
	public void setUser_defined_flg5(String user_defined_flg5) {
		this.user_defined_flg5 = user_defined_flg5;
	}
	public String getUser_defined_flg6() {
		return user_defined_flg6;
	}
	public void setUser_defined_flg6(String user_defined_flg6) {
		this.user_defined_flg6 = user_defined_flg6;
	}
	public String getUser_defined_flg7() {
		return user_defined_flg7;
	}
	public void setUser_defined_flg7(String user_defined_flg7) {
		this.user_defined_flg7 = user_defined_flg7;
	}
	public String getUser_defined_flg8() {
		return user_defined_flg8;
	}
	public void setUser_defined_flg8(String user_defined_flg8) {
		this.user_defined_flg8 = user_defined_flg8;
	}
	public String getUser_defined_flg9() {
		return user_defined_flg9;
	}
	public void setUser_defined_flg9(String user_defined_flg9) {
		this.user_defined_flg9 = user_defined_flg9;
	}
	public String getUser_defined_flg10() {
		return user_defined_flg10;
	}
	/**
	 * As with all flag setters, the value is stored without being checked or normalised to upper
	 * or lower case.
	 */
	public void setUser_defined_flg10(String user_defined_flg10) {
		this.user_defined_flg10 = user_defined_flg10;
	}
	/**
	 * Audit values are plain properties; no setter here touches another field, so a caller
	 * recording a change sets update_by and update_dt separately.
	 */
	public String getUpdate_by() {
		return update_by;
	}
	public void setUpdate_by(String update_by) {
		this.update_by = update_by;
	}
	public String getEntry_by() {
		return entry_by;
	}
	public void setEntry_by(String entry_by) {
		this.entry_by = entry_by;
	}
	/**
	 * Returns the stored Date reference itself, not a copy.
	 */
	public Date getEntry_dt() {
		return entry_dt;
	}
	public void setEntry_dt(Date entry_dt) {
		this.entry_dt = entry_dt;
	}
	public Date getUpdate_dt() {
		return update_dt;
	}
	public void setUpdate_dt(Date update_dt) {
		this.update_dt = update_dt;
	}
	/**
	 * Returns the stored array itself, so writing into the returned array changes this object's
	 * contents.
	 */
	public byte[] getUser_defined_blob1() {
		return user_defined_blob1;
	}
	/**
	 * Keeps a reference to the caller's array; changing that array afterwards alters what
	 * getUser_defined_blob1 returns and what gets serialized.
	 */
	public void setUser_defined_blob1(byte[] user_defined_blob1) {
		this.user_defined_blob1 = user_defined_blob1;
	}
	public byte[] getUser_defined_blob2() {
		return user_defined_blob2;
	}
	/**
	 * Follows the same sharing rule as the first blob: no copy is made on set or on get.
	 */
	public void setUser_defined_blob2(byte[] user_defined_blob2) {
		this.user_defined_blob2 = user_defined_blob2;
	}
	
	
	
}
