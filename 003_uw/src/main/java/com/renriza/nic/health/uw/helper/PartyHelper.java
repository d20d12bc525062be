/*
 * Registers each non-group health member as an individual party and stores the resulting party ID
 * on the member. For every member whose type is not "G", the loop copies name, employment, contact
 * and address fields into an IndividualVO and attaches the member's personal ID as an external ID
 * with purpose "PI". The party proxy is then asked how many parties already carry that ID: with
 * none it adds the individual, otherwise it fetches the existing party ID and changes that party.
 * The returned ID becomes the member's insured code, so the same collection comes back with its
 * members updated in place.
 */
package com.renriza.nic.health.uw.helper;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.DataNotFoundException;
import com.firstapex.aic.common.exception.PartyException;
import com.firstapex.fic.party.proxy.PartyProxy;
import com.firstapex.fic.party.to.ExternalIDTO;
import com.firstapex.fic.party.vo.IndividualVO;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.service.exception.MemberCreationException;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class PartyHelper{

	 protected transient FICLogger log = FICLogger.getLogger(PartyHelper.class, "HEALTH_UW");

    public PartyHelper() {
    }
  
    	/**
    	 * Every member must have a non-null member type, since equals is called on it directly; a
    	 * failure on one member stops the loop, leaving earlier members already updated.
    	 */
    	public Collection<HealthMemberVO> createParty(Collection<HealthMemberVO> healthMemberList, APXCTXT apxctxt) throws MemberCreationException {
    		for (HealthMemberVO healthMemberVO : healthMemberList) {
    			// group members do not get an individual party
    			if (!healthMemberVO.getMemberType().equals("G")) {
				    IndividualVO objIndividualVO = new IndividualVO();
				    objIndividualVO.setRole("ICR");
				    objIndividualVO.setFirstName(healthMemberVO.getFirstName());
				    objIndividualVO.setMiddleName(healthMemberVO.getMiddleName());
				    objIndividualVO.setLastName(healthMemberVO.getLastName());
				    objIndividualVO.setName(healthMemberVO.getInsuredName());
				    objIndividualVO.setMaritalStatus(healthMemberVO.getMaritalStatus());
				    objIndividualVO.setMobilePhone(healthMemberVO.getPhoneNumber());
				    objIndividualVO.setEmployeeNumber(healthMemberVO.getEmployeeNo());		    
				    objIndividualVO.setDepartmentID(healthMemberVO.getDepartment());
				    objIndividualVO.setDepartmentName(healthMemberVO.getDepartmentDesc());
				    objIndividualVO.setDesignation(healthMemberVO.getDesignationCode());
				    objIndividualVO.setHeight(healthMemberVO.getHeight());
				    objIndividualVO.setWeight(healthMemberVO.getWeight());
				    // Date of birth and sex are copied only when present, so a missing value
				    // leaves the IndividualVO's own default instead of overwriting it.
				    if (healthMemberVO.getDateOfBirth() != null)
				        objIndividualVO.setDateOfBirth(healthMemberVO.getDateOfBirth());
				    if (!FICStringUtils.isNullOrEmpty(healthMemberVO.getGender()))
				        objIndividualVO.setSex(healthMemberVO.getGender().charAt(0));
				    objIndividualVO.setMailingAddressLine1(healthMemberVO.getAddressLine1());
				    objIndividualVO.setMailingAddressLine2(healthMemberVO.getAddressLine2());
				    objIndividualVO.setMailingAddressLine3(healthMemberVO.getAddressLine3());
				    objIndividualVO.setMailingAddressLine4(healthMemberVO.getAddressLine4());
				    objIndividualVO.setMailingAddressCity(healthMemberVO.getCityCode());
				    objIndividualVO.setMailingAddressCountry(healthMemberVO.getCountryCode());
				    objIndividualVO.setMailingAddressZip(healthMemberVO.getZipCode());
				    objIndividualVO.setResidencePhone(healthMemberVO.getTelexNumber());
				    objIndividualVO.setPersonalEmail(healthMemberVO.getEmail());
				    objIndividualVO.setOfficeFax(healthMemberVO.getFaxNumber());
				    PartyProxy objPartyProxy = new PartyProxy();
				    String partyID = "";
				    ArrayList lisOfExternalIDTO = new ArrayList();
				    ExternalIDTO partyExtId = new ExternalIDTO();
				    partyExtId.setId(healthMemberVO.getPersonalID());
				    partyExtId.setPurpose("PI");
				    lisOfExternalIDTO.add(partyExtId);
				    objIndividualVO.setExternalIDs(lisOfExternalIDTO);
				    // The lookup map repeats the personal ID under both "id" and "NationalID",
				    // next to the "PI" purpose, so existing parties can be matched by either key.
				    HashMap idMap = new HashMap();
				    idMap.put("purpose", partyExtId.getPurpose());
				    idMap.put("id", partyExtId.getId());
				    idMap.put("NationalID", partyExtId.getId());
				    try {
				        // create a new party or update the one already registered under this external id
				        int count = objPartyProxy.getPartyCountByExternallID(idMap, apxctxt);
				        // A count of zero means no party holds this personal ID yet; any higher
				        // count takes the update path.
				        if (count == 0) {
				            partyID = objPartyProxy.addIndividual(objIndividualVO);
				            // addIndividual signals failure with the string "ERR" (compared
				            // ignoring case) rather than an exception, so it is turned into the
				            // same MemberCreationException used for party errors.
				            if (partyID.equalsIgnoreCase("ERR"))
				                throw new MemberCreationException("E_FICUW_254");
				        } else {
				            partyID = objPartyProxy.getPartyID(idMap, apxctxt);
				            // changeIndividual's return value replaces the looked-up ID, so the
				            // insured code is whatever the update reports.
				            partyID = objPartyProxy.changeIndividual(partyID, objIndividualVO);
				        }
				        healthMemberVO.setInsuredCode(partyID);
				    } catch (PartyException | DataNotFoundException e) {
				        throw new MemberCreationException("E_FICUW_254");
				    }
				}
    		}
        	return healthMemberList;
    	}
}
