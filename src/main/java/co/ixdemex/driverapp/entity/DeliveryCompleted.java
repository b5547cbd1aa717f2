/*
 * Marks a completed delivery as a Parcelable with no fields. writeToParcel writes nothing and the
 * Parcel constructor reads nothing, so an instance rebuilt through CREATOR carries no data.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryCompleted implements Parcelable {
    public static final Creator<DeliveryCompleted> CREATOR = new Creator<DeliveryCompleted>() {
        @Override
        public DeliveryCompleted createFromParcel(Parcel in) {
            return new DeliveryCompleted(in);
        }

        @Override
        public DeliveryCompleted[] newArray(int size) {
            return new DeliveryCompleted[size];
        }
    };

    protected DeliveryCompleted(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
