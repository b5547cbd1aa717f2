/*
 * Extends PickupPending with one extra type field and keeps the parcel form in step with the
 * parent.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;

/**
 * A pickup of the combined to-do and completed list; type is "Todo" or "Pending".
 */
public class AllPickup extends PickupPending {

    private String type;

    public AllPickup() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first and read first in the constructor below, so type
        // must stay last on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
    }

    protected AllPickup(Parcel in) {
        super(in);
        this.type = in.readString();
    }

    public static final Creator<AllPickup> CREATOR = new Creator<AllPickup>() {
        @Override
        public AllPickup createFromParcel(Parcel source) {
            return new AllPickup(source);
        }

        @Override
        public AllPickup[] newArray(int size) {
            return new AllPickup[size];
        }
    };
}
