/*
 * Holds a status code and one page of entries, each with an id, name, image, small and large icon
 * images, type strings, a channel and a description.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class OraListBean {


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
            public String icon_sm_img;
            public String icon_lg_img;
            public List<String> type;
            public String channel;
            public String des;
        }
    }
}
