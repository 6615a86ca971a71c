/*
 * File helpers: a regular-file check by path, and a delete that skips files already absent.
 */
package tv.huan.liblogupload.util

import java.io.File

class FileUtil {
    object StaticFun {
        fun fileIsExists(path: String): Boolean = File(path).isFile

        fun deleteFile(file: File) {
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
