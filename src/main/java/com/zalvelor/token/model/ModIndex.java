/*
 * Models one payload as a tree of nested beans: the outer class holds one DataBean, which groups a
 * member summary, a notice list, header and footer ad lists and a product list. Every nested class
 * implements Serializable, so the tree can go through Java serialization as long as the
 * ModeProduct elements are serializable too. Setters store references as given and getters return
 * them, so lists are shared with the caller rather than copied.
 */
package com.zalvelor.token.model;

import java.io.Serializable;
import java.util.List;

public class ModIndex extends BaseModel {

    /**
     * Null until setData runs, and every other getter is reached through this field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization of this bean also writes each list and its elements, so every element
     * type must be Serializable or writing fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private MemberBean member;
        private List<NoticesBean> notices;
        /**
         * Header and footer ads use two separate classes with the same four fields, so a list of
         * one type cannot be assigned to the other.
         */
        private List<IndexHeaderAdBean> indexHeaderAd;
        private List<IndexFooterAdBean> indexFooterAd;
        /**
         * Uses ModeProduct, the same element type that ModShopIndex lists and ModProductInfo holds
         * singly.
         */
        private List<ModeProduct> products;

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public List<NoticesBean> getNotices() {
            return notices;
        }

        /**
         * Keeps the caller's list object itself, so later changes to that list show through
         * getNotices.
         */
        public void setNotices(List<NoticesBean> notices) {
            this.notices = notices;
        }

        public List<IndexHeaderAdBean> getIndexHeaderAd() {
            return indexHeaderAd;
        }

        public void setIndexHeaderAd(List<IndexHeaderAdBean> indexHeaderAd) {
            this.indexHeaderAd = indexHeaderAd;
        }

        public List<IndexFooterAdBean> getIndexFooterAd() {
            return indexFooterAd;
        }

        public void setIndexFooterAd(List<IndexFooterAdBean> indexFooterAd) {
            this.indexFooterAd = indexFooterAd;
        }

        public List<ModeProduct> getProducts() {
            return products;
        }

        /**
         * Like the other list setters, a null argument is stored as is and returned by
         * getProducts.
         */
        public void setProducts(List<ModeProduct> products) {
            this.products = products;
        }

        public static class MemberBean implements Serializable {
            /**
             * The only numeric field in this bean; an unset memberId reads 0.
             */
            private int memberId;
            /**
             * token and the four today and history fields are all strings, so any arithmetic on
             * them needs parsing by the caller.
             */
            private String token;
            private String tokenToday;
            private String countToday;
            private String tokenHistory;
            private String countHistory;

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getTokenToday() {
                return tokenToday;
            }

            public void setTokenToday(String tokenToday) {
                this.tokenToday = tokenToday;
            }

            public String getCountToday() {
                return countToday;
            }

            public void setCountToday(String countToday) {
                this.countToday = countToday;
            }

            public String getTokenHistory() {
                return tokenHistory;
            }

            public void setTokenHistory(String tokenHistory) {
                this.tokenHistory = tokenHistory;
            }

            public String getCountHistory() {
                return countHistory;
            }

            public void setCountHistory(String countHistory) {
                this.countHistory = countHistory;
            }
        }

        /**
         * A notice pairs display text with a url and a string-valued openModelEnum; nothing here
         * checks that value against a fixed set.
         */
        public static class NoticesBean implements Serializable{
            private String title;
            private String url;
            private String openModelEnum;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

        /**
         * Each header ad carries a media url, a string media type, a target url and an open mode,
         * none of them validated here.
         */
        public static class IndexHeaderAdBean implements Serializable{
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

        /**
         * Field for field the same as IndexHeaderAdBean and ModShopIndex's AdsBean, yet a distinct
         * type, so a change to one ad shape must be repeated in the others.
         */
        public static class IndexFooterAdBean implements Serializable{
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
