/*
 * Holds three String values (a pickup number, a HawbNo and an item count) and parcels them in that
 * order so Android can pass the object between components. CREATOR rebuilds the object through the
 * protected Parcel constructor.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MobilePickupDetails implements Parcelable {
    private String PickupNo;

    private String HawbNo;

    private String NumberOfItems;

    public String getHawbNo() {
        return HawbNo;
    }

    public void setHawbNo(String hawbNo) {
        HawbNo = hawbNo;
    }

    /**
     * The count is stored as text and is never parsed here.
     */
    public String getNumberOfItems() {
        return NumberOfItems;
    }

    public void setNumberOfItems(String numberOfItems) {
        NumberOfItems = numberOfItems;
    }

    public String getPickupNo() {
        return PickupNo;
    }

    public void setPickupNo(String pickupNo) {
        PickupNo = pickupNo;
    }

    /**
     * Leaves all three fields null; callers fill them through the setters.
     */
    public MobilePickupDetails(){

    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes PickupNo, HawbNo and NumberOfItems. The Parcel constructor must read them in this
     * same order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PickupNo);
        dest.writeString(this.HawbNo);
        dest.writeString(this.NumberOfItems);
    }

    protected MobilePickupDetails(Parcel in) {
        this.PickupNo = in.readString();
        this.HawbNo = in.readString();
        this.NumberOfItems = in.readString();
    }

    public static final Parcelable.Creator<MobilePickupDetails> CREATOR = new Parcelable.Creator<MobilePickupDetails>() {
        @Override
        public MobilePickupDetails createFromParcel(Parcel source) {
            return new MobilePickupDetails(source);
        }

        @Override
        public MobilePickupDetails[] newArray(int size) {
            return new MobilePickupDetails[size];
        }
    };
}
