package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil loads by name; the app module's mapper brings in the
 * library mappers through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welsanex.lepucare.DataBinderMapperImpl());
  }
}
