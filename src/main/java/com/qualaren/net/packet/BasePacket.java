/*
 * Holds a ByteBuffer whose first getHeaderSize() bytes are kept for a subclass header, with typed
 * setters and getters for the body that follows. Each setter writes at the current position and
 * then recomputes packetSize as the count of bytes past the header, so getPacketSize reports
 * header plus body. Getters read from the current position and leave packetSize alone. Every read
 * or write catches its exception and only logs it: a failed write leaves packetSize as it was, and
 * a failed read returns 0, a space or an empty string. A buffer must be supplied through setBuffer
 * before any other call.
 */
package com.qualaren.net.packet;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePacket implements java.io.Serializable {
  final Logger log = LoggerFactory.getLogger(this.getClass());
  protected int headerSize = 0;
  /**
   * Bytes written after the header; with an 8-byte header, one int written leaves the position at
   * 12, so this becomes 4.
   */
  protected int packetSize = 0;
  protected int packetPos = 0;

  /**
   * Transient, so a deserialized packet has no buffer until setBuffer is called again.
   */
  protected transient ByteBuffer buffer;

  public void setBuffer(ByteBuffer buffer) {
    this.buffer = buffer;
    // Writes start after the header, which subclasses fill in later by rewinding; packetSize is
    // not reset here.
    this.buffer.position(getHeaderSize());
  }
  
  public void setBuffer(byte[] buffer){
      // The wrapper is backed by the given array, so writes land in it, and the array length is
      // the capacity.
      this.buffer = ByteBuffer.wrap(buffer, 0, buffer.length);
      this.buffer.position(getHeaderSize());
  }
  
  public void setBuffer(byte[] buffer, boolean initial){
      setBuffer(buffer);
      // Starting at 0 lets a received packet be read from its first header byte.
      if(initial)
          this.buffer.position(0);
  }
  
  public void clearBuffer(){
      // Only the position moves back; the old bytes and packetSize stay until the next write
      // recomputes packetSize.
      this.buffer.position(getHeaderSize());
  }
  
  public void setPosition(int pos){
      buffer.position(pos);
  }

  public void setByte(byte value) {
    try {
      buffer.put(value);
      packetSize = buffer.position() - getHeaderSize();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }

  public void setBytes(byte[] value) {
    try {
      buffer.put(value);
      packetSize = buffer.position() - getHeaderSize();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }
  
  public void setBytes(byte[] value, int offset, int size) {
    try {
      // put returns this same buffer, so temp.position() is the buffer's own position.
      ByteBuffer temp = buffer.put(value,offset,size);
      packetSize = temp.position() - getHeaderSize();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }

  public void setChar(char value) {
    try {
      buffer.putChar(value);
      packetSize = buffer.position() - getHeaderSize();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }

  public void setShort(short value) {
    try {
      buffer.putShort(value);
      packetSize = buffer.position() - getHeaderSize();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }

  public void setInt(int value) {
    try {
      buffer.putInt(value);
      packetSize = buffer.position() - getHeaderSize();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }

  public void setLong(long value) {
    try {
      buffer.putLong(value);
      packetSize = buffer.position() - getHeaderSize();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }

  public void setFloat(float value) {
    try {
      buffer.putFloat(value);
      packetSize = buffer.position() - getHeaderSize();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }

  public void setDouble(double value) {
    try {
      buffer.putDouble(value);
      packetSize = buffer.position() - getHeaderSize();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }

  /**
   * 가변 길이 String형 값을 setting한다.
   * @param value
   */
  public void setString(String value) {
    try {
      // Written as a 4-byte length prefix followed by the bytes in the platform default charset,
      // so "abc" takes 7 bytes; packetSize is updated after the prefix, so if the bytes then fail
      // to fit it still counts the prefix.
      byte[] bytes = value.getBytes();
      buffer.putInt(bytes.length);
      packetSize = buffer.position() - getHeaderSize();
      buffer.put(bytes);
      packetSize = buffer.position() - getHeaderSize();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }

  /**
   * 일정 길이 String형 값을 setting한다.
   * @param value
   * @param length
   */
  public void setString(String value, int length) {
    try {
      // Every byte of value is written even when it is longer than length; shorter values are
      // zero-padded, e.g. "abc" with length 5 gives 3 bytes plus 2 zeros.
      int tempLen = value.getBytes().length;
      buffer.put(value.getBytes(), 0, tempLen);
      packetSize = buffer.position() - getHeaderSize();
      if (value.length() < length) {
        int remainder = length - value.getBytes().length;
        for (int index = 0; index < remainder; index++) {
          buffer.put((byte) 0);
        }
        packetSize = buffer.position() - getHeaderSize();
      }
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
  }

  public ByteBuffer getBuffer(){
    return buffer;
  }
  
  public byte getByte() {
    // On failure the default is returned, which callers cannot tell apart from a real zero read.
    byte value = 0;
    try {
      value = buffer.get();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
    return value;
  }
  
  public char getChar() {
    char value = ' ';
    try {
      value = buffer.getChar();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
    return value;
  }

  public short getShort() {
    short value = 0;
    try {
      value = buffer.getShort();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
    return value;
  }

  public int getInt() {
    int value = 0;
    try {
      value = buffer.getInt();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
    return value;
  }

  public long getLong() {
    long value = 0;
    try {
      value = buffer.getLong();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
    return value;
  }

  public float getFloat() {
    float value = 0;
    try {
      value = buffer.getFloat();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
    return value;
  }

  public double getDouble() {
    double value = 0;
    try {
      value = buffer.getDouble();
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
    return value;
  }

  /**
   * 가변 길이 String형 값을 가져온다.
   * @return String
   */
  public String getString() {
    String tempValue = "";
    try {
      // The 4-byte prefix is consumed first; a negative size or one larger than what remains is
      // sent to the catch as an underflow, so malformed input yields an empty string rather than a
      // huge allocation.
      int size = buffer.getInt();
      if (size < 0 || size > buffer.remaining()) {
        throw new BufferUnderflowException();
      }
      byte[] bytes = new byte[size];
      buffer.get(bytes, 0, size);
      tempValue = new String(bytes);
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
    return tempValue;
  }
  
  /**
   * 일정 길이 String형 값을 가져온다.
   * @param size
   * @return String
   */
  public String getString(int size) {
    String realValue = "";
    try {
      // Reads exactly size bytes, cuts at the first zero byte and trims, so "ab" followed by three
      // zeros with size 5 gives "ab"; if fewer than size bytes remain, nothing is consumed and ""
      // is returned.
      byte[] bytes = new byte[size];
      buffer.get(bytes, 0, size);
      String tempValue = new String(bytes);
      int length = tempValue.indexOf(0);
      if (length >= 0) {
        realValue = tempValue.substring(0, length).trim();
      } else {
        realValue = tempValue.trim();
      }
    } catch (Exception ex) {
      log.error("exception occurred > ", ex);
    }
    return realValue;
  }

  /**
   * 패킷 데이터의 크기를 반환한다.
   * @return 패킷 데이터의 크기
   */
  public int getPacketSize() {
    // The header is added back: a 4-byte body with an 8-byte header reports 12.
    return packetSize + getHeaderSize();
  }

  /**
   * Header Size를 구한다.
   * @return header 크기
   */
  public abstract int getHeaderSize();

  /**
   * 제한 크기를 반환한다.
   * @return 제한 크기
   */
  public abstract int getLimitSize();

  /**
   * Header를 구한다.
   * @return header정보
   */
  public abstract int getHeader();
  
}
