/*
 * Every method has an empty body, so all log calls are dropped, although callers still build their
 * message strings.
 */
package com.obnonix.wusanyo.utils;

/**
 * 日志打印类（当前实现不输出任何日志）
 */

public class Logger {
    public static void error(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void warn(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }
}
