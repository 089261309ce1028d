/*
 * Declares operations that each return a piece of SQL text: paging, null replacement, CASE, date
 * conversion and arithmetic, aggregates, rounding and truncation, number conversion, current time,
 * and string functions. setLimit works on a whole query, while the other methods build a
 * standalone fragment that callers splice into their own statement.
 */
package com.qualaren.db;

/**
 *
 * Database Command Interface
 *
 */
public interface DatabaseCommand {

    /**
     * Takes the query text so the paging clause can be attached to it, unlike getLimit, which
     * returns only the clause.
     */
    String setLimit(String reQuery, int start, int size);

    String getLimit(int start, int size);

    String getNVL(String field, String inputValue);

    /**
     * Takes a variable list of objects, so the caller and the implementation settle the count and
     * order of conditions and values.
     */
    String getCase(Object... argument );

    String getToChar(String strDate, String format);

    String getToDate(String strDate, String format);

    /**
     * Counts for the date arithmetic methods are doubles, so a fractional number of units can be
     * passed.
     */
    String getMinutePlus(String field, double count);

    String getMinuteMinus(String field, double count);

    String getHourPlus(String field, double count);

    String getHourMinus(String field, double count);

    String getDatePlus(String field, double count);

    String getDateMinus(String field, double count);

    String getMonthPlus(String field, double count);

    String getMonthMinus(String field, double count);

    String getSum(String intValue);

    String getAvg(String intValue);

    String getRound(String intValue, int pos);

    String getTrunc(String intValue, int pos);

    String getFloor(String intValue);

    String getCeil(String intValue);

    String getModulo(String field, int ratio);

    String getToNumber(String intValue);

    String getSystemDate();

    String getUpper(String column);

    String getLower(String column);

    String getInitCap(String column);

    String getConcat(String first, String second);

    String getSubstr(String column, int start, int len);

    String getLength(String column);

    String getInstr(String column, String str);
}
