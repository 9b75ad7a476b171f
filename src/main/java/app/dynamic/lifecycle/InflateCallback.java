/*
 * Queued action that puts the delegate's view into a host FrameLayout. The controller's current
 * delegate builds the view from the captured inflater, container and saved state. Its state, 2,
 * falls between restore at 1 and start at 4.
 */
package app.dynamic.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class InflateCallback implements AbstractDelegateFragment.PendingAction {
  private final AbstractDelegateFragment controller;
  private final FrameLayout frameLayout;
  private final LayoutInflater inflater;
  private final ViewGroup container;
  private final Bundle savedState;
  InflateCallback(AbstractDelegateFragment controller, FrameLayout frameLayout, LayoutInflater inflater, ViewGroup container, Bundle savedState) {
    this.controller = controller;
    this.frameLayout = frameLayout;
    this.inflater = inflater;
    this.container = container;
    this.savedState = savedState;
  }
  @Override
  public final void execute(LifecycleDelegate delegate) {
    // Clearing first means that running this action again replaces the old view instead of
    // stacking a second one on top.
    frameLayout.removeAllViews();
    FrameLayout frameLayout = this.frameLayout;
    LifecycleDelegate delegateLocal = controller.delegate;
    View view = delegateLocal.onCreateView(inflater, container, savedState);
    frameLayout.addView(view);
  }
  @Override
  public final int getState() {
    return 2;
  }
}
