/*
 * Queued action that passes the captured saved-state bundle to onCreateFragment on the
 * controller's current delegate. Its state, 1, places it after create at 0 and before inflate at
 * 2.
 */
package app.dynamic.lifecycle;

import android.os.Bundle;

final class StateRestoreCallback implements AbstractDelegateFragment.PendingAction {
  private final AbstractDelegateFragment controller;
  private final Bundle savedState;
  StateRestoreCallback(AbstractDelegateFragment controller, Bundle savedState) {
    this.controller = controller;
    this.savedState = savedState;
  }
  @Override
  public final void execute(LifecycleDelegate delegate) {
    LifecycleDelegate delegateLocal = controller.delegate;
    delegateLocal.onCreateFragment(savedState);
  }
  @Override
  public final int getState() {
    return 1;
  }
}
