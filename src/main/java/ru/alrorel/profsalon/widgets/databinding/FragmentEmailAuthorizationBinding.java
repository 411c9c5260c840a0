/*
 * Typed view holder for the fragment_email_authorization layout: each view with an id is exposed
 * as a final, non-null field set once in the constructor. Static inflate and bind entry points
 * hand the layout id to ViewDataBinding, which returns the binding for that layout, cast to this
 * type. The overloads without a component fill in DataBindingUtil's default component and forward
 * to the deprecated overloads that take one, so both paths share the same inflation call.
 */
package ru.alrorel.profsalon.widgets.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ru.alrorel.profsalon.widgets.R;

/**
 * Abstract, so instances only come from the static inflate and bind methods, which return a
 * concrete subtype.
 */
public abstract class FragmentEmailAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAuthWithEmail;

  @NonNull
  public final Button buttonRequestPasswordRestore;

  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final AppCompatEditText editTextPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final Guideline itemGuidelineHorizontal;

  @NonNull
  public final Guideline itemGuidelineVertical;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView textPersonalDataEmail;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewBottomInfo;

  @NonNull
  public final View translateAnchor;

  protected FragmentEmailAuthorizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAuthWithEmail, Button buttonRequestPasswordRestore,
      AppCompatEditText editTextEmail, AppCompatEditText editTextPassword, ImageView imageView,
      TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutPassword,
      Guideline itemGuidelineHorizontal, Guideline itemGuidelineVertical, ImageView ivArrow,
      TextView textPersonalDataEmail, TextView textView2, TextView textViewBottomInfo,
      View translateAnchor) {
    // _localFieldCount tells the base class how many observable fields the subtype tracks, which
    // sizes its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAuthWithEmail = buttonAuthWithEmail;
    this.buttonRequestPasswordRestore = buttonRequestPasswordRestore;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imageView = imageView;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.itemGuidelineHorizontal = itemGuidelineHorizontal;
    this.itemGuidelineVertical = itemGuidelineVertical;
    this.ivArrow = ivArrow;
    this.textPersonalDataEmail = textPersonalDataEmail;
    this.textView2 = textView2;
    this.textViewBottomInfo = textViewBottomInfo;
    this.translateAnchor = translateAnchor;
  }

  @NonNull
  public static FragmentEmailAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally on DataBindingUtil, possibly
    // null, and it is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_email_authorization,
   *     root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentEmailAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. When it is false, a non-null root
    // still supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentEmailAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_email_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_email_authorization, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentEmailAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentEmailAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_email_authorization, null, false, component);
  }

  public static FragmentEmailAuthorizationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_email_authorization; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentEmailAuthorizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_email_authorization, since the base
    // bind looks up the binding by that layout id.
    return (FragmentEmailAuthorizationBinding)bind(component, view, R.layout.fragment_email_authorization);
  }
}
