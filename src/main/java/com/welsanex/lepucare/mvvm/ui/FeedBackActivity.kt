/*
 * Collects feedback text and an optional contact, validates them in submit(), and sends a
 * FeedBackBean through FeedBackViewModel.feedBack. Both the contact field's keyboard send action
 * and the submit button lead to submit(). The state observer closes the loop: it ends the loading
 * shown by submit(), reports any throwable through HttpError, and on non-null data shows a
 * confirmation that finishes the activity.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.FeedBackBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.FeedBackViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.LoginUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_feed_back.*

/**
 * 反馈: sends the typed text and an optional contact through FeedBackViewModel and closes after the
 * server confirms.
 */
@AndroidEntryPoint
class FeedBackActivity : Hilt_FeedBackActivity() {
    private val mViewModel: FeedBackViewModel by viewModels()

    companion object {
        /** Largest number of characters accepted, counted on the untrimmed text. */
        private const val MAX_LENGTH = 400
        /** Feedback type sent by this form, which has no type choice of its own. */
        private const val FEED_BACK_TYPE = 1
    }

    override fun getLayoutId() = R.layout.activity_feed_back

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.about_feed_back)
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the raw text, spaces included, so typing "hi " shows (3/400).
                tv_count.text = String.format("(%1s/%2s)", s?.length ?: 0, MAX_LENGTH)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Returning false leaves the action unconsumed, so the keyboard still applies its default
        // handling.
        et_phone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) submit()
            false
        }
        tv_submit.setOnClickListener {
            // Only clicks that AntiShakeUtil.isRepeatedClick does not flag reach submit(); the
            // keyboard path above has no such check.
            if (!AntiShakeUtil.isRepeatedClick(it)) submit()
        }
        observe(mViewModel.state) {
            // Runs for every emission, so an error result also clears the loading started in
            // submit().
            hideLoading()
            it.throwable?.let { error -> HttpError.showError(error, this) }
            // An empty string marks a finished request.
            if (it.data != null) {
                // Back and outside touches cannot cancel the dialog, so the confirm action, which
                // finishes the activity, is the only way out.
                QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.word_tips)
                    .setMessage(R.string.feed_back_complete)
                    .addAction(R.string.dialog_confirm) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .create().show()
            }
        }
    }

    private fun submit() {
        val content = et_content.text.toString().trim()
        val phone = et_phone.text.toString().trim()
        if (content.isEmpty()) {
            Toast.makeText(this, getString(R.string.feed_back_input_content), Toast.LENGTH_SHORT).show()
            return
        }
        // Example: 398 letters plus three trailing spaces make 401 characters and are refused
        // here, although only 398 would have been sent.
        if (et_content.text.length > MAX_LENGTH) {
            Toast.makeText(this, String.format(getString(R.string.feed_back_number_limit), MAX_LENGTH), Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()
        // Attachments are always an empty list, and an empty contact is sent as an empty string
        // rather than null.
        mViewModel.feedBack(FeedBackBean(LoginUtil.getUserId().toInt(), FEED_BACK_TYPE, content, emptyList(), phone))
    }
}
