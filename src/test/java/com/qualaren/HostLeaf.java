/*
 * A tree leaf holding a name and a port, parsed and printed through DataIO's field hooks;
 * callMethod echoes the method name with the leaf's name.
 */
package com.qualaren;

import com.qualaren.data.DataIO;
import com.qualaren.util.Str;

/** The host's data leaf: a node with a name (also its class ID) and a port. */
public class HostLeaf extends DataIO {
    public final StringBuilder name = new StringBuilder();
    public int port;

    @Override
    public String getClassID() {
        return name.toString();
    }

    @Override
    protected int setFieldData(String field, String value) {
        StringBuilder f = new StringBuilder(field);
        if (compareFieldID(f, "name")) return setString(name, value);
        if (!compareFieldID(f, "port")) return -1;
        // a2i gives 0 for text that is not a number, so port = x stores 0.
        port = a2i(value);
        return 0;
    }

    @Override
    protected int getFieldData(String field, Index idx, StringBuilder data) {
        StringBuilder f = new StringBuilder(Str.CheckNullString(field));
        // one is true when a single named field is asked for; then an unknown field gives -1,
        // while an empty field walks both fields and returns 0.
        boolean one = f.length() > 0 && idx.v >= 0;
        if (compareFieldID(f, "name", idx, data)) {
            getString(name.toString(), data, true);
            if (one) return 0;
        }
        if (compareFieldID(f, "port", idx, data)) {
            getInteger(port, data);
            if (one) return 0;
        }
        return one ? -1 : 0;
    }

    @Override
    public Object callMethod(String method, Object... arg) {
        // Arguments are ignored; calling hello on the leaf named sip gives hello:sip.
        return method + ":" + name;
    }
}
