/*
 * Renders a proof-of-coverage panel with a title, a fixed-height block of annotated text that
 * scrolls, and a full-width change-selection button. The layout values and both callbacks are
 * fixed at construction, and invoke draws them, so an instance is called like a composable
 * function. ConstraintLayout stacks the title, spacer and text area from the top, each linked to
 * the bottom of the one before it. The button is pinned to the parent bottom on its own. Link taps
 * in the text pass their string to onEmailToClick, and button taps call onChangeSelectionClick.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.syverix.credentialing.R
import com.syverix.uiToolkit.modifier.resourceTestTag as resourceTag
import com.syverix.uiToolkit.text.AnnotatedText
import com.syverix.uiToolkit.theme.bodyTextColor
import com.syverix.uiToolkit.theme.titleStyle

class SelfCoverageContent(
    private val backgroundModifier: Modifier,
    private val marginDefault: Dp,
    private val scrollableTextAreaHeight: Dp,
    private val onChangeSelectionClick: () -> Unit,
    private val onEmailToClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        ConstraintLayout(
            modifier = backgroundModifier
        ) {
            // Four references, one per child below; each child binds its own through constrainAs,
            // and the next child in the stack links to it.
            val (title, spacer, textArea, change) = createRefs()

            Text(
                modifier = Modifier
                    .padding(start = marginDefault, top = 0.dp, end = marginDefault, bottom = 0.dp)
                    .resourceTag(R.string.oai_proof_of_coverage)
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                    },
                text = stringResource(id = R.string.oai_proof_of_coverage),
                style = MaterialTheme.typography.titleStyle.copy(color = MaterialTheme.colors.onSurface)
            )

            // Fixed 26dp gap between the title and the scrolling area.
            Spacer(
                modifier = Modifier
                    .height(26.dp)
                    .constrainAs(spacer) {
                        top.linkTo(title.bottom)
                    }
            )

            // Fixed-height area whose content scrolls vertically
            Column(
                modifier = Modifier
                    .height(scrollableTextAreaHeight)
                    .constrainAs(textArea) {
                        // verticalScroll comes after height, so the column keeps
                        // scrollableTextAreaHeight on screen while its content can be taller and
                        // scroll inside it.
                        top.linkTo(spacer.bottom)
                    }
                    .verticalScroll(rememberScrollState())
            ) {
                // The text comes from the oai_self_coverage_text resource, and each link tap hands
                // its string to onEmailToClick unchanged.
                AnnotatedText(
                    Modifier
                        .padding(marginDefault)
                        .resourceTag(R.string.oai_self_coverage_text),
                    R.string.oai_self_coverage_text,
                    linkStyle = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        color = MaterialTheme.colors.bodyTextColor
                    ),
                    onTextLinkClick = onEmailToClick
                )
            }

            // The button is not linked to the text area, so the space between them depends on the
            // parent height from backgroundModifier and on scrollableTextAreaHeight.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .resourceTag(R.string.oai_change_selection)
                    .padding(start = marginDefault, top = 0.dp, end = marginDefault, bottom = 0.dp)
                    .constrainAs(change) {
                        bottom.linkTo(parent.bottom, margin = marginDefault)
                    },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = MaterialTheme.colors.onPrimary
                ),
                contentPadding = PaddingValues(0.dp),
                onClick = { onChangeSelectionClick() }
            ) {
                // The button's contentPadding is zero, so this vertical marginDefault padding
                // alone sets the button's height around the label.
                Text(
                    modifier = Modifier.padding(vertical = marginDefault),
                    text = stringResource(id = R.string.oai_change_selection)
                )
            }
        }
    }
}
