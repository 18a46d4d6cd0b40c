/*
 * Holds a status code and the full record of one course product, with a nested chain from
 * attribute groups down to single lessons. DataBean lists TypeListAttrBean entries; each owns one
 * TypeAttrBean with banner and teacher data and lesson rows; each LessonBean row lists ItemBean
 * lessons. Every nested type implements Serializable, so serializing a DataBean includes the whole
 * chain.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class ClassDetailBean {

    public int status;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int id;
        public int app_id;
        public String name;
        public String img;
        public List<String> type;
        public String short_des;//商品简介
        /**
         * price and des_price are Strings while stock and total are ints, so arithmetic on prices
         * needs parsing first.
         */
        public String price;
        public String des_price;//描述价格
        public String view;
        public String create_time;
        public String update_time;
        public List<String> tag;
        public int stock;
        public int total;
        public int is_stock;
        public String des;//商品详情介绍
        public List<TypeListAttrBean> type_list_attr;
        public int is_show;
        public String delete_time;
        public List<ViewImgBean> view_img;
        public String stencil;
        public String banner_code;
        public int expire_time;
        public int start_time;
        public int is_expire_time;
        public int sort;
        public int is_hot;
        public int pay_total;

        public static class ViewImgBean implements Serializable {

            public int id;
            public String url;
            public int sort;
            public String create_time;
            public String update_time;
            public String delete_time;
            public int goods_id;
        }

        public static class TypeListAttrBean implements Serializable {

            public int id;
            public String name;//课程名称
            public String color;
            /**
             * Each attribute group has exactly one type_attr object, not a list.
             */
            public TypeAttrBean type_attr;

            public static class TypeAttrBean implements Serializable {

                public String banner;//广告图
                public String teacher_url;//老师介绍
                public String teacher_name;//老师姓名
                public List<LessonBean> lesson;

                public static class LessonBean implements Serializable {

                    public String lesson_row_title;//：左侧名称，
                    public String lesson_row_href;//app跳转连接

                    public List<ItemBean> item;

                    public static class ItemBean implements Serializable {

                        public String lesson_title;
                        public String lesson_url;//：课程回放的url
                        public String lesson_des;//：简介
                        public String lesson_img;//：中间的封面图

                        /**
                         * YjxzkLIstAdapter shows the selection mark only while this is true; it
                         * starts false unless set.
                         */
                        public boolean isSelect;

                    }
                }
            }
        }
    }
}
