/*
 * Holds a status code and one page of news items; unlike the other paged beans, next_item is a
 * typed list of NextItemBean entries with the same fields as DataBean.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean {


    public int status;
    public DataBeanX data;

    public static class DataBeanX implements Serializable {


        public int current_page;
        public List<DataBean> data;
        public boolean has_more;
        public int per_page;
        public List<NextItemBean> next_item;

        public static class DataBean implements Serializable {


            public int id;
            public String name;
            public String img;
            /**
             * view is a String here but an int in NextItemBean, so code reading both must convert
             * one of them.
             */
            public String view;
            public int like;
            public String wx_des;
            public String create_time;
            public String url;
            public int is_hot;
        }

        public static class NextItemBean implements Serializable {

            public int id;
            public String name;
            public String img;
            public int view;
            public int like;
            public String wx_des;
            public String create_time;
            public String url;
            public int is_hot;
        }
    }
}
