/*
 * Drives DataStatement through a stub of DataStatementImpl backed by HostDatabase's in-memory H2
 * database, covering result sets, paging chosen by the server's DBMS type, transactions with their
 * gathered script, the error flag and connection release. Each test first builds a three-row node
 * table; afterwards it closes the connection and unexports the object.
 */
package com.qualaren.driver.db;

import static org.junit.jupiter.api.Assertions.*;

import com.qualaren.HostDatabase;
import com.qualaren.Loopback;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.sql.ResultSet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DataStatementTest {
    HostDatabase database;
    DataStatementImpl impl;
    DataStatement statement;

    @BeforeEach
    void export() throws Exception {
        Loopback.rmi();
        database = new HostDatabase("statement");
        impl = new DataStatementImpl(database, 0);
        statement = new DataStatement((IDataStatement) RemoteObject.toStub(impl), "system");
        assertEquals(0, statement.executeUpdate("create table node (id int, name varchar(20), load double)"));
        assertEquals(3, statement.executeUpdate("insert into node values (1, 'core', 0.5), (2, 'sip', 1.5), (3, 'web', 2.5)"));
    }

    @AfterEach
    void unexport() throws Exception {
        database.connection.close();
        UnicastRemoteObject.unexportObject(impl, true);
    }

    @Test
    void queryRowsByLabelAndIndex() throws Exception {
        // The statement the host database holds is the server object's own.
        assertSame(database.statement, impl.statement);
        ResultSet rs = statement.executeQuery("select id, name, load from node where id < 3 order by id");
        assertTrue(rs.next());
        // Columns are found by label whatever the case, ID or id, and by 1-based index.
        assertEquals(1, rs.getInt("ID"));
        assertEquals("core", rs.getString("name"));
        assertEquals(0.5, rs.getDouble(3));
        assertTrue(rs.next());
        assertEquals("sip", rs.getString(2));
        assertEquals(2, rs.getInt("id"));
        assertFalse(rs.next());
        assertFalse(statement.getIsError());
    }

    @Test
    void limitFromServerDbmsType() throws Exception {
        // Paging follows the server's type, H2 here: start 2 with size 2 gives limit 2 offset 1,
        // so the page starts at sip.
        String query = statement.setLimit("select name from node order by id", 2, 2);
        assertEquals("select name from node order by id limit 2 offset 1", query);
        ResultSet rs = statement.executeQuery(query);
        assertTrue(rs.next());
        assertEquals("sip", rs.getString(1));
        assertEquals(" coalesce(a,0) ", statement.getStatement().getNVL("a", "0"));
    }

    @Test
    void transactionRollsBackAndScriptGathers() throws Exception {
        statement.stxTransactionTrue();
        // While a transaction is open each update is also gathered into getString's script after
        // the #1:; prefix; ending the transaction empties it, and the rollback leaves three rows.
        assertEquals(1, statement.executeUpdate("delete from node where id = 1"));
        assertEquals("#1:;delete from node where id = 1;", statement.getString());
        statement.endTransactionTrue(false);
        assertEquals("", statement.getString());
        ResultSet rs = statement.executeQuery("select count(*) from node");
        assertTrue(rs.next());
        assertEquals(3, rs.getInt(1));

        // stxQueryAdd gathers updates in the same form, each followed by a semicolon, until
        // endQueryAdd empties it.
        statement.stxQueryAdd();
        statement.executeUpdate("update node set load = 0 where id = 2");
        statement.executeUpdate("update node set load = 0 where id = 3");
        assertEquals("#1:;update node set load = 0 where id = 2;update node set load = 0 where id = 3;", statement.getString());
        statement.endQueryAdd();
        assertEquals("", statement.getString());
    }

    @Test
    void badQuerySetsError() throws Exception {
        // A failed query gives null and raises the error flag instead of throwing.
        assertNull(statement.executeQuery("select nothing from nowhere"));
        assertTrue(statement.getIsError());
    }

    @Test
    void failedCommitIsReported() throws Exception {
        statement.stxTransactionTrue();
        // With the connection closed under an open transaction the commit fails, which shows up
        // only as the error flag.
        database.connection.close();
        statement.endTransactionTrue(true);
        assertTrue(statement.getIsError());
    }

    @Test
    void closeFreesTheConnection() throws Exception {
        // Closing the client statement gives the connection back through the host's
        // freeConnection.
        statement.getStatement().close();
        assertSame(database.connection, database.freed);
    }
}
