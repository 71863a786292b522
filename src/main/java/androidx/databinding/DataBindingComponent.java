package androidx.databinding;

/**
 * The component passed to the bindings. Every binding adapter of the app and the lib is static,
 * so it has no getters.
 */
public interface DataBindingComponent {
}
