/*
 * Repeats TmsPacket's limit rule, header size minus four, giving 4.
 */
package com.qualaren.net.packet;

public class SswPacket extends TmsPacket {

  @Override
  public int getLimitSize() {
    return getHeaderSize() - 4;
  }
}
