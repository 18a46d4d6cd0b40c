/*
 * Package-private, so only code in package bean can use it; each setter overwrites one public
 * field directly.
 */
package bean;

//直播间用户信息
class LiveUserBean {
    public String nickName;
    public String info;
    public int role;
    public void setNickName(String nickname) {
        this.nickName = nickname;
    }
    public void setRole(int role) {
        this.role = role;
    }//1老师，2课代表
    public void setInfo(String info) {
        this.info = info;
    }
}
