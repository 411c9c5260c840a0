/*
 * Gives FragmentEmailAuthorizationBinding fifteen typed views of the email-and-password layout,
 * found in one pass by mapBindings using the id table below. The layout binds no variables, so the
 * only state is one dirty-flag word. The constructor ends with invalidateAll, which marks the word
 * and asks for a rebind. executeBindings just clears it, and hasPendingBindings reports whether it
 * is still set.
 */
package ru.alrorel.profsalon.widgets.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.alrorel.profsalon.widgets.R;

public class FragmentEmailAuthorizationBindingImpl extends FragmentEmailAuthorizationBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, in layout order. Slot 0 is the root
     * ConstraintLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_guideline_vertical, 1);
        sViewsWithIds.put(R.id.item_guideline_horizontal, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.input_layout_email, 5);
        sViewsWithIds.put(R.id.edit_text_email, 6);
        sViewsWithIds.put(R.id.input_layout_password, 7);
        sViewsWithIds.put(R.id.edit_text_password, 8);
        sViewsWithIds.put(R.id.button_auth_with_email, 9);
        sViewsWithIds.put(R.id.button_request_password_restore, 10);
        sViewsWithIds.put(R.id.text_personal_data_email, 11);
        sViewsWithIds.put(R.id.translateAnchor, 12);
        sViewsWithIds.put(R.id.text_view_bottom_info, 13);
        sViewsWithIds.put(R.id.ivArrow, 14);
    }
    /**
     * Slot 0 is not in the id table and is not passed to the superclass, so it is held here.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentEmailAuthorizationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentEmailAuthorizationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 9
        // (button_auth_with_email) comes first, slot 10 second, and slot 1 only ninth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.support.v7.widget.AppCompatEditText) bindings[6]
            , (android.support.v7.widget.AppCompatEditText) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.support.constraint.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag now that its view has been found.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it replaces any other value, including the
                // all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as set and nothing is stored.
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
            // There is nothing to copy into views, so running the bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
