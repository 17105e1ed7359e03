package com.syridex.driver.bean;

import java.util.List;

/**
 * Reply with the stops of a guide order's route. The route screen puts the departure first and
 * marks the row the driver tapped with click, which the server never sends.
 */
public class RouteDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderStrokeBean> order_stroke;

        public List<OrderStrokeBean> getOrder_stroke() {
            return order_stroke;
        }

        /**
         * One stop; the coordinates are text, empty when the stop has none.
         */
        public static class OrderStrokeBean {

            private String name;
            private String address;
            private String latitude;
            private String longitude;
            private boolean click;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
