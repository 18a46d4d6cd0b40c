/*
 * Holds a status code and one page of certificate entries; each entry links a goods_id to a url
 * and a name, and embeds a GoodsBean with the course's id, name, image and short description.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class CertListBean {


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
            public int goods_id;
            public String url;
            public String name;
            public GoodsBean goods;

            public static class GoodsBean implements Serializable {


                public int id;//课程id，
                public String name;// 课程名字，
                public String img;// 课程图片,
                public String short_des;// 课程介绍
            }
}
}
}
