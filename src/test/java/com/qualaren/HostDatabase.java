/*
 * Serves a host database to the remote statement code in tests over an in-memory H2 connection.
 * callMethod answers the named requests: DBMS type, connection, statement, storing a statement and
 * freeing a connection. getFieldData reports the driver name, and each SQL-fragment method passes
 * straight to a DbFunctionGet fixed to H2. Within this class only the setStatement case assigns
 * statement, and freed keeps the last connection handed back, so a test can check both after a
 * remote statement has used them.
 */
package com.qualaren;

import com.qualaren.data.DataIO;
import com.qualaren.db.DatabaseCommand;
import com.qualaren.db.DbFunctionGet;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/** The host's database over an in-memory H2 connection; its SQL fragments hand on to a DbFunctionGet. */
public class HostDatabase extends DataIO implements DatabaseCommand {
    public final Connection connection;
    public Statement statement;
    public Connection freed;
    /**
     * Built once for H2 and never retyped here, so every fragment below uses H2 syntax, for
     * example getNVL giving coalesce.
     */
    private final DbFunctionGet sql = new DbFunctionGet(DbFunctionGet.DBMS_H2);

    public HostDatabase(String name) throws SQLException {
        connection = DriverManager.getConnection("jdbc:h2:mem:" + name);
    }

    @Override
    public Object callMethod(String method, Object... arg) {
        switch (method) {
            // The H2 constant is sent as its decimal text, not as a number.
            case "dbType": return String.valueOf(DbFunctionGet.DBMS_H2);
            case "getConnection": return connection;
            case "getStatement": return statement;
            // The statement comes from the second argument; the first is not read here.
            case "setStatement": statement = (Statement) arg[1]; return 0;
            // Records the returned connection so a test can compare it with the one this class
            // handed out.
            case "freeConnection": freed = (Connection) arg[0]; return 0;
            // Any other method name, including the pool counters, answers 0.
            default: return 0; // getPoolIdelCount, getPoolActiveCount
        }
    }

    @Override
    protected int setFieldData(String field, String value) {
        // No field is writable, so every setParam that reaches a field fails with -1.
        return -1;
    }

    @Override
    protected int getFieldData(String field, Index idx, StringBuilder data) {
        // Only the exact, case-sensitive name driverName is known; a null field also falls to -1.
        if (!"driverName".equals(field)) return -1;
        data.append("org.h2.Driver");
        return 0;
    }

    public String setLimit(String q, int start, int size) { return sql.setLimit(q, start, size); }
    public String getLimit(int start, int size) { return sql.getLimit(start, size); }
    public String getNVL(String f, String v) { return sql.getNVL(f, v); }
    /**
     * Goes through the H2 function instance itself, passing the arguments unchanged.
     */
    public String getCase(Object... a) { return sql.getDbmsFunctionInstance().getCase(a); }
    public String getToChar(String d, String f) { return sql.getToChar(d, f); }
    public String getToDate(String d, String f) { return sql.getToDate(d, f); }
    public String getMinutePlus(String f, double c) { return sql.getMinutePlus(f, c); }
    public String getMinuteMinus(String f, double c) { return sql.getMinuteMinus(f, c); }
    public String getHourPlus(String f, double c) { return sql.getHourPlus(f, c); }
    public String getHourMinus(String f, double c) { return sql.getHourMinus(f, c); }
    public String getDatePlus(String f, double c) { return sql.getDatePlus(f, c); }
    public String getDateMinus(String f, double c) { return sql.getDateMinus(f, c); }
    public String getMonthPlus(String f, double c) { return sql.getMonthPlus(f, c); }
    public String getMonthMinus(String f, double c) { return sql.getMonthMinus(f, c); }
    public String getSum(String v) { return sql.getSum(v); }
    public String getFloor(String v) { return sql.getFloor(v); }
    public String getModulo(String f, int r) { return sql.getModulo(f, r); }
    public String getToNumber(String v) { return sql.getToNumber(v); }
    public String getSystemDate() { return sql.getSystemDate(); }
    // DbFunctionGet has no counterpart for these.
    public String getAvg(String v) { return null; }
    /**
     * Like getAvg, these give null rather than SQL text; a caller that concatenates the result
     * gets the four letters null in its query.
     */
    public String getRound(String v, int p) { return null; }
    public String getTrunc(String v, int p) { return null; }
    public String getCeil(String v) { return null; }
    public String getUpper(String c) { return null; }
    public String getLower(String c) { return null; }
    public String getInitCap(String c) { return null; }
    public String getConcat(String c, String c1) { return null; }
    public String getSubstr(String c, int s, int l) { return null; }
    public String getLength(String c) { return null; }
    public String getInstr(String c, String s) { return null; }
}
