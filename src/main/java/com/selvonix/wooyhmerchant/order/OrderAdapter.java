/*
 * RecyclerView adapter that shows OrderEntity.ListBean orders as cards inflated from
 * item_order_tabulation. The tab index witchFragment, fixed in the constructor, decides which of
 * three button rows is visible and which status texts appear on every row. Each order's pay_type
 * and type decide the payment labels and how dates, duration and the time suffix are shown. The
 * list is kept by reference, so the caller's changes appear once the adapter is notified. Row
 * clicks go to the single listener set through setOnClickListener, with the row position stored as
 * the tag of ll_order_position.
 */
package com.selvonix.wooyhmerchant.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.entity.OrderEntity;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OrderEntity.ListBean> orderList;
    /**
     * Tab index 0 to 3 used by the switch in onBindViewHolder. Any other value leaves the button
     * rows and status texts as the recycled view had them.
     */
    private int witchFragment;

    public OrderAdapter(Context context, int witchFragment, List<OrderEntity.ListBean> orderList) {
        this.context = context;
        this.orderList=orderList;
        this.witchFragment = witchFragment;
    }

    /**点击事件*/
    private View.OnClickListener onClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_tabulation, parent, false);
        OrderViewHolder viewHolder = new OrderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns the same size, so with no orders the RecyclerView asks for no rows
        // at all.
        if(orderList.size()!=0){
            OrderViewHolder viewHolder = (OrderViewHolder) holder;
            // Read once and reused for the pay-state text, the pay-type label and, on tab 2, the
            // two extra buttons.
            int pay_type = orderList.get(position).getPay_type();//1-在线支付，其余为到店付
            // Each case sets all three row visibilities, so a recycled view never keeps rows from
            // another tab. Only tab 2 also changes the buttons inside row 3.
            switch (witchFragment) {
                case 0:/*待支付*/
                    viewHolder.rl_order_btn_1.setVisibility(View.VISIBLE);
                    viewHolder.rl_order_btn_2.setVisibility(View.GONE);
                    viewHolder.rl_order_btn_3.setVisibility(View.GONE);
                    viewHolder.tv_order_status.setText("\u5f85\u652f\u4ed8");
                    viewHolder.tv_pay_state.setText("\u5f85\u652f\u4ed8\uff1a");
                    break;
                case 1:/*待确认*/
                    viewHolder.rl_order_btn_1.setVisibility(View.GONE);
                    viewHolder.rl_order_btn_2.setVisibility(View.VISIBLE);
                    viewHolder.rl_order_btn_3.setVisibility(View.GONE);
                    viewHolder.tv_order_status.setText("\u5f85\u786e\u8ba4");
                    if(pay_type==1){ viewHolder.tv_pay_state.setText("\u5df2\u652f\u4ed8\uff1a");
                    }else{ viewHolder.tv_pay_state.setText("\u5230\u5e97\u4ed8\uff1a");}
                    break;
                case 2:/*待入住：到店付时显示顺延按钮*/
                    viewHolder.rl_order_btn_1.setVisibility(View.GONE);
                    viewHolder.rl_order_btn_2.setVisibility(View.GONE);
                    viewHolder.rl_order_btn_3.setVisibility(View.VISIBLE);
                    viewHolder.tv_order_status.setText("\u5f85\u5165\u4f4f");
                    // With pay_type 1 the two buttons are INVISIBLE and keep their space in row 3;
                    // with any other value they are shown. Both are set on every bind, so a reused
                    // holder does not keep the previous state.
                    if (pay_type == 1) {
                        viewHolder.tv_pay_state.setText("\u5df2\u652f\u4ed8\uff1a");
                        viewHolder.tv_btn_time_delay.setVisibility(View.INVISIBLE);
                        viewHolder.tv_btn_change2.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.tv_pay_state.setText("\u5230\u5e97\u4ed8\uff1a");
                        viewHolder.tv_btn_time_delay.setVisibility(View.VISIBLE);
                        viewHolder.tv_btn_change2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3://已完成
                    viewHolder.rl_order_btn_1.setVisibility(View.GONE);
                    viewHolder.rl_order_btn_2.setVisibility(View.GONE);
                    viewHolder.rl_order_btn_3.setVisibility(View.GONE);
                    viewHolder.tv_order_status.setText("\u5df2\u5b8c\u6210");
                    viewHolder.tv_pay_state.setText("\u5df2\u652f\u4ed8\uff1a");
                    break;
            }

            // Glide loads the room image as a bitmap. Because the request is tied to the view, a
            // recycled holder's earlier load is replaced.
            Glide.with(context).load(orderList.get(position).getRoom_img()).asBitmap().into(viewHolder.iv_room_pic);
            viewHolder.tv_order_number.setText("\u8ba2\u5355\u53f7\uff1a"+orderList.get(position).getOrder_number());
            viewHolder.tv_room_name.setText(orderList.get(position).getRoom_detail_name());
            // The paid value gets a fixed two-decimal suffix: a paid value of 120 shows as 120.00
            // after the currency sign.
            viewHolder.tv_pay_price.setText("\uffe5" + orderList.get(position).getPaid() + ".00");
            if (pay_type == 1) {
                viewHolder.tv_pay_type.setText("\u5728\u7ebf\u652f\u4ed8");
            } else {
                viewHolder.tv_pay_type.setText("\u5230\u5e97\u4ed8");
            }

            // equals is called on getType(), so it must be non-null. A type matching none of the
            // three strings leaves the date, duration and suffix views as the recycled holder had
            // them.
            if (orderList.get(position).getType().equals("full_day")) {/*整日房*/
                viewHolder.tv_duration.setText("\u5171" + orderList.get(position).getDuration() + "\u665a");
                // Only the part before the first space is shown: for a start_date of "D T" the
                // view shows "D". A value with no space is shown whole.
                String[] start_time = orderList.get(position).getStart_date().split(" ");
                viewHolder.tv_start_time.setText(start_time[0]);
                String[] end_time = orderList.get(position).getEnd_date().split(" ");
                // The end text is the end date's first token followed by a fixed 12:00.
                viewHolder.tv_end_time.setText(end_time[0] + " 12:00");
                viewHolder.tv_qain.setText(" \u524d");
            } else if (orderList.get(position).getType().equals("hourly")) {/*钟点房*/
                // Hourly orders show a fixed duration text and use the start date for both start
                // and end; the suffix carries getHour().
                viewHolder.tv_duration.setText("\u51710\u665a");
                String[] start_time = orderList.get(position).getStart_date().split(" ");
                viewHolder.tv_start_time.setText(start_time[0]);
                viewHolder.tv_end_time.setText(start_time[0]);
                viewHolder.tv_qain.setText(" " + orderList.get(position).getHour() + "\u5c0f\u65f6");
            } else if (orderList.get(position).getType().equals("replacement")) {/*替代房*/
                viewHolder.tv_duration.setText("\u5171" + orderList.get(position).getDuration() + "\u665a");
                String[] start_time = orderList.get(position).getStart_date().split(" ");
                viewHolder.tv_start_time.setText(start_time[0]);
                String[] end_time = orderList.get(position).getEnd_date().split(" ");
                viewHolder.tv_end_time.setText(end_time[0] + " 12:00");
                viewHolder.tv_qain.setText(" \u524d");
            }

            // The position at bind time is stored as the tag so the shared listener can tell which
            // order was tapped; it is refreshed on every rebind.
            viewHolder.ll_order_position.setTag(position);
            // Attaches whichever listener is set at bind time.
            viewHolder.ll_order_position.setOnClickListener(onClickListener);//对recyclerview的item进行点击监听
        }
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read on every
        // count.
        return orderList.size();
    }

    /**
     * Non-static inner class holding the 21 views of one item. ButterKnife.bind fills them through
     * OrderAdapter$OrderViewHolder_ViewBinding, which throws if any id is missing from the layout.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tv_order_number;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        @BindView(R.id.iv_room_pic)
        ImageView iv_room_pic;
        @BindView(R.id.tv_room_name)
        TextView tv_room_name;
        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_qain)
        TextView tv_qain;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.tv_pay_type)
        TextView tv_pay_type;
        @BindView(R.id.tv_pay_state)
        TextView tv_pay_state;
        @BindView(R.id.tv_pay_price)
        TextView tv_pay_price;
        @BindView(R.id.rl_order_btn_1)
        RelativeLayout rl_order_btn_1;
        @BindView(R.id.rl_order_btn_2)
        RelativeLayout rl_order_btn_2;
        @BindView(R.id.rl_order_btn_3)
        RelativeLayout rl_order_btn_3;
        @BindView(R.id.tv_btn_change)
        TextView tv_btn_change;
        @BindView(R.id.tv_btn_reject)
        TextView tv_btn_reject;
        @BindView(R.id.tv_btn_confirm)
        TextView tv_btn_confirm;
        @BindView(R.id.tv_btn_time_delay)
        TextView tv_btn_time_delay;
        @BindView(R.id.tv_btn_change2)
        TextView tv_btn_change2;
        @BindView(R.id.tv_btn_room_in)
        TextView tv_btn_room_in;
        @BindView(R.id.ll_order_position)
        LinearLayout ll_order_position;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**对外公开设置点击事件方法*/
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Stores the listener shared by every row. Rows pick it up in onBindViewHolder, so set it
        // before rows are bound, or rebind them afterwards.
        this.onClickListener = onClickListener;
    }


}
