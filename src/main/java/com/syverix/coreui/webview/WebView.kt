/*
 * Hosts an Android WebView inside Compose: it loads a URL with extra request headers, shows a thin
 * progress bar while the page loads, and swaps in a retry error view when the main document fails.
 * Remembered state (loading flag, progress, error flag, view reference, last refresh cycle) is
 * written by the WebView's client callbacks, and those writes drive recomposition. Caller-supplied
 * clients get each forwarded callback before the local state is updated. Changing refreshCycle
 * reloads the view that already exists instead of building a new one.
 */
@file:ExcludeFromJacocoGeneratedReport

package com.syverix.coreui.webview

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.Box
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.FakeToolbarShadowForLightTheme
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.message.TryAgainErrorView

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebView(
    modifier: Modifier = Modifier,
    url: String,
    headers: Map<String, String> = emptyMap(),
    customWebViewClient: WebViewClient? = null,
    customWebChromeClient: WebChromeClient? = null,
    drawTopShadow: Boolean = false,
    refreshCycle: Int = 0
) {
    // Starts as true so the progress bar is visible before the first WebView callback arrives.
    var isLoading by remember {
        mutableStateOf(true)
    }

    var progress by remember {
        mutableIntStateOf(0)
    }

    var showTryAgainError by remember {
        mutableStateOf(false)
    }

    // Set inside the factory so a later refresh can call reload on the live view. A retry creates
    // a new view and overwrites this reference.
    var webViewRef by remember {
        mutableStateOf<WebView?>(null)
    }

    // Starts at 0, so the default refreshCycle of 0 causes no reload on first composition.
    var lastRefreshCycle by remember {
        mutableIntStateOf(0)
    }

    // For example, refreshCycle going from 0 to 1 resets the bar, reloads the page and stores 1.
    // Later recompositions that still pass 1 do nothing. If no view exists yet, the safe call
    // skips the reload.
    if (lastRefreshCycle != refreshCycle) {
        isLoading = true
        progress = 0
        webViewRef?.reload()
        lastRefreshCycle = refreshCycle
    }

    Box(
        modifier = modifier
    ) {
        if (showTryAgainError) {
            // Clearing the error flag puts the AndroidView back into composition. Its factory then
            // builds a fresh WebView and loads url again.
            TryAgainErrorView(
                onRetry = {
                    isLoading = true
                    progress = 0
                    showTryAgainError = false
                }
            )
        } else {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                customWebViewClient?.onPageFinished(view, url)
                                // Ends loading, which hides the progress bar and lets the optional
                                // top shadow draw.
                                isLoading = false
                            }

                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                customWebViewClient?.onReceivedError(view, request, error)
                                // Only a failed main document shows the error view. Failures in
                                // subresources such as images or scripts are still forwarded but
                                // leave the page on screen.
                                if (request?.isForMainFrame == true) {
                                    isLoading = false
                                    showTryAgainError = true
                                }
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                // With no custom client this returns false, so the WebView loads
                                // the URL itself.
                                return customWebViewClient?.shouldOverrideUrlLoading(
                                    view,
                                    request
                                ) ?: false
                            }

                            override fun shouldInterceptRequest(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): WebResourceResponse? {
                                // A custom client that returns null, or no custom client at all,
                                // falls back to the default network handling.
                                return customWebViewClient?.shouldInterceptRequest(view, request)
                                    ?: super.shouldInterceptRequest(view, request)
                            }
                        }
                        webChromeClient = object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                customWebChromeClient?.onProgressChanged(view, newProgress)

                                // After the page finishes or errors, later progress callbacks
                                // leave the stored value alone until a refresh or retry resets it
                                // to 0.
                                if (isLoading) {
                                    progress = newProgress
                                }
                            }

                            override fun onShowFileChooser(
                                webView: WebView?,
                                filePathCallback: ValueCallback<Array<Uri?>?>?,
                                fileChooserParams: FileChooserParams?
                            ): Boolean {
                                // Without a custom chrome client this returns false, which reports
                                // that no file chooser was handled.
                                return customWebChromeClient?.onShowFileChooser(
                                    webView,
                                    filePathCallback,
                                    fileChooserParams
                                ) ?: false
                            }
                        }
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.allowContentAccess = true
                        settings.allowFileAccess = true
                        settings.builtInZoomControls = true
                        settings.displayZoomControls = true
                        settings.useWideViewPort = true
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        setInitialScale(1)
                        // Stored before loadUrl so the reference exists as soon as loading starts.
                        webViewRef = this
                        // The headers map is attached to this first load of url.
                        loadUrl(url, headers)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }

        if (isLoading) {
            // WebView reports progress from 0 to 100, and dividing by 100f maps it to the
            // indicator's 0 to 1 range. For example, 45 becomes 0.45.
            LinearProgressIndicator(
                progress = progress / 100f,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp),
                color = colorResource(id = R.color.blue)
            )
        } else {
            // The shadow takes the bar's place at the top only once loading has ended.
            if (drawTopShadow) {
                FakeToolbarShadowForLightTheme()
            }
        }
    }
}
