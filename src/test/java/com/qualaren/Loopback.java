package com.qualaren;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

/** Keeps every RMI socket of the test run on 127.0.0.1. */
public final class Loopback {
    private static boolean set;

    public static synchronized void rmi() throws IOException {
        // RMISocketFactory.setSocketFactory throws if a factory is already set, so the flag lets
        // every test setup call this.
        if (set) return;
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        RMISocketFactory.setSocketFactory(new RMISocketFactory() {
            public Socket createSocket(String host, int port) throws IOException {
                return new Socket("127.0.0.1", port);
            }

            public ServerSocket createServerSocket(int port) throws IOException {
                return new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            }
        });
        set = true;
    }
}
