/*
 * Data-binding mapper that registers no layouts of its own: LAYOUT_IDS and KEYS start empty and
 * nothing in this class adds to them. collectDependencies names four other mappers for the
 * data-binding framework to consult. Because of the empty tables, both getDataBinder overloads
 * look up 0 and return null, and getLayoutId returns 0 for any tag. The only filled table is the
 * one-entry id-to-name array behind convertBrIdToString.
 */
package com.fenrania.proxy.login;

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
   * Maps a layout resource id to a local index; it is empty, so get returns the default 0 for
   * every id.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  /**
   * Two slices, [0,20) and [20,40), each decoded with its own key into an exception message.
   */
  private static short[] ENCODED = new short[]{4645, 4666, 4662, 4644, 4723, 4670, 4646, 4640, 4647, 4723, 4667, 4658, 4645, 4662, 4723, 4658, 4723, 4647, 4658, 4660, 1396, 1387, 1383, 1397, 1314, 1391, 1399, 1393, 1398, 1314, 1386, 1379, 1396, 1383, 1314, 1379, 1314, 1398, 1379, 1381};

  /**
   * XORs each entry of ENCODED in [start, end) with key to build a string of end-start chars.
   */
  private static String decode(int start, int end, int key) {
    char[] d = new char[end - start];
    for (int i = 0; i < end - start; i++)
      d[i] = (char)(ENCODED[start + i] ^ key);
    return new String(d);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.nortevex.singleclick.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenrania.and.libapp.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only an id mapped to a positive index checks the view tag, and an untagged view then throws.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(decode(0,20,4691));
      }
    }
    // Null means this mapper does not bind the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(decode(20,40,1282));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerBrLookup.KEYS.get(tag);
    // A missing key unboxes to 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored; SparseArray.get returns null for any other id.
    return InnerLayoutIdLookup.NAMES.get(localId);
  }

  /**
   * Nested holder, so the map is created only when getLayoutId first reads it.
   */
  private static class InnerBrLookup {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(0);
  }

  private static class InnerLayoutIdLookup {
    static final SparseArray<String> NAMES = new SparseArray<String>(1);

    private static short[] ENCODED = new short[]{5387, 5429, 5432, 5432};

    private static String decode(int start, int end, int key) {
      char[] d = new char[end - start];
      for (int i = 0; i < end - start; i++)
        d[i] = (char)(ENCODED[start + i] ^ key);
      return new String(d);
    }

    static {
      // Decodes all four entries of this nested class's own ENCODED, not the outer array, with key
      // 5460.
      NAMES.put(0, decode(0,4,5460));
    }
  }
}
