/* Stand-in for the vendor framework class com.firstapex.fic.party.vo.IndividualVO: an individual of the party master (H2 tables
   FIC_PARTY, FIC_PARTY_ADDRESS for the mailing address, FIC_PARTY_EXTERNAL_ID for externalIDs, a list of ExternalIDTO),
   passed to PartyProxy.addIndividual/changeIndividual. sex is 'M'/'F', or '\0' when not given. */
package com.firstapex.fic.party.vo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class IndividualVO extends PartyVO {
	private static final long serialVersionUID = 1L;
	private String firstName;
	private String middleName;
	private String lastName;
	private String maritalStatus;
	private String mobilePhone;
	private String residencePhone;
	private String officeFax;
	private String personalEmail;
	private String employeeNumber;
	private String departmentID;
	private String departmentName;
	private String designation;
	private BigDecimal height;
	private BigDecimal weight;
	private Date dateOfBirth;
	private char sex;
	private String mailingAddressLine1;
	private String mailingAddressLine2;
	private String mailingAddressLine3;
	private String mailingAddressLine4;
	private String mailingAddressCity;
	private String mailingAddressCountry;
	private String mailingAddressZip;
	private ArrayList externalIDs;

	public String getFirstName() { return firstName; }
	public void setFirstName(String v) { firstName = v; }
	public String getMiddleName() { return middleName; }
	public void setMiddleName(String v) { middleName = v; }
	public String getLastName() { return lastName; }
	public void setLastName(String v) { lastName = v; }
	public String getMaritalStatus() { return maritalStatus; }
	public void setMaritalStatus(String v) { maritalStatus = v; }
	public String getMobilePhone() { return mobilePhone; }
	public void setMobilePhone(String v) { mobilePhone = v; }
	public String getResidencePhone() { return residencePhone; }
	public void setResidencePhone(String v) { residencePhone = v; }
	public String getOfficeFax() { return officeFax; }
	public void setOfficeFax(String v) { officeFax = v; }
	public String getPersonalEmail() { return personalEmail; }
	public void setPersonalEmail(String v) { personalEmail = v; }
	public String getEmployeeNumber() { return employeeNumber; }
	public void setEmployeeNumber(String v) { employeeNumber = v; }
	public String getDepartmentID() { return departmentID; }
	public void setDepartmentID(String v) { departmentID = v; }
	public String getDepartmentName() { return departmentName; }
	public void setDepartmentName(String v) { departmentName = v; }
	public String getDesignation() { return designation; }
	public void setDesignation(String v) { designation = v; }
	public BigDecimal getHeight() { return height; }
	public void setHeight(BigDecimal v) { height = v; }
	public BigDecimal getWeight() { return weight; }
	public void setWeight(BigDecimal v) { weight = v; }
	public Date getDateOfBirth() { return dateOfBirth; }
	public void setDateOfBirth(Date v) { dateOfBirth = v; }
	public char getSex() { return sex; }
	public void setSex(char v) { sex = v; }
	public String getMailingAddressLine1() { return mailingAddressLine1; }
	public void setMailingAddressLine1(String v) { mailingAddressLine1 = v; }
	public String getMailingAddressLine2() { return mailingAddressLine2; }
	public void setMailingAddressLine2(String v) { mailingAddressLine2 = v; }
	public String getMailingAddressLine3() { return mailingAddressLine3; }
	public void setMailingAddressLine3(String v) { mailingAddressLine3 = v; }
	public String getMailingAddressLine4() { return mailingAddressLine4; }
	public void setMailingAddressLine4(String v) { mailingAddressLine4 = v; }
	public String getMailingAddressCity() { return mailingAddressCity; }
	public void setMailingAddressCity(String v) { mailingAddressCity = v; }
	public String getMailingAddressCountry() { return mailingAddressCountry; }
	public void setMailingAddressCountry(String v) { mailingAddressCountry = v; }
	public String getMailingAddressZip() { return mailingAddressZip; }
	public void setMailingAddressZip(String v) { mailingAddressZip = v; }
	public ArrayList getExternalIDs() { return externalIDs; }
	public void setExternalIDs(ArrayList v) { externalIDs = v; }
}
