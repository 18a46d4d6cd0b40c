/*
 * Registers the app module's generated mapper, so layouts from that module resolve to their
 * binding classes.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads: this module's mapper, then the mappers it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.y.mh.DataBinderMapperImpl());
  }
}
