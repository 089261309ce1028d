/*
 * Declares the per-database SQL fragment builders: DbFunctionGet picks one implementation by type
 * code and forwards its calls to it. Each implementation returns text in its own dialect for
 * paging, modulo, null replacement, date conversion and arithmetic, CASE, SUM, FLOOR, number
 * conversion and the current time.
 */
package com.qualaren.db;

/**
 *
 * Database Function Interface
 *
 */
public interface DbFunction {

    /**
     * The H2, Kairos and Java implementations treat start as 1-based and subtract one, while
     * Altibase uses it as given.
     */
    String getLimit(int start, int size);

    String getModulo(String field, int ratio);

    String getNVL(String field, String inputValue);

    String getToChar(String strDate, String format);

    String getToDate(String strDate, String format);

    String getMinutePlus(String field, double count);

    String getMinuteMinus(String field, double count);

    String getHourPlus(String field, double count);

    String getHourMinus(String field, double count);

    String getDatePlus(String field, double count);

    String getDateMinus(String field, double count);

    String getMonthPlus(String field, double count);

    String getMonthMinus(String field, double count);

    String getCase(Object... argument );

    String getSum(String intValue);

    String getFloor(String intValue);

    String getToNumber(String intValue);

    String getSystemDate();

}
