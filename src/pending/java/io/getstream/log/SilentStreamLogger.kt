package io.getstream.log

/**
 * [StreamLogger] that does not output anything. It's a no-op
 * [StreamLogger].
 */
public class SilentStreamLogger : StreamLogger {

    override fun log(priority: Priority, tag: String, message: String, throwable: Throwable?) {
        // no-op
    }

    /**
     * A shared instance; this logger has no state to keep apart.
     */
    public companion object {
        @JvmStatic
        public val instance: SilentStreamLogger = SilentStreamLogger()
    }
}
