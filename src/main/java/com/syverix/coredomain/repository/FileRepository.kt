/*
 * Declares file access by URI string: opening streams, reading size, name and MIME type, and
 * making temp files.
 */
package com.syverix.coredomain.repository

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

interface FileRepository {
    @Throws(FileNotFoundException::class)
    fun openInputStream2(uri: String): InputStream?
    fun createTempFile(suffix: String): File
    fun getMimeType(uri: String): String?
    fun getFilePath(file: File): String
    @Throws(FileNotFoundException::class)
    fun getFileSize(uri: String): Long?
    fun getFileName(uri: String): String?
}
