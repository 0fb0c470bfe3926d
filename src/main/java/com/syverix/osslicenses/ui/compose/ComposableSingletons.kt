/*
 * Supplies ready-made composable lambdas for fixed screen states: an error view, a blank loading
 * slot, a titled loading view, a back icon and a grouped license list. Each getter wraps a private
 * composable with hard-coded content. Most of the lambdas take a BoxScope receiver, so callers
 * must invoke them inside a Box; the empty loading content and the back icon take none.
 */
package com.syverix.osslicenses.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.osslicenses.R
import com.syverix.osslicenses.ui.model.testdata.licenseArtifactUiTestData

internal fun getErrorViewContent(): @Composable BoxScope.() -> Unit =  { showErrorContent() }

@Composable
@ExcludeFromJacocoGeneratedReport
private fun BoxScope.showErrorContent() {
    ErrorView(
            errorString = "Oops!",
            errorMessage = "Something went wrong, please try again later."
    )
}

/**
 * Renders nothing, leaving a loading slot visually empty.
 */
internal fun getEmptyLoadingContent(): @Composable () -> Unit = {}

internal fun getLoadingTextContent(): @Composable BoxScope.() -> Unit = { showLoadingContent() }

@Composable
@ExcludeFromJacocoGeneratedReport
private fun BoxScope.showLoadingContent() {
    LoadingView(loadingTitle = "Loading Artifacts")
}

internal fun getBackIconContent(): @Composable () -> Unit = {
    showBackIcon()
}

@Composable
private fun showBackIcon() {
    // The tint follows the theme's onSurface color, so the icon keeps contrast on the current
    // surface.
    Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.back),
            tint = MaterialTheme.colors.onSurface
    )
}

internal fun getLicenseListContent(): @Composable BoxScope.() -> Unit = { renderLicenseList() }

@Composable
@ExcludeFromJacocoGeneratedReport
@Suppress("FunctionName")
private fun BoxScope.renderLicenseList() {
    Column(modifier = Modifier.fillMaxSize()) {
        val licenseArtifacts = licenseArtifactUiTestData()

        OssLicensesView(
                groupedArtifacts = licenseArtifacts.groupBy {
                    it.title[0].uppercaseChar().toString()
                },
                push = @ExcludeFromJacocoGeneratedReport {}
        )
    }
}
