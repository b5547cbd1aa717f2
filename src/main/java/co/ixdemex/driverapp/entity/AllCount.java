/*
 * Holds nine dashboard counts as strings, pending, completed and failed for deliveries, for
 * pickups and for totals, and carries them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the fields in the same fixed order, and CREATOR is
 * the entry point Android uses to rebuild an instance. Values are stored exactly as set; nothing
 * here parses or adds them, so the totals are whatever a caller puts in.
 */
package co.ixdemex.driverapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AllCount implements Parcelable {

    /**
     * The counts are strings, so a caller must parse them before doing arithmetic; any field left
     * unset is null.
     */
    private String deliverypending;
    private String deliverycompleted;
    private String deliveryfailed;
    private String pickuppending;
    private String pickupcompleted;
    private String pickupfailed;
    private String totalpending;
    private String totalcompleted;
    private String totalfailed;

    // Alias for the pending delivery count
    public String getDatacount() {
        return deliverypending;
    }

    /**
     * Writes the same field as setDeliverypending, so whichever of the two setters runs last
     * decides the value.
     */
    public void setDatacount(String datacount) {
        this.deliverypending = datacount;
    }

    public AllCount() {
    }

    /**
     * Returns the same object as the public CREATOR field.
     */
    public static Creator<AllCount> getCREATOR() {
        return CREATOR;
    }

    public String getDeliverycompleted() {
        return deliverycompleted;
    }

    public void setDeliverycompleted(String deliverycompleted) {
        this.deliverycompleted = deliverycompleted;
    }

    public String getDeliveryfailed() {
        return deliveryfailed;
    }

    public void setDeliveryfailed(String deliveryfailed) {
        this.deliveryfailed = deliveryfailed;
    }

    public String getDeliverypending() {
        return deliverypending;
    }

    public void setDeliverypending(String deliverypending) {
        this.deliverypending = deliverypending;
    }

    public String getPickupcompleted() {
        return pickupcompleted;
    }

    public void setPickupcompleted(String pickupcompleted) {
        this.pickupcompleted = pickupcompleted;
    }

    public String getPickupfailed() {
        return pickupfailed;
    }

    public void setPickupfailed(String pickupfailed) {
        this.pickupfailed = pickupfailed;
    }

    public String getPickuppending() {
        return pickuppending;
    }

    public void setPickuppending(String pickuppending) {
        this.pickuppending = pickuppending;
    }

    public String getTotalcompleted() {
        return totalcompleted;
    }

    public void setTotalcompleted(String totalcompleted) {
        this.totalcompleted = totalcompleted;
    }

    public String getTotalfailed() {
        return totalfailed;
    }

    public void setTotalfailed(String totalfailed) {
        this.totalfailed = totalfailed;
    }

    public String getTotalpending() {
        return totalpending;
    }

    public void setTotalpending(String totalpending) {
        this.totalpending = totalpending;
    }

    @Override
    public int describeContents() {
        // Zero states that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in AllCount(Parcel) field for field. Swapping
        // two lines would put, say, the completed count into the pending field without any error.
        dest.writeString(this.deliverypending);
        dest.writeString(this.deliverycompleted);
        dest.writeString(this.deliveryfailed);
        dest.writeString(this.pickuppending);
        dest.writeString(this.pickupcompleted);
        dest.writeString(this.pickupfailed);
        dest.writeString(this.totalpending);
        dest.writeString(this.totalcompleted);
        dest.writeString(this.totalfailed);
    }

    /**
     * Reads the nine strings in the order writeToParcel wrote them; null strings come back as
     * null.
     */
    protected AllCount(Parcel in) {
        this.deliverypending = in.readString();
        this.deliverycompleted = in.readString();
        this.deliveryfailed = in.readString();
        this.pickuppending = in.readString();
        this.pickupcompleted = in.readString();
        this.pickupfailed = in.readString();
        this.totalpending = in.readString();
        this.totalcompleted = in.readString();
        this.totalfailed = in.readString();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<AllCount> CREATOR = new Parcelable.Creator<AllCount>() {
        @Override
        public AllCount createFromParcel(Parcel source) {
            return new AllCount(source);
        }

        @Override
        public AllCount[] newArray(int size) {
            return new AllCount[size];
        }
    };
}
