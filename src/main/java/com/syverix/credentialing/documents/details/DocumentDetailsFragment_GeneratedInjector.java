/*
 * Declares the hook a Hilt component implements to fill a DocumentDetailsFragment's injected
 * members.
 */
package com.syverix.credentialing.documents.details;

public interface DocumentDetailsFragment_GeneratedInjector {
  void inject(DocumentDetailsFragment documentDetailsFragment);
}
