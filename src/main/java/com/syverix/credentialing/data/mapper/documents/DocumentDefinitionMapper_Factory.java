/*
 * Creates DocumentDefinitionMapper, which needs no dependencies, so every get call constructs a
 * new instance.
 */
package com.syverix.credentialing.data.mapper.documents;

import dagger.internal.Factory;

public final class DocumentDefinitionMapper_Factory implements Factory<DocumentDefinitionMapper> {
  @Override
  public DocumentDefinitionMapper get() {
    return createDocumentDefinitionMapper();
  }

  public static DocumentDefinitionMapper createDocumentDefinitionMapper() {
    return new DocumentDefinitionMapper();
  }

  public static final class InstanceHolder {
    /**
     * Single factory instance, created when InstanceHolder is first initialized.
     */
    private static final DocumentDefinitionMapper_Factory INSTANCE = new DocumentDefinitionMapper_Factory();
  }
}
