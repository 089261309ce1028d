/*
 * Checks that DbFunctionGet picks its SQL dialect from the DBMS type: the paging clause each DBMS
 * gets, CASE text, which function singleton a type maps to, and what happens before a type is set.
 */
package com.qualaren.db;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DbFunctionGetTest {
    static String limit(int dbms, int start, int size) {
        return new DbFunctionGet(dbms).getLimit(start, size);
    }

    @Test
    void limitByDbmsType() {
        // start is 1-based: start 1 gives no offset, start 11 with size 10 gives offset 10.
        assertEquals(" limit 10", limit(DbFunctionGet.DBMS_H2, 1, 10));
        assertEquals(" limit 10 offset 10", limit(DbFunctionGet.DBMS_H2, 11, 10));
        assertEquals(" limit 10 offset 20", limit(DbFunctionGet.DBMS_POSTGRESQL, 21, 10));
        // MySQL and Kairos use offset,count; Oracle gives the ROWNUM range from start up to start
        // plus size; MSSQL gives only top size and drops start.
        assertEquals(" limit 10,10 ", limit(DbFunctionGet.DBMS_MYSQL, 11, 10));
        assertEquals(" limit 0,10 ", limit(DbFunctionGet.DBMS_KAIROS, 1, 10));
        assertEquals(" ROWNUM >=11 AND ROWNUM <21 ", limit(DbFunctionGet.DBMS_ORACLE, 11, 10));
        assertEquals(" top 10 ", limit(DbFunctionGet.DBMS_MSSQL, 11, 10));
        assertEquals("select a from t limit 5 offset 5",
                new DbFunctionGet(DbFunctionGet.DBMS_H2).setLimit("select a from t", 6, 5));
    }

    @Test
    void caseAndTypeMapping() {
        DbFunctionGet pg = new DbFunctionGet(DbFunctionGet.DBMS_POSTGRESQL);
        // Arguments alternate condition and result, and an odd last one becomes the ELSE branch.
        assertEquals("CASE  WHEN a THEN 1 WHEN b THEN 2 ELSE 'x' END ",
                pg.getDbmsFunctionInstance().getCase("a", 1, "b", 2, "'x'"));
        assertEquals("CASE  WHEN a THEN 1 END ", pg.getDbmsFunctionInstance().getCase("a", 1));
        assertEquals("CASE  WHEN a THEN 1 WHEN b THEN 2 ELSE 'x' END ",
                new DbFunctionGet(DbFunctionGet.DBMS_H2).getCase("a", "1", "b", "2", "'x'"));

        assertSame(DbFunctionSqlite.getInstance(), new DbFunctionGet(DbFunctionGet.DBMS_JDBCODBC).getDbmsFunctionInstance());
        assertSame(DbFunctionSyclus.getInstance(), new DbFunctionGet(DbFunctionGet.DBMS_CJDBC).getDbmsFunctionInstance());
        // No type or an unknown type maps to no function instance, and paging then throws
        // NullPointerException until setDbmsType is called.
        assertNull(new DbFunctionGet().getDbmsFunctionInstance());
        assertNull(new DbFunctionGet(99).getDbmsFunctionInstance());
        DbFunctionGet unset = new DbFunctionGet();
        assertThrows(NullPointerException.class, () -> unset.getLimit(1, 1));
        unset.setDbmsType(DbFunctionGet.DBMS_ORACLE);
        assertEquals("SYSDATE", unset.getSystemDate());
    }
}
