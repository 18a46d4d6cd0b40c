/*
 * Holds a status code and one address record; every field of the record, including id and
 * is_default, is a String except the int u_id.
 */
package bean;

import java.io.Serializable;

public class AddAdressBean {

    public int status;

    public DataBean data;

    public static class DataBean implements Serializable {
        public int u_id;
        public String name;
        public String phone;
        public String province;
        public String city;
        public String area;
        public String address;
        public String is_default;
        public String create_time;
        public String update_time;
        public String id;
    }
}
