/*
 * Carries the eleven text values of a failed pickup, keyed by a pickup number, through plain
 * getters and setters and through Android Parcels. writeToParcel and the Parcel constructor used
 * by CREATOR handle the fields in one shared order, and that order alone ties each written string
 * to the right field. Nothing here validates a value, and each field may be null.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdatePickupFailed implements Parcelable {
    private String PickupNo;
    private String MobileUserId;
    private String DisposeCode;
    private String ManifestNo;
    private String BatchNo;
    /**
     * Both coordinates are plain text, stored without any numeric or range check.
     */
    private String Lattitude;
    private String Longitude;
    private String Remarks;
    /**
     * The image value is kept as an opaque string; this class neither reads nor changes it.
     */
    private String ImageShot;
    private String InsertTimeZoneId;
    private String InsertUserId;

    public String getPickupNo() {
        return PickupNo;
    }

    public void setPickupNo(String pickupNo) {
        PickupNo = pickupNo;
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
     * Hands back the single static CREATOR rather than making a new one.
     */
    public static Creator<UpdatePickupFailed> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns zero because only strings, and no file descriptors, go into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the constructor below one for one; for example, moving Remarks
        // ahead of Longitude only here would put the remarks text into Longitude when read back.
        dest.writeString(this.PickupNo);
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
     * Parcel rebuilds this class through a public static field that must be called CREATOR.
     */
    public static final Parcelable.Creator<UpdatePickupFailed> CREATOR = new Parcelable.Creator<UpdatePickupFailed>() {
        @Override
        public UpdatePickupFailed createFromParcel(Parcel source) {
            return new UpdatePickupFailed(source);
        }

        @Override
        public UpdatePickupFailed[] newArray(int size) {
            // The new array holds only nulls; Parcel fills the slots.
            return new UpdatePickupFailed[size];
        }
    };

    /**
     * Starts with every field null.
     */
    public UpdatePickupFailed() {
    }

    /**
     * Reads back the eleven strings in write order; a null written for any field comes back as
     * null.
     */
    protected UpdatePickupFailed(Parcel in) {
        this.PickupNo = in.readString();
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
