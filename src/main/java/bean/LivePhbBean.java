/*
 * Pairs a name with a num String, both set by the constructor.
 */
package bean;

public class LivePhbBean {

    public String name;
    public String num;

    public LivePhbBean(String name, String num) {
        this.name = name;
        this.num = num;
    }
}
