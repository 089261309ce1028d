/*
 * Builds Kairos SQL fragments by concatenating the given field and value strings into fixed
 * templates. getInstance returns the one instance created when the class loads, and the class has
 * no other state. Paging uses a limit offset,size form with a 1-based start. Date arithmetic adds
 * or subtracts interval literals whose unit follows the closing quote.
 */
package com.qualaren.db;

/**
 *
 * DbFunction for Kairos class<br>
 * singleton class<br>
 *
 */
public class DbFunctionKairos implements DbFunction {

    private static DbFunctionKairos dbFunctionKairos = new DbFunctionKairos();

    public static DbFunctionKairos getInstance() {
        return dbFunctionKairos;
    }

    public String getLimit(int start, int size) {
        // start is 1-based and turned into a 0-based offset, so start 1 gives offset 0 and start
        // 11 with size 10 gives " limit 10,10 "; Altibase passes start through unchanged.
        return new StringBuilder(" limit ").append(String.valueOf(start - 1)).append(",").append(String.valueOf(size)).append(" ")
                .toString();
    }

    public String getModulo(String field, int ratio) {
        return new StringBuilder(" mod(").append(field).append(",").append(String.valueOf(ratio)).append(") ").toString();
    }

    public String getNVL(String field, String inputValue) {
        // Null replacement keeps nvl, as in Altibase, while H2 emits coalesce.
        return new StringBuilder(" nvl(").append(field).append(",").append(inputValue).append(") ").toString();
    }

    public String getToChar(String strDate, String format) {
        return new StringBuilder(" To_CHAR(").append(strDate).append(",'").append(format).append("')").toString();
    }

    public String getToDate(String strDate, String format) {
        return new StringBuilder(" To_DATE(").append(strDate).append(",'").append(format).append("')").toString();
    }

    public String getMinutePlus(String field, double count) {
        // count 30 gives " col+ interval  '30.0' minute ": only the number is quoted, while H2
        // puts the unit inside the quotes.
        return new StringBuilder(" ").append(field).append("+ interval  \'").append(String.valueOf(count))
                .append("\' minute ").toString();
    }

    public String getMinuteMinus(String field, double count) {
        return new StringBuilder(" ").append(field).append("- interval  \'").append(String.valueOf(count))
                .append("\' minute ").toString();
    }

    public String getHourPlus(String field, double count) {
        return new StringBuilder(" ").append(field).append("+ interval  \'").append(String.valueOf(count)).append("\' hour ")
                .toString();
    }

    public String getHourMinus(String field, double count) {
        return new StringBuilder(" ").append(field).append("- interval  \'").append(String.valueOf(count)).append("\' hour ")
                .toString();
    }

    public String getDatePlus(String field, double count) {
        // Day arithmetic uses an interval literal too, while Altibase adds the count straight to
        // the field.
        return new StringBuilder(" ").append(field).append("+ interval  \'").append(String.valueOf(count)).append("\' day ")
                .toString();
    }

    public String getDateMinus(String field, double count) {
        return new StringBuilder(" ").append(field).append("- interval  \'").append(String.valueOf(count)).append("\' day ")
                .toString();
    }

    public String getMonthPlus(String field, double count) {
        return new StringBuilder(" ").append(field).append("+ interval  \'").append(String.valueOf(count)).append("\' month ")
                .toString();
    }

    public String getMonthMinus(String field, double count) {
        return new StringBuilder(" ").append(field).append("- interval  \'").append(String.valueOf(count)).append("\' month ")
                .toString();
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
        // No format mask is given, unlike the H2 TO_NUMBER.
        return new StringBuilder("TO_NUMBER(").append(intValue).append(")").toString();
    }

    @Override
    public String getSystemDate() {
        // SYSDATE is returned as a bare keyword, as in Altibase.
        return "SYSDATE";
    }
}
