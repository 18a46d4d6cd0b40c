/*
 * Holds a status code, data as a raw String and the payed flag.
 */
package bean;

public class OrderBean {

    public int status;
    public String data;
    public int payed;//0未支付，1已支付
}
