/*
 * DialogFragment that shows the title and message set on it before it is shown. It passes each
 * button click to listener and does nothing else, so it never dismisses itself; that is left to
 * the listener.
 */
package com.fenrania.module.home.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenrania.module.home.binding.DialogHomeCommonMessageBinding

/** A message with a confirm and a cancel button; [listener] gets both clicks. */
class DialogCommonMessage : DialogFragment() {

    interface ClickListener {
        fun onConfirm(view: View?)
        fun onCancel(view: View?)
    }

    var title: String? = null
    var message: String? = null
    var listener: ClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogHomeCommonMessageBinding.inflate(inflater, container, false)
        // Read once when the view is created; later changes to title or message do not reach a
        // dialog already shown.
        binding.title.text = title
        binding.content.text = message
        binding.okButton.setOnClickListener { listener?.onConfirm(it) }
        binding.cancelButton.setOnClickListener { listener?.onCancel(it) }
        return binding.root
    }
}
