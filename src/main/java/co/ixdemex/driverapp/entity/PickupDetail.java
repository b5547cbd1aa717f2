/*
 * Holds seventeen package-private String fields with getters and setters, and flattens them into
 * an Android Parcel and back through writeToParcel, the Parcel constructor and CREATOR. The
 * s_-prefixed fields, the time, the item count and the signature and image values are all kept as
 * raw text with no parsing. The writer and reader share a field order that differs from the
 * declaration order, so both must be edited together.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PickupDetail implements Parcelable {

    /**
     * These fields have no access modifier, so other classes in this package can read or set them
     * directly without the accessors. All of them start as null.
     */
    String number_of_items;
    String pickup_no;
    String remarks;
    String shipper_name;
    String s_city;
    String s_contact_person;
    /**
     * Declares eleven separate String fields on one line. Of these, signature, imageshot and
     * hawbno sit at different positions in the Parcel than they do here.
     */
    String s_line1,s_line2,s_line3,s_line4,s_mobile_no,s_post_code,s_telp_no,time,hawbno,signature,imageshot;

    public String getHawbno() {
        return hawbno;
    }

    public void setHawbno(String hawbno) {
        this.hawbno = hawbno;
    }

    public String getImageshot() {
        return imageshot;
    }

    public void setImageshot(String imageshot) {
        this.imageshot = imageshot;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getNumber_of_items() {
        return number_of_items;
    }

    public void setNumber_of_items(String number_of_items) {
        this.number_of_items = number_of_items;
    }

    public String getPickup_no() {
        return pickup_no;
    }

    public void setPickup_no(String pickup_no) {
        this.pickup_no = pickup_no;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShipper_name() {
        return shipper_name;
    }

    public void setShipper_name(String shipper_name) {
        this.shipper_name = shipper_name;
    }

    public String getS_city() {
        return s_city;
    }

    public void setS_city(String s_city) {
        this.s_city = s_city;
    }

    public String getS_contact_person() {
        return s_contact_person;
    }

    public void setS_contact_person(String s_contact_person) {
        this.s_contact_person = s_contact_person;
    }

    public String getS_line1() {
        return s_line1;
    }

    public void setS_line1(String s_line1) {
        this.s_line1 = s_line1;
    }

    public String getS_line2() {
        return s_line2;
    }

    public void setS_line2(String s_line2) {
        this.s_line2 = s_line2;
    }

    public String getS_line3() {
        return s_line3;
    }

    public void setS_line3(String s_line3) {
        this.s_line3 = s_line3;
    }

    public String getS_line4() {
        return s_line4;
    }

    public void setS_line4(String s_line4) {
        this.s_line4 = s_line4;
    }

    public String getS_mobile_no() {
        return s_mobile_no;
    }

    public void setS_mobile_no(String s_mobile_no) {
        this.s_mobile_no = s_mobile_no;
    }

    public String getS_post_code() {
        return s_post_code;
    }

    public void setS_post_code(String s_post_code) {
        this.s_post_code = s_post_code;
    }

    public String getS_telp_no() {
        return s_telp_no;
    }

    public void setS_telp_no(String s_telp_no) {
        this.s_telp_no = s_telp_no;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the same CREATOR object as the static field, for callers that use a method.
     */
    public static Creator<PickupDetail> getCREATOR() {
        return CREATOR;
    }

    public PickupDetail() {
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen strings in this order: the first ten fields as declared, then signature and
     * imageshot, then the phone numbers, post code and time, and hawbno last. For example, the
     * eleventh value in the Parcel is signature, not s_mobile_no, so PickupDetail(Parcel) must
     * read in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.number_of_items);
        dest.writeString(this.pickup_no);
        dest.writeString(this.remarks);
        dest.writeString(this.shipper_name);
        dest.writeString(this.s_city);
        dest.writeString(this.s_contact_person);
        dest.writeString(this.s_line1);
        dest.writeString(this.s_line2);
        dest.writeString(this.s_line3);
        dest.writeString(this.s_line4);
        dest.writeString(this.signature);
        dest.writeString(this.imageshot);
        dest.writeString(this.s_mobile_no);
        dest.writeString(this.s_post_code);
        dest.writeString(this.s_telp_no);
        dest.writeString(this.time);
        dest.writeString(this.hawbno);

    }

    /**
     * Mirrors writeToParcel position for position; a null written for an unset field is read back
     * as null.
     */
    protected PickupDetail(Parcel in) {
        this.number_of_items = in.readString();
        this.pickup_no = in.readString();
        this.remarks = in.readString();
        this.shipper_name = in.readString();
        this.s_city = in.readString();
        this.s_contact_person = in.readString();
        this.s_line1 = in.readString();
        this.s_line2 = in.readString();
        this.s_line3 = in.readString();
        this.s_line4 = in.readString();
        this.signature = in.readString();
        this.imageshot = in.readString();
        this.s_mobile_no = in.readString();
        this.s_post_code = in.readString();
        this.s_telp_no = in.readString();
        this.time = in.readString();
        this.hawbno = in.readString();

    }

    /**
     * Android finds this field by the name CREATOR when unparceling. createFromParcel calls the
     * protected constructor, and newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<PickupDetail> CREATOR = new Parcelable.Creator<PickupDetail>() {
        @Override
        public PickupDetail createFromParcel(Parcel source) {
            return new PickupDetail(source);
        }

        @Override
        public PickupDetail[] newArray(int size) {
            return new PickupDetail[size];
        }
    };
}
