/*
 * Holds a status code and a flat list of users, each with an id, nickname, int type and avatar.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class LiveUsersBean {


    public int status;
    public List<DataBean> data;

    public static class DataBean implements Serializable {


        public int id;
        public String nick_name;
        public int type;
        public String avatar;
    }
}
