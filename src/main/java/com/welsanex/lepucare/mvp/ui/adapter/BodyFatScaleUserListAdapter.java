/*
 * Lists the family-member profiles of the body-fat scale, with swipe-to-reveal delete. Each
 * NormalMultipleEntity carries a BodyFatUserBean under "item", an int "deleteState" and a boolean
 * "swipOpenStatus". The adapter-wide editMode decides which indicator each row shows. Every open
 * row is tracked by one shared ViewBinderHelper keyed by FamilyID, and closing a row resets its
 * delete step so the button reads cancel again. formatHighlighted prefixes the height and weight
 * values with a colored bar.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.LoginUtil;

public class BodyFatScaleUserListAdapter extends BaseQuickAdapter<NormalMultipleEntity, BaseViewHolder> {

    /**
     * 0 means normal mode and any other value means edit mode. Change it through setEditMode so
     * that the rows are rebound.
     */
    public int editMode = 0;

    public BodyFatScaleUserListAdapter() {
        super(R.layout.item_body_fat_scale_user);
    }
    /**
     * This helper is shared by all rows and remembers the swipe state of each FamilyID key across
     * recycling.
     */
    public ViewBinderHelper swipeBinderHelper = new ViewBinderHelper();

    @Override
    public void convert(BaseViewHolder baseViewHolder, NormalMultipleEntity baseMultipleEntity) {
        BodyFatUserBean item = baseMultipleEntity.get("item");

        // The key here is "deleteState". Both flags are unboxed, so a missing entry throws a
        // NullPointerException.
        int deleteStatus = baseMultipleEntity.get("deleteState");

        boolean swipOpenStatus = baseMultipleEntity.get("swipOpenStatus");

        SwipeRevealLayout swipeRevealLayout = baseViewHolder.getView(R.id.swipe_layout);
        swipeBinderHelper.setOpenOnlyOne(true);
        swipeBinderHelper.bind(swipeRevealLayout, item.FamilyID);

        ImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);
        ImageView ivManIcon = baseViewHolder.getView(R.id.iv_man_icon);
        FrameLayout flSelect = baseViewHolder.getView(R.id.fl_select);
        ImageView ivSelectStatus = baseViewHolder.getView(R.id.iv_select_status);
        ImageView ivAend = baseViewHolder.getView(R.id.iv_arrow);
        // In normal mode, only the row whose FamilyID equals the logged-in user id shows the
        // status icon, and every other row hides both icons. In edit mode every row shows the
        // arrow instead. fl_select is left unselected in all three cases.
        if (editMode == 0){
            if (LoginUtil.getUserId().equals(item.FamilyID)){
                flSelect.setSelected(false);
                ivSelectStatus.setVisibility(View.VISIBLE);
                ivAend.setVisibility(View.GONE);
            }else {
                flSelect.setSelected(false);
                ivSelectStatus.setVisibility(View.GONE);
                ivAend.setVisibility(View.GONE);
            }
        } else {
            flSelect.setSelected(false);
            ivSelectStatus.setVisibility(View.GONE);
            ivAend.setVisibility(View.VISIBLE);
        }

        // When StringUtils.isEmpty rejects FileUrl, the default avatar is set directly. Otherwise Glide
        // loads it circle-cropped, with the default avatar as placeholder.
        if (!StringUtils.isEmpty(item.FileUrl)){
            Glide.with(mContext)
                    .load(item.FileUrl)
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.avatar))
                    .into(ivAvatar);
        }else {
            ivAvatar.setImageResource(R.drawable.avatar);
        }

        // A missing isVerified falls to the authentication icon, because the comparison is
        // "1".equals(...).
        if ("1".equals(item.isVerified)){
            ivManIcon.setImageResource(R.drawable.directly);
        }else {
            ivManIcon.setImageResource(R.drawable.authentication);
        }


        if (swipOpenStatus){
            swipeRevealLayout.open(true);
        }else {
            // Closing resets both the stored and the local delete step, so the label set at the
            // end of convert reads cancel.
            swipeRevealLayout.close(true);
            baseMultipleEntity.put("deleteState", 0);
            deleteStatus = 0;
            baseViewHolder.setText(R.id.tv_delete, R.string.cancel);
        }

        swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {

            }

            @Override
            public void onOpened(SwipeRevealLayout view) {

            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                baseMultipleEntity.put("deleteState", 0);
                baseViewHolder.setText(R.id.tv_delete, R.string.cancel);
            }
        });


        baseViewHolder.setText(R.id.tv_name,item.memberName);
        // Only Sex "1" maps to man; any other value, including null, shows woman.
        baseViewHolder.setText(R.id.tv_gender,mContext.getString("1".equals(item.Sex)?R.string.man:R.string.woman));

        TextView tvBirthday = baseViewHolder.getView(R.id.tv_birthday);
        String birthday = item.DateBirth;
        // Keeps at most the first 10 characters, so "1990-05-12T00:00:00" shows as "1990-05-12".
        // Shorter strings are kept whole, and null shows as empty.
        tvBirthday.setText(birthday==null?"":birthday.substring(0,Math.min(10,birthday.length())));

        TextView tvHeight = baseViewHolder.getView(R.id.tv_height);
        // Height and Weight must be non-null because concat is called on them. A Height of "170"
        // becomes "|  170 cm".
        tvHeight.setText(formatHighlighted(item.Height.concat(" cm")));

        TextView tvWeight = baseViewHolder.getView(R.id.tv_weight);
        tvWeight.setText(formatHighlighted(item.Weight.concat(" kg")));

        // Taps on the avatar and weight area, the delete label and the man icon all go to the
        // adapter's child-click listener.
        baseViewHolder.addOnClickListener(R.id.rl_avatar_weight);

        baseViewHolder.addOnClickListener(R.id.tv_delete);
        baseViewHolder.addOnClickListener(R.id.iv_man_icon);

        // This label is set last, so it overrides the label written in the open/close branch
        // above.
        if (deleteStatus == 0 ){
            baseViewHolder.setText(R.id.tv_delete,mContext.getResources().getString(R.string.cancel));
        } else {
            baseViewHolder.setText(R.id.tv_delete,mContext.getResources().getString(R.string.confirm_delete));
        }
    }

    /**
     * Builds the display text for height and weight, turning "60 kg" into "|  60 kg". The span
     * covers only index 0, and because it is inclusive at the start, text inserted before the bar
     * would take the color as well.
     */
    public final SpannableString formatHighlighted(String value) {
        // 在值前添加 "|  "
        String formattedText = "|  " + value;
        SpannableString spannableString = new SpannableString(formattedText);

        // 设置 "|" 为特定颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorMain)); // 使用预定义颜色
        spannableString.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 仅对 "|" 应用颜色
        return spannableString;
    }

    public void setEditMode(int mode){
        this.editMode =mode;
        // A full notify rebinds every row, so the icon rules in convert take effect for the new
        // mode.
        notifyDataSetChanged();
    }
}
