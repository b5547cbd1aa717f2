/*
 * Holds fourteen private String fields behind getters and setters, and flattens them into an
 * Android Parcel and back through writeToParcel, the Parcel constructor and CREATOR. Its Parcel
 * layout follows the same field sequence as PickupCompleted, except that HawbNo fills the first
 * slot instead of a pickup number. Values such as ItemQuantity and the coordinates are stored as
 * text and are not validated.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateDeliveryComplete implements Parcelable {

    /**
     * All fields start as null. Nothing checks their contents, so a null or malformed value is
     * passed through as it is.
     */
    private String HawbNo;
    private String MobileUserId;
    private String DisposeCode;
    private String ShipperName;
    private String ManifestNo;
    private String BatchNo;
    private String Latitude;
    private String Longitude;
    private String ItemQuantity;
    private String Remarks;
    private String Barcode;
    private String Signature;
    private String InsertTimeZoneId;
    private String InsertUserId;

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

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
     * Returns the same instance as the CREATOR field.
     */
    public static Creator<UpdateDeliveryComplete> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because the Parcel receives only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, with HawbNo first and InsertUserId fourteenth.
     * Parcel values carry no names, so UpdateDeliveryComplete(Parcel) must read in exactly this
     * order. Moving a line in only one of the two methods shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.HawbNo);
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
     * Leaves every field null for the setters to fill.
     */
    public UpdateDeliveryComplete() {
    }

    /**
     * Reads the fourteen strings back in writer order; nulls written for unset fields come back as
     * null.
     */
    protected UpdateDeliveryComplete(Parcel in) {
        this.HawbNo = in.readString();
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

    /**
     * Android finds this field by the name CREATOR when unparceling. createFromParcel forwards to
     * the protected constructor, and newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<UpdateDeliveryComplete> CREATOR = new Parcelable.Creator<UpdateDeliveryComplete>() {
        @Override
        public UpdateDeliveryComplete createFromParcel(Parcel source) {
            return new UpdateDeliveryComplete(source);
        }

        @Override
        public UpdateDeliveryComplete[] newArray(int size) {
            return new UpdateDeliveryComplete[size];
        }
    };
}
