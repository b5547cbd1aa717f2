/*
 * Carries fourteen public String fields, each with a getter and setter, and serializes them to an
 * Android Parcel and back. Because the fields are public, callers can skip the accessors and read
 * or assign them directly. writeToParcel and the Parcel constructor share one field order, and
 * CREATOR links them when Android rebuilds an instance. Quantity, coordinates and ids are all held
 * as text, with no parsing or range check.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PickupCompleted implements Parcelable {

    /**
     * All fields are public and default to null. A field that is never set is written to the
     * Parcel as null and read back as null.
     */
    public String pPickupNo;
    public String pMobileUserId;
    public String pDisposeCode;
    public String pShipperName;
    public String pManifestNo;
    public String pBatchNo;
    public String pLatitude;
    public String pLongitude;
    public String pItemQuantity;
    public String pRemarks;
    public String pBarcode;
    public String pSiqnature;
    public String pInsertTimeZone;
    public String pInsertUserId;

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

    public String getpShipperName() {
        return pShipperName;
    }

    public void setpShipperName(String pShipperName) {
        this.pShipperName = pShipperName;
    }

    public String getpManifestNo() {
        return pManifestNo;
    }

    public void setpManifestNo(String pManifestNo) {
        this.pManifestNo = pManifestNo;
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

    public String getpItemQuantity() {
        return pItemQuantity;
    }

    public void setpItemQuantity(String pItemQuantity) {
        this.pItemQuantity = pItemQuantity;
    }

    public String getpRemarks() {
        return pRemarks;
    }

    public void setpRemarks(String pRemarks) {
        this.pRemarks = pRemarks;
    }

    public String getpBarcode() {
        return pBarcode;
    }

    public void setpBarcode(String pBarcode) {
        this.pBarcode = pBarcode;
    }

    public String getpSiqnature() {
        return pSiqnature;
    }

    public void setpSiqnature(String pSiqnature) {
        this.pSiqnature = pSiqnature;
    }

    public String getpInsertTimeZone() {
        return pInsertTimeZone;
    }

    public void setpInsertTimeZone(String pInsertTimeZone) {
        this.pInsertTimeZone = pInsertTimeZone;
    }

    public String getpInsertUserId() {
        return pInsertUserId;
    }

    public void setpInsertUserId(String pInsertUserId) {
        this.pInsertUserId = pInsertUserId;
    }

    /**
     * Static accessor that returns the same CREATOR instance as the field below, for callers that
     * prefer a method to the field.
     */
    public static Creator<PickupCompleted> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because only strings are written, so there are no file descriptors to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, from pPickupNo to pInsertUserId. Values are
     * positional, so inserting or reordering a line here without doing the same in
     * PickupCompleted(Parcel) shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pPickupNo);
        dest.writeString(this.pMobileUserId);
        dest.writeString(this.pDisposeCode);
        dest.writeString(this.pShipperName);
        dest.writeString(this.pManifestNo);
        dest.writeString(this.pBatchNo);
        dest.writeString(this.pLatitude);
        dest.writeString(this.pLongitude);
        dest.writeString(this.pItemQuantity);
        dest.writeString(this.pRemarks);
        dest.writeString(this.pBarcode);
        dest.writeString(this.pSiqnature);
        dest.writeString(this.pInsertTimeZone);
        dest.writeString(this.pInsertUserId);
    }

    /**
     * Leaves all fields null for the caller to assign.
     */
    public PickupCompleted() {
    }

    /**
     * Restores the fields in the order writeToParcel wrote them. It must read exactly fourteen
     * strings to stay aligned with the writer.
     */
    protected PickupCompleted(Parcel in) {
        this.pPickupNo = in.readString();
        this.pMobileUserId = in.readString();
        this.pDisposeCode = in.readString();
        this.pShipperName = in.readString();
        this.pManifestNo = in.readString();
        this.pBatchNo = in.readString();
        this.pLatitude = in.readString();
        this.pLongitude = in.readString();
        this.pItemQuantity = in.readString();
        this.pRemarks = in.readString();
        this.pBarcode = in.readString();
        this.pSiqnature = in.readString();
        this.pInsertTimeZone = in.readString();
        this.pInsertUserId = in.readString();
    }

    /**
     * The field is public, static, final and named CREATOR so that Android can find it when
     * unparceling. It forwards to the protected constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    public static final Parcelable.Creator<PickupCompleted> CREATOR = new Parcelable.Creator<PickupCompleted>() {
        @Override
        public PickupCompleted createFromParcel(Parcel source) {
            return new PickupCompleted(source);
        }

        @Override
        public PickupCompleted[] newArray(int size) {
            return new PickupCompleted[size];
        }
    };
}
