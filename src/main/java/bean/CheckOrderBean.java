/*
 * Holds status and tips; toString gives, for example, {status=1, tips='ok'}.
 */
package bean;

public class CheckOrderBean {

    public int status;
    public String tips;

    @Override
    public String toString() {
        return "{" +
                "status=" + status +
                ", tips='" + tips + '\'' +
                '}';
    }
}
