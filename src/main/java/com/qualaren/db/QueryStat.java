/*
 * Runs SQL through one Connection and Statement supplied by the caller and adds manual
 * transactions on top: stxTransaction switches off auto-commit, and endTransaction then commits or
 * rolls back. A failing transaction call closes both resources, while failing query and update
 * calls only print the error and return null or -1.
 */
package com.qualaren.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class QueryStat extends DbFunctionGet implements QueryStatement{

	public StringBuilder queryScript = null;
	public Statement statement = null;
	public Connection connection = null;

	public QueryStat(Connection connection, Statement statement){
		this.connection = connection;
		this.statement = statement;
	}
	
	@Override
	public void stxTransaction() {
		// Does nothing without a connection; on error the statement and connection are closed
		// before the trace is printed.
		if(connection == null) return ;
		
		try {
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			close();
			e.printStackTrace();
		}
	}
	@Override
	public void endTransaction(boolean isCommit) {
		if(connection == null) return ;
		
		try {
			if(!isCommit)	connection.rollback();
			else		connection.commit();
		} catch (SQLException e) {
			close();
			e.printStackTrace();
		}
	}
	
	@Override
	public ResultSet executeQuery(String query) {
		// Stays null when the query fails, so callers must check it before reading rows.
		ResultSet resultSet = null;
		try {
			resultSet = statement.executeQuery(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return resultSet;
	}
	/**
	 * Returns -1 on failure, so it can be told apart from an update that matched no rows.
	 */
	@Override
	public int executeUpdate(String query) {

		int rowCount = 0;
		
		try {
			rowCount = statement.executeUpdate(query);
		} catch (SQLException e) {
			rowCount = -1;
			e.printStackTrace();
		}
		return rowCount;
	}
	
	public void close() {
		try {

			// The statement is closed before the connection that owns it.
			if (statement != null)statement.close();
			if (connection != null)connection.close();

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String setLimit(String query, int start, int size){
		return super.setLimit(query, start, size);
	}
}
