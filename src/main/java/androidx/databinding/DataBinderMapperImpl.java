package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads (the data-binding compiler generates it): the app's
 * mapper, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new top.lorrenia.caitigame.DataBinderMapperImpl());
    }
}
