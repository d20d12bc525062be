/* Stand-in for the vendor framework class com.firstapex.fic.party.vo.AddressVO: the mailing address of a party (H2 table
   FIC_PARTY_ADDRESS), answered by PartyProxy.getPartyAddress. */
package com.firstapex.fic.party.vo;

import java.io.Serializable;

public class AddressVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String addressLine1;
	private String addressLine2;
	private String addressLine3;
	private String addressLine4;
	private String city;
	private String country;
	private String zip;

	public String getAddressLine1() { return addressLine1; }
	public void setAddressLine1(String v) { addressLine1 = v; }
	public String getAddressLine2() { return addressLine2; }
	public void setAddressLine2(String v) { addressLine2 = v; }
	public String getAddressLine3() { return addressLine3; }
	public void setAddressLine3(String v) { addressLine3 = v; }
	public String getAddressLine4() { return addressLine4; }
	public void setAddressLine4(String v) { addressLine4 = v; }
	public String getCity() { return city; }
	public void setCity(String v) { city = v; }
	public String getCountry() { return country; }
	public void setCountry(String v) { country = v; }
	public String getZip() { return zip; }
	public void setZip(String v) { zip = v; }
}
