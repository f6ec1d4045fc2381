/*
 * Fans each log call out to every child logger in list order, passing along the same priority,
 * tag, message and throwable.
 */
package io.getstream.log

/**
 * [StreamLogger] that delegates to other loggers (children).
 */
public class CompositeStreamLogger(private val children: List<StreamLogger>) : StreamLogger {

    public constructor(vararg children: StreamLogger) : this(children.toList())

    /**
     * An empty child list drops the event.
     */
    override fun log(priority: Priority, tag: String, message: String, throwable: Throwable?): Unit =
        children.forEach { log -> log.log(priority, tag, message, throwable) }
}
