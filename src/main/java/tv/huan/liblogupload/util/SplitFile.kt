package tv.huan.liblogupload.util

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Cuts a log file that is longer than [size] bytes down to its last [size] bytes, the newest lines.
 */
class SplitFile(private val path: String, private val size: Long) {

    /**
     * Writes the kept part to [target] and returns the path of the file to use: [target], or
     * [path] itself when it is missing or already short enough.
     */
    @Throws(IOException::class)
    fun spiltFile(target: String): String {
        val source = File(path)
        if (!source.isFile || source.length() <= size) {
            return path
        }
        val tail = ByteArray(size.toInt())
        RandomAccessFile(source, "r").use {
            it.seek(source.length() - size)
            it.readFully(tail)
        }
        File(target).writeBytes(tail)
        return target
    }
}
