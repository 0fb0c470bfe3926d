/*
 * Builds UserDocumentsRepositoryImpl from seven collaborators: a FileRepository, two API clients,
 * an AccountRefresher, and mappers for multipart files, document lists and document details. The
 * constructor keeps each as a Provider. get() resolves all seven in one pass and hands them to
 * newInstance, which calls the repository constructor with the values in the same order. Nothing
 * is cached between calls, so each get() asks every provider again.
 */
package com.syverix.credentialing.data.repository;

import dagger.internal.Factory;

import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.coredomain.repository.FileRepository;
import com.syverix.credentialing.data.api.CoreCredentialsApi;
import com.syverix.credentialing.data.api.CredentialsApi;
import com.syverix.credentialing.data.mapper.documents.DocumentDetailsMapper;
import com.syverix.credentialing.data.mapper.documents.DocumentsListMapper;
import com.syverix.credentialing.data.mapper.oai.FilesMultipartMapper;

import javax.inject.Provider;

public final class UserDocumentsRepositoryImpl_Factory implements Factory {
  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<CoreCredentialsApi> coreCredentialsApiProvider;

  private Provider<CredentialsApi> credentialsApiProvider;

  private Provider<AccountRefresher> accountRefresherProvider;

  private Provider<FilesMultipartMapper> filesMultipartMapperProvider;

  private Provider<DocumentsListMapper> documentsListMapperProvider;

  private Provider<DocumentDetailsMapper> documentDetailsMapperProvider;

  /**
   * Providers are stored without checks; a null one surfaces as an exception in get(), not here.
   */
  public UserDocumentsRepositoryImpl_Factory(Provider<FileRepository> fileRepositoryProvider, Provider<CoreCredentialsApi> coreCredentialsApiProvider, Provider<CredentialsApi> credentialsApiProvider, Provider<AccountRefresher> accountRefresherProvider, Provider<FilesMultipartMapper> filesMultipartMapperProvider, Provider<DocumentsListMapper> documentsListMapperProvider, Provider<DocumentDetailsMapper> documentDetailsMapperProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.coreCredentialsApiProvider = coreCredentialsApiProvider;
    this.credentialsApiProvider = credentialsApiProvider;
    this.accountRefresherProvider = accountRefresherProvider;
    this.filesMultipartMapperProvider = filesMultipartMapperProvider;
    this.documentsListMapperProvider = documentsListMapperProvider;
    this.documentDetailsMapperProvider = documentDetailsMapperProvider;
  }

  @Override
  public UserDocumentsRepositoryImpl get() {
    // Arguments are evaluated left to right, so the file repository is requested first and the
    // document details mapper last; a provider that throws stops the later ones from being asked.
    return newInstance(fileRepositoryProvider.get(), coreCredentialsApiProvider.get(), credentialsApiProvider.get(), accountRefresherProvider.get(), filesMultipartMapperProvider.get(), documentsListMapperProvider.get(), documentDetailsMapperProvider.get());
  }

  /**
   * Seven parameters in a fixed order; CoreCredentialsApi and CredentialsApi are separate types,
   * so the compiler rejects a swap of those two.
   */
  public static UserDocumentsRepositoryImpl newInstance(FileRepository fileRepository,
      CoreCredentialsApi coreCredentialsApi, CredentialsApi credentialsApi,
      AccountRefresher accountRefresher, FilesMultipartMapper filesMultipartMapper,
      DocumentsListMapper documentsListMapper, DocumentDetailsMapper documentDetailsMapper) {
    return new UserDocumentsRepositoryImpl(fileRepository, coreCredentialsApi, credentialsApi, accountRefresher, filesMultipartMapper, documentsListMapper, documentDetailsMapper);
  }
}
