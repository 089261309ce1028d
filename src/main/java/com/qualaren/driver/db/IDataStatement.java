/*
 * Remote contract, with RemoteException on every method, between the client-side DataStatement and
 * the serving DataStatementImpl. Transactions are bracketed by stxTransaction and endTransaction,
 * and close releases the connection. executeQuery returns the rows as a serializable ResultChunk,
 * and executeUpdate returns a row count. The remaining string methods return SQL fragments for
 * building queries rather than running anything.
 */
package com.qualaren.driver.db;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IDataStatement extends Remote
{
	/**
	 * In the implementation this turns autocommit off until endTransaction or close.
	 */
	void stxTransaction() throws RemoteException;

	void endTransaction(boolean isCommit) throws RemoteException;

	/**
	 * A query may arrive as "bb" followed by URL-encoded text, which the implementation decodes.
	 */
	ResultChunk executeQuery(String query) throws RemoteException;

	/**
	 * -1 signals a failed update.
	 */
	int executeUpdate(String query) throws RemoteException;

	/**
	 * Returns the connection through freeConnection and rolls back uncommitted work.
	 */
	void close() throws RemoteException;

	int getDbmsType() throws RemoteException;

	String setLimit(String query, int start, int size) throws RemoteException;

	String getLimit(int start, int size) throws RemoteException;

	String getNVL(String field, String inputValue) throws RemoteException;

	String getCase(Object... argument) throws RemoteException;

	String getToChar(String strDate, String format) throws RemoteException;

	String getToDate(String strDate, String format) throws RemoteException;

	String getMinutePlus(String field, double count) throws RemoteException;

	String getMinuteMinus(String field, double count) throws RemoteException;

	String getHourPlus(String field, double count) throws RemoteException;

	String getHourMinus(String field, double count) throws RemoteException;

	String getDatePlus(String field, double count) throws RemoteException;

	String getDateMinus(String field, double count) throws RemoteException;

	String getMonthPlus(String field, double count) throws RemoteException;

	String getMonthMinus(String field, double count) throws RemoteException;

	String getSum(String intValue) throws RemoteException;

	String getAvg(String intValue) throws RemoteException;
	
	String getRound(String intValue, int pos) throws RemoteException;
	
	String getTrunc(String intValue, int pos) throws RemoteException;
	
	String getFloor(String intValue) throws RemoteException;
	
	String getCeil(String intValue) throws RemoteException;
	
	String getModulo(String field, int ratio) throws RemoteException;

	String getToNumber(String intValue) throws RemoteException;

	String getSystemDate() throws RemoteException;

	String getUpper(String column) throws RemoteException;
	
	String getLower(String column) throws RemoteException;
	
	String getInitCap(String column) throws RemoteException;
	
	String getConcat(String first, String second) throws RemoteException;
	
	String getSubstr(String column, int start, int len) throws RemoteException;
	
	String getLength(String column) throws RemoteException;
	
	String getInstr(String column, String str) throws RemoteException;

	/**
	 * The implementation returns its own toString, captured at construction.
	 */
	String getName() throws RemoteException;
}
