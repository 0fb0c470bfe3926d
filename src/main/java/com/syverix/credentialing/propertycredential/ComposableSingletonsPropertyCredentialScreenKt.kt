/*
 * Holds five shared composable blocks for the property credential screen: a back icon, a row text
 * label, an edit icon, a lazy-list spacer and an error-tinted icon. Each block is created once
 * when the object initializes and stored in a mutable JVM field. A matching getter returns the
 * same instance until the field is reassigned. Every block follows one pattern: it skips when the
 * changed flags and the composer allow it. Otherwise it opens a trace section only while tracing
 * is active, emits its element, and closes the section under the same check.
 */
package com.syverix.credentialing.propertycredential

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import com.syverix.credentialing.R
import com.syverix.uiToolkit.modifier.ModifierExtKt
import com.syverix.uiToolkit.theme.skButton
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import s1.k_2

// Composable lambdas shared by the property credential screen.
object ComposableSingletonsPropertyCredentialScreenKt {
    /**
     * This is the back icon block. It is keyed with the same number as its trace call and has no
     * receiver, so it fits slots that take only a composer and flags.
     */
    @JvmField
    var lambda1: (Composer, Int) -> Unit = composableLambdaInstance(1584755102, false) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1584755102, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$PropertyCredentialScreenKt.lambda-1.<anonymous> (PropertyCredentialScreen.kt:84)"
                )
            }
            // The content description is null, so the icon is decorative, and its tint is the
            // theme's onSurface color.
            Icon(
                painterResource(R.drawable.ic_back, composer, 0), null, null,
                MaterialTheme.colors.onSurface, composer, 56, 4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Receives a RowScope that it never uses, so it can be placed as the content of a row-based
     * slot.
     */
    @JvmField
    var lambda2: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-283183464, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -283183464, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$PropertyCredentialScreenKt.lambda-2.<anonymous> (PropertyCredentialScreen.kt:100)"
                )
            }
            // The label text comes from R.string.done and is styled with the toolkit's skButton
            // typography. The remaining arguments are left empty.
            Text(
                stringResource(R.string.done, composer, 0), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography.skButton,
                composer, 0, 0, 65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Edit icon block, following the same skip and trace pattern as lambda1.
     */
    @JvmField
    var lambda3: (Composer, Int) -> Unit = composableLambdaInstance(841367472, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    841367472, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$PropertyCredentialScreenKt.lambda-3.<anonymous> (PropertyCredentialScreen.kt:107)"
                )
            }
            // Unlike the back icon, this one has a localized content description from
            // R.string.edit, so accessibility services announce it.
            Icon(
                Icons.Filled.Edit, stringResource(R.string.edit, composer, 0), null,
                MaterialTheme.colors.onSurface, composer, 0, 4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Spacer item with the same content as the add screen's lambda1, but a separate instance with
     * its own key.
     */
    @JvmField
    var lambda4: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-23911587, false) { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -23911587, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$PropertyCredentialScreenKt.lambda-4.<anonymous> (PropertyCredentialScreen.kt:158)"
                )
            }
            Spacer(Modifier.height(ModifierExtKt.listItemSpacing(composer, 0)), composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Icon block whose image comes from k_2.a applied to the filled icon set.
     */
    @JvmField
    var lambda5: (Composer, Int) -> Unit = composableLambdaInstance(-1130670744, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1130670744, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$PropertyCredentialScreenKt.lambda-5.<anonymous> (PropertyCredentialScreen.kt:191)"
                )
            }
            // It has no content description and is tinted with the theme's error color.
            Icon(k_2.a(Icons.Filled), null, null, MaterialTheme.colors.error, composer, 48, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * The getters return the current field value, so callers see any reassignment of the field.
     */
    fun getLambda1(): (Composer, Int) -> Unit {
        return lambda1
    }

    fun getLambda2(): (RowScope, Composer, Int) -> Unit {
        return lambda2
    }

    fun getLambda3(): (Composer, Int) -> Unit {
        return lambda3
    }

    fun getLambda4(): (LazyItemScope, Composer, Int) -> Unit {
        return lambda4
    }

    fun getLambda5(): (Composer, Int) -> Unit {
        return lambda5
    }
}
