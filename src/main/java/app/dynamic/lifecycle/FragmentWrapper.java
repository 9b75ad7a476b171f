/*
 * Exposes an android.app.Fragment through the IFragmentWrapper stub, so its state can be queried
 * and changed through that interface. Nearly every method forwards one call to the held fragment.
 * Fragment results are re-wrapped with wrap, and other objects such as the activity, resources and
 * view go through ObjectWrapper.wrap. Incoming view handles are unwrapped back to a View before
 * use.
 */
package app.dynamic.lifecycle;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.a_2;
import com.google.android.gms.common.internal.u_2;

@SuppressLint("NewApi")
@a_2
public final class FragmentWrapper extends IFragmentWrapper.IFragmentWrapperStub {
    /**
     * Set only by the constructor and never reassigned in this class; every method reads it.
     */
    private Fragment fragment;

    /**
     * Private, so instances come only from wrap.
     */
    private FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @RecentlyNullable
    @a_2
    public static FragmentWrapper wrap(@Nullable Fragment fragment) {
        // Null maps to null, which lets getParentFragment and getTargetFragment return null for a
        // fragment with no parent or target.
        return fragment != null ? new FragmentWrapper(fragment) : null;
    }

    @Override
    @RecentlyNonNull
    public final IObjectWrapper getActivity() {
        // The activity leaves as an opaque IObjectWrapper; ObjectWrapper.unwrap on that same local
        // object returns it again.
        return ObjectWrapper.wrap(this.fragment.getActivity());
    }

    @Override
    @RecentlyNonNull
    public final Bundle getArguments() {
        return this.fragment.getArguments();
    }

    @Override
    public final int getId() {
        return this.fragment.getId();
    }

    @Override
    @RecentlyNullable
    public final IFragmentWrapper getParentFragment() {
        // Each call builds a new wrapper, so two calls do not return the same instance.
        return wrap(this.fragment.getParentFragment());
    }

    @Override
    @RecentlyNonNull
    public final IObjectWrapper getResources() {
        return ObjectWrapper.wrap(this.fragment.getResources());
    }

    @Override
    public final boolean getRetainInstance() {
        return this.fragment.getRetainInstance();
    }

    @Override
    @RecentlyNullable
    public final String getTag() {
        return this.fragment.getTag();
    }

    @Override
    @RecentlyNullable
    public final IFragmentWrapper getTargetFragment() {
        return wrap(this.fragment.getTargetFragment());
    }

    @Override
    public final int getTargetRequestCode() {
        return this.fragment.getTargetRequestCode();
    }

    @Override
    public final boolean getUserVisibleHint() {
        return this.fragment.getUserVisibleHint();
    }

    @Override
    @RecentlyNonNull
    public final IObjectWrapper getView() {
        // Fragment.getView is null before the view is created, and the result is still wrapped
        // rather than returned as null.
        return ObjectWrapper.wrap(this.fragment.getView());
    }

    @Override
    public final boolean isAdded() {
        return this.fragment.isAdded();
    }

    @Override
    public final boolean isDetached() {
        return this.fragment.isDetached();
    }

    @Override
    public final boolean isHidden() {
        return this.fragment.isHidden();
    }

    @Override
    public final boolean isInLayout() {
        return this.fragment.isInLayout();
    }

    @Override
    public final boolean isRemoving() {
        return this.fragment.isRemoving();
    }

    @Override
    public final boolean isResumed() {
        return this.fragment.isResumed();
    }

    @Override
    public final boolean isVisible() {
        return this.fragment.isVisible();
    }

    @Override
    public final void registerForContextMenu(@RecentlyNonNull IObjectWrapper view) {
        // The handle must unwrap to a View, or the cast throws ClassCastException; the View then
        // goes through u_2.k before reaching the fragment.
        View target = (View) ObjectWrapper.unwrap(view);
        u_2.k(target);
        this.fragment.registerForContextMenu(target);
    }

    @Override
    public final void setHasOptionsMenu(boolean hasMenu) {
        this.fragment.setHasOptionsMenu(hasMenu);
    }

    @Override
    public final void setMenuVisibility(boolean isVisibleToUser) {
        this.fragment.setMenuVisibility(isVisibleToUser);
    }

    @Override
    public final void setRetainInstance(boolean retain) {
        this.fragment.setRetainInstance(retain);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        this.fragment.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void startActivity(@RecentlyNonNull Intent intent) {
        this.fragment.startActivity(intent);
    }

    @Override
    public final void startActivityForResult(@RecentlyNonNull Intent intent, int requestCode) {
        this.fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void unregisterForContextMenu(@RecentlyNonNull IObjectWrapper view) {
        // Same unwrap, cast and u_2.k path as registerForContextMenu, applied to removal.
        View target = (View) ObjectWrapper.unwrap(view);
        u_2.k(target);
        this.fragment.unregisterForContextMenu(target);
    }
}
