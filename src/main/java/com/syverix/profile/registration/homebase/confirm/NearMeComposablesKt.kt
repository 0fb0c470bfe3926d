/*
 * Builds two stateless Compose rows for an address-picking list. The first shows one address
 * suggestion. Its icon depends on the suggestion type, a title line is optional, and the formatted
 * address always shows. The second is a "near me" entry with a divider under it. Neither row keeps
 * state. Taps are handed to caller-supplied lambdas. Horizontal insets come from the toolkit's
 * smallPadding and defaultPadding, imported here as getPadding and getSpacing.
 */
package com.syverix.profile.registration.homebase.confirm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.form.address.model.AddressSuggestionTypeUi
import com.syverix.uiToolkit.form.address.model.AddressSuggestionUi
import com.syverix.uiToolkit.modifier.smallPadding as getPadding
import com.syverix.uiToolkit.modifier.defaultPadding as getSpacing
import com.syverix.uiToolkit.theme.dividerColor
import com.syverix.uiToolkit.theme.iconTint
import com.syverix.uiToolkit.theme.selectedTextColor
import com.syverix.uiToolkit.theme.skSubtitle

/**
 * The whole fixed-height row is the tap target, and a tap passes back the same suggestion object
 * the row was built from.
 */
@Composable
fun AddressSuggestionItem(address: AddressSuggestionUi, showStreetName: Boolean = false, onAddressSelected: (AddressSuggestionUi) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.row_height_default))
            .clickable { onAddressSelected(address) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only SAVED_ADDRESS gets the clock icon. Every other type, including any value added to
        // the enum later, falls through to the place outline icon.
        val icon = when (address.type) {
            AddressSuggestionTypeUi.SAVED_ADDRESS -> painterResource(R.drawable.ic_clock)
            else -> painterResource(R.drawable.ic_place_outline)
        }

        Icon(painter = icon, contentDescription = stringResource(R.string.zip_code), tint = MaterialTheme.colors.onSurface)
        Column(horizontalAlignment = Alignment.Start) {
            val padding = getPadding()
            val streetName = address.title
            // The title is nullable and is drawn only when the flag is on and the title is
            // non-empty. So showStreetName = true with an empty title gives a single line.
            if (showStreetName && !streetName.isNullOrEmpty()) {
                Text(
                    text = streetName,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = padding),
                    style = MaterialTheme.typography.skSubtitle.copy(color = MaterialTheme.colors.onSurface)
                )
            }
            // The colour depends on the flag alone. In the empty-title case above, the lone
            // address line still uses selectedTextColor.
            Text(text = address.formattedAddress, modifier = Modifier.wrapContentWidth().padding(start = padding), style = MaterialTheme.typography.skSubtitle.copy(color = if (showStreetName) MaterialTheme.colors.selectedTextColor else MaterialTheme.colors.onSurface))
        }
    }
}

@Composable
fun NearMe(onNearByClick: () -> Unit) {
    // The clickable modifier comes after the padding, so the padded area is not part of the tap
    // target. The spacer and divider inside the column are part of it.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = getSpacing())
            .clickable { onNearByClick() },
        horizontalAlignment = Alignment.Start
    ) {
        Row(Modifier.fillMaxWidth().padding(top = getSpacing()), verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(R.drawable.ic_near), contentDescription = stringResource(R.string.near_me), tint = MaterialTheme.colors.iconTint)
            Text(text = stringResource(R.string.near_me), modifier = Modifier.padding(start = getPadding()), style = MaterialTheme.typography.skSubtitle.copy(color = MaterialTheme.colors.onSurface))
        }
        // The gap below the row matches the row's top padding, so the label sits evenly between
        // the top edge and the divider.
        Spacer(modifier = Modifier.height(getSpacing()))
        // This indent is added on top of the column's own start padding.
        RowItemDivider(startIndent = getSpacing() + getPadding(), backgroundColor = MaterialTheme.colors.dividerColor)
    }
}
