/*
 * Lets the logged-in user bind their account to a medical organization by name, or unbind the
 * current one. The screen's state comes from the OrgName of the user that LoginUtil returns, and
 * flushOrgInfo picks the icon, button text and title by whether that name is empty. Binding goes
 * in steps: the typed name is stored in curName, the presenter fetches the organization list,
 * refreshOrganization looks for an exact name match, and onOrgBounded saves the matched id and
 * name. organUind clears both fields and saves the user again.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.databinding.ActivityMedicalOrganizationBinding;
import com.welsanex.lepucare.di.component.DaggerMedicalOrganizationComponent;
import com.welsanex.lepucare.mvp.contract.MedicalOrganizationContract.View;
import com.welsanex.lepucare.mvp.contract.MedicalOrganizationContract;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizationResponse;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizesItem;
import com.welsanex.lepucare.mvp.presenter.DiscoveryPresenter;
import com.welsanex.lepucare.mvp.presenter.MedicalOrganizationPresenter;

import javax.inject.Inject;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;

import me.jessyan.armscomponent.commonres.app.BindingActivity;
import me.jessyan.armscomponent.commonservice.user.bean.User;

@Route(path = "/app/MedicalOrganizationActivity")
public class MedicalOrganizationActivity extends BindingActivity<MedicalOrganizationPresenter,ActivityMedicalOrganizationBinding> implements MedicalOrganizationContract.View {

    @Inject
    DiscoveryPresenter discoveryPresenter;

    /**
     * Organization name that refreshOrganization compares list entries against, so it must be set
     * before the list arrives.
     */
    private String curName ;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMedicalOrganizationComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView() {
        return R.layout.activity_medical_organization;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.str_06d9);
        // Passes this activity to the data-binding layout as its activity variable.
        binding.setActivity(this);
        // Starts curName at the saved name, which is empty when no organization is bound.
        curName = LoginUtil.getUser().OrgName;
        flushOrgInfo();
    }

    private void flushOrgInfo()
    {
        String orgName = LoginUtil.getUser().OrgName;
        // A null name and an empty name both count as not bound, since TextUtils.isEmpty treats
        // them alike.
        boolean isEmpty = TextUtils.isEmpty(orgName);
        binding.iconView.setImageResource(isEmpty ? R.drawable.organization_not_bound : R.drawable.org_bounded);
        binding.actionButton.setText(isEmpty ? R.string.str_0123 : R.string.str_0bfa);
        binding.titleLabel.setTextColor(getResources().getColor(isEmpty ? R.color.org_not_bound_txt : R.color.public_color_text_black));
        // Example: with OrgName "A", the title becomes the str_017c text followed by ": A".
        binding.titleLabel.setText(isEmpty ? getString(R.string.str_07c5)
                : getString(R.string.str_017c) + ": " + orgName);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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

    //绑定或解绑
    public void onClickBind()
    {
        // If no organization is bound, the dialog asks for a name; otherwise it asks the user to
        // confirm unbinding.
        if (TextUtils.isEmpty(LoginUtil.getUser().OrgName))
        {
            new MaterialDialog.Builder(this).title(R.string.str_0137)
                    .content(R.string.str_0136)
                    .positiveText(R.string.confirm)
                    .input("", "", false, (dialog, sequence) -> {
                        // Stored so that refreshOrganization can match the returned list against
                        // this name.
                        curName = sequence.toString();
                        if (TextUtils.isEmpty(curName)) {
                            ToastHelper.showShortRes(R.string.str_0843);
                        } else {
                            dialog.dismiss();
                            //请求列表
                            mPresenter.fetchOrganizationList(curName);
                        }
                    })
                            .negativeText(R.string.cancel).show();
        }
        else
        {
            new MaterialDialog.Builder(this).title(R.string.str_0acf)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.confirm)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        // The user's organization fields are cleared only when organUind runs, not
                        // here.
                        mPresenter.unbindOrganization();
                    }).show();
        }
    }

    @Override
    public void refreshOrganization(OrganizationResponse response) {
        OrganizesItem findItem = null;
        // Scans every organization without stopping early, so the last match wins. With names A,
        // B, A and curName "A", the third item is chosen.
        for (OrganizesItem item : response.getData().getOrganizes())
        {
            // The comparison is exact and case-sensitive, so a name that differs only in case or
            // spacing is not found.
            if (curName.equals(item.getOrgName()))
            {
                findItem = item;
            }
        }

        if (findItem == null)
        {
            // With no match, a message is shown and no bind request is made.
            ToastHelper.showShortRes(R.string.str_07c6);
        }
        else
        {
            mPresenter.bindOrganization(findItem);
        }
    }

    @Override
    public void onOrgBounded(OrganizesItem organizesItem) {
        ToastHelper.showShortRes(R.string.str_0a0e);
        //绑定成功，保存用户信息
        User user = LoginUtil.getUser();
        // The id and name both come from the matched item. Saving the user makes the change
        // persist, and flushOrgInfo then reads the new name.
        user.OrgID = organizesItem.getOrgId();
        user.OrgName = organizesItem.getOrgName();
        LoginUtil.saveUser(this, user);
        flushOrgInfo();
    }

    @Override
    public void organUind() {
        User user = LoginUtil.getUser();
        // Empty strings, not null, mark the unbound state, and flushOrgInfo treats an empty name
        // as not bound.
        user.OrgID = "";
        user.OrgName = "";
        LoginUtil.saveUser(this, user);
        flushOrgInfo();
    }
}
