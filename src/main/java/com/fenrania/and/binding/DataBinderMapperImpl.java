/*
 * Supplies the data-binding lookups for this module: it names seven other modules' mappers as
 * dependencies, maps local ids 0 and 1 to names, and resolves layout tags and views to bindings.
 * Both lookup tables start empty and nothing shown adds to them, so getLayoutId gives 0 and
 * getDataBinder gives null for every input it reaches.
 */
package com.fenrania.and.binding;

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
  private static final SparseIntArray multiLayoutIds;

  static {
    multiLayoutIds = new SparseIntArray(0);
  }

  private static short[] encodedChars = new short[]{4795, 4772, 4776, 4794, 4845, 4768, 4792, 4798,
    4793, 4845, 4773, 4780, 4795, 4776, 4845, 4780, 4845, 4793, 4780, 4778, 4003, 4028, 4016,
    4002, 4085, 4024, 4000, 4006, 4001, 4085, 4029, 4020, 4003, 4016, 4085, 4020, 4085, 4001,
    4020, 4018};

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.nortevex.singleclick.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenrania.and.libapp.DataBinderMapperImpl());
    result.add(new com.fenrania.module.home.DataBinderMapperImpl());
    result.add(new com.fenrania.module.login.DataBinderMapperImpl());
    result.add(new com.fenrania.proxy.home.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from the table, so only ids 0 and 1 give a
    // name.
    return LayoutNames.layoutNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // multiLayoutIds was created empty and is private, so get returns its default 0 here, this
    // branch is skipped and the method falls through to null.
    if (multiLayoutIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(decodeString(0, 20, 4813));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    if (multiLayoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(decodeString(20, 40, 4053));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reaching the map.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which is mapped to 0 rather than unboxed.
    Integer value = TagMap.tagToLayoutId.get(tag);
    return value == null ? 0 : value;
  }

  private static class TagMap {
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(
        0);
  }

  private static class LayoutNames {
    /**
     * Holds the characters for both names; entry 0 reads indexes 0 to 3 and entry 1 reads indexes
     * 4 and 5.
     */
    private static short[] encodedChars = new short[]{801, 799, 786, 786, 5581, 5590};

    final static SparseArray<String> layoutNames = new SparseArray<String>(2);

    static {
      layoutNames.put(0, decodeString(0, 4, 894));
      layoutNames.put(1, decodeString(4, 6, 5563));
    }

    /**
     * len is an exclusive end index, not a length: the result has len - offset chars, each the
     * short at offset + i XORed with keystream and cast to char, so decodeString(4, 6, k) reads
     * two shorts.
     */
    private static String decodeString(int offset, int len, int keystream) {
      char[] cbuf = new char[len - offset];
      for (int i = 0; i < len - offset; i++) {
        cbuf[i] = (char) (encodedChars[offset + i] ^ keystream);
      }
      return new String(cbuf);
    }
  }

  /**
   * Same routine as the nested one, but it reads the outer class's own array.
   */
  private static String decodeString(int offset, int len, int keystream) {
    char[] cbuf = new char[len - offset];
    for (int i = 0; i < len - offset; i++) {
      cbuf[i] = (char) (encodedChars[offset + i] ^ keystream);
    }
    return new String(cbuf);
  }
}
