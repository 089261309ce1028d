/*
 * Builds H2 SQL fragments by concatenating the given field and value strings into dialect syntax.
 * A single instance made when the class loads is shared through getInstance, and the object keeps
 * no state between calls. Paging uses limit and offset with a 1-based start, and date arithmetic
 * adds or subtracts quoted interval literals. getCase turns an argument list into WHEN/THEN pairs
 * with an optional ELSE.
 */
package com.qualaren.db;

/**
 *
 * DbFunction for H2 class<br>
 * singleton class<br>
 *
 */

public class DbFunctionH2 implements DbFunction {
    private static DbFunctionH2 dbFunctionH2 = new DbFunctionH2();

    public static DbFunctionH2 getInstance() {
        return dbFunctionH2;
    }

    public String getLimit(int start, int size) {
        String reQuery = "";

        // start is 1-based, so start 1 needs no offset; start 21 with size 10 gives " limit 10
        // offset 20".
        if (start == 1) {
            reQuery = new StringBuilder(" limit ").append(String.valueOf(size)).toString();
        }
        else
        {
            reQuery = new StringBuilder(" limit ").append(String.valueOf(size)).append(" offset ").append(String.valueOf(start - 1)).toString();
        }

        return reQuery;
    }

    @Override
    public String getModulo(String field, int ratio) {
        return new StringBuilder(" mod(").append(field).append(",").append(String.valueOf(ratio)).append(")").toString();
    }

    @Override
    public String getNVL(String field, String inputValue) {
        // Null replacement is emitted as coalesce with the same two arguments in the same order.
        return new StringBuilder(" coalesce(").append(field).append(",").append(inputValue).append(") ").toString();
    }

    @Override
    public String getToChar(String strDate, String format) {
        return new StringBuilder(" To_CHAR(").append(strDate).append(",'").append(format).append("')").toString();
    }

    @Override
    public String getToDate(String strDate, String format) {
        return new StringBuilder(" To_DATE(").append(strDate).append(",'").append(format).append("')").toString();
    }

    @Override
    public String getMinutePlus(String field, double count) {
        // count 30 becomes "+ interval  '30.0 minute' ", because String.valueOf(double) prints a
        // decimal part; here the unit sits inside the quotes, unlike the Kairos form.
        return new StringBuilder(" ").append(field).append("+ interval  \'").append(String.valueOf(count))
                .append(" minute\' ").toString();
    }

    @Override
    public String getMinuteMinus(String field, double count) {
        return new StringBuilder(" ").append(field).append("- interval  \'").append(String.valueOf(count))
                .append(" minute\' ").toString();
    }

    @Override
    public String getHourPlus(String field, double count) {
        return new StringBuilder(" ").append(field).append("+ interval  \'").append(String.valueOf(count)).append(" hour\' ")
                .toString();
    }

    @Override
    public String getHourMinus(String field, double count) {
        return new StringBuilder(" ").append(field).append("- interval  \'").append(String.valueOf(count)).append(" hour\' ")
                .toString();
    }

    @Override
    public String getDatePlus(String field, double count) {
        return new StringBuilder(" ").append(field).append("+ interval  \'").append(String.valueOf(count)).append(" day\' ")
                .toString();
    }

    @Override
    public String getDateMinus(String field, double count) {
        return new StringBuilder(" ").append(field).append("- interval  \'").append(String.valueOf(count)).append(" day\' ")
                .toString();
    }

    @Override
    public String getMonthPlus(String field, double count) {
        return new StringBuilder(" ").append(field).append("+ interval  \'").append(String.valueOf(count))
                .append(" month\' ").toString();
    }

    @Override
    public String getMonthMinus(String field, double count) {
        return new StringBuilder(" ").append(field).append("- interval  \'").append(String.valueOf(count))
                .append(" month\' ").toString();
    }

    @Override
    public String getCase(Object... argument) {
        String res = "CASE ";
        int size = argument.length;
        int i =0;

        // Consumes arguments in pairs while at least two remain; with 5 arguments i takes 0 and 2,
        // then stops at 4.
        for (i = 0 ;i < size -1;i+=2)
        {
            // Elements are converted by string concatenation, so a null element appears as the
            // text null.
            res = res + " WHEN " + argument[i] + " THEN "  + argument[i+1];
        }

        // An odd count leaves one argument unconsumed, which becomes the ELSE value; with 4
        // arguments i ends at 4, not 3, so no ELSE is added, and with none the result is "CASE
        // END ".
        if (i == size -1)
        {
            res = res + " ELSE " + argument[size -1];
        }

        res = res + " END ";

        return res ;
    }

    @Override
    public String getSum(String intValue) {
        return new StringBuilder(" SUM(").append(intValue).append(")").toString();
    }

    @Override
    public String getFloor(String intValue) {
        return new StringBuilder(" FLOOR(").append(intValue).append(")").toString();
    }

    @Override
    public String getToNumber(String intValue) {
        // A fixed nine-digit format mask is passed with the value, unlike the Altibase and Kairos
        // TO_NUMBER, which pass the value alone.
        return new StringBuilder("TO_NUMBER(").append(intValue).append(", \'999999999\')").toString();
    }

    @Override
    public String getSystemDate() {
        // The current time is NOW() here, where Altibase and Kairos use SYSDATE.
        return "NOW()";
    }
}
