/*
 * Plain data holder for one delivery runsheet record: id and order number, transaction and update
 * timestamps, and user, HAWB and manifest strings. Each field has a getter and setter pair that
 * stores or returns it unchanged, with no validation or conversion.
 */
package co.ixdemex.driverapp.model;

import java.util.Date;

public class DeliveryRunsheet {

    /**
     * Boxed Integer, so id and order number are null until set, and unboxing a null into int
     * throws.
     */
    private Integer id;
    private Integer ORDER_NO;

    private Date TRANS_DATETIME;

    private String MOBILE_USER_ID;
    private String HAWB_NO;
    private String MANIFEST_NO;
    private Date UPDATE_DATE;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderNo() {
        return ORDER_NO;
    }

    public void setOrderNo(Integer ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    /**
     * Returns the stored Date itself, so a caller changing it changes this record.
     */
    public Date getTransDateTime() {
        return TRANS_DATETIME;
    }

    public void setTransDateTime(Date TRANS_DATETIME) {
        this.TRANS_DATETIME = TRANS_DATETIME;
    }

    /**
     * Accessor for MOBILE_USER_ID.
     */
    public String getMobileUserId() {
        return MOBILE_USER_ID;
    }

    public void setMobileUserId(String MOBILE_USER_ID) {
        this.MOBILE_USER_ID = MOBILE_USER_ID;
    }

    public String getHawbNo() {
        return HAWB_NO;
    }

    public void setHawbNo(String HAWB_NO) {
        this.HAWB_NO = HAWB_NO;
    }

    public String getManifestNo() {
        return MANIFEST_NO;
    }

    public void setManifestNo(String MANIFEST_NO) {
        this.MANIFEST_NO = MANIFEST_NO;
    }

    public Date getUpdateDate() {
        return UPDATE_DATE;
    }

    public void setUpdateDate(Date UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }
}
