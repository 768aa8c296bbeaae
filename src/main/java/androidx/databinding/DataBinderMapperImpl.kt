/*
 * Builds a merged mapper that, once constructed, passes every layout and binding lookup to the
 * app's mapper added in its init block.
 */
package androidx.databinding

/**
 * The mapper that [DataBindingUtil] loads, as the data binding compiler would generate it: it
 * joins the app's mapper. Written by hand, since that compiler runs only under Android's Gradle
 * plugin.
 */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    init {
        addMapper(com.fenvovex.fpay.android.DataBinderMapperImpl())
    }
}
