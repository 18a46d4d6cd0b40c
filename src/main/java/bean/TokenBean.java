/*
 * Empty class with no fields or methods; instances carry no data.
 */
package bean;

public class TokenBean {
}
