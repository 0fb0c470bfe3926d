/*
 * Implements DocumentDetailsViewModel.Factory by forwarding create to
 * DocumentDetailsViewModel_Factory.get, so callers pass only the source screen while the delegate
 * supplies the injected dependencies.
 */
package com.syverix.credentialing.documents.details;

import com.syverix.coredomain.model.documents.DocumentsListType;

public final class DocumentDetailsViewModel_Factory_Impl implements DocumentDetailsViewModel.Factory {
  private DocumentDetailsViewModel_Factory delegateFactory;

  public DocumentDetailsViewModel_Factory_Impl(DocumentDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DocumentDetailsViewModel create(DocumentsListType sourceScreen) {
    return delegateFactory.get(sourceScreen);
  }
}
