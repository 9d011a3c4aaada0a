package com.selvonix.wooyhmerchant.utils.swiperecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvonix.wooyhmerchant.utils.swiperecyclerview.footerView.SimpleFooterView;

import java.util.List;

/**
 * Pull-to-refresh list with a load-more footer: a SwipeRefreshLayout around a RecyclerView.
 * The adapter given to setAdapter is wrapped so that one footer row follows its items; the footer
 * is shown while the list has items and load-more is enabled or a no-more text was set.
 * Reaching the footer while load-more is enabled, and no refresh or load-more is running, calls
 * OnLoadListener.onLoadMore once, until stopLoadingMore() or complete().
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
    private WrapperAdapter wrapperAdapter;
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
     * Wraps the adapter to add the footer row. Notifications of the given adapter are forwarded,
     * so callers keep calling notifyDataSetChanged on their own adapter.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (wrapperAdapter != null) {
            wrapperAdapter.release();
        }
        wrapperAdapter = adapter == null ? null : new WrapperAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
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

    private void checkLoadMore() {
        if (!loadMoreEnable || loadingMore || noMoreText != null || onLoadListener == null
                || refreshLayout.isRefreshing() || wrapperAdapter == null || !wrapperAdapter.footerShown) {
            return;
        }
        int footerPosition = wrapperAdapter.getItemCount() - 1;
        int lastVisible = RecyclerView.NO_POSITION;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            lastVisible = Math.max(lastVisible, recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)));
        }
        if (lastVisible >= footerPosition) {
            loadingMore = true;
            updateFooter();
            onLoadListener.onLoadMore();
        }
    }

    /**
     * Applies the footer state to the footer views on screen and adds or removes the footer row.
     */
    private void updateFooter() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child instanceof SimpleFooterView) {
                bindFooter((SimpleFooterView) child);
            }
        }
        if (wrapperAdapter != null) {
            wrapperAdapter.syncFooter();
        }
    }

    private void bindFooter(SimpleFooterView footer) {
        if (noMoreText != null) {
            footer.onNoMore(noMoreText);
        } else {
            footer.onLoadingMore();
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The inner adapter's rows followed by the footer row. footerShown is the footer state last
     * reported to the RecyclerView, so item counts always match the notifications sent.
     */
    @SuppressWarnings("unchecked")
    private class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter inner;
        private boolean footerShown;

        private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                footerShown = wantsFooter();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
                syncFooter();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
                syncFooter();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
                syncFooter();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
                syncFooter();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    footerShown = wantsFooter();
                    notifyDataSetChanged();
                }
            }
        };

        WrapperAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            footerShown = wantsFooter();
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean wantsFooter() {
            return inner.getItemCount() > 0 && (loadMoreEnable || noMoreText != null);
        }

        void syncFooter() {
            boolean wanted = wantsFooter();
            if (wanted == footerShown) {
                return;
            }
            footerShown = wanted;
            if (wanted) {
                notifyItemInserted(inner.getItemCount());
            } else {
                notifyItemRemoved(inner.getItemCount());
            }
        }

        private boolean isFooter(int position) {
            return footerShown && position == inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (footerShown ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? Long.MIN_VALUE : inner.getItemId(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                SimpleFooterView footer = new SimpleFooterView(parent.getContext());
                footer.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FooterHolder(footer);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FooterHolder) {
                bindFooter((SimpleFooterView) holder.itemView);
            } else {
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof FooterHolder) {
                bindFooter((SimpleFooterView) holder.itemView);
            } else {
                inner.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof FooterHolder) {
                // A footer coming back from the view cache is not bound again.
                bindFooter((SimpleFooterView) holder.itemView);
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            return !(holder instanceof FooterHolder) && inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView rv) {
            inner.onAttachedToRecyclerView(rv);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView rv) {
            inner.onDetachedFromRecyclerView(rv);
        }
    }
}
