/*
 * Binds and unbinds the views of one OrderAdapter.OrderViewHolder through ButterKnife's Unbinder.
 * The constructor finds each of the 21 required views in the item view by id, casts it to its
 * declared type and stores it on the holder. unbind drops the holder reference and sets every one
 * of those fields back to null.
 */
package com.selvonix.wooyhmerchant.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.wooyhmerchant.R;

public class OrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private OrderAdapter.OrderViewHolder target;

  /**
   * Must run on the UI thread. Utils.findRequiredViewAsType throws if an id is absent from source
   * or its view is not of the given class, and the quoted field name is the text used in that
   * error. Every id here must therefore exist in the item layout.
   */
  @UiThread
  public OrderAdapter$OrderViewHolder_ViewBinding(OrderAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Each line is independent. Adding a view means one line here and a matching null assignment
    // in unbind.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.iv_room_pic = Utils.findRequiredViewAsType(source, R.id.iv_room_pic, "field 'iv_room_pic'", ImageView.class);
    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_qain = Utils.findRequiredViewAsType(source, R.id.tv_qain, "field 'tv_qain'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_state = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.rl_order_btn_1 = Utils.findRequiredViewAsType(source, R.id.rl_order_btn_1, "field 'rl_order_btn_1'", RelativeLayout.class);
    target.rl_order_btn_2 = Utils.findRequiredViewAsType(source, R.id.rl_order_btn_2, "field 'rl_order_btn_2'", RelativeLayout.class);
    target.rl_order_btn_3 = Utils.findRequiredViewAsType(source, R.id.rl_order_btn_3, "field 'rl_order_btn_3'", RelativeLayout.class);
    target.tv_btn_change = Utils.findRequiredViewAsType(source, R.id.tv_btn_change, "field 'tv_btn_change'", TextView.class);
    target.tv_btn_reject = Utils.findRequiredViewAsType(source, R.id.tv_btn_reject, "field 'tv_btn_reject'", TextView.class);
    target.tv_btn_confirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_confirm, "field 'tv_btn_confirm'", TextView.class);
    target.tv_btn_time_delay = Utils.findRequiredViewAsType(source, R.id.tv_btn_time_delay, "field 'tv_btn_time_delay'", TextView.class);
    target.tv_btn_change2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_change2, "field 'tv_btn_change2'", TextView.class);
    target.tv_btn_room_in = Utils.findRequiredViewAsType(source, R.id.tv_btn_room_in, "field 'tv_btn_room_in'", TextView.class);
    target.ll_order_position = Utils.findRequiredViewAsType(source, R.id.ll_order_position, "field 'll_order_position'", LinearLayout.class);
  }

  /**
   * Overrides must call this method. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the holder; the local copy is then used to
    // null its fields.
    this.target = null;

    // Nulls every view field set in the constructor, so the holder keeps no views after unbind.
    target.tv_order_number = null;
    target.tv_order_status = null;
    target.iv_room_pic = null;
    target.tv_room_name = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_qain = null;
    target.tv_duration = null;
    target.tv_pay_type = null;
    target.tv_pay_state = null;
    target.tv_pay_price = null;
    target.rl_order_btn_1 = null;
    target.rl_order_btn_2 = null;
    target.rl_order_btn_3 = null;
    target.tv_btn_change = null;
    target.tv_btn_reject = null;
    target.tv_btn_confirm = null;
    target.tv_btn_time_delay = null;
    target.tv_btn_change2 = null;
    target.tv_btn_room_in = null;
    target.ll_order_position = null;
  }
}
