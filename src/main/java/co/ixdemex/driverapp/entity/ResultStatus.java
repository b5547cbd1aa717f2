/*
 * Two-string status holder that other Parcelables can nest, as Login does through writeParcelable
 * and readParcelable.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Error code and message of a server answer.
 */
public class ResultStatus implements Parcelable {

    private String error_code;
    private String message;

    public ResultStatus() {
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // error_code is written before message, and the constructor below reads them in that same
        // order.
        dest.writeString(this.error_code);
        dest.writeString(this.message);
    }

    protected ResultStatus(Parcel in) {
        this.error_code = in.readString();
        this.message = in.readString();
    }

    /**
     * readParcelable looks up this static CREATOR field by reflection to rebuild the object, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<ResultStatus> CREATOR = new Creator<ResultStatus>() {
        @Override
        public ResultStatus createFromParcel(Parcel source) {
            return new ResultStatus(source);
        }

        @Override
        public ResultStatus[] newArray(int size) {
            return new ResultStatus[size];
        }
    };
}
