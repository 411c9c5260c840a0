/*
 * Concrete binding for the web view layout, with no variables or observable fields. A static table
 * assigns each id to a slot in the array that mapBindings builds from the root. The constructor
 * casts the slots into the base fields and schedules a rebind, and executeBindings only clears
 * mDirtyFlags under the object's lock.
 */
package ru.alrorel.profsalon.widgets.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.alrorel.profsalon.widgets.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 7; slot 0 holds the root ConstraintLayout, which becomes
     * constraintLayoutRoot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_guideline_vertical, 1);
        sViewsWithIds.put(R.id.item_guideline_horizontal, 2);
        sViewsWithIds.put(R.id.content_web_view, 3);
        sViewsWithIds.put(R.id.constraint_layout_no_internet_content, 4);
        sViewsWithIds.put(R.id.item_guideline_vertical_internal, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.button_no_internet_retry, 7);
    }

    public FragmentWebViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 8 is the seven table ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: item_guideline_horizontal
        // is slot 2 and item_guideline_vertical is slot 1, so swapping them would cross the two
        // guideline fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[3]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.support.constraint.Guideline) bindings[1]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's layout tag once mapping has used it.
        this.constraintLayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single dirty flag; requestRebind schedules executeBindings.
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
            // With nothing to evaluate, only the flags reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
