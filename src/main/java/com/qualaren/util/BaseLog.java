/*
 * Gives every subclass a log field holding the one shared Logger instance.
 */
package com.qualaren.util;

public abstract class BaseLog {

    public Logger log;

    public BaseLog() {
        log = Logger.getLogger(getClass());
    }

}
