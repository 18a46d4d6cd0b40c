/*
 * Three public ints and one String, with only the default constructor.
 */
package bean;

public class LiveGroupBean {
    public int a;
    public int b;
    public String type;
    public int value;
}
