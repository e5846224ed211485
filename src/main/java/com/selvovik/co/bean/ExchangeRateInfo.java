/*
 * Buy and sell rates kept as unparsed strings. The Serializable interface lets the whole object be
 * serialized.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class ExchangeRateInfo implements Serializable {
    private String buy_price;
    private String sell_price;

    public String getBuyPrice() {
        return buy_price;
    }

    public String getSellPrice() {
        return sell_price;
    }
}
