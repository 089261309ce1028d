package com.qualaren;

import com.qualaren.data.DataIO;
import com.qualaren.data.ListIO;

/** The host's data tree of HostLeaf nodes, and the handler that DataObjectImpl calls. */
public class HostTree extends ListIO {
    /**
     * A fixed token so tests can compare it.
     */
    public static final String TOKEN = "token-1";
    public Object[] lastCall;

    @Override
    protected DataIO newListNode() {
        return new HostLeaf();
    }

    @Override
    public Object callMethod(String method, Object... arg) {
        // Kept before dispatch so tests see the exact arguments, including any the data object
        // adds.
        lastCall = arg;
        if (method.equals("login")) return "admin".equals(arg[0]) && "secret".equals(arg[1]) ? TOKEN : "";
        if (method.equals("sessionCheck")) return TOKEN.equals(arg[0]);
        // Other methods echo their name back.
        return method;
    }
}
