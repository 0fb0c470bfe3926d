/*
 * Lays out a tab's initial state as a single column that fills the space and is centred both ways.
 * It shows a 120 dp illustration, then a header and a message read from string resources. A
 * full-width button follows only when a call to action is passed in. All text is centred and
 * coloured onSurface.
 */
package com.syverix.coreui.tab.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.coreui.tab.InitialTabState
import com.syverix.coreui.tab.TabInitialCtaState
import com.syverix.uiToolkit.button.SkContainedButton

/** A tab's initial state: illustration, header, message and, when given, its call to action. */
@Composable
fun InitialTabStateContent(
    tabState: InitialTabState,
    tabCtaState: TabInitialCtaState? = null,
) {
    // spacedBy with CenterVertically both puts 16 dp between the children and centres the whole
    // group vertically, so a short stack sits in the middle of the screen rather than at the top.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(painter = painterResource(tabState.icon), contentDescription = null, modifier = Modifier.size(120.dp))
        Text(
            text = stringResource(tabState.titleRes),
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(tabState.messageRes),
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )
        // Without a call to action the column ends at the message, and no space is kept for a
        // button.
        if (tabCtaState != null) {
            SkContainedButton(
                modifier = Modifier.fillMaxWidth(),
                text = tabCtaState.label,
                onClick = tabCtaState.onClick
            )
        }
    }
}
