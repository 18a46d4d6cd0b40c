/*
 * Holds a status code and one page of live-room entries; each entry links user_id and room_id with
 * a user_type and embeds a RoomBean describing the room's name, image, group, schedule and enable
 * flag.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class LiveListBean {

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
            /**
             * user_id and room_id are Strings here while RoomBean.id is an int, so comparing them
             * needs conversion.
             */
            public String user_id;
            public String room_id;
            public int user_type;
            public String temp_id;
            public String create_time;
            public String update_time;
            public String delete_time;
            public RoomBean room;

            public static class RoomBean implements Serializable {


                public int id;
                public int app_id;
                public String name;
                public String img;
                public String group_id;
                public String homeowner;
                public String des;
                public String code;
                public int define_user;
                public String password;
                public String stencil;
                /**
                 * start_time and end_time are Strings, unlike the int times in the course beans.
                 */
                public String start_time;
                public String end_time;
                public int is_enable;
                public String create_time;
                public String update_time;
                public String delete_time;
            }
        }
    }
}
