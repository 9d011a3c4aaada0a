/*
 * Binds PriceChangeActivity's annotated fields to views in its layout and routes clicks on the
 * back image and on the change-price button to onViewClicked. The constructor has to run after the
 * layout is set so the ids can be found. unbind reverses every assignment and may run only once.
 */
package com.selvonix.wooyhmerchant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.wooyhmerchant.R;

public class PriceChangeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as already cleared.
   */
  private PriceChangeActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View toolbarLeftImgView;
  private View btnChangePriceView;

  @UiThread
  public PriceChangeActivity_ViewBinding(PriceChangeActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceChangeActivity_ViewBinding(final PriceChangeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has a different type, so a layout
    // mismatch fails at bind time rather than as a later null field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding them
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
    target.tv_room_price = Utils.findRequiredViewAsType(source, R.id.tv_room_price, "field 'tv_room_price'", TextView.class);
    target.et_price_now = Utils.findRequiredViewAsType(source, R.id.et_price_now, "field 'et_price_now'", EditText.class);
    // The button is not stored on the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_change_price, "method 'onViewClicked'");
    btnChangePriceView = view;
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
    PriceChangeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolbarCenterText = null;
    target.toolbarLeftImg = null;
    target.tv_room_name = null;
    target.tv_room_price = null;
    target.et_price_now = null;

    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    btnChangePriceView.setOnClickListener(null);
    btnChangePriceView = null;
  }
}
