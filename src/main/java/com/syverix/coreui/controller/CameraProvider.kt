package com.syverix.coreui.controller

import android.net.Uri
import com.syverix.coredomain.repository.FileRepository

/** Where the camera writes a new picture: a fresh, writable content URI on each call. */
interface CameraProvider {
    fun createPictureUri(): Uri
}

/** Pictures go to new temporary files of [fileRepository], shared through its content URIs. */
class FileCameraProvider(private val fileRepository: FileRepository) : CameraProvider {
    /**
     * Each call creates a new temp file with the .jpg suffix, so an earlier picture is not
     * overwritten.
     */
    override fun createPictureUri(): Uri = Uri.parse(fileRepository.getFilePath(fileRepository.createTempFile(".jpg")))
}
