/*
 * Resolves data binding objects for this module's layouts. getDataBinder turns a layout id into a
 * local index through layoutIdMap, checks the root view's tag, then builds the matching binding
 * class. getLayoutId goes the other way, turning a tag string into a layout id through
 * TagLayoutMap. collectDependencies returns the mappers of six other modules, and each message and
 * tag string is rebuilt by XOR-ing stored shorts with a key.
 */
package com.fenrania.module.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local index for dialog_login_google_bottom; it must equal the value stored in layoutIdMap and
   * stay above zero, because zero means no mapping.
   */
  private static final int LAYOUT_DIALOG_LOGIN = 1;

  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.dialog_login_google_bottom, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the six mappers added, and fresh instances are created on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.nortevex.singleclick.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenrania.and.libapp.DataBinderMapperImpl());
    result.add(new com.fenrania.proxy.home.DataBinderMapperImpl());
    result.add(new com.fenrania.proxy.login.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int layoutId) {
    // LocalIdMap holds only key 0, so any other argument returns null from the SparseArray.
    return LocalIdMap.idToLayoutName.get(layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray returns 0 for an unknown key, so a layout from another module skips to the
    // null return below.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(decodeString(96, 116, 6007));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOG_LOGIN: {
          // equals is called on the decoded 35-character string, so a tag of any other type or
          // text ends in the exception below, which appends the tag to the message.
          if (decodeString(0, 35, 8676).equals(tag)) {
            return new com.fenrania.module.login.binding.DialogLoginGoogleBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(decodeString(35, 96, 3927) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(decodeString(116, 136, 7308));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxes the stored layout id; an unknown tag gives 0, the same as a null tag.
    Integer tmpVal = TagLayoutMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  private static short[] encodedChars = {8584, 8581, 8605, 8587, 8593, 8592, 8651, 8576, 8589, 8581, 8584, 8587, 8579, 8635, 8584, 8587, 8579, 8589, 8586, 8635, 8579, 8587, 8587, 8579, 8584, 8577, 8635, 8582, 8587, 8592, 8592, 8587, 8585, 8635, 8660, 3843, 3903, 3890, 3959, 3875, 3894, 3888, 3959, 3889, 3896, 3877, 3959, 3891, 3902, 3894, 3899, 3896, 3888, 3848, 3899, 3896, 3888, 3902, 3897, 3848, 3888, 3896, 3896, 3888, 3899, 3890, 3848, 3893, 3896, 3875, 3875, 3896, 3898, 3959, 3902, 3876, 3959, 3902, 3897, 3873, 3894, 3899, 3902, 3891, 3961, 3959, 3845, 3890, 3892, 3890, 3902, 3873, 3890, 3891, 3949, 3959, 5889, 5918, 5906, 5888, 5975, 5914, 5890, 5892, 5891, 5975, 5919, 5910, 5889, 5906, 5975, 5910, 5975, 5891, 5910, 5904, 7418, 7397, 7401, 7419, 7340, 7393, 7417, 7423, 7416, 7340, 7396, 7405, 7418, 7401, 7340, 7405, 7340, 7416, 7405, 7403};

  // XOR-decodes encodedChars[st, ed) with the given key.
  private static String decodeString(int st, int ed, int key) {
    // The result has ed - st chars: (0, 35, 8676) reads encodedChars[0] through [34]. If ed is
    // below st this throws NegativeArraySizeException, and if ed is past the array end it throws
    // ArrayIndexOutOfBoundsException.
    char[] cas = new char[ed -st];
    for (int i = 0; i < ed -st; i++) {
        cas[i] = (char) (encodedChars[st + i] ^ key);
    }
    return new String(cas);
  }

  private static class LocalIdMap {
    /**
     * Hides the outer encodedChars, so the decodeString below reads only these four values.
     */
    private static short[] encodedChars = {11021, 11059, 11070, 11070};

    private static String decodeString(int st, int ed, int key) {
      char[] cas = new char[ed -st];
      for (int i = 0; i < ed -st; i++) {
          cas[i] = (char) (encodedChars[st + i] ^ key);
      }
      return new String(cas);
    }
  
    static final SparseArray<String> idToLayoutName = new SparseArray<String>(1);

    static {
      idToLayoutName.put(0, decodeString(0, 4, 11090));
    }
  }
  private static class TagLayoutMap {
    /**
     * Also hides the outer array; all 35 values are decoded for the single tag key.
     */
    private static short[] encodedChars = {11720, 11717, 11741, 11723, 11729, 11728, 11659, 11712, 11725, 11717, 11720, 11723, 11715, 11771, 11720, 11723, 11715, 11725, 11722, 11771, 11715, 11723, 11723, 11715, 11720, 11713, 11771, 11718, 11723, 11728, 11728, 11723, 11721, 11771, 11668};

    private static String decodeString(int st, int ed, int key) {
      char[] cas = new char[ed -st];
      for (int i = 0; i < ed -st; i++) {
          cas[i] = (char) (encodedChars[st + i] ^ key);
      }
      return new String(cas);
    }
  
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      // The only known tag, paired with the same dialog layout that layoutIdMap lists for
      // getDataBinder.
      tagToLayoutId.put(decodeString(0, 35, 11684), com.fenrania.module.login.R.layout.dialog_login_google_bottom);
    }
  }
}
