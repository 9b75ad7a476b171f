/*
 * Runs once the controller's lifecycle delegate exists. It stores the delegate on the controller
 * first, so each queued pending action can reach it. Then it runs the queued actions in queue
 * order, empties the queue, and calls createDelegate with null.
 */
package app.dynamic.lifecycle;

import java.util.Iterator;

final class ControllerDelegateListener implements OnDelegateCreatedListener {
  private final AbstractDelegateFragment controller;
  ControllerDelegateListener(AbstractDelegateFragment controller) {
    this.controller = controller;
  }
  @Override
  public final void onDelegateCreated(LifecycleDelegate delegate) {
    controller.delegate = delegate;
    Iterator<AbstractDelegateFragment.PendingAction> iterator = controller.pendingActions.iterator();
    while (iterator.hasNext()) {
      AbstractDelegateFragment.PendingAction callback = iterator.next();
      LifecycleDelegate delegateLocal = controller.delegate;
      callback.execute(delegateLocal);
    }
    controller.pendingActions.clear();
    controller.createDelegate(null);
  }
}
