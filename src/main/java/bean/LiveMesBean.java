/*
 * One message entry with an id, text, an int type and an int direction, all set by the single
 * constructor.
 */
package bean;

public class LiveMesBean {

    public String id;
    public String mes;
    public int type;
    public int direction;

    public LiveMesBean(String id, String mes, int type, int direction) {
        this.id = id;
        this.mes = mes;
        this.type = type;
        this.direction = direction;
    }
}
