/*
 * Shows a list of property credentials of one type and lets the list be edited. All data comes
 * from the state passed in, and every user action is sent out as an event through push.
 * PropertyCredentialScreen uses the state to choose the toolbar action and the body: a full-screen
 * loading view, a retry view, or the loaded list drawn by PropertyCredentialLoadedContent. The
 * loaded list keeps one piece of local UI state, the row whose delete action is revealed, and
 * clears it when edit mode ends. Texts that depend on the credential type come from the UITexts
 * derived from type. The screen never changes state itself; it only pushes events.
 */
package com.syverix.credentialing.propertycredential

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.coredomain.model.common.skill.testData.skillTestData
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.property.PropertyCredential
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import com.syverix.credentialing.propertycredential.ui.UITexts
import com.syverix.credentialing.propertycredential.ui.toUITexts
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.AddDataLink
import com.syverix.uiToolkit.R as UiToolkitR
import com.syverix.uiToolkit.SwipeCard
import com.syverix.uiToolkit.dialog.AlertDialog
import com.syverix.uiToolkit.loading.LinearProgressIndicator
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as verticalSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Stateless entry point: type selects the texts, state selects what is drawn, and push receives
 * every event except back navigation, which goes to onToolbarBackButtonClick.
 */
@Composable
fun PropertyCredentialScreen(
    type: PropertyCredentialType,
    state: PropertyCredentialContract.State,
    onToolbarBackButtonClick: () -> Unit,
    push: (PropertyCredentialContract.Event) -> Unit
) {
    // Recomputed on each recomposition from type; supplies the toolbar title, the add-link texts
    // and both dialog texts used further down.
    val uiTexts = type.toUITexts()

    SkTheme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(uiTexts.title),
                    navigationIcon = {
                        IconButton(
                            onClick = onToolbarBackButtonClick,
                            content = {
                                Icon(
                                    painter = painterResource(id = UiToolkitR.drawable.ic_sk_ic_arrow_back_ios_new),
                                    contentDescription = stringResource(id = UiToolkitR.string.sk_back)
                                )
                            }
                        )
                    },
                    actions = {
                        if (state is PropertyCredentialContract.State.Loaded) {
                            // Toolbar actions exist only for Loaded; Loading and LoadingError show
                            // just the back icon. In edit mode the action is a Done text button,
                            // otherwise an Edit icon, so exactly one of the two is shown.
                            if (state.isInEditMode) {
                                // remember(push) keeps the same click lambda across recompositions
                                // and rebuilds it only when push itself changes; the other
                                // remembered callbacks in this file follow the same pattern.
                                TextButton(
                                    onClick = remember(push) { { push(PropertyCredentialContract.Event.OnDoneClicked) } },
                                    colors = ButtonDefaults.textButtonColors(
                                        contentColor = MaterialTheme.colors.primary
                                    ),
                                    content = {
                                        Text(
                                            text = stringResource(id = R.string.sk_done),
                                            style = MaterialTheme.typography.subtitle2
                                        )
                                    }
                                )
                            } else {
                                IconButton(
                                    onClick = remember(push) { { push(PropertyCredentialContract.Event.OnEditClicked) } },
                                    content = {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_sk_ic_edit),
                                            contentDescription = stringResource(id = R.string.sk_edit)
                                        )
                                    }
                                )
                            }
                        }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) {
            // Each state maps to one body: Loading shows a full-content spinner, LoadingError a
            // retry view, and Loaded the editable list.
            when (state) {
                is PropertyCredentialContract.State.Loading -> {
                    SkLoadingFullContent()
                }

                is PropertyCredentialContract.State.LoadingError -> {
                    // Retrying pushes OnLoad, the same event name a first load would use; the view
                    // stays until a different state arrives.
                    TryAgainErrorView(onRetry = remember(push) { { push(PropertyCredentialContract.Event.OnLoad) } })
                }

                is PropertyCredentialContract.State.Loaded -> {
                    PropertyCredentialLoadedContent(
                        uiTexts = uiTexts,
                        state = state,
                        push = push
                    )
                }
            }
        }
    }
}

/**
 * Sample with four skills whose ids are "0" to "3", so the list keys are unique. deleteInProgress
 * is true, so the linear progress bar is drawn above the list.
 */
@[Composable ExcludeFromJacocoGeneratedReport]
private fun Preview() {
    PropertyCredentialScreen(
        PropertyCredentialType.SKILLS,
        PropertyCredentialContract.State.Loaded(
            listOf(
                PropertyCredential.Skill(skillTestData().copy(id = "0", name = "Skill 1")),
                PropertyCredential.Skill(skillTestData().copy(id = "1", name = "Skill 2")),
                PropertyCredential.Skill(skillTestData().copy(id = "2", name = "Some another skill")),
                PropertyCredential.Skill(skillTestData().copy(id = "3", name = "Bla bla bla"))
            ),
            deleteInProgress = true
        ),
        {},
        {}
    )
}

/**
 * Lays out a column with an optional progress bar, a lazy list framed by spacers and ending in the
 * add link, and up to two alert dialogs controlled by state flags.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PropertyCredentialLoadedContent(
    uiTexts: UITexts,
    state: PropertyCredentialContract.State.Loaded,
    push: (PropertyCredentialContract.Event) -> Unit
) {
    // Holds the credential whose delete action is currently revealed, or null. Rows are matched by
    // id, so at most one row is revealed at a time. The value is kept across recompositions but
    // not when this content leaves composition.
    var revealDeletion by remember { mutableStateOf<PropertyCredential?>(null) }

    // A revealed delete action is hidden again once edit mode is left.
    if (revealDeletion != null && !state.isInEditMode) {
        // Writing state during composition triggers one more pass, and in that pass the condition
        // is already false.
        revealDeletion = null
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shown for as long as the state reports a deletion running; the minus buttons below are
        // disabled for the same period.
        if (state.deleteInProgress) {
            LinearProgressIndicator()
        }

        LazyColumn {
            item {
                Spacer(modifier = Modifier.height(verticalSpacing()))
            }

            // Items are keyed by id so that animateItemPlacement can animate rows when they move
            // and each row keeps its own state when items are added or removed. Ids must be unique
            // within state.data because LazyColumn rejects duplicate keys. The card is revealed
            // only when its id equals revealDeletion's id; for example, after tapping the minus on
            // id "2", only that card opens. Confirming a delete clears the reveal before
            // OnDeleteClicked is pushed, so the card closes straight away.
            itemsIndexed(state.data, key = { _, item -> item.id }) { _, property ->
                SwipeCard(
                    modifier = Modifier.animateItemPlacement(),
                    backgroundColor = MaterialTheme.colors.surface,
                    isRevealed = property.id == revealDeletion?.id,
                    onDelete = {
                        revealDeletion = null
                        push(PropertyCredentialContract.Event.OnDeleteClicked(property))
                    },
                    content = {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(id = R.dimen.row_height_default)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The minus button slides in from the left over 200 ms, starting one
                            // full width off its left edge (-it). Only the enter transition is
                            // customized; the exit uses AnimatedVisibility's default.
                            AnimatedVisibility(
                                visible = state.isInEditMode,
                                enter = slideInHorizontally(
                                    animationSpec = tween(durationMillis = 200),
                                    initialOffsetX = { -it }
                                )
                            ) {
                                // Tapping sets this row as the revealed one and replaces any row
                                // revealed before. It pushes no event, so the delete happens only
                                // through the card's onDelete.
                                IconButton(
                                    onClick = {
                                        revealDeletion = property
                                    },
                                    enabled = !state.deleteInProgress,
                                    content = {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_sk_ic_minus),
                                            contentDescription = stringResource(id = R.string.sk_delete)
                                        )
                                    }
                                )
                            }

                            // Fills the width left after the optional minus button and is padded
                            // horizontally by the shared default padding.
                            Text(
                                text = property.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = horizontalPadding()),
                                color = MaterialTheme.colors.primary,
                                style = MaterialTheme.typography.skSubtitle
                            )
                        }
                    }
                )
            }

            // The last list item is a spacer followed by the add link, so the link scrolls with
            // the list rather than staying pinned below it.
            item {
                Spacer(modifier = Modifier.height(verticalSpacing()))
                AddDataLink(
                    stringResource(uiTexts.addTitle),
                    stringResource(uiTexts.addDescription),
                    remember(push) { { push(PropertyCredentialContract.Event.OnAddClicked) } }
                )
            }
        }

        // Shown while the state flag is set. The OK button and dismissing the dialog both push
        // OnConfirmDialogMessage, so every way of closing it sends the same event, and the dialog
        // goes away only when a new state clears the flag.
        if (state.displayOnePropertyRequiredDialog) {
            AlertDialog(
                title = stringResource(uiTexts.dialogTitle),
                message = stringResource(uiTexts.dialogMessage),
                positiveButtonText = R.string.ok,
                negativeButtonText = null,
                onPositiveButtonClick = remember(push) { { push(PropertyCredentialContract.Event.OnConfirmDialogMessage) } },
                onDismissRequest = remember(push) { { push(PropertyCredentialContract.Event.OnConfirmDialogMessage) } }
            )
        }

        // Same pattern as the dialog above, but it uses the secondary texts and its own state
        // flag. Both dialogs send the same confirm event when closed.
        if (state.displayCancelShiftDialog) {
            AlertDialog(
                title = stringResource(uiTexts.secondaryDialogTitle),
                message = stringResource(uiTexts.secondaryDialogMessage),
                positiveButtonText = R.string.ok,
                negativeButtonText = null,
                onPositiveButtonClick = remember(push) { { push(PropertyCredentialContract.Event.OnConfirmDialogMessage) } },
                onDismissRequest = remember(push) { { push(PropertyCredentialContract.Event.OnConfirmDialogMessage) } }
            )
        }
    }
}
