/*
 * Concrete binding for dialog_login_google_bottom with no variables or expressions. The public
 * constructor has ViewDataBinding.mapBindings walk the view tree into an eight-slot array, using
 * sViewsWithIds to place each view that has an id. The private constructor passes those slots to
 * the base class. The dirty flag only records whether a rebind is pending, and executeBindings
 * clears it without touching any view.
 */
package com.fenrania.module.login.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrania.module.login.R;

public class DialogLoginGoogleBottomBindingImpl extends DialogLoginGoogleBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; indices 1 to 7 must match the casts in the private constructor, and
        // the 8 given to mapBindings is the highest index plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_login_btn_close, 1);
        sViewsWithIds.put(R.id.login_ll_user_private, 2);
        sViewsWithIds.put(R.id.login_protocol_agree_check, 3);
        sViewsWithIds.put(R.id.dialog_login_space, 4);
        sViewsWithIds.put(R.id.login_tv_agree, 5);
        sViewsWithIds.put(R.id.login_btn_login, 6);
        sViewsWithIds.put(R.id.login_tv_login, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogLoginGoogleBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogLoginGoogleBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Each slot is cast to the type its base-class field declares,
        // so changing a view's class in the layout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.lihang.ShadowLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.fenrania.and.libapp.view.SmoothCheckBox) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag from inflation, and setRootTag then tags the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags goes from all ones to 1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No expressions exist, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
