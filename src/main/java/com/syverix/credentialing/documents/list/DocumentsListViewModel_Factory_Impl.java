/*
 * Implements DocumentsListViewModel.Factory by forwarding create to
 * DocumentsListViewModel_Factory.get. The constructor is package-private, so only code in this
 * package can build it.
 */
package com.syverix.credentialing.documents.list;

import com.syverix.coredomain.model.documents.DocumentsListType;

public final class DocumentsListViewModel_Factory_Impl implements DocumentsListViewModel.Factory {
  private DocumentsListViewModel_Factory delegateFactory;

  DocumentsListViewModel_Factory_Impl(DocumentsListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DocumentsListViewModel create(DocumentsListType screenType) {
    return delegateFactory.get(screenType);
  }
}
