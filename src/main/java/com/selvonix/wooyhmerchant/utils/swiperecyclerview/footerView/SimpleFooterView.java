package com.selvonix.wooyhmerchant.utils.swiperecyclerview.footerView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer row of SwipeRecyclerView: a small spinner and a line of text, centred. Loading shows the
 * spinner with "加载中..."; no-more and error states hide the spinner and show the given text.
 */
public class SimpleFooterView extends LinearLayout implements FooterViewListener {

    private final ProgressBar progressBar;
    private final TextView textView;

    public SimpleFooterView(Context context) {
        this(context, null);
    }

    public SimpleFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams progressParams = new LayoutParams(dp(16), dp(16));
        progressParams.rightMargin = dp(8);
        addView(progressBar, progressParams);

        textView = new TextView(context);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        onLoadingMore();
    }

    /**
     * A lost connection is shown like an error; a restored one goes back to the loading state.
     */
    @Override
    public void onNetChange(boolean netAvailable) {
        if (netAvailable) {
            onLoadingMore();
        } else {
            onError("网络不可用");
        }
    }

    @Override
    public void onLoadingMore() {
        progressBar.setVisibility(VISIBLE);
        textView.setText("加载中...");
    }

    @Override
    public void onNoMore(CharSequence text) {
        progressBar.setVisibility(GONE);
        textView.setText(text);
    }

    @Override
    public void onError(CharSequence text) {
        progressBar.setVisibility(GONE);
        textView.setText(text);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
