/*
 * Hosts the order tabs: four labels with underline views choose which child list fragment fills
 * order_frameLayout. Every tap in onViewClicked goes through setTabSelection. That method greys
 * all labels, hides any fragments held in the fields, builds a fresh fragment for the chosen tab,
 * replaces the container's content and commits. The child fragment manager is fetched in
 * onViewCreated before the first selection, and the confirm tab opens by default.
 */
package com.selvonix.wooyhmerchant.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.base.BaseFragment;

import java.util.List;

public class OrderFragment extends BaseFragment {
    /**
     * Tab indexes used only by the onViewClicked and setTabSelection switches. They are separate
     * from the view ids.
     */
    private static final int WAIT_TO_PAY = 0;
    private static final int WAIT_TO_CONFIRM = 1;
    private static final int WAIT_ROOM_IN = 2;
    private static final int ORDER_FINISH = 3;

    @BindView(R.id.wait_to_pay)
    TextView wait_to_pay;
    @BindView(R.id.wait_to_confirm)
    TextView wait_to_confirm;
    @BindView(R.id.wait_room_in)
    TextView wait_room_in;
    @BindView(R.id.order_finish)
    TextView order_finish;
    @BindView(R.id.order_frameLayout)
    FrameLayout order_frameLayout;
    @BindView(R.id.line_wait_to_pay)
    View line_wait_to_pay;
    @BindView(R.id.line_wait_to_confirm)
    View line_wait_to_confirm;
    @BindView(R.id.line_wait_room_in)
    View line_wait_room_in;
    @BindView(R.id.line_order_finish)
    View line_order_finish;

    /**
     * The most recent instance created for each tab, or null until that tab has been selected
     * once.
     */
    private OrderNoPayFragment orderNoPayFragment;
    private OrderNoConfirmFragment orderNoConfirmFragment;
    private OrderNoRoomInFragment orderNoRoomInFragment;
    private OrderFinishFragment orderFinishFragment;
    private FragmentManager fragmentManager;
    private List<Fragment> orderFragments;

    public static OrderFragment newInstance() {
        OrderFragment orderFragment = new OrderFragment();
        return orderFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before initTab, because setTabSelection begins its transaction on it.
        // Using the child manager keeps the tab fragments tied to this fragment's lifecycle.
        fragmentManager = getChildFragmentManager();
        initTab();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife fills the tab and underline fields from this
        // view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }
   @OnClick({R.id.wait_to_pay,R.id.wait_to_confirm,R.id.wait_room_in,R.id.order_finish})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.wait_to_pay:
                setTabSelection(WAIT_TO_PAY);
                break;
            case R.id.wait_to_confirm:
                setTabSelection(WAIT_TO_CONFIRM);
                break;
            case R.id.wait_room_in:
                setTabSelection(WAIT_ROOM_IN);
                break;
            case R.id.order_finish:
                setTabSelection(ORDER_FINISH);
                break;
        }
    }


    private void initTab() {
        // Opens on the confirm tab rather than the first one in the row.
        setTabSelection(WAIT_TO_CONFIRM);
    }


    /**
     * Only non-null fields are hidden, so tabs that were never opened are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (orderNoPayFragment != null) {
            transaction.hide(orderNoPayFragment);
        }
        if (orderNoConfirmFragment != null) {
            transaction.hide(orderNoConfirmFragment);
        }
        if (orderNoRoomInFragment != null) {
            transaction.hide(orderNoRoomInFragment);
        }
        if (orderFinishFragment != null) {
            transaction.hide(orderFinishFragment);
        }
    }

    /**
     * For example, tapping the finished tab greys all four labels, turns order_finish blue with
     * its underline visible, and replaces the container with a new OrderFinishFragment. A new
     * instance is created on every call, so returning to a tab reloads its list.
     */
    private void setTabSelection(int index) {
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case WAIT_TO_PAY:
                wait_to_pay.setTextColor(getResources().getColor(R.color.text_blue_color));
                line_wait_to_pay.setVisibility(View.VISIBLE);
                orderNoPayFragment = new OrderNoPayFragment();
                transaction.replace(R.id.order_frameLayout, orderNoPayFragment);
                break;
            case WAIT_TO_CONFIRM:
                line_wait_to_confirm.setVisibility(View.VISIBLE);
                wait_to_confirm.setTextColor(getResources().getColor(R.color.text_blue_color));
                orderNoConfirmFragment = new OrderNoConfirmFragment();
                transaction.replace(R.id.order_frameLayout, orderNoConfirmFragment);
                break;
            case WAIT_ROOM_IN:
                wait_room_in.setTextColor(getResources().getColor(R.color.text_blue_color));
                line_wait_room_in.setVisibility(View.VISIBLE);
                orderNoRoomInFragment = new OrderNoRoomInFragment();
                transaction.replace(R.id.order_frameLayout, orderNoRoomInFragment);
                break;
            case ORDER_FINISH:
                order_finish.setTextColor(getResources().getColor(R.color.text_blue_color));
                line_order_finish.setVisibility(View.VISIBLE);
                orderFinishFragment = new OrderFinishFragment();
                transaction.replace(R.id.order_frameLayout, orderFinishFragment);
                break;
            default:
                break;
        }
        // commit schedules the transaction, so the new fragment is attached after this method
        // returns.
        transaction.commit();
    }

    private void clearSelection() {
        // Opaque grey for unselected labels. setTabSelection then colours only the chosen one.
        wait_to_pay.setTextColor(Color.argb(255, 174, 174, 174));
        wait_to_confirm.setTextColor(Color.argb(255, 174, 174, 174));
        wait_room_in.setTextColor(Color.argb(255, 174, 174, 174));
        order_finish.setTextColor(Color.argb(255, 174, 174, 174));
        line_wait_to_pay.setVisibility(View.INVISIBLE);
        line_wait_to_confirm.setVisibility(View.INVISIBLE);
        line_wait_room_in.setVisibility(View.INVISIBLE);
        line_order_finish.setVisibility(View.INVISIBLE);
    }
}
