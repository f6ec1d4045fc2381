/*
 * Renders a risk questionnaire, one row per question, and each row holds a nested options list
 * built from that question's own result beans. Option taps change the isSelect flags on those
 * beans in place, redraw the nested list and report the tap through the listener set with
 * setOnItemSelectListener. Type 1 questions allow one choice. Type 2 questions allow several, with
 * the last option exclusive. Type 3 questions hide the options and put the answer text in
 * et_content.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.RiskQuestionResponse;

import java.util.List;

public class RiskReviewAdapter extends BaseQuickAdapter<RiskQuestionResponse, BaseViewHolder> {

    /**
     * Called from every option tap on type 1 and type 2 questions, so it should be set before
     * those rows can be tapped.
     */
    public RiskReviewAdapter.OnItemSelectListener itemSelectListener;
    public Context context;

    public RiskReviewAdapter(Context context, int layoutResId, @Nullable List<RiskQuestionResponse> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder helper, final RiskQuestionResponse item) {
        // A question numbered 3 shows as "3." followed by its text.
        helper.setText(R.id.tv_question, item.getQuestionNo() + "." + item.getQuestion());
        // Taps on et_content go to the parent adapter's child click listener, not to any handler
        // set in this method.
        helper.addOnClickListener(R.id.et_content);

        final RecyclerView rvOptions = helper.getView(R.id.rv_options);
        // A fresh options adapter and layout manager are built on every bind, because a recycled
        // row may now belong to a different question.
        final RiskReviewOptionsAdapter optionsAdapter = new RiskReviewOptionsAdapter(R.layout.item_risk_review_option, item.getResult());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvOptions.setLayoutManager(layoutManager);
        rvOptions.setFocusableInTouchMode(false);
        rvOptions.setAdapter(optionsAdapter);

        switch (item.getQuestionType()) {
            case 1: //单选
                helper.setGone(R.id.et_content, false);
                rvOptions.setVisibility(View.VISIBLE);
                optionsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Exactly one option ends up selected: with four options, tapping index 2
                        // sets only index 2 and clears the other three.
                        for (int i = 0; i < item.getResult().size(); i++) {
                            if (position == i) {
                                item.getResult().get(i).setSelect(true);
                            } else {
                                item.getResult().get(i).setSelect(false);
                            }
                        }
                        itemSelectListener.onItemSelect(helper, item, position);
                        optionsAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case 2://多选
                helper.setGone(R.id.et_content, false);
                rvOptions.setVisibility(View.VISIBLE);
                optionsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The last option excludes all others. With four options and 0 and 1
                        // selected, tapping 3 leaves only 3; tapping 1 after that turns 1 on and
                        // clears 3.
                        if (position == item.getResult().size() - 1) {//选择到了最后一项
                            for (int i = 0; i < item.getResult().size(); i++) {
                                item.getResult().get(i).setSelect(false);
                            }
                            item.getResult().get(position).setSelect(true);
                        } else {
                            item.getResult().get(position).setSelect(!item.getResult().get(position).isSelect());
                            item.getResult().get(item.getResult().size() - 1).setSelect(false);
                        }

                        optionsAdapter.notifyDataSetChanged();
                        // The listener gets the tapped index, not the resulting set, so it must
                        // read the flags from item to know what is chosen.
                        itemSelectListener.onItemSelect(helper, item, position);
                    }
                });
                break;
            case 3: //自填
                helper.setGone(R.id.et_content, true);
                rvOptions.setVisibility(View.GONE);
                // Content and unit are shown only when both are non-null, for example "70" and
                // "kg" show "70kg". Otherwise the field is left empty.
                if (item.getContent() != null && item.getContentUnit() != null) {
                    helper.setText(R.id.et_content, item.getContent() + item.getContentUnit());
                } else {
                    helper.setText(R.id.et_content, "");
                }
                break;
            default:
                break;
        }
    }

    public void setOnItemSelectListener(RiskReviewAdapter.OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(BaseViewHolder helper, RiskQuestionResponse item, int position);
    }
}
