/*
 * Declares the remote contract for building and reading one binary packet: a header set from a
 * command, detail and transaction number or copied from an SswPacket, typed body writes and reads,
 * and size queries. Extending Remote lets an implementation be called through Java RMI, which is
 * why every method declares RemoteException. Packet wraps this interface for local callers and
 * PacketImpl implements it over a single SswPacket.
 */
package com.qualaren.driver.net;

import com.qualaren.net.packet.SswPacket;

import java.nio.ByteBuffer;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IPacket extends Remote
{	 
	/**
	 * Both setHeader forms return an int whose meaning comes from the SswPacket the implementation
	 * delegates to.
	 */
	public int setHeader(SswPacket packet) throws RemoteException;
	public int setHeader(byte command, byte detail, int transno) throws RemoteException;
		
	public SswPacket getPacket() throws RemoteException;
	
	public void setBuffer(ByteBuffer buffer) throws RemoteException;
	public void setBuffer(byte[] buffer) throws RemoteException;
	
	/**
	 * The typed setters and getters take no offset, so where each value is written or read is
	 * decided by the underlying packet, not by the caller.
	 */
	public void setByte(byte data) throws RemoteException;
	public void setBytes(byte[] data) throws RemoteException;
	public void setChar(char data) throws RemoteException;
	public void setShort(short data) throws RemoteException;
	public void setInt(int data) throws RemoteException;
	public void setLong(long data) throws RemoteException;
	public void setFloat(float data) throws RemoteException;
	public void setDouble(double data) throws RemoteException;
	public void setString(String data) throws RemoteException;
	public void setString(String data, int length) throws RemoteException;
	
	public byte[] getBuffer() throws RemoteException; 
	public byte getByte() throws RemoteException;
	public char getChar() throws RemoteException;
	public short getShort() throws RemoteException;
	public int getInt() throws RemoteException;
	public long getLong() throws RemoteException;
	public float getFloat() throws RemoteException;
	public double getDouble() throws RemoteException;
	public String getString() throws RemoteException;
	public String getString(int length) throws RemoteException;
	public int getPacketSize() throws RemoteException;
	public int getHeaderSize() throws RemoteException;
	public int getHeader() throws RemoteException;
	
	public int getCommand() throws RemoteException;
	public int getDetail() throws RemoteException;
	public long getTransno() throws RemoteException;
	
	public int getLimitSize() throws RemoteException;
}
