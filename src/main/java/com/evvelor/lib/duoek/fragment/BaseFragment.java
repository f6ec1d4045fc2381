/*
 * Gives subclasses a Realm, an application context and a SharedPrefHelper before their views
 * exist, then calls initView once ButterKnife has bound the inflated layout. The Realm lives from
 * onCreate to onDestroy, while the view bindings live only from onCreateView to onDestroyView. A
 * subclass must therefore not touch bound views after onDestroyView, even though realm is still
 * open.
 */
package com.evvelor.lib.duoek.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Base for fragments. It opens a Realm in onCreate, inflates getContentViewId, binds views with
 * ButterKnife, and releases the bindings in onDestroyView and the Realm in onDestroy.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Opened in onCreate on the thread that runs the lifecycle. A Realm instance is confined to
     * the thread that opened it.
     */
    protected Realm realm;
    /**
     * Holds the application context, not the activity. It stays null if onCreate runs with no
     * activity attached.
     */
    protected Context context;
    protected SharedPrefHelper sharedPrefHelper;
    private Unbinder unbinder;

    public abstract int getContentViewId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            context = getActivity().getApplicationContext();
        }
        // Passed getContext(), not the context field set just above.
        sharedPrefHelper = SharedPrefHelper.getInstance(getContext());
        // Every instance builds the same configuration, so all subclasses open the same
        // duoek.realm file. Raising the schema version makes Realm run DuoEkRealmMigration on
        // existing files.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(32L)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .build();
        realm = Realm.getInstance(configuration);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after binding, so subclasses can use their bound view fields and realm
        // there.
        initView();
    }

    public void initView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an open instance is closed. The check covers a Realm that is null or already
        // closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Nulling unbinder keeps a repeated onDestroyView from unbinding twice, which would
            // throw.
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void onReleaseView() {
    }
}
