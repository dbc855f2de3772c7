/*
 * Models token amounts plus a history: the outer class holds a DataBean, which holds one
 * WalletBean of amounts and a list of TokenLogsBean entries. Nothing here computes or cross-checks
 * amounts; every value is stored and returned exactly as set, and object fields stay null until
 * set.
 */
package com.zalvelor.token.model;

import java.util.List;

public class ModWallet extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private WalletBean wallet;
        /**
         * Stores the list reference as given; an unset or null list comes back as null from
         * getTokenLogs, so iterate only after a check.
         */
        private List<TokenLogsBean> tokenLogs;

        public WalletBean getWallet() {
            return wallet;
        }

        public void setWallet(WalletBean wallet) {
            this.wallet = wallet;
        }

        public List<TokenLogsBean> getTokenLogs() {
            return tokenLogs;
        }

        public void setTokenLogs(List<TokenLogsBean> tokenLogs) {
            this.tokenLogs = tokenLogs;
        }

        public static class WalletBean {
            private int id;
            /**
             * tokenUsable and token are double while tokenLock and tokenContribution are int, so
             * only the first two can carry fractions, and doubles show binary rounding such as 0.1
             * + 0.2 giving 0.30000000000000004.
             */
            private double tokenUsable;
            private int tokenLock;
            private int tokenContribution;
            /**
             * Stored independently of the other amounts; no sum of usable and locked values is
             * computed or enforced here.
             */
            private double token;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getTokenUsable() {
                return tokenUsable;
            }

            public void setTokenUsable(double tokenUsable) {
                this.tokenUsable = tokenUsable;
            }

            public int getTokenLock() {
                return tokenLock;
            }

            public void setTokenLock(int tokenLock) {
                this.tokenLock = tokenLock;
            }

            public int getTokenContribution() {
                return tokenContribution;
            }

            public void setTokenContribution(int tokenContribution) {
                this.tokenContribution = tokenContribution;
            }

            public double getToken() {
                return token;
            }

            public void setToken(double token) {
                this.token = token;
            }
        }

        public static class TokenLogsBean {
            private int id;
            private int memberId;
            /**
             * Unlike the wallet's double amounts, a log entry's token is an int, so a single entry
             * cannot represent a fractional amount.
             */
            private int token;
            /**
             * changeTypeEnum is a plain string, not a Java enum, so any value is accepted.
             */
            private String changeTypeEnum;
            private String title;
            /**
             * income and incomeCode are Object, holding whatever is assigned with no conversion.
             */
            private Object income;
            private Object incomeCode;
            /**
             * A long, so it holds values past the int limit of 2147483647; it reads 0 when never
             * set.
             */
            private long createDate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public int getToken() {
                return token;
            }

            public void setToken(int token) {
                this.token = token;
            }

            public String getChangeTypeEnum() {
                return changeTypeEnum;
            }

            public void setChangeTypeEnum(String changeTypeEnum) {
                this.changeTypeEnum = changeTypeEnum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Object getIncome() {
                return income;
            }

            public void setIncome(Object income) {
                this.income = income;
            }

            public Object getIncomeCode() {
                return incomeCode;
            }

            public void setIncomeCode(Object incomeCode) {
                this.incomeCode = incomeCode;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }
        }
    }
}
