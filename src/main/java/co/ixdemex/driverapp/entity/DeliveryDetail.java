/*
 * Holds one delivery's consignee-side details as plain strings (address lines, contact numbers,
 * shipper, hawb_no, remarks, quantity and time, plus consignee, idno, signature and imageshot) so
 * they can be flattened into an Android Parcel and rebuilt from it. Setters and getters only store
 * and return references, with no checks, so any field may be null. writeToParcel and the protected
 * Parcel constructor must walk the same 18 fields in the same order. CREATOR is the entry point
 * the framework uses to rebuild an instance from that stream.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryDetail implements Parcelable {
    /**
     * consignee, idno, imageshot and signature are declared first but are written last in the
     * parcel, after c_post_code; declaration order has no effect on the stream.
     */
    private String consignee;
    private String idno;
    private String imageshot;
    private String signature;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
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

    public String getC_post_code() {
        return c_post_code;
    }

    public void setC_post_code(String c_post_code) {
        this.c_post_code = c_post_code;
    }

    /**
     * c_post_code is declared here yet is serialized fourteenth, right after total_quantity, so
     * moving this declaration changes nothing while moving its writeString line would.
     */
    private String c_post_code;
    private String c_city;
    private String c_contact_person;
    private String c_line1;

    public String getC_city() {
        return c_city;
    }

    public void setC_city(String c_city) {
        this.c_city = c_city;
    }

    public String getC_contact_person() {
        return c_contact_person;
    }

    public void setC_contact_person(String c_contact_person) {
        this.c_contact_person = c_contact_person;
    }

    public String getC_line1() {
        return c_line1;
    }

    public void setC_line1(String c_line1) {
        this.c_line1 = c_line1;
    }

    public String getC_line2() {
        return c_line2;
    }

    public void setC_line2(String c_line2) {
        this.c_line2 = c_line2;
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

    public String getC_tel_no1() {
        return c_tel_no1;
    }

    public void setC_tel_no1(String c_tel_no1) {
        this.c_tel_no1 = c_tel_no1;
    }

    public String getHawb_no() {
        return hawb_no;
    }

    public void setHawb_no(String hawb_no) {
        this.hawb_no = hawb_no;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity(String total_quantity) {
        this.total_quantity = total_quantity;
    }

    private String c_line2;
    private String c_line3;
    private String c_line4;
    private String c_mobile_no;
    private String c_tel_no1;
    private String hawb_no;
    private String remarks;
    private String shipper_name;
    private String time;
    /**
     * total_quantity is kept as a String, so a value like "3" travels through the parcel unparsed
     * and any arithmetic on it is left to the caller.
     */
    private String total_quantity;

    /**
     * Static accessor returning the same CREATOR instance that the framework reads through the
     * public field.
     */
    public static Creator<DeliveryDetail> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves all 18 fields null; callers fill them through setters before the object is parcelled.
     */
    public DeliveryDetail(){

    }

    @Override
    public int describeContents() {
        // Returning 0 reports that no file descriptors are embedded in the flattened object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout, because readString in the constructor pulls
        // values back strictly by position. Inserting, dropping or swapping a line without the
        // same change there shifts every later field; for example, signature would receive
        // imageshot's value. A null field written with writeString comes back as null from
        // readString.
        dest.writeString(this.c_city);
        dest.writeString(this.c_contact_person);
        dest.writeString(this.c_line1);
        dest.writeString(this.c_line2);
        dest.writeString(this.c_line3);
        dest.writeString(this.c_line4);
        dest.writeString(this.c_mobile_no);
        dest.writeString(this.c_tel_no1);
        dest.writeString(this.hawb_no);
        dest.writeString(this.remarks);
        dest.writeString(this.shipper_name);
        dest.writeString(this.time);
        dest.writeString(this.total_quantity);
        dest.writeString(this.c_post_code);
        dest.writeString(this.signature);
        dest.writeString(this.imageshot);
        dest.writeString(this.consignee);
        dest.writeString(this.idno);
    }

    /**
     * Rebuilds an instance by reading the 18 strings in exactly the order writeToParcel wrote
     * them. Because it is protected, code outside the package and subclasses reaches it only
     * through CREATOR.
     */
    protected DeliveryDetail(Parcel in) {
        this.c_city = in.readString();
        this.c_contact_person = in.readString();
        this.c_line1 = in.readString();
        this.c_line2 = in.readString();
        this.c_line3 = in.readString();
        this.c_line4 = in.readString();
        this.c_mobile_no = in.readString();
        this.c_tel_no1 = in.readString();
        this.hawb_no = in.readString();
        this.remarks = in.readString();
        this.shipper_name = in.readString();
        this.time = in.readString();
        this.total_quantity = in.readString();
        this.c_post_code = in.readString();
        this.signature = in.readString();
        this.imageshot = in.readString();
        this.consignee = in.readString();
        this.idno = in.readString();
    }

    /**
     * Required by Parcelable: the framework looks up this public static field to turn a Parcel
     * back into a DeliveryDetail.
     */
    public static final Parcelable.Creator<DeliveryDetail> CREATOR = new Parcelable.Creator<DeliveryDetail>() {
        @Override
        public DeliveryDetail createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the strings that
            // writeToParcel produced.
            return new DeliveryDetail(source);
        }

        @Override
        public DeliveryDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null, used when a typed array
            // of these objects is unparcelled.
            return new DeliveryDetail[size];
        }
    };
}
