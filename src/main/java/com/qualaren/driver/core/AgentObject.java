/*
 * Keeps one DataIO handler in a lazily created shared instance. DataObjectImpl reads it when
 * constructed, so setHandler must run before that.
 */
package com.qualaren.driver.core;

import com.qualaren.data.DataIO;

public class AgentObject {

	public static AgentObject agentObject = null;
	public DataIO handler = null;
	
	public static AgentObject getInstance() {
		
		if (null == agentObject) {
			agentObject = new AgentObject();
		}
		return agentObject;
	}

	public void setHandler(DataIO handleObject){
		this.handler = handleObject;
	}
	
	public DataIO getHandler() {
		return handler;
	}
}
