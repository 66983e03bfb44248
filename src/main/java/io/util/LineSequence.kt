/*
 * Exposes a BufferedReader as a lazy sequence of lines. hasNext reads one line ahead into
 * nextValue, and next hands that line over and clears it, so repeated hasNext calls never skip a
 * line.
 */
package io.util

import java.io.BufferedReader
import java.util.NoSuchElementException

internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> {
        return object : Iterator<String> {
            private var nextValue: String? = null
            private var done = false

            override fun next(): String {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val answer = nextValue
                nextValue = null
                return answer!!
            }

            override fun hasNext(): Boolean {
                if(nextValue==null && !done){
                    nextValue = reader.readLine()

                    // After readLine returns null, done stops any further reads, so end of input
                    // stays final.
                    if(nextValue == null) done = true
                }

                return nextValue !=null
            }


        }
    }

}
