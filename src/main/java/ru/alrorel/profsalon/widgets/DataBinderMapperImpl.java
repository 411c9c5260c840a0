/*
 * Turns inflated views into binding objects for four fragment layouts. `getDataBinder` first maps
 * a resource layout id to a small internal number, then checks that the root view's tag names the
 * matching layout before constructing that layout's binding class. `getLayoutId` does the reverse
 * lookup from tag string to layout resource, and `convertBrIdToString` maps binding-variable ids
 * back to names. `collectDependencies` supplies one further mapper from the library package.
 */
package ru.alrorel.profsalon.widgets;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.alrorel.profsalon.widgets.databinding.FragmentEmailAuthorizationBindingImpl;
import ru.alrorel.profsalon.widgets.databinding.FragmentMainAuthorizationBindingImpl;
import ru.alrorel.profsalon.widgets.databinding.FragmentPhoneAuthorizationBindingImpl;
import ru.alrorel.profsalon.widgets.databinding.FragmentWebViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these four.
   */
  private static final int LAYOUT_FRAGMENTEMAILAUTHORIZATION = 1;

  private static final int LAYOUT_FRAGMENTMAINAUTHORIZATION = 2;

  private static final int LAYOUT_FRAGMENTPHONEAUTHORIZATION = 3;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_authorization, LAYOUT_FRAGMENTEMAILAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_authorization, LAYOUT_FRAGMENTMAINAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_authorization, LAYOUT_FRAGMENTPHONEAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
  }

  /**
   * Returns null for any layout id absent from the lookup. For example, fragment_web_view maps to
   * 4, and a root tag of layout/fragment_web_view_0 yields FragmentWebViewBindingImpl. A tag
   * ending in _1 instead throws IllegalArgumentException quoting the received tag, and a view with
   * no tag throws RuntimeException before the switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEMAILAUTHORIZATION: {
          if("layout/fragment_email_authorization_0".equals(tag)) {
            return new FragmentEmailAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINAUTHORIZATION: {
          if("layout/fragment_main_authorization_0".equals(tag)) {
            return new FragmentMainAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEAUTHORIZATION: {
          if("layout/fragment_phone_authorization_0".equals(tag)) {
            return new FragmentPhoneAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * For several root views, a null or empty array gives null, and a known layout whose first view
   * lacks a tag throws RuntimeException. Every other path, including a known layout with a tagged
   * first view, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 for both a null tag and an unrecognised one, so callers cannot tell those apart;
   * each known tag maps to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, giving _all; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, holding a fresh mapper from the library's
   * baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its static map is filled only when `convertBrIdToString` first touches the
   * class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings `getDataBinder` compares against, so any tag accepted there
   * resolves here to its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_email_authorization_0", R.layout.fragment_email_authorization);
      sKeys.put("layout/fragment_main_authorization_0", R.layout.fragment_main_authorization);
      sKeys.put("layout/fragment_phone_authorization_0", R.layout.fragment_phone_authorization);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
    }
  }
}
