/*
 * A bindable row for one purchasable subscription offer in the subscription chooser. It holds the
 * offer's display data and derives its tier from the stream category by way of `ProfileType`. That
 * tier decides the promo price label and the profile name reported on selection. A tap hands the
 * offer's data back to the owning `SubscriptionViewModel`, which opens activation with that
 * category's payment methods.
 */
package com.ixdevex.timmusic.presenter.subscription;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SubscriptionModel extends BaseObservable {
    private int id;
    private boolean isActivated;
    private String title;
    private String description;
    private SubscriptionViewModel viewModel;
    private String price;
    private String category;
    private int maxStreams;
    /**
     * True only for the final row of the list. `SubscriptionViewModel` sets it after all rows are
     * built.
     */
    private boolean lastItem;
    private String priceLabel;
    /**
     * Matches the two-decimal amount produced by `SubscriptionViewModel.formatPrice`, which
     * `isFree` parses back.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private List<String> streamCategoryOptions;

    public SubscriptionModel(SubscriptionViewModel viewModel, int id, boolean isActivated, String title, String description, String price, String category, int maxStreams, boolean lastItem, String priceLabel, List<String> streamCategoryOptions) {
        this.id = id;
        this.isActivated = isActivated;
        this.title = title;
        this.description = description;
        this.viewModel = viewModel;
        this.price = price;
        this.category = category;
        this.maxStreams = maxStreams;
        this.lastItem = lastItem;
        this.priceLabel = priceLabel;
        this.streamCategoryOptions = streamCategoryOptions;
    }

    /**
     * Tier name passed on when the offer is chosen. Silver is checked first, then gold, then
     * platinum. An unmatched category gives an empty string.
     */
    private String getFBFutureProfile() {
        if (isSilverSubscription()) {
            return "SILVER";
        }
        if (isGoldSubscription()) {
            return "GOLD";
        }
        if (isPlatinumSubscription()) {
            return "PLATINUM";
        }
        return "";
    }

    /**
     * A non-empty label from the offer wins. Otherwise the platinum or gold promo text is looked
     * up by key. Silver, other tiers and a missing string all yield an empty string, never null.
     */
    public String getPriceLabel() {
        if (!TextUtils.isEmpty(priceLabel)) {
            return priceLabel;
        }
        StringsManager stringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        String priceLabel = null;
        if (isPlatinumSubscription()) {
            priceLabel = stringsManager.getString("upselling.promo.description.platinum");
        } else if (isGoldSubscription()) {
            priceLabel = stringsManager.getString("upselling.promo.description.gold");
        }
        if (TextUtils.isEmpty(priceLabel)) {
            priceLabel = "";
        }
        return priceLabel;
    }

    /**
     * A null or empty price counts as free. Otherwise the token after the first space is parsed,
     * matching the "symbol amount" layout, so "€ 0.00" gives 0 and returns true, while "€ 9.90"
     * returns false. A price without a space fails the index and lands in the catch.
     */
    public boolean isFree() {
        if (TextUtils.isEmpty(price)) {
            return true;
        }

        boolean value = false;
        try {
            value = df.parse(this.price.split(" ")[1]).floatValue() == 0;
        } catch (Exception e) {
            // an unparsable price is treated as paid
            value = false;
        }
        return value;
    }

    private ProfileType getProfileType(String streamCategory) {
        return ProfileType.fromSubscriptionCategory(SubscriptionCategory.enumFromValue(streamCategory));
    }

    @Bindable
    public List<String> getAvailableFeatures() {
        return streamCategoryOptions;
    }

    public String getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGoldSubscription() {
        // Both gold variants, bundle and standalone, count as gold.
        return getProfileType(getCategory()) == ProfileType.GOLD_BUNDLE || getProfileType(getCategory()) == ProfileType.GOLD_STANDALONE;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public boolean isPlatinumSubscription() {
        return getProfileType(getCategory()) == ProfileType.PLATINUM;
    }

    public boolean isSilverSubscription() {
        // Both silver variants, bundle and standalone, count as silver.
        return getProfileType(getCategory()) == ProfileType.SILVER_BUNDLE || getProfileType(getCategory()) == ProfileType.SILVER_STANDALONE;
    }

    public void chooseSubscription(View view) {
        viewModel.chooseSubscription(title, description, price, category, maxStreams, getFBFutureProfile());
    }

    @Override
    public boolean equals(Object obj) {
        // Rows are equal when their ids match, whatever their other fields hold.
        return obj instanceof SubscriptionModel && (((SubscriptionModel) obj).getId() == id);
    }
}
