/*
 * Shows the family members stored for a body fat scale as a swipeable list and lets the user edit,
 * delete, add or verify them. The presenter loads the members and hands them to
 * setBodyFatUserList, which wraps each one in a keyed row entity; row clicks then read that entity
 * back by its "item" key. Deleting goes through a confirmation dialog and then the presenter; on
 * success the row is removed and refresh events are posted. Several EventBus events, and a result
 * of 200 from the verification screen, trigger a full reload.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.decoration.CustomVerticalDecoration;
import com.welsanex.lepucare.di.component.DaggerBodyFatScaleUserListComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserListContract;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserListPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.BodyFatScaleUserListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity;
import com.welsanex.lepucare.util.AntiShakeUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：用户列表
 */
@Route(path = "/app/BodyFatUserListActivity")
public class BodyFatScaleUserListActivity
    extends BaseActivity<BodyFatScaleUserListPresenter> implements BodyFatScaleUserListContract.View {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private BodyFatScaleUserListAdapter adapter;
  /**
   * Edit mode passed to the adapter; it starts at 0, and the right toolbar button toggles it
   * between 0 and 1.
   */
  private int currentState = 0;

  /**
   * Defaults to 1 and is overwritten from the "deviceType" Intent extra by the ARouter injection
   * in initData; it is forwarded to UserInfoMangerActivity.
   */
  @Autowired int deviceType = 1;

  /**
   * Sets each row's "swipOpenStatus" key to false and redraws all rows. Any exception thrown here
   * is caught and ignored, so onStop completes.
   */
  private void refreshSwipOpenStatus() {
    try {
      int itemCount = adapter.getItemCount();
      for (int i = 0; i < itemCount; i++) {
        NormalMultipleEntity item = adapter.getItem(i);
        item.put("swipOpenStatus", false);
      }
      adapter.notifyDataSetChanged();
    } catch (Exception e) {

    }
  }

  @Override
  public void deleteUserSuccess(int position) {
    // Removes the row at the given position, then posts refresh events. If this activity is
    // subscribed, deleteFamilyMember also reaches onEventBus below and reloads the whole list.
    adapter.remove(position);
    //刷新首页
    EventBus.getDefault().post(new Event("refreshMainECGData"));
    EventBus.getDefault().post(new Event("refreshMainFatModuleData"));
    EventBus.getDefault().post(new Event("deleteFamilyMember"));
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    setTitle(R.string.lp_manager_user_setting);
    // Must run before any click handler reads deviceType.
    ARouter.getInstance().inject(this);
    adapter = new BodyFatScaleUserListAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // The adapter shows this view whenever the data set is empty, for example after
    // setBodyFatUserList receives an empty list.
    adapter.setEmptyView(View.inflate(this, R.layout.lp_list_empty, null));
    recyclerView.addItemDecoration(new CustomVerticalDecoration(10));

    adapter.setOnItemChildClickListener(
        (adapter, view, position) -> {
          if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
          }
          // Rows are NormalMultipleEntity maps built in setBodyFatUserList, which stores the user
          // bean under "item".
          BodyFatUserBean bodyFatUserBean =
              (BodyFatUserBean) this.adapter.getItem(position).get("item");
          switch (view.getId()) {
            case R.id.rl_avatar_weight:
              // Opens the member editor for this FamilyID; onClickAdd uses the same screen with an
              // empty FamilyID.
              UserInfoMangerActivity.action(bodyFatUserBean.FamilyID, deviceType);
              break;
            case R.id.tv_delete:
              // A member whose FamilyID is "-1" is not deleted; only an informational dialog with
              // an OK button is shown.
              if ("-1".equals(bodyFatUserBean.FamilyID)) {
                new MaterialDialog.Builder(this)
                    .title(R.string.lp_manager_user_disconnect_setting)
                    .positiveText(R.string.lp_alert_ok)
                    .show();
              } else {
                new MaterialDialog.Builder(this)
                    .title(R.string.lp_public_delete_confirm)
                    .content(
                        R.string
                            .lp_manager_user_deleting_member_data_on_device_would_not_be_erased)
                    .positiveText(R.string.lp_alert_ok)
                    .onPositive(
                        (dialog, which) -> {
                          // The row position captured at click time is passed to the presenter.
                          // tipDialog, inherited from BaseActivity, is made non-cancelable when it
                          // is present.
                          mPresenter.deleteUser(bodyFatUserBean, position);
                          if (tipDialog != null) {
                            tipDialog.setCancelable(false);
                          }
                        })
                    .negativeText(R.string.lp_alert_cancel)
                    .show();
              }

              break;
            case R.id.tvVerification:
              // Only unverified members, whose isVerified is anything but "1", open the real-name
              // screen. The member's fatUserID is sent as the familyID extra, with request code 0.
              if (!"1".equals(bodyFatUserBean.isVerified)) {
                startActivityForResult(
                    new Intent(this, RealNameActivity.class)
                        .putExtra("familyID", bodyFatUserBean.fatUserID),
                    0);
              }
              break;
          }
        });
    mPresenter.loadFamilyMembers();
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.lp_list_recycview;
  }

  @Override
  public void onActivityResult(
      int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result code of 200 reloads the list, whatever the request code was.
    if (resultCode == 200) {
      mPresenter.loadFamilyMembers();
    }
  }

  @OnClick(R.id.btn_add)
  public void onClickAdd(View view) {
    if (AntiShakeUtil.isRepeatedClick(view)) {
      return;
    }
    UserInfoMangerActivity.action("", deviceType);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBus(Event event) {
    // All three event names lead to the same reload.
    if (event.getName().equals("deleteFamilyMember")) {
      mPresenter.loadFamilyMembers();
    } else if (event.getName().equals("addFamilyMember")) {
      mPresenter.loadFamilyMembers();

    } else if (event.getName().equals("changeFamilyMemberInfo")) {
      mPresenter.loadFamilyMembers();
    }
  }

  @OnClick(R.id.public_toolbar_right_tv)
  public void onRightButtonClick(View view) {
    if (AntiShakeUtil.isRepeatedClick(view)) {
      return;
    }
    if (adapter != null) {
      // Flips 0 to 1 and 1 to 0, then applies the new mode to every row through the adapter.
      currentState = currentState == 0 ? 1 : 0;
      adapter.setEditMode(currentState);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Collapses any swiped rows, so they are closed when the screen is shown again.
    refreshSwipOpenStatus();
  }

  /**
   * Each member becomes a type-0 row with deleteState 0 and its swipe closed; setNewData replaces
   * the previous rows entirely.
   */
  @Override
  public void setBodyFatUserList(List<BodyFatUserBean> bodyFatUserList) {
    int size = bodyFatUserList.size();
    List<NormalMultipleEntity> data = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      NormalMultipleEntity normalMultipleEntity = new NormalMultipleEntity(0);
      normalMultipleEntity.put("item", bodyFatUserList.get(i));
      normalMultipleEntity.put("deleteState", 0);
      normalMultipleEntity.put("swipOpenStatus", false);
      data.add(normalMultipleEntity);
    }
    adapter.setNewData(data);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the Dagger component from the app component and this view, then injects this
    // activity, which supplies mPresenter.
    DaggerBodyFatScaleUserListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }
}
