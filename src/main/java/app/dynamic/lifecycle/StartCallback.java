/*
 * Queued action that calls onStart on the controller's current delegate. Its state, 4, sits
 * between inflate at 2 and resume at 5.
 */
package app.dynamic.lifecycle;

final class StartCallback implements AbstractDelegateFragment.PendingAction {
  private final AbstractDelegateFragment controller;
  StartCallback(AbstractDelegateFragment controller) {
    this.controller = controller;
  }
  @Override
  public final void execute(LifecycleDelegate delegate) {
    LifecycleDelegate delegateLocal = controller.delegate;
    delegateLocal.onStart();
  }
  @Override
  public final int getState() {
    return 4;
  }
}
