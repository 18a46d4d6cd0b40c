/*
 * Carries a status code, a tips message and data kept as a raw String.
 */
package bean;

public class BaseBean {

    public int status;
    public String tips;
    public String data;
}
