/*
 * Concrete binding for the phone authorization layout, with no variables or observable fields. A
 * static table maps each view id to a slot in the array built by mapBindings. The constructor
 * casts those slots into the base fields, keeps the root ConstraintLayout privately and schedules
 * a rebind. After that, executeBindings only clears mDirtyFlags under the object's lock.
 */
package ru.alrorel.profsalon.widgets.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.alrorel.profsalon.widgets.R;

public class FragmentPhoneAuthorizationBindingImpl extends FragmentPhoneAuthorizationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id resources to bindings slots 1 to 10; slot 0 holds the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_bottom_info, 1);
        sViewsWithIds.put(R.id.item_guideline_vertical, 2);
        sViewsWithIds.put(R.id.item_guideline_horizontal, 3);
        sViewsWithIds.put(R.id.item_guideline_vertical_internal, 4);
        sViewsWithIds.put(R.id.text_input_phone_auth, 5);
        sViewsWithIds.put(R.id.edit_text_phone_auth, 6);
        sViewsWithIds.put(R.id.linear_layout_type_code, 7);
        sViewsWithIds.put(R.id.button_send_sms_and_enter, 8);
        sViewsWithIds.put(R.id.text_personal_data_phone, 9);
        sViewsWithIds.put(R.id.linear_layout_request_code_again, 10);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentPhoneAuthorizationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is the ten ids in sViewsWithIds plus the root at index 0, so adding
        // an id to the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneAuthorizationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type. For example, button_send_sms_and_enter was put at 8,
        // so bindings[8] becomes buttonSendSmsAndEnter. A type mismatch here throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.support.v7.widget.AppCompatEditText) bindings[6]
            , (android.support.constraint.Guideline) bindings[3]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // The root has no field in the base class, so it is held only here.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the single dirty slot; requestRebind then schedules
                // executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so only the flags reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
