/*
 * Wraps one String count so it can be passed as a Parcelable; the value stays as text and is never
 * parsed.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PickupCount implements Parcelable {

    private String datacount;

    public String getDatacount() {
        return datacount;
    }

    public void setDatacount(String datacount) {
        this.datacount = datacount;
    }

    public PickupCount() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the single field, which the Parcel constructor reads back; a null count survives the
     * round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.datacount);
    }

    protected PickupCount(Parcel in) {
        this.datacount = in.readString();
    }

    public static final Parcelable.Creator<PickupCount> CREATOR = new Parcelable.Creator<PickupCount>() {
        @Override
        public PickupCount createFromParcel(Parcel source) {
            return new PickupCount(source);
        }

        @Override
        public PickupCount[] newArray(int size) {
            return new PickupCount[size];
        }
    };
}
