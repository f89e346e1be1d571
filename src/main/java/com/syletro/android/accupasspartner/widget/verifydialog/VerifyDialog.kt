/*
 * Base for the verify dialogs: it inflates a shared frame, inserts the subclass layout into its
 * content container, then calls bindViews and setupContent in that order. Both lifecycle overrides
 * are final, so every subclass gets this sequence, and the fields bound in bindViews are ready
 * when setupContent dereferences them.
 */
package com.syletro.android.accupasspartner.widget.verifydialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.widget.BaseDialog

abstract class VerifyDialog : BaseDialog() {

    protected var iconView: ImageView? = null

    protected var contentView: View? = null

    abstract fun getLayoutResId(): Int

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = inflater.inflate(R.layout.app_ticket_dialog_verify_content, container, false)
        contentView = inflater.inflate(getLayoutResId(), container, false)
        // The !! makes a frame layout without layout_dialog_content fail here with a
        // NullPointerException.
        val verifyContentContainer = dialog.findViewById<LinearLayout>(R.id.layout_dialog_content)!!
        verifyContentContainer.addView(contentView)
        return dialog
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // iconView is looked up in the frame, not in the content, so subclasses can use it only
        // after this line, which means inside setupContent.
        iconView = view.findViewById(R.id.iv_status)
        bindViews(contentView!!)
        setupContent()
    }

    abstract fun bindViews(view: View)

    abstract fun setupContent()

}
