/*
 * Builds Altibase-style SQL fragments by concatenating the given field and value strings into
 * fixed templates, inserting them as given. One shared instance is created when the class loads
 * and is handed out by getInstance, and the class keeps no other state between calls. Minute, hour
 * and month arithmetic use DATEADD with a quoted unit name, while day arithmetic adds or subtracts
 * the count directly on the field.
 */
package com.qualaren.db;

/**
 *
 * DbFunction for Altibase class<br>
 * singleton class<br>
 *
 */
public class DbFunctionAltibase implements DbFunction {

    /**
     * Created once when the class loads, so getInstance needs no locking to return it.
     */
    private static DbFunctionAltibase dbFunctionAltibase = new DbFunctionAltibase();

    public static DbFunctionAltibase getInstance() {
        return dbFunctionAltibase;
    }

    public String getLimit(int start, int size) {
        // start is placed as given, not reduced by one as the H2 and Kairos builders do; start 11
        // and size 10 give " limit 11,10 ".
        return new StringBuilder(" limit ").append(String.valueOf(start)).append(",").append(String.valueOf(size)).append(" ")
                .toString();
    }

    public String getModulo(String field, int ratio) {
        return new StringBuilder(" mod(").append(field).append(",").append(String.valueOf(ratio)).append(") ").toString();
    }

    public String getNVL(String field, String inputValue) {
        return new StringBuilder(" nvl(").append(field).append(",").append(inputValue).append(") ").toString();
    }

    public String getToChar(String strDate, String format) {
        return new StringBuilder(" To_CHAR(").append(strDate).append(",'").append(format).append("')").toString();
    }

    public String getToDate(String strDate, String format) {
        return new StringBuilder(" To_DATE(").append(strDate).append(",'").append(format).append("')").toString();
    }

    public String getMinutePlus(String field, double count) {
        // count goes through String.valueOf(double), so 5 appears as 5.0 and the result is "
        // DATEADD(col, 5.0, 'MINUTE' ) ".
        return new StringBuilder(" DATEADD(").append(field).append(", ").append(String.valueOf(count)).append(", 'MINUTE' ) ")
                .toString();
    }

    public String getMinuteMinus(String field, double count) {
        // Subtraction writes a minus sign ahead of the count text inside the same DATEADD call
        // that the plus method uses.
        return new StringBuilder(" DATEADD(").append(field).append(", -").append(String.valueOf(count))
                .append(", 'MINUTE' ) ").toString();
    }

    public String getHourPlus(String field, double count) {
        return new StringBuilder(" DATEADD(").append(field).append(", ").append(String.valueOf(count)).append(", 'HOUR') ")
                .toString();
    }

    public String getHourMinus(String field, double count) {
        return new StringBuilder(" DATEADD(").append(field).append(", -").append(String.valueOf(count)).append(", 'HOUR') ")
                .toString();
    }

    public String getDatePlus(String field, double count) {
        // Day arithmetic uses plain + on the field instead of DATEADD; count 2 on col gives "
        // col+2.0 ".
        return new StringBuilder(" ").append(field).append("+").append(String.valueOf(count)).append(" ").toString();
    }

    public String getDateMinus(String field, double count) {
        return new StringBuilder(" ").append(field).append("-").append(String.valueOf(count)).append(" ").toString();
    }

    public String getMonthPlus(String field, double count) {
        return new StringBuilder(" DATEADD(").append(field).append(", ").append(String.valueOf(count))
                .append(", 'MONTH' ) ").toString();
    }

    public String getMonthMinus(String field, double count) {
        return new StringBuilder(" DATEADD(").append(field).append(", -").append(String.valueOf(count))
                .append(", 'MONTH' ) ").toString();
    }

    @Override
    public String getCase(Object... argument) {
        return "";
    }

    @Override
    public String getSum(String intValue) {
        return "";
    }

    @Override
    public String getFloor(String intValue) {
        return "";
    }

    @Override
    public String getToNumber(String intValue) {
        // No leading space is added here, unlike most fragments in this class, so the caller
        // supplies the separation.
        return new StringBuilder("TO_NUMBER(").append(intValue).append(")").toString();
    }

    @Override
    public String getSystemDate() {
        return "SYSDATE";
    }
}
