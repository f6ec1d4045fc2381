/*
 * Wraps each whole-word match of the patterns, which are used as raw regex, in an HTML color span.
 * An empty pattern list returns the string unchanged.
 */
package com.welsanex.lepucare.util

import kotlin.text.Regex

fun String.highlightText(
    patterns: List<String>,
    color: String = "#4AD7C0",
    highlightStart: String = """<span style="color:COLOR_PLACEHOLDER;">""",
    highlightEnd: String = "</span>"
): String {
    if (patterns.isEmpty()) return this
    val regex = patterns
        .joinToString("|", "(", ")") {
            "(?<!\\w)" + it + "(?!\\w)"
        }.toRegex()
    return replace(regex) { m ->  "${highlightStart.replace("COLOR_PLACEHOLDER",color)}${m.value}${highlightEnd}" }
}
