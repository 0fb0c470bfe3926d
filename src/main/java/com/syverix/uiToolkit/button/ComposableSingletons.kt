/*
 * Keeps ready-made composable lambdas that each draw a ProgressButton or ProgressButtonNext with
 * one fixed mix of arguments, such as disabled, loading or both, and with an empty click handler.
 * Each value is built once, when its object is first used, by composableLambdaInstance with a
 * fixed integer key, and is then cast to the function type that callers expect. The BoxScope
 * lambdas ignore their receiver, so the content of any surrounding Box has no effect on the button
 * they draw.
 */
package com.syverix.uiToolkit.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each property is created once and then shared, so any callers that use the same lambda get the
 * same instance.
 */
object `ComposableSingletons$ProgressButtonKt` {
    /**
     * Passes only onClick, so every other ProgressButton parameter takes its default.
     */
    val `lambda-1`: @Composable (BoxScope.() -> Unit) =
        composableLambdaInstance(
            key = 2101259322,
            tracked = false,
            block = @Composable { _: BoxScope ->
                ProgressButton(
                    onClick = {}
                )
            },
        ) as @Composable (BoxScope.() -> Unit)

    /**
     * This is the disabled case. Loading is not set.
     */
    val `lambda-2`: @Composable (BoxScope.() -> Unit) =
        composableLambdaInstance(
            key = 256288542,
            tracked = false,
            block = @Composable { _: BoxScope ->
                ProgressButton(
                    onClick = {},
                    enabled = false
                )
            },
        ) as @Composable (BoxScope.() -> Unit)

    /**
     * This is the loading case, while enabled keeps its default.
     */
    val `lambda-3`: @Composable (BoxScope.() -> Unit) =
        composableLambdaInstance(
            key = -1290750056,
            tracked = false,
            block = @Composable { _: BoxScope ->
                ProgressButton(
                    onClick = {},
                    loading = true
                )
            },
        ) as @Composable (BoxScope.() -> Unit)

    /**
     * This is the case where the button is loading and disabled at once.
     */
    val `lambda-4`: @Composable (BoxScope.() -> Unit) =
        composableLambdaInstance(
            key = -1258392452,
            tracked = false,
            block = @Composable { _: BoxScope ->
                ProgressButton(
                    onClick = {},
                    loading = true,
                    enabled = false
                )
            },
        ) as @Composable (BoxScope.() -> Unit)

    /**
     * This lambda has no BoxScope receiver, so it fits the icon parameter rather than standing as
     * button content. A null contentDescription means no accessibility text is given for the Add
     * icon.
     */
    val `lambda-5`: @Composable (() -> Unit) =
        composableLambdaInstance(
            key = 2007185097,
            tracked = false,
            block = @Composable {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null
                )
            },
        ) as @Composable (() -> Unit)

    /**
     * The block reads `lambda-5` only when it is composed. By then the object has finished
     * initialising, so the order of the two properties here does not matter.
     */
    val `lambda-6`: @Composable (BoxScope.() -> Unit) =
        composableLambdaInstance(
            key = -343121189,
            tracked = false,
            block = @Composable { _: BoxScope ->
                ProgressButton(
                    onClick = {},
                    icon = `lambda-5`
                )
            },
        ) as @Composable (BoxScope.() -> Unit)

    /**
     * Passes the same arguments as `lambda-1` but has its own key, so it is a separate instance.
     */
    val `lambda-7`: @Composable (BoxScope.() -> Unit) =
        composableLambdaInstance(
            key = 1576193124,
            tracked = false,
            block = @Composable { _: BoxScope ->
                ProgressButton(
                    onClick = {}
                )
            },
        ) as @Composable (BoxScope.() -> Unit)

    val `lambda-8`: @Composable (BoxScope.() -> Unit) =
        composableLambdaInstance(
            key = 1677374792,
            tracked = false,
            block = @Composable { _: BoxScope ->
                ProgressButton(
                    onClick = {},
                    enabled = false
                )
            },
        ) as @Composable (BoxScope.() -> Unit)

}

/**
 * Holds the one default-argument ProgressButtonNext lambda, built in the same way as those above.
 */
object `ComposableSingletons$ProgressButtonNextKt` {
    val `lambda-1`: @Composable (BoxScope.() -> Unit) =
        composableLambdaInstance(
            key = 1448002174,
            tracked = false,
            block = @Composable { _: BoxScope ->
                ProgressButtonNext(
                    onClick = {}
                )
            },
        ) as @Composable (BoxScope.() -> Unit)

}
