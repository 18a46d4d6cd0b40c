/*
 * Holds a status code and one user record with account, contact, profile and ban fields; openid is
 * typed Object, age is a String, and sex, is_ban and type are ints.
 */
package bean;

import java.io.Serializable;

public class UserInfoBean {

    public int status;
    public DataBean data;

    public static class DataBean implements Serializable {
        public int id;
        public String code;
        public String user_name;
        public String phone;
        public String International_code;
        public String nick_name;
        public String password;
        public String id_num;
        public Object openid;
        public String create_time;
        public String update_time;
        public String token;
        public int sex;
        public int app_id;
        public String age;
        public int is_ban;
        public String delete_time;
        public String avatar;
        public int type;
    }
}
