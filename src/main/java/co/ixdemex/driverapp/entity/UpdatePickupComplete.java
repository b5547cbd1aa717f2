/*
 * Carries the fourteen text values of a completed pickup, among them shipper name, item quantity,
 * barcode and signature, through plain getters and setters, and packs them into an Android Parcel.
 * writeToParcel writes each field in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so both sequences must change together. Values are
 * stored exactly as given: none is parsed, checked or defaulted, and any may be null.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdatePickupComplete implements Parcelable {
    private String PickupNo;
    private String MobileUserId;
    private String DisposeCode;
    private String ShipperName;
    private String ManifestNo;
    private String BatchNo;
    /**
     * Latitude and longitude are held as text with no numeric or range check.
     */
    private String Latitude;
    private String Longitude;
    /**
     * The quantity is text too, so a value such as "3" is passed along as given and never turned
     * into a number here.
     */
    private String ItemQuantity;
    private String Remarks;
    private String Barcode;
    /**
     * This class stores the signature as given and never inspects its content.
     */
    private String Signature;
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

    public String getShipperName() {
        return ShipperName;
    }

    public void setShipperName(String shipperName) {
        ShipperName = shipperName;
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

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(String itemQuantity) {
        ItemQuantity = itemQuantity;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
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
     * Returns the shared static CREATOR, the same object each time.
     */
    public static Creator<UpdatePickupComplete> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero marks that no file descriptors are written, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format: with fourteen strings in a row, swapping ShipperName and
        // ManifestNo here without swapping them in the constructor would silently give each field
        // the other's value.
        dest.writeString(this.PickupNo);
        dest.writeString(this.MobileUserId);
        dest.writeString(this.DisposeCode);
        dest.writeString(this.ShipperName);
        dest.writeString(this.ManifestNo);
        dest.writeString(this.BatchNo);
        dest.writeString(this.Latitude);
        dest.writeString(this.Longitude);
        dest.writeString(this.ItemQuantity);
        dest.writeString(this.Remarks);
        dest.writeString(this.Barcode);
        dest.writeString(this.Signature);
        dest.writeString(this.InsertTimeZoneId);
        dest.writeString(this.InsertUserId);
    }

    /**
     * Android finds this creator by its exact name when it rebuilds the object from a Parcel, so
     * its name and public static modifiers must stay.
     */
    public static final Parcelable.Creator<UpdatePickupComplete> CREATOR = new Parcelable.Creator<UpdatePickupComplete>() {
        @Override
        public UpdatePickupComplete createFromParcel(Parcel source) {
            return new UpdatePickupComplete(source);
        }

        @Override
        public UpdatePickupComplete[] newArray(int size) {
            // Returns an array of nulls of the given size for Parcel to fill.
            return new UpdatePickupComplete[size];
        }
    };

    /**
     * Creates an empty update with all fields null, to be filled by the setters.
     */
    public UpdatePickupComplete() {
    }

    /**
     * Must read exactly fourteen strings in the writer's order; an extra or missing read shifts
     * every later field.
     */
    protected UpdatePickupComplete(Parcel in) {
        this.PickupNo = in.readString();
        this.MobileUserId = in.readString();
        this.DisposeCode = in.readString();
        this.ShipperName = in.readString();
        this.ManifestNo = in.readString();
        this.BatchNo = in.readString();
        this.Latitude = in.readString();
        this.Longitude = in.readString();
        this.ItemQuantity = in.readString();
        this.Remarks = in.readString();
        this.Barcode = in.readString();
        this.Signature = in.readString();
        this.InsertTimeZoneId = in.readString();
        this.InsertUserId = in.readString();
    }
}
