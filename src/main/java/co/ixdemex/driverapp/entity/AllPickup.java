package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pickup of the combined to-do and completed list; type is "Todo" or "Pending".
 */
public class AllPickup implements Parcelable {

    private String pickup_numb;
    private String time;
    private String tel_no;
    private String customer_code;
    private String type;
    private String line1;
    private String line2;
    private String post_code;
    private String messages;
    private String error_code;

    public AllPickup() {
    }

    public String getPickup_numb() {
        return pickup_numb;
    }

    public void setPickup_numb(String pickup_numb) {
        this.pickup_numb = pickup_numb;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTel_no() {
        return tel_no;
    }

    public void setTel_no(String tel_no) {
        this.tel_no = tel_no;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pickup_numb);
        dest.writeString(this.time);
        dest.writeString(this.tel_no);
        dest.writeString(this.customer_code);
        dest.writeString(this.type);
        dest.writeString(this.line1);
        dest.writeString(this.line2);
        dest.writeString(this.post_code);
        dest.writeString(this.messages);
        dest.writeString(this.error_code);
    }

    protected AllPickup(Parcel in) {
        this.pickup_numb = in.readString();
        this.time = in.readString();
        this.tel_no = in.readString();
        this.customer_code = in.readString();
        this.type = in.readString();
        this.line1 = in.readString();
        this.line2 = in.readString();
        this.post_code = in.readString();
        this.messages = in.readString();
        this.error_code = in.readString();
    }

    public static final Creator<AllPickup> CREATOR = new Creator<AllPickup>() {
        @Override
        public AllPickup createFromParcel(Parcel source) {
            return new AllPickup(source);
        }

        @Override
        public AllPickup[] newArray(int size) {
            return new AllPickup[size];
        }
    };
}
