/*
 * Gives local code a view of an IPacket without checked exceptions. Each method forwards to the
 * wrapped IPacket. A RemoteException is logged through the inherited log and swallowed. Setters
 * therefore drop the write without telling the caller, and getters return a fallback value instead
 * of throwing. The wrapped reference is fixed at construction, and all packet state lives on the
 * IPacket side.
 */
package com.qualaren.driver.net;

import com.qualaren.net.packet.SswPacket;
import com.qualaren.util.BaseLog;

import java.nio.ByteBuffer;
import java.rmi.RemoteException;

public class Packet extends BaseLog {
	/**
	 * Target of every call; a null here makes each method throw NullPointerException, which is not
	 * caught.
	 */
	private IPacket packet = null;
    
	public Packet(IPacket packet) {
		this.packet = packet;
	}
		
	public void setBuffer(ByteBuffer buffer) {
	    // On failure the buffer contents never reach the packet and the caller is not told; only
	    // the log records it.
	    try {
			packet.setBuffer(buffer);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}		

	public void setByte(byte data) {
	    try {
			packet.setByte(data);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}
		
	public void setBytes(byte[] data) {
	    try {
			packet.setBytes(data);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}
	
	public void setChar(char data) {
	    try {
			packet.setChar(data);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}
	
	public void setShort(short data) {
	    try {
			packet.setShort(data);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}
	
	public void setInt(int data) {
		try {
			packet.setInt(data);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}
	
	public void setLong(long data) {
	    try {
			packet.setLong(data);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}

	public void setFloat(float data) {
	    try {
			packet.setFloat(data);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}
	
	public void setDouble(double data) {
	    try {
			packet.setDouble(data);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}

	public void setString(String data) {
	    try {
			packet.setString(data);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}

	public void setString(String data, int length) {
	    try {
			packet.setString(data, length);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
		}
	}

	public byte getByte() {
	    try {
			return packet.getByte();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			// Zero is the failure value for bytes, unlike the -1 used for the wider numeric types
			// below.
			return (byte)0x00;
		}
	}

	public char getChar() {
	    try {
			return packet.getChar();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			// A failed char read yields 0x20, the ASCII space, rather than a numeric marker.
			return (char)0x20;
		}
	}
	
	public short getShort() {
	    try {
			return packet.getShort();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			// -1 marks failure for short, int, long, float and double, but a successful read can
			// return the same value, so a caller cannot tell the two apart from the return value
			// alone.
			return (short)-1;			
		}
	}
	
	public int getInt() {
	    try {
			return packet.getInt();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return -1;			
		}
	}
	
	public long getLong() {
	    try {
			return packet.getLong();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return -1;			
		}
	}
	
	public float getFloat() {
	    try {
			return packet.getFloat();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			// The int literal -1 widens to -1.0f here and to -1.0 in getDouble.
			return -1;			
		}
	}
	
	public double getDouble() {
	    try {
			return packet.getDouble();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return -1;			
		}
	}


	public String getString(int length) {
	    try {
			return packet.getString(length);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			// Failed string reads return an empty string, not null, so callers can use the result
			// without a null check.
			return "";			
		}
	}
	
	public int getPacketSize() {
	    try {
			return packet.getPacketSize();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			// The size queries, getHeader and both setHeader forms also return -1 on failure.
			return -1;
		}
	}
	
	public int getHeaderSize() {
	    try {
			return packet.getHeaderSize();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return -1;
		}
	}
	
	public int getHeader() {
	    try {
			return packet.getHeader();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return -1;
		}
	}

	public int getLimitSize() {
	    try {
			return packet.getLimitSize();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return -1;
		}
	}
		
	public String getString() {
	    try {
			return packet.getString();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return "";			
		}
	}
	
	public int setHeader(SswPacket header) {
	    try {
			return packet.setHeader(header);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return -1;
		}
	}
	
	public int setHeader(byte command, byte detail, int transno)
	{
	    try {
			return packet.setHeader(command, detail, transno);
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return -1;			
		}
	}
	
	public int getCommand() {
	    try {
			return packet.getCommand();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			// Command and detail fall back to 0 instead of -1.
			return 0;
		}
	}
	
	public int getDetail() {
	    try {
			return packet.getDetail();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return 0;
		}
	}
	
	public int getTransno() {
	    try {
			// The remote transaction number is a long and is narrowed to int by dropping its high
			// 32 bits; for example 4294967301 (2^32 + 5) becomes 5.
			return (int)packet.getTransno();
		} catch (RemoteException ex) {
			log.error("exception occurred > ", ex);
			return -1;
		}
	}
}
