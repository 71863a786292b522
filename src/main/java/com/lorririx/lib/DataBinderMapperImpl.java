/*
 * Answers data binding's lookups for the lib's three layouts. getDataBinder turns an R.layout id
 * into a binding after checking the root view's tag, getLayoutId maps a tag back to an R.layout
 * id, and convertBrIdToString names variable ids. R.layout ids are first turned into the small
 * numbers 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP, so that a switch can pick the class. Layouts
 * not in these tables give null or 0. collectDependencies names the one further mapper the binding
 * library also consults.
 */
package com.lorririx.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.lib.databinding.DialogCustomBottomBindingImpl;
import com.lorririx.lib.databinding.DialogCustomCenterBindingImpl;
import com.lorririx.lib.databinding.LayoutTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the lib's data-binding layouts to their binding classes, in the same way as the app's
 * mapper: an R.layout id, a dense internal number and the root's tag string for each layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGCUSTOMBOTTOM = 1;

  private static final int LAYOUT_DIALOGCUSTOMCENTER = 2;

  private static final int LAYOUT_LAYOUTTEXT = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the internal numbers start at 1 and 0 means
   * the layout is not one of the lib's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorririx.lib.R.layout.dialog_custom_bottom, LAYOUT_DIALOGCUSTOMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorririx.lib.R.layout.dialog_custom_center, LAYOUT_DIALOGCUSTOMCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorririx.lib.R.layout.layout_text, LAYOUT_LAYOUTTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so it fails instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCUSTOMBOTTOM: {
          // Only the exact tag stored for each layout is accepted; any other tag throws, naming
          // what was received.
          if ("layout/dialog_custom_bottom_0".equals(tag)) {
            return new DialogCustomBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMCENTER: {
          if ("layout/dialog_custom_center_0".equals(tag)) {
            return new DialogCustomCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXT: {
          if ("layout/layout_text_0".equals(tag)) {
            return new LayoutTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text is invalid. Received: " + tag);
        }
      }
    }
    // An id outside the lib's three layouts gives null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first root's tag is checked; this overload returns null
      // whether or not the layout is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags not in the table give 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The lib's layouts use only the binding adapters' mapper besides this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its one entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The lib's layouts declare no variables, so only id 0, "_all", is known.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_custom_bottom_0", com.lorririx.lib.R.layout.dialog_custom_bottom);
      sKeys.put("layout/dialog_custom_center_0", com.lorririx.lib.R.layout.dialog_custom_center);
      sKeys.put("layout/layout_text_0", com.lorririx.lib.R.layout.layout_text);
    }
  }
}
