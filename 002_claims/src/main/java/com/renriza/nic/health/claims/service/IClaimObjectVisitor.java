/*
 * Visitor over a claim's parts, with one overload each for the patient, the claim key and the
 * whole claim; the compiler picks the overload from the argument's static type.
 */
package com.renriza.nic.health.claims.service;

import com.renriza.nic.health.claims.service.vo.HealthClaimKey;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;

public interface IClaimObjectVisitor {

	void visit(PatientVO patientVO);

	void visit(HealthClaimKey healthClaimKey);
	
	void visit(HealthClaimVO healthClaimVO);
}
