/*
 * Holds a status code and one page of orders; each order embeds its GoodsBean, which carries type
 * labels and a list of attribute groups, each with its own TypeAttrBean. Gson's @SerializedName
 * maps keys such as id, name, img and start_time onto fields renamed with an X suffix, so those
 * Java names can change freely while the annotation strings must keep matching the keys.
 */
package bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyOrderListBean {


    public int status;
    public DataBeanX data;

    public static class DataBeanX implements Serializable {


        public int current_page;
        public List<DataBean> data;
        public boolean has_more;
        public int per_page;
        public Object next_item;

        public static class DataBean implements Serializable {


            public String order_num;
            public int goods_id;
            public int quantity;
            /**
             * pay_price is a String; pay_status and write_off are int flags.
             */
            public String pay_price;
            public String goods_type;
            public String create_time;
            public int pay_status;
            public int write_off;
            public GoodsBean goods;

            public static class GoodsBean implements Serializable {


                public int id;
                public int expire_time;
                public int start_time;
                public String name;
                public String img;
                public List<String> type;
                public List<TypeListBean> type_list;
                public List<String> tag;
                public int is_expire_time;
                public List<TypeListAttrBean> type_list_attr;

                public static class TypeListBean implements Serializable {

                    public int id;
                    public String name;
                    public String color;
                }

                public static class TypeListAttrBean implements Serializable {

                    /**
                     * Reads the key id into idX; GoodsBean keeps its own plain id field.
                     */
                    @SerializedName("id")
                    public int idX;
                    @SerializedName("name")
                    public String nameX;//课程名称
                    public String color;
                    public TypeAttrBean type_attr;

                    public static class TypeAttrBean implements Serializable {

                        public int is_live;
                        @SerializedName("img")
                        public String imgX;
                        public String des;//商品详情介绍
                        /**
                         * Reads start_time into start_timeX, separate from GoodsBean's start_time
                         * field.
                         */
                        @SerializedName("start_time")
                        public int start_timeX;
                        public int end_time;
                        /**
                         * TypeAttrBean has its own id and name keys, held in idX and nameX.
                         */
                        @SerializedName("id")
                        public int idX;
                        @SerializedName("name")
                        public String nameX;
                    }
                }
            }
        }
    }
}
