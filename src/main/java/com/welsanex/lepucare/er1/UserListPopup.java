/*
 * Shows a popup list of stored body-fat members, with a synthetic "all_user" entry first and an
 * "other_user" entry last, anchored below a view. The constructor inflates the layout, wires the
 * adapter and starts loadUsers, which builds the rows on a new thread and hands them to the
 * adapter on the main thread. Tapping a row's iv_menu_es child posts a "choose_member" Er1Event on
 * the default EventBus carrying the chosen bean, then dismisses. dismiss nulls the views and
 * context, so the async callback checks for null first, and an instance cannot be shown again
 * afterwards.
 */
package com.welsanex.lepucare.er1;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.evvelor.v2.event.Er1Event;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserListPopup extends PopupWindow {

    public View contentView;
    public Context context;
    public RecyclerView recyclerView;
    public Er1MenuUserAdapter adapter;
    public String familyId;

    public UserListPopup(Context context, String currentFamilyId) {
        this.context = context;
        this.familyId = currentFamilyId;
        contentView = View.inflate(context, R.layout.popup_user_list, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        // A non-null background is what lets the outside-touch setting dismiss the popup on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable());
        recyclerView = contentView.findViewById(R.id.chat_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new Er1MenuUserAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Selection is wired to the child view with id iv_menu_es (the one ProviderEr1MenuUser
        // registers), not to the row click, which is left empty.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // The "item" key holds the BodyFatUserBean that loadUsers stored for this row,
            // including the two synthetic beans.
            NormalMultipleEntity item = adapter.getItem(position);
            LogUtils.d("setOnItemChildClickListener");
            if (AntiShakeUtil.isRepeatedClick(view)) {
                return;
            }
            if (view.getId() == R.id.iv_menu_es) {
                BodyFatUserBean objBean = ((BodyFatUserBean) item.get("item"));
                Er1Event event = new Er1Event("choose_member");
                HashMap<String, Object> data = new HashMap<>();
                // The key is the bean's simple class name, which is the same key
                // Er1EcgListActivity looks up with BodyFatUserBean.class.getSimpleName().
                data.put(objBean.getClass().getSimpleName(), objBean);
                event.setData(data);
                EventBus.getDefault().post(event);
                // Dismissing after posting releases the popup's views and context.
                dismiss();
            }
        });
        loadUsers();
    }


    //异步的
    public final void loadUsers() {
        // Both strings are resolved here, on the calling thread, so the background map needs no
        // context, which dismiss may null in the meantime.
        final String allMembersName = context.getString(R.string.all_members);
        final String otherMembersName = context.getString(R.string.other_members);
        // Builds the rows in a fixed order: "all_user", then each stored member, then
        // "other_user". For example, three stored members give five rows. Every row also carries
        // the current family id under "currentFamilyId" so the adapter can compare it with its own
        // bean.
        Observable.just(0).map(u -> {
            List<BodyFatUserBean> members = BodyFatDataParser.listUserBeans();
            List<NormalMultipleEntity> normalMultipleEntities = new ArrayList<>();
            int size = members.size();
            BodyFatUserBean allUser = new BodyFatUserBean();
            allUser.FamilyID = "all_user";
            allUser.memberName = allMembersName;
            NormalMultipleEntity allUserEntity = new NormalMultipleEntity(0);
            allUserEntity.put("item", allUser);
            allUserEntity.put("currentFamilyId", familyId);
            normalMultipleEntities.add(allUserEntity);
            for (int i = 0; i < size; i++) {
                NormalMultipleEntity entity = new NormalMultipleEntity(0);
                entity.put("item", members.get(i));
                entity.put("currentFamilyId", familyId);
                normalMultipleEntities.add(entity);
            }
            BodyFatUserBean otherUser = new BodyFatUserBean();
            otherUser.FamilyID = "other_user";
            otherUser.memberName = otherMembersName;
            NormalMultipleEntity entity = new NormalMultipleEntity(0);
            entity.put("item", otherUser);
            entity.put("currentFamilyId", familyId);
            normalMultipleEntities.add(entity);
            return normalMultipleEntities;
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The popup may have been dismissed before the list arrives, and dismiss nulls
                    // both fields.
                    if (adapter == null || recyclerView == null) {
                        return;
                    }
                    // With more than five rows, for example four stored members plus the two
                    // synthetic rows, the list is fixed at 150 by 275 dp so it scrolls instead of
                    // growing. Five or fewer rows keep the wrap-content size.
                    if (list.size() > 5) {
                        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                        layoutParams.width = ConvertUtils.dp2px(150);
                        layoutParams.height = ConvertUtils.dp2px(275);
                        recyclerView.setLayoutParams(layoutParams);
                    }
                    adapter.setNewData(list);
                });

    }

    /**
     * Clearing the fields makes the instance single-use, because showNearView and loadUsers
     * dereference them.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        contentView = null;
        context = null;
        adapter = null;
        recyclerView = null;
    }

    /**
     * 显示在某一个控件的正下方，与其右边对齐，无偏移
     *
     * @param v 依赖的控件
     */
    public void showNearView(View v) {
        int[] arr = new int[2];
        v.getLocationOnScreen(arr);

        // Measuring with 0 specs (unspecified) gives the content's natural size, which is needed
        // because the popup has not been laid out yet.
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();    //  获取测量后的宽度
        int popupHeight = contentView.getMeasuredHeight();  //获取测量后的高度
        int showViewTopY = arr[1];  //要显示的view在屏幕中的y轴位置
        int showViewlWidthX = arr[0];
        // Aligns the popup's right edge with the anchor's right edge, directly below it. For
        // example, an anchor at x=900 that is 80 wide and 60 high at y=100, with a 400-wide popup,
        // gives x = 900 + 80 - 400 = 580 and y = 160.
        this.showAtLocation(v, Gravity.NO_GRAVITY, showViewlWidthX + v.getMeasuredWidth() - popupWidth, showViewTopY + v.getMeasuredHeight());//在控件正下方显示
    }

}
