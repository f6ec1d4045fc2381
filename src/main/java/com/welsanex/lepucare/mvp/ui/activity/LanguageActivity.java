/*
 * Lists the four language choices, marks the one LocaleManager has saved, and on a tap of another
 * entry stores the new choice and relaunches the app. Setup runs in order: Dagger binds the
 * presenter, initView supplies the layout, and initData wires the list and fills it. The adapter's
 * data list is the only state that the click handler and the selection loop share.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerLanguageComponent;
import com.welsanex.lepucare.mvp.contract.LanguageContract;
import com.welsanex.lepucare.mvp.presenter.LanguagePresenter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanLanguage;
import com.welsanex.lepucare.mvp.ui.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

/**
 * 语言设置: the codes are LocaleManager's selections (0 follow the system, 1 简体中文, 2 繁體中文,
 * anything else English). Picking another language saves it and restarts the app, so every
 * screen and the request headers use the new locale.
 */
@Route(path = "/app/LanguageActivity")
public class LanguageActivity extends BaseActivity<LanguagePresenter> implements LanguageContract.View {

    /**
     * Created in initData; the click handler reads the tapped bean from this adapter's data, so it
     * must exist before any click.
     */
    private LanguageAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLanguageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_language;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_language);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageAdapter();
        recyclerView.setAdapter(mAdapter);
        // The tapped bean is looked up by position in the adapter's current data, which setNewData
        // fills on the next line.
        mAdapter.setOnItemClickListener((adapter, view, position) -> selectLanguage(mAdapter.getData().get(position)));
        mAdapter.setNewData(buildLanguages());
    }

    /**
     * Each language is named in its own script; only "follow the system" is translated.
     */
    private List<BeanLanguage> buildLanguages() {
        int current = LocaleManager.getLanguageSelect();
        List<BeanLanguage> list = new ArrayList<>();
        // The codes here are fixed at 0 to 3, and each is compared with the saved selection, so
        // saved 2 marks only 繁體中文; a saved value outside 0 to 3 marks nothing.
        list.add(language(getString(R.string.follow_system), 0, current));
        list.add(language("简体中文", 1, current));
        list.add(language("繁體中文", 2, current));
        list.add(language("English", 3, current));
        return list;
    }

    private static BeanLanguage language(String name, int code, int current) {
        BeanLanguage bean = new BeanLanguage();
        bean.name = name;
        bean.code = code;
        bean.selected = code == current;
        return bean;
    }

    private void selectLanguage(BeanLanguage item) {
        // Tapping the entry that is already marked does nothing, so the app is not restarted for
        // no change.
        if (item.selected) {
            return;
        }
        for (BeanLanguage bean : mAdapter.getData()) {
            // Compares by identity, so only the tapped bean stays selected and every other bean is
            // cleared.
            bean.selected = bean == item;
        }
        mAdapter.notifyDataSetChanged();
        // The choice is stored before the relaunch below, since the restart ends this screen.
        LocaleManager.setLanguageSelect(this, item.code);
        // Resources already loaded keep the old locale, so the whole app starts again.
        AppUtils.relaunchApp();
    }
}
