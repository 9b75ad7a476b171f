/*
 * Exposes an androidx Fragment through the FragmentDelegate stub interface, with each method
 * forwarding to the wrapped fragment. Values that cannot cross as they are get converted on the
 * way. The activity, resources and view go out wrapped by ObjectWrapper.wrap, and parent and
 * target fragments go out re-wrapped by wrap. Incoming views arrive as IObjectWrapper and are
 * unwrapped and cast to View.
 */
package app.dynamic.lifecycle;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.u_2;

@com.google.android.gms.common.annotation.a_2
public final class FragmentWrapper2 extends FragmentDelegate.Stub {
  /**
   * Set once in the constructor and never reassigned; every call reads it.
   */
  private Fragment fragment;
  private FragmentWrapper2(Fragment fragment) {
    this.fragment = fragment;
  }
  @RecentlyNullable
  @com.google.android.gms.common.annotation.a_2
  public static FragmentWrapper2 wrap(@Nullable Fragment fragment) {
    if (fragment != null) {
      return new FragmentWrapper2(fragment);
    }
    return null;
  }
  @Override
  public final void unregisterForContextMenu(@RecentlyNonNull IObjectWrapper view) {
    // Throws ClassCastException if the wrapped object is not a View. u_2.k receives the view
    // before the fragment does.
    View viewLocal = (View) ObjectWrapper.unwrap(view);
    Fragment fragment = this.fragment;
    u_2.k(viewLocal);
    fragment.unregisterForContextMenu(viewLocal);
  }
  @Override
  @RecentlyNonNull
  public final IObjectWrapper getActivity() {
    // Whatever getLifecycleActivity returns, null included, goes to ObjectWrapper.wrap unchanged.
    return ObjectWrapper.wrap(fragment.getLifecycleActivity());
  }
  @Override
  @RecentlyNonNull
  public final Bundle getArguments() {
    return fragment.getArguments();
  }
  @Override
  public final int getId() {
    return fragment.getId();
  }
  @Override
  @RecentlyNullable
  public final FragmentDelegate getParentFragment() {
    Fragment parentFragment = fragment.getParentFragment();
    // Each call builds a new wrapper, so two calls for the same parent return distinct objects.
    return wrap(parentFragment);
  }
  @Override
  @RecentlyNonNull
  public final IObjectWrapper getResources() {
    Resources res = fragment.getResources();
    IObjectWrapper resWrapper = ObjectWrapper.wrap(res);
    return resWrapper;
  }
  @Override
  public final boolean getRetainInstance() {
    return fragment.getRetainInstance();
  }
  @Override
  @RecentlyNullable
  public final String getTag() {
    return fragment.getTag();
  }
  @Override
  @RecentlyNullable
  public final FragmentDelegate getTargetFragment() {
    Fragment targetFragment = fragment.getTargetFragment();
    return wrap(targetFragment);
  }
  @Override
  public final int getTargetRequestCode() {
    return fragment.getTargetRequestCode();
  }
  @Override
  public final boolean getUserVisibleHint() {
    return fragment.getUserVisibleHint();
  }
  @Override
  @RecentlyNonNull
  public final IObjectWrapper getView() {
    // getView is null before the fragment's view exists and after it is destroyed. That null goes
    // to ObjectWrapper.wrap unchanged.
    View view = fragment.getView();
    IObjectWrapper viewWrapper = ObjectWrapper.wrap(view);
    return viewWrapper;
  }
  @Override
  public final boolean isAdded() {
    return fragment.isAdded();
  }
  @Override
  public final boolean isDetached() {
    return fragment.isDetached();
  }
  @Override
  public final boolean isHidden() {
    return fragment.isHidden();
  }
  @Override
  public final boolean isInLayout() {
    return fragment.isInLayout();
  }
  @Override
  public final boolean isRemoving() {
    return fragment.isRemoving();
  }
  @Override
  public final boolean isResumed() {
    return fragment.isResumed();
  }
  @Override
  public final boolean isVisible() {
    return fragment.isVisible();
  }
  @Override
  public final void registerForContextMenu(@RecentlyNonNull IObjectWrapper view) {
    // Same unwrap-and-cast path as unregisterForContextMenu, including the ClassCastException for
    // a non-View object.
    View viewLocal = (View) ObjectWrapper.unwrap(view);
    Fragment fragment = this.fragment;
    u_2.k(viewLocal);
    fragment.registerForContextMenu(viewLocal);
  }
  @Override
  public final void setHasOptionsMenu(boolean hasOptionsMenu) {
    fragment.setHasOptionsMenu(hasOptionsMenu);
  }
  @Override
  public final void setMenuVisibility(boolean menuVisibility) {
    fragment.setMenuVisibility(menuVisibility);
  }
  @Override
  public final void setRetainInstance(boolean retainInstance) {
    fragment.setRetainInstance(retainInstance);
  }
  @Override
  public final void setUserVisibleHint(boolean userVisibleHint) {
    fragment.setUserVisibleHint(userVisibleHint);
  }
  @Override
  public final void startActivity(@RecentlyNonNull Intent intent) {
    fragment.startActivity(intent);
  }
  @Override
  public final void startActivityForResult(@RecentlyNonNull Intent intent, int requestCode) {
    // The wrapped fragment receives the result for requestCode, not this wrapper.
    fragment.startActivityForResult(intent, requestCode);
  }
}
