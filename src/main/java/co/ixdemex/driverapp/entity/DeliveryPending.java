/*
 * Carries one pending delivery record: consignee name, address and contact strings, shipment
 * identifiers such as hawb_no and manifest_no, package_type, time and tos_mode, plus error_code,
 * messages and a ResultStatus object. Fields are set and read through plain accessors with no
 * checks, so each may be null. For transfer through an Android Parcel, writeToParcel emits 21
 * strings and one nested Parcelable in a fixed sequence. The protected Parcel constructor, reached
 * through CREATOR, must consume that sequence in the same order.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryPending implements Parcelable {

    /**
     * consignee_name is declared apart from the other fields but is the first value in the parcel
     * stream.
     */
    private String consignee_name;

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getC_city() {
        return c_city;
    }

    public void setC_city(String c_city) {
        this.c_city = c_city;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public String getC_country_code() {
        return c_country_code;
    }

    public void setC_country_code(String c_country_code) {
        this.c_country_code = c_country_code;
    }

    public String getC_email() {
        return c_email;
    }

    public void setC_email(String c_email) {
        this.c_email = c_email;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getC_line3() {
        return c_line3;
    }

    public void setC_line3(String c_line3) {
        this.c_line3 = c_line3;
    }

    public String getC_line4() {
        return c_line4;
    }

    public void setC_line4(String c_line4) {
        this.c_line4 = c_line4;
    }

    public String getC_mobile_no() {
        return c_mobile_no;
    }

    public void setC_mobile_no(String c_mobile_no) {
        this.c_mobile_no = c_mobile_no;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getC_state() {
        return c_state;
    }

    public void setC_state(String c_state) {
        this.c_state = c_state;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getTel_no() {
        return tel_no;
    }

    public void setTel_no(String tel_no) {
        this.tel_no = tel_no;
    }

    public String getC_tel_no2() {
        return c_tel_no2;
    }

    public void setC_tel_no2(String c_tel_no2) {
        this.c_tel_no2 = c_tel_no2;
    }

    public String getHawb_no() {
        return hawb_no;
    }

    public void setHawb_no(String hawb_no) {
        this.hawb_no = hawb_no;
    }

    public String getManifest_no() {
        return manifest_no;
    }

    public void setManifest_no(String manifest_no) {
        this.manifest_no = manifest_no;
    }

    public String getPackage_type() {
        return package_type;
    }

    public void setPackage_type(String package_type) {
        this.package_type = package_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTos_mode() {
        return tos_mode;
    }

    public void setTos_mode(String tos_mode) {
        this.tos_mode = tos_mode;
    }

    /**
     * The backing fields sit below the accessors; their declaration order is independent of the
     * parcel order, which writeToParcel alone fixes.
     */
    private String c_city;
    private String customer_code;
    private String c_country_code;
    private String c_email;
    private String line1;
    private String line2;
    private String c_line3;
    private String c_line4;
    private String c_mobile_no;
    private String post_code;
    private String c_state;
    private String error_code;
    /**
     * resultStatus is the only non-String field and is nested as a Parcelable, so ResultStatus
     * must itself implement Parcelable for writeParcelable to accept it.
     */
    private ResultStatus resultStatus;
    private String messages;

    /**
     * tel_no through tos_mode follow messages in the stream, so they are read only after the
     * nested ResultStatus has been fully consumed.
     */
    private String tel_no;
    private String c_tel_no2;
    private String hawb_no;
    private String manifest_no;
    private String package_type;
    private String time;
    private String tos_mode;

    @Override
    public int describeContents() {
        // 0 reports that this object flattens no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString appends one value. A null field is written as a null marker and
        // readString restores it as null, so missing data round-trips as null rather than as an
        // empty string.
        dest.writeString(this.consignee_name);
        dest.writeString(this.c_city);
        dest.writeString(this.customer_code);
        dest.writeString(this.c_country_code);
        dest.writeString(this.c_email);
        dest.writeString(this.line1);
        dest.writeString(this.line2);
        dest.writeString(this.c_line3);
        dest.writeString(this.c_line4);
        dest.writeString(this.c_mobile_no);
        dest.writeString(this.post_code);
        dest.writeString(this.c_state);
        dest.writeString(this.error_code);
        // writeParcelable records the object's class name before its contents, so the reader can
        // find its CREATOR. When resultStatus is null, only a null marker is written and
        // readParcelable later returns null.
        dest.writeParcelable(this.resultStatus, flags);
        dest.writeString(this.messages);

        // After the nested object, writing resumes with plain strings; the blank line marks no
        // break, and the stream is one continuous sequence of 22 values.
        dest.writeString(this.tel_no);
        dest.writeString(this.c_tel_no2);
        dest.writeString(this.hawb_no);
        dest.writeString(this.manifest_no);
        dest.writeString(this.package_type);
        dest.writeString(this.time);
        dest.writeString(this.tos_mode);
    }

    /**
     * This no-arg constructor leaves every field null, resultStatus included, until setters
     * populate it.
     */
    public DeliveryPending() {
    }

    /**
     * Reads follow the write order exactly.
     */
    protected DeliveryPending(Parcel in) {
        // Position 1 of 22. Each readString advances the parcel's read cursor, so every value
        // depends on all earlier reads having matched the writer.
        this.consignee_name = in.readString();
        this.c_city = in.readString();
        this.customer_code = in.readString();
        this.c_country_code = in.readString();
        this.c_email = in.readString();
        this.line1 = in.readString();
        this.line2 = in.readString();
        this.c_line3 = in.readString();
        this.c_line4 = in.readString();
        this.c_mobile_no = in.readString();
        this.post_code = in.readString();
        this.c_state = in.readString();
        this.error_code = in.readString();
        // The class loader passed here resolves the class name that writeParcelable stored, so the
        // nested ResultStatus can be instantiated when the parcel is read.
        this.resultStatus = in.readParcelable(ResultStatus.class.getClassLoader());
        this.messages = in.readString();
        this.tel_no = in.readString();
        this.c_tel_no2 = in.readString();
        this.hawb_no = in.readString();
        this.manifest_no = in.readString();
        this.package_type = in.readString();
        this.time = in.readString();
        // This is the last value; if writer and reader ever disagree in count, this read returns
        // whatever follows in the Parcel instead of tos_mode.
        this.tos_mode = in.readString();
    }

    /**
     * The public static CREATOR field that the framework requires to rebuild DeliveryPending
     * objects from a Parcel.
     */
    public static final Creator<DeliveryPending> CREATOR = new Creator<DeliveryPending>() {
        @Override
        public DeliveryPending createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which reads all 22 values in write
            // order.
            return new DeliveryPending(source);
        }

        @Override
        public DeliveryPending[] newArray(int size) {
            // Produces an array of nulls of the given length, for unparcelling arrays of this
            // type.
            return new DeliveryPending[size];
        }
    };
}
