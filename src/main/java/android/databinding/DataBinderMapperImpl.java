package android.databinding;

/**
 * The mapper that DataBindingUtil loads: it adds the app's own mapper, which in turn collects the
 * library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.alrorel.profsalon.widgets.DataBinderMapperImpl());
  }
}
