/*
 * Client-side wrapper for the XOL reinstatement calls: each method fetches the service from
 * CommonXOLFactory on every call, forwards its arguments unchanged, and logs entry and exit at
 * debug level. Any exception from the service is printed and rethrown as FASystemException
 * carrying only the cause's message, so callers see one exception type. The method names suggest a
 * flow of enquire, calculate, retrieve or refresh, save, then confirm or cancel, but nothing here
 * enforces that order.
 */
package com.renriza.nic.xol.delegate;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.utils.CommonXOLFactory;

import java.util.List;

public class XOLProcessingDelegate {

	private transient FICLogger log = FICLogger
			.getLogger(XOLProcessingDelegate.class);

	/**
	 * Overwritten by each enquireReinstatementClaims call and read nowhere else in this class, so
	 * a delegate shared between callers holds only the latest enquiry's result.
	 */
	private List xolReinstatResultList = null;

	public List enquireReinstatementClaims(XOLFilterTO filterTO, APXCTXT ctx)
			throws FASystemException {
		try {
			log.debug("--> enquireReinstatementClaims()");

			xolReinstatResultList = CommonXOLFactory.getXOLService()
					.enquireReinstatementClaims(filterTO, ctx);

			log.debug("<-- enquireReinstatementClaims()");
			return xolReinstatResultList;
		} catch (Exception e) {
			// The trace is printed here because the wrapper below receives only e.getMessage(),
			// not the exception itself, so the cause's type and stack do not travel with it.
			e.printStackTrace();
			throw new FASystemException("Failed to find all Claims", e
					.getMessage());
		}
	}

	/**
	 * Hands the caller's list to the service unchanged; no value comes back, and a failure
	 * surfaces only as FASystemException.
	 */
	public void calculateReinstatement(List xolReinstateResultList, APXCTXT ctx)
			throws FASystemException {
		try {
			log.debug("--> calculateReinstatement()");

			CommonXOLFactory.getXOLService().calculateReinstatementClaims(
					xolReinstateResultList, ctx);

			log.debug("<-- calculateReinstatement()");
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement", e
					.getMessage());
		}

	}

	/**
	 * Returns the header the service builds for the given claim number; a failure is wrapped in
	 * FASystemException as in the other methods.
	 */
	public XOLReinstateHeaderTO retrieveReinstatementDetails(String claimNo,
			APXCTXT ctx) {
		try {
			XOLReinstateHeaderTO xolReinstateHeaderTO = null;
			log.debug("--> retrieveReinstatementDetails()");

			xolReinstateHeaderTO = CommonXOLFactory.getXOLService()
					.retrieveReinstatementDetails(claimNo, ctx);

			log.debug("<-- retrieveReinstatementDetails()");

			return xolReinstateHeaderTO;

		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Failed to retreive reinstatement", e
					.getMessage());
		}

	}

	public void confirmReinstatement(List xolResultList, APXCTXT ctx)
			throws FASystemException {
		try {
			log.debug("--> confirmReinstatementDetails()");

			CommonXOLFactory.getXOLService().confirmReinstatement(xolResultList,
					ctx);

			log.debug("<-- confirmReinstatementDetails()");
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement", e
					.getMessage());
		}
	}

	/**
	 * Takes no arguments and passes none, so which reinstatement is cancelled is decided entirely
	 * by the service.
	 */
	public void cancelReinstatement() throws FASystemException {
		try {
			log.debug("--> confirmReinstatementDetails()");

			CommonXOLFactory.getXOLService().cancelReinstatement();

			log.debug("<-- confirmReinstatementDetails()");
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement", e
					.getMessage());
		}
	}

	public XOLReinstateHeaderTO refreshReinstatementDetails(
			XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT apexContext)
			throws FASystemException {
		try {
			log.debug("--> confirmReinstatementDetails()");

			// The parameter is reassigned to the service's return value, so the caller gets back
			// what the service returned rather than necessarily the object it passed in.
			xolReinstateHeaderTO = CommonXOLFactory.getXOLService()
					.refreshReinstatementDetails(xolReinstateHeaderTO,
							apexContext);

			log.debug("<-- confirmReinstatementDetails()");

			return xolReinstateHeaderTO;
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement", e
					.getMessage());
		}
	}

	public void saveReinstatementDetails(
			XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT apexContext)
			throws FASystemException {
		try {
			log.debug("--> confirmReinstatementDetails()");

			CommonXOLFactory.getXOLService().saveReinstatementDetails(
					xolReinstateHeaderTO, apexContext);

			log.debug("<-- confirmReinstatementDetails()");
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement", e
					.getMessage());
		}
	}
}
