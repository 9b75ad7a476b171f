/*
 * Concrete holder for the installed-app item layout. It finds all its views in one pass and has no
 * binding variables or expressions. The public constructor asks ViewDataBinding.mapBindings to
 * walk root and fill an 11-slot array using sViewsWithIds, then the private constructor casts each
 * slot into the matching parent-class field. mDirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it, each under the instance lock.
 */
package com.fenrania.module.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public class ItemHomeMutlInstalledAppBindingImpl extends ItemHomeMutlInstalledAppBinding {
    /**
     * No included layouts, so mapBindings has nothing to resolve from includes.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is taken by the root, so the child
     * slots run from 1 to 10.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.fenrania.module.home.R.id.iv_app_icon, 1);
        sViewsWithIds.put(com.fenrania.module.home.R.id.tv_app_name, 2);
        sViewsWithIds.put(com.fenrania.module.home.R.id.ll_mult_frame, 3);
        sViewsWithIds.put(com.fenrania.module.home.R.id.item_tv_jian, 4);
        sViewsWithIds.put(com.fenrania.module.home.R.id.item_tv_count, 5);
        sViewsWithIds.put(com.fenrania.module.home.R.id.item_tv_jia, 6);
        sViewsWithIds.put(com.fenrania.module.home.R.id.item_tv_add, 7);
        sViewsWithIds.put(com.fenrania.module.home.R.id.action_ll, 8);
        sViewsWithIds.put(com.fenrania.module.home.R.id.action_left, 9);
        sViewsWithIds.put(com.fenrania.module.home.R.id.action_right, 10);
    }

    public ItemHomeMutlInstalledAppBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                               @androidx.annotation.NonNull View root) {
        // 11 is the slot count: the root at index 0 plus the ten ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemHomeMutlInstalledAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, slot 9
        // (action_left) becomes actionLeft, and slot 0 (the root) becomes itemHomeInstalledRoot.
        super(bindingComponent, root, 0, (View) bindings[9],
                (LinearLayout) bindings[8], (View) bindings[10], (ConstraintLayout) bindings[0],
                (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6],
                (RTextView) bindings[4], (ShapeableImageView) bindings[1],
                (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[2]);
        // Clears the tag that the data-binding layout puts on its root, after mapBindings has used
        // it.
        this.itemHomeInstalledRoot.setTag(null);
        // Stores this binding on root so the library can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or expressions, executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever requires a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id and value is accepted and ignored.
        return true;
    }
}
