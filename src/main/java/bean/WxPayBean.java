/*
 * Holds a parsed payment response: a status code, a tips message, and a nested Serializable
 * DataBean carrying the prepay id, package, nonce, timestamp and sign strings.
 */
package bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPayBean {

    public int status;
    public String tips;
    public DataBean data;

    /**
     * Leaves out data, so logging a response shows only status and tips.
     */
    @Override
    public String toString() {
        return "WxPayBean{" +
                "status=" + status +
                ", tips='" + tips + '\'' +
                '}';
    }

    public static class DataBean implements Serializable {

        public String prepayid;
        /**
         * "package" is a Java keyword, so Gson maps the JSON key "package" onto this field.
         */
        @SerializedName("package")
        public String packageX;
        public String nonce_str;
        public String timestamp;
        public String sign;

        @Override
        public String toString() {
            return "DataBean{" +
                    "prepayid='" + prepayid + '\'' +
                    ", packageX='" + packageX + '\'' +
                    ", nonce_str='" + nonce_str + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }
    }
}
