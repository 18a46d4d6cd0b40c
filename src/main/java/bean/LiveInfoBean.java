/*
 * Plain public-field holder with no logic, so parsers and callers read and write each field
 * directly; unset numbers are 0 and unset strings null.
 */
package bean;

/**
 * A classroom member's state, kept as JSON in the member's custom info, or a state-change message
 * (u_id, type, value).
 */
public class LiveInfoBean {

    public int a;
    public int b;     //是否在教室
    public int c;     //开启视频
    public int d;     //渲染
    public int e;     //开启音频
    public int f;     //点赞数
    public int g;     //白板
    public String u_id;
    public String type;
    public int value;
}
