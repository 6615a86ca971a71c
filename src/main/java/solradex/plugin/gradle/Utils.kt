/*
 * Provides console helpers that print the items of an iterator or the entries of a map, along with
 * a routine that copies a file or a directory tree into a target directory. When the target
 * already exists, the copy logs and skips it instead of failing.
 */
package solradex.plugin.gradle

import java.io.File

object Utils {
    fun dumpList(it: Iterator<Any>) {
       while (it.hasNext()){
           println("dumpList o : ${it.next()}")
       }
    }
    fun dumpList(it: Iterator<Any>, prefix:String) {
        while (it.hasNext()){
            println("dumpList ${prefix}:${it.next()}")
        }
    }
    fun dumpMap(map: Map<Any,Any>, prefix:String) {
        // An empty map prints only this notice, because the loop below then has nothing to print.
        if(map.isNullOrEmpty()){
            println("dumpList ${prefix}map is null")
        }
        for (it in map.keys){
            println("dumpList ${prefix}:key:${it} value:${map.get(it)}")
        }

    }


     /**
     * 从文件或者目录copy至目标目录
     *
     * @param override     是否覆盖已存在的目标文件
     */
    fun copyRecursively(file: File?, targetPath: String, override: Boolean = false) {
        if (file == null) return
        if (file.isDirectory) {
            // nameWithoutExtension cuts at the last dot, so a directory named conf.d is copied
            // into targetPath/conf.
            val dirName = file.nameWithoutExtension
            println("copyRecursively copy dir :${file} > ${targetPath}/$dirName")
            // The handler skips every file that fails and keeps going, so per-file errors never
            // stop the copy; a stack trace is printed only for errors other than an existing
            // target.
            file.copyRecursively(File("$targetPath/$dirName"), override) { file, ioException ->
                if (ioException !is FileAlreadyExistsException) {
                    ioException.printStackTrace()
                }
                OnErrorAction.SKIP
            }
        } else {
            val fileName = file.name
            val target = File("$targetPath/$fileName")
            println("copyRecursively copy file :${file} > ${targetPath}/$fileName ")
            try {
                // With override false an existing target makes copyTo throw
                // FileAlreadyExistsException, which the catch reports as a skip.
                file.copyTo(target, override, 1024)
            } catch (e: Exception) {
                if (e !is FileAlreadyExistsException) {
                    e.printStackTrace()
                } else {
                    println("copyRecursively copy file FileAlreadyExists ,skip :${target}")
                }

            }
        }
    }
}
