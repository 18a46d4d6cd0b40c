/*
 * Holds a status code and one page of review summaries, each with an id, name, image, and start
 * and end times kept as Strings.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class ReviewBean {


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
            public String start_time;
            public String end_time;
        }
    }
}
