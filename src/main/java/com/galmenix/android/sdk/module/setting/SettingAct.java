/*
 * Shows a settings list whose rows depend on static HHConfig flags, the user's membership data and
 * a remote config. Each resume fetches user info and, if not yet loaded, the remote config; each
 * result is stored in a field and refresh() rebuilds the whole adapter from buildItems().
 * buildItems fills itemTypes in lockstep with the entity list, so an adapter position indexes
 * straight into itemTypes when handleItemClick routes a tap to an SDKRoute screen or browser page.
 */
package com.galmenix.android.sdk.module.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.module.remoteConfig.SdkServiceConfig;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingAct extends HHActivity {
    /**
     * Parallel to the list handed to the adapter: entry i is the SettingType of row i. Cleared and
     * refilled on every buildItems call.
     */
    public final List<SettingType> itemTypes = new ArrayList<>();
    /**
     * Null until a user-info fetch succeeds; buildItems then shows its product status on the VIP
     * row.
     */
    public HHUserPro userInfo;
    public RecyclerView recyclerView;
    public RemoteConfig remoteConfig;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Runs before any fetch has completed, so the first list shows the VIP row with the
        // no-membership subtitle and no order or address rows.
        setupAdapter();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hh_setting_layout;
    }

    public final void setupAdapter() {
        if (recyclerView == null) return;
        // A new adapter is built each time rather than updating the old one, so itemTypes and the
        // adapter data always come from the same buildItems call.
        SettingAdapter adapter = new SettingAdapter(buildItems());
        adapter.addOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);

    }

    private void onItemClick(BaseAdapter adapter, View view, int position) {
        handleItemClick(position);
    }

    public final void handleItemClick(int position) {
        // Ignores positions beyond the current list; VIP and SECTION rows have no case in the
        // switch and do nothing.
        if (position >= this.itemTypes.size()) return;
        SettingType type = this.itemTypes.get(position);
        switch (type) {
            case CODE:
                SDKRoute.activate(this);
                break;
            case ORDER:
                SDKRoute.browser(this, "我的订单",
                        OrderUrls.drugOrderListUrl(Caches.getUserToken(this)));
                break;
            case ADDRESS:
                SDKRoute.browser(this, "地址管理",
                        OrderUrls.addressListUrl(Caches.getUserToken(this)));
                break;
            case BUY_VIP:
                SDKRoute.browser(this, OrderUrls.memberPayUrl(this));
                break;
            case MEDIC:
                SDKRoute.browser(this, "档案库",
                        OrderUrls.memberListUrl(this));
                break;
        }
    }

    /**
     * Example: with enableVipInfo and enableActivate on, enableMedical off and no remote config,
     * rows are VIP, SECTION, CODE, so a tap at position 2 opens activation.
     */
    public final List<ItemEntity> buildItems() {
        List<ItemEntity> items = new ArrayList<>();
        this.itemTypes.clear();
        if (HHConfig.enableVipInfo) {
            SettingType type = SettingType.VIP;
            ItemEntity vip = new ItemEntity(SettingAdapter.TYPE_VIP, type);
            if (userInfo != null && userInfo.product != null) {
                vip.setSubtitle(userInfo.product.productStatusDescn);
            } else {
                vip.setSubtitle("没有开通会员");
            }
            items.add(vip);
            this.itemTypes.add(type);
        }
        if (HHConfig.enableMedical) {
            SettingType type = SettingType.SECTION;
            items.add(new ItemEntity(SettingAdapter.TYPE_SECTION, type));
            this.itemTypes.add(type);
            type = SettingType.MEDIC;
            items.add(new ItemEntity(SettingAdapter.TYPE_ARROW, type));
            this.itemTypes.add(type);
        }
        // This divider is added regardless of the flags, so the list is never empty.
        SettingType type = SettingType.SECTION;
        items.add(new ItemEntity(SettingAdapter.TYPE_SECTION, type));
        this.itemTypes.add(type);

        if (HHConfig.enableActivate) {
            type = SettingType.CODE;
            items.add(new ItemEntity(SettingAdapter.TYPE_ARROW, type));
            this.itemTypes.add(type);
        }
        // The order and address rows appear only once a remote config has loaded with isBuyDrug
        // set.
        if (remoteConfig != null && remoteConfig.isBuyDrug) {
            type = SettingType.ORDER;
            items.add(new ItemEntity(SettingAdapter.TYPE_ARROW, type));
            this.itemTypes.add(type);
            type = SettingType.ADDRESS;
            items.add(new ItemEntity(SettingAdapter.TYPE_ARROW, type));
            this.itemTypes.add(type);
        }
        return items;
    }

    public final void fetchUserInfo() {
        // Only the success path is handled; on failure userInfo keeps its previous value and the
        // list is not rebuilt.
        HHNetFetch.fetch(this, new UserInfoConfig(),
                this::onUserInfoLoaded,
                null);
    }

    private void onUserInfoLoaded(HHUserPro hhUserPro) {
        this.userInfo = hhUserPro;
        refresh();
    }

    public final void fetchRemoteConfig() {
        // Once loaded, the remote config is kept for the activity's lifetime and not fetched
        // again, unlike user info, which is refetched on every resume.
        if (remoteConfig != null) return;
        HHNetFetch.fetch(this, new SdkServiceConfig(),
                this::onRemoteConfigLoaded,
                null);
    }

    private void onRemoteConfigLoaded(RemoteConfig config) {
        this.remoteConfig = config;
        refresh();
    }

    public final void refresh() {
        setupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchUserInfo();
        fetchRemoteConfig();
    }
}
