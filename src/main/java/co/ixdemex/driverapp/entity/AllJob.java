/*
 * Describes one job entry and moves it between Android components as a Parcelable. It holds a
 * time, contact number, customer name, two address lines, type, number, post code, a message, an
 * error code and a checkpoint. The object is filled through the setters after the no-argument
 * constructor. writeToParcel and the protected Parcel constructor carry all eleven strings in the
 * order they are declared, and CREATOR uses that to rebuild the object. Nothing is validated or
 * converted, so unset fields stay null through a round trip.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AllJob implements Parcelable {

    /**
     * Every field is a string, number included, so values keep leading zeros or letters exactly as
     * set.
     */
    private String time;
    private String telp_numb;
    private String cus_name;
    private String line1;
    private String line2;
    private String type;
    private String number;
    private String post_code;
    private String messages;
    private String error_code;
    private String checkpoint;

    public String getCheckpoint() {
        return checkpoint;
    }

    public void setCheckpoint(String checkpoint) {
        this.checkpoint = checkpoint;
    }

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

    /**
     * Returns the same object as the public CREATOR field.
     */
    public static Creator<AllJob> getCREATOR() {
        return CREATOR;
    }

    public AllJob() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout. AllJob(Parcel) must read the same eleven
        // strings in the same order, with checkpoint last in both.
        dest.writeString(this.time);
        dest.writeString(this.telp_numb);
        dest.writeString(this.cus_name);
        dest.writeString(this.line1);
        dest.writeString(this.line2);
        dest.writeString(this.type);
        dest.writeString(this.number);
        dest.writeString(this.post_code);
        dest.writeString(this.messages);
        dest.writeString(this.error_code);
        dest.writeString(this.checkpoint);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them. Swapping two lines would
     * quietly exchange their values, for example type and number.
     */
    protected AllJob(Parcel in) {
        this.time = in.readString();
        this.telp_numb = in.readString();
        this.cus_name = in.readString();
        this.line1 = in.readString();
        this.line2 = in.readString();
        this.type = in.readString();
        this.number = in.readString();
        this.post_code = in.readString();
        this.messages = in.readString();
        this.error_code = in.readString();
        this.checkpoint = in.readString();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<AllJob> CREATOR = new Parcelable.Creator<AllJob>() {
        @Override
        public AllJob createFromParcel(Parcel source) {
            return new AllJob(source);
        }

        @Override
        public AllJob[] newArray(int size) {
            return new AllJob[size];
        }
    };
}
