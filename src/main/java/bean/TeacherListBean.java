/*
 * Holds a status code and one page of teacher records. Each DataBean has identity, contact and
 * location fields, a goods_id, a sort value and a nested AttrBeanX, while next_item is a typed
 * list of NextItemBean entries carrying the same fields with an AttrBean. The two attribute types
 * have identical fields.
 */
package bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeacherListBean {


    public int status;
    public DataBeanX data;

    public static class DataBeanX implements Serializable {


        public int current_page;
        public List<DataBean> data;
        public boolean has_more;
        /**
         * per_page is a String here, so code reading it as a page size must parse it first.
         */
        public String per_page;
        public List<NextItemBean> next_item;

        public static class DataBean implements Serializable {

            public int id;
            public int app_id;
            public String name;
            public String phone;
            public String company;
            public String city;
            public String id_num;//身份证号
            /**
             * sex is an int here but a String inside AttrBeanX and AttrBean.
             */
            public int sex;//性别
            public AttrBeanX attr;
            public String generate_url;
            public String create_time;
            public String update_time;
            public String delete_time;
            public int goods_id;
            public int sort;
            @SerializedName(" 2020-08-27 10:00:35.390 12752-13199/com.y.mh D/OkHttp: e_time")
            public String _$202008271000353901275213199ComYMhDOkHttpE_time232;

            public static class AttrBeanX implements Serializable {


                public String name;
                public String phone;
                public String company;
                public String city;
                public String id_num;
                public String sex;
                public String photo;
            }
        }

        /**
         * NextItemBean repeats DataBean's id, contact, attr, url, time, goods_id and sort fields,
         * with attr typed as AttrBean.
         */
        public static class NextItemBean implements Serializable {

            public int id;
            public int app_id;
            public String name;
            public String phone;
            public String company;
            public String city;
            public String id_num;
            public int sex;
            public AttrBean attr;
            public String generate_url;
            public String create_time;
            public String update_time;
            public String delete_time;
            public int goods_id;
            public int sort;

            public static class AttrBean implements Serializable {


                public String name;
                public String phone;
                public String company;
                public String city;
                public String id_num;
                public String sex;
                public String photo;
            }
        }
    }
}
