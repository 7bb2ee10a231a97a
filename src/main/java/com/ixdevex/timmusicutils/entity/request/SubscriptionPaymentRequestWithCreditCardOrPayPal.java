/*
 * Carries a subscription payment request as five values that Gson serialises under the keys given
 * in @SerializedName. The constructor sets them all directly, the accessors expose them one by
 * one, and toString builds a one-line summary.
 */
package com.ixdevex.timmusicutils.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionPaymentRequestWithCreditCardOrPayPal implements Serializable {

    /**
     * Fixed serialisation id: instances written with a different value will not deserialise into
     * this class.
     */
    private static final long serialVersionUID = 1769689883230052286L;

    /**
     * typeId is a boxed Integer, so it may be null. By default Gson leaves a null field out of the
     * JSON rather than writing null.
     */
    @SerializedName("typeId")
    @Expose
    private Integer typeId;

    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("paymentAlias")
    @Expose
    private String paymentAlias;

    @SerializedName("paymentInvoiceAlias")
    @Expose
    private String paymentInvoiceAlias;

    /**
     * Assigns the fields directly rather than through the setters, so a setter overridden in a
     * subclass does not run during construction.
     */
    public SubscriptionPaymentRequestWithCreditCardOrPayPal(Integer typeId, String endDate, String username, String paymentAlias, String paymentInvoiceAlias){
        this.typeId = typeId;
        this.endDate = endDate;
        this.username = username;
        this.paymentAlias = paymentAlias;
        this.paymentInvoiceAlias = paymentInvoiceAlias;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SubscriptionPaymentRequestWithCreditCardOrPayPal{");
        // typeId is appended without quotes, while the strings get single quotes. For example,
        // typeId 2 and username "u" give typeId=2, username='u'.
        sb.append("typeId=").append(typeId);
        sb.append(", endDate='").append(endDate).append('\'');
        sb.append(", username='").append(username).append('\'');
        sb.append(", paymentAlias='").append(paymentAlias).append('\'');
        sb.append(", paymentInvoiceAlias='").append(paymentInvoiceAlias).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPaymentAlias() {
        return paymentAlias;
    }

    public String getPaymentInvoiceAlias() {
        return paymentInvoiceAlias;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getUsername() {
        return username;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPaymentAlias(String paymentAlias) {
        this.paymentAlias = paymentAlias;
    }

    public void setPaymentInvoiceAlias(String paymentInvoiceAlias) {
        this.paymentInvoiceAlias = paymentInvoiceAlias;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
