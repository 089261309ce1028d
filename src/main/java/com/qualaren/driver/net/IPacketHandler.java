/*
 * Single-method callback that is passed an IPacket to process.
 */
package com.qualaren.driver.net;

public interface IPacketHandler {	
	public void responseHandler(IPacket packet);
}
