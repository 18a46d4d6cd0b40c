/*
 * Pairs an int image value with a text label, both set by the constructor.
 */
package bean;

public class AdapterHomeBean {

    public int img;
    public String tx;

    public AdapterHomeBean(int img, String tx) {
        this.img = img;
        this.tx = tx;
    }
}
