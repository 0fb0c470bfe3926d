/*
 * Declares the hook a Hilt component implements to fill a DocumentsListFragment's injected
 * members.
 */
package com.syverix.credentialing.documents.list;

public interface DocumentsListFragment_GeneratedInjector {
  void inject(DocumentsListFragment documentsListFragment);
}
