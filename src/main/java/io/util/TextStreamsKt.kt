/*
 * Provides character-stream helpers. copyTo drains a Reader into a Writer chunk by chunk, and
 * readText collects a Reader through it. forEachLine walks the lines of a buffered reader and
 * closes it afterwards. URL.readBytes reads a whole response through FirebasePerfUrlConnection.
 */
package io.util

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.net.URL

public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

public fun Reader.forEachLine(action: (line: String) -> Unit): Unit = this.buffered().use {
    it.lineSequence().forEach(action)
}

/**
 * constrainOnce makes a second iteration throw, because the reader can only be consumed once.
 */
public fun BufferedReader.lineSequence(): Sequence<String> = LineSequence(this).constrainOnce()

public fun URL.readBytes(): ByteArray = FirebasePerfUrlConnection.openStream(this).use { it.readBytes() }

public fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
