/*
 * Supplies DocumentsCache instances. Both get() and the static creator call the no-argument
 * constructor, so every call returns a new, separate cache.
 */
package com.syverix.credentialing.domain.usecase.documents;

import dagger.internal.Factory;

public final class DocumentsCache_Factory implements Factory<DocumentsCache> {
  @Override
  public DocumentsCache get() {
    return newDocumentsCache();
  }

  public static DocumentsCache newDocumentsCache() {
    return new DocumentsCache();
  }

  public static final class InstanceHolder {
    private static final DocumentsCache_Factory INSTANCE = new DocumentsCache_Factory();
  }
}
