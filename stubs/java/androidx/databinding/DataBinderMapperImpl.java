// Stands in for the class that the Android Gradle plugin generates for the app: DataBindingUtil loads it
// by name. It chains the app module's mapper, which lists every library module's mapper; the modules are
// also named one by one, so that each one that is in the build is found (MergedDataBinderMapper loads a
// module's mapper, by its package name, when it is first needed, and adds each mapper once).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    for (String module : new String[] {"jvc", "account", "besota", "common", "doubao", "jieliota",
        "lib_base", "lib_common_ui", "memo", "pay", "set"}) {
      addMapper("com.nortalix." + module);
    }
  }
}
