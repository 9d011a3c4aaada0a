/*
 * Connects OrderFragment's fields and click handlers to its layout. The constructor finds each
 * required view in source, casts the labels, assigns all of them to the target's fields, and
 * routes taps on the four tab labels to onViewClicked. The clickable views are kept so that unbind
 * can remove their listeners. unbind clears the target's fields and can run only once.
 */
package com.selvonix.wooyhmerchant.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.wooyhmerchant.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View waitToPayView;
  private View waitToConfirmView;
  private View waitRoomInView;
  private View orderFinishView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.wait_to_pay, "field 'wait_to_pay' and method 'onViewClicked'");
    target.wait_to_pay = Utils.castView(view, R.id.wait_to_pay, "field 'wait_to_pay'", TextView.class);
    waitToPayView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_to_confirm, "field 'wait_to_confirm' and method 'onViewClicked'");
    target.wait_to_confirm = Utils.castView(view, R.id.wait_to_confirm, "field 'wait_to_confirm'", TextView.class);
    waitToConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_room_in, "field 'wait_room_in' and method 'onViewClicked'");
    target.wait_room_in = Utils.castView(view, R.id.wait_room_in, "field 'wait_room_in'", TextView.class);
    waitRoomInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_finish, "field 'order_finish' and method 'onViewClicked'");
    target.order_finish = Utils.castView(view, R.id.order_finish, "field 'order_finish'", TextView.class);
    orderFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_frameLayout = Utils.findRequiredViewAsType(source, R.id.order_frameLayout, "field 'order_frameLayout'", FrameLayout.class);
    // The underline fields are plain View, so no cast is needed.
    target.line_wait_to_pay = Utils.findRequiredView(source, R.id.line_wait_to_pay, "field 'line_wait_to_pay'");
    target.line_wait_to_confirm = Utils.findRequiredView(source, R.id.line_wait_to_confirm, "field 'line_wait_to_confirm'");
    target.line_wait_room_in = Utils.findRequiredView(source, R.id.line_wait_room_in, "field 'line_wait_room_in'");
    target.line_order_finish = Utils.findRequiredView(source, R.id.line_order_finish, "field 'line_order_finish'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wait_to_pay = null;
    target.wait_to_confirm = null;
    target.wait_room_in = null;
    target.order_finish = null;
    target.order_frameLayout = null;
    target.line_wait_to_pay = null;
    target.line_wait_to_confirm = null;
    target.line_wait_room_in = null;
    target.line_order_finish = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable.
    waitToPayView.setOnClickListener(null);
    waitToPayView = null;
    waitToConfirmView.setOnClickListener(null);
    waitToConfirmView = null;
    waitRoomInView.setOnClickListener(null);
    waitRoomInView = null;
    orderFinishView.setOnClickListener(null);
    orderFinishView = null;
  }
}
