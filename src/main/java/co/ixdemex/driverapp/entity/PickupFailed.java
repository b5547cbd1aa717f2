/*
 * Carries ten public String fields with getters and setters, and moves them through an Android
 * Parcel via writeToParcel, the Parcel constructor and CREATOR. Compared with PickupCompleted, it
 * has no shipper name, manifest, quantity, barcode or signature fields, and it adds pImageShot.
 * Every value, including the coordinates, stays as unparsed text.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PickupFailed implements Parcelable {

    /**
     * The fields are public and null until assigned, so callers may skip the accessors. Null
     * values pass through the Parcel unchanged.
     */
    public String pPickupNo;
    public String pMobileUserId;
    public String pDisposeCode;
    public String pBatchNo;
    public String pLatitude;
    public String pLongitude;
    public String pRemarks;
    public String pImageShot;
    public String pInsertTimeZoneID;
    public String pInsertUserID;

    public String getpPickupNo() {
        return pPickupNo;
    }

    public void setpPickupNo(String pPickupNo) {
        this.pPickupNo = pPickupNo;
    }

    public String getpMobileUserId() {
        return pMobileUserId;
    }

    public void setpMobileUserId(String pMobileUserId) {
        this.pMobileUserId = pMobileUserId;
    }

    public String getpDisposeCode() {
        return pDisposeCode;
    }

    public void setpDisposeCode(String pDisposeCode) {
        this.pDisposeCode = pDisposeCode;
    }

    public String getpBatchNo() {
        return pBatchNo;
    }

    public void setpBatchNo(String pBatchNo) {
        this.pBatchNo = pBatchNo;
    }

    public String getpLatitude() {
        return pLatitude;
    }

    public void setpLatitude(String pLatitude) {
        this.pLatitude = pLatitude;
    }

    public String getpLongitude() {
        return pLongitude;
    }

    public void setpLongitude(String pLongitude) {
        this.pLongitude = pLongitude;
    }

    public String getpRemarks() {
        return pRemarks;
    }

    public void setpRemarks(String pRemarks) {
        this.pRemarks = pRemarks;
    }

    public String getpImageShot() {
        return pImageShot;
    }

    public void setpImageShot(String pImageShot) {
        this.pImageShot = pImageShot;
    }

    public String getpInsertTimeZoneID() {
        return pInsertTimeZoneID;
    }

    public void setpInsertTimeZoneID(String pInsertTimeZoneID) {
        this.pInsertTimeZoneID = pInsertTimeZoneID;
    }

    public String getpInsertUserID() {
        return pInsertUserID;
    }

    public void setpInsertUserID(String pInsertUserID) {
        this.pInsertUserID = pInsertUserID;
    }

    /**
     * Returns the same object as the CREATOR field.
     */
    public static Creator<PickupFailed> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields in declaration order. The Parcel keeps only positions, so
     * PickupFailed(Parcel) must read in this same order and count.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pPickupNo);
        dest.writeString(this.pMobileUserId);
        dest.writeString(this.pDisposeCode);
        dest.writeString(this.pBatchNo);
        dest.writeString(this.pLatitude);
        dest.writeString(this.pLongitude);
        dest.writeString(this.pRemarks);
        dest.writeString(this.pImageShot);
        dest.writeString(this.pInsertTimeZoneID);
        dest.writeString(this.pInsertUserID);
    }

    /**
     * Leaves all ten fields null.
     */
    public PickupFailed() {
    }

    /**
     * Reads exactly ten strings back in writer order, leaving a field null if null was written for
     * it.
     */
    protected PickupFailed(Parcel in) {
        this.pPickupNo = in.readString();
        this.pMobileUserId = in.readString();
        this.pDisposeCode = in.readString();
        this.pBatchNo = in.readString();
        this.pLatitude = in.readString();
        this.pLongitude = in.readString();
        this.pRemarks = in.readString();
        this.pImageShot = in.readString();
        this.pInsertTimeZoneID = in.readString();
        this.pInsertUserID = in.readString();
    }

    /**
     * Android finds this field under the name CREATOR. It delegates to the protected constructor,
     * and newArray returns null-filled arrays.
     */
    public static final Parcelable.Creator<PickupFailed> CREATOR = new Parcelable.Creator<PickupFailed>() {
        @Override
        public PickupFailed createFromParcel(Parcel source) {
            return new PickupFailed(source);
        }

        @Override
        public PickupFailed[] newArray(int size) {
            return new PickupFailed[size];
        }
    };
}
