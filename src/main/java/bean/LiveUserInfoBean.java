package bean;

public class LiveUserInfoBean {

    public int role;     //  1老师，2课代表
    public String info;  //  头像地址
    public String nickName;
    /**
     * The no-arg constructor leaves role at 0, which matches neither 1 nor 2.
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
