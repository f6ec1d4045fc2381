/*
 * Finds the progress layout's views through mapBindings and hands them to the parent in the order
 * its constructor expects. With no variables or observed fields, executeBindings only clears the
 * dirty flag.
 */
package com.evvelor.lib.duoek.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailProgressBindingImpl extends DetailProgressBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, which has no entry,
    // so the five slots 0 to 4 match the size 5 given to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.thumb_val, 1);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.seek_bar, 2);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.start_time, 3);
    sViewsWithIds.put(com.evvelor.lib.duoek.R.id.end_time, 4);
  }

  public long mDirtyFlags = -1L;

  public DetailProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DetailProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each cast index must agree with the id table: thumb_val is 1, so bindings[1] becomes
    // thumbVal, and bindings[0], the root, becomes rootLayout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.evvelor.lib.duoek.widget.EcgSeekBar) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses; any non-zero value keeps hasPendingBindings true
        // until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

      @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
