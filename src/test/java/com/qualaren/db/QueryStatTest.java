/*
 * Runs QueryStat against an H2 in-memory table x holding 1 to 4: paging built from the DBMS type,
 * date arithmetic texts from two dialects executed on H2, commit and rollback, and the results of
 * failing SQL. Each test opens a new connection and statement in open and closes the statement in
 * close.
 */
package com.qualaren.db;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class QueryStatTest {
    QueryStat stat;

    @BeforeEach
    void open() throws SQLException {
        Connection connection = DriverManager.getConnection("jdbc:h2:mem:querystat");
        stat = new QueryStat(connection, connection.createStatement());
        stat.setDbmsType(DbFunctionGet.DBMS_H2);
        stat.executeUpdate("create table x (i int)");
        // executeUpdate returns the affected row count, here the four inserted rows.
        assertEquals(4, stat.executeUpdate("insert into x values (1), (2), (3), (4)"));
    }

    @AfterEach
    void close() {
        stat.close();
    }

    static String column(ResultSet rs) throws SQLException {
        StringBuilder sb = new StringBuilder();
        while (rs.next()) sb.append(rs.getInt(1));
        return sb.toString();
    }

    @Test
    void pagedSelect() throws SQLException {
        // start 2 with size 2 becomes offset 1, so the page holds 2 and 3.
        String query = stat.setLimit("select i from x order by i", 2, 2);
        assertEquals("select i from x order by i limit 2 offset 1", query);
        assertEquals("23", column(stat.executeQuery(query)));
        // Under the Java type the paging text still runs on H2: start 3, size 2 gives 3 and 4.
        stat.setDbmsType(DbFunctionGet.DBMS_JAVA);
        assertEquals("34", column(stat.executeQuery(stat.setLimit("select i from x order by i", 3, 2))));
    }

    @Test
    void dateMinusMovesTheDateBack() throws SQLException {
        String t = "timestamp '2026-03-31 10:00:00'";
        // Both dialects' texts must give the same times on H2; taking a month from the last day of
        // a month lands on the last day of the shorter month before it.
        for (DbFunction f : new DbFunction[] {DbFunctionJava.getInstance(), DbFunctionMssql.getInstance()}) {
            ResultSet rs = stat.executeQuery("select " + f.getMinuteMinus(t, 5) + "," + f.getHourMinus(t, 2) + ","
                    + f.getDateMinus(t, 1) + "," + f.getMonthMinus(t, 1));
            assertTrue(rs.next());
            assertEquals("2026-03-31 09:55:00", rs.getString(1));
            assertEquals("2026-03-31 08:00:00", rs.getString(2));
            assertEquals("2026-03-30 10:00:00", rs.getString(3));
            assertEquals("2026-02-28 10:00:00", rs.getString(4));
        }
    }

    @Test
    void transactionsCommitOrRollBack() throws SQLException {
        // endTransaction(false) rolls the delete back and endTransaction(true) commits it.
        stat.stxTransaction();
        stat.executeUpdate("delete from x where i = 1");
        stat.endTransaction(false);
        assertEquals("1234", column(stat.executeQuery("select i from x order by i")));
        stat.stxTransaction();
        stat.executeUpdate("delete from x where i = 1");
        stat.endTransaction(true);
        assertEquals("234", column(stat.executeQuery("select i from x order by i")));
    }

    @Test
    void failingQueryGivesNull() {
        // Failures come back as values, null for a query and -1 for an update, not as exceptions.
        assertNull(stat.executeQuery("select nothing from nowhere"));
        assertEquals(-1, stat.executeUpdate("update nowhere set a = 1"));
    }
}
