/*
 * Connects OrderDetailActivity to its layout: twenty-nine views become fields on the activity, and
 * eight of them, toolbarLeftImg and the bottom action texts, also send clicks to onViewClicked.
 * Each clickable view is kept in its own member so unbind() can detach its listener after the
 * activity's fields are gone. Lookups run in the order written, and unbind() mirrors them: it
 * nulls every field, removes all eight listeners and leaves the binding single-use.
 */
package com.selvonix.wooyhmerchant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.wooyhmerchant.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * There is one member per clickable view; the non-clickable views need none, since unbind()
   * reaches them through the activity's fields.
   */
  private View tvBottomRejectView;
  private View tvBottomConfirmView;
  private View tvBottomModifyPriceView;
  private View tvBottomDelayView;
  private View tvBottomConfirmInView;
  private View bottomTvConfirmInView;
  private View toolbarLeftImgView;
  private View bottomTvModifyPriceView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window from its decor view, so it must run after setContentView;
    // otherwise the first required lookup, toolbarCenterText, throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is looked up; it is not stored.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // If any lookup fails, the constructor throws partway, leaving the fields and listeners before
    // it already set on the activity and returning no Unbinder to undo them.
    View view;
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // Like every listener here, it captures target and forwards the clicked view itself, so
    // onViewClicked can tell the eight views apart only by the view it is handed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    // bottom_tv_modify_price is a different id from tv_bottom_modify_price, which is bound further
    // down; both are required and both call onViewClicked.
    view = Utils.findRequiredView(source, R.id.bottom_tv_modify_price, "field 'bottom_tv_modify_price' and method 'onViewClicked'");
    target.bottom_tv_modify_price = Utils.castView(view, R.id.bottom_tv_modify_price, "field 'bottom_tv_modify_price'", TextView.class);
    bottomTvModifyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottom_tv_confirm_in is likewise distinct from tv_bottom_confirm_in below; each of the pair
    // has its own field and its own listener member.
    view = Utils.findRequiredView(source, R.id.bottom_tv_confirm_in, "field 'bottom_tv_confirm_in' and method 'onViewClicked'");
    target.bottom_tv_confirm_in = Utils.castView(view, R.id.bottom_tv_confirm_in, "field 'bottom_tv_confirm_in'", TextView.class);
    bottomTvConfirmInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to tv_user_number the views are display-only: each is looked up, type-checked and
    // stored, with no listener.
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.iv_room_pic = Utils.findRequiredViewAsType(source, R.id.iv_room_pic, "field 'iv_room_pic'", ImageView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
    target.tv_room_num = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tv_room_num'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
    // The bottom action texts share one pattern: find the view, cast it to TextView for the field,
    // keep it for unbind() and attach a debounced listener, so a quick double tap gets through
    // once.
    view = Utils.findRequiredView(source, R.id.tv_bottom_reject, "field 'tv_bottom_reject' and method 'onViewClicked'");
    target.tv_bottom_reject = Utils.castView(view, R.id.tv_bottom_reject, "field 'tv_bottom_reject'", TextView.class);
    tvBottomRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_bottom_confirm, like the other bottom texts, is required: a layout without it makes the
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.tv_bottom_confirm, "field 'tv_bottom_confirm' and method 'onViewClicked'");
    target.tv_bottom_confirm = Utils.castView(view, R.id.tv_bottom_confirm, "field 'tv_bottom_confirm'", TextView.class);
    tvBottomConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_modify_price, "field 'tv_bottom_modify_price' and method 'onViewClicked'");
    target.tv_bottom_modify_price = Utils.castView(view, R.id.tv_bottom_modify_price, "field 'tv_bottom_modify_price'", TextView.class);
    tvBottomModifyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_delay, "field 'tv_bottom_delay' and method 'onViewClicked'");
    target.tv_bottom_delay = Utils.castView(view, R.id.tv_bottom_delay, "field 'tv_bottom_delay'", TextView.class);
    tvBottomDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_confirm_in, "field 'tv_bottom_confirm_in' and method 'onViewClicked'");
    target.tv_bottom_confirm_in = Utils.castView(view, R.id.tv_bottom_confirm_in, "field 'tv_bottom_confirm_in'", TextView.class);
    tvBottomConfirmInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three bottom LinearLayouts and the last two TextViews are stored without listeners.
    target.ll_bottom_btn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'", LinearLayout.class);
    target.ll_bottom_2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_2, "field 'll_bottom_2'", LinearLayout.class);
    target.ll_bottom_3 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_3, "field 'll_bottom_3'", LinearLayout.class);
    target.tv_pay_state = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
    target.tv_qain = Utils.findRequiredViewAsType(source, R.id.tv_qain, "field 'tv_qain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the check and the clears below work on one reference while
    // the field itself is set to null.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() fails the null check instead of clearing the
    // fields again.
    this.target = null;

    // Every field assigned in the constructor is reset here, display-only ones included, so the
    // activity no longer holds any bound view after unbind().
    target.toolbarCenterText = null;
    target.toolbarLeftImg = null;
    target.toolBar = null;
    target.bottom_tv_modify_price = null;
    target.bottom_tv_confirm_in = null;
    target.tv_order_status = null;
    target.iv_room_pic = null;
    target.tv_order_type = null;
    target.tv_order_number = null;
    target.tv_duration = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_room_name = null;
    target.tv_room_num = null;
    target.tv_pay_type = null;
    target.tv_pay_price = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_number = null;
    target.tv_bottom_reject = null;
    target.tv_bottom_confirm = null;
    target.tv_bottom_modify_price = null;
    target.tv_bottom_delay = null;
    target.tv_bottom_confirm_in = null;
    target.ll_bottom_btn = null;
    target.ll_bottom_2 = null;
    target.ll_bottom_3 = null;
    target.tv_pay_state = null;
    target.tv_qain = null;

    // The order does not matter, since each removal touches only its own view. Dropping the
    // listener breaks the view's reference to the activity, and nulling the member drops this
    // object's reference to the view.
    tvBottomRejectView.setOnClickListener(null);
    tvBottomRejectView = null;
    tvBottomConfirmView.setOnClickListener(null);
    tvBottomConfirmView = null;
    tvBottomModifyPriceView.setOnClickListener(null);
    tvBottomModifyPriceView = null;
    tvBottomDelayView.setOnClickListener(null);
    tvBottomDelayView = null;
    tvBottomConfirmInView.setOnClickListener(null);
    tvBottomConfirmInView = null;
    bottomTvConfirmInView.setOnClickListener(null);
    bottomTvConfirmInView = null;
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    bottomTvModifyPriceView.setOnClickListener(null);
    bottomTvModifyPriceView = null;
  }
}
