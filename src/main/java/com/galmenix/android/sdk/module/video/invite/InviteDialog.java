/*
 * A bottom dialog that lists members to invite, plus one extra entry for someone else.
 * showInviteDialog fixes the call order. setContentView inflates the layout and finds the views
 * first, because updateMembers needs membersView and bottomView. setSelfIncluded must run before
 * any tap, since it shifts how rows map to members. A tap turns the row position into a
 * members.memberList index, reports it to the listener and dismisses. end() tells the listener
 * once and then drops it.
 */
package com.galmenix.android.sdk.module.video.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.module.call.widget.MemberAdapter;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.galmenix.android.sdk.module.video.comment.HHCommentEndListener;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.util.List;

public class InviteDialog extends HHBaseBottomDialog implements HHCommentEndListener {

    public OnInviteDialogListener listener;
    public RecyclerView membersView;
    /**
     * When true, row 0 is treated as the current user, so each row position is one higher than its
     * memberList index.
     */
    public boolean selfIncluded = true;
    public Members members;

    public View bottomView;

    public InviteDialog(Context context, OnInviteDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onItemClick(BaseAdapter adapter, View v, int position) {
        // A bad cast or an out-of-range position is logged here, and the tap is then ignored.
        try {
            MemberAdapterEntity adapterEntity = (MemberAdapterEntity) adapter.getData().get(position);
            selectMember(position, adapterEntity);
        } catch (Exception e) {
            String msg = "CallDialog ItemClick Error:" + e.getMessage();
            Logger.d(msg);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * 显示InviteDialog对话框
     *
     * @param selfIncluded 是否包含自己
     */
    public static void showInviteDialog(Context context, Members members, boolean selfIncluded, OnInviteDialogListener listener) {
        InviteDialog dialog = new InviteDialog(context, listener);
        dialog.setContentView(R.layout.hh_invite_dialog_layout);
        dialog.setSelfIncluded(selfIncluded);
        dialog.updateMembers(members);
        dialog.show();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent and kept in contentView, so that initContentView can look up the
        // views.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
        // Registers this dialog's end() callback with the base dialog.
        setEndListener(this);
        // Must run after contentView is set, because every lookup goes through it.
        initContentView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean shouldCancelOnTouchOutside() {
        return true;
    }

    @Override
    public void end() {
        // The listener is cleared after the first notice, so a second end() call does nothing.
        if (listener != null) listener.onDismiss();
        this.listener = null;
    }

    @Override
    public void initContentView() {
        bottomView = contentView.findViewById(R.id.bottom);
        contentView.findViewById(R.id.dialog_close).setOnClickListener(v -> onCloseClick(v));
        membersView = (RecyclerView) contentView.findViewById(R.id.members);
        membersView.setLayoutManager(new LinearLayoutManager(getContext()));
        membersView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public final void updateMembers(Members members) {
        this.members = members;
        List<MemberAdapterEntity> list = MemberAdapterEntity.buildList(getContext(), members, true);
        // Adds one extra entry with type 1002 and the invite-other label to the built member rows.
        MemberAdapterEntity.addEntity(list, 1002, getContext().getResources().getString(R.string.hh_members_invite_dialog_other));
        // With four or more rows, the list is fixed at 187dp, converted to pixels. For example,
        // three members plus the extra entry makes four rows. With fewer rows, bottomView is
        // hidden and the list keeps the height from the layout.
        if (list.size() >= 4) {
            ViewGroup.LayoutParams lp = membersView.getLayoutParams();
            lp.height = HHDisplayHelper.dipToPx(getContext(), 187);
            membersView.setLayoutParams(lp);
        } else {
            bottomView.setVisibility(View.GONE);
        }
        BaseAdapter adapter = new MemberAdapter(list);
        adapter.addOnItemClickListener((itemAdapter, v, position) -> onItemClick(itemAdapter, v, position));
        membersView.setAdapter(adapter);
    }

    public final void selectMember(int position, MemberAdapterEntity adapterEntity) {
        // Tapping the self row only shows a toast, and the dialog stays open.
        if (selfIncluded && position == 0) {
            new HHTips().showToastMessage(getContext(), getContext().getString(R.string.hh_sdk_multi_call_self_tips));
            return;
        }
        // With no members set, a tap does nothing and the dialog stays open.
        if (members == null) return;
        if (null != listener) {
            HHUserPro pro = null;
            // For example, with self included, row 2 maps to memberList index 1. Any row whose
            // index reaches memberList.size() leaves pro as null, so the listener gets the entry
            // without a member.
            if (selfIncluded) position--;
            if (position < members.memberList.size())
                pro = members.memberList.get(position);
            listener.onMemberSelected(adapterEntity, pro);
        }
        // Runs even when no listener is set, so any valid tap past the self row closes the dialog.
        dismiss();
    }

    /**
     * Only changes how later taps are mapped; the rows already shown are not rebuilt.
     */
    public final void setSelfIncluded(boolean hasSurelf) {
        this.selfIncluded = hasSurelf;
    }
}
