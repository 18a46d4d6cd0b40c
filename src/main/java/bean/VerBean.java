/*
 * Holds a status code and one version record with version, msg, name and url Strings.
 */
package bean;

import java.io.Serializable;

public class VerBean {

    public int status;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String version;
        public String msg;
        public String name;
        public String url;
    }
}
