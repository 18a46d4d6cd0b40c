/*
 * Holds a status code and one page of course summaries; each summary carries price strings, int
 * counters and flags, tag and type strings, and a list of TypeListBean labels with id, name and
 * color.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class ClassListBean {


    public int status;
    public DataBeanX data;

    public static class DataBeanX implements Serializable {

        public int current_page;
        public List<DataBean> data;
        public boolean has_more;
        public int per_page;
        public Object next_item;

        public static class DataBean implements Serializable {


            public int id;
            public String name;
            public String img;
            public List<String> type;
            public List<TypeListBean> type_list;
            public List<String> tag;
            /**
             * price and des_price are Strings while view, stock and pay_total are ints.
             */
            public String price;
            public String des_price;//描述价格
            public int view;
            public int stock;
            public int is_stock;
            public int status;
            public int pay_total;
            public int expire_time;
            public int is_expire_time;
            public int start_time;

            public int is_hot;


            public static class TypeListBean implements Serializable {

                public int id;
                public String name;
                public String color;
            }
        }
    }
}
