/*
 * Builds a CtaComplete from a composite response whose "subCalls" array holds several named
 * sub-call results. It first binds the whole element to CtaResponse through a plain Gson round
 * trip, which gives the top-level error and the sub-call errors. It then walks the raw "subCalls"
 * array a second time and binds each sub-call's "response" to a type chosen by its "name". A parse
 * failure is logged and leaves that result null, so one bad sub-call does not fail the whole
 * response. Finally every collected piece and the login type label go into a single CtaComplete.
 */
package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ixdevex.timmusicutils.entity.response.cta.CtaComplete;
import com.ixdevex.timmusicutils.entity.response.cta.CtaResponse;
import com.ixdevex.timmusicutils.entity.response.cta.CtaSubCall;
import com.ixdevex.timmusicutils.entity.response.cta.CtaSubCallAomToken;
import com.ixdevex.timmusicutils.entity.response.cta.CtaSubCallAutologin;
import com.ixdevex.timmusicutils.entity.response.cta.CtaSubCallUserDetail;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLoginResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntTokenResponse;
import com.ixdevex.timmusicutils.entity.response.error.CtaError;
import com.ixdevex.timmusicutils.entity.response.multidevice.MultiDeviceResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionsResponse;
import com.ixdevex.utilities.logs.CustomLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * custom deserializer for {@link CtaComplete} object
 */
public class CtaDeserializer implements JsonDeserializer<CtaComplete> {

    @Override
    public CtaComplete deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // A separate Gson without the registered adapters is used here, so the nested binds below
        // do not route back into this deserializer.
        Gson gson = new GsonBuilder().create();

        // The element is serialized back to text and parsed as CtaResponse to read the typed
        // top-level error and the sub-call list.
        CtaResponse ctaResponse = gson.fromJson(gson.toJson(json), CtaResponse.class);
        CtaError ctaError = ctaResponse.getError();
        CtaComplete ctaComplete;
        ArrayList<CtaError> subCallsErrors = new ArrayList<>();

        for (CtaSubCall subCall : ctaResponse.getSubCalls()) {

            gson.toJson(subCall.getResponse());

            // get errors
            if (subCall.getError() != null && subCall.getError().getTitle() != null && !subCall.getError().getTitle().isEmpty()) {
                subCallsErrors.add(subCall.getError());
            }
        }

        // These slots start empty or null and stay that way for any sub-call that is absent,
        // unnamed, unknown or fails to parse. A repeated name overwrites the earlier value.
        String loginType = "";
        CtaSubCallAutologin ctaSubCallAutologin = null;
        EntLoginResponse entLoginResponse = null;
        CtaSubCallUserDetail ctaSubCallUserDetail = null;
        CtaSubCallAomToken ctaSubCallAomToken = null;
        EntTokenResponse entTokenResponse = null;
        SubscriptionsResponse subscriptionsResponse = null;
        MultiDeviceResponse deviceResponse = null;

        // This reads the raw JSON rather than the CtaResponse objects, so each "response" can be
        // bound to a different class depending on "name".
        JsonArray array = json.getAsJsonObject().getAsJsonArray("subCalls");
        for (JsonElement element : array) {

            JsonObject object = element.getAsJsonObject();
            String name;
            JsonArray jsonArray = null;
            JsonObject jsonObject = null;

            // sub calls without a name are skipped
            if (object.has("name")) {
                name = object.get("name").getAsString();

                // Only getSubscription carries an array response; every other sub-call is read as
                // an object. A response of the wrong shape makes the cast throw, which is logged,
                // and the holder stays null.
                if (name.equals("getSubscription")) {

                    try {
                        jsonArray = object.getAsJsonArray("response");
                    } catch (Exception e) {
                        CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta responses array, no data for " + name + " with: " + e);
                    }
                } else {
                    try {
                        jsonObject = object.getAsJsonObject("response");
                    } catch (Exception e) {
                        CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta response, no data for " + name + " with: " + e);
                    }
                }

                // Each case binds the response to its own result type and logs OK or KO. A syntax
                // error is caught and logged, so parsing continues with the next sub-call.
                switch (name) {
                    case "autologin":
                        try {
                            ctaSubCallAutologin = gson.fromJson(jsonObject, CtaSubCallAutologin.class);
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta autologinResponse OK");
                        } catch (JsonSyntaxException e) {
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta autologinResponse KO " + e);
                        }
                        break;

                    case "getUserDetail":
                        try {
                            ctaSubCallUserDetail = gson.fromJson(jsonObject, CtaSubCallUserDetail.class);
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta userInfoResponse OK");
                        } catch (JsonSyntaxException e) {
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta userInfoResponse KO " + e);
                        }
                        break;

                    case "refreshToken":
                        try {
                            entTokenResponse = gson.fromJson(jsonObject, EntTokenResponse.class);
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta tokenResponse OK");
                        } catch (JsonSyntaxException e) {
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta tokenResponse KO " + e);
                        }
                        break;

                    case "getAOMToken":
                        try {
                            ctaSubCallAomToken = gson.fromJson(jsonObject, CtaSubCallAomToken.class);
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta aomTokenResponse OK");
                        } catch (JsonSyntaxException e) {
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta aomTokenResponse KO " + e);
                        }
                        break;

                    case "getSubscription":
                        try {
                            // Each array element is turned back into text and parsed as a
                            // Subscription. Because the result is assigned only after the loop,
                            // one bad element among three discards the whole list and leaves
                            // subscriptionsResponse unchanged.
                            ArrayList<Subscription> list = new ArrayList<>();
                            if (jsonArray != null) {
                                for (int j = 0; j < jsonArray.size(); j++) {
                                    Subscription subscription = gson.fromJson(jsonArray.get(j)
                                            .toString(), Subscription.class);
                                    list.add(subscription);
                                }
                            }
                            // When jsonArray is null, the response still gets an empty list
                            // instead of staying null.
                            subscriptionsResponse = new SubscriptionsResponse(list);
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta subscriptionResponse OK");
                        } catch (Exception e) {
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta subscriptionResponse KO " + e);
                        }
                        break;

                    case "addDevice":
                        try {
                            deviceResponse = gson.fromJson(jsonObject, MultiDeviceResponse.class);
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta deviceResponse OK");
                        } catch (JsonSyntaxException e) {
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta deviceResponse KO " + e);
                        }
                        break;

                    case "loginLight":
                    case "loginStrong":
                        // The label follows the sub-call name: loginLight gives "LOGIN LIGHT" and
                        // loginStrong gives "LOGIN STRONG". If both appear, the later one in the
                        // array decides the label and the login response.
                        loginType = name.equals("loginLight") ? "LOGIN LIGHT" : "LOGIN STRONG";
                        try {
                            entLoginResponse = gson.fromJson(jsonObject, EntLoginResponse.class);
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta entLoginResponse OK: " + name);
                        } catch (JsonSyntaxException e) {
                            CustomLog.d(CtaDeserializer.class.getSimpleName(), "cta entLoginResponse KO " + e);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // The top-level error and the collected sub-call errors are passed alongside the results,
        // so callers can tell an empty slot from a failed one.
        ctaComplete = new CtaComplete(loginType,
                ctaError,
                ctaSubCallAutologin,
                entLoginResponse,
                ctaSubCallUserDetail,
                ctaSubCallAomToken,
                entTokenResponse,
                subscriptionsResponse,
                deviceResponse,
                subCallsErrors);
        return ctaComplete;
    }
}
