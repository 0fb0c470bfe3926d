package com.syverix.uiToolkit.arch.fragment;

import android.content.Context;

/**
 * A screen component that builds its view with Compose (see
 * com.syverix.uiToolkit.extensions.createComposeView): it gives the context the view is made in.
 * Fragments and dialog fragments implement it through their own getContext().
 */
public interface ComposeComponent {
    /**
     * The context the Compose view is created in; it is read when that view is built.
     */
    Context getContext();
}
