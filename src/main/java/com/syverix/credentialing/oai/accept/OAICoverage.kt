/*
 * Two Compose screens for a coverage choice, both driven by the caller through LiveData state and
 * callbacks. AcceptOAICoverage shows HTML policy text in a scrolling area half the screen tall.
 * Below it are an accept button and a "my own coverage" row, both usable only while ctasEnabled is
 * true and no request is in progress. The screen never changes that state itself: it reports link
 * taps through onTextLinkClicked and reports reading the policy through onContentRead.
 * SelfCoverage is a separate screen with a back and help bar, a contact email and a button to
 * change the selection.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syverix.credentialing.R
import com.syverix.uiToolkit.text.toAnnotatedString
import com.syverix.uiToolkit.theme.AppTheme

@Composable
fun AcceptOAICoverage(
    policyText: LiveData<String>,
    requestInProgress: LiveData<Boolean>,
    ctasEnabled: LiveData<Boolean>,
    onCoverageAccepted: () -> Unit,
    onSelfCoverageItemSelected: () -> Unit,
    onTextLinkClicked: (String) -> Unit,
    onContentRead: () -> Unit
) {
    // Until each LiveData emits, the boolean states start as false, so both actions start
    // disabled; the policy starts as null.
    val processingRequest by requestInProgress.observeAsState(false)
    val policyTextToDisplay by policyText.observeAsState()
    val ctasEnabledState by ctasEnabled.observeAsState(false)


    AppTheme() {
        val margin = dimensionResource(id = R.dimen.margin_default)
        val screenHeight = LocalConfiguration.current.screenHeightDp
        // The policy area's height comes from the screen height in dp; for example, 800 * 0.5 =
        // 400dp, and toInt truncates any fraction.
        val hUnit = (screenHeight * OAI_COVERAGE_TEXT_AREA_HEIGHT_RATIO).toInt().dp

        val baseModifier = Modifier
            .background(color = MaterialTheme.colors.surface)
            .fillMaxSize()

        val verticalScrollState = rememberScrollState()

        ConstraintLayout(modifier = baseModifier) {
            // The three references stack vertically with margin spacing: the policy at the top of
            // the parent, the accept button under the policy, and the own-coverage row under the
            // button.
            val (policyRef, acceptRef, ownCoverageRef) = createRefs()
            // A null policy (no value yet) renders as empty text rather than failing. The text is
            // HTML: it is shown rendered, its links as URL annotations.
            val policy = HtmlCompat.fromHtml(policyTextToDisplay.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toAnnotatedString()

            // A tap looks up "tagURL" annotations that span exactly the tapped character offset
            // and passes the first match's item to onTextLinkClicked; a tap on plain text does
            // nothing.
            ClickableText(
                text = policy,
                modifier = Modifier
                    .constrainAs(policyRef) {
                        top.linkTo(parent.top, margin)
                        start.linkTo(parent.start, margin)
                        end.linkTo(parent.end, margin)
                        width = Dimension.fillToConstraints
                    }
                    .height(hUnit)
                    .verticalScroll(verticalScrollState),
                onClick = { offset ->
                    policy.getStringAnnotations(tag = "tagURL", start = offset, end = offset)
                        .firstOrNull()
                        ?.let { onTextLinkClicked(it.item) }
                }
            )

            // The click goes straight to onCoverageAccepted; the guard against repeat taps during
            // a request is only this enabled flag.
            Button(
                onClick = onCoverageAccepted,
                enabled = ctasEnabledState && !processingRequest,
                modifier = Modifier.constrainAs(acceptRef) {
                    top.linkTo(policyRef.bottom, margin)
                    start.linkTo(parent.start, margin)
                    end.linkTo(parent.end, margin)
                    width = Dimension.fillToConstraints
                }
            ) {
                Text(text = "Accept coverage")
            }

            Column(
                modifier = Modifier.constrainAs(ownCoverageRef) {
                    top.linkTo(acceptRef.bottom, margin)
                    start.linkTo(parent.start, margin)
                    end.linkTo(parent.end, margin)
                    width = Dimension.fillToConstraints
                }
            ) {
                // The row receives the LiveData objects rather than the values observed above, and
                // observes them again itself.
                HaveMyOwnCoverage(
                    primaryText = "I have my own coverage",
                    enabledState = ctasEnabled,
                    isRequestInProgress = requestInProgress,
                    onClick = onSelfCoverageItemSelected
                )
            }
        }

        // Reports the policy as read once scrolling stops close enough to the end of the text.
        if (!verticalScrollState.isScrollInProgress) {
            // The key never changes, so this effect runs each time the surrounding if re-enters
            // composition, meaning once whenever scrolling stops (and once on first display).
            LaunchedEffect(verticalScrollState) {
                // For example, with maxValue 1000 the check passes at a scroll value of 940 or
                // more. If the text fits without scrolling, maxValue is 0 and 0 >= 0 passes at
                // once. Once ctasEnabled is true, no further reports are made.
                if (!ctasEnabledState &&
                    verticalScrollState.value >= verticalScrollState.maxValue * OAI_COVERAGE_TEXT_SCROLL_THRESHOLD
                ) {
                    onContentRead.invoke()
                }
            }
        }
    }

}

@Preview(name = "OAI Coverage Page")
@Composable
fun AcceptOAICoveragePreview() {
    // With ctasEnabled false, the preview shows both actions in their disabled look.
    AcceptOAICoverage(
        policyText = MutableLiveData(stringResource(R.string.oai_sk_policy)),
        requestInProgress = MutableLiveData(false),
        ctasEnabled = MutableLiveData(false),
        onCoverageAccepted = {},
        onSelfCoverageItemSelected = {},
        onTextLinkClicked = {},
        onContentRead = {},
    )
}

/**
 * This fraction of the screen height sets the policy text area's height.
 */
private const val OAI_COVERAGE_TEXT_AREA_HEIGHT_RATIO = 0.5
/**
 * This fraction of the maximum scroll offset is how far the user must scroll for the policy to
 * count as read.
 */
private const val OAI_COVERAGE_TEXT_SCROLL_THRESHOLD = 0.94

/**
 * A 48dp full-width row with a single left-aligned label. The whole row is drawn at medium alpha,
 * which multiplies with the label's own alpha.
 */
@Composable
private fun HaveMyOwnCoverage(
    primaryText: String,
    enabledState: LiveData<Boolean>,
    isRequestInProgress: LiveData<Boolean>,
    onClick: () -> Unit = {}
) {
    val enabled by enabledState.observeAsState(false)
    val tapDisabled by isRequestInProgress.observeAsState(false)

    // Only enabledState dims the label; an in-progress request blocks taps but leaves the label at
    // full alpha.
    val foregroundAlpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled

    AppTheme() {
        ConstraintLayout(
            modifier = Modifier
                .height(48.dp)
                .alpha(ContentAlpha.medium)
                .fillMaxWidth()
                .clickable {
                    // The row is always clickable to Compose, so it shows touch feedback even when
                    // disabled; only this check stops onClick from running.
                    if (enabled && !tapDisabled) onClick.invoke()
                }
        ) {
            val label = createRef()
            Text(
                text = primaryText,
                modifier = Modifier.constrainAs(label) {
                    centerVerticallyTo(parent)
                    start.linkTo(parent.start)
                },
                color = Color.Black.copy(alpha = foregroundAlpha),
                fontSize = 16.sp,
            )
        }

    }

}


/**
 * Both the back arrow and the "Change selection" button call onChangeSelectionClick; the info icon
 * calls onNeedHelpClick.
 */
@Composable
fun SelfCoverage(
    onEmailToClick: (String) -> Unit,
    onChangeSelectionClick: () -> Unit,
    onNeedHelpClick: () -> Unit,
) {
    AppTheme {

        val baseModifier = Modifier
            .background(color = MaterialTheme.colors.surface)
            .fillMaxSize()

        val margin = dimensionResource(id = R.dimen.margin_default)
        // For example, 800dp * 0.8 gives a 640dp section, which leaves little room under it for
        // the button on short screens.
        val sectionHeight = (LocalConfiguration.current.screenHeightDp * SELF_COVERAGE_TEXT_AREA_HEIGHT_RATIO).toInt().dp

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onChangeSelectionClick) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = onNeedHelpClick) {
                            Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                        }
                    }
                )
            },
            content = { padding ->
                Column(
                    modifier = baseModifier
                        .padding(padding)
                        .padding(margin)
                ) {
                    // The email section has a fixed height and scrolls on its own, apart from the
                    // outer column.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(sectionHeight)
                            .verticalScroll(rememberScrollState())
                    ) {
                        val email = "coverage@credentialing.example"
                        // The fixed address is passed as the argument, so the caller decides how
                        // to open it.
                        TextButton(onClick = { onEmailToClick(email) }) {
                            Text(text = email)
                        }
                    }
                    Button(
                        onClick = onChangeSelectionClick,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = "Change selection")
                    }
                }
            },
        )
    }
}

/**
 * This preview shares its name with the AcceptOAICoverage preview.
 */
@Preview(name = "OAI Coverage Page")
@Composable
fun SelfCoveragePreview() {
    SelfCoverage(
        {}, {},{}
    )
}

/**
 * This fraction of the screen height sets the height of SelfCoverage's scrolling section.
 */
private const val SELF_COVERAGE_TEXT_AREA_HEIGHT_RATIO = 0.8
