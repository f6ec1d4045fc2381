/*
 * A bottom-sheet dialog that lists the login user and dependents so one can be picked, in one of
 * two modes. In call mode, a tap needs the protocol box ticked and then hands the position to
 * DialogCallback.handleCallClick. In select-only mode the protocol area is hidden and the tapped
 * user goes to OnOnlySelectMember. setContentView must run before bindMembers and
 * enableOnlySelect, because it inflates the layout and finds the views they use. show and dismiss
 * slide and fade the content over 200 ms, and the window is closed only after the exit animation
 * ends.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CallDialog extends Dialog {

    public View contentView;
    public RecyclerView membersView;
    public Members members;
    public ImageView checkProtocol;
    public View bottomView;
    public OnCallDialogListener listener;
    /**
     * True while the exit animation plays. dismiss ignores calls during that time, so no second
     * exit animation starts.
     */
    public boolean animating = false;
    public boolean onlySelectMode = false;
    public OnOnlySelectMember onlySelectListener;
    public View protocolLayout;

    public static void showCallDialog(Context ctx, Members members, OnCallDialogListener listener) {
        CallDialog dialog = new CallDialog(ctx);
        dialog.setContentView(R.layout.hh_call_dialog_layout);
        dialog.bindMembers(members);
        dialog.listener = listener;
        dialog.show();
    }

    public static void showSelectMember(Context ctx, Members members, OnOnlySelectMember selectListener) {
        CallDialog dialog = new CallDialog(ctx);
        dialog.setContentView(R.layout.hh_call_dialog_layout);
        // enableOnlySelect runs before bindMembers so buildList gets selectMode true and adds no
        // add-member row. Every position then maps to a real user.
        dialog.enableOnlySelect().bindMembers(members);
        dialog.onlySelectListener = selectListener;
        dialog.show();
    }

    public CallDialog(Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    @Override
    public void show() {
        super.show();
        animateIn();
    }

    @Override
    public void dismiss() {
        if (animating) return;
        animateOut();
        // The call listener is dropped as soon as closing starts.
        listener = null;
    }

    public final void animateOut() {
        if (contentView == null) return;
        // Moves the content down by its own height (Y from 0 to 1 of self) while it fades from
        // opaque to clear.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
        AlphaAnimation alpha = new AlphaAnimation(1f, 0.0f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(200);
        // Keeps the end state, so the sheet stays hidden until the window goes.
        set.setFillAfter(true);
        Animation.AnimationListener listener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                // Posting runs the real dismissal after the animation callback returns, not inside
                // it.
                contentView.post(() -> dismissAfterAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            private void dismissAfterAnimation() {
                try {
                    // Calls Dialog.dismiss directly, because this class's override would start
                    // another exit animation instead of closing.
                    CallDialog.super.dismiss();
                } catch (Exception e) {
                    // Any failure of the base dismissal is only logged.
                    Logger.d(e.toString());
                }
            }
        };
        set.setAnimationListener(listener);
        contentView.startAnimation(set);
    }

    public final void animateIn() {
        if (contentView == null) return;
        // The reverse of the exit: the content rises from one own-height below while fading in.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(200);
        set.setFillAfter(true);
        contentView.startAnimation(set);
    }

    public final void bindMembers(Members members) {
        this.members = members;
        List<MemberAdapterEntity> list = MemberAdapterEntity.buildList(getContext(), members, onlySelectMode);
        // With four or more rows the list gets a fixed 187 dp height, converted to pixels, and the
        // bottom view stays. Fewer rows keep the layout height and hide the bottom view.
        if (list.size() >= 4) {
            ViewGroup.LayoutParams layoutParams = membersView.getLayoutParams();
            layoutParams.height = HHDisplayHelper.dipToPx(getContext(), 187);
            membersView.setLayoutParams(layoutParams);
        } else {
            bottomView.setVisibility(View.GONE);
        }
        MemberAdapter adapter = new MemberAdapter(list);
        adapter.addOnItemClickListener(this::onMemberItemClick);
        membersView.setAdapter(adapter);
    }

    private void onMemberItemClick(BaseAdapter adapter, View view, int position) {
        try {
            onMemberSelected(position);
        } catch (Exception e) {
            Logger.d("CallDialog ItemClick Error:" + e.getMessage());
        }
    }

    public final void onMemberSelected(int position) {
        // Nothing happens when no members were bound.
        if (this.members == null) return;
        if (onlySelectMode) {
            if (onlySelectListener != null) {
                // Position 0 is the login user and position n is memberList entry n-1, matching
                // buildList's order.
                HHUserPro selectUser = position == 0 ? this.members.user : this.members.memberList.get(position - 1);
                onlySelectListener.onSelect(selectUser);
            }
            dismiss();
        } else {
            // In call mode, a tap without the protocol box ticked only shows a toast and leaves
            // the dialog open.
            if (!checkProtocol.isSelected()) {
                showProtocolAlert();
                return;
            }
            // multi is false, so this is a single call. handleCallClick resolves the position,
            // including the add-member row, and notifies the listener.
            DialogCallback.handleCallClick(getContext(), position, this.members, false, listener);
            // Callbacks that wait on the permission check hold the listener they were given, so
            // clearing the field in dismiss does not affect them.
            dismiss();
        }
    }

    public final void showToast(String text) {
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent and kept in contentView, because the animations and every view
        // lookup go through it.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
        // initViews needs the inflated view, so it runs after inflation.
        initViews();
    }

    public final void initViews() {
        bottomView = contentView.findViewById(R.id.bottom);
        View close = contentView.findViewById(R.id.dialog_close);
        close.setOnClickListener(this::onCloseClick);
        TextView protocolTips = contentView.findViewById(R.id.protocol_tips);
        DialogCommon.setProtocolText(protocolTips);
        membersView = contentView.findViewById(R.id.members);
        membersView.setLayoutManager(new LinearLayoutManager(getContext()));
        membersView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        checkProtocol = contentView.findViewById(R.id.check_protocol);
        checkProtocol.setOnClickListener(this::onProtocolCheckClick);
        protocolLayout = contentView.findViewById(R.id.hh_protocol_layout);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onProtocolCheckClick(View view) {
        // The ticked state lives only in the view's selected flag, which onMemberSelected reads.
        checkProtocol.setSelected(!checkProtocol.isSelected());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the decor padding and setting full width, content height and bottom gravity pin
        // the window to the screen bottom edge to edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public CallDialog enableOnlySelect() {
        onlySelectMode = true;
        // protocolLayout is set only once setContentView has run. If this is called earlier, the
        // protocol area stays visible.
        if (protocolLayout != null) {
            protocolLayout.setVisibility(View.GONE);
        }
        return this;
    }

    public final void showProtocolAlert() {
        try {
            // showToast skips an empty string, and a failed string lookup is logged instead of
            // thrown.
            showToast(getContext().getString(R.string.hh_call_protocol_alert));
        } catch (Exception e) {
            Log.e("HH", e.getLocalizedMessage());
        }
    }

    public interface OnOnlySelectMember {
        void onSelect(HHUserPro user);
    }

}
