import com.qualaren.data.DataIO;
import com.qualaren.data.ListIO;
import com.qualaren.driver.core.AgentObject;
import com.qualaren.driver.core.DataObjectImpl;
import com.qualaren.driver.core.IClassObject;
import com.qualaren.driver.core.IDataObject;
import com.qualaren.util.Str;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;
import java.rmi.server.UnicastRemoteObject;

/**
 * The library's central use, a remote data object. The host side is a small data tree that is also
 * the handler; the client side logs in and reads and writes the tree through RMI on 127.0.0.1.
 */
public class Example {
    /** One node of the host's tree: a name (also its class ID) and a port. */
    static class Node extends DataIO {
        /**
         * A StringBuilder so setString can fill it in place; its text is also the class ID, so a
         * node named core is reached as (core).
         */
        StringBuilder name = new StringBuilder();
        int port;

        @Override
        public String getClassID() {
            return name.toString();
        }

        @Override
        protected int setFieldData(String field, String value) {
            StringBuilder f = new StringBuilder(field);
            if (compareFieldID(f, "name")) return setString(name, value);
            if (!compareFieldID(f, "port")) return -1;
            // Text that is not a number sets the port to 0 rather than failing.
            port = a2i(value);
            return 0;
        }

        @Override
        protected int getFieldData(String field, Index idx, StringBuilder data) {
            StringBuilder f = new StringBuilder(Str.CheckNullString(field));
            // One is true only for a single named field. For an empty field, every field is
            // appended to data and the whole node is written.
            boolean one = f.length() > 0 && idx.v >= 0;
            if (compareFieldID(f, "name", idx, data)) {
                getString(name.toString(), data, true);
                if (one) return 0;
            }
            if (compareFieldID(f, "port", idx, data)) {
                getInteger(port, data);
                if (one) return 0;
            }
            // An unknown single field gives -1; a whole-node read gives 0 even if nothing matched.
            return one ? -1 : 0;
        }
    }

    /** The host's tree of nodes, and the handler that DataObjectImpl calls. */
    static class Handler extends ListIO {
        /**
         * A new token each run, so clients must log in again after a restart; sessionCheck accepts
         * only this value.
         */
        static final String TOKEN = java.util.UUID.randomUUID().toString();

        @Override
        protected DataIO newListNode() {
            return new Node();
        }

        @Override
        public Object callMethod(String method, Object... arg) {
            // Wrong credentials give an empty string, not null.
            if (method.equals("login")) return "admin".equals(arg[0]) && "secret".equals(arg[1]) ? TOKEN : "";
            if (method.equals("sessionCheck")) return TOKEN.equals(arg[0]);
            // Any method other than login and sessionCheck answers -1.
            return -1;
        }
    }

    public static void main(String[] args) throws Exception {
        // Without an argument, the standard RMI registry port is used.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1099;
        // The host name written into exported stubs; it must be set before anything is exported.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // A JVM can set the socket factory only once, and it must be set before the registry and
        // data object are exported.
        RMISocketFactory.setSocketFactory(new RMISocketFactory() {
            public Socket createSocket(String host, int p) throws IOException {
                // Every client connection goes to loopback, whatever host the stub names.
                return new Socket("127.0.0.1", p);
            }

            public ServerSocket createServerSocket(int p) throws IOException {
                // A backlog of 50, with the socket bound to loopback only.
                return new ServerSocket(p, 50, InetAddress.getByName("127.0.0.1"));
            }
        });

        // Host side: hand the tree in as the handler, export the data object and bind it.
        Registry registry = LocateRegistry.createRegistry(port);
        // The data object forwards calls to the handler held by AgentObject, so the handler is set
        // before clients can call.
        AgentObject.getInstance().setHandler(new Handler());
        DataObjectImpl dataObject = new DataObjectImpl(port);
        // Rebind replaces any object already bound under this name.
        registry.rebind("dataObject", dataObject);

        // Client side: look the data object up and use it.
        IDataObject remote = (IDataObject) LocateRegistry.getRegistry("127.0.0.1", port).lookup("dataObject");
        String token = remote.login("admin", "secret");
        System.out.println("login: " + token);
        // On an empty list, index [0] appends a new node.
        System.out.println("setParam [0]: " + remote.setParam(token, "[0]", "{name = core, port = 5060}"));
        System.out.println("setParam [1]: " + remote.setParam(token, "[1]", "{name = sip, port = 5061}"));
        System.out.println("getParam [1].name: " + remote.getParam(token, "[1].name"));
        System.out.println("getParam: " + remote.getParam(token, ""));
        // Returns a remote object for the node whose name is core; calls on it act on the host's
        // node.
        IClassObject core = remote.getFieldObject(token, "(core)");
        System.out.println("getFieldObject (core), port: " + core.getParam("port"));
        // A token that sessionCheck refuses gives -1 and leaves the tree unchanged.
        System.out.println("setParam with a wrong token: " + remote.setParam("wrong", "[0]", "port = 1"));

        // Force is true, so calls still in progress are cut off.
        UnicastRemoteObject.unexportObject(dataObject, true);
        UnicastRemoteObject.unexportObject(registry, true);
        // getFieldObject exported a ClassObjectImpl that only the library holds, which keeps RMI running.
        System.exit(0);
    }
}
