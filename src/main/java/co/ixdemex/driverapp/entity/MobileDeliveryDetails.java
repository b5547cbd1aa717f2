/*
 * Holds 23 String fields for one record and converts it to and from an Android Parcel. The fields
 * include a contact name, four address lines, city, state, post code, country code and two phone
 * numbers (all prefixed with C), plus status, error and message text. The public no-argument
 * constructor leaves every field null for the setters to fill, while the protected Parcel
 * constructor, reached through CREATOR, restores a copy written by writeToParcel. Both sides of
 * the parcel walk the fields in declaration order.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileDeliveryDetails implements Parcelable {
    private String HawbNo;
    private String MobileUserId;
    private String TransDateTime;
    private String CContctPerson;
    private String CLine1;
    private String CLine2;

    private String CLine3;
    private String CLine4;
    private String CCity;
    private String CState;
    private String CPostCode;
    private String CCountryCode;
    private String CTelNo1;
    private String CMobileNo;
    private String Remarks;
    /**
     * A plain String that shares its name with the JobType class in this package. It holds no
     * JobType object and is parceled as ordinary text.
     */
    private String JobType;
    private String CheckpointCode;
    private String Status;

    /**
     * ErrorCode and Messages are carried like any other field; nothing in this class reacts to
     * their values.
     */
    private String ErrorCode;

    private String Messages;

    private String Time;

    /**
     * Stored as text, and no method here parses it, so a numeric string such as "12" and any other
     * string are handled alike.
     */
    private String TotalQuantity;

    private String id;

    /**
     * Lets callers build an empty object alongside the Parcel constructor; all 23 fields begin as
     * null.
     */
    public MobileDeliveryDetails(){

    }
    public String getCLine4() {
        return CLine4;
    }

    public void setCLine4(String CLine4) {
        this.CLine4 = CLine4;
    }

    public String getCLine3() {
        return CLine3;
    }

    public void setCLine3(String CLine3) {
        this.CLine3 = CLine3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getTotalQuantity() {
        return TotalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        TotalQuantity = totalQuantity;
    }

    /**
     * Time and TransDateTime are separate fields, both kept as raw strings with no format
     * enforced.
     */
    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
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

    public String getCContctPerson() {
        return CContctPerson;
    }

    public void setCContctPerson(String CContctPerson) {
        this.CContctPerson = CContctPerson;
    }

    public String getCLine1() {
        return CLine1;
    }

    public void setCLine1(String CLine1) {
        this.CLine1 = CLine1;
    }

    public String getCLine2() {
        return CLine2;
    }

    public void setCLine2(String CLine2) {
        this.CLine2 = CLine2;
    }

    public String getCCity() {
        return CCity;
    }

    public void setCCity(String CCity) {
        this.CCity = CCity;
    }

    public String getCState() {
        return CState;
    }

    public void setCState(String CState) {
        this.CState = CState;
    }

    public String getCPostCode() {
        return CPostCode;
    }

    public void setCPostCode(String CPostCode) {
        this.CPostCode = CPostCode;
    }

    public String getCCountryCode() {
        return CCountryCode;
    }

    public void setCCountryCode(String CCountryCode) {
        this.CCountryCode = CCountryCode;
    }

    public String getCTelNo1() {
        return CTelNo1;
    }

    public void setCTelNo1(String CTelNo1) {
        this.CTelNo1 = CTelNo1;
    }

    public String getCMobileNo() {
        return CMobileNo;
    }

    public void setCMobileNo(String CMobileNo) {
        this.CMobileNo = CMobileNo;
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
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 23 strings in declaration order, from HawbNo to id, and ignores flags. A null field
     * is written as a null string and comes back as null, so a partly filled object round-trips
     * unchanged. Any new field must be written and read at matching positions; otherwise every
     * later value shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.HawbNo);
        dest.writeString(this.MobileUserId);
        dest.writeString(this.TransDateTime);
        dest.writeString(this.CContctPerson);
        dest.writeString(this.CLine1);
        dest.writeString(this.CLine2);
        dest.writeString(this.CLine3);
        dest.writeString(this.CLine4);
        dest.writeString(this.CCity);
        dest.writeString(this.CState);
        dest.writeString(this.CPostCode);
        dest.writeString(this.CCountryCode);
        dest.writeString(this.CTelNo1);
        dest.writeString(this.CMobileNo);
        dest.writeString(this.Remarks);
        dest.writeString(this.JobType);
        dest.writeString(this.CheckpointCode);
        dest.writeString(this.Status);
        dest.writeString(this.ErrorCode);
        dest.writeString(this.Messages);
        dest.writeString(this.Time);
        dest.writeString(this.TotalQuantity);
        dest.writeString(this.id);
    }

    /**
     * Mirrors writeToParcel step for step. For example, the 16th string read becomes JobType and
     * the 23rd becomes id, matching their write positions.
     */
    protected MobileDeliveryDetails(Parcel in) {
        this.HawbNo = in.readString();
        this.MobileUserId = in.readString();
        this.TransDateTime = in.readString();
        this.CContctPerson = in.readString();
        this.CLine1 = in.readString();
        this.CLine2 = in.readString();
        this.CLine3 = in.readString();
        this.CLine4 = in.readString();
        this.CCity = in.readString();
        this.CState = in.readString();
        this.CPostCode = in.readString();
        this.CCountryCode = in.readString();
        this.CTelNo1 = in.readString();
        this.CMobileNo = in.readString();
        this.Remarks = in.readString();
        this.JobType = in.readString();
        this.CheckpointCode = in.readString();
        this.Status = in.readString();
        this.ErrorCode = in.readString();
        this.Messages = in.readString();
        this.Time = in.readString();
        this.TotalQuantity = in.readString();
        this.id = in.readString();
    }

    /**
     * Android uses this public static CREATOR to recreate MobileDeliveryDetails from a Parcel;
     * createFromParcel simply delegates to the protected constructor.
     */
    public static final Parcelable.Creator<MobileDeliveryDetails> CREATOR = new Parcelable.Creator<MobileDeliveryDetails>() {
        @Override
        public MobileDeliveryDetails createFromParcel(Parcel source) {
            return new MobileDeliveryDetails(source);
        }

        @Override
        public MobileDeliveryDetails[] newArray(int size) {
            return new MobileDeliveryDetails[size];
        }
    };
}
