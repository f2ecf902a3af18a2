/*
 * Mutable holder for one subscription offer: its identifiers, product sku, price in several forms,
 * and billing-period details. String fields start as empty strings and their setters reject null,
 * so every String getter returns a non-null value. Numeric fields are plain values with no range
 * checks.
 */
package com.fast.billingclient.database.entities;

public final class InAppOffers {

    private String offersId;
    private String offerToken;
    private String sku;

    private String formattedPrice;
    /**
     * The int, long and double fields are not set in the constructor, so they read as zero until
     * their setters run.
     */
    private int readableDurationDay;
    private int recurrenceMode;
    private int billingCycleCount;

    private long priceAmountMicros;
    private String billingPeriod;
    /**
     * Kept as a double, unlike the long priceAmountMicros, so it can hold fractions; nothing in
     * this class derives one from the other.
     */
    private double convertedBillingAmount;
    private String priceCurrencyCode;

    /**
     * Empty strings rather than null let callers use the String getters without null checks even
     * before any setter is called.
     */
    public InAppOffers() {
        this.offersId = "";
        this.offerToken = "";
        this.sku = "";
        this.formattedPrice = "";
        this.billingPeriod = "";
        this.priceCurrencyCode = "";
    }

    public final int getBillingCycleCount() {
        return this.billingCycleCount;
    }

    public final String getBillingPeriod() {
        return this.billingPeriod;
    }

    public final double getConvertedBillingAmount() {
        return this.convertedBillingAmount;
    }

    public final String getFormattedPrice() {
        return this.formattedPrice;
    }

    public final String getOfferToken() {
        return this.offerToken;
    }

    public final String getOffersId() {
        return this.offersId;
    }

    public final long getPriceAmountMicros() {
        return this.priceAmountMicros;
    }

    public final String getPriceCurrencyCode() {
        return this.priceCurrencyCode;
    }

    public final int getReadableDurationDay() {
        return this.readableDurationDay;
    }

    public final int getRecurrenceMode() {
        return this.recurrenceMode;
    }

    public final String getSku() {
        return this.sku;
    }

    public final void setBillingCycleCount(int billingCycleCount) {
        this.billingCycleCount = billingCycleCount;
    }

    public final void setBillingPeriod(String billingPeriod) {
        // getClass() on a null argument throws NullPointerException before the field is assigned,
        // which keeps the non-null rule; every String setter in this class opens with the same
        // check.
        billingPeriod.getClass();
        this.billingPeriod = billingPeriod;
    }

    public final void setConvertedBillingAmount(double convertedBillingAmount) {
        this.convertedBillingAmount = convertedBillingAmount;
    }

    public final void setFormattedPrice(String formattedPrice) {
        formattedPrice.getClass();
        this.formattedPrice = formattedPrice;
    }

    public final void setOfferToken(String offerToken) {
        offerToken.getClass();
        this.offerToken = offerToken;
    }

    public final void setOffersId(String offersId) {
        offersId.getClass();
        this.offersId = offersId;
    }

    /**
     * Any long is accepted, including zero or negative values.
     */
    public final void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public final void setPriceCurrencyCode(String priceCurrencyCode) {
        priceCurrencyCode.getClass();
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public final void setReadableDurationDay(int readableDurationDay) {
        this.readableDurationDay = readableDurationDay;
    }

    public final void setRecurrenceMode(int recurrenceMode) {
        this.recurrenceMode = recurrenceMode;
    }

    public final void setSku(String sku) {
        sku.getClass();
        this.sku = sku;
    }
}
