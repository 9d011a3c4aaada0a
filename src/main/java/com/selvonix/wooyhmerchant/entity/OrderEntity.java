/*
 * Holds the orders of one answer as ListBean items, each a flat set of order, room, payment, stay
 * and guest values. ListBean turns itself into a Parcel with writeToParcel and is rebuilt through
 * CREATOR, which calls the Parcel constructor. Both walk the same fifteen fields in the same
 * order, and that shared order is the only thing that lets the reader pick each value out again.
 */
package com.selvonix.wooyhmerchant.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the order list. A ListBean travels to OrderDetailActivity as a Parcelable extra.
 */
public class OrderEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private int id;
        private String order_number;
        private String room_img;
        private String room_detail_name;
        private int paid;
        private int pay_type;
        private String type;
        private int duration;
        private String start_date;
        private String end_date;
        private int hour;
        private int quantity;
        private String user_name;
        private String user_phone;
        private String username;

        /**
         * Reads back exactly what writeToParcel wrote, in the same order and with the same int or
         * String read per field; a field added, removed or moved on one side only shifts every
         * later value, e.g. skipping paid here would make pay_type read paid's int.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            order_number = in.readString();
            room_img = in.readString();
            room_detail_name = in.readString();
            paid = in.readInt();
            pay_type = in.readInt();
            type = in.readString();
            duration = in.readInt();
            start_date = in.readString();
            end_date = in.readString();
            hour = in.readInt();
            quantity = in.readInt();
            user_name = in.readString();
            user_phone = in.readString();
            username = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null String is written as null and read back as null, so missing text such as
            // room_img survives the trip; the int fields cannot carry null.
            dest.writeInt(id);
            dest.writeString(order_number);
            dest.writeString(room_img);
            dest.writeString(room_detail_name);
            dest.writeInt(paid);
            dest.writeInt(pay_type);
            dest.writeString(type);
            dest.writeInt(duration);
            dest.writeString(start_date);
            dest.writeString(end_date);
            dest.writeInt(hour);
            dest.writeInt(quantity);
            dest.writeString(user_name);
            dest.writeString(user_phone);
            dest.writeString(username);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild a ListBean from an
         * extra; renaming it or making it non-static breaks unparcelling.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getRoom_img() {
            return room_img;
        }

        public String getRoom_detail_name() {
            return room_detail_name;
        }

        public int getPaid() {
            return paid;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getType() {
            return type;
        }

        public int getDuration() {
            return duration;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public int getHour() {
            return hour;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getUsername() {
            return username;
        }
    }
}
