/*
 * Callbacks a list footer receives to show network, loading, no-more and error states.
 */
package com.selvonix.wooyhmerchant.utils.swiperecyclerview.footerView;

public interface FooterViewListener {
    void onNetChange(boolean netAvailable);

    void onLoadingMore();

    void onNoMore(CharSequence text);

    void onError(CharSequence text);
}
