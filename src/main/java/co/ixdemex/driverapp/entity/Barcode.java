/*
 * Value holder for one scanned code and its count, with no setters, made Parcelable so it can
 * travel in a Parcel.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scanned barcode and how many times it was scanned.
 */
public class Barcode implements Parcelable {

    private String messages;
    private int itemQuantity;

    public Barcode(String messages, int itemQuantity) {
        this.messages = messages;
        this.itemQuantity = itemQuantity;
    }

    public String getMessages() {
        return messages;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads the same order, string then int; changing only one side
        // would corrupt both values.
        dest.writeString(this.messages);
        dest.writeInt(this.itemQuantity);
    }

    protected Barcode(Parcel in) {
        this.messages = in.readString();
        this.itemQuantity = in.readInt();
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel source) {
            return new Barcode(source);
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}
