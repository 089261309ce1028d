/*
 * Gives all callers of getInstance one shared pair of DataIO references, a handler and an alarm
 * task. The instance is built on the first call, and both fields stay null until their setters
 * run.
 */
package com.qualaren.driver.core;

import com.qualaren.data.DataIO;

public class AlarmSingleton {

	public static AlarmSingleton alarmSingleton = null;
	public DataIO handler = null;
	public DataIO alarmTask = null;
	
	public static AlarmSingleton getInstance() {
		
		if (null == alarmSingleton) {
			alarmSingleton = new AlarmSingleton();
		}
		return alarmSingleton;
	}

	public void setHandler(DataIO handleObject){
		this.handler = handleObject;
	}
	
	public DataIO getHandler() {
		return handler;
	}
	
	public void setAlarmTask(DataIO alarmTaskObject) {
		this.alarmTask = alarmTaskObject;
	}
	
	public DataIO getAlarmTask() {
		return alarmTask;
	}	
}
