/*
 * Activities of this module extend this class and override getContentViewId, plus optionally
 * initParam and initView. The shared Realm and SharedPrefHelper are ready by the time those hooks
 * run.
 */
package com.evvelor.lib.duoek.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Base for the module's activities, like BaseFragment: it sets window flags, inflates
 * getContentViewId, binds views with ButterKnife, opens "duoek.realm", then calls initParam and
 * initView. isActivityShow is true between onResume and onPause, so dialogs are only shown then.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Opened in onCreate and closed in onDestroy, so it belongs to this activity and must not be
     * used after onDestroy.
     */
    protected Realm realm;
    protected SharedPrefHelper sharedPrefHelper;
    protected boolean isActivityShow;
    private Unbinder unbinder;

    public abstract int getContentViewId();

    public void setWindowFeatureAndFlag() {
    }

    public void initParam() {
    }

    public void initView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because window features can only be requested before the
        // content is set.
        setWindowFeatureAndFlag();
        setContentView(getContentViewId());
        // Binding needs the inflated layout, so it has to follow setContentView.
        unbinder = ButterKnife.bind(this);
        sharedPrefHelper = SharedPrefHelper.getInstance(getApplicationContext());
        // The schema version must match what DuoEkRealmMigration knows how to migrate to; raising
        // the model without changing both makes opening the file fail.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(32L)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .build();
        realm = Realm.getInstance(configuration);
        // Subclasses can rely on views, prefs and realm being ready in both hooks, with initParam
        // always before initView.
        initParam();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShow = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because a Realm instance must not be closed twice.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
