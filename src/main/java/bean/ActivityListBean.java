/*
 * Holds a status code and a list of activity entries, each with a name, an image, a status and a
 * url.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class ActivityListBean {

    public int status;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String name;//活动名称
        public String img;//活动图片
        public int status;//活动状态
        public String url;//活动地址

        /**
         * The constructor leaves url null, so it has to be assigned separately.
         */
        public DataBean(String name, String img, int status) {
            this.name = name;
            this.img = img;
            this.status = status;
        }
    }
}
