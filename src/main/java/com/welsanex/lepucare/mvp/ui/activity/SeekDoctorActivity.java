/*
 * Lists organisations in a RecyclerView; the list arrives through refreshOrganization. Before
 * display, the organisation matching the logged-in user's name, or a fixed default name when the
 * user has none, is moved to the top. Tapping a row opens its website link in the in-app web
 * screen, or shows a toast when the link is empty. Dagger binds this activity as both the
 * seek-doctor and the discovery view, and injects a second DiscoveryPresenter alongside the base
 * presenter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.databinding.ActivitySeekDoctorBinding;
import com.welsanex.lepucare.di.component.DaggerSeekDoctorComponent;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract;
import com.welsanex.lepucare.mvp.contract.SeekDoctorContract;
import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizationResponse;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizesItem;
import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter;
import com.welsanex.lepucare.mvp.presenter.SeekDoctorPresenter;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.adapter.QuickAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.BindingActivity;
import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

@Deprecated
@Route(path = "/app/SeekDoctorActivity")
public class SeekDoctorActivity extends BindingActivity<SeekDoctorPresenter, ActivitySeekDoctorBinding> implements SeekDoctorContract.View, DiscoveryContract.View {

    /**
     * Set by SeekDoctorActivity_MembersInjector after the base presenter.
     */
    @Inject
    DiscoveryPresenter discoveryPresenter;

    private QuickAdapter<OrganizesItem> adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.action_doctor);
    }

    @Override
    public int initView() {
        return R.layout.activity_seek_doctor;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void refresh(OrganizationResponse fromRemote, boolean isNewFlag, BeanDiscoveryList discoveryList) {

    }

    /**
     * response.getData() must be non-null. When the list is null or empty, no adapter or layout
     * manager is set, so the view keeps whatever it showed before.
     */
    public void refreshOrganization(OrganizationResponse response) {

        List<OrganizesItem> list = response.getData().getOrganizes();

        if (list != null && list.size() > 0) {

            //获取当前机构的名称
            String orgName = LoginUtil.getUser().OrgName == null ? "乐普医疗心脏数据中心" : LoginUtil.getUser().OrgName;

            //取出机构列表中对应的机构，将其移到第一项
            for (int i = list.size() - 1; i >= 0; i--) {
                // Scanning from the end and breaking at the first match moves the last matching
                // entry to index 0. The other items keep their order; for example, [A, B, C] with
                // C matching becomes [C, A, B].
                if (list.get(i).getOrgName().equals(orgName)) {
                    OrganizesItem organizesItem = list.get(i);
                    list.remove(i);
                    list.add(0, organizesItem);
                    break;
                }
            }

            // The adapter wraps the list that was just reordered; rows are bound in that order.
            adapter = new QuickAdapter<OrganizesItem>(list) {

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.layout_item_hospital;
                }

                @Override
                public void convert(VH holder, OrganizesItem data, int position) {

                    // The listener is set again on each bind, so a recycled row opens the
                    // organisation it currently shows.
                    holder.itemView.setOnClickListener(v -> openOrgWebsite(data, v));

                    // A logo load starts only when a logo URL is present, and the placeholder
                    // shows while it loads. When no URL is present, a recycled row's image view is
                    // not reset.
                    if (!TextUtils.isEmpty(data.getLogoUrl())) {
                        ArmsUtils.obtainAppComponentFromContext(SeekDoctorActivity.this)
                                .imageLoader()
                                .loadImage(
                                        SeekDoctorActivity.this,
                                        CommonImageConfigImpl
                                                .newBuilder()
                                                .setUrl(data.getLogoUrl())
                                                .setImageView(((ImageView) holder.getView(R.id.iv)))
                                                .setPlaceholder(R.drawable.test_avatar)
                                                .build());
                    }
                }

                private void openOrgWebsite(OrganizesItem data, View v) {
                    // Missing and empty links both show the toast instead of navigating.
                    if (TextUtils.isEmpty(data.getLogo_href())) {
                        ToastHelper.showShortText("未配置机构官网");
                    } else {
                        ARouter.getInstance()
                                .build("/app/WebActivity")
                                .withString("url", data.getLogo_href())
                                .navigation();
                    }
                }
            };

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
        }


    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The same activity instance serves as both views the component needs.
        DaggerSeekDoctorComponent
                .builder()
                .appComponent(appComponent)
                .seekDoctorView(this)
                .discoveryView(this)
                .build()
                .inject(SeekDoctorActivity.this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Throws NullPointerException on a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
