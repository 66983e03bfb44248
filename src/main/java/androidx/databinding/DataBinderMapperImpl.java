package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. The data binding compiler writes it into the app:
 * it merges the app's own mapper (which in turn adds the mappers of the libraries it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.qualano.sprint.DataBinderMapperImpl());
  }
}
