/*
 * Shows a web page in a full-screen sheet and decides, for each navigation the page attempts,
 * whether to let the web view load it, start a document download, route it to an in-app screen, or
 * hand it to a custom tab or another app. The page is drawn by loadUrl into the ComposeView that
 * onCreateView returns, along with a counter that reloadWebView and onResume raise to load it
 * again. onResume raises it after a link listed in autoRefreshLinks was opened elsewhere. A file
 * input in the page goes through the chrome client, which keeps one pending callback and then
 * shows a chooser with an optional camera capture. The chosen uri, the photo path or null is sent
 * back, and the callback is cleared.
 */
package com.syverix.provider.ui.common.webview

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syverix.coredomain.repository.FileRepository
import com.syverix.coreui.controller.PermissionController
import com.syverix.coreui.injection.FragmentInstance
import com.syverix.coreui.navigation.createSlideNavOptions
import com.syverix.coreui.util.navigateToUri
import com.syverix.coreui.webview.FullScreenWebView
import com.syverix.credentialing.domain.repository.UserDocumentsRepository
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.provider.R
import com.syverix.provider.ui.common.contracts.OpenFileUploadChooserOptions
import com.syverix.provider.ui.navigation.DeeplinkRouting
import com.syverix.provider.ui.util.customtab.CustomTabsService
import com.syverix.toast.ToastBroadcastSource
import com.syverix.toast.ToastMessage
import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment
import com.syverix.uiToolkit.extensions.registerForSuspendActivityResult
import com.syverix.uiToolkit.form.ValidationUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

/**
 * Subclasses must implement isRouteableUri. Every lateinit injected property must be set before it
 * is read, or Kotlin throws UninitializedPropertyAccessException.
 */
abstract class BaseWebViewFragment : FullScreenBottomSheetDialogFragment() {

    @Inject
    lateinit var deeplinkRouting: DeeplinkRouting

    @Inject
    lateinit var customTabsService: CustomTabsService

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    /**
     * When enabled, the webview fragment is closed automatically after it hands a non-routeable url
     * over to a custom tab, the in-app web view or another app.
     */
    open val autoDismissible: Boolean = false
    /**
     * When true, every routeable http(s) url counts as a download, both in
     * shouldOverrideUrlLoading and in shouldInterceptRequest.
     */
    open val forceDownload: Boolean = false
    /**
     * Substrings matched against urls opened outside the web view; a match makes the next onResume
     * reload the page, and an empty list never matches.
     */
    open val autoRefreshLinks: List<String> = emptyList()
    /**
     * Besides being the page loaded, an exact string match with this value keeps a navigation
     * inside the web view.
     */
    open val url: String = ""
    open val redirectUrl: String = ""
    open val headers: Map<String, String> = emptyMap()
    /**
     * A null title is shown as an empty string.
     */
    open val title: String? = null
    /**
     * Handed to FullScreenWebView as its close action; by default it pops the back stack.
     */
    open val onWebViewCloseClick: () -> Unit = { findNavController().popBackStack() }

    private val customWebViewClient = CustomWebViewClient()
    private val customWebChromeClient = CustomWebChromeClient()
    /**
     * At most one pending callback; it is set to null after every answer so the page never gets a
     * second reply.
     */
    private var filePathCallbackUri: ValueCallback<Array<Uri>>? = null
    /**
     * Path of the last temp photo, with a "file:" prefix, used when the chooser result has no data
     * string; it is not cleared after use.
     */
    private var cameraPhotoFilePath: String? = null
    /**
     * Assigned in onCreate; calling it before then throws.
     */
    private lateinit var fileUploadChooser: suspend (Array<Intent>?) -> Intent?

    private var shouldRefresh = false
    /**
     * Pre-incremented before each reload, so every reload passes a value different from the one
     * before (0, then 1, 2, ...).
     */
    private var refreshCycle = 0

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject @FragmentInstance
    lateinit var permissionController: PermissionController

    @Inject
    lateinit var fileRepository: FileRepository

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    @Inject
    lateinit var userDocumentsRepository: UserDocumentsRepository

    abstract fun Uri.isRouteableUri(): Boolean

    /** Hosts whose pages open inside this web view, besides the page's own. */
    open val additionalHosts: List<String> = emptyList()

    /**
     * Only http or https uris the subclass accepts, so a mailto: or tel: link is never routed
     * in-app.
     */
    private fun Uri.isRouteableWebUri() = isHttpUri() && isRouteableUri()

    /**
     * The comparison is case-sensitive, so a scheme spelled "HTTPS" does not count.
     */
    private fun Uri.isHttpUri() = scheme == "http" || scheme == "https"

    /**
     * Replaces the ComposeView content on each call; the cast throws if there is no view, so call
     * it only between onCreateView and view destruction.
     */
    fun loadUrl(refreshCycle: Int = 0) {
        Timber.d("Loading url : $url")
        (view as ComposeView).setContent {
            FullScreenWebView(
                url,
                headers, title.orEmpty(), onWebViewCloseClick, customWebViewClient,
                customWebChromeClient, refreshCycle
            )
        }
    }

    fun reloadWebView() = loadUrl(++refreshCycle)

    /** The page is set by [loadUrl] on the view [onCreateView] returns. */
    @Composable
    override fun CreateContent() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once here, before the chrome client can ask for a chooser.
        fileUploadChooser = registerForSuspendActivityResult(OpenFileUploadChooserOptions())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Set by shouldOverrideUrlLoading when an autoRefreshLinks url was opened elsewhere; reset
        // after one reload.
        if (shouldRefresh) {
            loadUrl(++refreshCycle)
            shouldRefresh = false
        }
    }

    /**
     * isForcedCancelFlow is true only on the retry after the camera permission was granted, so the
     * chooser is shown at most twice per file request.
     */
    private suspend fun presentFileChooserOptions(isForcedCancelFlow: Boolean) {
        // The camera intent is only offered when a photo file could be created for it
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).takeIf {
            // With no camera app, captureIntent stays null and the chooser gets no extra intents.
            it.resolveActivity(requireActivity().packageManager) != null
        }?.let { intent ->
            val photoFile = try {
                fileRepository.createTempFile(".jpg")
            } catch (ex: IOException) {
                Timber.e(ex, "Unable to create Image File. Image capture will not work!")
                // A failed temp file only drops the camera option; the file chooser is still
                // shown.
                null
            }

            photoFile?.let {
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "com.syverix.provider.fileprovider",
                    it
                )
                // The "file:" prefix makes Uri.parse yield a file uri if the result intent carries
                // no data string.
                cameraPhotoFilePath = "file:${it.absolutePath}"

                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                intent.putExtra("PhotoPath", cameraPhotoFilePath)
                intent
            }
        }
        // Suspends until the chooser returns its result intent.
        val intents = fileUploadChooser(captureIntent?.let { arrayOf(captureIntent) })
        processFileChooserUploadData(intents, isForcedCancelFlow)
    }

    private suspend fun processFileChooserUploadData(data: Intent?, isForcedCancelFlow: Boolean) {
        when {
            data != null -> {
                // A camera capture that returns an intent with no data falls back to the photo
                // path, e.g. "file:/.../tmp.jpg". A blank string sends null.
                val data = data.dataString ?: cameraPhotoFilePath
                val result = data?.takeUnless { it.isBlank() }?.let { arrayOf(Uri.parse(it)) }
                filePathCallbackUri?.onReceiveValue(result)
                filePathCallbackUri = null
            }

            // No result with the camera already allowed means the user cancelled, so the page gets
            // null.
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED -> {
                filePathCallbackUri?.onReceiveValue(null)
                filePathCallbackUri = null
            }

            else -> {
                // No result and no camera permission: ask for it. On the first pass a grant
                // reopens the chooser, while a refusal or a second pass sends null.
                val isGranted = permissionController.requestPermissions(
                    listOf(PermissionController.Permission.CAMERA)
                )

                if (isGranted && !isForcedCancelFlow) {
                    // repeat this to handle case where file explorer was opened and camera was initiated without permission
                    presentFileChooserOptions(true)
                } else {
                    filePathCallbackUri?.onReceiveValue(null)
                    filePathCallbackUri = null
                }
            }
        }
    }

    private fun showToast(messageResId: Int, isError: Boolean) {
        // Called from the IO dispatcher in startDownloading. If the view is gone, the toast gets a
        // null view.
        toastBroadcastSource.broadcast(
            if (isError) {
                ToastMessage.Error(
                    message = getString(messageResId),
                    view = view?.rootView
                )
            } else {
                ToastMessage.Success(
                    message = getString(messageResId),
                    view = view?.rootView
                )
            }
        )
    }

    private fun startDownloading(url: String) {
        // Runs on lifecycleScope, so a fragment destroyed mid-download cancels it. Any exception,
        // including a missing app for the VIEW intent, only logs and shows the error toast.
        lifecycleScope.launch(dispatchers.io()) {
            try {
                showToast(R.string.download_is_queued, isError = false)
                // The returned text is parsed as the uri to open.
                val downloadUrl = userDocumentsRepository.readDocumentText(url)
                // startActivity runs on the main dispatcher.
                withContext(dispatchers.main()) {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(downloadUrl)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }.let { intent ->
                        startActivity(intent)
                    }
                }
            } catch (error: Exception) {
                Timber.i(error, "Failed to download document")
                showToast(R.string.unexpected_error_retry_message, isError = true)
            }
        }
    }

    override val isHideable = false

    inner class CustomWebViewClient : WebViewClient() {

        private fun closeFragment() {
            // Pops the back stack while attached; otherwise it only dismisses the dialog.
            if (isAdded) {
                findNavController().popBackStack()
            } else {
                dismiss()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            val url = uri.toString()
            return when {
                uri.isRouteableWebUri() && uri.isForceDownload() -> {
                    startDownloading(uri.toString())
                    true
                }

                (url == this@BaseWebViewFragment.url || url == redirectUrl || uri.host in additionalHosts) -> {
                    false
                }

                uri.isRouteableWebUri() -> {
                    routeDeeplink(url)
                    true
                }

                else -> {
                    openUrlOrIntent(uri, url)
                    if (autoRefreshLinks.any(url::contains)) {
                        shouldRefresh = true
                    }

                    if (autoDismissible) {
                        closeFragment()
                    }
                    true
                }
            }
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            val uri = request.url
            // Runs for every resource request, including subresources. Returning null lets the web
            // view still load the resource normally after the download starts.
            return if (uri.isRouteableWebUri() && uri.isForceDownload()) {
                startDownloading(uri.toString())
                null
            } else {
                super.shouldInterceptRequest(view, request)
            }
        }

        private fun Uri.isForceDownload(): Boolean {
            return forceDownload || isDocumentDownloadUri()
        }

        private fun Uri.isDocumentDownloadUri(): Boolean {
            // && binds tighter than ||, so the path test needs both "/document/" and a "/download"
            // ending.
            return ValidationUtil.isDownloadUri(this) ||
                toString().contains("/document/") && toString().endsWith("/download")
        }

        /**
         * Logs the fragment's lifecycle flags with the failure to show what state the navigation
         * ran in.
         */
        private fun logLoadError(throwable: Throwable, url: String, routeToUri: Uri?) {
            val isRemoving = this@BaseWebViewFragment.isRemoving
            val isAdded = this@BaseWebViewFragment.isAdded
            val isStateSaved = this@BaseWebViewFragment.isStateSaved
            val isInLayout = this@BaseWebViewFragment.isInLayout

            Timber.e(
                throwable, "Error to load url: $url," +
                        " Routing uri: ${routeToUri}Fragment / removing($isRemoving)" +
                        " / isAdded($isAdded) / isStateSaved($isStateSaved) / isInLayout($isInLayout)"
            )
        }

        private fun routeDeeplink(url: String) {
            val routeToUrl = deeplinkRouting.resolveDeeplink(url)
            // A failed navigation is only logged and the web view stays as it is, since the caller
            // has already returned true.
            runCatching {
                findNavController().navigateToUri(routeToUrl, createSlideNavOptions())
            }.onFailure { error ->
                logLoadError(error, url, routeToUrl)
            }
        }

        private fun openUrlOrIntent(uri: Uri, url: String) {
            // Non-http schemes skip the custom tab and go to an Intent that carries only the uri
            // as data. A failure there is only logged.
            if (uri.isHttpUri()) {
                if (!customTabsService.launchUrl(requireContext(), url)) {
                    // no custom tab was opened, so fall back to the in-app web view
                    webViewNavigation.openWebView(url)
                }
            } else {
                val intent = Intent()
                try {
                    intent.data = uri
                    ContextCompat.startActivity(requireActivity(), intent, null)
                } catch (error: Exception) {
                    Timber.e("Failed to back up to Intent for uri=$uri in BaseWebViewFragment")
                }
            }
        }
    }



    inner class CustomWebChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Ensure that there is only one file chooser intent callback at a time
            filePathCallbackUri?.onReceiveValue(null)
            // Returning true tells WebView the app will answer this callback; any earlier pending
            // callback was answered with null just before.
            filePathCallbackUri = filePathCallback
            // Runs on the main thread through lifecycleScope, so the chooser flow ends if the
            // fragment is destroyed.
            lifecycleScope.launch {
                presentFileChooserOptions(false)
            }
            return true
        }
    }
}
