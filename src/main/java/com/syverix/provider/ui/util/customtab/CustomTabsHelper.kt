/*
 * Picks which installed browser package should open Custom Tabs and caches that choice for the
 * process. getPackageNameToUse asks the PackageManager for the activities that handle a browsable
 * http VIEW intent and keeps only the packages that also export a Custom Tabs service. It then
 * picks the only candidate, the default browser, or the first listed Chrome package.
 * hasSpecializedHandlers and the private PackageManager extensions support that choice, and the
 * extensions pick the API 33 ResolveInfoFlags overloads or the older int overloads by SDK level.
 */
package com.syverix.provider.ui.util.customtab

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
internal object CustomTabsHelper {
    /**
     * Service action a browser package must resolve to count as supporting Custom Tabs.
     */
    private const val ACTION_CUSTOM_TABS_CONNECTION =
        "android.support.customtabs.action.CustomTabsService"
    /**
     * Fallback order when the default browser cannot be used: the first entry found among the
     * supporting packages wins.
     */
    private val chromePackages = listOf(
        "com.android.chrome",
        "com.chrome.beta",
        "com.chrome.dev",
        "com.google.android.apps.chrome",
    )

    /**
     * Process-wide cache. Only a non-null result short-circuits later calls; a null result stays
     * null, so the next call queries the PackageManager again.
     */
    private var sPackageNameToUse: String? = null

    fun getPackageNameToUse(context: Context): String? {
        if (sPackageNameToUse != null) return sPackageNameToUse

        val pm = context.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))
        // May be null, and isDefaultHandlerSupportingTabs then returns false, so the
        // default-browser branch is skipped.
        val defaultViewHandlerInfo: ResolveInfo? = pm.resolveDefaultActivity(activityIntent)
        val defaultViewHandlerPackageName: String? = defaultViewHandlerInfo?.activityInfo?.packageName

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryActivities(activityIntent, 0)
        // The filter lambda receives a package name and keeps it only if resolveService finds a
        // Custom Tabs service inside that package.
        val packagesSupportingCustomTabs = resolvedActivityList
            .map { info -> info.activityInfo.packageName }
            .filter { info ->
                pm.isCustomTabsServiceAvailable(
                    Intent().apply {
                        action = ACTION_CUSTOM_TABS_CONNECTION
                        setPackage(info)
                    },
                )
            }

        when {
            packagesSupportingCustomTabs.isEmpty() -> sPackageNameToUse = null
            // A single supporting package is used even when it is not the default browser.
            packagesSupportingCustomTabs.size == 1 -> sPackageNameToUse = packagesSupportingCustomTabs.first()
            // Example: the supporting packages are com.chrome.beta and com.chrome.dev, and there
            // is no usable default. The else branch scans chromePackages in order and returns
            // com.chrome.beta. If none of the four names is present, the result is null.
            isDefaultHandlerSupportingTabs(
                context = context,
                intent = activityIntent,
                packagesSupportingCustomTabs = packagesSupportingCustomTabs,
                defaultViewHandlerPackageName = defaultViewHandlerPackageName,
            ) -> sPackageNameToUse = defaultViewHandlerPackageName
            else -> {
                // If the default handler can't be used, then pick Chrome if available.
                sPackageNameToUse = chromePackages.firstOrNull { chromePackage ->
                    packagesSupportingCustomTabs.contains(chromePackage)
                }
            }
        }
        return sPackageNameToUse
    }

    /**
     * @return `true` if [intent] resolves to an activity whose filter declares
     * data authorities and data paths.
     */
    fun hasSpecializedHandlers(context: Context, intent: Intent): Boolean {
        // GET_RESOLVED_FILTER fills ResolveInfo.filter, which the loop reads. A handler counts
        // only if its filter has at least one data authority and one data path and its
        // activityInfo is present. Any RuntimeException is logged and gives false.
        try {
            val pm = context.packageManager
            val flags = PackageManager.GET_RESOLVED_FILTER
            val handlers = pm.queryActivities(intent, flags)
            if (handlers.isEmpty()) return false
            for (resolveInfo: ResolveInfo in handlers) {
                val filter = resolveInfo.filter
                if (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue
                }
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            Timber.e(e, "Runtime exception while getting specialized handlers")
        }
        return false
    }

    /**
     * A non-null result from resolveService means the package pinned on the intent exports a
     * service for the Custom Tabs action.
     */
    private fun PackageManager.isCustomTabsServiceAvailable(intent: Intent): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resolveService(intent, PackageManager.ResolveInfoFlags.of(0L))
        } else {
            @Suppress("DEPRECATION")
            resolveService(intent, 0)
        } != null
    }

    @Suppress("DEPRECATION")
    private fun PackageManager.queryActivities(
        intent: Intent,
        flags: Int,
    ): MutableList<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val flagsLong = PackageManager.ResolveInfoFlags.of(flags.toLong())
        queryIntentActivities(intent, flagsLong)
    } else {
        queryIntentActivities(intent, flags)
    }

    @Suppress("DEPRECATION")
    private fun PackageManager.resolveDefaultActivity(intent: Intent): ResolveInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        resolveActivity(
            intent,
            PackageManager.ResolveInfoFlags.of(0L),
        )
    } else {
        resolveActivity(intent, 0)
    }

    /**
     * True only if a default package exists, no handler of the intent declares both authorities
     * and paths, and the default package is among the supporting packages.
     */
    private fun isDefaultHandlerSupportingTabs(
        context: Context,
        intent: Intent,
        packagesSupportingCustomTabs: List<String>,
        defaultViewHandlerPackageName: String?,
    ): Boolean = when {
        // No default handler.
        TextUtils.isEmpty(defaultViewHandlerPackageName) -> false
        // Check if this app has a manifest handler for all urls, if so ignore this
        // one.
        hasSpecializedHandlers(context, intent) -> false
        // Check if the default browser is in the packagesSupportingCustomTabs list.
        else -> (defaultViewHandlerPackageName in packagesSupportingCustomTabs)
    }
}
