/*
 * Describes one line of an order as four ints: goods id, unit, count and price. It can travel
 * between Android components as a Parcelable. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.zaltatro.ctb.networks.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单明细：一种商品的数量与金额
 */
public class OrderReqDetail implements Parcelable {
    private int goodsId;//商品ID
    private int unit;//单位
    private int count;//数量
    private int price;//金额

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order goodsId, unit, count, price is the contract. If two writes were swapped,
        // a detail with count 3 and price 500 would be read back with those values exchanged.
        dest.writeInt(this.goodsId);
        dest.writeInt(this.unit);
        dest.writeInt(this.count);
        dest.writeInt(this.price);
    }

    public OrderReqDetail() {
    }

    protected OrderReqDetail(Parcel in) {
        // Reads four ints in the order writeToParcel wrote them, with no tag or length to catch a
        // mismatch.
        this.goodsId = in.readInt();
        this.unit = in.readInt();
        this.count = in.readInt();
        this.price = in.readInt();
    }

    /**
     * Android looks this field up by name to rebuild instances and arrays of this class from a
     * Parcel.
     */
    public static final Creator<OrderReqDetail> CREATOR = new Creator<OrderReqDetail>() {
        @Override
        public OrderReqDetail createFromParcel(Parcel source) {
            return new OrderReqDetail(source);
        }

        @Override
        public OrderReqDetail[] newArray(int size) {
            return new OrderReqDetail[size];
        }
    };
}
