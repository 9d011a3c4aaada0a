/*
 * Lists the merchant's orders with status "unpaid", fetching them page by page into a
 * pull-to-refresh list and opening a tapped order in OrderDetailActivity. Page 1 comes through
 * onRefresh and initData, which replace orderList; onLoadMore requests the following page and
 * appends it. A page of exactly 10 orders keeps load-more enabled, and a shorter page ends paging.
 * A request error or an empty first page replaces the list with problemView, and btnReload resets
 * the rows and refreshes. A result of ODAToFragment1 from the detail screen also triggers a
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
import android.widget.TextView;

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

public class OrderNoPayFragment extends BaseFragment implements SwipeRecyclerView.OnLoadListener,View.OnClickListener {

    @BindView(R.id.notPayOrderRecyclerView)
    SwipeRecyclerView notPayOrderRecyclerView;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;

    private OrderAdapter orderAdapter;
    /**
     * Created once in onViewCreated and given to the adapter. Refresh, load-more and reload all
     * change this same instance and then notify the adapter.
     */
    private List<OrderEntity.ListBean> orderList;
    /**
     * 1 after a refresh, then one higher for each load-more attempt, whether or not that attempt
     * succeeds.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is attached by the fragment's container.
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
        // The adapter's int argument is 0 here, and the adapter reads its rows from orderList.
        orderAdapter = new OrderAdapter(getContext(),0, orderList);
        orderAdapter.setOnClickListener(this);
        notPayOrderRecyclerView.setAdapter(orderAdapter);
        // This refresh state is what leads to the first request, since no code here calls
        // onRefresh itself.
        notPayOrderRecyclerView.setRefreshing(true);
    }

    @OnClick(R.id.btnReload)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Brings the list back, drops the stale rows and starts a refresh, so onRefresh
            // fetches page 1 again.
            case R.id.btnReload:
                problemView.setVisibility(View.GONE);
                notPayOrderRecyclerView.setVisibility(View.VISIBLE);
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                notPayOrderRecyclerView.setRefreshing(true);
                break;
        }
    }
    /**
     * Fetches one page of unpaid orders and makes it the whole list; called only from onRefresh
     * with page 1.
     */
    private void initData(int page) {
        // The request carries the stored token header plus status and page parameters, and returns
        // the body as a string.
        Subscription getOrderSub = OkGo.get(Constant.BASE_URL + Constant.OrderList)
                .tag(this)
                .headers("token", PreferenceUtils.getString(getContext(), "token"))
                .params("status", "unpaid")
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
                        // An error hides the list and stops paging until the next refresh.
                        notPayOrderRecyclerView.setLoadMoreEnable(false);
                        notPayOrderRecyclerView.setVisibility(View.GONE);
                        problemView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            // The refresh indicator is ended only when a non-empty body arrives.
                            notPayOrderRecyclerView.complete();
                            OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                            if (orderEntity != null) {
                                List<OrderEntity.ListBean> orderDataList = orderEntity.getList();
                                if (orderDataList != null && orderDataList.size() > 0) {
                                    problemView.setVisibility(View.GONE);
                                    notPayOrderRecyclerView.setVisibility(View.VISIBLE);
                                    // The old rows are cleared first so that each refresh shows
                                    // just the new page.
                                    orderList.clear();
                                    orderList.addAll(orderDataList);
                                    orderAdapter.notifyDataSetChanged();
                                    // With 10 orders, load-more is turned on; with fewer, say 3,
                                    // it is turned off and the fixed no-more message is shown.
                                    if (orderDataList.size() == 10) {
                                        notPayOrderRecyclerView.setLoadMoreEnable(true);
                                    } else {
                                        notPayOrderRecyclerView.setLoadMoreEnable(false);
                                        notPayOrderRecyclerView.onNoMore("\u6ca1\u6709\u66f4\u591a\u8ba2\u5355");
                                    }
                                } else {
                                    // An empty result leads to the same problemView as an error.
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
        // Incremented before sending: after a refresh, the first load-more asks for page 2.
        page++;
        // Same query as initData except for the page; the orders are appended to the list.
        Subscription getOrderSub = OkGo.get(Constant.BASE_URL + Constant.OrderList)
                .tag(this)
                .headers("token", PreferenceUtils.getString(getContext(), "token"))
                .params("status", "unpaid")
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
                        // The whole list is hidden even if earlier pages were shown; btnReload
                        // restarts from page 1.
                        notPayOrderRecyclerView.setLoadMoreEnable(false);
                        notPayOrderRecyclerView.setVisibility(View.GONE);
                        problemView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                            if (orderEntity != null) {
                                List<OrderEntity.ListBean> orderDataList = orderEntity.getList();
                                if (orderDataList != null && orderDataList.size() > 0) {
                                    // Example: 10 orders on page 3 keep load-more on, while 6
                                    // orders end paging with the no-more message.
                                    if (orderDataList.size() == 10) {
                                        notPayOrderRecyclerView.setLoadMoreEnable(true);
                                    } else {
                                        notPayOrderRecyclerView.onNoMore("\u6ca1\u6709\u66f4\u591a\u8ba2\u5355");
                                        notPayOrderRecyclerView.setLoadMoreEnable(false);
                                    }
                                    // Ends the load-more indicator before the new rows are added.
                                    notPayOrderRecyclerView.stopLoadingMore();
                                    orderList.addAll(orderDataList);
                                    orderAdapter.notifyDataSetChanged();
                                } else {
                                    // No orders on a later page ends paging, and the existing rows
                                    // stay visible.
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
                // The tag is cast to int and used to index orderList, so it has to match the row's
                // position in that list.
                int position = (int) v.getTag();
                OrderEntity.ListBean dataBean = orderList.get(position);
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.setAction("FragmentToODA");
                // "0" marks this fragment for the detail screen, alongside the whole order object.
                intent.putExtra("witchFragment", "0");
                intent.putExtra("OrderEntityDataBean", dataBean);
                startActivityForResult(intent, Constant.Fragment1ToODA);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only on Fragment1ToODA answered with ODAToFragment1; any other result leaves
        // the list untouched.
        if(requestCode == Constant.Fragment1ToODA && resultCode == Constant.ODAToFragment1) {
            notPayOrderRecyclerView.setRefreshing(true);
        }
    }
}
