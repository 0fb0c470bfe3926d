/*
 * Renders address suggestions as a tappable list with three states: a null list shows a centred
 * loading indicator, an empty list shows a "no results" message, and otherwise each suggestion
 * becomes a row with a type icon and its labels. AddressSuggestionList chooses among these states
 * and hands each row's content to AddressSuggestionItem. AddressSuggestionItem picks its icon
 * through drawableResId and marks the search text with highlightQuery. Tapping the list area hides
 * the software keyboard, while tapping a row passes that suggestion to the caller's callback.
 */
package com.syverix.uiToolkit.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.extensions.highlightQuery
import com.syverix.uiToolkit.form.address.model.AddressSuggestionTypeUi
import com.syverix.uiToolkit.form.address.model.AddressSuggestionUi
import com.syverix.uiToolkit.loading.SkLoading
import com.syverix.uiToolkit.modifier.debouncedClickable as clickableEffect
import com.syverix.uiToolkit.modifier.resourceTestTag as suggestionTag
import com.syverix.uiToolkit.modifier.smallPadding as defaultHorizontalInset
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.secondaryTextColor

@Composable
fun AddressSuggestionList(
    searchQuery: String,
    addressSuggestions: List<AddressSuggestionUi>?,
    onSuggestionClick: (AddressSuggestionUi) -> Unit
) {
    // The null check must come first: it smart-casts addressSuggestions to non-null, so the
    // isEmpty call and the forEach below compile.
    when {
        addressSuggestions == null -> Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            SkLoading()
        }

        // Only the empty case gets this fixed 72.dp start inset; the loading state is centred
        // instead.
        addressSuggestions.isEmpty() -> NoResults(modifier = Modifier.padding(start = 72.dp))

        else -> LocalSoftwareKeyboardController.current.let { keyboardController ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableEffect {
                        // The keyboard controller can be null when none is available, so the safe
                        // call skips hiding rather than throwing.
                        keyboardController?.hide()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows are emitted in list order, each with its own clickable that passes that
                // exact suggestion to onSuggestionClick.
                addressSuggestions.forEach { addressSuggestion ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable { onSuggestionClick(addressSuggestion) }
                            .padding(end = defaultHorizontalInset())
                            .suggestionTag(R.id.address_suggestion_item, addressSuggestion.id)
                    ) {
                        AddressSuggestionItem(searchQuery, addressSuggestion)
                    }
                }
            }
        }
    }
}

@Composable
private fun NoResults(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = defaultHorizontalInset()),
        text = stringResource(R.string.empty_search_result),
        style = MaterialTheme.typography.skSubtitle
            .copy(color = MaterialTheme.colors.secondaryTextColor)
    )
}

@Composable
private fun RowScope.AddressSuggestionItem(
    searchQuery: String,
    addressSuggestion: AddressSuggestionUi
) {
    // The icon is decorative (null contentDescription), so accessibility services read only the
    // text beside it.
    Image(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = 20.dp, top = 14.dp, end = 30.dp, bottom = 14.dp),
        painter = painterResource(
            id = addressSuggestion.type.drawableResId()
        ),
        contentDescription = null
    )

    // Modifier.align comes from RowScope, which is why this function is a RowScope extension;
    // every label branch below reuses this vertical centring.
    val contentAlignment = Modifier.align(Alignment.CenterVertically)

    // Local helper for the fixed one-line labels, which, unlike the search-based branches, apply
    // no query highlighting.
    val singleLineLabel: @Composable
    (String) -> Unit = { label ->
        Text(
            modifier = contentAlignment,
            text = label,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skSubtitle
        )
    }

    // Copied into a local so the title != null branch can smart-cast it to String for
    // highlightQuery.
    val title = addressSuggestion.title

    // Type checks come before the title check, so NEAR_ME and HOME_BASE rows always show their
    // fixed label and ignore title and address. For example, a HOME_BASE suggestion with a null
    // zipCode formats the string with "".
    when {
        addressSuggestion.type == AddressSuggestionTypeUi.NEAR_ME ->
            singleLineLabel(stringResource(R.string.near_me))

        addressSuggestion.type == AddressSuggestionTypeUi.HOME_BASE ->
            singleLineLabel(stringResource(R.string.home_base_zip_fmt, addressSuggestion.zipCode ?: ""))

        // With a title the row shows two lines: the highlighted title in subtitle style, then the
        // highlighted address in body style and secondary colour. Without a title the else branch
        // shows only the address, in the title's style.
        title != null -> Column(modifier = contentAlignment) {
            Text(
                text = highlightQuery(title, searchQuery),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skSubtitle
            )

            Text(
                text = highlightQuery(addressSuggestion.address, searchQuery),
                style = MaterialTheme.typography.skBody,
                color = MaterialTheme.colors.secondaryTextColor
            )
        }

        else -> Text(
            modifier = contentAlignment,
            text = highlightQuery(addressSuggestion.address, searchQuery),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skSubtitle
        )
    }
}

/**
 * The when has no else branch, so adding an AddressSuggestionTypeUi value will not compile until
 * it gets an icon here.
 */
fun AddressSuggestionTypeUi.drawableResId(): Int = when (this) {
    AddressSuggestionTypeUi.HOME_BASE -> R.drawable.ic_home
    AddressSuggestionTypeUi.NEAR_ME -> R.drawable.ic_near
    AddressSuggestionTypeUi.SEARCH_RESULT -> R.drawable.ic_place_outline
    AddressSuggestionTypeUi.SAVED_ADDRESS -> R.drawable.ic_clock
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun AddressSuggestionListPreview() {
    // Wrapping in the theme lets the MaterialTheme colours and typography used above resolve in
    // the preview. The list holds one suggestion for each of the four types, so every icon and
    // label branch can be seen.
    SkTheme {
        AddressSuggestionList(
            searchQuery = "Preview",
            addressSuggestions = listOf(
                AddressSuggestionUi(
                    AddressSuggestionTypeUi.HOME_BASE,
                    "Preview",
                    null,
                    33.448190,
                    -112.027140
                ),
                AddressSuggestionUi(
                    AddressSuggestionTypeUi.NEAR_ME,
                    "Preview",
                    null,
                    33.448190,
                    -112.027140
                ),
                AddressSuggestionUi(
                    AddressSuggestionTypeUi.SAVED_ADDRESS,
                    "Preview",
                    null,
                    33.448190,
                    -112.027140
                ),
                AddressSuggestionUi(
                    AddressSuggestionTypeUi.SEARCH_RESULT,
                    "Preview",
                    "5",
                    33.448190,
                    -112.027140
                )
            ),
            onSuggestionClick = {
                // Preview
            }
        )
    }
}
