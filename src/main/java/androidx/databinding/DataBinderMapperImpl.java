package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by this name: it hands each layout to
 * the app module's mapper and, through its dependencies, to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorvirel.edu.lexue.frontend.DataBinderMapperImpl());
  }
}
