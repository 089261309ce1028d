/*
 * Serves the IDataObject remote interface by turning nearly every call into a by-name callMethod
 * on the shared DataIO handler, with an empty tag, the method name and the caller's arguments
 * packed into an Object array. The handler is taken from AgentObject once, in the constructor, so
 * it must be set there before this object is built. Login and register also add the caller's host.
 * setParam, getParam, getFieldObject and callMethod first ask the handler to run sessionCheck and
 * return a fixed value when it fails.
 */
package com.qualaren.driver.core;

import com.qualaren.data.DataIO;
import com.qualaren.driver.db.IDataStatement;
import com.qualaren.util.RemoteLog;

import java.rmi.RemoteException;
import java.rmi.server.RemoteServer;

public class DataObjectImpl extends RemoteLog implements IDataObject {
	
	private DataIO handler = null;
	public int nRmiPort = 0;
	
	/**
	 * The port goes to the base class and is also kept for the ClassObjectImpl wrappers made by
	 * getFieldObject.
	 */
	public DataObjectImpl(int serverPort) throws RemoteException {			
		super(serverPort);
		
		nRmiPort = serverPort;
		// Read only once, so a handler set on AgentObject later is not seen by this instance.
		handler = AgentObject.getInstance().getHandler();				
	}
	
	/**
	 * 로그인
	 */
	
	public String login(String userId, String passWord) throws RemoteException {
		
		String clientIP = null;		
		try {
			// getClientHost only works on a thread that is serving a remote call; otherwise the
			// exception is logged and null is passed on as the address.
			clientIP = RemoteServer.getClientHost();	    	
	 	} catch(Exception e) {
    		log.error(e);
    	}	
		// Arguments go in a fixed order: user ID, password, client address.
		return (String)handler.callMethod("", "login", new Object[]{userId, passWord, clientIP});
	}
		
	public String getClientAddress() throws RemoteException {
		
		String clientIP = null;		
		try {
			clientIP = RemoteServer.getClientHost();	    	
	 	} catch(Exception e) {
    		log.error(e);
    	}	
		return clientIP;
	}
	
	public String getNonce(String userId) throws RemoteException {

		return (String)handler.callMethod("", "getNonce", new Object[]{userId});
	}

	/**
	 * 등록
	 */
	
	public String register(String accessToken, String profileContent) throws RemoteException {
		
		String clientIP = null;		
		try {
			clientIP = RemoteServer.getClientHost();	    	
	 	} catch(Exception e) {
    		log.error(e);
    	}	
		// The client address is appended as the third argument, after the token and the profile
		// text.
		return (String)handler.callMethod("", "register", new Object[]{accessToken, profileContent, clientIP});
	}
		
	/**
	 * 로그아웃
	 */
	
	public String logout(String accessToken) throws RemoteException {
		
		return (String)handler.callMethod("", "logout", new Object[]{accessToken});
	}
		
	/**
	 * 데이터베이스 Statement 관리
	 */
	
	public void freeStatement(String accessToken, IDataStatement statement) throws RemoteException {
		
		handler.callMethod("", "freeStatement", new Object[]{accessToken, statement});
	}
	
	public IDataStatement allocStatement(String accessToken) throws RemoteException {
		
		// Both overloads call the same handler method name; the handler must tell them apart by
		// argument count, one or two.
		return (IDataStatement)handler.callMethod("", "allocStatement", new Object[]{accessToken});
	};
	
	public IDataStatement allocStatement(String accessToken, String script) throws RemoteException {
		
		return (IDataStatement)handler.callMethod("", "allocStatement", new Object[]{accessToken, script});
	};
	
	public IDataStatement allocStatementEMS(String accessToken, int typeDB) throws RemoteException {

		// The int is boxed to Integer inside the argument array, and the interface names it
		// dbType.
		return (IDataStatement)handler.callMethod("", "allocStatementEMS", new Object[]{accessToken, typeDB});
	}
	
	/**
	 *	시스템 정보 조회
	 */
	
	public IClassObject getSystem(String accessToken, String groupTag) throws RemoteException {
		
		return (IClassObject)handler.callMethod("", "getSystem", new Object[]{accessToken, groupTag});
	};

	/**
	 * 접속자 권한 확인
	 */

	public int getPermitLevel(String accessToken) throws RemoteException {	
		
		// The handler must return a non-null Integer here, or the unboxing throws
		// NullPointerException.
		return (Integer)handler.callMethod("", "getPermitLevel", new Object[]{accessToken});
	}

	/**
	 * 접속자 권한 그룹 확인
	 */
	
	public String getPermitGroup(String accessToken) throws RemoteException {
		
		return (String)handler.callMethod("", "getPermitGroup", new Object[]{accessToken});
	}

	/**
	 * 접속(Session) 종료
	 */

	public int setUserLogOutForcibly(String accessToken) throws RemoteException {
		
		return (Integer)handler.callMethod("", "setUserLogOutForcibly", new Object[]{accessToken});
	}

	/**
	 * 그룹 정보 조회
	 */
	
	public IClassObject getGroups(String accessToken) throws RemoteException {

		return (IClassObject)handler.callMethod("", "getGroups", new Object[]{accessToken});
	}
	
	public IClassObject getGroup(String accessToken, String groupTag) throws RemoteException {

		return (IClassObject)handler.callMethod("", "getGroup", new Object[]{accessToken, groupTag});
	}
	
	public String getGroupScript(String accessToken, String groupTag) throws RemoteException {
		
		return (String)handler.callMethod("", "getGroupScript", new Object[]{accessToken, groupTag});
	}

	public int setGroupScript(String accessToken, String groupTag, String fileName) throws RemoteException {
		return (Integer)handler.callMethod("", "setGroupScript", new Object[]{accessToken, groupTag, fileName});
	}
	
	/**
	 * 요청 패킷 처리
	 */
	
	public Object reqPacket(String accessToken, String groupTag, Object... arguments) throws RemoteException {
		
		// The group tag goes in the second slot, which getArguments calls the script path.
		Object[] param = getArguments(accessToken, groupTag, arguments);
		
		return handler.callMethod("", "reqPacket", param);
	};
	
	/**
	 * 보고 패킷 처리
	 */
	
	public Object rptPacket(String accessToken, String groupTag, Object... arguments) throws RemoteException{
		
		Object[] param = getArguments(accessToken, groupTag, arguments);
		
		return handler.callMethod("", "rptPacket", param);
	};

	/**
	 * 명령 패킷 처리
	 */
	
	public Object cmdPacket(String accessToken, String groupTag, Object... arguments) throws RemoteException{
		
		Object[] param = getArguments(accessToken, groupTag, arguments);
		
		return handler.callMethod("", "cmdPacket", param);
	};
	
	/**
	 * Builds the handler argument array as token, path, then the caller's arguments in order. For
	 * example, token "t", path "g" and arguments {a, b} give {"t", "g", a, b}, length 4. With no
	 * extra arguments the result has length 2.
	 */
	public Object[] getArguments(String accessToken, String scriptPath, Object... arguments) {

		
		Object[] param = new Object[arguments.length + 2];
		param[0] = accessToken;
		param[1] = scriptPath;
		
		for(int i=0; i<arguments.length; i++) {
			param[i+2] = arguments[i];
		}
		
		return param;
	}
		
	/**
	 * 명령 채널 처리
	 */
	
	public int setParam(String accessToken, String Cmnd, String arg) throws RemoteException {
		 
		// sessionCheck must return a non-null Boolean, or unboxing throws. A failed check returns
		// -1 without touching the parameter.
		boolean bCheck = (Boolean)handler.callMethod("", "sessionCheck", new Object[]{accessToken});
		if(false == bCheck) {
			return -1;
		}
		
		// Unlike the by-name calls, this goes straight to the handler's own setParam, with no
		// token passed.
		return handler.setParam(Cmnd, arg);
	}
	
	public String getParam(String accessToken, String Cmnd) throws RemoteException {
		
		boolean bCheck = (Boolean)handler.callMethod("", "sessionCheck", new Object[]{accessToken});
		if(false == bCheck) {
			// A failed session gives an empty string, the same result as a parameter with no
			// value.
			return "";
		}
				
		StringBuilder sbValue = new StringBuilder();
		handler.getParam(Cmnd, sbValue);
		
		return sbValue.toString();
	}
	
	public IClassObject getFieldObject(String accessToken, String groupTag) throws RemoteException {

		boolean bCheck = (Boolean)handler.callMethod("", "sessionCheck", new Object[]{accessToken});
		if(false == bCheck) {
			// A failed session and a missing child both give the caller null.
			return null;
		}
		else {
			IClassObject rmiObject = null;
			ClassObjectImpl impl = null;
			DataIO object = handler.getFieldObject(groupTag);		
			if( null != object ) {
				// The wrapper uses this object's port, so the child is served the same way as this
				// object.
				impl = new ClassObjectImpl(object, nRmiPort);
				rmiObject = impl;
			}
			
			return rmiObject;
		}
	}
	
	public Object callMethod(String accessToken, String tag, String methodName, Object... arguments) throws RemoteException {
		
		boolean bCheck = (Boolean)handler.callMethod("", "sessionCheck", new Object[]{accessToken});
		if(false == bCheck) {
			return null;
		}
		
		// The token is used only for the check. The caller's tag, method name and arguments go to
		// the handler without it.
		return handler.callMethod(tag, methodName, arguments);
	}
}
