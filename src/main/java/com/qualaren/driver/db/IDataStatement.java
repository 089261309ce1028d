package com.qualaren.driver.db;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IDataStatement extends Remote
{
	void stxTransaction() throws RemoteException;

	void endTransaction(boolean isCommit) throws RemoteException;

	ResultChunk executeQuery(String query) throws RemoteException;

	int executeUpdate(String query) throws RemoteException;

	void close() throws RemoteException;

	int getDbmsType() throws RemoteException;

	String setLimit(String value, int value1, int value2) throws RemoteException;

	String getLimit(int value1, int value2) throws RemoteException;

	String getNVL(String column, String value) throws RemoteException;

	String getCase(Object... value) throws RemoteException;

	String getToChar(String value, String value1) throws RemoteException;

	String getToDate(String value, String value1) throws RemoteException;

	String getMinutePlus(String value, double value1) throws RemoteException;

	String getMinuteMinus(String value, double value1) throws RemoteException;

	String getHourPlus(String value, double value1) throws RemoteException;

	String getHourMinus(String value, double value1) throws RemoteException;

	String getDatePlus(String value, double value1) throws RemoteException;

	String getDateMinus(String value, double value1) throws RemoteException;

	String getMonthPlus(String value, double value1) throws RemoteException;

	String getMonthMinus(String value, double value1) throws RemoteException;

	String getSum(String value) throws RemoteException;

	String getAvg(String value) throws RemoteException;
	
	String getRound(String value, int value2) throws RemoteException;
	
	String getTrunc(String value, int value2) throws RemoteException;
	
	String getFloor(String value) throws RemoteException;
	
	String getCeil(String value) throws RemoteException;
	
	String getModulo(String value, int value1) throws RemoteException;

	String getToNumber(String value) throws RemoteException;

	String getSystemDate() throws RemoteException;

	String getUpper(String value) throws RemoteException;
	
	String getLower(String value) throws RemoteException;
	
	String getInitCap(String value) throws RemoteException;
	
	String getConcat(String value, String value1) throws RemoteException;
	
	String getSubstr(String value, int value1, int value2) throws RemoteException;
	
	String getLength(String value) throws RemoteException;
	
	String getInstr(String value, String value1) throws RemoteException;

	String getName() throws RemoteException;
}
