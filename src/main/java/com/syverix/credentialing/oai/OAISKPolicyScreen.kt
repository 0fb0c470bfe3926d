/*
 * Shows an SK policy either in a full-screen scaffold with a back arrow or, when switching policy,
 * in a bottom-sheet dialog. Both hosts hand off to OAISKPolicyScreenContent, which picks a body
 * from the contract State: a spinner, a retry view, a read-and-agree form when the loaded state
 * has no policy, or the details of an existing policy otherwise. Apart from the back or close
 * action, user actions leave as OAISKPolicyContract.Event values through push. Local state is
 * limited to scroll positions and a remembered read flag, while the agree button's enabled and
 * loading flags and the error dialog follow fields of the Loaded state.
 */
package com.syverix.credentialing.oai

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.oai.OAIPolicy
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.button.SkButton
import com.syverix.uiToolkit.credentials.CredentialStatusBadge
import com.syverix.uiToolkit.credentials.model.CredentialStatusTypeUi
import com.syverix.uiToolkit.credentials.model.CredentialStatusUi
import com.syverix.uiToolkit.dialog.AlertDialog
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.loading.SkLoading
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagRes
import com.syverix.uiToolkit.modifier.verticalScrollBar
import com.syverix.uiToolkit.spacer.SmallHorizontalSpacer as InlineSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.Spacer6
import com.syverix.uiToolkit.text.AnnotatedText
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.dividerColor
import com.syverix.uiToolkit.theme.linkColor
import com.syverix.uiToolkit.theme.secondaryBackground
import com.syverix.uiToolkit.theme.secondaryText
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skHeadline1
import com.syverix.uiToolkit.theme.skSubtitleBold
import java.time.LocalDate
import kotlin.math.round

/**
 * Fraction of the maximum scroll offset that counts as reaching the end of the text; with maxValue
 * 1000, round(940.0) gives 940, so an offset of 940 or more marks the policy read.
 */
private const val END_SCROLL_THRESHOLD = 0.94

/**
 * Gives the policy box a bounded height inside the valid-policy view's own vertically scrolling
 * column, where the box's inner weight(1f) and nested scroll need a finite height.
 */
private val SK_POLICY_BOX_FIXED_HEIGHT = 300.dp

/**
 * Full-screen host whose back arrow calls onToolbarBackButtonClick; content is rendered with
 * switchingPolicy fixed to false, so the read form shows the own-coverage row and agree events
 * carry false.
 */
@Composable
fun OAISKPolicyFullScreen(
  state: OAISKPolicyContract.State,
  onToolbarBackButtonClick: () -> Unit,
  push: (OAISKPolicyContract.Event) -> Unit
) {
  Theme {
    Scaffold(
      topBar = {
        TopAppBar(
          title = {},
          navigationIcon = {
            IconButton(onClick = onToolbarBackButtonClick) {
              Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
          }
        )
      },
      backgroundColor = MaterialTheme.colors.background,
      content = { OAISKPolicyScreenContent(state = state, push = push, switchingPolicy = false) }
    )
  }
}

/**
 * Chooses the host by switchingPolicy: the bottom sheet when true, the full-screen scaffold when
 * false, each given the same state and push.
 */
@Composable
fun OAISKPolicyScreen(
  state: OAISKPolicyContract.State,
  onToolbarBackButtonClick: () -> Unit,
  push: (OAISKPolicyContract.Event) -> Unit,
  switchingPolicy: Boolean
) {
  if (switchingPolicy) {
    OAISwitchToSKPolicyScreen(
      state = state,
      onToolbarBackButtonClick = onToolbarBackButtonClick,
      push = push
    )
  } else {
    OAISKPolicyFullScreen(
      state = state,
      onToolbarBackButtonClick = onToolbarBackButtonClick,
      push = push
    )
  }
}

@Composable
internal fun OAISKPolicyScreenContent(
  state: OAISKPolicyContract.State,
  push: (OAISKPolicyContract.Event) -> Unit,
  switchingPolicy: Boolean
) {
  // Loading and Loaded are matched by type, LoadingError by equality as a single object; any other
  // State renders nothing.
  when (state) {
    is OAISKPolicyContract.State.Loading ->
      Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        SkLoading()
      }

    OAISKPolicyContract.State.LoadingError -> {
      // Retrying only pushes OnRetryInit; the screen changes once a new state arrives.
      TryAgainErrorView(onRetry = {
        push(OAISKPolicyContract.Event.OnRetryInit)
      })
    }

    is OAISKPolicyContract.State.Loaded -> {
      // A Loaded state with a null policy gets the read-and-agree form; a non-null policy gets the
      // details view, which also receives the policy text for its fixed-height box.
      if (state.policy == null) {
        SKPolicyReadContent(state = state, push = push, switchingPolicy = switchingPolicy)
      } else {
        SKPolicyValidContent(policy = state.policy, policyText = state.policyText, push = push)
      }
    }

    else -> { }
  }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OAISKPolicyScreenPreview() {
  // A non-null policy makes this preview render the details view.
  val policy = OAIPolicy.SKPolicy(
    policyNumber = "216-002-701",
    validatedOn = LocalDate.now()
  )
  OAISKPolicyScreen(
    OAISKPolicyContract.State.Loaded(
      policy = policy,
      policyText = stringResource(id = R.string.oai_sk_policy)
    ),
    onToolbarBackButtonClick = {},
    push = {},
    switchingPolicy = false
  )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OAISKPolicySwitchingScreenPreview() {
  // A null policy with switchingPolicy true previews the read form inside the bottom sheet,
  // without the own-coverage row.
  OAISKPolicyScreen(
    OAISKPolicyContract.State.Loaded(
      policy = null,
      policyText = stringResource(id = R.string.oai_sk_policy)
    ),
    onToolbarBackButtonClick = {},
    push = {},
    switchingPolicy = true
  )
}

/**
 * Bottom-sheet host whose close action maps to onToolbarBackButtonClick; its content is rendered
 * with switchingPolicy fixed to true.
 */
@Composable
fun OAISwitchToSKPolicyScreen(
  state: OAISKPolicyContract.State,
  onToolbarBackButtonClick: () -> Unit,
  push: (OAISKPolicyContract.Event) -> Unit
) {
  Theme {
    BottomSheetFullScreenDialogScaffold(
      title = stringResource(id = R.string.oai_switch_to_sk_policy_title),
      onClose = onToolbarBackButtonClick,
      content = {
        OAISKPolicyScreenContent(state = state, push = push, switchingPolicy = true)
      }
    )
  }
}

/**
 * Scrollable HTML policy text between two dividers, forwarding link taps; when
 * shouldDetectPolicyRead is true it also calls onPolicyRead once the reader has scrolled near the
 * end.
 */
@Composable
private fun SKPolicyBox(
  modifier: Modifier = Modifier,
  policyText: String,
  onLinkClicked: (String) -> Unit,
  shouldDetectPolicyRead: Boolean = false,
  onPolicyRead: () -> Unit = {}
) {
  // One scroll state is shared by the read check and the scroll and scrollbar modifiers, so the
  // check sees the same offset the user moves.
  val scrollState = rememberScrollState()

  // This check runs in composition; reading value, maxValue and isScrollInProgress subscribes this
  // composable, so it is re-evaluated as scrolling starts, moves and stops.
  if (shouldDetectPolicyRead) {
    var policyRead by remember { mutableStateOf(false) }
    // The policy counts as read once scrolling has stopped close to the end of the text
    if (!policyRead && !scrollState.isScrollInProgress) {
      // If the text fits without scrolling, maxValue is 0, round(0.0) is 0 and offset 0 passes, so
      // the policy counts as read with no scroll at all.
      policyRead = scrollState.value >= round(scrollState.maxValue * END_SCROLL_THRESHOLD)
      if (policyRead) {
        // Called directly during composition rather than from an effect; the remembered flag stays
        // true afterwards, so later passes skip the check and the callback fires once for this
        // box.
        onPolicyRead()
      }
    }
  }

  Column(modifier) {
    Divider(color = MaterialTheme.colors.dividerColor)
    // Background comes before verticalScroll so the colour fills the visible viewport, padding
    // comes after it so it scrolls with the text, and weight(1f) fills the height left between the
    // two dividers.
    AnnotatedText(
      modifier = Modifier
        .testTagRes(R.string.oai_sk_policy)
        .fillMaxWidth()
        .background(MaterialTheme.colors.secondaryBackground)
        .verticalScroll(scrollState)
        .verticalScrollBar(scrollState, true)
        .padding(horizontalPadding())
        .weight(1f),
      htmlText = policyText,
      onTextLinkClick = onLinkClicked
    )
    Divider(color = MaterialTheme.colors.dividerColor)
  }
}

/**
 * Read-and-agree form: an instruction, the policy box that detects reading, an optional
 * own-coverage row, and the agree button, with an error dialog when acceptance failed.
 */
@Composable
private fun SKPolicyReadContent(
  state: OAISKPolicyContract.State.Loaded,
  push: (OAISKPolicyContract.Event) -> Unit,
  switchingPolicy: Boolean
) {
  Column {
    Spacer6()
    Text(
      text = stringResource(id = R.string.oai_policy_read),
      modifier = Modifier.padding(horizontal = horizontalPadding()),
      color = MaterialTheme.colors.onSurface,
      style = MaterialTheme.typography.skBody
    )
    ItemSpacer()
    // weight(1f) lets the policy box take whatever height the fixed-size rows around it leave.
    SKPolicyBox(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f),
      policyText = state.policyText,
      onLinkClicked = { push(OAISKPolicyContract.Event.OnLinkClicked(it)) },
      shouldDetectPolicyRead = true,
      onPolicyRead = { push(OAISKPolicyContract.Event.OnPolicyRead) }
    )

    // The own-coverage row appears only outside switching mode; in switching mode a spacer keeps
    // the gap above the agree button.
    if (!switchingPolicy) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .testTagRes(R.string.oai_have_my_own_coverage)
          .height(dimensionResource(id = R.dimen.row_height_default))
          .alpha(if (state.isAgreeLoading) ContentAlpha.medium else ContentAlpha.high)
          .clickable {
            push(OAISKPolicyContract.Event.OnPolicySwitch)
          }
          .padding(horizontal = horizontalPadding()),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = stringResource(id = R.string.oai_have_my_own_coverage),
          modifier = Modifier.weight(1f),
          color = MaterialTheme.colors.onSurface,
          style = MaterialTheme.typography.skBody
        )
        Image(
          painter = painterResource(R.drawable.ic_chevron_right),
          contentDescription = null,
          modifier = Modifier.fillMaxHeight()
        )
      }
    } else {
      ItemSpacer()
    }

    // Enabled and loading come straight from the state; the click event carries switchingPolicy,
    // so the handler can tell which host issued it, and the test tag is the resource id's integer
    // as text.
    ProgressButton(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = horizontalPadding(), end = horizontalPadding()),
      text = stringResource(id = R.string.oai_agree),
      enabled = state.isAgreeEnabled,
      loading = state.isAgreeLoading,
      testTag = R.string.oai_agree.toString(),
      onClick = { push(OAISKPolicyContract.Event.OnAgreeClicked(switchingPolicy)) }
    )
    Spacer6()
  }

  // Show error if policy acceptance failed
  if (state.agreeFailed) {
    // Emitted after the Column rather than inside it; confirming and dismissing push the same
    // OnPolicyErrorConfirm event.
    AlertDialog(
      message = stringResource(id = R.string.unexpected_error_retry_message),
      positiveButtonText = R.string.ok,
      negativeButtonText = null,
      onPositiveButtonClick = { push(OAISKPolicyContract.Event.OnPolicyErrorConfirm) },
      onDismissRequest = { push(OAISKPolicyContract.Event.OnPolicyErrorConfirm) },
    )
  }
}

/**
 * Details of an existing policy in one vertically scrolling column: title, subtitle, the policy
 * text in a fixed-height box, a status badge, the validation date, claim info, the policy number,
 * an email button and a switch link.
 */
@Composable
private fun SKPolicyValidContent(
  policy: OAIPolicy.SKPolicy,
  policyText: String,
  push: (OAISKPolicyContract.Event) -> Unit
) {
  Column(
    Modifier
      .verticalScroll(rememberScrollState())
      .testTagRes(R.id.credentialing_oai_scrollable_column)
  ) {

    Spacer6()
    Text(
      text = stringResource(id = R.string.oai_sk_policy_title),
      modifier = Modifier.padding(horizontal = horizontalPadding()),
      color = MaterialTheme.colors.onSurface,
      style = MaterialTheme.typography.skHeadline1
    )
    Text(
      text = stringResource(id = R.string.oai_sk_policy_subtitle),
      modifier = Modifier.padding(horizontal = horizontalPadding()),
      color = MaterialTheme.colors.onSurface,
      style = MaterialTheme.typography.skBody
    )

    ItemSpacer()
    // Uses the default shouldDetectPolicyRead of false, so this view never pushes OnPolicyRead.
    SKPolicyBox(
      modifier = Modifier
        .fillMaxWidth()
        .height(SK_POLICY_BOX_FIXED_HEIGHT),
      policyText = policyText,
      onLinkClicked = { push(OAISKPolicyContract.Event.OnLinkClicked(it)) }
    )

    InlineSpacer()
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = horizontalPadding())
    ) {
      Spacer(Modifier.weight(1f))
      // The badge label and SUCCESS type are literals, not derived from the policy; the leading
      // weighted spacer pushes it to the end of the row.
      CredentialStatusBadge(
        modifier = Modifier.testTagRes(
          R.id.credentialing_item_status_badge,
          "valid",
          CredentialStatusTypeUi.SUCCESS
        ),
        status = CredentialStatusUi(
          label = "valid",
          type = CredentialStatusTypeUi.SUCCESS
        )
      )
    }

    ItemSpacer()
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontalPadding())
    ) {
      Text(
        text = stringResource(id = R.string.documents_document_validated_on_title),
        modifier = Modifier.testTagRes(R.string.documents_document_validated_on_title),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.skHeadline1
      )
      // validatedOn is formatted by UiDateFormatterUtil rather than shown as the raw LocalDate.
      Text(
        text = UiDateFormatterUtil.format(policy.validatedOn),
        modifier = Modifier.testTagRes(R.id.credentialing_oai_validated_on_date),
        color = MaterialTheme.colors.secondaryText,
        style = MaterialTheme.typography.skBody
      )

      Spacer6()
      Text(
        text = stringResource(id = R.string.oai_file_claim),
        modifier = Modifier.testTagRes(R.string.oai_file_claim),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.skHeadline1
      )
      // Every link tapped in the claim info text is passed on as a phone number in OnPhoneClicked.
      AnnotatedText(
        modifier = Modifier.testTagRes(R.string.oai_file_claim_info),
        annotatedTextResource = R.string.oai_file_claim_info,
        onTextLinkClick = { phoneNumber -> push(OAISKPolicyContract.Event.OnPhoneClicked(phoneNumber)) }
      )

      ItemSpacer()
      // Builds "<label>: 216-002-701" for the preview's policy, with only the number in bold.
      Text(
        text = buildAnnotatedString {
          append(stringResource(id = R.string.oai_sk_policy_number))
          append(": ")
          withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(policy.policyNumber)
          }
        },
        modifier = Modifier
          .fillMaxWidth()
          .testTagRes(R.string.oai_sk_policy_number)
          .padding(horizontalPadding()),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.skBody
      )
    }

    SkButton(
      modifier = Modifier
        .testTagRes(R.string.oai_email_policy_document)
        .fillMaxWidth()
        .padding(horizontalPadding()),
      onClick = { push(OAISKPolicyContract.Event.OnSendEmailClicked) }
    ) { Text(text = stringResource(id = R.string.oai_email_policy_document)) }

    Spacer6()
    // Tapping this link text pushes OnPolicySwitch, the same event as the own-coverage row in the
    // read form.
    Text(
      text = stringResource(id = R.string.oai_have_my_own_policy),
      modifier = Modifier
        .fillMaxWidth()
        .testTagRes(R.string.oai_have_my_own_policy)
        .clickable { push(OAISKPolicyContract.Event.OnPolicySwitch) }
        .padding(horizontalPadding()),
      color = MaterialTheme.colors.linkColor,
      style = MaterialTheme.typography.skSubtitleBold
    )
    Spacer6()
  }
}
