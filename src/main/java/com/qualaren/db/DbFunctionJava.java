/*
 * Builds SQL fragments for the DBMS_JAVA type code in a DATEADD and DATENAME style by
 * concatenating the given strings into fixed patterns. getInstance returns one instance created
 * when the class loads, and callers share it. Paging uses offset and fetch with a 1-based start.
 * Date arithmetic puts the unit first, then the count, then the field.
 */
package com.qualaren.db;

/**
 *
 * DbFunction for Java Dbms class<br>
 * singleton class<br>
 *
 */

public class DbFunctionJava implements DbFunction {
    private static DbFunctionJava dbFunctionJava = new DbFunctionJava();

    public static DbFunctionJava getInstance() {
        return dbFunctionJava;
    }

    public String getLimit(int start, int size) {
        // start is 1-based; start 11, size 10 gives " offset 10 rows fetch next 10 rows only ".
        return new StringBuilder(" offset ").append(String.valueOf(start - 1)).append(" rows fetch next ").append(String.valueOf(size)).append(" rows only ").toString();
    }

    public String getModulo(String field, int ratio) {
        return new StringBuilder(" mod(").append(field).append(",").append(String.valueOf(ratio)).append(") ").toString();
    }

    public String getNVL(String field, String inputValue) {
        // Null replacement is written as IFNULL, with the field first and the fallback value
        // second.
        return new StringBuilder(" IFNULL(").append(field).append(",").append(inputValue).append(") ").toString();
    }

    public String getToChar(String strDate, String format) {
        // The value comes first and the quoted format second, the same argument order the To_CHAR
        // builders use, so callers pass the same inputs for every dialect.
        return new StringBuilder(" DATENAME(").append(strDate).append(",'").append(format).append("')").toString();
    }

    public String getToDate(String strDate, String format) {
        return new StringBuilder(" CAST(").append(strDate).append(",'").append(format).append("')").toString();
    }

    public String getMinutePlus(String field, double count) {
        // count 15 on col gives " DATEADD(minute, 15.0, col) ", since the double count is printed
        // with a decimal part.
        return new StringBuilder(" DATEADD(minute, ").append(String.valueOf(count)).append(", ").append(field).append(") ")
                .toString();
    }

    public String getMinuteMinus(String field, double count) {
        // The minus methods emit DATEADD like the plus methods, with the count negated.
        return new StringBuilder(" DATEADD(minute, -").append(String.valueOf(count)).append(", ").append(field).append(") ")
                .toString();
    }

    public String getHourPlus(String field, double count) {
        // The hour, day and month methods differ from the minute ones only in the unit keyword
        // placed ahead of the count.
        return new StringBuilder(" DATEADD(hour, ").append(String.valueOf(count)).append(", ").append(field).append(") ")
                .toString();
    }

    public String getHourMinus(String field, double count) {
        return new StringBuilder(" DATEADD(hour, -").append(String.valueOf(count)).append(", ").append(field).append(") ")
                .toString();
    }

    public String getDatePlus(String field, double count) {
        return new StringBuilder(" DATEADD(day, ").append(String.valueOf(count)).append(", ").append(field).append(") ")
                .toString();
    }

    public String getDateMinus(String field, double count) {
        return new StringBuilder(" DATEADD(day, -").append(String.valueOf(count)).append(", ").append(field).append(") ")
                .toString();
    }

    public String getMonthPlus(String field, double count) {
        return new StringBuilder(" DATEADD(month, ").append(String.valueOf(count)).append(", ").append(field).append(") ")
                .toString();
    }

    public String getMonthMinus(String field, double count) {
        return new StringBuilder(" DATEADD(month, -").append(String.valueOf(count)).append(", ").append(field).append(") ")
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
        return "";
    }

    @Override
    public String getSystemDate() {
        // The current time comes from GETDATE(), the same as in the Mssql builder.
        return "GETDATE()";
    }
}
