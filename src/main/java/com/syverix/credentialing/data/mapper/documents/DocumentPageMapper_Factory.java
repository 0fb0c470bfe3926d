/*
 * Creates DocumentPageMapper, which takes no dependencies, so get returns a new instance on each
 * call.
 */
package com.syverix.credentialing.data.mapper.documents;

import dagger.internal.Factory;

public final class DocumentPageMapper_Factory implements Factory<DocumentPageMapper> {
  @Override
  public DocumentPageMapper get() {
    return createDocumentPageMapper();
  }

  public static DocumentPageMapper createDocumentPageMapper() {
    return new DocumentPageMapper();
  }

  public static final class InstanceHolder {
    /**
     * Factory instance held for shared use, created when InstanceHolder is first initialized.
     */
    private static final DocumentPageMapper_Factory INSTANCE = new DocumentPageMapper_Factory();
  }
}
