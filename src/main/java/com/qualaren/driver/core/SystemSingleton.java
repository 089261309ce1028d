/*
 * Gives all callers of getInstance one shared DataIO handler, built on the first call and null
 * until setHandler runs.
 */
package com.qualaren.driver.core;

import com.qualaren.data.DataIO;

public class SystemSingleton {

	public static SystemSingleton systemSingleton = null;
	public DataIO handler = null;
	
	
	public static SystemSingleton getInstance() {
		
		if (null == systemSingleton) {
			systemSingleton = new SystemSingleton();
		}
		return systemSingleton;
	}

	public void setHandler(DataIO handleObject){
		this.handler = handleObject;
	}
	
	public DataIO getHandler() {
		return handler;
	}
}
