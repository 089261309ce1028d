/*
 * Remote contract for a single data object: read and write named string parameters, call methods
 * by name with or without a tag, and get a child object as another remote reference.
 */
package com.qualaren.driver.core;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IClassObject extends Remote {
	
	public int setParam(String Cmnd, String arg) throws RemoteException;
	public String getParam(String Cmnd) throws RemoteException;
	
	public Object callMethod(String methodName, Object... arguments) throws RemoteException;
	public Object callMethod(String tag, String methodName, Object... arguments) throws RemoteException;
	
	public IClassObject getFieldObject(String tag) throws RemoteException;
}
