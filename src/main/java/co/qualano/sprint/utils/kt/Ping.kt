/*
 * Runs the system ping command once against a host and reads its standard output line by line. The
 * first output line is only logged. Each later line goes to getTime, which returns the text after
 * "time=" with "ms" removed, and the first time found is parsed to a Double. If no line yields a
 * time, -1.0 is returned.
 */
package co.qualano.sprint.utils.kt

import android.util.Log

class Ping {
    companion object {
        private fun getTime(console: String): String? {
            val consoleLines = console.split("\n")
            for (line in consoleLines) {
                if (!line.contains("time=")) continue
                // indexOf is used only after contains has matched, so it is never -1 here.
                val timeIndex = line.indexOf("time=", ignoreCase = false)
                // For example, "64 bytes: icmp_seq=1 ttl=57 time=12.3 ms" yields "12.3 ", a space
                // then "ms" having followed the number.
                val time = line.substring(timeIndex + "time=".length).replace("ms", "")
                Log.e("Ping",time)
                return time
            }
            return null
        }

        fun ping(host: String): Double {
            // host is passed as a single argument so it cannot add further options
            val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", host))
            if (process != null){
                process.inputStream.bufferedReader().run {
                    var line:String? = readLine()
                    while (line != null) {
                        Log.e("Ping", "console:$line")
                        line = readLine()
                        line?.let {
                            val time = getTime(it)
                            time?.let {
                                Log.e("Ping", "time=: $it")
                                return it.toDouble()
                            }
                        }
                    }
                }
                process.destroy()
            }else{
                Log.i("Ping","$host ping fail: process is null.")
            }
            // Reached when no output line after the first contains "time=".
            return -1.0
        }
    }
}
