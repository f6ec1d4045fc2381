/*
 * Collects feedback text plus a phone entry and sends both through the presenter. A text watcher
 * recounts the content on every edit, refreshes the counter label and sets mCanSend. submit is
 * reached from the debounced submit button or the phone field's send key; it rejects empty or
 * over-limit text before calling mPresenter.addDevice. complete(true) then shows a dialog that
 * cannot be cancelled, and its confirm button closes the dialog and the activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerFeedBackComponent;
import com.welsanex.lepucare.mvp.contract.FeedBackContract;
import com.welsanex.lepucare.mvp.presenter.FeedBackPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * 反馈
 */
@Route(path = "/app/FeedBackActivity")
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View, TextView.OnEditorActionListener {

    @BindView(R2.id.et_content)
    public EditText mEtContent;
    @BindView(R2.id.et_phone)
    public EditText mEtPhone;
    @BindView(R2.id.tv_count)
    public TextView mTvCount;

    /**
     * Upper limit on content length, also used as the denominator in the counter and in the
     * over-limit message.
     */
    private int mMaxLength = 400; //最大字符数
    /**
     * Starts false but is recomputed on every content change, so once the content is non-empty it
     * reflects the latest length.
     */
    private boolean mCanSend = false; //限制发送按钮状态

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.about_feed_back);
        mEtContent.addTextChangedListener(mTextWatcher);
        mEtPhone.setOnEditorActionListener(this);
    }

    /**
     * Any touch-down on the screen hides a visible soft keyboard before normal dispatch continues,
     * so tapping outside an input dismisses it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 内容监听器
     */
    public TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Measures the raw text, spaces included, whereas submit trims before its empty check;
            // 400 characters allows sending and 401 blocks it.
            int length = s.toString().length();
            if (length <= mMaxLength) {
                mCanSend = true;
            } else {
                mCanSend = false;
            }
            // %1s and %2s are string conversions with minimum widths 1 and 2, not positional
            // indexes, so 12 characters shows as (12/400).
            mTvCount.setText(String.format("(%1s/%2s)", length, mMaxLength));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R2.id.tv_submit})
    public void onClickSubmit(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        submit();
    }

    /**
     * Returns false so the IME action is not marked consumed and the editor's default handling
     * still runs after submit.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submit();
        }
        return false;
    }

    private void submit() {
        String content = mEtContent.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();

        // The empty check runs first, so whitespace-only text gets the input-content prompt rather
        // than the length message.
        if (content.length() == 0) {
            Toast.makeText(this, getString(R.string.feed_back_input_content), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!mCanSend) {
            Toast.makeText(this, String.format(getString(R.string.feed_back_number_limit), mMaxLength), Toast.LENGTH_SHORT).show();
            return;
        }

        mPresenter.addDevice(content, phone);
    }

    /**
     * 发送完成退出界面
     *
     * @param show
     */
    @Override
    public void complete(boolean show) {
        // Only a true flag shows the dialog; with cancel and outside touches disabled, the confirm
        // action is the single way out and it also finishes the activity.
        if (show) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.word_tips)
                    .setMessage(R.string.feed_back_complete)
                    .addAction(0, R.string.dialog_confirm, 1, (dialog, index) -> dismissAndFinish(dialog, index))
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .create(Const.DIALOG_STYLE).show();
        }
    }

    private void dismissAndFinish(QMUIDialog dialog, int index) {
        dialog.dismiss();
        finish();
    }

    /**
     * Builds the FeedBack component from the app component, with this activity as its view, and
     * injects this activity with it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedBackComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
