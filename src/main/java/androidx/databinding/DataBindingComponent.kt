package androidx.databinding

/**
 * What the data binding compiler generates for an app: the component handed to bindings. The app
 * has no binding adapters, so it is empty. Written by hand, since that compiler runs only under
 * Android's Gradle plugin.
 */
interface DataBindingComponent
