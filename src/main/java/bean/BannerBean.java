/*
 * Holds a status code and one page of banner entries; the page wrapper reports current_page,
 * per_page and has_more, and next_item is left as an untyped Object.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class BannerBean {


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
            public int p_id;
            public String p_name;
            public String p_code;
            public int app_id;
            public String name;
            public String img;
            public String url;
            public int is_enable;
            public String create_time;
            public String update_time;
            public String delete_time;

            /**
             * Sets only name; the ids stay 0 and img and url stay null.
             */
            public DataBean(String name) {
                this.name = name;
            }

            /**
             * Sets name, img and url; the numeric ids stay 0 and the time strings stay null.
             */
            public DataBean(String name, String img, String url) {
                this.name = name;
                this.img = img;
                this.url = url;
            }
        }
    }
}
