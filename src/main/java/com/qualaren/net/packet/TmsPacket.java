/*
 * Lays out an 8-byte header at the start of the buffer: a command byte, a detail byte, a 16-bit
 * total length that includes the header, and a 4-byte transno, with the body after it. Each
 * setHeader variant rewinds, writes those 8 bytes and leaves the position at 8, so it belongs
 * after the body is written, and the variants that compute the length take it from packetSize. The
 * getHeader variants read the same layout back into the public fields.
 */
package com.qualaren.net.packet;

import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TmsPacket extends BasePacket {
  final Logger log = LoggerFactory.getLogger(this.getClass());
  public static final int HEADER_SIZE = 8;
  public static final int PACKET_SIZE = 16 * 1024;
  public byte command;
  public byte detail;
  public short length;
  public int transno;
  public byte[] content = new byte[56];

  public int getHeaderSize() {
    headerSize = HEADER_SIZE;
    return headerSize;
  }

  /**
   * Uses length as last read by getHeader, e.g. a length of 20 gives a 12-byte body.
   */
  public int getBodySize() {
    return length - getHeaderSize();
  }

  /**
   * With the 8-byte header this is 4.
   */
  public int getLimitSize() {
    return getHeaderSize() - 4;
  }

  public TmsPacket() {
  }

  /**
   * Writes the other packet's length unchanged but returns this packet's own size; returns -1 if
   * writing fails.
   */
  public int setHeader(TmsPacket packet) {
    command = packet.command;
    detail = packet.detail;
    transno = packet.transno;
    try {
      buffer.rewind();
      buffer.put(packet.command);
      buffer.put(packet.detail);
      buffer.putShort(packet.length);
      buffer.putInt(packet.transno);
    } catch (Exception ex) {
      log.error("error {}", ex);
      return -1;
    }
    return packetSize + getHeaderSize();
  }

  public int setHeader(byte command, byte detail, int length, int transno) {
    try {
      this.command = command;
      this.detail = detail;
      buffer.rewind();
      buffer.put(command);
      buffer.put(detail);
      buffer.putShort((short)length);
      buffer.putInt(transno);
    } catch (Exception ex) {
      log.error("error {}", ex);
      return -1;
    }
    return packetSize + getHeaderSize();
  }

  /**
   * The length is computed from what has been written, e.g. a 12-byte body gives 20.
   */
  public int setHeader(byte command, byte detail, int transno) {
    try {
      this.command = command;
      this.detail = detail;
      this.transno = transno;
      buffer.rewind();
      buffer.put(command);
      buffer.put(detail);
      buffer.putShort((short)(packetSize + getHeaderSize()));
      buffer.putInt(transno);
    } catch (Exception ex) {
      log.error("error {}", ex);
      return -1;
    }
    return packetSize + getHeaderSize();
  }

  /**
   * Only the low 8 bits of each char are kept.
   */
  public int setHeader(char command, char detail, int transno) {
    try {
      this.command = (byte) command;
      this.detail = (byte) detail;
      this.transno = transno;
      buffer.rewind();
      buffer.put((byte) command);
      buffer.put((byte) detail);
      buffer.putShort((short)(packetSize + getHeaderSize()));
      buffer.putInt(transno);
    } catch (Exception ex) {
      log.error("error {}", ex);
      return -1;
    }
    return packetSize + getHeaderSize();
  }

  public int getHeader() {
    try {
      buffer.rewind();
      command = buffer.get();
      detail = buffer.get();
      length = buffer.getShort();
      // The body size comes from the received total; transno is read only when length exceeds 4.
      packetSize = length - getHeaderSize();
      if (length > 4) {
        transno = buffer.getInt();
      }
    } catch (Exception ex) {
      log.error("error {}", ex);
      return -1;
    }
    return length;
  }

  /**
   * Reads from the given buffer and leaves this packet's own buffer and packetSize untouched.
   */
  public int getHeader(ByteBuffer buffer) {
    try {
      buffer.rewind();
      command = buffer.get();
      detail = buffer.get();
      length = buffer.getShort();
      transno = buffer.getInt();
    } catch (Exception ex) {
      log.error("error {}", ex);
      return -1;
    }
    return length;
  }
}
