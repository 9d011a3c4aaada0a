/*
 * Drives MainActivity and the order screens against a MerchantBackend under Robolectric. start()
 * logs in through TestSupport and waits for the default order tab to load; fragment, orders, tab,
 * swipe and list then reach the OrderFragment, its current child tab and that tab's
 * SwipeRecyclerView. rows() reads the list by scrolling each position into view. Detail tests open
 * a row as MainActivity does, answer the BaseDialog prompts, and pass each activity's result back
 * by hand with receiveResult before waiting for the list to reload. backendGet changes orders on
 * the server directly to set up a state.
 */
package com.selvonix.wooyhmerchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.selvonix.wooyhmerchant.backend.MerchantBackend;
import com.selvonix.wooyhmerchant.order.OrderFragment;
import com.selvonix.wooyhmerchant.order.OrderNoConfirmFragment;
import com.selvonix.wooyhmerchant.order.OrderNoRoomInFragment;
import com.selvonix.wooyhmerchant.personal.PersonalFragment;
import com.selvonix.wooyhmerchant.ui.OrderDetailActivity;
import com.selvonix.wooyhmerchant.ui.PriceChangeActivity;
import com.selvonix.wooyhmerchant.utils.PreferenceUtils;
import com.selvonix.wooyhmerchant.utils.swiperecyclerview.SwipeRecyclerView;
import com.selvonix.wooyhmerchant.utils.swiperecyclerview.footerView.SimpleFooterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Response;

import static com.selvonix.wooyhmerchant.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main tabs, the order lists, an order's detail and what its buttons do. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Compared with the footer text rows() reports once a tab's last page has arrived.
     */
    private static final String NO_MORE = "没有更多订单";
    private MainActivity main;
    private OrderDetailActivity detail;
    private Intent detailIntent;

    /**
     * %04d zero-pads the id to four digits, so num(7) is the fixed prefix followed by 0007; ids
     * above 9999 give more digits.
     */
    private static String num(int id) {
        return String.format("WY2024070%04d", id);
    }

    private void start() throws Exception {
        main = TestSupport.loggedIn();
        loaded();
    }

    /**
     * The first fragment of that class in MainActivity's fragment manager, or null until one is
     * added.
     */
    private <T extends Fragment> T fragment(Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private OrderFragment orders() {
        return fragment(OrderFragment.class);
    }

    /**
     * The fragment in order_frameLayout of OrderFragment's child manager; it changes with each
     * openTab.
     */
    private Fragment tab() {
        return orders().getChildFragmentManager().findFragmentById(R.id.order_frameLayout);
    }

    /**
     * Looked up by the same id in whichever tab is current.
     */
    private SwipeRecyclerView swipe() {
        return tab().getView().findViewById(R.id.notPayOrderRecyclerView);
    }

    private RecyclerView list() {
        return swipe().getRecyclerView();
    }

    /** Waits until the shown tab's page-1 request is answered (the refresh has ended). */
    private void loaded() throws InterruptedException {
        // Child 0 of a SwipeRecyclerView is the SwipeRefreshLayout its constructor adds, so this
        // waits for the refresh indicator to end.
        waitFor(() -> orders() != null && tab() != null && tab().getView() != null
                && !((SwipeRefreshLayout) swipe().getChildAt(0)).isRefreshing());
    }

    private void openTab(int id) throws InterruptedException {
        orders().getView().findViewById(id).performClick();
        // Executing the pending transaction makes the new tab current before loaded() looks it up,
        // so the wait is not met by the old tab.
        orders().getChildFragmentManager().executePendingTransactions();
        loaded();
    }

    /** Row i of the shown list (the footer after the orders), scrolled into view and laid out. */
    private View row(int i) throws InterruptedException {
        RecyclerView list = list();
        // scrollToPosition only asks for a layout; the wait lets the looper lay it out until a
        // holder exists for position i.
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The shown list: each row's order number, then the footer's text if a footer shows. */
    private List<String> rows() throws InterruptedException {
        List<String> rows = new ArrayList<>();
        // getItemCount is read on each round because scrolling to the footer can start a page load
        // that adds rows.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            View row = row(i);
            // Child 1 of SimpleFooterView is its TextView, child 0 the spinner; an order row keeps
            // only the WY number, dropping any text around it.
            rows.add(row instanceof SimpleFooterView ? text(((ViewGroup) row).getChildAt(1))
                    : text(row, R.id.tv_order_number).replaceAll(".*(WY\\d+).*", "$1"));
        }
        return rows;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private int shown(int id) {
        return detail.findViewById(id).getVisibility();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // null when no dialog exists or the latest lacks a message view, so waitFor can poll
        // message() before a dialog shows.
        View message = dialog == null ? null : dialog.findViewById(R.id.tv_base_dialog_message);
        return message == null ? null : text(message);
    }

    /** Taps the dialog's button and waits for the answer's dialog. */
    private void answer(int button, String expected) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Written as expected.equals so a null message simply keeps the wait going.
        waitFor(() -> expected.equals(message()));
    }

    private OrderDetailActivity openRow(int i) throws InterruptedException {
        row(i).performClick();
        // MainActivity starts the detail for a result; the intent is kept so back() can answer
        // that same request.
        detailIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        return detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
    }

    /** Back out of the detail as a user does, its result going to MainActivity, and let the list reload. */
    private void back() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // The detail's result code and intent, as left by onBackPressed, are handed to
        // MainActivity, after which loaded() waits for the reload.
        shadowOf(main).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        loaded();
    }

    private PriceChangeActivity priceChange(int button) throws InterruptedException {
        detail.findViewById(button).performClick();
        // The detail starts the price page for a result, and the page is built from that intent.
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        PriceChangeActivity priceChange = Robolectric.buildActivity(PriceChangeActivity.class, intent).setup().get();
        waitFor(() -> true);
        return priceChange;
    }

    private static void submitPrice(PriceChangeActivity priceChange, String value) throws Exception {
        TestSupport.allowClick();
        ((EditText) priceChange.findViewById(R.id.et_price_now)).setText(value);
        priceChange.findViewById(R.id.btn_change_price).performClick();
        waitFor(() -> true);
    }

    /** Closes the price dialog as back or a touch outside does and hands the result to the detail. */
    private void closePriceChange(PriceChangeActivity priceChange) throws InterruptedException {
        // Cancelling the dialog is expected to finish PriceChangeActivity; its result then goes to
        // the detail, as back() does for MainActivity.
        ShadowDialog.getLatestDialog().cancel();
        waitFor(priceChange::isFinishing);
        shadowOf(detail).receiveResult(priceChange.getIntent(), shadowOf(priceChange).getResultCode(),
                shadowOf(priceChange).getResultIntent());
    }

    /** A request made to the backend from elsewhere (another device of the hotel). */
    private static void backendGet(String path, String... params) throws Exception {
        GetRequest request = OkGo.get(Constant.BASE_URL + path);
        // Params are name/value pairs: ("id", "26", "status", "x") adds id=26 and status=x.
        for (int i = 0; i < params.length; i += 2) {
            request.params(params[i], params[i + 1]);
        }
        // Executed on the test thread; only a body containing "code":1 passes, and
        // try-with-resources closes the response.
        try (Response response = request.newCall().execute()) {
            assertTrue(response.body().string().contains("\"code\":1"));
        }
    }

    private void assertMainTab(String title, View selected, View other) {
        assertEquals(title, text(main, R.id.toolbarCenterText));
        // Tab backgrounds are read as ColorDrawables: selected in text_blue_color, the other in
        // ll_gray.
        assertEquals(main.getResources().getColor(R.color.text_blue_color), ((ColorDrawable) selected.getBackground()).getColor());
        assertEquals(main.getResources().getColor(R.color.ll_gray), ((ColorDrawable) other.getBackground()).getColor());
    }

    // ---- main tabs ----

    @Test
    public void mainTabsSwitchFragmentTitleAndColours() throws Exception {
        start();
        View order = main.findViewById(R.id.ll_order);
        View personal = main.findViewById(R.id.ll_personal);
        // The order tab is the one selected right after login.
        assertMainTab("订单管理", order, personal);

        personal.performClick();
        waitFor(() -> fragment(PersonalFragment.class) != null && fragment(PersonalFragment.class).isVisible());
        assertMainTab("个人中心", personal, order);
        // Switching tabs hides the other fragment rather than removing it.
        assertTrue(orders().isHidden());

        order.performClick();
        waitFor(() -> orders().isVisible());
        assertMainTab("订单管理", order, personal);
        assertTrue(fragment(PersonalFragment.class).isHidden());
    }

    @Test
    public void aRecreatedMainKeepsOneOrderFragment() throws Exception {
        start();
        // A second MainActivity is built and recreated, as on a configuration change; it must not
        // end up holding two OrderFragments.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        main = controller.get();
        waitFor(() -> true);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderFragment).count());
        assertTrue(orders().isVisible());
    }

    // ---- order lists ----

    @Test
    public void eachTabListsItsStatusTenAPageUntilAShortPage() throws Exception {
        start();
        // The unconfirmed tab is the default child tab.
        assertTrue(tab() instanceof OrderNoConfirmFragment);
        TextView confirmTab = orders().getView().findViewById(R.id.wait_to_confirm);
        assertEquals(main.getResources().getColor(R.color.text_blue_color), confirmTab.getCurrentTextColor());
        // A page holds 10 orders, so the first load gives 10 rows plus the footer.
        assertEquals(11, list().getAdapter().getItemCount()); // 10 orders and the loading footer

        row(10); // reaching the end loads page 2
        // 14 is 13 unconfirmed orders (pages of 10 and 3) plus the footer; the short page of 3
        // ends paging.
        waitFor(() -> list().getAdapter().getItemCount() == 14);
        List<String> unconfirm = rows();

        openTab(R.id.wait_room_in);
        assertEquals(Color.rgb(174, 174, 174), confirmTab.getCurrentTextColor());
        List<String> paid = rows();
        // Four paid orders fit in one short page, so the no-more text shows at once.
        assertEquals(Arrays.asList(num(17), num(18), num(19), num(20), NO_MORE), paid);
        List<String> expected = new ArrayList<>();
        for (int id = 1; id <= 13; id++) {
            expected.add(num(id));
        }
        expected.add(paid.get(4)); // the paid tab's end text, which this tab writes as escapes
        assertEquals(expected, unconfirm);

        openTab(R.id.wait_to_pay);
        // Only the first three rows are checked.
        assertEquals(Arrays.asList(num(14), num(15), num(16)), rows().subList(0, 3));
        openTab(R.id.order_finish);
        assertEquals(Arrays.asList(num(21), num(22), num(23), NO_MORE), rows());
    }

    @Test
    public void emptyListShowsProblemViewWhoseButtonReloads() throws Exception {
        TestSupport.freshBackend();
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "NAME", "merchant2");
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "PASSWORD", "654321");
        main = TestSupport.follow(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainActivity.class);
        loaded();
        openTab(R.id.order_finish); // merchant2 has no finished order
        View problemView = tab().getView().findViewById(R.id.problemView);
        assertEquals(View.VISIBLE, problemView.getVisibility());
        assertEquals(View.GONE, swipe().getVisibility());

        // Changes order 26 on the server so the finished tab has one order when reloaded.
        backendGet(Constant.ModifyStatus, "id", "26", "status", "uncommented");
        tab().getView().findViewById(R.id.btnReload).performClick();
        loaded();
        assertEquals(View.GONE, problemView.getVisibility());
        assertEquals(View.VISIBLE, swipe().getVisibility());
        // A single order, less than a page, so the footer shows the no-more text straight away.
        assertEquals(Arrays.asList(num(26), NO_MORE), rows());
    }

    @Test
    public void failedRequestShowsProblemViewWhoseButtonReloads() throws Exception {
        MerchantBackend backend = TestSupport.freshBackend();
        start();
        int port = backend.port();
        // With the server down, opening the paid tab must show the problem view and hide the list.
        backend.stop();
        try {
            orders().getView().findViewById(R.id.wait_room_in).performClick();
            waitFor(() -> tab() instanceof OrderNoRoomInFragment && tab().getView() != null
                    && tab().getView().findViewById(R.id.problemView).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, swipe().getVisibility());
        } finally {
            // Restarted on the saved port in finally, so the reload below and later tests find the
            // server.
            backend.start(port);
        }
        tab().getView().findViewById(R.id.btnReload).performClick();
        loaded();
        assertEquals(Arrays.asList(num(17), num(18), num(19), num(20), NO_MORE), rows());
    }

    // ---- order detail ----

    @Test
    public void rowOpensItsOrderWithTheButtonsOfItsTab() throws Exception {
        start();
        // Row 1 holds the second order, num(2).
        String number = text(row(1), R.id.tv_order_number);
        openRow(1);
        // Both the row text and the detail's number contain num(2), so the tapped row opened its
        // own order.
        assertTrue(number.contains(num(2)) && text(detail, R.id.tv_order_number).contains(num(2)));
        assertEquals("待确认", text(detail, R.id.tv_order_status));
        assertEquals("钟点房", text(detail, R.id.tv_order_type));
        assertEquals("到店付", text(detail, R.id.tv_pay_type));
        assertEquals("￥208.00", text(detail, R.id.tv_pay_price));
        assertEquals("李娜", text(detail, R.id.tv_user_name));
        // An unconfirmed order shows only the ll_bottom_2 buttons.
        assertEquals(View.VISIBLE, shown(R.id.ll_bottom_2));
        assertEquals(View.GONE, shown(R.id.ll_bottom_3));
        assertEquals(View.GONE, shown(R.id.bottom_tv_modify_price));
        assertEquals(View.GONE, shown(R.id.bottom_tv_confirm_in));
    }

    // ---- confirm, reject, check-in, postpone ----

    @Test
    public void confirmMovesTheOrderToThePaidTab() throws Exception {
        start();
        // Page 2 is loaded first, so the 11 items after back() show that only page 1 was reloaded.
        row(10);
        waitFor(() -> list().getAdapter().getItemCount() == 14);
        openRow(0);
        detail.findViewById(R.id.tv_bottom_confirm).performClick();
        assertEquals("确认该订单？", message());
        answer(R.id.btn_base_dialog_positive, "【确认订单】操作成功");
        // After a successful action the whole button row turns INVISIBLE.
        assertEquals(View.INVISIBLE, shown(R.id.ll_bottom_btn));

        back(); // reloads page 1 only
        // 12 unconfirmed orders remain; page 1 shows 10 of them and the footer.
        assertEquals(11, list().getAdapter().getItemCount());
        assertTrue(text(row(0), R.id.tv_order_number).contains(num(2)));
        openTab(R.id.wait_room_in);
        // Order 1 now leads the paid tab, ahead of 17 to 20.
        assertEquals(Arrays.asList(num(1), num(17), num(18), num(19), num(20), NO_MORE), rows());
    }

    @Test
    public void rejectTakesTheOrderOffTheLists() throws Exception {
        start();
        openRow(0);
        detail.findViewById(R.id.tv_bottom_reject).performClick();
        assertEquals("拒绝该订单？", message());
        // The negative button carries the 确定 label and is the one that carries out the reject.
        assertEquals("确定", text(ShadowDialog.getLatestDialog().findViewById(R.id.btn_base_dialog_negative)));
        answer(R.id.btn_base_dialog_negative, "【拒绝订单】操作成功");
        assertEquals(View.INVISIBLE, shown(R.id.ll_bottom_btn));

        back();
        assertTrue(text(row(0), R.id.tv_order_number).contains(num(2)));
        // Order 1 must be absent from each of the other three tabs.
        for (int tab : new int[]{R.id.wait_to_pay, R.id.wait_room_in, R.id.order_finish}) {
            openTab(tab);
            assertFalse(rows().contains(num(1)));
        }
    }

    @Test
    public void checkInMovesAnOnlinePaidOrderToTheFinishedTab() throws Exception {
        start();
        openTab(R.id.wait_room_in);
        openRow(0); // order 17, paid online: only confirm check-in
        // An online-paid order shows only confirm check-in: no ll_bottom_3 and no price change.
        assertEquals(View.VISIBLE, shown(R.id.bottom_tv_confirm_in));
        assertEquals(View.GONE, shown(R.id.ll_bottom_3));
        assertEquals(View.GONE, shown(R.id.bottom_tv_modify_price));
        detail.findViewById(R.id.bottom_tv_confirm_in).performClick();
        assertEquals("确认用户已入住？", message());
        answer(R.id.btn_base_dialog_positive, "【确认入住】操作成功");

        back();
        // Order 17 has left the paid tab and leads the finished tab.
        assertEquals(Arrays.asList(num(18), num(19), num(20), NO_MORE), rows());
        openTab(R.id.order_finish);
        assertEquals(Arrays.asList(num(17), num(21), num(22), num(23), NO_MORE), rows());
    }

    @Test
    public void postponeMovesAPayAtHotelOrdersDatesOn() throws Exception {
        start();
        openTab(R.id.wait_room_in);
        // Row 2 is order 19; its start date is read before the postpone.
        assertEquals("2024-07-12", text(row(2), R.id.tv_start_time));
        openRow(2); // order 19, pay at hotel: postpone, change price, confirm check-in
        assertEquals(View.VISIBLE, shown(R.id.ll_bottom_3));
        assertEquals(View.GONE, shown(R.id.bottom_tv_confirm_in));
        detail.findViewById(R.id.tv_bottom_delay).performClick();
        assertEquals("确认该订单延时？", message());
        answer(R.id.btn_base_dialog_positive, "【订单延时】操作成功");

        back();
        View row = row(2);
        assertTrue(text(row, R.id.tv_order_number).contains(num(19)));
        // After the postpone and reload, the row's start date has moved one day on.
        assertEquals("2024-07-13", text(row, R.id.tv_start_time));
        assertEquals("2024-07-14 12:00", text(row, R.id.tv_end_time));
    }

    // ---- price change ----

    @Test
    public void priceChangeOfAnUnpaidOrderShowsInDetailAndList() throws Exception {
        start();
        openTab(R.id.wait_to_pay);
        openRow(0); // order 14, 188
        PriceChangeActivity priceChange = priceChange(R.id.bottom_tv_modify_price);
        // The price page opens showing the order's current price.
        assertEquals("￥188.00", text(priceChange, R.id.tv_room_price));
        submitPrice(priceChange, "166");
        waitFor(() -> "修改成功，返回上一页".equals(message()));
        // The page shows the new price itself once the server accepts it.
        assertEquals("￥166.00", text(priceChange, R.id.tv_room_price));

        closePriceChange(priceChange);
        // The detail shows the new price only after the price page's result is handed to it.
        assertEquals("￥166.00", text(detail, R.id.tv_pay_price));
        back();
        assertTrue(text(row(0), R.id.tv_pay_price).contains("166"));
    }

    @Test
    public void priceChangeOfAPayAtHotelPaidOrderRefusesABadValue() throws Exception {
        start();
        openTab(R.id.wait_room_in);
        openRow(2); // order 19, 238
        PriceChangeActivity priceChange = priceChange(R.id.tv_bottom_modify_price);
        // "12.5" is refused on the page with a toast; the page stays open and the price is
        // unchanged.
        submitPrice(priceChange, "12.5");
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        assertFalse(priceChange.isFinishing());
        assertEquals("￥238.00", text(priceChange, R.id.tv_room_price));

        submitPrice(priceChange, "99999999999");
        // An oversized value is sent and refused by the server in a dialog, leaving the detail's
        // price as it was.
        waitFor(() -> "金额有误".equals(message()));
        closePriceChange(priceChange);
        assertEquals("￥238.00", text(detail, R.id.tv_pay_price));

        // Each change uses a new PriceChangeActivity built from the detail's button.
        priceChange = priceChange(R.id.tv_bottom_modify_price);
        submitPrice(priceChange, "250");
        waitFor(() -> "修改成功，返回上一页".equals(message()));
        closePriceChange(priceChange);
        assertEquals("￥250.00", text(detail, R.id.tv_pay_price));
        back();
        assertTrue(text(row(2), R.id.tv_pay_price).contains("250"));
    }

    // ---- extra cases: a refused action, a full last page ----

    @Test
    public void aRefusedActionSaysSoAndKeepsTheButtons() throws Exception {
        start();
        openRow(0);
        backendGet(Constant.ModifyStatus, "id", "1", "status", "confirmed"); // confirmed elsewhere meanwhile
        detail.findViewById(R.id.tv_bottom_confirm).performClick();
        // The server refuses since order 1 is no longer unconfirmed, and the buttons stay visible.
        answer(R.id.btn_base_dialog_positive, "操作失败，请重试");
        assertEquals(View.VISIBLE, shown(R.id.ll_bottom_btn));
        ShadowDialog.getLatestDialog().cancel();
        detail.onBackPressed();
        // Leaving after a refused action keeps RESULT_CANCELED as the detail's result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
    }

    @Test
    public void anEmptyNextPageEndsPagingAndKeepsTheRows() throws Exception {
        start();
        // Orders 1 to 6 are moved to paid, so the paid tab has exactly one full page.
        for (int id = 1; id <= 6; id++) {
            backendGet(Constant.ModifyStatus, "id", "" + id, "status", "confirmed");
        }
        openTab(R.id.wait_room_in); // exactly 10 paid orders: 1-6, 17-20
        View problemView = tab().getView().findViewById(R.id.problemView);
        View footer = row(10); // reaching the end asks for page 2, which is empty
        // Waits for either outcome, so a problem view fails the next assert instead of timing out.
        waitFor(() -> NO_MORE.equals(text(((ViewGroup) footer).getChildAt(1))) || problemView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, problemView.getVisibility());
        List<String> rows = rows();
        // 11 rows: the 10 paid orders from order 1 to order 20, then the no-more footer.
        assertEquals(Arrays.asList(num(1), num(20), NO_MORE), Arrays.asList(rows.get(0), rows.get(9), rows.get(10)));
    }
}
