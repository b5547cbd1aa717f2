/*
 * Holds one record as 22 nullable String fields with plain getters and setters, and flattens it
 * into an Android Parcel so it can travel between components. writeToParcel and the Parcel
 * constructor walk the same 22 fields in the same order, and the static CREATOR calls that
 * constructor when the platform rebuilds an object. No setter converts or checks its value, so
 * text such as the quantity or the coordinates stays exactly as supplied.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Draft implements Parcelable {
    private String HawbNo;
    private String MobileUserId;
    private String DisposeCode;
    private String ShipperName;
    private String ManifestNo;
    private String BatchNo;
    /**
     * Coordinates are kept as text. Nothing here parses them, so whatever string is passed to
     * setLatitude or setLongitude is written to the parcel unchanged.
     */
    private String Latitude;
    private String Longitude;
    private String ItemQuantity;
    private String Remarks;
    private String Barcode;
    private String Signature;
    private String InsertTimeZoneId;
    private String InsertUserId;
    private String id;

    private String ImageShoot;
    private String Id_No;
    private String Consignee;
    private String AttemptNo;

    private String Type;

    private String DataHawbNo;

    public String getAttemptNo() {
        return AttemptNo;
    }

    public void setAttemptNo(String attemptNo) {
        AttemptNo = attemptNo;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getDataHawbNo() {
        return DataHawbNo;
    }

    public void setDataHawbNo(String dataHawbNo) {
        DataHawbNo = dataHawbNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_No() {
        return Id_No;
    }

    public void setId_No(String id_No) {
        Id_No = id_No;
    }

    public String getImageShoot() {
        return ImageShoot;
    }

    public void setImageShoot(String imageShoot) {
        ImageShoot = imageShoot;
    }

    /**
     * PickupNo is declared apart from the other fields but is the 16th string in the parcel,
     * between id and ImageShoot. The parcel order, not the declaration order, is what
     * writeToParcel and the Parcel constructor must agree on.
     */
    private String PickupNo;

    public String getPickupNo() {
        return PickupNo;
    }

    public void setPickupNo(String pickupNo) {
        PickupNo = pickupNo;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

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
     * Returns the same CREATOR instance that the platform looks up by the field name CREATOR, and
     * adds no behavior of its own.
     */
    public static Creator<Draft> getCREATOR() {
        return CREATOR;
    }

    /**
     * Sets only the pickup number and the mobile user id, so the other 20 fields start as null and
     * stay null unless a setter fills them. writeToParcel copes with this because
     * Parcel.writeString accepts null and readString returns it back as null.
     */
    public Draft(String PickupNo, String MobileUserId){
        this.PickupNo = PickupNo;
        this.MobileUserId = MobileUserId;
    }
    /**
     * Returns 0 because the object holds only strings and no file descriptors that need special
     * marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 22 fields as strings and does not consult flags. For example, an object built
     * with the two-argument constructor writes MobileUserId second and PickupNo sixteenth, and the
     * other 20 slots are written as null. Adding a field means adding a write here and a read at
     * the same position in the Parcel constructor; otherwise every later field is read into the
     * wrong member.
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
        dest.writeString(this.id);
        dest.writeString(this.PickupNo);
        dest.writeString(this.ImageShoot);
        dest.writeString(this.Id_No);
        dest.writeString(this.Consignee);
        dest.writeString(this.AttemptNo);
        dest.writeString(this.Type);
        dest.writeString(this.DataHawbNo);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Parcel values carry no
     * names, so position alone decides which field each string lands in.
     */
    protected Draft(Parcel in) {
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
        this.id = in.readString();
        this.PickupNo = in.readString();
        this.ImageShoot = in.readString();
        this.Id_No = in.readString();
        this.Consignee = in.readString();
        this.AttemptNo = in.readString();
        this.Type = in.readString();
        this.DataHawbNo = in.readString();
    }

    /**
     * Android requires this public static field named CREATOR in order to rebuild Draft objects
     * from a Parcel.
     */
    public static final Parcelable.Creator<Draft> CREATOR = new Parcelable.Creator<Draft>() {
        @Override
        public Draft createFromParcel(Parcel source) {
            return new Draft(source);
        }

        @Override
        public Draft[] newArray(int size) {
            return new Draft[size];
        }
    };
}
