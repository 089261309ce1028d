/*
 * Implements IPacket by owning one SswPacket, created in the constructor, and forwarding every
 * call to it. The port goes to RemoteLog's constructor. Any caller of the same instance shares and
 * changes that single packet, so its state carries over from one call to the next.
 */
package com.qualaren.driver.net;

import com.qualaren.net.packet.SswPacket;
import com.qualaren.util.RemoteLog;

import java.nio.ByteBuffer;
import java.rmi.RemoteException;

public class PacketImpl extends RemoteLog implements IPacket {
	/**
	 * Never reassigned after construction, so buffer and header calls all act on this one object.
	 */
	private SswPacket packet = null;
	
	/**
	 * The port is handed to RemoteLog before the packet exists; if that superclass constructor
	 * throws RemoteException, no instance is created.
	 */
	public PacketImpl(int port) throws RemoteException {
	    super(port);
	    
		packet = new SswPacket();
	}
	
	@Override
	public void setBuffer(ByteBuffer buffer) throws RemoteException {
		packet.setBuffer(buffer);		
	}
	
	@Override
	public void setBuffer(byte[] buffer) throws RemoteException {
		packet.setBuffer(buffer);		
	}
	
	@Override
	public void setByte(byte data) throws RemoteException {
		packet.setByte(data);				
	}
		
	@Override
	public void setBytes(byte[] data) throws RemoteException {
		packet.setBytes(data);				
	}
	
	@Override
	public void setChar(char data) throws RemoteException {
		packet.setChar(data);				
	}
	
	@Override
	public void setShort(short data) throws RemoteException {
		packet.setShort(data);				
	}
	
	@Override
	public void setInt(int data) throws RemoteException {
		packet.setInt(data);				
	}
	
	@Override
	public void setLong(long data) throws RemoteException {
		packet.setLong(data);				
	}

	@Override
	public void setFloat(float data) throws RemoteException {
		packet.setFloat(data);				
	}
	
	@Override
	public void setDouble(double data) throws RemoteException {
		packet.setDouble(data);				
	}

	@Override
	public void setString(String data) throws RemoteException {
		packet.setString(data);		
	}

	@Override
	public void setString(String data, int length) throws RemoteException {
		packet.setString(data, length);		
	}

	@Override
	public byte[] getBuffer() throws RemoteException {
		// array() returns the whole backing array of the ByteBuffer, including bytes past its
		// position and limit. It throws if the buffer has no accessible array, such as a direct or
		// read-only buffer.
		return packet.getBuffer().array();
	}
	
	@Override
	public byte getByte() throws RemoteException {
		return packet.getByte();
	}

	@Override
	public char getChar() throws RemoteException {
		return packet.getChar();
	}
	
	@Override
	public short getShort() throws RemoteException {
		return packet.getShort();
	}
	
	@Override
	public int getInt() throws RemoteException {
		return packet.getInt();
	}
	
	@Override
	public long getLong() throws RemoteException {
		return packet.getLong();
	}
	
	@Override
	public float getFloat() throws RemoteException {
		return packet.getFloat();
	}
	
	@Override
	public double getDouble() throws RemoteException {
		return packet.getDouble();
	}


	@Override
	public String getString(int length) throws RemoteException {
		return packet.getString(length);
	}
	
	@Override
	public int getPacketSize() throws RemoteException {
		return packet.getPacketSize();
	}
	
	@Override
	public int getHeaderSize() throws RemoteException {
		return packet.getHeaderSize();
	}
	
	@Override
	public int getHeader() throws RemoteException {
		return packet.getHeader();
	}

	@Override
	public int getLimitSize() throws RemoteException {
		return packet.getLimitSize();
	}
		
	@Override
	public String getString() throws RemoteException {
		return packet.getString();
	}
	
	@Override
	public int setHeader(SswPacket header) throws RemoteException {
		return packet.setHeader(header);
	}
	
	@Override
	public int setHeader(byte command, byte detail, int transno) throws RemoteException {
		return packet.setHeader(command, detail, transno);
	}
	
	@Override
	public SswPacket getPacket() throws RemoteException
	{
		// Within the same JVM this returns the live internal packet, not a copy, so changes made
		// through it show up in every other method.
		return packet;
	}	

	@Override
	public int getCommand() throws RemoteException {
		// Command, detail and transno are read straight from SswPacket fields rather than through
		// its methods.
		return packet.command;
	}
	
	@Override
	public int getDetail() throws RemoteException {
		return packet.detail;
	}
	
	@Override
	public long getTransno() throws RemoteException {
		return packet.transno;
	}
}
