package com.renriza.nic.health.uw.util;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.AuxException;
import com.firstapex.aic.common.exception.NumGenException;
import com.firstapex.aic.common.exception.PartyException;
import com.firstapex.fic.auxserver.proxy.FICAuxServerProxy;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.numbergenerator.proxy.NumberGeneratorProxy;
import com.firstapex.fic.party.proxy.PartyProxy;
import com.firstapex.fic.party.vo.AddressVO;
import com.firstapex.fic.party.vo.PartyVO;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Stateless static helpers. Each call creates its own proxy, so nothing is shared between calls.
 */
public class HealthUWUtil {

	private static transient FICLogger log = FICLogger.getLogger(
					HealthUWUtil.class, "HLTHUW_SERVICE");
	
	/***
	 * Creates Finance Amount with .00 value
	 * @return
	 */
	  public static FinanceAmount createZeroFinanceAmount() {
	      return FinanceAmount.getZeroFinanceAmount();
	  } 

	  /***
	   * Creates Finance Amount with .00 value
	   * @param currency
	   * @return
	   */
      public static FinanceAmount createZeroFinanceAmount(String currency) {
	    	// When isNotEmpty rejects the currency, the zero amount is built in
	    	// FinanceAmount.HOME_CURRENCY instead.
	    	if (!FICStringUtils.isNotEmpty(currency)) 
	    		currency = FinanceAmount.HOME_CURRENCY;
	    	return FinanceAmount.getZeroFinanceAmount(currency);
      }
      
      /**
       * Thsi method is used to generate the Applcation number
       * 
       * @param appID the Application ID
       * @param series The series code that is associated with application record
       * @return the generated application number
       * @throws NumGenException the checked base exception for sequence generator
       */
      public static String generateAppNumber(String appID, String series)
              throws NumGenException {
          NumberGeneratorProxy proxy = new NumberGeneratorProxy();
          return proxy.getApplicationNumber(appID,series);
      }
      
      /**
       * This method is used to generate the Synthetic number
       * 
       * @param strSeries
       *            date of series
       * @return long
       */
      public static long generateSynNumber(String strSeries) {
          NumberGeneratorProxy proxy = new NumberGeneratorProxy();
          long synNumber =  proxy.getSyntheticNumber(strSeries);
          return synNumber;
      }
      
      /**
       * This method is used to get the {@link AddressVO} object.
       * 
       * @param apxCtxt -
       *            {@link APXCTXT} object
       * @param partyID -
       *            Party ID
       * @return The AddressVO for the input Address ID.
       */
      public static AddressVO getPartyAddress(APXCTXT apxCtxt, String partyID) {
          // apxCtxt is dereferenced before the try block, so a null context throws
          // NullPointerException.
          log.debug(apxCtxt.getWebOprId(),"->getPartyAddress");
          AddressVO addresVo = null;
          try {
              PartyProxy partyProxy = new PartyProxy();
              addresVo = partyProxy.getPartyAddress(partyID);
          } catch (PartyException e) {
              log.error(apxCtxt.getWebOprId(), "ERROR", e);
          }
          log.debug(apxCtxt.getWebOprId(),"<-getPartyAddress");
          return addresVo;
      }
      
      /**
       * This method is used to get the {@link PartyVO} object.
       * 
       * @param apxCtxt -
       *            {@link APXCTXT} object
       * @param partyID -
       *            Party ID
       * @return PartyVO for the given partyID.
       */
      public static PartyVO getPartyVO(APXCTXT apxCtxt, String partyID) {
          log.debug(apxCtxt.getWebOprId(),"->getPartyVO");
          PartyVO partyVO = null;
          try {
              // An empty partyID skips the proxy call and returns null.
              if (FICStringUtils.isNotEmpty(partyID)) {
                  PartyProxy partyProxy = new PartyProxy();
                  partyVO = partyProxy.findPartyByKey(partyID);
              }
          } catch (PartyException e) {
              log.error(apxCtxt.getWebOprId(), "ERROR", e);
          }
          log.debug(apxCtxt.getWebOprId(),"<-getPartyVO");
          return partyVO;
      }

      /***
       * Identifies if a party is blacklisted.
       * If party is blacklist returns true else returns false.
       * @param apxCtxt
       * @param partyID
       * @return where the party us blacklisted or not
       */
      public static boolean isPartyBlacklisted(APXCTXT apxCtxt, String partyID) {
          log.debug(apxCtxt.getWebOprId(),"->isBackListParty");
          PartyProxy partyProxy = new PartyProxy();
          boolean blackListed = false;
          try {
          
              blackListed = partyProxy.isPartyBlacklisted(partyID);
          } catch (PartyException e) {
              log.error(apxCtxt.getWebOprId(),"",e);
              throw new IllegalStateException("Unable to determine blacklist status of party " + partyID, e);
          }
          log.debug(apxCtxt.getWebOprId(),"<-isBackListParty()");
          return blackListed;
      }
      
      /**
       * Returns the description of a misc code within the given misc group.
       */
      public static String getAuxMiscDesc(String grpCode, String code, APXCTXT apxCtxt) {
		log.debug("--> getAuxMiscDesc()");
		String desc = "";

		try {
			if (FICStringUtils.isNotEmpty(code)
					&& FICStringUtils.isNotEmpty(grpCode)) {
				FICAuxServerProxy fICAuxServerProxy = new FICAuxServerProxy();
				// Same function can be used for all Misc code denpending on
				// auxGrpCd
				code = grpCode + code;
				HashMap hash = fICAuxServerProxy.findByPrimaryKey(apxCtxt,
						"Iaxmmccd", code);
				// The result stays "" when either input is empty, the lookup fails or no row is
				// found.
				if (hash != null) {
					desc = (String) hash.get("IAXMC_CD_DC");
				}
			}
		} catch (AuxException e) {
			// If the concatenation already ran, code holds the combined key at this point.
			log.error("Misc. Type : " + grpCode, "Misc. Code : " + code, e);
		}
		log.debug("<-- getAuxMiscDesc()");
		return desc;

	}
      
      /**
       * Returns the Aux description for the given Aux type and code.
       */
      public static String getAuxDesc(String auxType, String code, APXCTXT apxCtxt){
    	  log.debug("->getAuxDesc()");
    	  // A null product sends the lookup down the path that is not scoped by product.
    	  String auxDescription = getAuxDesc(auxType, code, null, apxCtxt); 
    	  log.debug("<-getAuxDesc()");
    	  return auxDescription;
      }
      
    	  /** 
    	   * The Aux record could be specific to a particular product depending on the requirement. 
    	   * In order to accomodate such a requirement, following method overloads the getAuxDesc()
    	   * and also supports product based Aux record.
    	   * @param auxType
    	   * @param code
    	   * @param product
    	   * @param apxCtxt
    	   * @return
    	   */ 
      public static String getAuxDesc(String auxType, String code, String product ,APXCTXT apxCtxt) {
          log.debug( "-> getAuxDesc() :: for Aux Type :: "+auxType, " Code :: "+code, " Product :: "+product + " Operator :: ");
          String desc = "";
          String pKey = code;
          String sAuxType = null;
          String errorCode = null;
          HashMap hash = new HashMap();
          FICAuxServerProxy fICAuxServerProxy = new FICAuxServerProxy();
          String sAuxField = null;
          try {
              if (FICStringUtils.isNotEmpty(code)) {
                  // auxType must parse as an int. A null or non-numeric value throws
                  // NumberFormatException, which the catch below does not handle. This only
                  // happens when code is not empty. Types 10, 28, 29 and 53 are mapped here, and
                  // 53 sets no error code.
                  switch (Integer.parseInt(auxType)) {
                  // coverage type
                  case 10:
                      sAuxType = "Iaxmcvcd";
                      sAuxField = "IAXCV_DC";
                      errorCode = "E_FICHLTH_0031";
                      break;
                  // health plan
                  case 28: 	
                      sAuxType = "NIC_AUX_HLTH_PLAN";
                      sAuxField = "PLAN_NAME";
                      errorCode = "E_FICHLTH_0032";
                      break;
                  // coverage benefits
                  case 29: 	
                      sAuxType = "NIC_AUX_HLTH_COB";
                      sAuxField = "COB_NAME";
                      errorCode = "E_FICHLTH_0033";
                      break;
                  // key person code
                  case 53:
                      sAuxType = "IAXMCLAH";
                      sAuxField = "IAXCH_DC";
                      break;
                  }
                  // A non-empty product selects the product-specific record. Otherwise the general
                  // record for the same key is read.
                  if(FICStringUtils.isNotEmpty(product)) {
                	  hash = fICAuxServerProxy.findByPrimaryKey(apxCtxt, sAuxType, pKey, product);
                  } else {
                  	hash = fICAuxServerProxy.findByPrimaryKey(apxCtxt, sAuxType, pKey);
                  }
                  if (!hash.isEmpty()){
                    desc =  (String) hash.get(sAuxField);
                  }
              }
          } catch (AuxException e) {
              // The AuxException is only printed, and the caller receives "".
              e.printStackTrace();
          }
          log.debug("<-getAuxDesc()");
          return desc;
      }
      
      /**
       * This method creates the Finance amount using the Amount vlaue, Currency Code and Exc. Rate.
       * 
       * @param origAmount
       * @param currCode
       * @param exchRate
       * @return
       */
      public static FinanceAmount createFinanceAmount(BigDecimal origAmount, String currCode,
			BigDecimal exchRate) {
		
		// The constructor takes its arguments as currency, rate, amount, which is not the order of
		// this method's parameters.
		return new FinanceAmount(currCode, exchRate, origAmount);
	}
      
}
