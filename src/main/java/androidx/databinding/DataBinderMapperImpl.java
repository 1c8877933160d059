package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil uses: it merges the mapper of this app's layouts (and,
 * through it, the base adapters library's mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new weltalin.com.sa.circle.DataBinderMapperImpl());
    }
}
