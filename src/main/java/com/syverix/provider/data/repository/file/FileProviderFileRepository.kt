/*
 * Gives the domain layer file access on Android. Content URI strings are parsed and resolved
 * through the app's ContentResolver for streams, MIME types, sizes and names. Temporary files are
 * made in a cache subfolder and turned back into URI strings through FileProvider. The methods
 * share only the application context and keep no state of their own.
 */
package com.syverix.provider.data.repository.file

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile

import com.syverix.coredomain.repository.FileRepository

import java.io.File
import java.io.InputStream

import kotlin.io.path.createTempFile

class FileProviderFileRepository constructor(
    private val applicationContext: Context,
) : FileRepository {

    override fun openInputStream2(uri: String): InputStream? {
        return applicationContext.contentResolver.openInputStream(Uri.parse(uri))
    }

    /**
     * The "public" folder under cacheDir is created on demand, and mkdir just returns false when
     * it already exists. The new file gets a generated name ending in the suffix, such as ".jpg".
     */
    override fun createTempFile(suffix: String): File {
        return File(applicationContext.cacheDir, "public").also {
            it.mkdir()
        }.let {
            createTempFile(it.toPath(), suffix = suffix).toFile()
        }
    }

    override fun getMimeType(uri: String): String? {
        return applicationContext.contentResolver.getType(Uri.parse(uri))
    }

    /**
     * The file must lie under a path configured for this FileProvider authority, or getUriForFile
     * throws IllegalArgumentException.
     */
    override fun getFilePath(file: File): String {
        return FileProvider.getUriForFile(
            applicationContext, "com.syverix.provider.fileprovider", file
        ).toString()
    }

    override fun getFileSize(uri: String): Long? {
        // Returns null when the provider gives no descriptor. use closes the descriptor once its
        // size is read.
        return applicationContext.contentResolver.openFileDescriptor(Uri.parse(uri), "r")?.use { it.statSize }
    }

    override fun getFileName(uri: String): String? {
        val parsedUri = Uri.parse(uri)
        // Only document URIs get a name here, and any other URI yields null.
        return if (DocumentFile.isDocumentUri(applicationContext, parsedUri)) {
            DocumentFile.fromSingleUri(applicationContext, parsedUri)?.name
        } else {
            null
        }
    }
}
