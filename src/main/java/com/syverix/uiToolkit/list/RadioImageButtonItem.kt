/*
 * Builds a radio option from three resource ids: an icon and a title on one line, with a smaller
 * caption below them. Layout, selection handling and accessibility come from RadioButtonRow. This
 * item only fills that row's content slot and adjusts its paddings. The selected, enabled and
 * onClick values pass through unchanged.
 */
package com.syverix.uiToolkit.list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.modifier.smallPadding as listItemVerticalPadding
import com.syverix.uiToolkit.spacer.ExtraSmallVerticalSpacer as RadioImageButtonItemDescriptionSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as RadioImageButtonItemSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skSubtitle

@Composable
fun RadioImageButtonItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean,
    iconId: Int,
    textId: Int,
    descriptionId: Int,
    onClick: () -> Unit,
) {
    // Passing a modifier drops RadioButtonRow's default vertical padding, so it is added back
    // here. The content's horizontal padding is set to zero, which places the icon right next to
    // the radio button while keeping the vertical padding.
    RadioButtonRow(
        modifier = modifier.padding(vertical = listItemVerticalPadding()),
        contentModifier = Modifier.padding(horizontal = 0.dp, vertical = listItemVerticalPadding()),
        selected = selected,
        enabled = enabled,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description keeps screen readers from announcing the icon, so the
                // title text identifies the option.
                Icon(
                    painter = painterResource(id = iconId),
                    tint = MaterialTheme.colors.onSurface,
                    contentDescription = null
                )
                RadioImageButtonItemSpacer()
                Text(
                    text = stringResource(id = textId),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.skSubtitle
                )
            }
            RadioImageButtonItemDescriptionSpacer()
            Text(
                text = stringResource(id = descriptionId),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skCaption
            )
        },
        onClick = onClick,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun RadioImageButtonItemPreview() {
    SkTheme {
        // The preview uses framework drawable and string ids, so it renders without any app
        // resources.
        RadioImageButtonItem(
            selected = true,
            enabled = true,
            iconId = android.R.drawable.ic_dialog_info,
            textId = android.R.string.ok,
            descriptionId = android.R.string.cancel,
            onClick = {},
        )
    }
}
