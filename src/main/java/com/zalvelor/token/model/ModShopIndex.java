/*
 * Wraps a DataBean holding an ad list and a ModeProduct list. DataBean and AdsBean implement
 * Serializable, so Java serialization of the data works only if the ModeProduct elements are
 * serializable as well.
 */
package com.zalvelor.token.model;

import java.io.Serializable;
import java.util.List;

public class ModShopIndex extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        private List<AdsBean> ads;
        /**
         * Same element type as ModIndex's product list, so product objects can be moved between
         * the two models.
         */
        private List<ModeProduct> products;

        public List<AdsBean> getAds() {
            return ads;
        }

        /**
         * Stores the given list reference, with no copy and no null check.
         */
        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        public List<ModeProduct> getProducts() {
            return products;
        }

        public void setProducts(List<ModeProduct> products) {
            this.products = products;
        }

        /**
         * Has the same four string fields as ModIndex's header and footer ad beans but is its own
         * class, so instances are not interchangeable.
         */
        public static class AdsBean implements Serializable{
            private String mediaUrl;
            private String mediaTypeEnum;
            private String url;
            private String openModelEnum;

            public String getMediaUrl() {
                return mediaUrl;
            }

            public void setMediaUrl(String mediaUrl) {
                this.mediaUrl = mediaUrl;
            }

            public String getMediaTypeEnum() {
                return mediaTypeEnum;
            }

            public void setMediaTypeEnum(String mediaTypeEnum) {
                this.mediaTypeEnum = mediaTypeEnum;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getOpenModelEnum() {
                return openModelEnum;
            }

            public void setOpenModelEnum(String openModelEnum) {
                this.openModelEnum = openModelEnum;
            }
        }
    }
}
