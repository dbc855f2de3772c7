/*
 * Holds one product's fields as a flat bean with getters and setters and no logic. Only id and
 * type are numbers; the rest, counts included, are strings held as received.
 */
package com.zalvelor.token.model;

import java.io.Serializable;

/**
 * One product, shared by ModIndex, ModShopIndex and ModProductInfo. Serializable, since it is
 * passed to ProductInfoActivity as an intent extra. Prices, token amounts and freights are
 * strings; type 100 marks the shop's ad row.
 */
public class ModeProduct implements Serializable {
    private int id;
    /**
     * id and type are primitives, so a missing value reads as 0, which is not the ad marker 100.
     */
    private int type;
    private String name;
    private String slogan;
    private String thumbnail;
    /**
     * Price and token amount are text, so code doing arithmetic or comparison must parse them
     * first and handle null or non-numeric values.
     */
    private String price;
    private String token;
    private String moneyTypeEnum;
    /**
     * The sale count is kept as text, so sorting by it compares characters, not numbers: "9" sorts
     * after "10".
     */
    private String saleCount;
    private String introduce;
    /**
     * Freight comes in two parallel strings, one matching price and one matching token, and each
     * can be null independently.
     */
    private String rmbFreight;
    private String tokenFreight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMoneyTypeEnum() {
        return moneyTypeEnum;
    }

    public void setMoneyTypeEnum(String moneyTypeEnum) {
        this.moneyTypeEnum = moneyTypeEnum;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getRmbFreight() {
        return rmbFreight;
    }

    public void setRmbFreight(String rmbFreight) {
        this.rmbFreight = rmbFreight;
    }

    public String getTokenFreight() {
        return tokenFreight;
    }

    public void setTokenFreight(String tokenFreight) {
        this.tokenFreight = tokenFreight;
    }
}
