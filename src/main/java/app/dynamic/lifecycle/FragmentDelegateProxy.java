/*
 * Implements FragmentDelegate on top of an IBinder held by BaseBinderProxy. The constructor passes
 * the binder and a decoded string to the base class, and every interface method is overridden.
 * None of the overrides reads the binder or its arguments. None of them throws the RemoteException
 * named in its signature.
 */
package app.dynamic.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.vendor.gms.dynamic.internal.binder.BaseBinderProxy;

// Every call below is unsupported and throws a NullPointerException.
public final class FragmentDelegateProxy extends BaseBinderProxy implements FragmentDelegate {
  /**
   * The constructor is package-private, so only code in app.dynamic.lifecycle creates instances.
   * The string passed up is all 47 entries of encodedChars, each XORed with 3069.
   */
  FragmentDelegateProxy(IBinder impl) {
    super(impl, decodeString(0, 47, 3069));
  }
  @Override
  public final void unregisterForContextMenu(IObjectWrapper view) throws RemoteException {
    // The argument is never read. The exception is unchecked, so it passes through handlers that
    // catch only RemoteException.
    throw null;
  }
  @Override
  public final IObjectWrapper getActivity() throws RemoteException {
    throw null;
  }
  @Override
  public final Bundle getArguments() throws RemoteException {
    throw null;
  }
  @Override
  public final int getId() throws RemoteException {
    throw null;
  }
  @Override
  public final FragmentDelegate getParentFragment() throws RemoteException {
    throw null;
  }
  @Override
  public final IObjectWrapper getResources() throws RemoteException {
    throw null;
  }
  @Override
  public final boolean getRetainInstance() throws RemoteException {
    throw null;
  }
  @Override
  public final String getTag() throws RemoteException {
    throw null;
  }
  @Override
  public final FragmentDelegate getTargetFragment() throws RemoteException {
    throw null;
  }
  @Override
  public final int getTargetRequestCode() throws RemoteException {
    throw null;
  }
  @Override
  public final boolean getUserVisibleHint() throws RemoteException {
    throw null;
  }
  @Override
  public final IObjectWrapper getView() throws RemoteException {
    throw null;
  }
  @Override
  public final boolean isAdded() throws RemoteException {
    throw null;
  }
  @Override
  public final boolean isDetached() throws RemoteException {
    throw null;
  }
  @Override
  public final boolean isHidden() throws RemoteException {
    throw null;
  }
  @Override
  public final boolean isInLayout() throws RemoteException {
    throw null;
  }
  @Override
  public final boolean isRemoving() throws RemoteException {
    throw null;
  }
  @Override
  public final boolean isResumed() throws RemoteException {
    throw null;
  }
  @Override
  public final boolean isVisible() throws RemoteException {
    throw null;
  }
  @Override
  public final void registerForContextMenu(IObjectWrapper view) throws RemoteException {
    throw null;
  }
  @Override
  public final void setHasOptionsMenu(boolean hasOptionsMenu) throws RemoteException {
    throw null;
  }
  @Override
  public final void setMenuVisibility(boolean menuVisibility) throws RemoteException {
    throw null;
  }
  @Override
  public final void setRetainInstance(boolean retainInstance) throws RemoteException {
    throw null;
  }
  @Override
  public final void setUserVisibleHint(boolean userVisibleHint) throws RemoteException {
    throw null;
  }
  @Override
  public final void startActivity(Intent intent) throws RemoteException {
    throw null;
  }
  @Override
  public final void startActivityForResult(Intent intent, int requestCode) throws RemoteException {
    throw null;
  }
  private static short[] encodedChars = { 2974, 2962, 2960, 3027,
          2970, 2962, 2962, 2970, 2961, 2968, 3027, 2972,
          2963, 2969, 2959, 2962, 2964, 2969, 3027, 2970,
          2960, 2958, 3027, 2969, 2948, 2963, 2972, 2960,
          2964, 2974, 3027, 2996, 3003, 2959, 2972, 2970,
          2960, 2968, 2963, 2953, 2986, 2959, 2972, 2957,
          2957, 2968, 2959 };
  // XOR-decodes the entries [i, j) of encodedChars with key k.
  private static String decodeString(int i, int j, int k) {
    // Each output char is the short XORed with k, narrowed to 16 bits. With i 0 and j 47, the loop
    // fills 47 chars.
    char[] chars = new char[j - i];
    for (int l = 0; l < j - i; l++) {
      chars[l] = (char) (encodedChars[i + l] ^ k);
    }
    String s = new String(chars);
    return s;
  }
}
