/*
 * Holds only an int status, with no tips or data.
 */
package bean;

public class ResponseBean {

    public int status;
}
