/*
 * Downloads a remote file into a local temp file, builds the document list from the credentials
 * response, uploads document pages as multipart parts and fetches one document's details. Data
 * crosses two credential APIs and is shaped by mappers. Temp files come from the file repository,
 * and a successful upload is followed by an account refresh.
 */
package com.syverix.credentialing.data.repository

import com.syverix.coredata.getOrThrow as checkResponse
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.coredomain.repository.FileRepository
import com.syverix.credentialing.data.api.CoreCredentialsApi
import com.syverix.credentialing.data.api.CredentialsApi
import com.syverix.credentialing.data.mapper.documents.DocumentDetailsMapper
import com.syverix.credentialing.data.mapper.documents.DocumentsListMapper
import com.syverix.credentialing.data.mapper.oai.FilesMultipartMapper
import com.syverix.credentialing.domain.model.documents.DocumentDetails
import com.syverix.credentialing.domain.model.documents.DocumentsList
import com.syverix.credentialing.domain.repository.UserDocumentsRepository
import okhttp3.MultipartBody

internal class UserDocumentsRepositoryImpl(
    private val fileRepository: FileRepository,
    private val coreCredentialsApi: CoreCredentialsApi,
    private val credentialsApi: CredentialsApi,
    private val accountRefresher: AccountRefresher,
    private val filesMultipartMapper: FilesMultipartMapper,
    private val documentsListMapper: DocumentsListMapper,
    private val documentDetailsMapper: DocumentDetailsMapper,
) : UserDocumentsRepository {

    override suspend fun readDocumentText(url: String): String {
        val body = credentialsApi.downloadFile(url)
        // The MIME subtype becomes the temp file's extension; for example, "application/pdf" gives
        // ".pdf". When the response has no content type, ".jpg" is used.
        val fileExtensionSubtype = body.contentType()?.subtype ?: "jpg"
        val file = fileRepository.createTempFile(".$fileExtensionSubtype")

        // Both streams are closed by use, even if the copy throws partway through.
        body.byteStream().use { inputStream ->
            file.outputStream().use { fileOutputStream ->
                inputStream.buffered().copyTo(fileOutputStream)
            }
        }
        // The result is the saved copy's path as reported by the file repository, not the file's
        // contents.
        return fileRepository.getFilePath(file)
    }

    override suspend fun getDocumentsList(type: DocumentsListType): DocumentsList {
        val response = coreCredentialsApi.getCredentials()
        return documentsListMapper.toDocumentsList(response, type)
    }

    override suspend fun uploadDocumentFiles(documentDefinitionId: String, files: List<String>, deleteUploadedFiles: Boolean) {
        val fileParts = filesMultipartMapper.createAttachmentParts(files)
        // A "delete_pages" form field is sent with the files, set to "1" when deleteUploadedFiles
        // is true and "0" otherwise.
        val params = MultipartBody.Part.createFormData("delete_pages", if (deleteUploadedFiles) "1" else "0")

        val paramsAndFiles = (fileParts + params)

        // checkResponse is getOrThrow renamed on import, so a failed upload throws here and the
        // account refresh below is skipped.
        credentialsApi.uploadDocumentFiles(documentDefinitionId, attachments = paramsAndFiles).checkResponse()

        refreshAccount()
    }

    override suspend fun getDocumentDetails(url: String): DocumentDetails {
        val docDetails = credentialsApi.getDocument(url).document

        return documentDetailsMapper.toDocumentDetails(docDetails)
    }

    /**
     * Delegates to the account refresher, and is called after each upload that passes the response
     * check.
     */
    suspend fun refreshAccount() {
        accountRefresher.refreshAccount()
    }
}
