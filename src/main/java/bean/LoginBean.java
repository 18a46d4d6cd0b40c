/*
 * Holds a status code and one login record with a String id, an int u_id, profile fields such as
 * nickname, avatar url, sex and location, and a token.
 */
package bean;

import java.io.Serializable;

public class LoginBean {

    public int status;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String id;
        public int u_id;
        public String openid;
        public String nickname;
        public String head_img_url;
        public int sex;
        public String province;
        public String city;
        public String country;
        public String unionid;
        public String token;
        public String create_time;
        public String update_time;
    }
}
