/*
 * Hands out one lazily created, process-wide instance from getLogger, whatever class is passed in,
 * so every caller shares its single slf4j logger. msg writes at error level, debug discards its
 * text, and error(String, Object) bypasses slf4j, printing to standard output or a stack trace.
 */
package com.qualaren.util;

import org.slf4j.LoggerFactory;

public class Logger extends Thread {

    public org.slf4j.Logger log = LoggerFactory.getLogger(getClass());
    static Logger logger;

    public static synchronized Logger getLogger(Class aClass) {
        if (logger == null) {
            logger = new Logger();
        }
        return logger;
    }

    public void msg(String msg) {
        log.error("{}", msg);
    }

    public void info(String info) {
        log.info(info);
    }

    public void debug(String info) {
    }

    public void error(Object obj) {
        if (obj instanceof Exception) {
            log.error("", (Exception) obj);
        } else {
            log.error("{}", obj.toString());
        }
    }
    public void error(String str, Object obj) {
        System.out.println(str);
        if (obj instanceof Exception) {
            ((Exception)obj).printStackTrace();
        } else {
            System.out.println(obj);
        }
    }
}
