/*
 * Maps this module's three data-bound layouts to their generated binding classes. A layout
 * resource id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the binding
 * is built. getLayoutId does the reverse lookup from tag to resource id. collectDependencies adds
 * the base adapters mapper alongside this one.
 */
package com.evvelor.lib.duoek;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.duoek.databinding.DetailProgressBindingImpl;
import com.evvelor.lib.duoek.databinding.DuoekVbFragmentDashboardBindingImpl;
import com.evvelor.lib.duoek.databinding.DuoekVbFragmentNewDashboardBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of the com.evvelor.lib.duoek module: 3 bound layout(s).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DETAILPROGRESS = 1;

  private static final int LAYOUT_DUOEKVBFRAGMENTDASHBOARD = 2;

  private static final int LAYOUT_DUOEKVBFRAGMENTNEWDASHBOARD = 3;

  /**
   * Keys are R.layout ids and values are the local constants 1-3, which the switch in
   * getDataBinder uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.duoek.R.layout.detail_progress, LAYOUT_DETAILPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.duoek.R.layout.duoek_vb_fragment_dashboard, LAYOUT_DUOEKVBFRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.duoek.R.layout.duoek_vb_fragment_new_dashboard, LAYOUT_DUOEKVBFRAGMENTNEWDASHBOARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no local constant is 0, so a layout of
    // another module fails the check below and yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The generated layout marks its root with a tag; without one the view was not inflated from
      // a data-bound layout, so this throws rather than building a wrong binding.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_DETAILPROGRESS: {
          // The tag must match exactly. A view from the same layout id but carrying another tag,
          // for example another configuration's variant, is rejected with
          // IllegalArgumentException.
          if ("layout/detail_progress_0".equals(tag)) {
            return new DetailProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DUOEKVBFRAGMENTDASHBOARD: {
          if ("layout/duoek_vb_fragment_dashboard_0".equals(tag)) {
            return new DuoekVbFragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duoek_vb_fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DUOEKVBFRAGMENTNEWDASHBOARD: {
          if ("layout/duoek_vb_fragment_new_dashboard_0".equals(tag)) {
            return new DuoekVbFragmentNewDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duoek_vb_fragment_new_dashboard is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form covers layouts with merge roots. None of the three layouts use one, so
    // after the tag check this always returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so other ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Added so that binding adapters of the base adapters library are also found when these
    // layouts bind.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/detail_progress_0", com.evvelor.lib.duoek.R.layout.detail_progress);
      sKeys.put("layout/duoek_vb_fragment_dashboard_0", com.evvelor.lib.duoek.R.layout.duoek_vb_fragment_dashboard);
      sKeys.put("layout/duoek_vb_fragment_new_dashboard_0", com.evvelor.lib.duoek.R.layout.duoek_vb_fragment_new_dashboard);
    }
  }
}
