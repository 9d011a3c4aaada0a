/*
 * Shows a paged list of orders that the server returns for status "paid", and opens an order's
 * detail screen when a row is tapped. A first-page load goes through onRefresh and initData and
 * replaces the list. Later pages go through onLoadMore, which sends the same request and appends
 * the results. Both paths share orderList, which the adapter displays, and the page counter. A
 * page with exactly ten entries keeps load-more on, and any other size ends paging. A network
 * error swaps the list for problemView, whose reload button clears the list and starts a fresh
 * refresh.
 */
package com.selvonix.wooyhmerchant.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.wooyhmerchant.Constant;
import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.base.BaseFragment;
import com.selvonix.wooyhmerchant.entity.OrderEntity;
import com.selvonix.wooyhmerchant.ui.OrderDetailActivity;
import com.selvonix.wooyhmerchant.utils.PreferenceUtils;
import com.selvonix.wooyhmerchant.utils.swiperecyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class OrderNoRoomInFragment extends BaseFragment
        implements SwipeRecyclerView.OnLoadListener, View.OnClickListener {

    @BindView(R.id.notPayOrderRecyclerView)
    SwipeRecyclerView notPayOrderRecyclerView;
    @BindView(R.id.problemView)
    LinearLayout problemView;
    /**
     * Backing list that the adapter was given, so every change here must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private List<OrderEntity.ListBean> orderList;
    private OrderAdapter orderAdapter;
    /**
     * Page number of the last request: set to 1 by onRefresh and raised by one before each
     * load-more request.
     */
    private int page;
    private int totalPages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.order_no_pay_fragment, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        notPayOrderRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        notPayOrderRecyclerView.setOnLoadListener(this);
        orderList = new ArrayList<>();
        // The adapter is built over the same orderList instance, so later clear and addAll calls
        // act on what it shows.
        orderAdapter = new OrderAdapter(getContext(), 2, orderList);
        orderAdapter.setOnClickListener(this);
        notPayOrderRecyclerView.setAdapter(orderAdapter);
        // Puts the list into its refreshing state; this fragment's only first-page request is made
        // from onRefresh.
        notPayOrderRecyclerView.setRefreshing(true);
    }

    @OnClick({R.id.btnReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReload:
                // Restores the list view that an error or empty result hid, and empties old rows
                // before a new refresh fills them.
                problemView.setVisibility(View.GONE);
                notPayOrderRecyclerView.setVisibility(View.VISIBLE);
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                notPayOrderRecyclerView.setRefreshing(true);
                break;
        }
    }

    /**
     * Requests one page of paid orders with the stored token, then on the main thread replaces
     * orderList with the result or shows problemView.
     */
    private void initData(int page) {
        // The tag ties the request to this fragment, and the subscription goes into the base
        // class's mSubscriptions.
        Subscription getOrderSub = OkGo.get(Constant.BASE_URL + Constant.OrderList)
                .tag(this)
                .headers("token", PreferenceUtils.getString(getContext(), "token"))
                .params("status", "paid")
                .params("page", page)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure hides the whole list and turns off load-more, so the user
                        // can recover only through the reload button.
                        notPayOrderRecyclerView.setLoadMoreEnable(false);
                        notPayOrderRecyclerView.setVisibility(View.GONE);
                        problemView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(String response) {
                        // An empty body changes no view state.
                        if (response == null || TextUtils.isEmpty(response)) {
                            return;
                        }

                        // Called before parsing so the refresh state ends on any non-empty
                        // response, even one without orders.
                        notPayOrderRecyclerView.complete();
                        OrderEntity orderEntity = new Gson().fromJson(response, OrderEntity.class);
                        if (orderEntity != null) {
                            List<OrderEntity.ListBean> orderDataList = orderEntity.getList();
                            if (orderDataList != null && orderDataList.size() > 0) {
                                problemView.setVisibility(View.GONE);
                                notPayOrderRecyclerView.setVisibility(View.VISIBLE);
                                // Clearing first makes a repeated refresh replace rows instead of
                                // appending duplicates.
                                orderList.clear();
                                orderList.addAll(orderDataList);
                                orderAdapter.notifyDataSetChanged();

                                // A full page of ten means another page may exist. For example, 25
                                // orders give 10, then 10, then 5, and the five-row page turns
                                // load-more off.
                                if (orderDataList.size() == 10) {
                                    notPayOrderRecyclerView.setLoadMoreEnable(true);
                                } else {//最后一页了
                                    notPayOrderRecyclerView.setLoadMoreEnable(false);
                                    notPayOrderRecyclerView.onNoMore("没有更多订单");
                                }
                            } else {
                                // No orders on the first page is shown the same way as a network
                                // failure.
                                notPayOrderRecyclerView.setLoadMoreEnable(false);
                                notPayOrderRecyclerView.setVisibility(View.GONE);
                                problemView.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
        mSubscriptions.add(getOrderSub);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, so paging begins again after a reload or after
        // returning from the detail screen.
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request is built, so this request asks for the page
        // after the one last loaded.
        page++;
        Subscription getOrderSub = OkGo.get(Constant.BASE_URL + Constant.OrderList)
                .tag(this)
                .headers("token", PreferenceUtils.getString(getContext(), "token"))
                .params("status", "paid")
                .params("page", page)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error while loading more also hides rows that were already loaded,
                        // not just the new page.
                        notPayOrderRecyclerView.setLoadMoreEnable(false);
                        notPayOrderRecyclerView.setVisibility(View.GONE);
                        problemView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(String response) {
                        if (response == null || TextUtils.isEmpty(response)) {
                            return;
                        }

                        OrderEntity orderEntity = new Gson().fromJson(response, OrderEntity.class);
                        if (orderEntity != null) {
                            List<OrderEntity.ListBean> orderDataList = orderEntity.getList();
                            if (orderDataList != null && orderDataList.size() > 0) {

                                if (orderDataList.size() == 10) {
                                    notPayOrderRecyclerView.setLoadMoreEnable(true);
                                } else {//最后一页了
                                    notPayOrderRecyclerView.onNoMore("没有更多订单");
                                    notPayOrderRecyclerView.setLoadMoreEnable(false);
                                }
                                // Loading is stopped only after the load-more flag is set for this
                                // page.
                                notPayOrderRecyclerView.stopLoadingMore();

                                // Results are appended, unlike initData, so earlier pages stay in
                                // place.
                                orderList.addAll(orderDataList);
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page ends paging without hiding the rows already
                                // shown.
                                notPayOrderRecyclerView.onNoMore("没有更多订单");
                                notPayOrderRecyclerView.stopLoadingMore();
                                notPayOrderRecyclerView.setLoadMoreEnable(false);
                            }
                        }
                    }
                });
        mSubscriptions.add(getOrderSub);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_order_position:
                // Expects the row view's tag to hold its Integer index into orderList; a
                // non-integer tag would make the cast throw.
                int position = (int) view.getTag();
                OrderEntity.ListBean dataBean = orderList.get(position);
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.setAction("FragmentToODA");
                intent.putExtra("witchFragment", "2");
                intent.putExtra("OrderEntityDataBean", dataBean);
                // The matching result code is checked in onActivityResult.
                startActivityForResult(intent, Constant.Fragment3ToODA);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code paired with ODAToFragment3 triggers a reload of the list from
        // page 1.
        if (requestCode == Constant.Fragment3ToODA && resultCode == Constant.ODAToFragment3) {
            notPayOrderRecyclerView.setRefreshing(true);
        }
    }

}
