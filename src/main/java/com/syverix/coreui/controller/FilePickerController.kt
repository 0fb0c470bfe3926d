package com.syverix.coreui.controller

/** Lets the user take a picture or pick a document or image; each returns the file's URI, or null. */
interface FilePickerController {
    /**
     * Suspends until the user is done; null means no file came back.
     */
    suspend fun takePicture(title: String, description: String): String?

    suspend fun selectDocument(): String?

    suspend fun selectImage(): String?
}
