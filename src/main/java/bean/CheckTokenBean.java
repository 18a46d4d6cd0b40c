/*
 * Holds only a status code and a tips message, with no data payload.
 */
package bean;

public class CheckTokenBean {

    public int status;
    public String tips;
}
