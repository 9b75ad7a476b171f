/*
 * Drives a LifecycleDelegate from fragment lifecycle calls, whether or not the delegate exists
 * yet. Once it is set, each forwarding method calls it directly. Before that, onCreate,
 * onCreateView2, onInflate2, onResume2 and onRestart queue PendingAction objects through
 * dispatchAction, which also merges any saved Bundle and asks the subclass for a delegate via
 * createDelegate. onDestroy2, onStartFragment2, onStop2 and onPause2 instead trim that queue, and
 * onSaveInstanceState2 hands back the merged Bundle.
 */
package app.dynamic.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.a_2;
import com.google.android.gms.common.f_2;
import com.google.android.gms.common.internal.i0;

import java.util.LinkedList;

/**
 * Delegate class for fragment.
 */
@a_2
public abstract class AbstractDelegateFragment<T extends LifecycleDelegate> {
    private final OnDelegateCreatedListener<T> delegateCreator = new ControllerDelegateListener(this);
    /**
     * Never assigned in this class; while it is null, lifecycle calls are queued, used to trim the
     * queue, or dropped, as in onLowMemory2.
     */
    T delegate;
    /**
     * Created lazily by the first queued action; actions are appended in call order and removed
     * only from the tail.
     */
    LinkedList<PendingAction> pendingActions;
    /**
     * Merged copy of every non-null Bundle passed to dispatchAction while no delegate existed.
     */
    @Nullable
    Bundle savedInstanceState;

    @a_2
    public AbstractDelegateFragment() {}

    /**
     * Delegate callback method for creating a new delegate.
     *
     * @param listener A listener that will be notified when the delegate is ready.
     */
    @a_2
    protected abstract void createDelegate(@RecentlyNonNull OnDelegateCreatedListener<T> listener);

    @RecentlyNonNull
    @a_2
    public T getDelegate() {
        return delegate;
    }

    @a_2
    protected void showErrorView(@RecentlyNonNull FrameLayout parent) {
        populateErrorView(parent);
    }

    @a_2
    public static void populateErrorView(@RecentlyNonNull FrameLayout parent) {
        // The same errorCode from apiAvailability.j feeds both i0.g and i0.i, so the label text
        // and the button text come from one code.
        f_2 apiAvailability = f_2.x();
        final Context context = parent.getContext();
        int errorCode = apiAvailability.j(context);
        String errorMsg = i0.g(context, errorCode);
        String errorResolution = i0.i(context, errorCode);
        LinearLayout linearLayout = new LinearLayout(parent.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(-2, -2));
        parent.addView(linearLayout);
        TextView errorTextView = new TextView(parent.getContext());
        errorTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        errorTextView.setText(errorMsg);
        linearLayout.addView(errorTextView);
        Intent intent = apiAvailability.e(context, errorCode, null);
        // With a null Intent only the message is shown; otherwise a button labelled with
        // errorResolution gets an ActivityStarter built from the same context and intent as its
        // click listener.
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            button.setText(errorResolution);
            linearLayout.addView(button);
            button.setOnClickListener(new ActivityStarter(context, intent));
        }
    }

    /**
     * Pops queued actions from the tail while the last one's state is at least targetState,
     * stopping at the first lower one. Example: states [1, 2, 5] with targetState 4 drop the 5 and
     * keep [1, 2]; with targetState 1 the queue empties.
     */
    private final void unwindPendingActions(int targetState) {
        while (!this.pendingActions.isEmpty() && ((PendingAction) this.pendingActions.getLast()).getState() >= targetState) {
            this.pendingActions.removeLast();
        }
    }

    /**
     * Runs the action at once if a delegate exists; otherwise queues it, folds state into
     * savedInstanceState and calls createDelegate again, so each call made before creation retries
     * it.
     */
    private final void dispatchAction(@Nullable Bundle state, PendingAction action) {
        if (this.delegate != null) {
            action.execute(this.delegate);
            return;
        }
        if (this.pendingActions == null) {
            this.pendingActions = new LinkedList();
        }
        this.pendingActions.add(action);
        if (state != null) {
            if (this.savedInstanceState == null) {
                // The first Bundle is cloned rather than kept, so later putAll merges do not write
                // into the caller's Bundle; keys from later calls overwrite earlier ones.
                this.savedInstanceState = (Bundle) state.clone();
            } else {
                this.savedInstanceState.putAll(state);
            }
        }
        createDelegate(this.delegateCreator);
    }

    @a_2
    public void onCreate(@RecentlyNonNull Bundle savedInstanceState) {
        dispatchAction(savedInstanceState, new StateRestoreCallback(this, savedInstanceState));
    }

    @RecentlyNonNull
    @a_2
    public View onCreateView2(@RecentlyNonNull LayoutInflater inflater, @RecentlyNonNull ViewGroup container,
                              @RecentlyNonNull Bundle savedInstanceState) {
        final FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        // The InflateCallback receives this frame whether it runs now or later; if dispatchAction
        // returns with no delegate, the frame gets the error view and is returned anyway.
        dispatchAction(savedInstanceState, new InflateCallback(this, frameLayout, inflater, container, savedInstanceState));
        if (this.delegate == null) {
            showErrorView(frameLayout);
        }
        return frameLayout;
    }

    @a_2
    public void onDestroy2() {
        if (this.delegate != null) {
            this.delegate.onDestroy();
        } else {
            // Without a delegate nothing is forwarded; queued tail actions with state 1 or more
            // are discarded, the lowest threshold among the callers (onStartFragment2 2, onStop2
            // 4, onPause2 5).
            unwindPendingActions(1);
        }
    }

    @a_2
    public void onStartFragment2() {
        if (this.delegate != null) {
            this.delegate.onStartFragment();
        } else {
            unwindPendingActions(2);
        }
    }

    @a_2
    public void onInflate2(@RecentlyNonNull Activity activity, @RecentlyNonNull Bundle attrs, @RecentlyNonNull Bundle savedInstanceState) {
        dispatchAction(savedInstanceState, new CreateCallback(this, activity, attrs, savedInstanceState));
    }

    @a_2
    public void onLowMemory2() {
        // Not queued: a low-memory call arriving before the delegate exists is dropped.
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }
    }

    @a_2
    public void onPause2() {
        if (this.delegate != null) {
            this.delegate.onPause();
        } else {
            unwindPendingActions(5);
        }
    }

    @a_2
    public void onResume2() {
        dispatchAction(null, new ResumeCallback(this));
    }

    @a_2
    public void onSaveInstanceState2(@RecentlyNonNull Bundle outState) {
        if (this.delegate != null) {
            this.delegate.onSaveInstanceState(outState);
        } else if (this.savedInstanceState != null) {
            outState.putAll(this.savedInstanceState);
        }
    }

    @a_2
    public void onRestart() {
        dispatchAction(null, new StartCallback(this));
    }

    @a_2
    public void onStop2() {
        if (this.delegate != null) {
            this.delegate.onStop();
        } else {
            unwindPendingActions(4);
        }
    }

    /**
     * An action queued until the delegate exists; its state decides which actions get dropped when unwinding.
     */
    interface PendingAction {
        /**
         * An action at the tail of the queue whose value is at or above an unwind threshold is
         * removed.
         */
        int getState();

        void execute(LifecycleDelegate delegate);
    }
}
