/*
 * Shows a full-width drop-down list of family members for choosing whom the ECG reading belongs
 * to. The constructor inflates the layout, wires the rows and the manage button, and starts
 * loadItems. loadItems reads users from BodyFatDataParser on an IO thread and fills items and the
 * adapter on the main thread. Picking a row marks only that user selected, stores its FamilyID as
 * current in BodyFatDataParser, posts a selectFatFamilyByECGList event and closes the popup 200 ms
 * later. dismiss releases the views and then notifies the OnPopListener.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.PopFatECGListAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示个数可调整的 PopupWindow .点击事件回调通知上层.
 */
public class BodyFatUserListForEcgPop extends PopupWindow {

    /**
     * Mirrors the rows given to the adapter and is filled only when loadItems delivers.
     * deselectAll walks this list to clear each user's selected flag.
     */
    public List<NormalMultipleEntity> items = new ArrayList<>();

    public MaxHeightRecyclerView recyclerView;
    public View contentView;
    public Context context;
    public PopFatECGListAdapter adapter;
    public View manageButton;
    public OnPopListener popListener;
    /**
     * Copied into every row under the key currentFamilyId; the popup itself reads it nowhere else.
     */
    public String familyId;

    public BodyFatUserListForEcgPop(Context context,String familyId, OnPopListener popListener) {
        this.context = context;
        this.familyId = familyId;
        this.popListener = popListener;
        this.contentView = View.inflate(context, R.layout.body_fat_user_list_for_ecg_pop, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the ColorDrawable background set below, touches outside the window dismiss it.
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable());

        recyclerView = contentView.findViewById(R.id.recycler_view);
        manageButton = contentView.findViewById(R.id.ll_container_edit);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PopFatECGListAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //点击了item时候刷新界面.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NormalMultipleEntity item = BodyFatUserListForEcgPop.this.adapter.getItem(position);

                LogUtils.d("setOnItemChildClickListener");

                // The row is already fetched, but nothing further happens when AntiShakeUtil
                // reports a repeated click on this view.
                if (AntiShakeUtil.isRepeatedClick(view)) return;

                switch (view.getId()) {
                    // Like manageButton, this child opens the /app/BodyFatUserListActivity route
                    // through ARouter and closes the popup at once.
                    case R.id.ll_container_edit:
                        ARouter.getInstance().build("/app/BodyFatUserListActivity").navigation();
                        closePop();
                        break;
                    case R.id.ll_container:
                        //取消所有选中
                        deselectAll();

                        //选中当前选择的.
                        BodyFatUserBean e = (BodyFatUserBean) item.get("item");
                        // Because every user was cleared just before, the tapped user is the only
                        // one marked.
                        e.setSelected(true);

                        BodyFatDataParser.setCurrentFamilyId(e.FamilyID);

                        //通知刷新界面
                        Event event =new Event("selectFatFamilyByECGList");
                        HashMap<String, Object> map = new HashMap<>();
                        // The bean is sent in a map keyed by its simple class name,
                        // BodyFatUserBean, to subscribers of the default EventBus.
                        map.put(e.getClass().getSimpleName(),e);
                        event.setData(map);
                        EventBus.getDefault().post(event);

                        BodyFatUserListForEcgPop.this.adapter.notifyDataSetChanged();

                        // The list is redrawn at once and the popup closes 200 ms later. A Handler
                        // made with no arguments posts to the looper of the clicking thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closePop();
                            }
                        }, 200);
                        break;
                }
            }
        });

        //调整家庭成员列表
        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/BodyFatUserListActivity").navigation();
                closePop();
            }
        });

        loadItems();
    }

    @Override
    public void dismiss() {
        // After the window closes, the views, adapter and context are set to null, so showBelow
        // works only before dismiss. The listener is told last.
        super.dismiss();
        contentView = null;
        context = null;
        adapter = null;
        manageButton = null;
        recyclerView = null;

        if (popListener != null) {
            popListener.dismiss();
        }
    }

    public final void deselectAll() {
        for (int i = 0; i < items.size(); i++) {
            BodyFatUserBean userBpBean = (BodyFatUserBean) items.get(i).get("item");
            userBpBean.setSelected(false);
        }
    }

    public final void closePop() {
        dismiss();
    }

    public final void loadItems() {

        // Observable.just(0) starts a single mapping run on Schedulers.io. Each user bean is
        // wrapped in a NormalMultipleEntity(0) under the key item, with familyId under
        // currentFamilyId.
        Observable.just(0).map(new Function<Integer, List<NormalMultipleEntity>>() {
            @Override
            public List<NormalMultipleEntity> apply(Integer integer) {

                //查询数据
                List<BodyFatUserBean> familyUserBpEntities = BodyFatDataParser.listUserBeans();
                List<NormalMultipleEntity> list = new ArrayList<>();
                for (int i = 0, j = familyUserBpEntities.size(); i < j; i++) {
                    NormalMultipleEntity e = new NormalMultipleEntity(0);
                    e.put("item", familyUserBpEntities.get(i));
                    e.put("currentFamilyId",familyId);

                    list.add(e);
                }

                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NormalMultipleEntity>>() {
                    @Override
                    public void accept(List<NormalMultipleEntity> normalMultipleEntities) {
                        // items is refilled even if the popup was dismissed before delivery, but
                        // the adapter is updated only while it still exists.
                        items.clear();
                        items.addAll(normalMultipleEntities);
                        if (BodyFatUserListForEcgPop.this.adapter != null) {
                            BodyFatUserListForEcgPop.this.adapter.setNewData(normalMultipleEntities);
                        }
                    }
                });
    }

    public void showBelow(View anchor) {
        // Measures the content with no size limits before anchoring the window under the given
        // view.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor);
    }

    public interface OnPopListener {
        void dismiss();
    }
}
