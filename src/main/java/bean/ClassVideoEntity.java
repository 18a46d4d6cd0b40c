/*
 * Immutable grid-cell model: the constructor fixes the flag, view type, span and payload, and a
 * multi-item adapter reads them back through the getters.
 */
package bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the lesson grid. Type 1 is a lesson header (isSec false, object a LessonBean,
 * spanning 2 columns); type 2 is a lesson item (isSec true, object an ItemBean, 1 column).
 */
public class ClassVideoEntity implements MultiItemEntity {

    private boolean isSec;
    private int itemType;
    private int spanSize;
    /**
     * Untyped payload; readers must cast it according to itemType.
     */
    private Object object;

    public ClassVideoEntity(boolean isSec, int itemType, int spanSize, Object object) {
        this.isSec = isSec;
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.object = object;
    }

    public boolean isSec() {
        return isSec;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returned as stored; no range check is made here.
     */
    public int getSpanSize() {
        return spanSize;
    }

    public Object getObject() {
        return object;
    }
}
