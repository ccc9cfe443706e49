/*
 * Turns the pay-order JSON into a PayPriceEntity with a new Gson. It returns null when Gson throws
 * JsonSyntaxException.
 */
package com.ixrolix.beehive.parser;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.entity.PayPriceEntity;

/**
 * Reads the answer of /rent/payOrderReq.c.
 */
public class PayPriceParser extends BaseParser<PayPriceEntity> {

    @Override
    public PayPriceEntity parseJSON(String json) {
        try {
            return new Gson().fromJson(json, PayPriceEntity.class);
        } catch (JsonSyntaxException e) {
            // Callers get null rather than an exception, so they must check it before reading the
            // pay codes.
            return null;
        }
    }
}
