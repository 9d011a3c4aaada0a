/*
 * Shows a paged list of orders fetched with status "uncommented", reloading page 1 on refresh and
 * appending later pages on load-more. onViewCreated sets up the SwipeRecyclerView with an
 * OrderAdapter over orderList, registers this fragment for the refresh, load-more and item-click
 * callbacks, and puts the list into its refreshing state. onRefresh goes through initData, while
 * onLoadMore sends the same request for the next page. Both requests share orderList and the page
 * counter. A failed or empty first page swaps the list for problemView, and btnReload swaps it
 * back and refreshes. Tapping an item opens OrderDetailActivity with that order.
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

/**
 * Acts as the list's load listener for refresh and load-more, and as the click listener handed to
 * the adapter for item taps.
 */
public class OrderFinishFragment extends BaseFragment implements SwipeRecyclerView.OnLoadListener, View.OnClickListener {
    @BindView(R.id.notPayOrderRecyclerView)
    SwipeRecyclerView notPayOrderRecyclerView;
    @BindView(R.id.problemView)
    LinearLayout problemView;

    private OrderAdapter orderAdapter;

    /**
     * The same instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    private List<OrderEntity.ListBean> orderList;

    /**
     * Number of the last page requested: set to 1 by onRefresh and raised by one before each
     * load-more request.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and returned for the framework to attach. ButterKnife fills
        // the @BindView fields from this view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.order_no_pay_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        notPayOrderRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        notPayOrderRecyclerView.setOnLoadListener(this);
        orderList = new ArrayList<>();
        // The same 3 is sent as the witchFragment extra in onClick.
        orderAdapter = new OrderAdapter(getContext(), 3, orderList);
        orderAdapter.setOnClickListener(this);
        notPayOrderRecyclerView.setAdapter(orderAdapter);
        notPayOrderRecyclerView.setRefreshing(true);
    }

    @OnClick(R.id.btnReload)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReload:
                // Shows the list again and empties it before refreshing, so stale rows are not
                // visible while the new page loads.
                problemView.setVisibility(View.GONE);
                notPayOrderRecyclerView.setVisibility(View.VISIBLE);
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                notPayOrderRecyclerView.setRefreshing(true);
                break;
        }
    }

    /**
     * Sends a GET with the stored token header, status and page, and receives the body as a
     * String. Results are observed on the main thread because the callbacks touch views. The
     * subscription is added to mSubscriptions so it is tracked with the fragment's others.
     */
    private void initData(final int page) {
        Subscription getOrderSub = OkGo.get(Constant.BASE_URL + Constant.OrderList).tag(this).headers("token", PreferenceUtils.getString(getContext(), "token")).params("status", "uncommented").params("page", page)
                .getCall(StringConvert.create(), RxAdapter.<String>create()).doOnSubscribe(new Action0() {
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
                // On failure, load-more is switched off and the error panel replaces the list.
                notPayOrderRecyclerView.setLoadMoreEnable(false);
                notPayOrderRecyclerView.setVisibility(View.GONE);
                problemView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(String s) {
                // complete() ends the refresh indicator only when a non-empty body arrives.
                if (s != null && !TextUtils.isEmpty(s)) {
                    notPayOrderRecyclerView.complete();
                    Gson gson = new Gson();
                    OrderEntity orderEntity = gson.fromJson(s, OrderEntity.class);
                    if (orderEntity != null) {
                        List<OrderEntity.ListBean> orderDataList = orderEntity.getList();
                        if (orderDataList != null && orderDataList.size() > 0) {
                            problemView.setVisibility(View.GONE);
                            notPayOrderRecyclerView.setVisibility(View.VISIBLE);
                            // A refresh replaces the contents rather than appending. For example,
                            // after three pages of 10 a refresh that returns 10 leaves 10 rows.
                            orderList.clear();
                            orderList.addAll(orderDataList);
                            orderAdapter.notifyDataSetChanged();
                            // a full page of 10 means more orders may follow
                            if (orderDataList.size() == 10) {
                                notPayOrderRecyclerView.setLoadMoreEnable(true);
                            } else {
                                notPayOrderRecyclerView.setLoadMoreEnable(false);
                                notPayOrderRecyclerView.onNoMore("没有更多订单");
                            }
                        } else {
                            // An empty first page is handled like an error: the list is hidden and
                            // problemView shown.
                            notPayOrderRecyclerView.setLoadMoreEnable(false);
                            notPayOrderRecyclerView.setVisibility(View.GONE);
                            problemView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        mSubscriptions.add(getOrderSub);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        page = page + 1;
        Subscription getOrderSub = OkGo.get(Constant.BASE_URL + Constant.OrderList).tag(this).headers("token", PreferenceUtils.getString(getContext(), "token")).params("status", "uncommented").params("page", page)
                .getCall(StringConvert.create(), RxAdapter.<String>create()).doOnSubscribe(new Action0() {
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
                notPayOrderRecyclerView.setLoadMoreEnable(false);
                notPayOrderRecyclerView.setVisibility(View.GONE);
                problemView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(String s) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    Gson gson = new Gson();
                    OrderEntity orderEntity = gson.fromJson(s, OrderEntity.class);
                    if (orderEntity != null) {
                        List<OrderEntity.ListBean> orderDataList = orderEntity.getList();
                        if (orderDataList != null && orderDataList.size() > 0) {
                            // For example, 10 results keep load-more on, while 4 results show the
                            // end message and turn it off.
                            if (orderDataList.size() == 10) {
                                notPayOrderRecyclerView.setLoadMoreEnable(true);
                            } else {
                                notPayOrderRecyclerView.onNoMore("没有更多订单");
                                notPayOrderRecyclerView.setLoadMoreEnable(false);
                            }
                            // The loading footer is stopped before the rows are added, so the list
                            // settles once the new items arrive.
                            notPayOrderRecyclerView.stopLoadingMore();
                            // Appended after the existing rows, unlike the refresh path, which
                            // replaces them.
                            orderList.addAll(orderDataList);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page means the end was reached exactly on a full
                            // page: show the end message and stop loading.
                            notPayOrderRecyclerView.onNoMore("没有更多订单");
                            notPayOrderRecyclerView.stopLoadingMore();
                            notPayOrderRecyclerView.setLoadMoreEnable(false);
                        }
                    }
                }
            }
        });
        mSubscriptions.add(getOrderSub);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_position:
                // The clicked view's tag is read as the row index, which selects the order from
                // orderList.
                int position = (int) v.getTag();
                OrderEntity.ListBean dataBean = orderList.get(position);
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The action and the witchFragment value tell OrderDetailActivity which tab the
                // request came from. The order itself travels as an extra, so ListBean must be
                // Serializable or Parcelable for putExtra.
                intent.setAction("FragmentToODA");
                intent.putExtra("witchFragment", "3");
                intent.putExtra("OrderEntityDataBean", dataBean);
                startActivity(intent);
                break;
        }
    }
}
