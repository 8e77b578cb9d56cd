/*
 * Reads the whole stream as UTF-8 text, then closes it, which also closes the passed stream.
 */
package de.belsanex.busguide.utils

import java.io.InputStream

import okio.Okio

fun readFile(stream: InputStream): String {
    val input = Okio.buffer(Okio.source(stream))
    val string = input.readUtf8()
    input.close()
    return string
}
