/*
 * Queued action that replays onInflate with the captured activity and both bundles. It calls the
 * controller's current delegate, which it reads from the controller field rather than from the
 * argument.
 */
package app.dynamic.lifecycle;

import android.app.Activity;
import android.os.Bundle;

final class CreateCallback implements AbstractDelegateFragment.PendingAction {
  private final AbstractDelegateFragment controller;
  private final Activity activity;
  private final Bundle savedState;
  private final Bundle persistentState;
  CreateCallback(AbstractDelegateFragment controller, Activity activity, Bundle savedState, Bundle persistentState) {
    this.controller = controller;
    this.activity = activity;
    this.savedState = savedState;
    this.persistentState = persistentState;
  }
  @Override
  public final void execute(LifecycleDelegate delegate) {
    LifecycleDelegate delegateLocal = controller.delegate;
    delegateLocal.onInflate(activity, savedState, persistentState);
  }
  @Override
  public final int getState() {
    // 0 is the lowest state among the actions shown: restore is 1, inflate 2, start 4 and resume
    // 5.
    return 0;
  }
}
