/*
 * Describes one dispose code entry as six strings: code_type, description, dispose_code and
 * jobType, plus error_code and messages. It makes that entry parcelable. writeToParcel and the
 * protected Parcel constructor share one fixed order, with jobType last. CREATOR, which getCREATOR
 * also returns, rebuilds instances from a Parcel.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DisposeCode implements Parcelable {

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDispose_code() {
        return dispose_code;
    }

    public void setDispose_code(String dispose_code) {
        this.dispose_code = dispose_code;
    }

    public static Creator<DisposeCode> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves all six strings null until setters assign them.
     */
    public DisposeCode() {
    }

    /**
     * Declaration order differs from parcel order: code_type, description and dispose_code are
     * written first, then error_code, messages and jobType.
     */
    private String error_code;
    private String messages;
    private String code_type;
    private String description;
    private String dispose_code;
    private String jobType;


    @Override
    public int describeContents() {
        // 0 reports no file descriptors in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString must have a matching readString at the same position in the
        // constructor, and a null is preserved as null.
        dest.writeString(this.code_type);
        dest.writeString(this.description);
        dest.writeString(this.dispose_code);
        dest.writeString(this.error_code);
        dest.writeString(this.messages);
        dest.writeString(this.jobType);
    }

    protected DisposeCode(Parcel in) {
        this.code_type = in.readString();
        this.description = in.readString();
        this.dispose_code = in.readString();
        this.error_code = in.readString();
        this.messages = in.readString();
        // jobType is read last because it is written last; moving only one of the two lines would
        // hand it another field's value.
        this.jobType = in.readString();
    }

    public static final Parcelable.Creator<DisposeCode> CREATOR = new Parcelable.Creator<DisposeCode>() {
        @Override
        public DisposeCode createFromParcel(Parcel source) {
            // Delegates to the protected constructor to read the six strings back in write order.
            return new DisposeCode(source);
        }

        @Override
        public DisposeCode[] newArray(int size) {
            return new DisposeCode[size];
        }
    };
}
