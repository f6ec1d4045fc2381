/*
 * Lets an MVP screen use a data-binding layout: subclasses give the layout id through initView(),
 * and setContentView turns it into a binding kept in binding.
 */
package me.jessyan.armscomponent.commonres.app;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jess.arms.mvp.IPresenter;

/**
 * MVP screen whose layout is a DataBinding layout: the layout from initView() is set through
 * DataBindingUtil and its binding is kept in {@link #binding} before initData runs.
 */
public abstract class BindingActivity<P extends IPresenter, B extends ViewDataBinding> extends BaseActivity<P> {

    protected B binding;

    /**
     * Returns the layout resource id; the Bundle variant below forwards to it.
     */
    public abstract int initView();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        // DataBindingUtil.setContentView(this, id) would call back into this method: inflate the
        // binding, then hand its root to the activity.
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        super.setContentView(binding.getRoot());
        // The lifecycle owner lets LiveData used in layout expressions update the views while this
        // activity is active.
        binding.setLifecycleOwner(this);
    }
}
