/*
 * Describes one completed job and carries it between Android components as a Parcelable. It holds
 * a number, time, type, contact number, customer name, two address lines, post code, a message and
 * an error code. These are AllJob's fields without checkpoint, but the parcel order here starts
 * with number, time and type, so a parcel written by one class cannot be read by the other.
 * Setters fill the object after the no-argument constructor; writeToParcel and the Parcel
 * constructor move all ten strings in one order, and CREATOR rebuilds it.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AllJobCompleted implements Parcelable {

    /**
     * All fields are strings and stay null until set.
     */
    private String number;
    private String time;
    private String type;
    private String telp_numb;
    private String cus_name;
    private String line1;
    private String line2;
    private String post_code;
    private String messages;
    private String error_code;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTelp_numb() {
        return telp_numb;
    }

    public void setTelp_numb(String telp_numb) {
        this.telp_numb = telp_numb;
    }

    public String getCus_name() {
        return cus_name;
    }

    public void setCus_name(String cus_name) {
        this.cus_name = cus_name;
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

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    /**
     * Returns the same object as the public CREATOR field.
     */
    public static Creator<AllJobCompleted> getCREATOR() {
        return CREATOR;
    }

    public AllJobCompleted() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout and must match AllJobCompleted(Parcel) line for
        // line.
        dest.writeString(this.number);
        dest.writeString(this.time);
        dest.writeString(this.type);
        dest.writeString(this.telp_numb);
        dest.writeString(this.cus_name);
        dest.writeString(this.line1);
        dest.writeString(this.line2);
        dest.writeString(this.post_code);
        dest.writeString(this.messages);
        dest.writeString(this.error_code);
    }

    /**
     * Reads the ten strings in the order writeToParcel wrote them; null values come back as null.
     */
    protected AllJobCompleted(Parcel in) {
        this.number = in.readString();
        this.time = in.readString();
        this.type = in.readString();
        this.telp_numb = in.readString();
        this.cus_name = in.readString();
        this.line1 = in.readString();
        this.line2 = in.readString();
        this.post_code = in.readString();
        this.messages = in.readString();
        this.error_code = in.readString();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<AllJobCompleted> CREATOR = new Parcelable.Creator<AllJobCompleted>() {
        @Override
        public AllJobCompleted createFromParcel(Parcel source) {
            return new AllJobCompleted(source);
        }

        @Override
        public AllJobCompleted[] newArray(int size) {
            return new AllJobCompleted[size];
        }
    };
}
