/*
 * Declaration order is the level order, so comparing ordinals compares severity.
 */
package com.galvilio.logger;

/** Log levels of ICLogger, lowest first; the ordinal is the level passed to the native logger. */
public enum ICLogLevel {
    kLogLevelVerbose,
    kLogLevelDebug,
    kLogLevelInfo,
    kLogLevelWarn,
    kLogLevelError,
    kLogLevelFatal
}
