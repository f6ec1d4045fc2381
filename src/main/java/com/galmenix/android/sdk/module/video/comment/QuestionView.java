/*
 * Custom view that shows a CallResult.Question as a title above a row of equal-width buttons, one
 * per answer. A click marks that button selected, hides the whole view and passes the answer text
 * to the listener. reset clears the marks so the view can be used again. setQuestion rebuilds the
 * buttons each time it is called.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.data.entity.CallResult;

/**
 * The call's question with one button per answer; a tap hands the answer on and hides the question.
 */
public class QuestionView extends FrameLayout {

    public interface OnAnswerListener {
        void onAnswer(String content);
    }

    public TextView titleView;
    public LinearLayout answersLayout;
    public OnAnswerListener answerListener;

    public QuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.hh_comment_question_view, this);
        titleView = findViewById(R.id.hh_question_title);
        answersLayout = findViewById(R.id.hh_question_answers);
    }

    public void setOnAnswerListener(OnAnswerListener listener) {
        answerListener = listener;
    }

    public void setQuestion(CallResult.Question question) {
        // Old buttons go first, so a null question leaves an empty row with the previous title
        // still showing.
        answersLayout.removeAllViews();
        if (question == null) return;
        titleView.setText(question.title);
        if (question.answers == null) return;
        for (String answer : question.answers) {
            Button button = new Button(getContext());
            button.setText(answer);
            button.setOnClickListener(v -> onAnswerClick(button, answer));
            // Width 0 with weight 1 splits the row equally, so three answers get a third of it
            // each.
            answersLayout.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void onAnswerClick(Button button, String answer) {
        button.setSelected(true);
        // The view hides before the listener runs, so the listener is free to show it again or to
        // show the next panel.
        setVisibility(GONE);
        if (answerListener != null) answerListener.onAnswer(answer);
    }

    /**
     * Clears the chosen answer.
     */
    public void reset() {
        // Only clears the selection; after an answer the view stays GONE until the caller shows it
        // again.
        for (int i = 0; i < answersLayout.getChildCount(); i++) {
            View child = answersLayout.getChildAt(i);
            child.setSelected(false);
        }
    }
}
