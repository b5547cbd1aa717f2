/*
 * Holds eighteen String fields behind plain getters and setters, and flattens them into an Android
 * Parcel and back, so one record can be passed wherever a Parcelable is accepted. writeToParcel
 * and the Parcel constructor work as a pair: CREATOR calls that constructor, which reads the
 * strings in exactly the order writeToParcel wrote them. No field is validated or converted, so
 * coordinates, times and ids stay as raw text. Any field left unset travels through the Parcel as
 * null.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileTrans implements Parcelable{

    /**
     * Every field starts as null and stays null until its setter runs or the Parcel constructor
     * fills it. Nothing here checks format, so latitude, longitude and the date-time are whatever
     * text the caller supplied.
     */
    private String HawbNo;
    private String ShipperName;
    private String PickupNo;
    private String DisposeCode;
    private String TransDateTime;
    private String Latitude;
    private String Longitude;
    private String Signature;
    private String ImageShot;
    private String Remarks;
    private String UpdateTimeZoneId;
    private String UpdateUserId;
    private String AttemptNoteNo;
    private String IdNo;
    private String Consignee;
    private String MobileUserId;
    private String JobType;
    private String DataHawbNo;

    public String getDataHawbNo() {
        return DataHawbNo;
    }

    public void setDataHawbNo(String dataHawbNo) {
        DataHawbNo = dataHawbNo;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public String getMobileUserId() {
        return MobileUserId;
    }

    public void setMobileUserId(String mobileUserId) {
        MobileUserId = mobileUserId;
    }

    /**
     * Leaves every field null; callers fill the record through the setters before parceling it.
     */
    public MobileTrans() {

    }

    public String getShipperName() {
        return ShipperName;
    }

    public void setShipperName(String shipperName) {
        ShipperName = shipperName;
    }

    public String getPickupNo() {
        return PickupNo;
    }

    public void setPickupNo(String pickupNo) {
        PickupNo = pickupNo;
    }

    public String getHawbNo() {
        return HawbNo;
    }

    public void setHawbNo(String hawbNo) {
        HawbNo = hawbNo;
    }

    public String getTransDateTime() {
        return TransDateTime;
    }

    public void setTransDateTime(String transDateTime) {
        TransDateTime = transDateTime;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getDisposeCode() {
        return DisposeCode;
    }

    public void setDisposeCode(String disposeCode) {
        DisposeCode = disposeCode;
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

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getImageShot() {
        return ImageShot;
    }

    public void setImageShot(String imageShot) {
        ImageShot = imageShot;
    }

    public String getUpdateTimeZoneId() {
        return UpdateTimeZoneId;
    }

    public void setUpdateTimeZoneId(String updateTimeZoneId) {
        UpdateTimeZoneId = updateTimeZoneId;
    }

    public String getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        UpdateUserId = updateUserId;
    }

    public String getAttemptNoteNo() {
        return AttemptNoteNo;
    }

    public void setAttemptNoteNo(String attemptNoteNo) {
        AttemptNoteNo = attemptNoteNo;
    }

    public String getIdNo() {
        return IdNo;
    }

    public void setIdNo(String idNo) {
        IdNo = idNo;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    /**
     * Returns 0 because the record writes only strings and no file descriptors, so no special
     * marshalling flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eighteen fields in a fixed order that does not follow the declaration order:
     * ShipperName comes last, after DataHawbNo. Parcel strings carry no names, so any change here
     * must be mirrored in MobileTrans(Parcel); otherwise every later value would be read into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.HawbNo);
        dest.writeString(this.PickupNo);
        dest.writeString(this.DisposeCode);
        dest.writeString(this.TransDateTime);
        dest.writeString(this.Latitude);
        dest.writeString(this.Longitude);
        dest.writeString(this.Signature);
        dest.writeString(this.ImageShot);
        dest.writeString(this.Remarks);
        dest.writeString(this.UpdateTimeZoneId);
        dest.writeString(this.UpdateUserId);
        dest.writeString(this.AttemptNoteNo);
        dest.writeString(this.IdNo);
        dest.writeString(this.Consignee);
        dest.writeString(this.MobileUserId);
        dest.writeString(this.JobType);
        dest.writeString(this.DataHawbNo);
        dest.writeString(this.ShipperName);
    }

    /**
     * Reads the strings back in the same order writeToParcel wrote them, and a null written for an
     * unset field comes back as null. The constructor is protected, so outside code normally gets
     * instances through CREATOR.
     */
    protected MobileTrans(Parcel in) {
        this.HawbNo = in.readString();
        this.PickupNo = in.readString();
        this.DisposeCode = in.readString();
        this.TransDateTime = in.readString();
        this.Latitude = in.readString();
        this.Longitude = in.readString();
        this.Signature = in.readString();
        this.ImageShot = in.readString();
        this.Remarks = in.readString();
        this.UpdateTimeZoneId = in.readString();
        this.UpdateUserId = in.readString();
        this.AttemptNoteNo = in.readString();
        this.IdNo = in.readString();
        this.Consignee = in.readString();
        this.MobileUserId = in.readString();
        this.JobType = in.readString();
        this.DataHawbNo = in.readString();
        this.ShipperName = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds a MobileTrans
     * from a Parcel. createFromParcel delegates to the protected constructor, and newArray returns
     * an array whose slots are all null.
     */
    public static final Parcelable.Creator<MobileTrans> CREATOR = new Parcelable.Creator<MobileTrans>() {
        @Override
        public MobileTrans createFromParcel(Parcel source) {
            return new MobileTrans(source);
        }

        @Override
        public MobileTrans[] newArray(int size) {
            return new MobileTrans[size];
        }
    };
}
