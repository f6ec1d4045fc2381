/*
 * Bottom-sheet dialog that walks a user through rating a finished call. Answering the question
 * reveals the rating view, and rating shows a result view; the complain button instead swaps to a
 * feedback form whose submission also ends on the result view. Every step sends data through one
 * lazily created CommentDC, keyed by callResult.orderId, and is skipped when callResult is null.
 * Closing runs the animated dismiss from the base class, then notifies OnCommentListener. All view
 * fields are assigned in initContentView, which the base setContentView calls, so they stay null
 * until the layout is set.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.data.CommentDC;
import com.galmenix.android.sdk.module.video.data.entity.CallResult;
import com.orhanobut.logger.Logger;

public class HHCommentDialog extends HHBaseBottomDialog {
    public TextView titleView;
    public FeedbackView feedbackView;
    public ResultView resultView;
    public QuestionView questionView;
    public RatingView ratingView;
    public Button complainButton;


    public OnCommentListener listener;
    public CommentDC commentDc;
    /**
     * Source of the order id, question and rating options; null disables all submissions and
     * leaves the question and rating views without content.
     */
    public CallResult callResult;


    private void onCloseClick(View v) {
        closeDialog();
    }

    /**
     * The rating view is made visible before the answer is sent; the network call's outcome does
     * not affect the UI here.
     */
    private void onQuestionAnswered(String content) {
        // 用户已回答问题，显示评分视图
        ratingView.setVisibility(View.VISIBLE);
        submitQuestionAnswer(content);
    }

    /**
     * Switches the result view to its rating message and hides the complain button, so a complaint
     * cannot follow a rating.
     */
    private void onRatingSelected(int score, String content) {
        // 用户已评分，显示结果视图
        resultView.showRatingResult();
        complainButton.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        submitRating(score, content);
    }

    private void onComplainClick(View v) {
        // 显示投诉表单
        showComplaintForm();
    }

    /**
     * Sends first, then shows the feedback message; FeedbackView has already hidden itself before
     * calling this.
     */
    private void onFeedbackSubmitted(String content, String phone) {
        // 提交反馈
        submitFeedback(content, phone);
        resultView.showFeedbackResult();
        complainButton.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
    }

    // 创建并显示评论对话框的静态方法
    public static HHCommentDialog createAndShow(Context context, CallResult callResult, OnCommentListener listener) {
        // callResult and listener must be set before setContentView, because setContentView calls
        // initContentView, which reads callResult to fill the question and rating views.
        HHCommentDialog dialog = new HHCommentDialog(context);
        dialog.callResult = callResult;
        dialog.listener = listener;
        try {
            dialog.setContentView(R.layout.hh_doctor_comment_layout);
            dialog.show();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        // The dialog is returned even when setup or show threw, in which case it may not be
        // visible.
        return dialog;
    }

    // 初始化内容视图
    @Override
    public void initContentView() {
        // 设置关闭按钮点击监听器
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);

        // 查找各个视图元素
        titleView = findViewById(R.id.title);
        feedbackView = findViewById(R.id.feedback);
        resultView = findViewById(R.id.result);
        ratingView = findViewById(R.id.rating);

        // 查找问题视图并设置回答监听器
        questionView = findViewById(R.id.question);
        questionView.setOnAnswerListener(this::onQuestionAnswered);

        // 设置评分视图的选择监听器
        ratingView.setOnRatingListener(this::onRatingSelected);

        // 查找投诉按钮并设置点击监听器
        complainButton = findViewById(R.id.complain);
        complainButton.setOnClickListener(this::onComplainClick);

        // 设置反馈提交监听器
        feedbackView.setNextListener(this::onFeedbackSubmitted);

        // 设置结果视图关闭监听器
        resultView.setResultListener(new ResultView.OnResultNext() {
            @Override
            public void onClose() {
                closeDialog();
            }
        });

        // With a null callResult the question and rating views are left without content.
        if (callResult != null) {
            // 初始化问题和评分视图的内容
            questionView.setQuestion(callResult.question);
            ratingView.setRateContents(callResult.rateContentList);
        }
    }

    public HHCommentDialog(@NonNull Context context) {
        super(context);
    }

    // 关闭对话框
    public final void closeDialog() {
        try {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
            questionView.reset();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    // 显示投诉表单
    public final void showComplaintForm() {
        // Resets any answer in progress, then shows only the feedback form and hides the complain
        // button.
        questionView.reset();
        // 显示反馈视图并隐藏其他视图
        feedbackView.setVisibility(View.VISIBLE);
        questionView.setVisibility(View.GONE);
        ratingView.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        complainButton.setVisibility(View.GONE);
        // 更改标题文本
        titleView.setText(R.string.hh_comment_complaint);
    }

    // 获取 CommentDC 实例，首次使用时创建
    public final CommentDC getCommentDc() {
        // Created on first submission and reused for every later request from this dialog.
        if (commentDc == null) {
            commentDc = new CommentDC(getContext());
        }
        return commentDc;
    }

    // 提交反馈信息
    public final void submitFeedback(String content, String phone) {
        if (callResult != null) {
            // Content and phone are joined with a comma, so content "noisy" with an empty phone is
            // sent as "noisy,".
            getCommentDc().feedback(callResult.orderId, content + "," + phone, null);
        }
    }

    // 提交问题答案
    public final void submitQuestionAnswer(String answer) {
        // Needs a question as well as callResult, since the request carries the question's id.
        if (callResult != null && callResult.question != null) {
            CommentDC commentDC = getCommentDc();
            commentDC.create(callResult.orderId, callResult.question.id, answer, null);
        }
    }

    // 提交评分
    public final void submitRating(int score, String content) {
        if (callResult != null) {
            // Argument order differs from submitRating: content comes before score.
            getCommentDc().rate(callResult.orderId, content, score, null);
        }
    }

    public interface OnCommentListener {
        void onClose();
    }
}
