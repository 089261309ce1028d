/*
 * Gives all callers of getInstance one shared DataIO handler, created on the first call and null
 * until setHandler runs.
 */
package com.qualaren.driver.core;

import com.qualaren.data.DataIO;

public class SystemMsgSingleton {

	public static SystemMsgSingleton systemMsgSingleton = null;
	public DataIO handler = null;
	
	
	public static SystemMsgSingleton getInstance() {
		
		if (null == systemMsgSingleton) {
			systemMsgSingleton = new SystemMsgSingleton();
		}
		return systemMsgSingleton;
	}

	public void setHandler(DataIO handleObject){
		this.handler = handleObject;
	}
	
	public DataIO getHandler() {
		return handler;
	}
}
