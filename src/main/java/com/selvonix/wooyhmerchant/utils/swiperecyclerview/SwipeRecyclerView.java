package com.selvonix.wooyhmerchant.utils.swiperecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvonix.wooyhmerchant.utils.swiperecyclerview.footerView.SimpleFooterView;

/**
 * Pull-to-refresh list with a load-more footer: a SwipeRefreshLayout around a RecyclerView.
 * The adapter given to setAdapter is wrapped so that one footer row follows its items while the
 * list has items and load-more is enabled or a no-more text was set. Reaching the footer while
 * load-more is enabled, and no refresh or load-more is running, calls OnLoadListener.onLoadMore
 * once, until stopLoadingMore() or complete().
 */
public class SwipeRecyclerView extends FrameLayout {

    /**
     * onRefresh runs on a user pull and on setRefreshing(true); onLoadMore when the footer is
     * reached.
     */
    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /** View type of the footer row; chosen so that it does not clash with the inner adapter. */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private FooterAdapter footerAdapter;
    private OnLoadListener onLoadListener;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    /** Text shown in the footer once there is nothing more to load; null while more may come. */
    private CharSequence noMoreText;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onLoadListener != null) {
                    onLoadListener.onRefresh();
                }
            }
        });
        // RecyclerView also reports onScrolled(0, 0) after a layout that changes the visible
        // range, so a footer that is already on screen starts a load-more without a scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Wraps the adapter to add the footer row; the callers keep calling notifyDataSetChanged on
     * their own adapter.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        footerAdapter = new FooterAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                footerAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(footerAdapter);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    /**
     * true shows the refresh indicator and calls onRefresh, as a pull does; false only hides the
     * indicator.
     */
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
        if (refreshing && onLoadListener != null) {
            onLoadListener.onRefresh();
        }
    }

    /**
     * Enabling clears a previous no-more text. Disabling also ends a load-more in progress but
     * keeps the no-more text, so it stays in the footer.
     */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (enable) {
            noMoreText = null;
        } else {
            loadingMore = false;
        }
        updateFooter();
    }

    /**
     * Ends the refresh, and any load-more in progress.
     */
    public void complete() {
        refreshLayout.setRefreshing(false);
        loadingMore = false;
    }

    public void stopLoadingMore() {
        loadingMore = false;
    }

    /**
     * Shows text in the footer. No load-more starts until setLoadMoreEnable(true).
     */
    public void onNoMore(CharSequence text) {
        noMoreText = text;
        loadingMore = false;
        updateFooter();
    }

    private boolean footerShown() {
        return footerAdapter != null && footerAdapter.inner.getItemCount() > 0 && (loadMoreEnable || noMoreText != null);
    }

    private void updateFooter() {
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    private void checkLoadMore() {
        if (!loadMoreEnable || loadingMore || noMoreText != null || onLoadListener == null
                || refreshLayout.isRefreshing() || !footerShown()) {
            return;
        }
        RecyclerView.ViewHolder footer = recyclerView.findViewHolderForAdapterPosition(footerAdapter.getItemCount() - 1);
        if (footer != null && footer.itemView instanceof SimpleFooterView) {
            loadingMore = true;
            onLoadListener.onLoadMore();
        }
    }

    /**
     * The inner adapter's rows followed by the footer row, which shows loading or the no-more text.
     */
    @SuppressWarnings("unchecked")
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter inner;

        FooterAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (footerShown() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                SimpleFooterView footer = new SimpleFooterView(parent.getContext());
                footer.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(footer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.itemView instanceof SimpleFooterView) {
                SimpleFooterView footer = (SimpleFooterView) holder.itemView;
                if (noMoreText != null) {
                    footer.onNoMore(noMoreText);
                } else {
                    footer.onLoadingMore();
                }
            } else {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
