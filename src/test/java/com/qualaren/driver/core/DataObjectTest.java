/*
 * Exports a DataObjectImpl with a HostTree as the AgentObject handler and calls it through its own
 * stub on loopback, checking login, token-checked access to the tree and how arguments reach the
 * handler. Each test exports a fresh object on an anonymous port 0 and unexports it afterwards.
 */
package com.qualaren.driver.core;

import static org.junit.jupiter.api.Assertions.*;

import com.qualaren.HostTree;
import com.qualaren.Loopback;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DataObjectTest {
    HostTree handler = new HostTree();
    DataObjectImpl impl;
    IDataObject remote;

    @BeforeEach
    void export() throws Exception {
        Loopback.rmi();
        AgentObject.getInstance().setHandler(handler);
        impl = new DataObjectImpl(0);
        // toStub gives the client view straight from the exported object, with no registry.
        remote = (IDataObject) RemoteObject.toStub(impl);
    }

    @AfterEach
    void unexport() throws Exception {
        UnicastRemoteObject.unexportObject(impl, true);
    }

    @Test
    void loginThenReadAndWriteTheTree() throws Exception {
        assertEquals("", remote.login("admin", "wrong"));
        String token = remote.login("admin", "secret");
        assertEquals(HostTree.TOKEN, token);
        // The handler's login receives user, password and the caller's address.
        assertArrayEquals(new Object[] {"admin", "secret", "127.0.0.1"}, handler.lastCall);

        assertEquals(0, remote.setParam(token, "[0]", "{name = core, port = 5060}"));
        assertEquals("5060", remote.getParam(token, "(core).port"));
        IClassObject node = remote.getFieldObject(token, "(core)");
        assertEquals("{name = 'core', port = 5060}", node.getParam(""));
        // The returned node object writes through to the host tree, as the read by index shows.
        assertEquals(0, node.setParam("port", "5070"));
        assertEquals("5070", remote.getParam(token, "[0].port"));
        assertEquals("ping:core", remote.callMethod(token, "[0]", "ping"));
        // An unknown child gives no remote object.
        assertNull(remote.getFieldObject(token, "(none)"));
    }

    @Test
    void badTokenIsRefused() throws Exception {
        handler.setParam("[0]", "name = core");
        // Each call refuses a bad token in its own way, -1, empty text or null, and the tree is
        // left unchanged.
        assertEquals(-1, remote.setParam("bad", "[0]", "port = 1"));
        assertEquals("", remote.getParam("bad", "[0]"));
        assertNull(remote.getFieldObject("bad", "(core)"));
        assertNull(remote.callMethod("bad", "[0]", "ping"));
        StringBuilder sb = new StringBuilder();
        handler.getParam("[0]", sb);
        assertEquals("{name = 'core', port = 0}", sb.toString());
    }

    @Test
    void packetCallsPassTokenAndGroupFirst() throws Exception {
        // The result is the handler's answer, its method name, and the arguments arrive token
        // first, then group, then the rest.
        assertEquals("reqPacket", remote.reqPacket("t", "group", 1, "two"));
        assertArrayEquals(new Object[] {"t", "group", 1, "two"}, handler.lastCall);
    }
}
