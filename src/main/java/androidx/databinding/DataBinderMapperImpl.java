package androidx.databinding;

/**
 * Written by hand in the form the data binding compiler generates for the app: DataBindingUtil
 * loads it and asks the app module's mapper added here, and its dependencies, for bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenravo.snap.aluemedia.DataBinderMapperImpl());
  }
}
