/*
 * RMI base class whose constructors export the object, on the given port or on any free one, and
 * attach the shared Logger as log.
 */
package com.qualaren.util;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public abstract class RemoteLog extends UnicastRemoteObject {

	public Logger log;

	public RemoteLog() throws RemoteException {
		log = Logger.getLogger(getClass());
	}
	
	public RemoteLog(int port) throws RemoteException{
                super(port);
		log = Logger.getLogger(getClass());
	}

}
