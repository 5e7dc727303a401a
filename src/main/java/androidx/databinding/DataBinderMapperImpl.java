/*
 * The constructor's single addMapper call is what puts the app module's bindings into the lookup.
 */
package androidx.databinding;

/** What the data-binding compiler generates for the app: the app module's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belnolio.moto.DataBinderMapperImpl());
  }
}
