/*
 * Carries the eleven text values of a failed-delivery update through plain getters and setters,
 * and lets the object travel between Android components inside a Parcel. writeToParcel writes
 * every field in one fixed order. The Parcel constructor, which CREATOR calls, reads them back in
 * that same order, so the two lists must always change together. No field is parsed or checked
 * here; each may be null, and Parcel's string calls carry null through unchanged.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateDeliveryFailed implements Parcelable {
    private String HawbNo;
    private String MobileUserId;
    private String DisposeCode;
    private String ManifestNo;
    private String BatchNo;
    /**
     * Coordinates are kept as text, so nothing here checks that they are numeric or in range.
     */
    private String Lattitude;
    private String Longitude;
    private String Remarks;
    private String ImageShot;
    private String InsertTimeZoneId;
    private String InsertUserId;

    public String getHawbNo() {
        return HawbNo;
    }

    public void setHawbNo(String hawbNo) {
        HawbNo = hawbNo;
    }

    public String getMobileUserId() {
        return MobileUserId;
    }

    public void setMobileUserId(String mobileUserId) {
        MobileUserId = mobileUserId;
    }

    public String getDisposeCode() {
        return DisposeCode;
    }

    public void setDisposeCode(String disposeCode) {
        DisposeCode = disposeCode;
    }

    public String getManifestNo() {
        return ManifestNo;
    }

    public void setManifestNo(String manifestNo) {
        ManifestNo = manifestNo;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getImageShot() {
        return ImageShot;
    }

    public void setImageShot(String imageShot) {
        ImageShot = imageShot;
    }

    public String getInsertTimeZoneId() {
        return InsertTimeZoneId;
    }

    public void setInsertTimeZoneId(String insertTimeZoneId) {
        InsertTimeZoneId = insertTimeZoneId;
    }

    public String getInsertUserId() {
        return InsertUserId;
    }

    public void setInsertUserId(String insertUserId) {
        InsertUserId = insertUserId;
    }

    /**
     * Returns the same shared CREATOR instance as the static field; no new creator is made per
     * call.
     */
    public static Creator<UpdateDeliveryFailed> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors, which fits since only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format: if a field were written after BatchNo but not read in the
        // constructor, Lattitude would get its value and every later field would shift by one.
        dest.writeString(this.HawbNo);
        dest.writeString(this.MobileUserId);
        dest.writeString(this.DisposeCode);
        dest.writeString(this.ManifestNo);
        dest.writeString(this.BatchNo);
        dest.writeString(this.Lattitude);
        dest.writeString(this.Longitude);
        dest.writeString(this.Remarks);
        dest.writeString(this.ImageShot);
        dest.writeString(this.InsertTimeZoneId);
        dest.writeString(this.InsertUserId);
    }

    /**
     * Android looks this field up by the name CREATOR when rebuilding the object, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<UpdateDeliveryFailed> CREATOR = new Parcelable.Creator<UpdateDeliveryFailed>() {
        @Override
        public UpdateDeliveryFailed createFromParcel(Parcel source) {
            return new UpdateDeliveryFailed(source);
        }

        @Override
        public UpdateDeliveryFailed[] newArray(int size) {
            // Makes an array of the requested size whose slots are all null, for Parcel to fill.
            return new UpdateDeliveryFailed[size];
        }
    };

    /**
     * Leaves every field null until the setters are called.
     */
    public UpdateDeliveryFailed() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; each readString returns null
     * where a null was written.
     */
    protected UpdateDeliveryFailed(Parcel in) {
        this.HawbNo = in.readString();
        this.MobileUserId = in.readString();
        this.DisposeCode = in.readString();
        this.ManifestNo = in.readString();
        this.BatchNo = in.readString();
        this.Lattitude = in.readString();
        this.Longitude = in.readString();
        this.Remarks = in.readString();
        this.ImageShot = in.readString();
        this.InsertTimeZoneId = in.readString();
        this.InsertUserId = in.readString();
    }
}
