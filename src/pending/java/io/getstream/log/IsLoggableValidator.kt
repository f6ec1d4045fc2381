package io.getstream.log

/**
 * Checks whether a log event with the given [priority] and [tag]
 * should be logged.
 */
public fun interface IsLoggableValidator {
    /**
     * As a fun interface it can be written as a lambda taking priority and tag.
     */
    public fun isLoggable(priority: Priority, tag: String): Boolean
}
