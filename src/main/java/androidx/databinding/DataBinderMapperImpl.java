package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, which brings in the lib's and the binding
 * adapters' mappers through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorririx.app.DataBinderMapperImpl());
  }
}
