/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served): the log levels the
 * app names.
 */
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        DEBUG,
        INFO
    }
}
