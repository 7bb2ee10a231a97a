/*
 * Copies response lists into new RealmLists for storage. Payment methods become
 * UserPaymentMethodDB objects field by field, while mobile numbers and invoice aliases pass
 * through one shared string helper. Each call builds a fresh list in the source's order and leaves
 * the input list unchanged.
 */
package com.ixdevex.timmusicutils.utils;

import com.ixdevex.timmusic.userdb.UserPaymentMethodDB;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserPaymentResponse;

import java.util.List;

import io.realm.RealmList;

/**
 * Turns the lists of a user-info response into the RealmLists that UserInfoDB stores.
 */
public class UserInfoRealmUtils {

    /**
     * The input must not be null, because the for-each loop would throw a NullPointerException. An
     * empty input gives an empty RealmList.
     */
    public static RealmList<UserPaymentMethodDB> createUserPaymentRealmList(List<UserPaymentResponse> userPaymentMethods) {
        RealmList<UserPaymentMethodDB> realmList = new RealmList<>();
        for (UserPaymentResponse userPayment : userPaymentMethods) {
            // One new database object is made for each entry, so two responses give a two-element
            // list in the same order.
            UserPaymentMethodDB paymentMethodDB = new UserPaymentMethodDB();
            paymentMethodDB.setPaymentID(userPayment.getPaymentID());
            paymentMethodDB.setPaymentType(userPayment.getPaymentType());
            paymentMethodDB.setExpirationDate(userPayment.getExpirationDate());
            paymentMethodDB.setPaymentNumber(userPayment.getPaymentNumber());
            paymentMethodDB.setStatus(userPayment.getStatus());
            paymentMethodDB.setPaymentAlias(userPayment.getPaymentAlias());
            realmList.add(paymentMethodDB);
        }
        return realmList;
    }

    public static RealmList<String> createMobileNumberRealmList(List<String> mobileNumbers) {
        return createStringRealmList(mobileNumbers);
    }

    public static RealmList<String> createPaymentInvoiceAliasList(List<String> paymentInvoiceAliases) {
        return createStringRealmList(paymentInvoiceAliases);
    }

    /**
     * Both public string methods delegate here, so a change affects mobile numbers and invoice
     * aliases alike.
     */
    private static RealmList<String> createStringRealmList(List<String> values) {
        RealmList<String> realmList = new RealmList<>();
        // A null list fails here, so callers must pass a non-null list.
        realmList.addAll(values);
        return realmList;
    }
}
