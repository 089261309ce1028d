/*
 * Remote contract that clients use to reach the server. All but getNonce, getClientAddress and
 * login take a session string first, and DataObjectImpl checks or forwards it on each call.
 * Through it, clients manage database statements, send request, report and command packets for a
 * group, read or replace group scripts, query permissions and groups, and reach data objects as
 * IClassObject references. Every method declares RemoteException, as RMI requires for remote
 * interfaces.
 */
package com.qualaren.driver.core;

import com.qualaren.driver.db.IDataStatement;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IDataObject extends Remote {

	/**
	 * Four int codes, 0 to 3, that name database types. DataObjectImpl passes the
	 * allocStatementEMS type to the handler without changing it.
	 */
	public final static int OPTIONS_DB_TYPE_BASIC = 0;
	public final static int OPTIONS_DB_TYPE_STATS = 1;		
	public final static int OPTIONS_DB_TYPE_TRACE = 2;
	public final static int OPTIONS_DB_TYPE_LOG   = 3;	
	
	public void freeStatement(String sessionID, IDataStatement statement) throws RemoteException;
	
	public IDataStatement allocStatement(String sessionID) throws RemoteException;	
	/**
	 * The implementation names the second argument script and passes it on unchanged.
	 */
	public IDataStatement allocStatement(String sessionID, String URI) throws RemoteException;	
	public IDataStatement allocStatementEMS(String accessToken, int dbType) throws RemoteException;
	
	public Object reqPacket(String sessionID, String groupTag, Object... arguments) throws RemoteException;
	public Object rptPacket(String sessionID, String groupTag, Object... arguments) throws RemoteException;
	public Object cmdPacket(String sessionID, String groupTag, Object... arguments) throws RemoteException;
	
	public IClassObject getSystem(String sessionID, String groupTag) throws RemoteException;
	public IClassObject getGroups(String sessionID) throws RemoteException;
	public IClassObject getGroup(String sessionID, String groupTag) throws RemoteException;
	
	public String getGroupScript(String sessionID, String groupTag) throws RemoteException;	
	public int setGroupScript(String sessionID, String groupTag, String scriptText) throws RemoteException;
	
	public String getNonce(String userId) throws RemoteException;
	public String getClientAddress() throws RemoteException;
	
	/**
	 * Takes no session, since it returns the string that the later session-taking calls receive.
	 */
	public String login(String userId, String passWord) throws RemoteException;
	public String logout(String sessionID) throws RemoteException;
	public String register(String sessionID, String xmlTextUtf8) throws RemoteException;
	
	public int getPermitLevel(String sessionID) throws RemoteException;
	public String getPermitGroup(String sessionID) throws RemoteException;
	
	public int setUserLogOutForcibly(String sessionID) throws RemoteException;
	
	/**
	 * The tag and method name select what runs on the server side, and the arguments are passed on
	 * in order.
	 */
	public Object callMethod(String sessionID, String tag, String methodName, Object... arguments) throws RemoteException;
	
	public int setParam(String sessionID, String Cmnd, String arg) throws RemoteException;
	public String getParam(String sessionID, String Cmnd) throws RemoteException;
	
	public IClassObject getFieldObject(String sessionID, String tag) throws RemoteException;
}
