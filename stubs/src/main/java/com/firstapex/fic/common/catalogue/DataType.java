/* Stand-in for the vendor framework class com.firstapex.fic.common.catalogue.DataType: the UI data types named in @DataElement. */
package com.firstapex.fic.common.catalogue;

public enum DataType {
    TEXT, TEXTAREA, DESCRIPTION, DECIMAL, INTEGER, NUMBER, AMOUNT, CURRENCY, DATE, BOOLEAN, FLAG,
    MISCCODE, PARTY, BRANCH, CLAUSE, CLAIMNO, LIST, VO
}
