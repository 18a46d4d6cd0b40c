/*
 * Declares no members, so only the implicit no-argument constructor exists.
 */
package bean;

public class TestListBean {
}
