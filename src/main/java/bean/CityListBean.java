/*
 * Holds a status code and a list of typed groups, each with a selection flag and a list of entries
 * carrying name, channel, image and two icon images.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class CityListBean {

    public int status;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public boolean isSelect;
        public String type;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public String  name;
            public String channel;
            public String img;
            public String icon_sm_img;//icon图标（竖版）
            public String icon_lg_img;//icon图标（横版）

            /**
             * icon_sm_img and icon_lg_img stay null.
             */
            public ListBean(String name, String channel, String img) {
                this.name = name;
                this.channel = channel;
                this.img = img;
            }
        }
    }
}
