/*
 * Draws the third-party policy screen in Compose from an OAI3rdPartyPolicyContract.State, either
 * as a full-screen Scaffold or as a bottom-sheet dialog, depending on switchingPolicy. Both
 * wrappers get their title from resolveToolbarTitle and their body from
 * showOAI3rdPartyPolicyContent. That function picks a spinner, a retry view, an add prompt when a
 * Loaded state has no policy, or the policy details. Every user action goes back to the caller
 * only as an Event passed to push. The screen keeps no state of its own apart from the details
 * column's scroll position.
 */
package com.syverix.credentialing.oai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.coreui.mapper.toCredentialStatusUi
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType
import com.syverix.credentialing.domain.model.oai.OAIPolicy
import com.syverix.documents.picker.ui.components.DocumentPreviews
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.RowItemDivider as Divider
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.button.SkContainedButton as SkIconButton
import com.syverix.uiToolkit.credentials.CredentialStatusBadge
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.loading.SkLoadingFullContent as SkLoadingView
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.debouncedClickable as skClickable
import com.syverix.uiToolkit.modifier.defaultPadding as defaultMargin
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceId
import com.syverix.uiToolkit.modifier.smallPadding as verticalMargin
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as ScreenEdgeSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkAppTheme
import com.syverix.uiToolkit.theme.bodyText
import com.syverix.uiToolkit.theme.linkText
import com.syverix.uiToolkit.theme.softRed
import com.syverix.uiToolkit.theme.subtitleBoldText
import com.syverix.uiToolkit.theme.subtitleText
import com.syverix.uiToolkit.theme.textColorTertiary
import com.syverix.uiToolkit.toolbar.ToolbarRegular
import java.time.LocalDate

/**
 * Only a Loaded state with a null policy gets the oai_proof_of_coverage title. Loading,
 * LoadingError, any other state, and a Loaded state that has a policy all get oai_title. This
 * matches the branch that showOAI3rdPartyPolicyContent draws, so the title and the body agree.
 */
@Composable
private fun resolveToolbarTitle(state: OAI3rdPartyPolicyContract.State): String {
    val titleResId = when(state) {
        is OAI3rdPartyPolicyContract.State.Loaded -> {
            when(state.policy) {
                null -> R.string.oai_proof_of_coverage
                else -> R.string.oai_title
            }
        }
        else -> R.string.oai_title
    }

    // stringResource reads from the current composition, which is why this helper must itself be
    // @Composable and be called from inside a composable.
    return stringResource(titleResId)
}

/**
 * Full-screen mode with a regular toolbar. It passes switchingPolicy = false, so a missing policy
 * shows both the Add button and the Change selection button.
 */
@Composable
fun showOAI3rdPartyPolicyFullScreen(
    state: OAI3rdPartyPolicyContract.State,
    onToolbarBackButtonClick: () -> Unit,
    push: (OAI3rdPartyPolicyContract.Event) -> Unit
) {
    SkAppTheme {
        Scaffold(
            topBar = {
                val title = resolveToolbarTitle(state)
                ToolbarRegular(
                    title = title,
                    modifier = Modifier,
                    onBackButtonClick = onToolbarBackButtonClick
                )
            },
            backgroundColor = MaterialTheme.colors.background,
            content = @Composable { pv: PaddingValues ->
                showOAI3rdPartyPolicyContent(state, push, false)
            }
        )
    }
}

/**
 * Dialog mode for the switch flow. It passes switchingPolicy = true, so a missing policy shows
 * only the single Add ProgressButton. The close action reuses the toolbar back callback.
 */
@Composable
fun showOAISwitchTo3rdPartyPolicyScreen(
    state: OAI3rdPartyPolicyContract.State,
    onToolbarBackButtonClick: () -> Unit,
    push: (OAI3rdPartyPolicyContract.Event) -> Unit
) {
    SkAppTheme {
        BottomSheetFullScreenDialogScaffold(
            title = resolveToolbarTitle(state),
            onClose = onToolbarBackButtonClick
        ) {
            showOAI3rdPartyPolicyContent(state, push, true)
        }
    }
}

/**
 * Chooses the container only. State and push reach the same content composable in both branches,
 * so the drawn body differs only through the switchingPolicy flag.
 */
@Composable
fun showOAI3rdPartyPolicyScreen(
    state: OAI3rdPartyPolicyContract.State,
    onToolbarBackButtonClick: () -> Unit,
    push: (OAI3rdPartyPolicyContract.Event) -> Unit,
    switchingPolicy: Boolean
) {
    if (!switchingPolicy) {
        showOAI3rdPartyPolicyFullScreen(state, onToolbarBackButtonClick, push)
    } else {
        showOAISwitchTo3rdPartyPolicyScreen(state, onToolbarBackButtonClick, push)
    }
}

/**
 * Drawn only for a Loaded state whose policy is null. It explains proof of coverage and offers
 * buttons that report clicks through push, without changing anything locally.
 */
@Composable
private fun showOAI3rdPartyPolicyAdd(
    push: (OAI3rdPartyPolicyContract.Event) -> Unit,
    switchingPolicy: Boolean
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        ScreenEdgeSpacer()

        showBodyPrimaryText(
            R.string.oai_proof_of_coverage_info,
            arrayOf()
        )

        // Pushes the buttons to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))

        // Full-screen mode shows Add, which sends OnAddDocumentsClicked, and Change selection,
        // which sends OnChangeSelectionClicked. Switch mode shows only Add, so Change selection
        // cannot be reached from the dialog.
        if (!switchingPolicy) {
            SkIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .withResourceId(R.string.add)
                    .padding(horizontal = defaultMargin()),
                text = stringResource(R.string.add),
                icon = {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                },
                iconModifier = Modifier.wrapContentSize(),
                onClick = {
                    push(OAI3rdPartyPolicyContract.Event.OnAddDocumentsClicked)
                }
            )

            ProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .withResourceId(R.string.oai_change_selection)
                    .padding(defaultMargin()),
                text = stringResource(R.string.oai_change_selection),
                onClick = {
                    push(OAI3rdPartyPolicyContract.Event.OnChangeSelectionClicked)
                }
            )
        } else {
            // testTag here is the numeric id of R.string.add turned into text, not the translated
            // label. The modifier also tags the button through withResourceId.
            ProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .withResourceId(R.string.add)
                    .padding(defaultMargin()),
                text = stringResource(R.string.add),
                iconModifier = Modifier.wrapContentSize(),
                testTag = R.string.add.toString(),
                icon = {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                },
                onClick = {
                    push(OAI3rdPartyPolicyContract.Event.OnAddDocumentsClicked)
                }
            )
        }

        ItemSpacer()
    }
}

/**
 * Details for an existing policy. The header layout depends on whether any pages were uploaded. A
 * block follows that depends on the policy's status flags, then any staff notes, a replace button
 * and a link to switch policy. The column scrolls vertically because all of these sections
 * together can be taller than the screen.
 */
@Composable
private fun showOAI3rdPartyPolicy(
    loaded: OAI3rdPartyPolicyContract.State.Loaded,
    policy: OAIPolicy.ThirdPartyPolicy,
    push: (OAI3rdPartyPolicyContract.Event) -> Unit
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenEdgeSpacer()

        // Document is submitted and we can see the image preview
        if (policy.pages.isNotEmpty()) {

            showSubtitlePrimaryText(
                titleResId = R.string.oai_3rd_policy
            )

            showBodyPrimaryText(
                textId = R.string.oai_3rd_policy_info,
                args = arrayOf()
            )

            // Each page becomes one preview. The value given to onViewDocumentClicked is forwarded
            // unchanged inside OnViewDocumentClicked. The loading flag comes from the Loaded
            // state, not from the policy.
            DocumentPreviews(
                modifier = Modifier.withResourceId(R.id.credentialing_document_preview),
                previews = policy.pages.map { it.preview },
                onViewDocumentClicked = {
                    push(OAI3rdPartyPolicyContract.Event.OnViewDocumentClicked(it))
                },
                loading = loaded.downloadDocumentInProgress
            )

            // The weighted Spacer takes all free width, so the status badge sits at the row's
            // trailing edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultMargin())
            ) {
                Spacer(modifier = Modifier.weight(1f))

                // The badge's test tag combines its id with the status label and type, so a UI
                // test can check which status is on show.
                CredentialStatusBadge(
                    modifier = Modifier.withResourceId(
                        R.id.credentialing_item_status_badge,
                        policy.status.label,
                        policy.status.type
                    ),
                    status = policy.status.toCredentialStatusUi()
                )
            }


        } else { // Document has not been submitted yet
            showSubtitlePrimaryText(
                titleResId = R.string.oai_title,
                isBold = true
            )

            SectionSpacer()

            Divider()

            // The row already applies the default horizontal margin, so the title inside it is
            // given 0.dp to avoid padding twice.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultMargin(), vertical = verticalMargin())
            ) {
                showSubtitlePrimaryText(
                    horizontalMargin = 0.dp,
                    titleResId = R.string.oai_3rd_policy
                )

                Spacer(modifier = Modifier.weight(1f))

                CredentialStatusBadge(
                    status = policy.status.toCredentialStatusUi()
                )
            }

            Divider()

            SectionSpacer()

            showBodyPrimaryText(
                textId = R.string.oai_3rd_policy_info,
                args = arrayOf()
            )

        }

        ItemSpacer()

        // Only the first true flag is used, checked in the order expires-soon, expired, in-review.
        // For example, a policy with both isExpiresSoon and isExpired set to true shows only the
        // expires-soon block and its single date.
        when {
            policy.isExpiresSoon -> {
                showBodyTertiaryText(
                    text = stringResource(R.string.documents_please_resubmit_document)
                )

                ItemSpacer()

                // expirationDate may be null here. showDateItem then still shows the title, with
                // an empty line under it.
                showDateItem(
                    title = R.string.documents_document_expires_on_title,
                    date = policy.expirationDate
                )

                ItemSpacer()
            }

            // An expired policy shows both the expiry date and the validation date, each of which
            // may be blank when null.
            policy.isExpired -> {
                showBodyTertiaryText(
                    text = stringResource(R.string.documents_please_resubmit_document)
                )

                ItemSpacer()

                showDateItem(
                    title = R.string.oai_expired_on,
                    date = policy.expirationDate
                )

                ItemSpacer()

                showDateItem(
                    title = R.string.documents_document_validated_on_title,
                    date = policy.validatedOn
                )

                ItemSpacer()
            }

            // The in-review block shows text only, with no dates, even when the policy has them.
            policy.isInReview -> {
                showSubtitlePrimaryText(
                    titleResId = R.string.documents_document_reviewing_title,
                    isBold = true
                )

                showBodyPrimaryText(
                    textId = R.string.oai_reviewing_policy_info,
                    args = arrayOf()
                )

                ItemSpacer()
            }

            else -> {

                // When no flag is set, each date is shown only when it is non-null, and each has
                // its own spacer, so a policy without dates adds nothing here.
                policy.expirationDate?.also {
                    showDateItem(
                        title = R.string.documents_document_expires_on_title,
                        date = it
                    )

                    ItemSpacer()
                }

                policy.validatedOn?.also {
                    showDateItem(
                        title = R.string.documents_document_validated_on_title,
                        date = it
                    )

                    ItemSpacer()
                }
            }
        }

        // In any case we show staff notes when they are available
        policy.staffNotes?.also {
            showSubtitlePrimaryText(
                titleResId = R.string.documents_document_review_staff_notes_title,
                isBold = true
            )

            ItemSpacer()

            // The notes string is passed as the format argument of the staff-notes string
            // resource, not shown on its own.
            showBodyPrimaryText(
                textId = R.string.documents_document_staff_notes_title,
                args = arrayOf(it)
            )

            ItemSpacer()
        }


        // Replacing a document sends the same OnAddDocumentsClicked event as the Add buttons in
        // the add prompt. The receiver cannot tell the two apart by event alone.
        ProgressButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(defaultMargin()),
            text = stringResource(R.string.oai_replace_document),
            onClick = {
                push(OAI3rdPartyPolicyContract.Event.OnAddDocumentsClicked)
            }
        )

        ScreenEdgeSpacer()

        // Because padding comes after the debounced clickable in the chain, the padded margin is
        // part of the touch area. The click sends OnPolicySwitchClicked.
        Text(
            text = stringResource(R.string.oai_switch_to_sk_policy),
            modifier = Modifier
                .fillMaxWidth()
                .skClickable(
                    onClick = {
                        push(OAI3rdPartyPolicyContract.Event.OnPolicySwitchClicked)
                    }
                )
                .padding(defaultMargin()),
            color = MaterialTheme.colors.softRed,
            style = MaterialTheme.typography.linkText
        )

        ScreenEdgeSpacer()
    }
}

/**
 * Loading is matched by type with is, while LoadingError is compared with == as a single value.
 * Any state outside these three draws nothing. Within Loaded, a null policy leads to the add
 * prompt, and any other policy is passed on as non-null to the details view.
 */
@Suppress("LongMethod")
@Composable
private fun showOAI3rdPartyPolicyContent(
    state: OAI3rdPartyPolicyContract.State,
    push: (OAI3rdPartyPolicyContract.Event) -> Unit,
    switchingPolicy: Boolean
) {
    when {
        state is OAI3rdPartyPolicyContract.State.Loading -> {
            // The spinner fills the whole content area and sits centred on both axes.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SkLoadingView()
            }
        }
        state == OAI3rdPartyPolicyContract.State.LoadingError -> {
            TryAgainErrorView(
                onRetry = {
                    push(OAI3rdPartyPolicyContract.Event.OnRetryInit)
                }
            )
        }
        state is OAI3rdPartyPolicyContract.State.Loaded -> {
            when(state.policy) {
                null -> {
                    showOAI3rdPartyPolicyAdd(push, switchingPolicy)
                }
                else -> {
                    showOAI3rdPartyPolicy(state, state.policy, push)
                }
            }
        }
        else -> { }
    }
}

/**
 * The same titleResId sets both the text and the test tag. Callers pass horizontalMargin = 0.dp
 * only when a parent row already pads. isBold switches between the subtitle and bold subtitle
 * styles.
 */
@Composable
private fun showSubtitlePrimaryText(
    modifier: Modifier = Modifier,
    horizontalMargin: Dp = defaultMargin(),
    titleResId: Int,
    isBold: Boolean = false
) {
    Text(
        text = stringResource(titleResId),
        modifier = modifier
            .padding(horizontal = horizontalMargin)
            .withResourceId(titleResId),
        color = MaterialTheme.colors.onBackground,
        style = if (!isBold) MaterialTheme.typography.subtitleText else MaterialTheme.typography.subtitleBoldText
    )
}

/**
 * args are spread into stringResource as format arguments. An empty array formats the string with
 * no arguments, while the staff-notes call passes one argument.
 */
@Composable
private fun showBodyPrimaryText(
    textId: Int,
    args: Array<Any>
) {
    Text(
        text = stringResource(textId, *args),
        modifier = Modifier
            .padding(horizontal = defaultMargin())
            .withResourceId(textId),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.bodyText,
    )
}

/**
 * Takes text that is already resolved, so it sets no test tag, unlike the two id-based text
 * helpers above.
 */
@Composable
private fun showBodyTertiaryText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = defaultMargin()),
        color = MaterialTheme.colors.textColorTertiary,
        style = MaterialTheme.typography.bodyText
    )
}

/**
 * The title always shows. A null date becomes an empty string through orEmpty, and a non-null date
 * is formatted by UiDateFormatterUtil.
 */
@Composable
private fun showDateItem(
    modifier: Modifier = Modifier,
    title: Int,
    date: LocalDate?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        showSubtitlePrimaryText(
            titleResId = title
        )

        showBodyTertiaryText(
            text = date?.let {
                UiDateFormatterUtil.formatDate(it)
            }.orEmpty()
        )
    }
}

/**
 * Preview of full-screen mode. The pages list is empty, so the not-submitted header is used, and
 * isExpiresSoon selects the resubmit text and expiry date.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun showOAI3rdPartyPolicyScreenPreview() {
    showOAI3rdPartyPolicyScreen(
        state = OAI3rdPartyPolicyContract.State.Loaded(
            policy = OAIPolicy.ThirdPartyPolicy(
                status = CredentialStatus(
                    label = "expires soon",
                    type = CredentialStatusType.WARNING
                ),
                pages = listOf(),
                expirationDate = LocalDate.of(1990, 12, 18),
                validatedOn = LocalDate.of(1990, 12, 18),
                staffNotes = null,
                isExpiresSoon = true,
                isExpired = false,
                isInReview = false
            )
        ),
        onToolbarBackButtonClick = { },
        push = { },
        switchingPolicy = false
    )
}

/**
 * Preview of dialog mode with no policy, so it shows the proof of coverage title and only the
 * single Add button.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun showOAI3rdPartyPolicySwitchingScreenPreview() {
    showOAI3rdPartyPolicyScreen(
        state = OAI3rdPartyPolicyContract.State.Loaded(
            policy = null
        ),
        onToolbarBackButtonClick = { },
        push = { },
        switchingPolicy = true
    )
}
