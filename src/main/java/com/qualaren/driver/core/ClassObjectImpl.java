/*
 * Exposes one DataIO object to remote callers by passing each IClassObject call straight to it,
 * and logs getParam results through the inherited log. getFieldObject wraps each child DataIO in a
 * new instance on the same port, so a client can walk nested objects one remote reference at a
 * time.
 */
package com.qualaren.driver.core;

import com.qualaren.data.DataIO;
import com.qualaren.util.RemoteLog;

import java.rmi.RemoteException;

public class ClassObjectImpl extends RemoteLog implements IClassObject {

	private DataIO classObject;
	/**
	 * Kept so that child wrappers made by getFieldObject use the same port as their parent.
	 */
	public int nRmiPort = 0;	
	
	public ClassObjectImpl(DataIO object, int serverPort) throws RemoteException {
		super(serverPort);
		
		this.classObject = object;
		nRmiPort = serverPort;	
	}
			
	public int setParam(String Cmnd, String arg) throws RemoteException {
		return classObject.setParam(Cmnd, arg);
	}
	
	public String getParam(String Cmnd) throws RemoteException {
		
		// The DataIO getParam fills this builder instead of returning the value; if nothing is
		// appended, the caller gets an empty string.
		StringBuilder sbValue = new StringBuilder();
		classObject.getParam(Cmnd, sbValue);
		
		StringBuilder sbMsg = new StringBuilder();
		sbMsg.append("\r\n");
		sbMsg.append("getParam: " + sbValue.toString());
		log.info(sbMsg.toString());
		
		return sbValue.toString();
	}
	
	public Object callMethod(String methodName, Object... arguments) throws RemoteException {
		 return classObject.callMethod(methodName, arguments);
	}

	public Object callMethod(String tag, String methodName, Object... arguments) throws RemoteException {
		return classObject.callMethod(tag, methodName, arguments);
	}
	
	public IClassObject getFieldObject(String groupTag) throws RemoteException {

		ClassObjectImpl impl = null;
		IClassObject rmiObject = null;
		DataIO object = classObject.getFieldObject(groupTag);
		// When no child exists for the tag, the caller gets null instead of a wrapper.
		if( null != object ) {
			impl = new ClassObjectImpl(object, nRmiPort);
			rmiObject = impl;			
		}
		return rmiObject;
	}
}
