/*
 * Connects an OrderNoPayFragment to its inflated view. The constructor looks up the required views
 * and stores them in the fragment's fields, then routes btnReload clicks through a debouncing
 * listener to onViewClicked. unbind nulls those fields and the listener, and it may run only once.
 */
package com.selvonix.wooyhmerchant.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.utils.swiperecyclerview.SwipeRecyclerView;

public class OrderNoPayFragment_ViewBinding implements Unbinder {
  private OrderNoPayFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btnReloadView;

  @UiThread
  public OrderNoPayFragment_ViewBinding(final OrderNoPayFragment target, View source) {
    this.target = target;

    // A view with this id that is missing or of the wrong type fails here, at bind time.
    target.notPayOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.notPayOrderRecyclerView, "field 'notPayOrderRecyclerView'", SwipeRecyclerView.class);
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnReload, "field 'btnReload' and method 'onViewClicked'");
    target.btnReload = Utils.castView(view, R.id.btnReload, "field 'btnReload'", TextView.class);
    btnReloadView = view;
    // The debouncing listener drops extra clicks that come in quick succession before forwarding
    // one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNoPayFragment target = this.target;
    // The cleared target is used as the flag for a second call, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notPayOrderRecyclerView = null;
    target.problemView = null;
    target.btnReload = null;

    // Removing the listener stops it from keeping a reference to the fragment through the view.
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
  }
}
