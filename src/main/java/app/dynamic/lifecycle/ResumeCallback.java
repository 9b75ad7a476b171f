/*
 * Queued action that calls onResume on the controller's current delegate. Its state, 5, is the
 * highest of the actions shown, after start at 4.
 */
package app.dynamic.lifecycle;

final class ResumeCallback implements AbstractDelegateFragment.PendingAction {
  private final AbstractDelegateFragment controller;
  ResumeCallback(AbstractDelegateFragment controller) {
    this.controller = controller;
  }
  @Override
  public final void execute(LifecycleDelegate delegate) {
    LifecycleDelegate delegateLocal = controller.delegate;
    delegateLocal.onResume();
  }
  @Override
  public final int getState() {
    return 5;
  }
}
