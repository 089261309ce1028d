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
        String query = stat.setLimit("select i from x order by i", 2, 2);
        assertEquals("select i from x order by i limit 2 offset 1", query);
        assertEquals("23", column(stat.executeQuery(query)));
    }

    @Test
    void transactionsCommitOrRollBack() throws SQLException {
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
        assertNull(stat.executeQuery("select nothing from nowhere"));
        assertEquals(0, stat.executeUpdate("update nowhere set a = 1"));
    }
}
