/*
 * Contract for running SQL on one connection: transactions, queries, updates and limit wrapping.
 */
package com.qualaren.db;

import java.sql.ResultSet;

public interface QueryStatement {
	
	public void stxTransaction();
	public void endTransaction(boolean isCommit);
	
	public ResultSet executeQuery(String query);
	public int executeUpdate(String query);

	public String setLimit(String query, int start, int size);
}
