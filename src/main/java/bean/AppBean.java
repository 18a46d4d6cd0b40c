/*
 * Flat record describing an app entry: ids, name, channel, images, theme and type strings, with no
 * status wrapper or nested types.
 */
package bean;

import java.util.List;

public class AppBean {


    public int id;
    public String name;
    public String channel;
    public String img;
    public String des;
    public int is_show;
    public int attr_u_id;
    public String create_time;
    public String update_time;
    public String delete_time;
    public String icon_sm_img;
    public String icon_lg_img;
    public String theme;
    public List<String> type;
    public int data_all;
}
