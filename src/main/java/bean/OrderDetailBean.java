/*
 * Holds a status code and one order's full record: buyer, prices, shipping address and tracking,
 * payment, write-off and shipping flags with their times, and an embedded GoodsBean describing the
 * purchased goods.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean {


    public int status;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int id;
        public String order_num;
        public String wx_order_num;
        public int user_id;
        public String user_name;
        /**
         * goods_price and pay_price are Strings, so totals need parsing before arithmetic.
         */
        public String goods_price;
        public String shipping_address;
        public String shipping_name;
        public String shipping_phone;
        public int quantity;
        public int goods_id;
        public String goods_name;
        public String pay_price;
        public String goods_type;
        public String goods_stencil;
        public String logistics_company;
        public String tracking_number;
        public String mark;
        public int pay_status;
        public int write_off;
        public int ship_status;
        public String ship_time;
        public String pay_time;
        public String create_time;
        public String update_time;
        public String delete_time;
        public int app_id;
        /**
         * The address is split across shipping_province, shipping_city, shipping_area and
         * shipping_address.
         */
        public String shipping_province;
        public String shipping_city;
        public String shipping_area;
        /**
         * expiry_time is an int, while the other times in this record are Strings.
         */
        public int expiry_time;
        public GoodsBean goods;

        public static class GoodsBean implements Serializable {

            public int id;
            public int expire_time;
            public int start_time;
            public String name;
            public String img;
            public List<String> type;
            public List<TypeListBean> type_list;
            /**
             * tag is a wildcard list, so its elements can only be read as Object.
             */
            public List<?> tag;
            public int is_expire_time;

            public static class TypeListBean implements Serializable{

                public int id;
                public String name;
                public String color;
            }
        }
    }
}
