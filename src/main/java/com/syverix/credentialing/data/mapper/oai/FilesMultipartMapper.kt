/*
 * Turns file URIs into form-data parts for an attachments upload, with three parts per file: a
 * name, a one-based page number and a body. The size, type, name and bytes are all taken from
 * FileRepository.
 */
package com.syverix.credentialing.data.mapper.oai

import com.syverix.coredomain.repository.FileRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * Builds multipart request bodies from file URIs without loading file bytes into memory.
 * The OkHttp [RequestBody.writeTo] callback streams the file content to the sink on demand.
 */
internal class FilesMultipartMapper constructor(
    private val fileRepository: FileRepository
) {
    fun createRequestBody(uri: String): RequestBody {
        return object : RequestBody() {
            /**
             * A value of -1 tells OkHttp that the length is unknown.
             */
            override fun contentLength(): Long = fileRepository.getFileSize(uri) ?: -1L

            override fun contentType() =
                fileRepository.getMimeType(uri)?.toMediaTypeOrNull()

            override fun writeTo(sink: BufferedSink) {
                // The stream is opened on each write, so writing the body again rereads the file.
                // A null stream throws IllegalArgumentException.
                val inputStream = requireNotNull(fileRepository.openInputStream2(uri))
                // use closes the source and its stream even if writing fails.
                inputStream.source().use { source ->
                    sink.writeAll(source)
                }
            }
        }
    }

    fun createAttachmentParts(filePaths: List<String>): List<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()
        // Field indexes start at zero and page numbers start at one, so the second URI yields
        // attachments[1][page_number] = 2.
        filePaths.forEachIndexed { index, uri ->
            val pageNumber = index + 1
            // When the repository gives no name, the text after the last slash becomes the file
            // name.
            val fileName = fileRepository.getFileName(uri) ?: uri.split("/").last()

            parts.addAll(
                listOf(
                    MultipartBody.Part.createFormData(
                        "attachments[$index][file_name]",
                        fileName
                    ),
                    MultipartBody.Part.createFormData(
                        "attachments[$index][page_number]",
                        pageNumber.toString()
                    ),
                    MultipartBody.Part.createFormData(
                        "attachments[$index][file]",
                        fileName,
                        createRequestBody(uri)
                    )
                )
            )
        }

        return parts
    }
}
