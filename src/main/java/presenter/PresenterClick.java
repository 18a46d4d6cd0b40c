/*
 * Holds a single click method whose body is empty.
 */
package presenter;

public class PresenterClick {


    /**
     * 方法描述：点击事件
     */
    public void click() {

    }
	
}
