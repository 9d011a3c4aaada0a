/*
 * Shows the merchant's orders with status "unconfirm" in a pull-to-refresh, load-more list, and
 * opens an order in OrderDetailActivity when it is tapped. onViewCreated builds the adapter over
 * orderList and puts the list into the refreshing state. onRefresh then fetches page 1 through
 * initData, which replaces orderList, while onLoadMore fetches the next page and appends it. Both
 * requests send the stored token header and treat a page of exactly 10 items as a sign that more
 * may follow. A failed request or an empty first page swaps the list for problemView, and both the
 * reload button and a matching result from the detail screen start a refresh again.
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

import com.bigkoo.svprogresshud.SVProgressHUD;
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

public class OrderNoConfirmFragment extends BaseFragment implements SwipeRecyclerView.OnLoadListener, View.OnClickListener {

    @BindView(R.id.notPayOrderRecyclerView)
    SwipeRecyclerView notPayOrderRecyclerView;
    @BindView(R.id.problemView)
    LinearLayout problemView;

    private OrderAdapter orderAdapter;
    /**
     * The same list object handed to the adapter and to both request callbacks. It is never
     * reassigned after onViewCreated, and every change is made in place and followed by
     * notifyDataSetChanged.
     */
    private List<OrderEntity.ListBean> orderList;
    /**
     * The last page requested. onRefresh sets it to 1 and onLoadMore raises it before sending, so
     * after a refresh and two load-mores it is 3. A failed or empty request does not lower it
     * again.
     */
    private int page;
    private int totalPages;
    private SVProgressHUD mSVProgressHUD;
    private boolean isFirstLoading = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached here; the returned view is
        // attached to the container later.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.order_no_pay_fragment, null);
        // Fills the @BindView fields, so notPayOrderRecyclerView and problemView are only usable
        // after this call.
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
        // The int argument is 1 here and 0 in OrderNoPayFragment; the adapter reads rows from
        // orderList.
        orderAdapter = new OrderAdapter(getContext(), 1, orderList);
        orderAdapter.setOnClickListener(this);
        notPayOrderRecyclerView.setAdapter(orderAdapter);
        // Nothing in this class calls onRefresh directly, so the first load depends on this
        // refresh state reaching the listener registered above.
        notPayOrderRecyclerView.setRefreshing(true);
    }

    /**
     * Loads one page and replaces the whole list with it. Only onRefresh calls it, so page is 1 in
     * practice.
     */
    private void initData(int page) {
        // Tagged with the fragment, with the saved token in the header and status and page as
        // query parameters; the body arrives as a plain string.
        Subscription getOrderSub = OkGo.get(Constant.BASE_URL + Constant.OrderList)
                .tag(this)
                .headers("token", PreferenceUtils.getString(getContext(), "token"))
                .params("status", "unconfirm")
                .params("page", page)
                .getCall(StringConvert.create(), RxAdapter.create())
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
                        // Hides the list and shows problemView; load-more is turned off so no
                        // further page is requested until a refresh.
                        notPayOrderRecyclerView.setLoadMoreEnable(false);
                        notPayOrderRecyclerView.setVisibility(View.GONE);
                        problemView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(String s) {
                        // A null or empty body leaves the list and views unchanged.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            // Ends the refresh state before parsing, so it ends for any non-empty
                            // body, even one that yields no orders.
                            notPayOrderRecyclerView.complete();
                            OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                            if (orderEntity != null) {
                                List<OrderEntity.ListBean> orderDataList = orderEntity.getList();
                                if (orderDataList != null && orderDataList.size() > 0) {
                                    problemView.setVisibility(View.GONE);
                                    notPayOrderRecyclerView.setVisibility(View.VISIBLE);
                                    // Clear then addAll replaces the rows, so a repeated refresh
                                    // does not duplicate orders.
                                    orderList.clear();
                                    orderList.addAll(orderDataList);
                                    orderAdapter.notifyDataSetChanged();
                                    // A full page of 10 means more may exist: 10 rows turn
                                    // load-more on, while 7 rows turn it off and show the fixed
                                    // no-more message.
                                    if (orderDataList.size() == 10) {
                                        notPayOrderRecyclerView.setLoadMoreEnable(true);
                                    } else {
                                        notPayOrderRecyclerView.setLoadMoreEnable(false);
                                        notPayOrderRecyclerView.onNoMore("\u6ca1\u6709\u66f4\u591a\u8ba2\u5355");
                                    }
                                } else {
                                    // An empty first page is shown the same way as a network
                                    // error, through problemView.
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

    @OnClick(R.id.btnReload)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Restores the list view, empties the old rows and enters the refreshing state, which
            // leads back to page 1.
            case R.id.btnReload:
                problemView.setVisibility(View.GONE);
                notPayOrderRecyclerView.setVisibility(View.VISIBLE);
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                notPayOrderRecyclerView.setRefreshing(true);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so it names the page after the last one shown.
        page++;
        // Same request as initData apart from the page number; the result is appended rather than
        // replacing the list.
        Subscription getOrderSub = OkGo.get(Constant.BASE_URL + Constant.OrderList)
                .tag(this)
                .headers("token", PreferenceUtils.getString(getContext(), "token"))
                .params("status", "unconfirm")
                .params("page", page)
                .getCall(StringConvert.create(), RxAdapter.create())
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
                        // A failed load-more hides the whole list, including pages already shown.
                        // The reload button then starts again from page 1.
                        notPayOrderRecyclerView.setLoadMoreEnable(false);
                        notPayOrderRecyclerView.setVisibility(View.GONE);
                        problemView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            // Unlike initData, this path ends the load-more indicator with
                            // stopLoadingMore and does not call complete().
                            OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                            if (orderEntity != null) {
                                List<OrderEntity.ListBean> orderDataList = orderEntity.getList();
                                if (orderDataList != null && orderDataList.size() > 0) {
                                   // Example: page 2 returning 10 orders keeps load-more on, while
                                   // 4 orders turn it off and show the no-more message.
                                   if (orderDataList.size() == 10) {
                                        notPayOrderRecyclerView.setLoadMoreEnable(true);
                                    } else {
                                        notPayOrderRecyclerView.onNoMore("\u6ca1\u6709\u66f4\u591a\u8ba2\u5355");
                                        notPayOrderRecyclerView.setLoadMoreEnable(false);
                                    }
                                    notPayOrderRecyclerView.stopLoadingMore();
                                    // New rows go after the existing ones, so their indices
                                    // continue from the current list size.
                                    orderList.addAll(orderDataList);
                                    orderAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page ends paging but leaves the rows already shown
                                    // in place.
                                    notPayOrderRecyclerView.onNoMore("\u6ca1\u6709\u66f4\u591a\u8ba2\u5355");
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
                // The row's tag is cast to int and used as an index into orderList, so it must
                // hold that row's current position.
                int position = (int) v.getTag();
                OrderEntity.ListBean dataBean = orderList.get(position);
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.setAction("FragmentToODA");
                // The order is passed whole as an extra, which requires ListBean to be
                // Serializable or Parcelable. The value "1" for "witchFragment" differs from the
                // "0" used by OrderNoPayFragment.
                intent.putExtra("witchFragment", "1");
                intent.putExtra("OrderEntityDataBean", dataBean);
                // Fragment2ToODA is the request code that onActivityResult checks below.
                startActivityForResult(intent, Constant.Fragment2ToODA);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refreshed only when both the request code and the result code match; any
        // other result, such as a cancel, leaves it as it is.
        if(requestCode == Constant.Fragment2ToODA && resultCode == Constant.ODAToFragment2) {
            notPayOrderRecyclerView.setRefreshing(true);
        }
    }
}
