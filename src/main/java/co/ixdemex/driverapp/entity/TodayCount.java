/*
 * Wraps one String count so it can travel as a Parcelable. It uses the same single-field layout as
 * PickupCount and never parses the value.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TodayCount implements Parcelable {

    private String datacount;

    public String getDatacount() {
        return datacount;
    }

    public void setDatacount(String datacount) {
        this.datacount = datacount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the only field; TodayCount(Parcel) reads it back, with null preserved as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.datacount);
    }

    public TodayCount() {
    }

    protected TodayCount(Parcel in) {
        this.datacount = in.readString();
    }

    public static final Parcelable.Creator<TodayCount> CREATOR = new Parcelable.Creator<TodayCount>() {
        @Override
        public TodayCount createFromParcel(Parcel source) {
            return new TodayCount(source);
        }

        @Override
        public TodayCount[] newArray(int size) {
            return new TodayCount[size];
        }
    };
}
