/*
 * Draws the requirement check screen from a RequirementCheckContract.State and turns user taps
 * into contract events through push. A Loading state shows a full-screen loader. A LoadingError
 * state shows a retry view that pushes OnRetry. A Loaded state shows the credential details. Only
 * the toolbar back button skips push and calls its own callback. The preview at the end builds a
 * Loaded state with sample data so the layout can be checked in day and night themes.
 */
package com.syverix.credentialing.requirementcheck

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.syverix.coreui.mapper.toCredentialStatusUi
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.credentials.CredentialAction
import com.syverix.credentialing.domain.model.credentials.CredentialActionType
import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType
import com.syverix.credentialing.domain.model.credentials.RequirementCheckCredential
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.credentials.CredentialStatusBadge
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.resourceTestTag as testId
import com.syverix.uiToolkit.spacer.VerticalSpacer as SpacerVertical
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SpacerVerticalLarge
import com.syverix.uiToolkit.text.AnnotatedHtmlText
import com.syverix.uiToolkit.text.AnnotatedText
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.titleStyle
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Keeps no remembered state of its own, so anything that changes on screen must arrive as a new
 * state value. Every interaction goes out either through push or through onToolbarBackButtonClick.
 */
@Composable
fun RequirementCheckScreen(
    state: RequirementCheckContract.State,
    push: (RequirementCheckContract.Event) -> Unit,
    onToolbarBackButtonClick: () -> Unit
) {
    SkTheme {
        // The toolbar title is read with a safe cast, so it is only non-empty in the Loaded state.
        // During Loading or LoadingError the cast yields null, and orEmpty turns the title into an
        // empty string.
        Scaffold(
            topBar = {
                Toolbar(
                    title = (state as? RequirementCheckContract.State.Loaded)?.data?.label.orEmpty(),
                    navigationIcon = {
                        IconButton(
                            onClick = onToolbarBackButtonClick,
                            content = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = ""
                                )
                            }
                        )
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background,
            content = {
                when (state) {
                    is RequirementCheckContract.State.Loading -> SkLoadingFullContent()

                    is RequirementCheckContract.State.LoadingError -> TryAgainErrorView(onRetry = { push(RequirementCheckContract.Event.OnRetry) })

                    is RequirementCheckContract.State.Loaded -> {
                        // Children are stacked top to bottom in this order: the optional error
                        // message, the title row, the description, the optional safety-fee text,
                        // the optional action button and the optional help text. Each optional
                        // block, together with its spacer, is drawn only when its value is
                        // non-null or true.
                        Column(
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(dimensionResource(R.dimen.margin_default)),
                        ) {
                            // A failed action does not replace the loaded content. The error
                            // banner is added above the title and the rest of the details are
                            // still drawn below it.
                            if (state.actionFailed) {
                                ErrorMessage(
                                    modifier = Modifier
                                        .testId(R.id.requirement_check_screen_error)
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(
                                            top = dimensionResource(R.dimen.margin_default),
                                            bottom = dimensionResource(R.dimen.margin_default)
                                        )
                                )
                            }

                            // The label and the badge share one line and are centred vertically.
                            // The bottom padding is larger than the top padding, which puts more
                            // space between this row and the description than above it.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(
                                        top = dimensionResource(R.dimen.margin_default),
                                        bottom = dimensionResource(R.dimen.margin_large)
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Giving the label weight 1f lets it take all the width the badge
                                // does not use. A long label therefore wraps inside its own space
                                // instead of pushing the badge off the row.
                                Text(
                                    text = state.data.label,
                                    modifier = Modifier
                                        .weight(1f)
                                        .testId(R.id.requirement_check_screen_status_label),
                                    color = MaterialTheme.colors.onBackground,
                                    style = MaterialTheme.typography.titleStyle
                                )

                                // The domain status is mapped to a UI model before it reaches the
                                // badge, so the badge never reads CredentialStatus directly.
                                CredentialStatusBadge(
                                    modifier = Modifier.testId(R.id.requirement_check_screen_status_badge),
                                    status = state.data.status.toCredentialStatusUi()
                                )
                            }

                            // The description is treated as HTML. A tapped link is not opened
                            // here: its URL is pushed as OnLinkClick, and whoever handles push
                            // decides what to do with it.
                            AnnotatedHtmlText(
                                htmlText = state.data.description,
                                onLinkClick = { linkUrl ->
                                    push(RequirementCheckContract.Event.OnLinkClick(linkUrl))
                                },
                            )

                            // When the resource id is null, both the spacer and the text are left
                            // out, so nothing takes up room. A link tap pushes
                            // OnSafetyFeeLinkClick with no URL attached, so the destination is
                            // chosen by whoever handles push.
                            state.platformSafetyFeeTextResId?.let {
                                SpacerVertical()

                                AnnotatedText(
                                    annotatedTextResource = it,
                                    onTextLinkClick = { push(RequirementCheckContract.Event.OnSafetyFeeLinkClick) }
                                )
                            }

                            // A credential with no action gets neither the extra-large spacer nor
                            // the button. The sample in the preview has an action, so it shows
                            // this branch.
                            state.data.action?.let { action ->
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(dimensionResource(R.dimen.margin_xlarge))
                                )

                                // The spinner is driven only by loadingAction from the state. The
                                // click pushes a bare OnActionClick that carries no action data,
                                // so the receiver has to take the action's label, type or URL from
                                // its own copy of the data.
                                ProgressButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = action.label,
                                    loading = state.loadingAction,
                                    onClick = { push(RequirementCheckContract.Event.OnActionClick) }
                                )
                            }

                            // The help text always comes last. It is set apart by a large spacer
                            // and appears only when helpTextId is non-null; its link taps push
                            // OnHelpLinkClick.
                            state.helpTextId?.let {
                                SpacerVerticalLarge()

                                AnnotatedText(
                                    annotatedTextResource = it,
                                    onTextLinkClick = { push(RequirementCheckContract.Event.OnHelpLinkClick) }
                                )
                            }
                        }
                    }
                }
            },
        )
    }
}

/**
 * Renders the screen in both day and night appearances and is excluded from the coverage report.
 */
@DayAndNightPreview
@Composable
@ExcludeFromJacocoGeneratedReport
fun RequirementCheckScreenPreview() {
    val sampleCredential = RequirementCheckCredential(
        label = "Background Check",
        description = "Your background check has been ordered.",
        status = CredentialStatus(
            label = "IN PROGRESS",
            type = CredentialStatusType.INFO
        ),
        action = CredentialAction(
            label = "Start Background Check",
            type = CredentialActionType.WEBVIEW,
            url = "https://credentials.example"
        )
    )

    // Only platformSafetyFeeTextResId is passed by name, so the safety-fee block is drawn. The
    // push and back callbacks are empty lambdas, so every tap in the preview does nothing.
    RequirementCheckScreen(
        state = RequirementCheckContract.State.Loaded(
            sampleCredential,
            false,
            true,
            platformSafetyFeeTextResId = R.string.safety_fee_introduction_description_link_baseline
        ),
        push = {},
        onToolbarBackButtonClick = {}
    )
}
