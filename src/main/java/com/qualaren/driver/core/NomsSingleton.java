/*
 * Gives all callers of getInstance one shared set of DataIO references: a general handler and five
 * named slots, each with its own setter and getter. The instance is built on the first call, and
 * every slot stays null until it is set. The fields are public, so they can also be assigned
 * directly without the setters.
 */
package com.qualaren.driver.core;

import com.qualaren.data.DataIO;

public class NomsSingleton {

	public static NomsSingleton nomsSingleton = null;
	/**
	 * Each of these five slots holds an independent reference; setting one does not affect the
	 * others or the handler.
	 */
	public DataIO argosAlarmServer = null;
	public DataIO argosCmdServer = null;
	public DataIO argosCmdResServer = null;
	public DataIO argosSbcServer = null;
	public DataIO argosSbcResServer = null;
	public DataIO handler = null;
	
	public static NomsSingleton getInstance() {
		
		if (null == nomsSingleton) {
			nomsSingleton = new NomsSingleton();
		}
		return nomsSingleton;
	}

	public void setHandler(DataIO handleObject){
		this.handler = handleObject;
	}
	
	public DataIO getHandler() {
		return handler;
	}
	
	public void setArgosAlarmServer(DataIO alarmObject) {
		this.argosAlarmServer = alarmObject;
	}
	
	public DataIO getArgosAlarmServer() {
		return argosAlarmServer;
	}
	
	public void setArgosCmdServer(DataIO cmdObject) {
		this.argosCmdServer = cmdObject;
	}
	
	public DataIO getArgosCmdServer() {
		return argosCmdServer;
	}
	
	public void setArgosCmdResServer(DataIO cmdResObject) {
		this.argosCmdResServer = cmdResObject;
	}
	
	public DataIO getArgosCmdResServer() {
		return argosCmdResServer;
	}
	
	public void setArgosSbcServer(DataIO sbcObject) {
		this.argosSbcServer = sbcObject;
	}
	
	public DataIO getArgosSbcServer() {
		return argosSbcServer;
	}
	
	public void setArgosSbcResServer(DataIO sbcResObject) {
		this.argosSbcResServer = sbcResObject;
	}
	
	public DataIO getArgosSbcResServer() {
		return argosSbcResServer;
	}
}
