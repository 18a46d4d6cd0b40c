/*
 * Holds status, tips and one live-room configuration: appID, group and room ids, room name,
 * temp_id, userSig and user_type.
 */
package bean;

import java.io.Serializable;

public class LiveConfigBean {
    public DataBean data;
    public int status;
    public String tips;

    public static class DataBean implements Serializable {
        public int appID;
        public String group_id;
        public int room_id;
        public String room_name;
        public String temp_id;
        public String userSig;
        public int user_type;

    }
}
