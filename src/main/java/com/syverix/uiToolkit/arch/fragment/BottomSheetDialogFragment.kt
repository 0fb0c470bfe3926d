package com.syverix.uiToolkit.arch.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import com.syverix.uiToolkit.extensions.createComposeView
import com.syverix.uiToolkit.theme.AppTheme

/**
 * A dialog sheet at the bottom of the screen, as wide as the screen and as tall as its
 * [CreateContent]. While [isBackDismissible] is false, back and outside touches leave it open.
 */
abstract class BottomSheetDialogFragment : DialogFragment(), ComposeComponent {

    @Composable
    abstract fun CreateContent()

    open fun isBackDismissible(): Boolean = true

    /**
     * isCancelable controls back-press dismissal and setCanceledOnTouchOutside controls outside
     * touches. Both are read once, when the dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            isCancelable = isBackDismissible()
            dialog.setCanceledOnTouchOutside(isBackDismissible())
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        AppTheme {
            CreateContent()
        }
    }

    /**
     * super.onStart() shows the dialog, and only then is the window's size and gravity set to full
     * width at the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
