/*
 * Holds a member's role, status info and nickname; the three constructors fill progressively more
 * fields, and the setters overwrite them one at a time.
 */
package bean;

public class LiveUserInfoBean {

    public int role;     //  400老师，200学生
    public String info;  //  教室里的状态（JSON）
    public String nickName;
    /**
     * The no-arg constructor leaves role at 0, which matches neither 400 nor 200.
     */
    public LiveUserInfoBean(){
    }
    /**
     * nickName stays null with this constructor.
     */
    public LiveUserInfoBean(int role, String info){
        this.role = role;
        this.info = info;
    }

    public LiveUserInfoBean(int role, String info, String nickName){
        this.role = role;
        this.info = info;
        this.nickName = nickName;
    }
    public void setRole(int role) {
        this.role = role;
    }
    public void setInfo(String info) {
        this.info = info;
    }
    public void setNickName(String nickName) { this.nickName = nickName; }
}
