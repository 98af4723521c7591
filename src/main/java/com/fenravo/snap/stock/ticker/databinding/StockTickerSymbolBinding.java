/*
 * Declares the binding for the stock_ticker_symbol layout: two TextViews, title and value, plus
 * the Data variable that fills them. getData returns the mData field, while setData, where the
 * texts are updated, is left to the subclass. inflate passes the layout id to
 * ViewDataBinding.inflateInternal, which inflates the view and picks the binding class by its tag.
 */
package com.fenravo.snap.stock.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.stock.ticker.R;

/**
 * Base class for the stock_ticker_symbol layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class StockTickerSymbolBinding extends ViewDataBinding {
  /**
   * Null until setData runs; getData returns it unchanged.
   */
  public com.fenravo.snap.stock.ticker.Data mData;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView value;

  public StockTickerSymbolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  public com.fenravo.snap.stock.ticker.Data getData() {
    return mData;
  }

  public abstract void setData(com.fenravo.snap.stock.ticker.Data data);

  @NonNull
  public static StockTickerSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockTickerSymbolBinding>inflateInternal(inflater, R.layout.stock_ticker_symbol, root, attachToRoot, component);
  }
}
