/*
 * Binding type for the fragment_main_authorization layout, whose only referenced view is a
 * FrameLayout container. The short inflate and bind overloads add DataBindingUtil's default
 * component and forward to the component-taking overloads. Those pass this layout's id to
 * ViewDataBinding and return the result as this type.
 */
package ru.alrorel.profsalon.widgets.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.alrorel.profsalon.widgets.R;

public abstract class FragmentMainAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout authorizationContainer;

  protected FragmentMainAuthorizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout authorizationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once; FragmentMainAuthorizationBindingImpl passes the layout's root view here.
    this.authorizationContainer = authorizationContainer;
  }

  @NonNull
  public static FragmentMainAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null and is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_main_authorization, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentMainAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentMainAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_main_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_main_authorization, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentMainAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentMainAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_main_authorization, null, false, component);
  }

  public static FragmentMainAuthorizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMainAuthorizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind find the binding for this layout, so the cast holds only
    // for views inflated from fragment_main_authorization.
    return (FragmentMainAuthorizationBinding)bind(component, view, R.layout.fragment_main_authorization);
  }
}
