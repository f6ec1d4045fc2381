/*
 * Passes only ERROR and ASSERT events on to the Kotlin logger and drops every other priority
 * without output.
 */
package io.getstream.log

import io.getstream.log.kotlin.KotlinStreamLogger

/**
 * [StreamLogger] that only prints ERROR and ASSERT logs.
 */
public class ErrorStreamLogger : KotlinStreamLogger() {

    override fun log(priority: Priority, tag: String, message: String, throwable: Throwable?) {
        when (priority) {
            Priority.ERROR, Priority.ASSERT -> super.log(priority, tag, message, throwable)
            else -> Unit
        }
    }

    /**
     * A single shared instance, exposed to Java as a static field.
     */
    public companion object {
        @JvmStatic
        public val instance: ErrorStreamLogger = ErrorStreamLogger()
    }
}
