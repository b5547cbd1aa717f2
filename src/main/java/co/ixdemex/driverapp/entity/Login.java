/*
 * Holds the login reply so a parser can fill it field by field. It is Parcelable, with
 * ResultStatus nested inside.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the login call: message, error code, the driver's MobileUserId and the same status as
 * a ResultStatus.
 */
public class Login implements Parcelable {

    private String messages;
    private String error_code;
    private String MobileUserId;
    private ResultStatus resultStatus;

    public Login() {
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

    public String getMobileUserId() {
        return MobileUserId;
    }

    public void setMobileUserId(String mobileUserId) {
        MobileUserId = mobileUserId;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four writes must match the constructor's four reads in order: messages, error_code,
        // MobileUserId, then the nested status.
        dest.writeString(this.messages);
        dest.writeString(this.error_code);
        dest.writeString(this.MobileUserId);
        // writeParcelable records the class name, so reading it back needs a class loader that can
        // find ResultStatus; a null status is written as null and read back as null.
        dest.writeParcelable(this.resultStatus, flags);
    }

    protected Login(Parcel in) {
        this.messages = in.readString();
        this.error_code = in.readString();
        this.MobileUserId = in.readString();
        this.resultStatus = in.readParcelable(ResultStatus.class.getClassLoader());
    }

    public static final Creator<Login> CREATOR = new Creator<Login>() {
        @Override
        public Login createFromParcel(Parcel source) {
            return new Login(source);
        }

        @Override
        public Login[] newArray(int size) {
            return new Login[size];
        }
    };
}
