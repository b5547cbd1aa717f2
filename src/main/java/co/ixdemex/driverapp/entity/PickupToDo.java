package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pickup still to do. The tasks only create it; its data travels in MobilePickups.
 */
public class PickupToDo implements Parcelable {

    public PickupToDo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PickupToDo(Parcel in) {
    }

    public static final Creator<PickupToDo> CREATOR = new Creator<PickupToDo>() {
        @Override
        public PickupToDo createFromParcel(Parcel source) {
            return new PickupToDo(source);
        }

        @Override
        public PickupToDo[] newArray(int size) {
            return new PickupToDo[size];
        }
    };
}
