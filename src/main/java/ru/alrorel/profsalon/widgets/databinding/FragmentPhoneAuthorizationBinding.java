/*
 * Typed view holder for the fragment_phone_authorization layout, exposing its input, button,
 * layouts, guidelines and text views as final, non-null fields set once in the constructor. Static
 * inflate and bind methods pass the layout id to ViewDataBinding and cast the result to this type.
 * Overloads without a component substitute DataBindingUtil's default component and forward to the
 * deprecated overloads that take one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.alrorel.profsalon.widgets.R;

/**
 * Abstract, so instances come only from the static inflate and bind methods, which return a
 * concrete subtype.
 */
public abstract class FragmentPhoneAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSendSmsAndEnter;

  @NonNull
  public final AppCompatEditText editTextPhoneAuth;

  @NonNull
  public final Guideline itemGuidelineHorizontal;

  @NonNull
  public final Guideline itemGuidelineVertical;

  @NonNull
  public final Guideline itemGuidelineVerticalInternal;

  @NonNull
  public final LinearLayout linearLayoutRequestCodeAgain;

  @NonNull
  public final LinearLayout linearLayoutTypeCode;

  @NonNull
  public final TextInputLayout textInputPhoneAuth;

  @NonNull
  public final TextView textPersonalDataPhone;

  @NonNull
  public final TextView textViewBottomInfo;

  /**
   * Parameters follow field declaration order, not the layout's view order; the subtype maps each
   * view into its slot.
   */
  protected FragmentPhoneAuthorizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSendSmsAndEnter, AppCompatEditText editTextPhoneAuth,
      Guideline itemGuidelineHorizontal, Guideline itemGuidelineVertical,
      Guideline itemGuidelineVerticalInternal, LinearLayout linearLayoutRequestCodeAgain,
      LinearLayout linearLayoutTypeCode, TextInputLayout textInputPhoneAuth,
      TextView textPersonalDataPhone, TextView textViewBottomInfo) {
    // _localFieldCount sizes the base class's listener slots for the observable fields the subtype
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendSmsAndEnter = buttonSendSmsAndEnter;
    this.editTextPhoneAuth = editTextPhoneAuth;
    this.itemGuidelineHorizontal = itemGuidelineHorizontal;
    this.itemGuidelineVertical = itemGuidelineVertical;
    this.itemGuidelineVerticalInternal = itemGuidelineVerticalInternal;
    this.linearLayoutRequestCodeAgain = linearLayoutRequestCodeAgain;
    this.linearLayoutTypeCode = linearLayoutTypeCode;
    this.textInputPhoneAuth = textInputPhoneAuth;
    this.textPersonalDataPhone = textPersonalDataPhone;
    this.textViewBottomInfo = textViewBottomInfo;
  }

  @NonNull
  public static FragmentPhoneAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null and is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_phone_authorization,
   *     root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentPhoneAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null root still provides layout params but the view is not
    // added to it.
    return ViewDataBinding.<FragmentPhoneAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_phone_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_phone_authorization, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentPhoneAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller has to add the returned root view to a container itself.
    return ViewDataBinding.<FragmentPhoneAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_phone_authorization, null, false, component);
  }

  public static FragmentPhoneAuthorizationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_phone_authorization; no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPhoneAuthorizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by layout id, so the cast holds only for views from
    // fragment_phone_authorization.
    return (FragmentPhoneAuthorizationBinding)bind(component, view, R.layout.fragment_phone_authorization);
  }
}
