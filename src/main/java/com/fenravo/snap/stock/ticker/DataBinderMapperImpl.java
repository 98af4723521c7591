/*
 * Maps this module's two data-binding layouts to their binding classes. getDataBinder turns a
 * resource layout id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag before building the binding. getLayoutId goes the other way, from tag to resource id.
 * convertBrIdToString names the BR ids, and collectDependencies lists the mappers of the libraries
 * whose layouts are bound alongside this module's.
 */
package com.fenravo.snap.stock.ticker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.stock.ticker.databinding.StockTickerBindingImpl;
import com.fenravo.snap.stock.ticker.databinding.StockTickerSymbolBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes by matching the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for ids that were never put here, so 0 means the layout is not
   * this module's, and the local indices start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_ticker, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_ticker_symbol, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag ending in _0 is the only variant this mapper accepts; any other tag on a known
          // layout throws instead of returning null.
          if("layout/stock_ticker_0".equals(tag)) {
            return new StockTickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stock_ticker is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/stock_ticker_symbol_0".equals(tag)) {
            return new StockTickerSymbolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stock_ticker_symbol is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check this overload builds nothing: both known layouts give null here, while a
    // missing tag still throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if ("layout/stock_ticker_0".equals(tag)) {
      return R.layout.stock_ticker;
    }
    if ("layout/stock_ticker_symbol_0".equals(tag)) {
      return R.layout.stock_ticker_symbol;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    if (localId == BR._all) {
      return "_all";
    }
    if (localId == BR.data) {
      return "data";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    return result;
  }
}
