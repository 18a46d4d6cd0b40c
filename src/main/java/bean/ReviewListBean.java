/*
 * Holds a status code and one review's details: its name, description, times and enable flag, plus
 * separate lists of video and image entries that each carry just a url.
 */
package bean;

import java.io.Serializable;
import java.util.List;

public class ReviewListBean {


    public int status;
    public DataBean data;

    public static class DataBean implements Serializable {


        public int id;
        public int app_id;
        public String name;//回顾名称
        public String des;//回顾描述
        public String start_time;//开始时间
        public String end_time;//结束时间
        public int is_enable;
        public String create_time;
        public String update_time;
        public String delete_time;
        public String img;
        public List<VideoListBean> video_list;
        public List<ImgListBean> img_list;

        public static class VideoListBean implements Serializable {


            public String url;
        }

        public static class ImgListBean implements Serializable {


            public String url;
        }
    }
}
