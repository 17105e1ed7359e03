package com.syridex.driver.bean;

import java.util.List;

/**
 * One page of the purse: the balance with its currency mark and the money movements. Times are in
 * seconds.
 */
public class MyPurseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String currency_mark;
        private double amount;
        private List<FinanceBean> finance;

        public String getCurrency_mark() {
            return currency_mark;
        }

        public double getAmount() {
            return amount;
        }

        public List<FinanceBean> getFinance() {
            return finance;
        }

        /**
         * One movement. pay_type 0 is a withdrawal and 2 a service charge, anything else income.
         */
        public static class FinanceBean {

            private int record_type;
            private int pay_type;
            private double amount;
            private long date;

            public int getRecord_type() {
                return record_type;
            }

            public int getPay_type() {
                return pay_type;
            }

            public double getAmount() {
                return amount;
            }

            public long getDate() {
                return date;
            }
        }
    }
}
