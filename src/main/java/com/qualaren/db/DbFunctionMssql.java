/*
 * Builds SQL Server-style fragments by concatenating the given strings: top for row limits,
 * DATEADD with the unit first for date arithmetic, and DATENAME and CAST for conversions.
 * getInstance returns the one instance created when the class loads. Every method except getLimit
 * produces the same text as the Java builder.
 */
package com.qualaren.db;

/**
 *
 * DbFunction for Mssql class<br>
 * singleton class<br>
 *
 */

public class DbFunctionMssql implements DbFunction {
    private static DbFunctionMssql dbFunctionMssql = new DbFunctionMssql();

    public static DbFunctionMssql getInstance() {
        return dbFunctionMssql;
    }

    public String getLimit(int start, int size) {
        // start is not used: size 20 gives " top 20 " whatever start is.
        return new StringBuilder(" top ").append(String.valueOf(size)).append(" ").toString();
    }

    public String getModulo(String field, int ratio) {
        return new StringBuilder(" mod(").append(field).append(",").append(String.valueOf(ratio)).append(") ").toString();
    }

    public String getNVL(String field, String inputValue) {
        // IFNULL takes the field first and the fallback value second.
        return new StringBuilder(" IFNULL(").append(field).append(",").append(inputValue).append(") ").toString();
    }

    public String getToChar(String strDate, String format) {
        return new StringBuilder(" DATENAME(").append(strDate).append(",'").append(format).append("')").toString();
    }

    public String getToDate(String strDate, String format) {
        return new StringBuilder(" CAST(").append(strDate).append(",'").append(format).append("')").toString();
    }

    public String getMinutePlus(String field, double count) {
        // count 10 on col gives " DATEADD(minute, 10.0, col) ", since the double count prints with
        // a decimal part.
        return new StringBuilder(" DATEADD(minute, ").append(String.valueOf(count)).append(", ").append(field).append(") ").toString();
    }

    public String getMinuteMinus(String field, double count) {
        // The minus methods emit DATEADD like the plus methods, with the count negated.
        return new StringBuilder(" DATEADD(minute, -").append(String.valueOf(count)).append(", ").append(field).append(") ").toString();
    }

    public String getHourPlus(String field, double count) {
        return new StringBuilder(" DATEADD(hour, ").append(String.valueOf(count)).append(", ").append(field).append(") ").toString();
    }

    public String getHourMinus(String field, double count) {
        return new StringBuilder(" DATEADD(hour, -").append(String.valueOf(count)).append(", ").append(field).append(") ").toString();
    }

    public String getDatePlus(String field, double count) {
        return new StringBuilder(" DATEADD(day, ").append(String.valueOf(count)).append(", ").append(field).append(") ").toString();
    }

    public String getDateMinus(String field, double count) {
        return new StringBuilder(" DATEADD(day, -").append(String.valueOf(count)).append(", ").append(field).append(") ").toString();
    }

    public String getMonthPlus(String field, double count) {
        return new StringBuilder(" DATEADD(month, ").append(String.valueOf(count)).append(", ").append(field).append(") ").toString();
    }

    public String getMonthMinus(String field, double count) {
        return new StringBuilder(" DATEADD(month, -").append(String.valueOf(count)).append(", ").append(field).append(") ").toString();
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
        // The current time comes from GETDATE(), the same as in the Java builder.
        return "GETDATE()";
    }
}
