package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the data-binding compiler generates it to hand
 * each layout id to the app's own mapper, com.melvevel.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melvevel.DataBinderMapperImpl());
  }
}
