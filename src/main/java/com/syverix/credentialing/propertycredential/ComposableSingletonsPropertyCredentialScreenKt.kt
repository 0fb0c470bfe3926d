package com.syverix.credentialing.propertycredential

import a2.l_2
import a2.o
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.e_2
import b1.a1_2
import b1.e1_2
import c1.b_2
import com.syverix.credentialing.R
import com.syverix.uiToolkit.modifier.ModifierExtKt
import com.syverix.uiToolkit.theme.TextStyleKt
import i2.c_2
import n1.m1_2
import n1.t1_2
import n1.t3_2
import n3.i_2
import s1.k_2

// Composable lambdas shared by the property credential screen.
object ComposableSingletonsPropertyCredentialScreenKt {
    /**
     * Each lambda keeps its own fixed key; reusing a key across lambdas would mix up their
     * composition state.
     */
    @JvmField
    var lambda1: (l_2, Int) -> Unit = c_2.c(1584755102, false) { composer: l_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.l()) {
            composer.N()
        } else {
            if (o.I()) {
                o.U(
                    1584755102, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$PropertyCredentialScreenKt.lambda-1.<anonymous> (PropertyCredentialScreen.kt:84)"
                )
            }
            // Draws the back icon with no content description, tinted from the theme colour
            // scheme; 56 and 4 are the changed and default flags for this call.
            m1_2.a(
                n3.e_2.d(R.drawable.ic_back, composer, 0), null, null,
                t1_2.a.a(composer, t1_2.b).g(), composer, 56, 4
            )
            if (o.I()) {
                o.T()
            }
        }
    } as (l_2, Int) -> Unit

    /**
     * The first parameter is the row scope given by the caller and is not read here.
     */
    @JvmField
    var lambda2: (a1_2, l_2, Int) -> Unit = c_2.c(-283183464, false) { _: a1_2, composer: l_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.l()) {
            composer.N()
        } else {
            if (o.I()) {
                o.U(
                    -283183464, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$PropertyCredentialScreenKt.lambda-2.<anonymous> (PropertyCredentialScreen.kt:100)"
                )
            }
            // Shows the done label in the button text style; 65534 marks every parameter except
            // the first as defaulted, so only the text and style are set.
            t3_2.b(
                i_2.a(R.string.done, composer, 0), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                TextStyleKt.getButtonTextStyle(t1_2.a.c(composer, t1_2.b), composer, 0),
                composer, 0, 0, 65534
            )
            if (o.I()) {
                o.T()
            }
        }
    } as (a1_2, l_2, Int) -> Unit

    @JvmField
    var lambda3: (l_2, Int) -> Unit = c_2.c(841367472, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.l()) {
            composer.N()
        } else {
            if (o.I()) {
                o.U(
                    841367472, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$PropertyCredentialScreenKt.lambda-3.<anonymous> (PropertyCredentialScreen.kt:107)"
                )
            }
            // Edit icon whose description is the localized edit string, tinted like the back icon.
            m1_2.b(
                s1.g_2.a(o1.c_2.b_2.a), i_2.a(R.string.edit, composer, 0), null,
                t1_2.a.a(composer, t1_2.b).g(), composer, 0, 4
            )
            if (o.I()) {
                o.T()
            }
        }
    } as (l_2, Int) -> Unit

    @JvmField
    var lambda4: (b_2, l_2, Int) -> Unit = c_2.c(-23911587, false) { _: b_2, composer: l_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.l()) {
            composer.N()
        } else {
            if (o.I()) {
                o.U(
                    -23911587, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$PropertyCredentialScreenKt.lambda-4.<anonymous> (PropertyCredentialScreen.kt:158)"
                )
            }
            // Same spacer as on the add screen, keeping list spacing consistent between the two
            // screens.
            e1_2.a(g_2.i(e_2.a_5, ModifierExtKt.listItemSpacing(composer, 0)), composer, 0)
            if (o.I()) {
                o.T()
            }
        }
    } as (b_2, l_2, Int) -> Unit

    @JvmField
    var lambda5: (l_2, Int) -> Unit = c_2.c(-1130670744, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.l()) {
            composer.N()
        } else {
            if (o.I()) {
                o.U(
                    -1130670744, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$PropertyCredentialScreenKt.lambda-5.<anonymous> (PropertyCredentialScreen.kt:191)"
                )
            }
            // Vector icon with no description, tinted with a different theme colour from the edit
            // icon.
            m1_2.b(k_2.a(o1.c_2.b_2.a), null, null, t1_2.a.a(composer, t1_2.b).d(), composer, 48, 4)
            if (o.I()) {
                o.T()
            }
        }
    } as (l_2, Int) -> Unit

    fun getLambda1(): (l_2, Int) -> Unit {
        return lambda1
    }

    fun getLambda2(): (a1_2, l_2, Int) -> Unit {
        return lambda2
    }

    fun getLambda3(): (l_2, Int) -> Unit {
        return lambda3
    }

    fun getLambda4(): (b_2, l_2, Int) -> Unit {
        return lambda4
    }

    fun getLambda5(): (l_2, Int) -> Unit {
        return lambda5
    }
}
