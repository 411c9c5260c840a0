/*
 * Typed view holder for the fragment_web_view layout. It exposes its WebView, the root and a
 * second ConstraintLayout, a retry button, guidelines and a text view as final, non-null fields
 * set once in the constructor. Static inflate and bind methods hand this layout's id to
 * ViewDataBinding and cast the result. Overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads that take one.
 */
package ru.alrorel.profsalon.widgets.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import ru.alrorel.profsalon.widgets.R;

/**
 * Abstract, so instances come only from the static inflate and bind methods below.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNoInternetRetry;

  @NonNull
  public final ConstraintLayout constraintLayoutNoInternetContent;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final Guideline itemGuidelineHorizontal;

  @NonNull
  public final Guideline itemGuidelineVertical;

  @NonNull
  public final Guideline itemGuidelineVerticalInternal;

  @NonNull
  public final TextView textView;

  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonNoInternetRetry, ConstraintLayout constraintLayoutNoInternetContent,
      ConstraintLayout constraintLayoutRoot, WebView contentWebView,
      Guideline itemGuidelineHorizontal, Guideline itemGuidelineVertical,
      Guideline itemGuidelineVerticalInternal, TextView textView) {
    // _localFieldCount sizes the base class's listener slots for the observable fields the subtype
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNoInternetRetry = buttonNoInternetRetry;
    this.constraintLayoutNoInternetContent = constraintLayoutNoInternetContent;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.contentWebView = contentWebView;
    this.itemGuidelineHorizontal = itemGuidelineHorizontal;
    this.itemGuidelineVertical = itemGuidelineVertical;
    this.itemGuidelineVerticalInternal = itemGuidelineVerticalInternal;
    this.textView = textView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, root,
   *     attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout params but does not receive
    // the view.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_web_view; no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id, so the cast holds only for views from
    // fragment_web_view.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
