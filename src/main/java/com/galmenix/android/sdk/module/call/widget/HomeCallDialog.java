/*
 * A full-width popup that lists the user's members and starts a call for the tapped member, but
 * only while the protocol checkbox is ticked. The constructor builds the view once through
 * initView. showMembers then fills the list and showAt anchors the popup below a view. A row tap
 * goes through onUseClick to DialogCallback.handleCallClick, together with the multi-call toggle
 * state kept in checkIcon. On dismissal the popup notifies the OnCallDialogListener and clears the
 * multi-call toggle, so the next opening starts unselected.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.orhanobut.logger.Logger;

public class HomeCallDialog extends PopupWindow {
    public RecyclerView recyclerView;
    public ImageView checkIcon;
    public Context context;
    public OnCallDialogListener callDialogListener;
    public Members members;

    public ImageView protocolCheck;

    /**
     * Exceptions from initView are only logged, so a failed build leaves the view fields null. The
     * public methods that use those fields catch their own exceptions.
     */
    public HomeCallDialog(Context c) {
        context = c;
        try {
            initView();
        } catch (Exception e) {
            Logger.d("doInit error:" + e.getMessage());
        }
    }

    public final void onUseClick(final int position) {
        try {
            // The protocol checkbox gates every call. If it is unticked, the tap shows a toast and
            // the popup stays open. If it is ticked, the position, the member list and the
            // multi-call flag go to DialogCallback, and the popup closes.
            if (!protocolCheck.isSelected()) {
                showProtocolAlert();
                return;
            }
            DialogCallback.handleCallClick(context, position, members, checkIcon.isSelected(), callDialogListener);
            dismiss();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    private void onItemClick(BaseAdapter adapter, View view, int position) {
        onUseClick(position);
    }

    public final void showProtocolAlert() {
        try {
            showToast(context.getString(R.string.hh_call_protocol_alert));
        } catch (Exception e) {
            Log.e("HH", e.getLocalizedMessage());
        }
    }

    public final void showToast(String msg) {
        // Empty or null messages are skipped. The toast is pinned to the top edge with a vertical
        // offset of 180 pixels.
        if (TextUtils.isEmpty(msg)) return;
        Toast toast = Toast.makeText(this.context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 180);
        toast.show();
    }

    public final void initView() {
        View parent = LayoutInflater.from(context).inflate(R.layout.hh_call_home_dialog_layout, null);
        // A null inflation result returns before anything is set up, which leaves recyclerView and
        // the check views null.
        if (null == parent) return;
        setContentView(parent);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Outside-touchable and focusable are set together, so a tap outside the popup closes it.
        // The background is a fully transparent color drawable.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.HH_PopupAnimation);
        setOnDismissListener(() -> onDismissed());
        recyclerView = parent.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextView tv = parent.findViewById(R.id.protocol_tips);
        DialogCommon.setProtocolText(tv);
        protocolCheck = parent.findViewById(R.id.check_protocol);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        protocolCheck.setOnClickListener(v -> onProtocolCheckClick(v));
        View multiLayout = parent.findViewById(R.id.multi_layout);
        checkIcon = parent.findViewById(R.id.check_icon);
        View bm = parent.findViewById(R.id.hh_bottom_margin);
        multiLayout.setOnClickListener(v -> onMultiLayoutClick(v));
        // The multi-call row is shown only when HHConfig enables multi-call, and then the bottom
        // spacer is hidden. Otherwise both keep the visibility set in the layout.
        if (HHConfig.enableMultiCall) {
            multiLayout.setVisibility(View.VISIBLE);
            if (null != bm)
                bm.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every dismissal, including the one that follows a successful call, so the multi-call
     * toggle never carries over to the next opening.
     */
    private void onDismissed() {
        if (null != callDialogListener)
            callDialogListener.onDismiss();
        resetCheckIcon();
    }

    private void onProtocolCheckClick(View view) {
        protocolCheck.setSelected(!protocolCheck.isSelected());
    }

    private void onMultiLayoutClick(View view) {
        if (null != checkIcon)
            checkIcon.setSelected(!checkIcon.isSelected());
    }

    public void clearListener() {
        callDialogListener = null;
    }

    /**
     * 添加Dialog的监听器
     */
    public HomeCallDialog setCallDialogListener(OnCallDialogListener listener) {
        this.callDialogListener = listener;
        return this;
    }

    /**
     * 显示用户列表
     */
    public HomeCallDialog showMembers(Members members) {
        try {
            this.members = members;
            BaseAdapter adapter = new MemberAdapter(MemberAdapterEntity.buildList(context, members, false));
            // With multi-call on and four or more rows, the list height is fixed at 220dp
            // converted to pixels. For example, three rows keep the height from the layout, while
            // five rows get the fixed 220dp.
            if (adapter.getData().size() >= 4 && HHConfig.enableMultiCall) {
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.height = HHDisplayHelper.dipToPx(recyclerView.getContext(), 220);
                recyclerView.setLayoutParams(params);
            }
            // A row tap reaches onUseClick with the adapter position of that row.
            adapter.addOnItemClickListener((adapter1, view, postion) -> onItemClick(adapter1, view, postion));
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return this;
    }

    public final void resetCheckIcon() {
        try {
            checkIcon.setSelected(false);
        } catch (Exception e) {
            Logger.d("releaseUI error:" + e.getLocalizedMessage());
        }
    }

    public void showAt(View at) {
        try {
            showAsDropDown(at);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

}
