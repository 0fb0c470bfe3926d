/*
 * Shows a web page full screen inside the app theme and a bottom-sheet dialog scaffold, with the
 * title and close action supplied by the caller. The url, headers, clients and refreshCycle go
 * straight to the toolkit WebView, which fills the scaffold content and carries the web_view test
 * tag.
 */
package com.syverix.coreui.webview

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceId
import com.syverix.uiToolkit.theme.AppTheme as Theme

@ExcludeFromJacocoGeneratedReport
@Composable
fun FullScreenWebView(
    url: String,
    headers: Map<String, String>,
    toolbarTitle: String,
    onCloseClick: () -> Unit,
    customWebViewClient: WebViewClient,
    customWebChromeClient: WebChromeClient,
    refreshCycle: Int = 0
) {
    Theme {
        BottomSheetFullScreenDialogScaffold(
            title = toolbarTitle,
            onClose = onCloseClick
        ) {
            // The unnamed true fills WebView's sixth parameter. This compiles only while the five
            // named arguments before it stay in their declared positions.
            WebView(
                modifier = Modifier
                    .fillMaxSize()
                    .withResourceId(id = R.id.web_view),
                url = url,
                headers = headers,
                customWebViewClient = customWebViewClient,
                customWebChromeClient = customWebChromeClient,
                true,
                refreshCycle = refreshCycle
            )
        }
    }
}
