/*
 * Chooses a per-database fragment builder from an integer type code and forwards each SQL-fragment
 * request to it. The code is set through either constructor or setDbmsType.
 * getDbmsFunctionInstance maps it to the matching singleton on every call, so changing the code
 * later changes the dialect of the calls that follow. Every forwarding method calls a method on
 * the lookup result, so with the code at 0 or outside the known values the lookup returns null and
 * the call throws NullPointerException. getCase packs its fixed and variable arguments into one
 * array before forwarding.
 */
package com.qualaren.db;

import com.qualaren.util.BaseLog;

/**
*
* DbFunction return by DBMS type<br>
*
*/

public class DbFunctionGet extends BaseLog {
    //database 타입에 따른 지정자
    public  int dbms;
    /**
     * These type codes are static but not final, and getDbmsFunctionInstance compares dbms against
     * their current values on each call.
     */
    public static int DBMS_ALTIBASE = 1;
    public static int DBMS_POSTGRESQL  = 2;
    public static int DBMS_MYSQL = 3;
    public static int DBMS_ORACLE = 4;
    public static int DBMS_MSSQL = 5;
    public static int DBMS_JAVA = 6;
    public static int DBMS_SQLITE = 7;
    public static int DBMS_SYCLUS = 8;
    public static int DBMS_JDBCODBC = 9;
    public static int DBMS_CJDBC  = 10;    //이기종 DBMS를 하나의 DBMS로 처리하는 DBMS 지원
    public static int DBMS_KAIROS  = 11;
    public static int DBMS_H2  = 12;

    public DbFunctionGet() {
        // 0 matches no type code, so getDbmsFunctionInstance returns null until a type is set.
        dbms = 0 ;
    }

    public DbFunctionGet( int dbmsType) {
        dbms = dbmsType;
    }

    /**
     * Set DBMS Type
     */
    public void setDbmsType(int dbmsType) {
        // Takes effect on the next forwarding call, because the builder is looked up again each
        // time.
        this.dbms = dbmsType;
    }

    public DbFunction getDbmsFunctionInstance() {
        // 0 is checked first as the unset value.
        if (dbms == 0) {
            return null;
        }

        if(dbms == DBMS_ALTIBASE)
        {
            return DbFunctionAltibase.getInstance();
        }
        else if(dbms == DBMS_POSTGRESQL)
        {
            return DbFunctionPostgreSQL.getInstance();
        }
        else if (dbms == DBMS_MYSQL)
        {
            return DbFunctionMysql.getInstance();
        }
        else if (dbms == DBMS_ORACLE)
        {
            return DbFunctionOracle.getInstance();
        }
        else if (dbms == DBMS_MSSQL)
        {
            return DbFunctionMssql.getInstance();
        }
        else if (dbms == DBMS_JAVA)
        {
            return DbFunctionJava.getInstance();
        }
        else if (dbms == DBMS_SQLITE)
        {
            return DbFunctionSqlite.getInstance();
        }
        else if (dbms == DBMS_SYCLUS)
        {
            return DbFunctionSyclus.getInstance();
        }
        else if (dbms == DBMS_JDBCODBC)
        {
            // DBMS_JDBCODBC shares the DbFunctionSqlite instance instead of having its own
            // builder.
            return DbFunctionSqlite.getInstance();
        }
        else if (dbms == DBMS_CJDBC)
        {
            // DBMS_CJDBC shares the DbFunctionSyclus instance.
            return DbFunctionSyclus.getInstance();
        }
        else if (dbms == DBMS_KAIROS)
        {
            return DbFunctionKairos.getInstance();
        }
        else if (dbms == DBMS_H2)
        {
            return DbFunctionH2.getInstance();
        }
        // Codes outside 1 to 12 fall through to null.
        return null;
    }

    public String setLimit(String query, int start, int size) {
       // The clause is appended after the query text; with H2, query "select * from t", start 1
       // and size 10 give "select * from t limit 10".
       return query + getDbmsFunctionInstance().getLimit(start,size);
    }

    public String getLimit(int start, int size) {
       return getDbmsFunctionInstance().getLimit(start,size);
    }

    public String getModulo(String field, int ratio) {
       return getDbmsFunctionInstance().getModulo(field,ratio);
    }

    public String getNVL(String field, String inputValue) {
       return getDbmsFunctionInstance().getNVL(field,inputValue);
    }

    public String getToChar(String field, String format) {
       return getDbmsFunctionInstance().getToChar(field,format);
    }

    public String getToDate(String field, String format) {
       return getDbmsFunctionInstance().getToDate(field,format);
    }

    public String getMinutePlus(String field, double count) {
       return getDbmsFunctionInstance().getMinutePlus(field,count);
    }

    public String getMinuteMinus(String field, double count) {
       return getDbmsFunctionInstance().getMinuteMinus(field,count);
    }

    public String getHourPlus(String field, double count) {
       return getDbmsFunctionInstance().getHourPlus(field,count);
    }

    public String getHourMinus(String field, double count) {
       return getDbmsFunctionInstance().getHourMinus(field,count);
    }

    public String getDatePlus(String field, double count) {
       return getDbmsFunctionInstance().getDatePlus(field,count);
    }

    public String getDateMinus(String field, double count) {
       return getDbmsFunctionInstance().getDateMinus(field,count);
    }

    public String getMonthPlus(String field, double count) {
       return getDbmsFunctionInstance().getMonthPlus(field,count);
    }

    public String getMonthMinus(String field, double count) {
       return getDbmsFunctionInstance().getMonthMinus(field,count);
    }

    public String getCase(String condition, String trueValue,String falseValue, Object... argument) {
       // All arguments are passed on in order, so further condition/value pairs and an ELSE value
       // follow the first pair. On H2, (c, t, f) gives "CASE WHEN c THEN t ELSE f END".
       Object[] all = new Object[argument.length + 3];
       all[0] = condition;
       all[1] = trueValue;
       all[2] = falseValue;
       // Copying a zero-length array does nothing, so a call with only three arguments forwards
       // exactly [condition, trueValue, falseValue].
       System.arraycopy(argument, 0, all, 3, argument.length);
       return getDbmsFunctionInstance().getCase(all);
    }

    public String getSum(String intValue) {
       return getDbmsFunctionInstance().getSum(intValue);
    }

    public String getFloor(String intValue) {
       return getDbmsFunctionInstance().getFloor(intValue);
    }

    public String getToNumber(String intValue) {
       return getDbmsFunctionInstance().getToNumber(intValue);
    }

    public String getSystemDate() {
       return getDbmsFunctionInstance().getSystemDate();
    }
}
