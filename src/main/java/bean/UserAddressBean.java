/*
 * Holds a status code and a list of saved addresses; is_default is an int here, and isSelect is a
 * boolean that starts false unless set.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class UserAddressBean {

    public int status;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public int id;
        public int u_id;
        public String name;
        public String phone;
        public String province;
        public String city;
        public String area;
        public String address;
        public int is_default;
        public String create_time;
        public String update_time;
        public String delete_time;
        public boolean isSelect;
    }
}
