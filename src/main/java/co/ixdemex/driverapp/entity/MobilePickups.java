/*
 * Holds 25 String fields for one record and moves them through an Android Parcel. The fields
 * include S-prefixed contact and address fields, shipper name, pickup number, status, error and
 * message text, and an item count. Objects are either built empty with the no-argument constructor
 * and filled by setters, or restored by CREATOR through the protected Parcel constructor.
 * writeToParcel and that constructor share one fixed order, which starts with id even though id is
 * declared late among the fields.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MobilePickups implements Parcelable {
    private String HawbNo;
    private String MobileUserId;
    private String TransDateTime;
    private String SContctPerson;
    private String SLine1;
    private String SLine2;

    /**
     * SLine3 and SLine4 are parceled right after SLine1 and SLine2, which keeps the four address
     * lines together in the parcel.
     */
    private String SLine3;
    private String SLine4;
    private String SCity;
    private String SState;
    private String SPostCode;
    private String SCountryCode;
    private String STelNo1;
    private String SMobileNo;
    private String Remarks;
    /**
     * A String field, not the JobType class of this package; it is the 17th string in the parcel.
     */
    private String JobType;
    private String CheckpointCode;
    private String Status;

    private String PickupNo;

    private String ShipperName;

    private String Time;

    private String ErrorCode;

    private String Messages;

    /**
     * NumberOfItems is text like every other field, and nothing here checks that it holds a
     * number.
     */
    private String NumberOfItems;

    public String getSLine3() {
        return SLine3;
    }

    public void setSLine3(String SLine3) {
        this.SLine3 = SLine3;
    }

    public String getSLine4() {
        return SLine4;
    }

    public void setSLine4(String SLine4) {
        this.SLine4 = SLine4;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id is declared after its accessors but written first in the parcel. Moving this declaration
     * changes nothing, whereas moving its write or its read does.
     */
    private String id;

    public String getNumberOfItems() {
        return NumberOfItems;
    }

    public void setNumberOfItems(String numberOfItems) {
        NumberOfItems = numberOfItems;
    }

    public String getMessages() {
        return Messages;
    }

    public void setMessages(String messages) {
        Messages = messages;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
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

    public String getMobileUserId() {
        return MobileUserId;
    }

    public void setMobileUserId(String mobileUserId) {
        MobileUserId = mobileUserId;
    }

    public String getTransDateTime() {
        return TransDateTime;
    }

    public void setTransDateTime(String transDateTime) {
        TransDateTime = transDateTime;
    }

    public String getSContctPerson() {
        return SContctPerson;
    }

    public void setSContctPerson(String SContctPerson) {
        this.SContctPerson = SContctPerson;
    }

    public String getSLine1() {
        return SLine1;
    }

    public void setSLine1(String SLine1) {
        this.SLine1 = SLine1;
    }

    public String getSLine2() {
        return SLine2;
    }

    public void setSLine2(String SLine2) {
        this.SLine2 = SLine2;
    }

    public String getSCity() {
        return SCity;
    }

    public void setSCity(String SCity) {
        this.SCity = SCity;
    }

    public String getSState() {
        return SState;
    }

    public void setSState(String SState) {
        this.SState = SState;
    }

    public String getSPostCode() {
        return SPostCode;
    }

    public void setSPostCode(String SPostCode) {
        this.SPostCode = SPostCode;
    }

    public String getSCountryCode() {
        return SCountryCode;
    }

    public void setSCountryCode(String SCountryCode) {
        this.SCountryCode = SCountryCode;
    }

    public String getSTelNo1() {
        return STelNo1;
    }

    public void setSTelNo1(String STelNo1) {
        this.STelNo1 = STelNo1;
    }

    public String getSMobileNo() {
        return SMobileNo;
    }

    public void setSMobileNo(String SMobileNo) {
        this.SMobileNo = SMobileNo;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public String getCheckpointCode() {
        return CheckpointCode;
    }

    public void setCheckpointCode(String checkpointCode) {
        CheckpointCode = checkpointCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
    /**
     * Creates an object with all 25 fields null.
     */
    public MobilePickups(){

    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 25 strings, with id first and NumberOfItems last, and does not use flags. An object
     * with only PickupNo set writes 19 nulls, then the pickup number, then five more nulls, and it
     * reads back with only PickupNo non-null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.HawbNo);
        dest.writeString(this.MobileUserId);
        dest.writeString(this.TransDateTime);
        dest.writeString(this.SContctPerson);
        dest.writeString(this.SLine1);
        dest.writeString(this.SLine2);
        dest.writeString(this.SLine3);
        dest.writeString(this.SLine4);
        dest.writeString(this.SCity);
        dest.writeString(this.SState);
        dest.writeString(this.SPostCode);
        dest.writeString(this.SCountryCode);
        dest.writeString(this.STelNo1);
        dest.writeString(this.SMobileNo);
        dest.writeString(this.Remarks);
        dest.writeString(this.JobType);
        dest.writeString(this.CheckpointCode);
        dest.writeString(this.Status);
        dest.writeString(this.PickupNo);
        dest.writeString(this.ShipperName);
        dest.writeString(this.Time);
        dest.writeString(this.ErrorCode);
        dest.writeString(this.Messages);
        dest.writeString(this.NumberOfItems);
    }

    /**
     * Reads in the write order. Parcel entries carry no names, so a mismatch such as swapping id
     * and HawbNo on one side only would put each value in the other's field without any error.
     */
    protected MobilePickups(Parcel in) {
        this.id = in.readString();
        this.HawbNo = in.readString();
        this.MobileUserId = in.readString();
        this.TransDateTime = in.readString();
        this.SContctPerson = in.readString();
        this.SLine1 = in.readString();
        this.SLine2 = in.readString();
        this.SLine3 = in.readString();
        this.SLine4 = in.readString();
        this.SCity = in.readString();
        this.SState = in.readString();
        this.SPostCode = in.readString();
        this.SCountryCode = in.readString();
        this.STelNo1 = in.readString();
        this.SMobileNo = in.readString();
        this.Remarks = in.readString();
        this.JobType = in.readString();
        this.CheckpointCode = in.readString();
        this.Status = in.readString();
        this.PickupNo = in.readString();
        this.ShipperName = in.readString();
        this.Time = in.readString();
        this.ErrorCode = in.readString();
        this.Messages = in.readString();
        this.NumberOfItems = in.readString();
    }

    /**
     * Android locates this static field by its name CREATOR when unparceling; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<MobilePickups> CREATOR = new Parcelable.Creator<MobilePickups>() {
        @Override
        public MobilePickups createFromParcel(Parcel source) {
            return new MobilePickups(source);
        }

        @Override
        public MobilePickups[] newArray(int size) {
            return new MobilePickups[size];
        }
    };
}
