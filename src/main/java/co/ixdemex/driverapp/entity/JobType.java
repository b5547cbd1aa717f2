/*
 * Carries six String values for one job record and parcels them so Android can pass the object
 * between components. writeToParcel and the Parcel constructor share one field order, and CREATOR
 * invokes that constructor. The no-argument constructor leaves every field null until its setter
 * runs.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JobType implements Parcelable {
    private String jobtype;
    private String Pickupno;

    private String error_code;

    private String number_of_item;

    private String tot_quantity;

    private String hawb_no;

    public String getHawb_no() {
        return hawb_no;
    }

    public void setHawb_no(String hawb_no) {
        this.hawb_no = hawb_no;
    }

    public static Creator<JobType> getCREATOR() {
        return CREATOR;
    }

    public String getTot_quantity() {
        return tot_quantity;
    }

    public void setTot_quantity(String tot_quantity) {
        this.tot_quantity = tot_quantity;
    }

    public String getNumber_of_item() {
        return number_of_item;
    }

    public void setNumber_of_item(String number_of_item) {
        this.number_of_item = number_of_item;
    }

    public String getPickupno() {
        return Pickupno;
    }

    public void setPickupno(String pickupno) {
        Pickupno = pickupno;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getJobtype() {
        return jobtype;
    }

    public void setJobtype(String jobtype) {
        this.jobtype = jobtype;
    }
    /**
     * Needed because the only other constructor takes a Parcel; all six fields start as null.
     */
    public JobType(){}
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The parcel order is jobtype, error_code, Pickupno, number_of_item, tot_quantity, hawb_no,
     * which differs from the declaration order. The Parcel constructor reads the same sequence,
     * and changing only one side shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jobtype);
        dest.writeString(this.error_code);
        dest.writeString(this.Pickupno);
        dest.writeString(this.number_of_item);
        dest.writeString(this.tot_quantity);
        dest.writeString(this.hawb_no);
    }

    protected JobType(Parcel in) {
        this.jobtype = in.readString();
        this.error_code = in.readString();
        this.Pickupno = in.readString();
        this.number_of_item = in.readString();
        this.tot_quantity = in.readString();
        this.hawb_no = in.readString();
    }

    public static final Parcelable.Creator<JobType> CREATOR = new Parcelable.Creator<JobType>() {
        @Override
        public JobType createFromParcel(Parcel source) {
            return new JobType(source);
        }

        @Override
        public JobType[] newArray(int size) {
            return new JobType[size];
        }
    };
}
