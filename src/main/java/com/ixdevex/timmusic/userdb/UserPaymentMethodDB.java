/*
 * Realm model for one stored payment method, whose class is created by the version 2 step of
 * UserDBMigration and linked from UserInfoDB through paymentMethodList.
 */
package com.ixdevex.timmusic.userdb;

import io.realm.RealmObject;

public class UserPaymentMethodDB extends RealmObject{

    /**
     * Field names and String types must match the columns created in UserDBMigration; renaming or
     * retyping one needs a new schema version and migration step.
     */
    private String paymentID;
    private String paymentType;
    private String expirationDate;
    private String paymentNumber;
    private String status;
    private String paymentAlias;


    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public UserPaymentMethodDB() {
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getPaymentAlias() {
        return paymentAlias;
    }

    public void setPaymentAlias(String paymentAlias) {
        this.paymentAlias = paymentAlias;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public void setPaymentNumber(String paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The output includes the payment number and expiration date in plain text.
        return "UserPaymentMethodDB{" +
                "paymentID='" + paymentID + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", paymentNumber='" + paymentNumber + '\'' +
                ", status='" + status + '\'' +
                ", paymentAlias='" + paymentAlias + '\'' +
                '}';
    }
}
