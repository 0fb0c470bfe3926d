/*
 * Builds FilesMultipartMapper objects around a FileRepository taken from the stored provider;
 * get() fetches the repository and passes it to newInstance.
 */
package com.syverix.credentialing.data.mapper.oai;

import dagger.internal.Factory;

import com.syverix.coredomain.repository.FileRepository;

import javax.inject.Provider;

public final class FilesMultipartMapper_Factory implements Factory {
  private Provider<FileRepository> fileRepositoryProvider;

  /**
   * The provider is stored without being resolved, so the repository is requested only when get()
   * runs.
   */
  public FilesMultipartMapper_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public FilesMultipartMapper get() {
    // One repository lookup per call; any exception from the provider propagates out of get().
    return newInstance(fileRepositoryProvider.get());
  }

  public static FilesMultipartMapper newInstance(FileRepository fileRepository) {
    return new FilesMultipartMapper(fileRepository);
  }
}
