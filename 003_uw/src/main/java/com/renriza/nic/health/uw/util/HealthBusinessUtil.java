/*
 * Business helpers for health underwriting: deriving certificate numbers from a policy,
 * deep-copying objects through Java serialization, and reading a bean property by name through its
 * getter with display conversions. Smaller helpers left-pad numbers with zeros, build a personal
 * ID from policy and census numbers, and fetch the last endorsement number through the DAO
 * obtained from HealthUWProxy.
 */
package com.renriza.nic.health.uw.util;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is a utility class with some of the commonly used business methods.
 * 
 */
public class HealthBusinessUtil {
    private static transient FICLogger log = FICLogger.getLogger(HealthBusinessUtil.class, "HEALTH_UW");

    /**
     * This method create Certificate Map.
     * 
     * @param healthPolicyVO
     */
    public static HashMap<Object, Object> createCertificateMap(HealthPolicyVO healthPolicyVO) {
        // The policy number must be at least 14 characters or substring throws. Each run of three
        // or more zeros in the prefix becomes "-", and leading zeros of each census number become
        // "-". For example "HL100012345678" gives "HL1-12345678", and census "00042" yields
        // "HL1-12345678-42"; because "^0*" also matches zero zeros, census "42" gives the same
        // result.
        String policyNo = healthPolicyVO.getPolicyNo().substring(0, 14);
        Pattern pattern = Pattern.compile("000+");
        Matcher match = pattern.matcher(policyNo);
        String certificatePrefix = match.replaceAll("-");
        HashMap<Object, Object> certificateMap = new HashMap<Object, Object>();
        for (String censusNo : healthPolicyVO.getHealthMemberVOMap().keySet()) {
            String certificateNo = certificatePrefix.concat(censusNo.replaceFirst("^0*", "-"));
            certificateMap.put(censusNo, certificateNo);
        }
        return certificateMap;
    }

    /**
     * The whole object graph must be serializable. Writing it out and reading it back yields an
     * independent copy; any failure, including a class that cannot be serialized, is rethrown as
     * FASystemException.
     */
    public Object copyObject(Object sourceObject, APXCTXT apxctxt) {
        String methodName = "copyObject()";
        log.debug(">-> " + methodName + apxctxt.getWebOprId());
        Object copiedObject = null;
        HealthByteArrayOutputStream healthOS = new HealthByteArrayOutputStream();
        try {
            // deep copy through serialization
            ObjectOutputStream out = new ObjectOutputStream(healthOS);
            out.writeObject(sourceObject);
            out.flush();
            out.close();
            ObjectInputStream in = new ObjectInputStream(healthOS.getInputStream());
            copiedObject = in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            throw new FASystemException("", "Error while creating a copy");
        }
        log.debug("<-< " + methodName + apxctxt.getWebOprId());
        return copiedObject;
    }

    /**
     * The column name is turned into a public no-argument getter name, e.g. "policyNo" becomes
     * getPolicyNo. A missing or inaccessible getter, a null value, or a failed invocation all
     * return null.
     */
    public static Object getInvokeMethod(Object obj, String columnName) {
        SimpleDateFormat sdf = new SimpleDateFormat(UtilsProxy.getDatePattern());
        Class[] parameterTypes = new Class[] {};
        Method method = null;
        try {
            columnName = Character.toUpperCase(columnName.charAt(0)) + columnName.substring(1);
            method = obj.getClass().getMethod("get" + columnName, parameterTypes);
        } catch (SecurityException e) {
            log.debug("ERROR ::  Unable to access Method for Column" + columnName);
            return null;
        } catch (NoSuchMethodException e) {
            log.debug("ERROR :: No Method to access Column" + columnName);
            return null;
        }
        try {
            Object object = null;
            String arguments[] = {};
            object = (method.invoke(obj, arguments));
            if (object != null) {
                // Conversion is chosen by the getter's declared return type, not the runtime
                // value. FinanceAmount becomes its prime amount, Date becomes a string in the
                // configured date pattern, and Boolean becomes "Y" or "N". A getter declared as
                // primitive boolean does not match Boolean.class, so its value is returned as is.
                Class returnType = method.getReturnType();
                if (returnType.equals(FinanceAmount.class)) {
                    return ((FinanceAmount) object).getPrimeAmount();
                } else if (returnType.equals(Date.class)) {
                    return sdf.format(object);
                } else if (returnType.equals(Boolean.class)) {
                    if (object.toString().equals("true")) {
                        object = "Y";
                        return object;
                    } else {
                        object = "N";
                    }
                }

                return object;
            } else {
                return null;
            }
        } catch (IllegalArgumentException e) {
            log.debug("ERROR :: IllegalArgumentException incurred -" + columnName);
        } catch (IllegalAccessException e) {
            log.debug("ERROR :: IllegalAccessException incurred -" + columnName);
        } catch (InvocationTargetException e) {
            log.debug("ERROR :: InvocationTargetException incurred -" + columnName);
        }
        return null;
    }

    /**
     * Zeros are added on the left until the text reaches maxSize, e.g. (42, 5) gives "00042". A
     * number already longer than maxSize comes back unchanged, e.g. (123456, 4) gives "123456".
     */
    public static String prefixZeros(int no, int maxSize) {
        String prefixedNo = Integer.toString(no);
        int noOfZeros = maxSize - prefixedNo.length();
        for (int i = 0; i < noOfZeros; i++) {
            prefixedNo = "0" + prefixedNo;
        }
        return prefixedNo;
    }

    public static String getLastEndorsementNo(String policyNo, APXCTXT apxctxt) {
        return HealthUWProxy.getHealthUWDAO().getLastEndorsementNo(policyNo, apxctxt);
    }

    /**
     * Joins policy number, census number and census sequence number with hyphens, e.g. "P1", "007"
     * and "1" give "P1-007-1". The context argument is not used.
     */
    public static String generatePersonalID(HealthMemberVO healthMemberVO, APXCTXT apxctxt) {
        String personalID = healthMemberVO.getPolicyNo().concat("-").
        										concat(healthMemberVO.getCensusNo()).
        											concat("-").
        												concat(healthMemberVO.getCensusSeqNo());
    	return personalID;
    }
}
