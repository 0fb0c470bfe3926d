package com.syverix.credentialing.data.mapper.oai;

import cj.g_2;

import com.syverix.coredomain.repository.FileRepository;

import ej.a_2;

/**
 * Builds FilesMultipartMapper from the FileRepository provider. The repository is fetched again on
 * every get(), not cached by this factory.
 */
public final class FilesMultipartMapper_Factory implements g_2 {
  private a_2<FileRepository> fileRepositoryProvider;

  @Override
  public FilesMultipartMapper get() {
    return newInstance(fileRepositoryProvider.get());
  }

  public static FilesMultipartMapper newInstance(FileRepository fileRepository) {
    return new FilesMultipartMapper(fileRepository);
  }
}
