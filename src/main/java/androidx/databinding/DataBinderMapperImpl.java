package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads: the data-binding build tool writes this class for
 * each app; here it is written by hand. It joins the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prirara.zhibo01.DataBinderMapperImpl());
    }
}
