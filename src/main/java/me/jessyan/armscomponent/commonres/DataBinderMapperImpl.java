/*
 * Turns a layout id and its inflated root view into the matching binding class for the five
 * layouts of this module. Each layout id is first mapped to a small local number. The root view's
 * tag, written as "layout/<name>_0", is then checked against the expected layout before the
 * binding is built. getLayoutId does the reverse lookup from tag to layout id. Unknown layouts
 * yield null, and collectDependencies adds the data-binding base adapters mapper so its layouts
 * are covered too.
 */
package me.jessyan.armscomponent.commonres;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.jessyan.armscomponent.commonres.databinding.PublicDashTitleBindingImpl;
import me.jessyan.armscomponent.commonres.databinding.PublicIncludeThemColorTitleBindingImpl;
import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBindingImpl;
import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleAppCompatBindingImpl;
import me.jessyan.armscomponent.commonres.databinding.PublicTransparentIncludeTitleBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of the me.jessyan.armscomponent.commonres module: 5 bound layout(s).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an id it lacks, so 0 means
   * the layout is not in this table.
   */
  private static final int LAYOUT_PUBLICDASHTITLE = 1;

  private static final int LAYOUT_PUBLICINCLUDETHEMCOLORTITLE = 2;

  private static final int LAYOUT_PUBLICINCLUDETITLE = 3;

  private static final int LAYOUT_PUBLICINCLUDETITLEAPPCOMPAT = 4;

  private static final int LAYOUT_PUBLICTRANSPARENTINCLUDETITLE = 5;

  /**
   * Sized for the five entries filled in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.jessyan.armscomponent.commonres.R.layout.public_dash_title, LAYOUT_PUBLICDASHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.jessyan.armscomponent.commonres.R.layout.public_include_them_color_title, LAYOUT_PUBLICINCLUDETHEMCOLORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.jessyan.armscomponent.commonres.R.layout.public_include_title, LAYOUT_PUBLICINCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.jessyan.armscomponent.commonres.R.layout.public_include_title_app_compat, LAYOUT_PUBLICINCLUDETITLEAPPCOMPAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.jessyan.armscomponent.commonres.R.layout.public_transparent_include_title, LAYOUT_PUBLICTRANSPARENTINCLUDETITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not an unknown layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_PUBLICDASHTITLE: {
          // The tag must name the same layout as layoutId; a view tagged for another layout throws
          // rather than being bound wrongly.
          if ("layout/public_dash_title_0".equals(tag)) {
            return new PublicDashTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_dash_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICINCLUDETHEMCOLORTITLE: {
          if ("layout/public_include_them_color_title_0".equals(tag)) {
            return new PublicIncludeThemColorTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_include_them_color_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICINCLUDETITLE: {
          if ("layout/public_include_title_0".equals(tag)) {
            return new PublicIncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICINCLUDETITLEAPPCOMPAT: {
          if ("layout/public_include_title_app_compat_0".equals(tag)) {
            return new PublicIncludeTitleAppCompatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_include_title_app_compat is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICTRANSPARENTINCLUDETITLE: {
          if ("layout/public_transparent_include_title_0".equals(tag)) {
            return new PublicTransparentIncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_transparent_include_title is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant serves layouts with several roots. Only the first view's tag is checked, and
    // since none of these layouts is built this way, the result is always null.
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
    // Returns 0 for a null or unknown tag, e.g. "layout/other_0".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in nested classes, so each table is built only when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tags the layouts' roots carry; values are the R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/public_dash_title_0", me.jessyan.armscomponent.commonres.R.layout.public_dash_title);
      sKeys.put("layout/public_include_them_color_title_0", me.jessyan.armscomponent.commonres.R.layout.public_include_them_color_title);
      sKeys.put("layout/public_include_title_0", me.jessyan.armscomponent.commonres.R.layout.public_include_title);
      sKeys.put("layout/public_include_title_app_compat_0", me.jessyan.armscomponent.commonres.R.layout.public_include_title_app_compat);
      sKeys.put("layout/public_transparent_include_title_0", me.jessyan.armscomponent.commonres.R.layout.public_transparent_include_title);
    }
  }
}
