/*
 * Wires OrderNoConfirmFragment to its layout: the SwipeRecyclerView and the problemView
 * LinearLayout are looked up under source and stored on the fragment, and btnReload forwards its
 * clicks to onViewClicked. unbind() reverses this and throws IllegalStateException when called a
 * second time.
 */
package com.selvonix.wooyhmerchant.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.utils.swiperecyclerview.SwipeRecyclerView;

public class OrderNoConfirmFragment_ViewBinding implements Unbinder {
  private OrderNoConfirmFragment target;

  private View btnReloadView;

  @UiThread
  public OrderNoConfirmFragment_ViewBinding(final OrderNoConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.notPayOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.notPayOrderRecyclerView, "field 'notPayOrderRecyclerView'", SwipeRecyclerView.class);
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
    // Only a click is bound here, not a field; btnReloadView keeps the view so unbind() can remove
    // the listener that captures the fragment.
    view = Utils.findRequiredView(source, R.id.btnReload, "method 'onViewClicked'");
    btnReloadView = view;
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
    OrderNoConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call fail the null check.
    this.target = null;

    target.notPayOrderRecyclerView = null;
    target.problemView = null;

    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
  }
}
