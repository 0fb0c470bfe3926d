/*
 * Holds the fixed parts of the hepatitis B screen as composable lambdas stored in object fields,
 * so each is built once and reused as a value rather than recreated. The back icon and header need
 * no receiver. The two answer lambdas extend ColumnScope, so they can only be called inside a
 * Column. All text comes from string resources and all colors from the current MaterialTheme, so
 * they follow locale and theme when composed.
 */
package com.syverix.credentialing.hepb

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as TopSpacer
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skSubtitleBold

/**
 * Internal, so only this module can reach these lambdas; the fields are created once, when the
 * object is first used.
 */
internal object ComposableSingletonsHepBScreenKt {

    /**
     * Ícono de back
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            modifier = Modifier,           // vacío
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface
        )
    }

    /**
     * Título + pregunta
     */
    val header: @Composable () -> Unit = {
        Column(
            modifier = Modifier,           // vacío
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The full-size spacer above the title separates the header from whatever sits over
            // it.
            TopSpacer()
            Text(
                stringResource(R.string.hepb_title),
                style = MaterialTheme.typography.skSubtitleBold,
                color = MaterialTheme.colors.onSurface
            )
            // The smaller spacer keeps the question grouped closer to the title than the gap
            // above.
            ItemSpacer()
            Text(
                stringResource(R.string.hepb_question),
                style = MaterialTheme.typography.skBody,
                color = MaterialTheme.colors.onSurface
            )
        }
    }

    /**
     * Respuesta "Yes"
     */
    val yesAnswer: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.hepb_answer_yes))
    }

    /**
     * Respuesta "No"
     */
    val noAnswer: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.hepb_answer_no))
    }
}
