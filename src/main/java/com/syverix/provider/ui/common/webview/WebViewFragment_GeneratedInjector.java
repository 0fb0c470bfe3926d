/*
 * Interface the component must implement so Hilt_WebViewFragment can inject a WebViewFragment.
 */
package com.syverix.provider.ui.common.webview;

public interface WebViewFragment_GeneratedInjector {
  void inject(WebViewFragment webViewFragment);
}
