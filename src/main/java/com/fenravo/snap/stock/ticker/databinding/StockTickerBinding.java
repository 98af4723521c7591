/*
 * Declares the binding for the stock_ticker layout, exposing its clicker view and its
 * RecyclerView. It has no variables, so callers work with the two views directly. inflate passes
 * the layout id to ViewDataBinding.inflateInternal, which inflates the view and finds the
 * implementation through the layout's tag.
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
 * Base class for the stock_ticker layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class StockTickerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View clicker;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * The views arrive already found in the inflated tree; the constructor only stores them and
   * passes the rest to ViewDataBinding.
   */
  public StockTickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View clicker,
      androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clicker = clicker;
    this.recycler = recycler;
  }

  @NonNull
  public static StockTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockTickerBinding>inflateInternal(inflater, R.layout.stock_ticker, root, attachToRoot, component);
  }
}
