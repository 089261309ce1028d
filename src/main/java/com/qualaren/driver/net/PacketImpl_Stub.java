/*
 * Acts as the client-side Java RMI proxy for IPacket: every IPacket method here forwards its call
 * through the RemoteRef held by the RemoteStub superclass to a remote object and hands back
 * whatever that object returns. A static initializer resolves all 32 IPacket methods by reflection
 * once, when the class loads, and caches the Class objects it needs in static fields along the
 * way. Each call passes ref.invoke the matching cached Method, the arguments boxed into an Object
 * array (or null when there are none), and a long constant tied to that method. The Object result
 * is then cast, or unboxed for primitive returns. Runtime and remote exceptions pass through
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.qualaren.driver.net;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;

/**
 * Instances hold no packet data of their own, only the remote reference, so every getter and
 * setter is a blocking network round trip. Successive calls from one thread therefore reach the
 * remote object in the order they were made.
 */
public final class PacketImpl_Stub extends RemoteStub implements IPacket, java.rmi.Remote {
    /**
     * Pins the serialized form's version, so a stub serialized by one side can be read back on the
     * other as long as both use this same value.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * The numeric suffixes number the methods in the order the static block resolves them. These
     * handles are shared by all instances, assigned once during class initialization and only read
     * afterwards.
     */
    private static java.lang.reflect.Method $method_getBuffer_0;
    private static java.lang.reflect.Method $method_getByte_1;
    private static java.lang.reflect.Method $method_getChar_2;
    private static java.lang.reflect.Method $method_getCommand_3;
    private static java.lang.reflect.Method $method_getDetail_4;
    private static java.lang.reflect.Method $method_getDouble_5;
    private static java.lang.reflect.Method $method_getFloat_6;
    private static java.lang.reflect.Method $method_getHeader_7;
    private static java.lang.reflect.Method $method_getHeaderSize_8;
    private static java.lang.reflect.Method $method_getInt_9;
    private static java.lang.reflect.Method $method_getLimitSize_10;
    private static java.lang.reflect.Method $method_getLong_11;
    private static java.lang.reflect.Method $method_getPacket_12;
    private static java.lang.reflect.Method $method_getPacketSize_13;
    private static java.lang.reflect.Method $method_getShort_14;
    private static java.lang.reflect.Method $method_getString_15;
    /**
     * Shares its name with the previous field. The two getString handles differ only in the
     * parameter list used to look them up: none for this one's predecessor and a single int for
     * this one.
     */
    private static java.lang.reflect.Method $method_getString_16;
    private static java.lang.reflect.Method $method_getTransno_17;
    /**
     * setBuffer is overloaded too. This handle is for the ByteBuffer parameter and the next one is
     * for the byte array.
     */
    private static java.lang.reflect.Method $method_setBuffer_18;
    private static java.lang.reflect.Method $method_setBuffer_19;
    private static java.lang.reflect.Method $method_setByte_20;
    private static java.lang.reflect.Method $method_setBytes_21;
    private static java.lang.reflect.Method $method_setChar_22;
    private static java.lang.reflect.Method $method_setDouble_23;
    private static java.lang.reflect.Method $method_setFloat_24;
    /**
     * Both setHeader handles return int. This one takes two bytes and an int, and the next takes
     * an SswPacket.
     */
    private static java.lang.reflect.Method $method_setHeader_25;
    private static java.lang.reflect.Method $method_setHeader_26;
    private static java.lang.reflect.Method $method_setInt_27;
    private static java.lang.reflect.Method $method_setLong_28;
    private static java.lang.reflect.Method $method_setShort_29;
    private static java.lang.reflect.Method $method_setString_30;
    private static java.lang.reflect.Method $method_setString_31;
    
    /**
     * Cache of IPacket's Class object, filled by the first lookup in the static block and reused
     * by each later one, so Class.forName runs for it only once.
     */
    static java.lang.Class iPacketClass;
    
    static java.lang.Class byteBufferClass;
    
    /**
     * Shared by the setBuffer(byte[]) and setBytes lookups, which both take a byte array
     * parameter.
     */
    static java.lang.Class byteArrayClass;
    
    /**
     * Lives in a different package from IPacket, so class initialization here needs it to be
     * loadable as well.
     */
    static java.lang.Class sswPacketClass;
    
    static java.lang.Class stringClass;
    
    static {
	try {
	    // Each lookup uses the same idiom: use the cached Class if it is set, otherwise load it
	    // and store it in the field in one expression. An empty Class array selects the
	    // no-argument overload.
	    $method_getBuffer_0 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getBuffer", new java.lang.Class[] {});
	    $method_getByte_1 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getByte", new java.lang.Class[] {});
	    $method_getChar_2 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getChar", new java.lang.Class[] {});
	    $method_getCommand_3 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getCommand", new java.lang.Class[] {});
	    $method_getDetail_4 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getDetail", new java.lang.Class[] {});
	    $method_getDouble_5 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getDouble", new java.lang.Class[] {});
	    $method_getFloat_6 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getFloat", new java.lang.Class[] {});
	    $method_getHeader_7 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getHeader", new java.lang.Class[] {});
	    $method_getHeaderSize_8 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getHeaderSize", new java.lang.Class[] {});
	    $method_getInt_9 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getInt", new java.lang.Class[] {});
	    $method_getLimitSize_10 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getLimitSize", new java.lang.Class[] {});
	    $method_getLong_11 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getLong", new java.lang.Class[] {});
	    $method_getPacket_12 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getPacket", new java.lang.Class[] {});
	    $method_getPacketSize_13 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getPacketSize", new java.lang.Class[] {});
	    $method_getShort_14 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getShort", new java.lang.Class[] {});
	    $method_getString_15 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getString", new java.lang.Class[] {});
	    // Integer.TYPE is the primitive int class rather than Integer.class. getMethod matches
	    // parameter types exactly, so this finds getString(int) and not a boxed-Integer overload.
	    $method_getString_16 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getString", new java.lang.Class[] {Integer.TYPE});
	    $method_getTransno_17 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("getTransno", new java.lang.Class[] {});
	    // The parameter list here holds java.nio.ByteBuffer, loaded through the same caching idiom
	    // as the other class fields.
	    $method_setBuffer_18 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setBuffer", new java.lang.Class[] {(byteBufferClass!=null?byteBufferClass:(byteBufferClass=loadClass("java.nio.ByteBuffer")))});
	    // "[B" is the JVM binary name for byte[], which Class.forName accepts for array types.
	    $method_setBuffer_19 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setBuffer", new java.lang.Class[] {(byteArrayClass!=null?byteArrayClass:(byteArrayClass=loadClass("[B")))});
	    $method_setByte_20 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setByte", new java.lang.Class[] {Byte.TYPE});
	    $method_setBytes_21 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setBytes", new java.lang.Class[] {(byteArrayClass!=null?byteArrayClass:(byteArrayClass=loadClass("[B")))});
	    $method_setChar_22 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setChar", new java.lang.Class[] {Character.TYPE});
	    $method_setDouble_23 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setDouble", new java.lang.Class[] {Double.TYPE});
	    $method_setFloat_24 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setFloat", new java.lang.Class[] {Float.TYPE});
	    // The order of parameter types must match the declaration of setHeader(byte, byte, int).
	    // Supplying them in a different order would make getMethod throw.
	    $method_setHeader_25 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setHeader", new java.lang.Class[] {Byte.TYPE, Byte.TYPE, Integer.TYPE});
	    // Resolving this overload forces SswPacket to load while this stub class initializes, not
	    // later at the first setHeader call.
	    $method_setHeader_26 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setHeader", new java.lang.Class[] {(sswPacketClass!=null?sswPacketClass:(sswPacketClass=loadClass("com.qualaren.net.packet.SswPacket")))});
	    $method_setInt_27 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setInt", new java.lang.Class[] {Integer.TYPE});
	    $method_setLong_28 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setLong", new java.lang.Class[] {Long.TYPE});
	    $method_setShort_29 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setShort", new java.lang.Class[] {Short.TYPE});
	    $method_setString_30 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setString", new java.lang.Class[] {(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")))});
	    // This two-argument lookup reuses the String class cached by the line above, so
	    // java.lang.String is loaded only once.
	    $method_setString_31 = (iPacketClass!=null?iPacketClass:(iPacketClass=loadClass("com.qualaren.driver.net.IPacket"))).getMethod("setString", new java.lang.Class[] {(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String"))), Integer.TYPE});
	} catch (java.lang.NoSuchMethodException e) {
	    // If any of the lookups fails, the whole class fails to initialize. Every later attempt to
	    // use the class then fails as well, instead of a single method failing when it is called.
	    throw new java.lang.NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    /**
     * The RemoteRef passed in is kept by the superclass as the protected ref field that every
     * method below invokes through.
     */
    public PacketImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Turns the checked ClassNotFoundException into an Error, so it can be called inside the
     * field-initializing expressions of the static block without its own try.
     */
    static java.lang.Class loadClass(java.lang.String className) {
	try {
	    return java.lang.Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // Only the message is carried over. The original exception is not attached as a cause.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    /**
     * Mirrors IPacket.getBuffer. The byte array comes back unmarshalled from the remote call, so
     * changing the array this method returns does not change the remote object's buffer.
     */
    public byte[] getBuffer() throws RemoteException {
	try {
	    // Passes null rather than an empty array because the method takes no parameters. The long
	    // constant is the value paired with this particular method's handle.
	    Object result = ref.invoke(this, $method_getBuffer_0, null, -5832626705434966409L);
	    return ((byte[]) result);
	} catch (RuntimeException e) {
	    // RuntimeException and RemoteException are rethrown as they are. Their catch clauses must
	    // stay ahead of the Exception clause, or those exceptions would be wrapped too.
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // IPacket declares only RemoteException, so any other checked exception that reaches this
	    // point is wrapped in UnexpectedException, which is itself a RemoteException, with the
	    // original kept as its cause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public byte getByte() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getByte_1, null, 4215860505245878844L);
	    // Primitive results cross the wire boxed, so the byte arrives as a Byte and is unboxed
	    // here. A null result would throw NullPointerException at this unboxing.
	    return ((java.lang.Byte) result).byteValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public char getChar() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getChar_2, null, 8842578654226482725L);
	    // Same unboxing pattern as the other primitive getters, here from Character to char.
	    return ((java.lang.Character) result).charValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getCommand() throws RemoteException {
	try {
	    // getCommand, getDetail, getHeader, getHeaderSize, getInt, getLimitSize and getPacketSize
	    // all come back as an Integer and are unboxed with intValue.
	    Object result = ref.invoke(this, $method_getCommand_3, null, -2239820171795992392L);
	    return ((java.lang.Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getDetail() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getDetail_4, null, 6287601315358384976L);
	    return ((java.lang.Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public double getDouble() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getDouble_5, null, 1578421879104859276L);
	    // Unboxed from Double. The cast would throw ClassCastException if the remote side returned
	    // any other type, and that exception would pass through the RuntimeException clause
	    // unchanged.
	    return ((java.lang.Double) result).doubleValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public float getFloat() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getFloat_6, null, -1001128697481894505L);
	    // Float result, unboxed in the same way as the double getter.
	    return ((java.lang.Float) result).floatValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getHeader() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getHeader_7, null, -8834868976784831687L);
	    return ((java.lang.Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getHeaderSize() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getHeaderSize_8, null, -2603064258015064481L);
	    return ((java.lang.Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getInt() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getInt_9, null, 8565631889465877029L);
	    return ((java.lang.Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getLimitSize() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getLimitSize_10, null, -5135583757697680943L);
	    return ((java.lang.Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public long getLong() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getLong_11, null, 861713588329982957L);
	    // getLong and getTransno both receive a Long and unbox it to long.
	    return ((java.lang.Long) result).longValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public com.qualaren.net.packet.SswPacket getPacket() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getPacket_12, null, 5791704398631235003L);
	    // An object result needs only a cast, with no unboxing, so a null from the remote side is
	    // returned as null here.
	    return ((com.qualaren.net.packet.SswPacket) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getPacketSize() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getPacketSize_13, null, 3630071121481405722L);
	    return ((java.lang.Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public short getShort() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getShort_14, null, -1184511986837690589L);
	    // Short result, unboxed with shortValue.
	    return ((java.lang.Short) result).shortValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public java.lang.String getString() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getString_15, null, 3588264124367649661L);
	    // The no-argument getString overload, bound to handle 15. The int overload below uses
	    // handle 16.
	    return ((java.lang.String) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public java.lang.String getString(int index) throws RemoteException {
	try {
	    // The int index is wrapped in an Integer because invoke takes its arguments as an Object
	    // array. The receiving side unwraps it against the int parameter type of the handle.
	    Object result = ref.invoke(this, $method_getString_16, new java.lang.Object[] {new java.lang.Integer(index)}, -4434556081578011009L);
	    return ((java.lang.String) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public long getTransno() throws RemoteException {
	try {
	    Object result = ref.invoke(this, $method_getTransno_17, null, 7144214661291325799L);
	    // getTransno gets its result the same way as getLong.
	    return ((java.lang.Long) result).longValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setBuffer(java.nio.ByteBuffer buffer) throws RemoteException {
	try {
	    // The buffer object is passed as the only element of the argument array. A void method has
	    // no result, so invoke's return value is ignored.
	    ref.invoke(this, $method_setBuffer_18, new java.lang.Object[] {buffer}, 2099635976652651592L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setBuffer(byte[] raw) throws RemoteException {
	try {
	    // Uses handle 19, the byte[] overload. The array is marshalled as it is, so changing it
	    // after this call returns does not affect what the remote side received.
	    ref.invoke(this, $method_setBuffer_19, new java.lang.Object[] {raw}, 2002639757484938030L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setByte(byte data) throws RemoteException {
	try {
	    // The byte argument is boxed into a Byte to fit the Object array that invoke takes.
	    ref.invoke(this, $method_setByte_20, new java.lang.Object[] {new java.lang.Byte(data)}, -8894831760030861865L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setBytes(byte[] data) throws RemoteException {
	try {
	    // setBytes uses the same byte[] parameter type as setBuffer(byte[]) but its own handle and
	    // constant.
	    ref.invoke(this, $method_setBytes_21, new java.lang.Object[] {data}, 8067744580349704786L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setChar(char data) throws RemoteException {
	try {
	    // The char is boxed into a Character before the call.
	    ref.invoke(this, $method_setChar_22, new java.lang.Object[] {new java.lang.Character(data)}, 2780826099522085322L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setDouble(double data) throws RemoteException {
	try {
	    // The double is boxed into a Double.
	    ref.invoke(this, $method_setDouble_23, new java.lang.Object[] {new java.lang.Double(data)}, -5021850651149454546L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setFloat(float data) throws RemoteException {
	try {
	    // The float is boxed into a Float.
	    ref.invoke(this, $method_setFloat_24, new java.lang.Object[] {new java.lang.Float(data)}, -5935416217444226354L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int setHeader(byte cmd, byte detail, int size)
	throws RemoteException
    {
	try {
	    // The three arguments are boxed in the order declared by the Byte, Byte, Integer lookup
	    // for handle 25. Swapping cmd and detail here would not fail, because both are bytes, but
	    // would silently send the values in the wrong places.
	    Object result
		= ref.invoke(this, $method_setHeader_25,
			     new java.lang.Object[] {new java.lang.Byte(cmd),
						     new java.lang.Byte(detail),
						     new java.lang.Integer(size)
						     },
			     8449842864902136225L);
	    // Unlike the other setters, setHeader returns a value: an Integer that is unboxed to int.
	    return ((java.lang.Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int setHeader(com.qualaren.net.packet.SswPacket packet)
	throws RemoteException
    {
	try {
	    // The SswPacket is passed as the only element, with no boxing, and is marshalled by
	    // ref.invoke.
	    Object result
		= ref.invoke(this, $method_setHeader_26,
			     new java.lang.Object[] {packet},
			     -3183254222432357549L);
	    // Returns the int produced by the remote setHeader(SswPacket), unboxed in the same way as
	    // the three-argument overload.
	    return ((java.lang.Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setInt(int data) throws RemoteException {
	try {
	    // The int is boxed into an Integer.
	    ref.invoke(this, $method_setInt_27, new java.lang.Object[] {new java.lang.Integer(data)}, 6683509116510739016L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setLong(long data) throws RemoteException {
	try {
	    // The long is boxed into a Long.
	    ref.invoke(this, $method_setLong_28, new java.lang.Object[] {new java.lang.Long(data)}, -4812635851751564317L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setShort(short data) throws RemoteException {
	try {
	    // The short is boxed into a Short.
	    ref.invoke(this, $method_setShort_29, new java.lang.Object[] {new java.lang.Short(data)}, 2082354006670047545L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setString(java.lang.String data) throws RemoteException {
	try {
	    // Bound to handle 30, the single-String overload of setString.
	    ref.invoke(this, $method_setString_30, new java.lang.Object[] {data}, 930432273011535284L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void setString(java.lang.String data, int size) throws RemoteException {
	try {
	    // Handle 31 needs both elements, in the order String then Integer, to match the parameter
	    // list resolved in the static block.
	    ref.invoke(this, $method_setString_31, new java.lang.Object[] {data, new java.lang.Integer(size)}, -4326899955090789210L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
